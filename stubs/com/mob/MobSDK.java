package com.mob;

import android.content.Context;

/**
 * Stand-in for the Mob SDK's entry point, which no registry serves: initializing it contacts no server.
 */
public class MobSDK {
    public static void init(Context context) {
    }
}
