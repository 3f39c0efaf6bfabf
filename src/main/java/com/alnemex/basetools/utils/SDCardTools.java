package com.alnemex.basetools.utils;

import android.os.Environment;

import java.io.File;

/**
 * External storage (SD card) location.
 */
public class SDCardTools {

    /**
     * Absolute path of the external storage root, without a trailing separator (callers append
     * File.separator). Callers check the mounted state themselves.
     */
    public static String getSDCardPath() {
        String path = Environment.getExternalStorageDirectory().getAbsolutePath();
        while (path.length() > 1 && path.endsWith(File.separator)) {
            path = path.substring(0, path.length() - 1);
        }
        return path;
    }
}
