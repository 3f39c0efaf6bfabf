// Stand-in for the album library (com.yanzhenjie:album), which no registry serves in this API.
package com.yanzhenjie.album.api;

import android.content.Context;

import com.yanzhenjie.album.AlbumActivity;

/**
 * Takes one photo with the system camera; the listener receives the path of the saved JPEG.
 */
public class ImageCameraWrapper extends BasicAlbumWrapper<ImageCameraWrapper, String> {

    ImageCameraWrapper(Context context) {
        super(context);
    }

    @Override
    public void start() {
        AlbumActivity.takePicture(mContext, mRequestCode, mListener);
    }
}
