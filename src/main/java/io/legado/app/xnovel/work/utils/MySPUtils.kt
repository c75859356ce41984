/*
 * Stores and reads strings in the private "my_sp" preferences file; getString gives null for a
 * missing key.
 */
package io.legado.app.xnovel.work.utils

import android.content.Context
import io.legado.app.App

class MySPUtils private constructor() {
    private val sp = App.getApplication().getSharedPreferences("my_sp", Context.MODE_PRIVATE)

    fun put(key: String, value: String) = sp.edit().putString(key, value).apply()

    fun getString(key: String): String? = sp.getString(key, null)

    companion object {
        // Each call makes a new wrapper, but all of them share the one preferences file.
        @JvmStatic
        fun getInstance() = MySPUtils()
    }
}
