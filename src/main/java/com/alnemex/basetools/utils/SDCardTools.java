package com.alnemex.basetools.utils;

import android.os.Environment;

/**
 * External storage (SD card) location.
 */
public class SDCardTools {

    /**
     * Absolute path of the external storage root, without a trailing separator (callers append
     * File.separator). Callers check the mounted state themselves.
     */
    public static String getSDCardPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }
}
