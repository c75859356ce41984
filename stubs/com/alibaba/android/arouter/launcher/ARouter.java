/*
 * Stand-in for ARouter (served, but it needs the old support library and an APK's dex scan): build(path)
 * gives a Postcard whose navigation starts an activity intent that carries the path and the extras.
 */
package com.alibaba.android.arouter.launcher;

import android.app.Application;

import com.alibaba.android.arouter.facade.Postcard;

public class ARouter {
    private static final ARouter INSTANCE = new ARouter();
    static Application context;

    public static void init(Application application) {
        context = application;
    }

    public static ARouter getInstance() {
        // ARouter throws here until init has run; this stub returns the instance anyway.
        return INSTANCE;
    }

    public Postcard build(String path) {
        return new Postcard(context, path);
    }
}
