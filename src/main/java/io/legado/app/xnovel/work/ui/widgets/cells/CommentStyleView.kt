/*
 * Shows a comment's nickname above its content in two TextViews that are made once, and each bind
 * only replaces their text.
 */
package io.legado.app.xnovel.work.ui.widgets.cells

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import io.legado.app.App
import io.legado.app.xnovel.work.bean.BookTalkBean

/** A comment row: its author above its text. */
class CommentStyleView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private val author = TextView(context)
    private val content = TextView(context)

    init {
        orientation = VERTICAL
        addView(author)
        addView(content)
    }

    /**
     * Each bind overwrites both texts, so a recycled row keeps nothing from the comment it showed
     * before.
     */
    fun bindData(lifecycleOwner: LifecycleOwner, item: BookTalkBean, bookType: App.AppBookType, type: Int) {
        author.text = item.nickname
        content.text = item.content
    }
}
