/*
 * Makes text look bold through the paint's fake-bold flag; setText wraps a whole string in the
 * span before showing it.
 */
package io.legado.app.ui.widget.font

import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.widget.TextView

/** Draws its text in fake bold, which works for fonts that have no bold face. */
class FakeBoldSpan : CharacterStyle() {
    override fun updateDrawState(paint: TextPaint) {
        paint.isFakeBoldText = true
    }

    companion object {
        fun setText(textView: TextView, text: String?) {
            // Null text becomes empty, so the span covers zero characters.
            textView.text = SpannableString(text ?: "").apply {
                setSpan(FakeBoldSpan(), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    }
}
