/*
 * Stacks each ad item's image over its title in one vertical column, and rebuilds every child on
 * each loadData call.
 */
package io.legado.app.xnovel.work.ui.widgets.ad

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import io.legado.app.xnovel.core.loader.glide.GlideImageLoader
import io.legado.app.xnovel.work.manager.AdManager

/** Shows the ad items it is given, each as its image and its title. */
class BannerAdView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    init {
        orientation = VERTICAL
    }

    fun loadData(list: List<AdManager.AdItem>) {
        removeAllViews()
        for (item in list) {
            // The image height is 160 raw pixels, not dp; the picture is fetched through
            // GlideImageLoader into the new view.
            addView(ImageView(context).also { GlideImageLoader.load(item.image, it) }, LayoutParams(LayoutParams.MATCH_PARENT, 160))
            addView(TextView(context).apply { text = item.title })
        }
    }
}
