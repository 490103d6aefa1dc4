// Stand-in for the EasyPhotos photo picker (com.huantansheng.easyphotos): album and camera builders that run Android's own picker and camera through EasyPhotosActivity.
package com.huantansheng.easyphotos;

import android.app.Activity;
import android.content.Intent;

import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.engine.ImageEngine;
import com.huantansheng.easyphotos.ui.EasyPhotosActivity;

public final class EasyPhotos {
    public static final String RESULT_PHOTOS = "keyOfEasyPhotosResult";

    /**
     * isShowCamera, useWidth and imageEngine are ignored here; the library draws its own album
     * with the given engine, while this stub hands off to the system picker.
     */
    public static AlbumBuilder createAlbum(Activity activity, boolean isShowCamera, boolean useWidth, ImageEngine imageEngine) {
        return new AlbumBuilder(activity, false);
    }

    public static AlbumBuilder createCamera(Activity activity, boolean useWidth) {
        return new AlbumBuilder(activity, true);
    }

    public static final class AlbumBuilder {
        private final Activity activity;
        private final Intent intent;

        AlbumBuilder(Activity activity, boolean camera) {
            this.activity = activity;
            this.intent = new Intent(activity, EasyPhotosActivity.class)
                    .putExtra(EasyPhotosActivity.EXTRA_CAMERA, camera);
        }

        public AlbumBuilder setCount(int count) {
            intent.putExtra(EasyPhotosActivity.EXTRA_COUNT, count);
            return this;
        }

        public AlbumBuilder setFileProviderAuthority(String authority) {
            intent.putExtra(EasyPhotosActivity.EXTRA_AUTHORITY, authority);
            return this;
        }

        public AlbumBuilder onlyVideo() {
            intent.putExtra(EasyPhotosActivity.EXTRA_VIDEO, true);
            return this;
        }

        public void start(SelectCallback callback) {
            EasyPhotosActivity.callback = callback;
            activity.startActivity(intent);
        }

        public void start(int requestCode) {
            EasyPhotosActivity.callback = null;
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
