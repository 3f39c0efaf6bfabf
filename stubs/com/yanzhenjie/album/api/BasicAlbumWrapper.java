// Stand-in for the album library (com.yanzhenjie:album), which no registry serves in this API.
package com.yanzhenjie.album.api;

import android.content.Context;

import com.yanzhenjie.album.AlbumListener;

/**
 * Common part of every request: the context that starts it, the listener that gets the outcome and the
 * request code handed back to that listener. Setters return the concrete wrapper so calls can be chained.
 *
 * @param <Returner> the concrete wrapper.
 * @param <Result>   what the listener receives.
 */
public abstract class BasicAlbumWrapper<Returner extends BasicAlbumWrapper<Returner, Result>, Result> {
    protected final Context mContext;
    protected AlbumListener<Result> mListener;
    protected int mRequestCode;

    BasicAlbumWrapper(Context context) {
        this.mContext = context;
    }

    @SuppressWarnings("unchecked")
    public final Returner listener(AlbumListener<Result> listener) {
        this.mListener = listener;
        return (Returner) this;
    }

    @SuppressWarnings("unchecked")
    public final Returner requestCode(int requestCode) {
        this.mRequestCode = requestCode;
        return (Returner) this;
    }

    /**
     * Opens the camera or the picker; the listener is called when the user comes back.
     */
    public abstract void start();
}
