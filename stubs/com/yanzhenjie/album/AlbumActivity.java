// Stand-in for the album library (com.yanzhenjie:album), which no registry serves in this API.
package com.yanzhenjie.album;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Invisible go-between for one camera or album request. It asks for the permissions the request needs, starts
 * the system camera or picker, finishes as soon as the result is back, turns that result into local files off
 * the main thread and then calls the listener on the main thread.
 * <p>
 * Photos are saved in the app's pictures directory. Picked images are always copied into the app's cache, so
 * a caller that deletes a returned path after uploading it never touches the user's gallery. Only one request
 * can be open at a time; it waits in a static field.
 */
public class AlbumActivity extends Activity {
    private static final int CODE_PERMISSION = 1;
    private static final int CODE_CAMERA = 2;
    private static final int CODE_PICK = 3;

    private static Request sRequest;

    /**
     * One open request: what to show, what the user had checked before, and where a photo goes.
     */
    private static final class Request {
        int requestCode;
        boolean pick;
        boolean multiple;
        boolean camera;
        int selectCount;
        ArrayList<AlbumFile> checked = new ArrayList<>();
        AlbumListener<String> cameraListener;
        AlbumListener<ArrayList<AlbumFile>> pickListener;
        File photo;
        Uri output;
        Uri staging;
    }

    /**
     * Starts the system camera; the listener receives the path of the saved photo.
     */
    public static void takePicture(Context context, int requestCode, AlbumListener<String> listener) {
        Request request = new Request();
        request.requestCode = requestCode;
        request.camera = true;
        request.cameraListener = listener;
        launch(context, request);
    }

    /**
     * Starts the system picker, offering the camera beside it when camera is true. The listener receives the
     * checked files followed by the new picks, at most selectCount in all (one file when multiple is false).
     */
    public static void chooseImages(Context context, int requestCode, boolean multiple, boolean camera,
                                    int selectCount, List<AlbumFile> checked,
                                    AlbumListener<ArrayList<AlbumFile>> listener) {
        Request request = new Request();
        request.requestCode = requestCode;
        request.pick = true;
        request.multiple = multiple;
        request.camera = camera;
        request.selectCount = selectCount;
        if (checked != null && multiple) request.checked.addAll(checked);
        request.pickListener = listener;
        launch(context, request);
    }

    private static void launch(Context context, Request request) {
        sRequest = request;
        Intent intent = new Intent(context, AlbumActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Recreated while the camera or picker is open: its result still comes here.
        if (savedInstanceState != null) return;
        Request request = sRequest;
        if (request == null) {
            close();
            return;
        }
        List<String> missing = new ArrayList<>();
        if (request.camera) {
            missing.add(Manifest.permission.CAMERA);
        }
        for (int i = missing.size() - 1; i >= 0; i--) {
            if (ContextCompat.checkSelfPermission(this, missing.get(i)) == PackageManager.PERMISSION_GRANTED) {
                missing.remove(i);
            }
        }
        if (missing.isEmpty()) {
            open(request);
        } else {
            ActivityCompat.requestPermissions(this, missing.toArray(new String[0]), CODE_PERMISSION);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Request request = sRequest;
        if (requestCode != CODE_PERMISSION || request == null) {
            close();
            return;
        }
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) granted = false;
        }
        if (!granted) {
            if (!request.pick) {
                cancel(request);
                return;
            }
            // The picker still works without the camera.
            request.camera = false;
        }
        open(request);
    }

    /**
     * Starts the camera, the picker, or a chooser holding both.
     */
    private void open(Request request) {
        Intent capture = request.camera ? captureIntent(request) : null;
        Intent intent;
        if (!request.pick) {
            if (capture == null) {
                cancel(request);
                return;
            }
            intent = capture;
        } else {
            Intent content = new Intent(Intent.ACTION_GET_CONTENT);
            content.setType("image/*");
            content.addCategory(Intent.CATEGORY_OPENABLE);
            if (request.multiple) content.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            intent = content;
            if (capture != null) {
                intent = Intent.createChooser(content, null);
                intent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{capture});
            }
        }
        try {
            startActivityForResult(intent, request.pick ? CODE_PICK : CODE_CAMERA);
        } catch (ActivityNotFoundException | SecurityException e) {
            discardPhoto(getContentResolver(), request);
            cancel(request);
        }
    }

    /**
     * The camera intent writing into a new file of the pictures directory, or null if there is nowhere to
     * write. A file Uri may not leave the app, so the camera writes into a MediaStore entry that is copied
     * into the file afterwards.
     */
    private Intent captureIntent(Request request) {
        File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) dir = new File(getCacheDir(), "pictures");
        if (!dir.exists() && !dir.mkdirs()) return null;
        String name = "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(new Date()) + ".jpg";
        File photo = new File(dir, name);
        Uri output;
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        try {
            output = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        } catch (RuntimeException e) {
            output = null;
        }
        if (output == null) return null;
        request.staging = output;
        request.photo = photo;
        request.output = output;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        return intent;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        final Request request = sRequest;
        if (request == null || (requestCode != CODE_CAMERA && requestCode != CODE_PICK)) {
            close();
            return;
        }
        sRequest = null;
        final boolean ok = resultCode == RESULT_OK;
        final List<Uri> uris = ok && request.pick ? pickedUris(data) : new ArrayList<Uri>();
        final Context app = getApplicationContext();
        close();
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (request.pick) {
                    finishPick(app, request, ok, uris);
                } else {
                    String path = ok ? savePhoto(app.getContentResolver(), request) : null;
                    if (path == null) discardPhoto(app.getContentResolver(), request);
                    deliverPhoto(request, path);
                }
            }
        }, "album-result").start();
    }

    /**
     * The Uris the picker returned, several in its clip data or one as its data.
     */
    private static List<Uri> pickedUris(Intent data) {
        List<Uri> uris = new ArrayList<>();
        if (data == null) return uris;
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                Uri uri = clip.getItemAt(i).getUri();
                if (uri != null && !uris.contains(uri)) uris.add(uri);
            }
        }
        if (uris.isEmpty() && data.getData() != null) uris.add(data.getData());
        return uris;
    }

    /**
     * Runs off the main thread: a photo taken from the chooser, or the picked images copied into the cache,
     * joined to the checked files within the selectCount limit.
     */
    private static void finishPick(Context app, Request request, boolean ok, List<Uri> uris) {
        ContentResolver resolver = app.getContentResolver();
        List<AlbumFile> picked = new ArrayList<>();
        boolean shot = ok && request.photo != null && (uris.isEmpty() || uris.contains(request.output));
        if (shot) {
            String path = savePhoto(resolver, request);
            if (path != null) picked.add(newFile(path));
            else discardPhoto(resolver, request);
        } else {
            discardPhoto(resolver, request);
            for (Uri uri : uris) {
                String path = copyToCache(app, uri);
                if (path != null) picked.add(newFile(path));
                if (!request.multiple && !picked.isEmpty()) break;
            }
        }
        final ArrayList<AlbumFile> result = new ArrayList<>();
        boolean dropped = false;
        if (!picked.isEmpty()) {
            result.addAll(request.checked);
            for (AlbumFile file : picked) {
                if (result.contains(file)) continue;
                if (result.size() >= request.selectCount) {
                    dropped = true;
                    break;
                }
                result.add(file);
            }
        }
        final String message = dropped ? "最多选择" + request.selectCount + "张图片" : null;
        final Context context = app;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (message != null) Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                AlbumListener<ArrayList<AlbumFile>> listener = request.pickListener;
                if (listener == null) return;
                if (result.isEmpty()) listener.onAlbumCancel(request.requestCode);
                else listener.onAlbumResult(request.requestCode, result);
            }
        });
    }

    private static void deliverPhoto(final Request request, final String path) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                AlbumListener<String> listener = request.cameraListener;
                if (listener == null) return;
                if (path == null) listener.onAlbumCancel(request.requestCode);
                else listener.onAlbumResult(request.requestCode, path);
            }
        });
    }

    private static AlbumFile newFile(String path) {
        AlbumFile file = new AlbumFile();
        file.setPath(path);
        return file;
    }

    /**
     * Moves a staged photo into its file and returns the file's path, or null if the camera wrote nothing.
     */
    private static String savePhoto(ContentResolver resolver, Request request) {
        if (request.photo == null) return null;
        try {
            copy(resolver.openInputStream(request.staging), request.photo);
        } catch (IOException | RuntimeException e) {
            request.photo.delete();
        }
        deleteStaging(resolver, request);
        return request.photo.length() > 0 ? request.photo.getPath() : null;
    }

    /**
     * Removes what a photo left behind when it is not used.
     */
    private static void discardPhoto(ContentResolver resolver, Request request) {
        deleteStaging(resolver, request);
        if (request.photo != null) request.photo.delete();
    }

    private static void deleteStaging(ContentResolver resolver, Request request) {
        if (request.staging == null) return;
        try {
            resolver.delete(request.staging, null, null);
        } catch (RuntimeException ignored) {
            // Left in the gallery; nothing else depends on it.
        }
        request.staging = null;
    }

    /**
     * Copies a picked image into cache/album and returns the copy's path, or null if it cannot be read. The
     * name comes from the Uri, so picking the same image again gives the same path.
     */
    private static String copyToCache(Context app, Uri uri) {
        File dir = new File(app.getCacheDir(), "album");
        if (!dir.exists() && !dir.mkdirs()) return null;
        String type = null;
        try {
            type = app.getContentResolver().getType(uri);
        } catch (RuntimeException ignored) {
            // No type: fall back to jpg.
        }
        String extension = type == null ? null : MimeTypeMap.getSingleton().getExtensionFromMimeType(type);
        File copy = new File(dir, digest(uri.toString()) + "." + (extension == null ? "jpg" : extension));
        if (copy.length() > 0) return copy.getPath();
        try {
            copy(app.getContentResolver().openInputStream(uri), copy);
        } catch (IOException | RuntimeException e) {
            copy.delete();
            return null;
        }
        return copy.length() > 0 ? copy.getPath() : null;
    }

    private static void copy(InputStream input, File target) throws IOException {
        if (input == null) throw new IOException("No stream");
        try (InputStream in = input; OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
        }
    }

    private static String digest(String text) {
        try {
            byte[] hash = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : hash) {
                hex.append(String.format(Locale.US, "%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException | IOException e) {
            return Integer.toHexString(text.hashCode());
        }
    }

    private void cancel(Request request) {
        sRequest = null;
        close();
        if (request.pick) {
            if (request.pickListener != null) request.pickListener.onAlbumCancel(request.requestCode);
        } else {
            if (request.cameraListener != null) request.cameraListener.onAlbumCancel(request.requestCode);
        }
    }

    private void close() {
        finish();
        overridePendingTransition(0, 0);
    }
}
