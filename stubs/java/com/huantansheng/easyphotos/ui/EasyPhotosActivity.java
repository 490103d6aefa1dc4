// Stand-in for the EasyPhotos photo picker (com.huantansheng.easyphotos): a transparent screen that opens the system picker (ACTION_GET_CONTENT) or camera (ACTION_IMAGE_CAPTURE) and returns the choice as Photos with readable file paths.
package com.huantansheng.easyphotos.ui;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import androidx.core.content.FileProvider;

import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Unlike the library, which lists the device's media in its own album grid, nothing is drawn here;
 * the choice is made entirely in the launched system screen.
 */
public class EasyPhotosActivity extends Activity {
    public static final String EXTRA_CAMERA = "easyphotos.camera";
    public static final String EXTRA_COUNT = "easyphotos.count";
    public static final String EXTRA_AUTHORITY = "easyphotos.authority";
    public static final String EXTRA_VIDEO = "easyphotos.video";
    private static final int REQUEST_PICK = 1;

    public static SelectCallback callback;
    private SelectCallback pending;
    private File cameraFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pending = callback;
        callback = null;
        if (savedInstanceState != null) {
            String camera = savedInstanceState.getString("cameraFile");
            cameraFile = camera == null ? null : new File(camera);
            return;
        }
        try {
            startActivityForResult(buildIntent(), REQUEST_PICK);
        } catch (Exception e) {
            deliver(new ArrayList<>());
        }
    }

    private Intent buildIntent() {
        Intent in = getIntent();
        if (in.getBooleanExtra(EXTRA_CAMERA, false)) {
            cameraFile = new File(dir(), "IMG_" + System.currentTimeMillis() + ".jpg");
            Uri output = FileProvider.getUriForFile(this, in.getStringExtra(EXTRA_AUTHORITY), cameraFile);
            return new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    .putExtra(MediaStore.EXTRA_OUTPUT, output)
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT)
                .addCategory(Intent.CATEGORY_OPENABLE)
                .setType(in.getBooleanExtra(EXTRA_VIDEO, false) ? "video/*" : "image/*");
        if (in.getIntExtra(EXTRA_COUNT, 1) > 1) {
            pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        return pick;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (cameraFile != null) {
            outState.putString("cameraFile", cameraFile.getAbsolutePath());
        }
        callback = pending;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ArrayList<Photo> photos = new ArrayList<>();
        if (resultCode == RESULT_OK) {
            if (cameraFile != null) {
                if (cameraFile.length() > 0) {
                    Uri uri = FileProvider.getUriForFile(this, getIntent().getStringExtra(EXTRA_AUTHORITY), cameraFile);
                    photos.add(new Photo(cameraFile.getName(), uri, cameraFile.getAbsolutePath(), "image/jpeg"));
                }
            } else if (data != null) {
                int count = Math.max(1, getIntent().getIntExtra(EXTRA_COUNT, 1));
                ClipData clip = data.getClipData();
                if (clip != null) {
                    for (int i = 0; i < clip.getItemCount() && photos.size() < count; i++) {
                        addPhoto(photos, clip.getItemAt(i).getUri());
                    }
                } else {
                    addPhoto(photos, data.getData());
                }
            }
        }
        deliver(photos);
    }

    private void addPhoto(ArrayList<Photo> photos, Uri uri) {
        if (uri == null) {
            return;
        }
        if ("file".equals(uri.getScheme())) {
            photos.add(new Photo(uri.getLastPathSegment(), uri, uri.getPath(), null));
            return;
        }
        String name = null;
        try (Cursor c = getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (c != null && c.moveToFirst()) {
                name = c.getString(0);
            }
        } catch (Exception ignored) {
        }
        if (name == null) {
            name = String.valueOf(uri.getLastPathSegment());
        }
        // Content URIs are copied into the cache easyphotos folder, so path names a copy rather
        // than the media file the library's Photo.path points to; a failed copy silently drops the
        // item.
        File file = new File(dir(), System.currentTimeMillis() + "_" + name.replace('/', '_'));
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
        } catch (Exception e) {
            return;
        }
        photos.add(new Photo(name, uri, file.getAbsolutePath(), getContentResolver().getType(uri)));
    }

    private File dir() {
        File dir = new File(getCacheDir(), "easyphotos");
        dir.mkdirs();
        return dir;
    }

    private void deliver(ArrayList<Photo> photos) {
        SelectCallback cb = pending;
        pending = null;
        callback = null;
        if (cb == null) {
            setResult(photos.isEmpty() ? RESULT_CANCELED : RESULT_OK,
                    new Intent().putParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS, photos));
        }
        finish();
        if (cb != null) {
            if (photos.isEmpty()) {
                cb.onCancel();
            } else {
                cb.onResult(photos, false);
            }
        }
    }
}
