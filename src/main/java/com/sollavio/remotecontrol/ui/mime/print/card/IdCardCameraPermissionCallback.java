/*
 * Passes the activity and side number into the camera flow: once permission is granted it starts a
 * one-photo capture whose result reaches IdCardCameraPhotoCallback, which reads both fields back;
 * a refusal opens nothing.
 */
package com.sollavio.remotecontrol.ui.mime.print.card;

import com.huantansheng.easyphotos.EasyPhotos;
import com.viterbi.common.utils.PermissionUtils;

/**
 * Opens the camera for the given card side once permissions are granted.
 */
class IdCardCameraPermissionCallback implements PermissionUtils.PermissionCallback {
    final IdCardActivity activity;
    final int imageIndex;

    IdCardCameraPermissionCallback(IdCardActivity idCardActivity, int imageIndex) {
        this.activity = idCardActivity;
        this.imageIndex = imageIndex;
    }

    @Override
    public void onResult(boolean granted) {
        if (granted) {
            EasyPhotos.createCamera(this.activity.mContext, false).setCount(1).setFileProviderAuthority("cni.wukongvtbtyu.jinyityfl.fileprovider").start(new IdCardCameraPhotoCallback(this));
        }
    }
}
