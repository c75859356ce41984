/*
 * Makes the running Application reachable statically and starts MMKV and ARouter once it is
 * created.
 */
package io.legado.app

import android.app.Application
import com.alibaba.android.arouter.launcher.ARouter
import com.tencent.mmkv.MMKV

class App : Application() {
    enum class AppBookType { NOVEL_BOOK, COMIC_BOOK }

    override fun onCreate() {
        super.onCreate()
        app = this
        MMKV.initialize(this)
        ARouter.init(this)
    }

    companion object {
        /**
         * Set in onCreate; reading it earlier throws.
         */
        private lateinit var app: App

        @JvmStatic
        fun getApplication(): App = app
    }
}
