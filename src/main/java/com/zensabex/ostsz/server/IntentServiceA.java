package com.zensabex.ostsz.server;

import android.app.IntentService;
import android.content.Intent;

/**
 * The push SDK's intent service, registered with PushManager.registerPushIntentService. The app
 * does not act on push messages, so each intent is received and dropped.
 */
public class IntentServiceA extends IntentService {

    public IntentServiceA() {
        super("IntentServiceA");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
    }
}
