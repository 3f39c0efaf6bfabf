package com.mob;

import android.content.Context;

/**
 * Stand-in for the Mob SDK's entry point, which no registry serves: it keeps the application context for
 * the share stand-in and contacts no server.
 */
public class MobSDK {
    private static Context context;

    public static void init(Context context) {
        MobSDK.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
