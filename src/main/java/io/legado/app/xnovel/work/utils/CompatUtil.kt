/*
 * Wraps colour lookup and short toasts so callers need no Context; both use the application
 * context.
 */
package io.legado.app.xnovel.work.utils

import android.widget.Toast
import androidx.core.content.ContextCompat
import io.legado.app.App

object CompatUtil {
    fun getColor(resId: Int) = ContextCompat.getColor(App.getApplication(), resId)

    fun showToast(text: String?) {
        Toast.makeText(App.getApplication(), text, Toast.LENGTH_SHORT).show()
    }
}
