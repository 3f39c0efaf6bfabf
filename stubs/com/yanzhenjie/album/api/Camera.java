// Stand-in for the album library (com.yanzhenjie:album), which no registry serves in this API.
package com.yanzhenjie.album.api;

import android.content.Context;

/**
 * What Album.camera(context) returns: image() sets up a photo capture.
 */
public class Camera {
    private final Context mContext;

    public Camera(Context context) {
        this.mContext = context;
    }

    public ImageCameraWrapper image() {
        return new ImageCameraWrapper(mContext);
    }
}
