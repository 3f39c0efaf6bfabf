// Stand-in for the album library (com.yanzhenjie:album), which no registry serves in this API.
package com.yanzhenjie.album;

import android.support.annotation.NonNull;

/**
 * Receives the outcome of one camera or album request, on the main thread.
 *
 * @param <Result> a file path for the camera, the chosen files for the album.
 */
public interface AlbumListener<Result> {

    /**
     * The user took a photo or chose at least one image.
     */
    void onAlbumResult(int requestCode, @NonNull Result result);

    /**
     * The user backed out, refused a permission, or nothing could be read.
     */
    void onAlbumCancel(int requestCode);
}
