package com.alnemex.basetools.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/**
 * Phone helpers.
 */
public class PhoneUtils {

    /**
     * Opens the dialer with phone filled in (an empty dialer when phone is null or empty); the
     * user places the call.
     */
    public static void call(String phone, Context context) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        if (!TextUtils.isEmpty(phone)) {
            intent.setData(Uri.parse("tel:" + phone.trim()));
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
