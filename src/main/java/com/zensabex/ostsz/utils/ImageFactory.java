package com.zensabex.ostsz.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.alnemex.basetools.utils.FileUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * Makes upload-sized JPEG copies of images and deletes local image files.
 */
public class ImageFactory {

    /**
     * Decodes the image at imgPath and writes it to outPath as a JPEG, lowering the quality until
     * it is at most maxKb kilobytes (or the lowest quality is reached). The source is kept even
     * with needsDelete: the one caller that sets it (the avatar) shows the source after the upload.
     *
     * @throws IOException when imgPath is null, missing or not a decodable image, or outPath
     *                     cannot be written
     */
    public static void compressAndGenImage(String imgPath, String outPath, int maxKb, boolean needsDelete)
            throws IOException {
        if (TextUtils.isEmpty(imgPath) || !new File(imgPath).isFile()) {
            throw new FileNotFoundException("no image at " + imgPath);
        }
        if (TextUtils.isEmpty(outPath)) {
            throw new IOException("no output path");
        }
        Bitmap bitmap = BitmapFactory.decodeFile(imgPath);
        if (bitmap == null) {
            throw new IOException("cannot decode " + imgPath);
        }
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, os);
        while (os.size() > maxKb * 1024L && quality > 10) {
            os.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, os);
        }
        bitmap.recycle();

        File out = new File(outPath);
        FileUtils.createDir(out.getParent());
        FileOutputStream fos = new FileOutputStream(out);
        try {
            os.writeTo(fos);
            fos.flush();
        } finally {
            fos.close();
        }
    }

    /**
     * Deletes the file at path if it exists.
     */
    public static void deleteImg(String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        File file = new File(path);
        if (file.isFile()) {
            file.delete();
        }
    }

    /**
     * Deletes both files if they exist.
     */
    public static void deleteImg(String path, String path2) {
        deleteImg(path);
        deleteImg(path2);
    }

    /**
     * Deletes every listed file that exists.
     */
    public static void deleteImg(List<String> paths) {
        if (paths == null) {
            return;
        }
        for (String path : paths) {
            deleteImg(path);
        }
    }
}
