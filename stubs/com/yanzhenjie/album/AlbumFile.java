// Stand-in for the album library (com.yanzhenjie:album), which no registry serves in this API.
package com.yanzhenjie.album;

/**
 * One local image file. Two AlbumFiles are equal when they name the same path, so a list of them can tell
 * whether a picked file is already held.
 */
public class AlbumFile {
    private String mPath;

    public String getPath() {
        return mPath;
    }

    public void setPath(String path) {
        this.mPath = path;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AlbumFile)) return false;
        String other = ((AlbumFile) o).mPath;
        return mPath == null ? other == null : mPath.equals(other);
    }

    @Override
    public int hashCode() {
        return mPath == null ? 0 : mPath.hashCode();
    }
}
