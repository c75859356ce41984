/*
 * Builds its layout in code: a row of channel buttons over a container, and each button swaps a
 * new channel fragment into that container.
 */
package io.legado.app.xnovel.work.ui.activitys

import android.os.Bundle
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import io.legado.app.R
import io.legado.app.xnovel.work.ui.fragments.sc.BoyFragment
import io.legado.app.xnovel.work.ui.fragments.sc.GirlFragment
import io.legado.app.xnovel.work.ui.fragments.sc.JxanFragment

/** The launcher: the book city's channels, one button each above the shown one. */
class MainActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val tabs = LinearLayout(this)
        val root = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(tabs)
            // The container needs an id for fragment transactions and restoring, and it fills the
            // height left under the button row.
            addView(FrameLayout(context).apply { id = R.id.container }, LinearLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
        }
        setContentView(root)
        // These are constructor references, so each tap builds a fresh fragment and tapping the
        // shown channel reloads it.
        listOf("精选" to ::JxanFragment, "男生" to ::BoyFragment, "女生" to ::GirlFragment).forEach { (title, channel) ->
            tabs.addView(Button(this).apply {
                text = title
                setOnClickListener { show(channel()) }
            }, LinearLayout.LayoutParams(0, WRAP_CONTENT, 1f))
        }
        // After recreation the FragmentManager restores the shown fragment, so only a fresh start
        // adds the first channel.
        if (savedInstanceState == null) show(JxanFragment())
    }

    private fun show(fragment: Fragment) {
        supportFragmentManager.beginTransaction().replace(R.id.container, fragment).commit()
    }
}
