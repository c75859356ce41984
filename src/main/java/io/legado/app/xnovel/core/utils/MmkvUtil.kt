/*
 * Stores strings in MMKV's default instance; a missing key reads back as the given default.
 */
package io.legado.app.xnovel.core.utils

import com.tencent.mmkv.MMKV

object MmkvUtil {
    fun putString(key: String, value: String?) {
        MMKV.defaultMMKV().encode(key, value)
    }

    fun getString(key: String, default: String): String = MMKV.defaultMMKV().decodeString(key, default) ?: default
}
