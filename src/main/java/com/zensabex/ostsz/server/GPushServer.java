package com.zensabex.ostsz.server;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The push SDK's user service, handed to PushManager.initialize; it offers no binding.
 */
public class GPushServer extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
