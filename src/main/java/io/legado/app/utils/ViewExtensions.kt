/*
 * Small View helpers: show or hide a view, and attach a click handler that drops repeated taps.
 */
package io.legado.app.utils

import android.os.SystemClock
import android.view.View

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

/**
 * A click listener that ignores taps coming within delay ms of the last one it let through.
 */
fun View.clickWithTrigger(delay: Long = 600, block: (View) -> Unit) {
    // Starting at -delay lets the first tap pass: a tap at 100ms gives 100 - (-600) = 700, which
    // is at least 600.
    var last = -delay
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (now - last >= delay) {
            last = now
            block(it)
        }
    }
}
