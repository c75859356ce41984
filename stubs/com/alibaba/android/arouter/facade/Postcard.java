/* Stand-in for ARouter's Postcard: the route's path and extras, started as an activity intent. */
package com.alibaba.android.arouter.facade;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

public class Postcard {
    private final Context context;
    private final Intent intent;

    public Postcard(Context context, String path) {
        this.context = context;
        // ARouter starts the routed class explicitly; here, only an intent filter for this URI
        // finds an activity.
        intent = new Intent(Intent.ACTION_VIEW, Uri.parse("arouter://" + path)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    public Postcard with(Bundle bundle) {
        intent.putExtras(bundle);
        return this;
    }

    /** A path that no activity of the app serves is logged, as ARouter does, not thrown. */
    public Object navigation() {
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.w("ARouter", "There is no route matched: " + intent.getData());
        }
        return null;
    }
}
