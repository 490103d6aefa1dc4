/*
 * Lets the user pick one of three ways to get an image to print: one photo from the album, a photo
 * taken with the camera, or a move to the image-combining editor. The album and camera routes
 * first ask for permissions through PermissionUtils. They then open an EasyPhotos picker limited
 * to one photo and pass that photo's path, with a title, to PrintDetailActivity. The layout is
 * attached in onCreate, and every click the binding reports goes through onClickCallback.
 */
package com.sollavio.remotecontrol.ui.mime.print.bitmap;

import android.Manifest;
import android.os.Bundle;
import android.view.View;

import cni.wukongvtbtyu.jinyityfl.R;

import com.blankj.utilcode.util.StringUtils;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.utils.PermissionUtils;
import com.sollavio.remotecontrol.databinding.ActivityBitmapSeBinding;
import com.sollavio.remotecontrol.ui.mime.print.PrintDetailActivity;
import com.sollavio.remotecontrol.utils.GlideEngine;
import com.sollavio.remotecontrol.utils.VTBStringUtils;

import java.util.ArrayList;

public class BitmapSeActivity extends WrapperBaseActivity<ActivityBitmapSeBinding, BasePresenter> {
    @Override
    public void bindEvent() {
        // Every click listener the layout takes from the binding points at onClickCallback, so the
        // switch there handles all of them.
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {
        initToolBar("打印图片");
        // Passing null to setBackground removes whatever drawable initToolBar left on the toolbar.
        getToolBar().setBackground(null);
    }

    @Override
    public void onClickCallback(View view) {
        // Dispatches on the clicked view's id; an id with no case below does nothing.
        switch (view.getId()) {
            case R.id.con_01:
                //打印相册图片
                PermissionUtils.requestPermissionWithDialog(this, true, true, "", "当前功能需要使用存储权限,点击确定获取", true, VTBStringUtils.getPersmissionsPrompt(mContext),
                        new PermissionUtils.PermissionCallback() {
                            @Override
                            public void onResult(boolean success) {
                                // The album opens only when every requested permission is granted;
                                // on denial this route shows no message and stays on the screen.
                                if (success) {
                                    // Album picker loading thumbnails through GlideEngine;
                                    // setCount(1) caps the selection at a single photo, and the
                                    // FileProvider authority is passed so the picker can share
                                    // files.
                                    EasyPhotos.createAlbum(mContext, false, false, new GlideEngine())
                                            .setCount(1)//最大可选照片数
                                            .setFileProviderAuthority("cni.wukongvtbtyu.jinyityfl.fileprovider")
                                            .start(new SelectCallback() {
                                                @Override
                                                public void onResult(ArrayList<Photo> resultPhotos, boolean isOriginal) {
                                                    // Only index 0 is read because the picker was capped
                                                    // at one photo.
                                                    String path = resultPhotos.get(0).path;
                                                    // An empty path is skipped so the print screen is
                                                    // never opened without a file.
                                                    if (!StringUtils.isEmpty(path)) {
                                                        PrintDetailActivity.startActivity(mContext, path, "打印图片");
                                                    }
                                                }

                                                // Cancelling the picker leaves this screen as it is.
                                                @Override
                                                public void onCancel() {
                                                    //用户取消操作时的回调
                                                }
                                            });
                                }
                            }
                        }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
                break;
            // Opens the combining editor, which saves its own result and opens the print screen
            // itself.
            case R.id.con_02:
                //打印拼接图
                skipAct(ImagePingJieActivity.class);
                break;
            case R.id.iv_camera:
                //打印相机拍摄照片
                PermissionUtils.requestPermissionWithDialog(this, true, true, "", "当前功能需要使用相机和存储权限,点击确定获取", true, VTBStringUtils.getPersmissionsPrompt(mContext),
                        new PermissionUtils.PermissionCallback() {
                            @Override
                            public void onResult(boolean success) {
                                // The camera route also needs CAMERA, so it is requested along
                                // with the two storage permissions; nothing opens on denial.
                                if (success) {
                                    //只是作为相机打开
                                    EasyPhotos.createCamera(mContext, false)
                                            .setCount(1)//最大可选照片数
                                            .setFileProviderAuthority("cni.wukongvtbtyu.jinyityfl.fileprovider")
                                            .start(new SelectCallback() {
                                                @Override
                                                public void onResult(ArrayList<Photo> resultPhotos, boolean isOriginal) {
                                                    // Handled the same way as the album result: first
                                                    // photo only, empty path ignored.
                                                    String path = resultPhotos.get(0).path;
                                                    if (!StringUtils.isEmpty(path)) {
                                                        PrintDetailActivity.startActivity(mContext, path, "打印图片");
                                                    }
                                                }

                                                @Override
                                                public void onCancel() {
                                                    //用户取消操作时的回调
                                                }
                                            });
                                }
                            }
                        }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The data-binding layout is set after super.onCreate, so the base activity is already
        // created when the binding is built.
        setDataBindingLayout(R.layout.activity_bitmap_se);
    }
}
