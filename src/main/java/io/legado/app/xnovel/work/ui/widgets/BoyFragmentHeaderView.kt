/*
 * Lays out one equal-width, centred TextView per top tab and sends a tap to that tab's path,
 * passing the stored sex channel under "sex_channel".
 */
package io.legado.app.xnovel.work.ui.widgets

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import io.legado.app.xnovel.core.utils.ARouterUtil
import io.legado.app.xnovel.work.api.resp.TopTab

/** The channel's top tabs in a row; a tap opens the tab's page for this header's sex channel. */
class BoyFragmentHeaderView(activity: Activity) : LinearLayout(activity) {
    private var sexChannel = 0

    fun setSexChannel(channel: Int) {
        sexChannel = channel
    }

    fun bindData(tabs: List<TopTab>) {
        // Rebinding drops the previous tabs first, so tabs never pile up.
        removeAllViews()
        for (tab in tabs) {
            addView(TextView(context).apply {
                text = tab.title
                gravity = Gravity.CENTER
                setPadding(0, 32, 0, 32)
                setOnClickListener {
                    // sexChannel is read at tap time, so a setSexChannel call made after bindData
                    // still reaches the opened page.
                    ARouterUtil.startActivity(tab.path, Bundle().apply { putInt("sex_channel", sexChannel) })
                }
            }, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
    }
}
