// Stand-in for the album library (com.yanzhenjie:album), which no registry serves in this API.
package com.yanzhenjie.album.api;

import android.content.Context;

import com.yanzhenjie.album.AlbumActivity;
import com.yanzhenjie.album.AlbumFile;

import java.util.ArrayList;

/**
 * Chooses several images with the system picker. The listener receives the files already checked followed by
 * the new picks, at most selectCount in all.
 */
public class ImageMultipleWrapper extends BasicAlbumWrapper<ImageMultipleWrapper, ArrayList<AlbumFile>> {
    private boolean mCamera;
    private int mSelectCount = Integer.MAX_VALUE;
    private ArrayList<AlbumFile> mCheckedList;

    ImageMultipleWrapper(Context context) {
        super(context);
    }

    /**
     * Whether the picker also offers the camera.
     */
    public ImageMultipleWrapper camera(boolean camera) {
        this.mCamera = camera;
        return this;
    }

    /**
     * The column count of the image grid. The system picker lays itself out, so this has no effect.
     */
    public ImageMultipleWrapper columnCount(int count) {
        return this;
    }

    /**
     * The most files the result may hold, the checked ones included.
     */
    public ImageMultipleWrapper selectCount(int count) {
        this.mSelectCount = count;
        return this;
    }

    /**
     * Files chosen before; they lead the result and count towards selectCount.
     */
    public ImageMultipleWrapper checkedList(ArrayList<AlbumFile> checked) {
        this.mCheckedList = checked;
        return this;
    }

    @Override
    public void start() {
        AlbumActivity.chooseImages(mContext, mRequestCode, true, mCamera, mSelectCount, mCheckedList, mListener);
    }
}
