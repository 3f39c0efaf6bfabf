// Stand-in for the album library (com.yanzhenjie:album), which no registry serves in this API.
package com.yanzhenjie.album.api;

import android.content.Context;

/**
 * What Album.album(context) and Album.image(context) return: choose several images or just one.
 */
public class ImageChoice {
    private final Context mContext;

    public ImageChoice(Context context) {
        this.mContext = context;
    }

    public ImageMultipleWrapper multipleChoice() {
        return new ImageMultipleWrapper(mContext);
    }

    public ImageSingleWrapper singleChoice() {
        return new ImageSingleWrapper(mContext);
    }
}
