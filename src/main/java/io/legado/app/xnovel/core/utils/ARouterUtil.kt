/*
 * Opens the screen registered under an ARouter path, with the bundle as its extras.
 */
package io.legado.app.xnovel.core.utils

import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter

object ARouterUtil {
    fun startActivity(path: String?, bundle: Bundle) {
        ARouter.getInstance().build(path).with(bundle).navigation()
    }
}
