package com.igexin.sdk;

import android.content.Context;

/**
 * Stand-in for the push SDK's PushManager, which no registry serves and whose push server can't be had: it
 * keeps the push service and the bound alias on this device. An alias binds only once the push
 * service is initialized.
 */
public class PushManager {
    private static final PushManager INSTANCE = new PushManager();
    private Class<?> pushService;
    private String alias;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, Class<?> pushService) {
        this.pushService = pushService;
    }

    public void registerPushIntentService(Context context, Class<?> intentService) {
    }

    public boolean bindAlias(Context context, String alias) {
        if (pushService == null || alias == null || alias.isEmpty()) {
            return false;
        }
        this.alias = alias;
        return true;
    }

    public boolean unBindAlias(Context context, String alias, boolean isSeft) {
        if (alias == null || !alias.equals(this.alias)) {
            return false;
        }
        this.alias = null;
        return true;
    }
}
