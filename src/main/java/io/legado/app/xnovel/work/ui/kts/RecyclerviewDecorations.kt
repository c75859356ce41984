/*
 * Adds a RecyclerView item decoration that, for BOTTOM, puts the same pixel gap below every row.
 */
package io.legado.app.xnovel.work.ui.kts

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

enum class RecyclerviewDecorationsMix { BOTTOM }

/** BOTTOM: an 8dp gap under every row. */
fun RecyclerView.setRecyclerviewDecorations(mix: RecyclerviewDecorationsMix) {
    // Eight dp in pixels, truncated once per call; at density 2.75 that is 22 px.
    val gap = (8 * resources.displayMetrics.density).toInt()
    addItemDecoration(object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            if (mix == RecyclerviewDecorationsMix.BOTTOM) outRect.bottom = gap
        }
    })
}
