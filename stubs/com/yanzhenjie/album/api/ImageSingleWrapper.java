// Stand-in for the album library (com.yanzhenjie:album), which no registry serves in this API.
package com.yanzhenjie.album.api;

import android.content.Context;

import com.yanzhenjie.album.AlbumActivity;
import com.yanzhenjie.album.AlbumFile;

import java.util.ArrayList;

/**
 * Chooses one image with the system picker; the listener receives a list holding that one file.
 */
public class ImageSingleWrapper extends BasicAlbumWrapper<ImageSingleWrapper, ArrayList<AlbumFile>> {

    ImageSingleWrapper(Context context) {
        super(context);
    }

    @Override
    public void start() {
        AlbumActivity.chooseImages(mContext, mRequestCode, false, false, 1, null, mListener);
    }
}
