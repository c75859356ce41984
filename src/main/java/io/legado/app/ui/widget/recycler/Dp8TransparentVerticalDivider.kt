/*
 * Spaces the rows of a vertical RecyclerView by giving every item but the first an empty top
 * offset.
 */
package io.legado.app.ui.widget.recycler

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** An 8dp transparent gap between the rows of a vertical list. */
class Dp8TransparentVerticalDivider(context: Context) : RecyclerView.ItemDecoration() {
    /**
     * 8dp in pixels, truncated: at density 2.75 that is 22px.
     */
    private val gap = (8 * context.resources.displayMetrics.density).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) > 0) outRect.top = gap
    }
}
