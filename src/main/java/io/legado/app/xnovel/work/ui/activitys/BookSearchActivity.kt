/*
 * An activity that declares only its SearchType choice, NORMAL or SELECT.
 */
package io.legado.app.xnovel.work.ui.activitys

import androidx.appcompat.app.AppCompatActivity

class BookSearchActivity : AppCompatActivity() {
    /** SELECT makes the result cells pickable rows with a radio image. */
    enum class SearchType { NORMAL, SELECT }
}
