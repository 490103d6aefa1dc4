/*
 * Applies a newly captured photo to side 1 or 2 of IdCardActivity, using the activity and side
 * number held by IdCardCameraPermissionCallback. It follows the same four steps as the album path.
 * Glide shows the photo, uri1 or uri2 records its path for the print check, a decoded bitmap goes
 * to the layout item, and the upload area is hidden.
 */
package com.sollavio.remotecontrol.ui.mime.print.card;

import android.graphics.Bitmap;
import android.view.View;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.StringUtils;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.util.ArrayList;

/**
 * Shows the photo taken with the camera on the selected side (1 or 2) of the card.
 */
class IdCardCameraPhotoCallback extends SelectCallback {
    final IdCardCameraPermissionCallback permissionCallback;

    IdCardCameraPhotoCallback(IdCardCameraPermissionCallback idCardCameraPermissionCallback) {
        super();
        this.permissionCallback = idCardCameraPermissionCallback;
    }

    @Override
    public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
        String photoPath = photos.get(0).path;
        // An empty or null capture path leaves the views and both stored paths untouched, so the
        // print button still refuses.
        if (!StringUtils.isEmpty(photoPath)) {
            int imageIndex = this.permissionCallback.imageIndex;
            if (imageIndex == 1) {
                this.permissionCallback.activity.setImage(this.permissionCallback.activity.binding.iv01, photos.get(0).path);
                // Example: a capture for side 1 sets uri1, so once uri2 is also set the print
                // button passes its empty check.
                this.permissionCallback.activity.uri1 = photoPath;
                Bitmap bitmap = ImageUtils.getBitmap(this.permissionCallback.activity.uri1);
                this.permissionCallback.activity.binding.itemPingjieOne.setBitmap(bitmap);
                this.permissionCallback.activity.binding.con01.setVisibility(View.INVISIBLE);
            } else if (imageIndex == 2) {
                this.permissionCallback.activity.setImage(this.permissionCallback.activity.binding.iv02, photos.get(0).path);
                this.permissionCallback.activity.uri2 = photoPath;
                Bitmap bitmap = ImageUtils.getBitmap(this.permissionCallback.activity.uri2);
                this.permissionCallback.activity.binding.itemPingjieThree.setBitmap(bitmap);
                // con02 becomes INVISIBLE, keeping its space in the layout while the picked image
                // shows in its place.
                this.permissionCallback.activity.binding.con02.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void onCancel() {
    }
}
