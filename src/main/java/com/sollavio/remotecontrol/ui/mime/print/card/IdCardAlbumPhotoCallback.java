/*
 * Applies the first album photo to side 1 or 2 of IdCardActivity, reaching the activity and side
 * number through the permission callback it was built with. A non-empty path is shown in the
 * side's image view and stored in uri1 or uri2 for the print check. It is also decoded into a
 * bitmap for the layout item, and the side's upload area is hidden. Other side numbers and empty
 * paths change nothing.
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
 * Shows the photo picked from the album on the selected side (1 or 2) of the card.
 */
class IdCardAlbumPhotoCallback extends SelectCallback {
    final IdCardAlbumPermissionCallback permissionCallback;

    IdCardAlbumPhotoCallback(IdCardAlbumPermissionCallback permissionCallback) {
        super();
        this.permissionCallback = permissionCallback;
    }

    @Override
    public void onResult(ArrayList<Photo> photos, boolean isOriginal) {

        String photoPath = photos.get(0).path;
        if (!StringUtils.isEmpty(photoPath)) {
            int imageIndex = this.permissionCallback.imageIndex;
            // Example: side 2 fills iv02, uri2 and itemPingjieThree and hides con02; side 1 uses
            // iv01, uri1, itemPingjieOne and con01.
            if (imageIndex == 1) {
                this.permissionCallback.activity.setImage(this.permissionCallback.activity.binding.iv01, photos.get(0).path);
                this.permissionCallback.activity.uri1 = photoPath;
                Bitmap bitmap = ImageUtils.getBitmap(this.permissionCallback.activity.uri1);
                this.permissionCallback.activity.binding.itemPingjieOne.setBitmap(bitmap);
                // INVISIBLE rather than GONE keeps the area's space, so the layout does not shift.
                this.permissionCallback.activity.binding.con01.setVisibility(View.INVISIBLE);
            } else if (imageIndex == 2) {
                this.permissionCallback.activity.setImage(this.permissionCallback.activity.binding.iv02, photos.get(0).path);
                this.permissionCallback.activity.uri2 = photoPath;
                Bitmap bitmap = ImageUtils.getBitmap(this.permissionCallback.activity.uri2);
                this.permissionCallback.activity.binding.itemPingjieThree.setBitmap(bitmap);
                this.permissionCallback.activity.binding.con02.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void onCancel() {
    }
}
