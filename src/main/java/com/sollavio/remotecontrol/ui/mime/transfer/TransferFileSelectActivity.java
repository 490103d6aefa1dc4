/*
 * Lets the user choose a picture or a video and passes the chosen file's path to SendActivity. A
 * click first asks for both storage permissions. Once they are granted, it opens the EasyPhotos
 * album with request code 0, limited to videos for the video entry. The picker's answer comes back
 * through onActivityResult, which reads the result list under "keyOfEasyPhotosResult", takes the
 * first item's path and starts SendActivity with it if it is not empty. Both launches share one
 * request code, so the result handler treats pictures and videos alike.
 */
package com.sollavio.remotecontrol.ui.mime.transfer;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cni.wukongvtbtyu.jinyityfl.R;

import com.blankj.utilcode.util.StringUtils;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.utils.PermissionUtils;
import com.sollavio.remotecontrol.databinding.ActivityTransferSelectBinding;
import com.sollavio.remotecontrol.utils.GlideEngine;
import com.sollavio.remotecontrol.utils.VTBStringUtils;

import java.util.ArrayList;

public class TransferFileSelectActivity extends WrapperBaseActivity<ActivityTransferSelectBinding, BasePresenter> {

    @Override
    public void bindEvent() {
        // Hands onClickCallback to the binding as a method reference, so clicks routed through the
        // layout's listener variable reach the id switch below.
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {
        // Clears the toolbar background and sets the back icon, as the transfer screen does.
        initToolBar("传输类型");
        getToolBar().setBackground(null);
        getImageViewLeft().setImageResource(R.mipmap.iv_back);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 0 is the value passed to start in both picker launches. Results with any other code, or
        // results that are not RESULT_OK, are ignored.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            // Reads the picker's result list from the extra key it is stored under.
            ArrayList<Photo> resultData = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
            // Only the first selected item is used, even if the list holds more.
            String path = resultData.get(0).path;
            // StringUtils.isEmpty treats both null and "" as empty, and in those cases no send
            // screen opens.
            if (!StringUtils.isEmpty(path)) {
                // SendActivity receives only the file path, not the Photo object.
                SendActivity.startActivity(mContext, path);
            }
        }
    }

    @Override
    public void onClickCallback(View view) {

        // Only ll_picture and ll_video are handled; any other view id falls through the switch
        // with no effect.
        switch (view.getId()) {
            case R.id.ll_picture:
                // Write and read storage are requested together, and allGranted is true only if
                // the user grants both.
                PermissionUtils.requestPermissionWithDialog(
                        TransferFileSelectActivity.this,
                        true,
                        true,
                        "",
                        "当前功能需要使用存储权限,点击确定获取",
                        true,
                        VTBStringUtils.getPersmissionsPrompt(mContext),
                        new PermissionUtils.PermissionCallback() {
                            @Override
                            public void onResult(boolean allGranted) {
                                if (allGranted) {
                                    // A new GlideEngine is created on each launch to load the
                                    // album's thumbnails, and start(0) supplies the request code
                                    // that onActivityResult checks.
                                    com.huantansheng.easyphotos.EasyPhotos.createAlbum(mContext, false, true, new GlideEngine()).start(0);
                                }
                            }
                        },
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                );
                break;
            case R.id.ll_video:
                // Same two storage permissions as the picture branch, with the same dialog text.
                PermissionUtils.requestPermissionWithDialog(
                        TransferFileSelectActivity.this,
                        true,
                        true,
                        "",
                        "当前功能需要使用存储权限,点击确定获取",
                        true,
                        VTBStringUtils.getPersmissionsPrompt(mContext),
                        new PermissionUtils.PermissionCallback() {
                            @Override
                            public void onResult(boolean allGranted) {
                                if (allGranted) {
                                    // This call differs from the picture chain only by the extra
                                    // onlyVideo() step.
                                    com.huantansheng.easyphotos.EasyPhotos.createAlbum(mContext, false, true, new GlideEngine()).onlyVideo().start(0);
                                }
                            }
                        },
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                );

                break;
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Sets the data-binding layout after super.onCreate, matching the order used in
        // TransferActivity.
        setDataBindingLayout(R.layout.activity_transfer_select);
    }
}
