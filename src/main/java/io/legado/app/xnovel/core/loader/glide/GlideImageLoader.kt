/*
 * Loads remote images into ImageViews with Glide.
 */
package io.legado.app.xnovel.core.loader.glide

import android.widget.ImageView
import com.bumptech.glide.Glide
import io.legado.app.R

object GlideImageLoader {
    /** Shows the comic or the novel placeholder until the image loads, and when it can't. */
    fun load(url: String?, imageView: ImageView, isComic: Boolean = false) {
        val placeholder = if (isComic) R.drawable.placeholder_comic else R.drawable.placeholder_novel
        // Glide ties the request to the view's host and cancels an earlier request on the same
        // view.
        Glide.with(imageView).load(url).placeholder(placeholder).error(placeholder).into(imageView)
    }
}
