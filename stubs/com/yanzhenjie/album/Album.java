// Stand-in for the album library (com.yanzhenjie:album), which no registry serves in this API.
package com.yanzhenjie.album;

import android.content.Context;

import com.yanzhenjie.album.api.Camera;
import com.yanzhenjie.album.api.ImageChoice;

/**
 * Entry point: Album.camera(context) takes a photo with the system camera, Album.album(context) and
 * Album.image(context) choose images through the system picker. Each chain ends with start().
 */
public final class Album {

    private Album() {
    }

    public static Camera camera(Context context) {
        return new Camera(context);
    }

    public static ImageChoice album(Context context) {
        return new ImageChoice(context);
    }

    public static ImageChoice image(Context context) {
        return new ImageChoice(context);
    }
}
