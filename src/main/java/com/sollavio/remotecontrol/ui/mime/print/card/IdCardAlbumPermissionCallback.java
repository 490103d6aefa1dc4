/*
 * Keeps the IdCardActivity and the side number so that, after permissions are granted, a one-photo
 * album picker opens and IdCardAlbumPhotoCallback can read both fields back through this object. A
 * refusal opens nothing.
 */
package com.sollavio.remotecontrol.ui.mime.print.card;

import com.huantansheng.easyphotos.EasyPhotos;
import com.viterbi.common.utils.PermissionUtils;
import com.sollavio.remotecontrol.utils.GlideEngine;

/**
 * Opens the album picker for the given card side once permissions are granted.
 */
class IdCardAlbumPermissionCallback implements PermissionUtils.PermissionCallback {
    final IdCardActivity activity;
    final int imageIndex;

    IdCardAlbumPermissionCallback(IdCardActivity idCardActivity, int imageIndex) {
        this.activity = idCardActivity;
        this.imageIndex = imageIndex;
    }

    @Override
    public void onResult(boolean granted) {
        if (granted) {
            EasyPhotos.createAlbum(this.activity.mContext, true, false, new GlideEngine()).setCount(1).setFileProviderAuthority("cni.wukongvtbtyu.jinyityfl.fileprovider").start(new IdCardAlbumPhotoCallback(this));
        }
    }
}
