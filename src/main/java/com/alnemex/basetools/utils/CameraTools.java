package com.alnemex.basetools.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;

import java.io.File;

/**
 * Starts the system camera (writing the photo to a given file) and the system gallery picker.
 * Results come back to the Activity's onActivityResult with the request code passed in.
 */
public class CameraTools {

    /**
     * Makes the photo directory and, from Android N on, relaxes the StrictMode VM policy so that
     * the file:// Uri handed to the camera is not refused as an exposed file Uri.
     */
    public static void init() {
        FileUtils.createDir(getFileDir());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        }
    }

    /**
     * Directory for captured photos (DCIM/Camera on external storage), without a trailing
     * separator.
     */
    public static String getFileDir() {
        return SDCardTools.getSDCardPath() + File.separator + Environment.DIRECTORY_DCIM
                + File.separator + "Camera";
    }

    /**
     * Opens the camera to take one photo into file; the result arrives with requestCode.
     */
    public static void startActionCapture(Activity activity, File file, int requestCode) {
        init();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Opens the gallery to pick one image; its content Uri comes back as the result's data.
     */
    public static void starPictrueSelector(Activity activity, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        activity.startActivityForResult(intent, requestCode);
    }
}
