/*
 * Builds one printable image from two photos, such as both faces of an identity card or two pages
 * of a driving licence, picked by the "type" extra. Each upload area (con_01, con_02) opens a
 * source popup and hands side 1 or 2 to showAlbum or showCamera. Their permission and photo
 * callbacks in this package write the chosen path into uri1 or uri2 and fill the matching views.
 * The right-title button needs both paths, then renders layoutImg to a bitmap, saves it to the
 * album as JPEG and opens the editor on it through launcher; an OK result goes to
 * PrintDetailActivity with the returned "imagePath".
 */
package com.sollavio.remotecontrol.ui.mime.print.card;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import cni.wukongvtbtyu.jinyityfl.R;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.lib.picture_editor.EditorActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.baseUi.baseAdapter.ItemClickListener;
import com.viterbi.common.entity.SelectableItem;
import com.viterbi.common.utils.LogUtil;
import com.viterbi.common.utils.PermissionUtils;
import com.viterbi.common.popup.SingleSelectPopup;
import com.sollavio.remotecontrol.common.CommonData;
import com.sollavio.remotecontrol.databinding.ActivityCardIdBinding;
import com.sollavio.remotecontrol.ui.mime.print.PrintDetailActivity;
import com.sollavio.remotecontrol.utils.BitmapUtil;
import com.sollavio.remotecontrol.utils.VTBStringUtils;

import java.io.File;

/**
 * 身份证/驾驶证  打印
 */
public class IdCardActivity extends WrapperBaseActivity<ActivityCardIdBinding, BasePresenter> {

    private SingleSelectPopup pop;
    /**
     * File paths for side 1 and side 2, written by the photo callbacks; both must be non-empty
     * before printing proceeds. Package-private so those callbacks can set them.
     */
    String uri1;
    String uri2;

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        // Wires the right title, which initView turns into the blue start-printing button whose
        // clicks arrive as R.id.tv_title_right.
        setRightTitleOnClickListener();
    }

    @Override
    public void initView() {
        pop = new SingleSelectPopup(mContext);
        String type = getIntent().getStringExtra("type");
        // "id" and "car" each set a title, two placeholder images and two hints; any other or
        // missing value gives an empty title and the layout defaults.
        if("id".equals(type)){
            initToolBar("打印身份证");
            binding.iv01.setImageResource(R.mipmap.ic_07);
            binding.iv02.setImageResource(R.mipmap.ic_08);
            binding.tv01.setText("点击上传身份证人像面");
            binding.tv02.setText("点击上传身份证反面");
        }else if("car".equals(type)){
            initToolBar("打印驾驶证");
            binding.iv01.setImageResource(R.mipmap.ic_05);
            binding.iv02.setImageResource(R.mipmap.ic_06);
            binding.tv01.setText("点击上传驾驶证第一页");
            binding.tv02.setText("点击上传驾驶证副页");
        }else{
            initToolBar("");
        }
        getToolBar().setBackground(null);
        showRightTitle();
        getRightTitle().setText("开始打印");
        getRightTitle().setTextColor(ContextCompat.getColor(mContext, R.color.colorBlue007));
    }

    @Override
    public void onClickCallback(View view) {
        // The side number passed on (1 for con_01, 2 for con_02) travels through the permission
        // callback to the photo callback, which uses it to choose the views and field to fill.
        switch (view.getId()) {
            case R.id.con_01:
                pop.show(view, CommonData.getPhotoSourceItems(), null, new ItemClickListener() {
                    @Override
                    public void baseOnClick(View view, int position, Object object) {
                        SelectableItem item = (SelectableItem) object;
                        if("album".equals(item.getKey())){
                            /*    权限判断*/
                            showAlbum(1);
                        }
                        if("camera".equals(item.getKey())){
                            showCamera(1);
                        }
                    }
                });
                break;
            case R.id.con_02:
                pop.show(view, CommonData.getPhotoSourceItems(), null, new ItemClickListener() {
                    @Override
                    public void baseOnClick(View view, int position, Object object) {
                        SelectableItem item = (SelectableItem) object;
                        if("album".equals(item.getKey())){
                            /*    权限判断*/
                            showAlbum(2);
                        }
                        if("camera".equals(item.getKey())){
                            showCamera(2);
                        }
                    }
                });
                break;
            case R.id.tv_title_right:
                // StringUtils.isEmpty treats null and "" alike; for example, with only side 1
                // picked, uri2 is still null, so a toast is shown and nothing is saved.
                if(StringUtils.isEmpty(uri1)||StringUtils.isEmpty(uri2)){
                    ToastUtils.showShort("请先选择需要打印的图片");
                    return;
                }
                // Only storage permissions are asked for here because the composed image is
                // written to the album; a refusal shows a toast instead.
                PermissionUtils.requestPermissionWithDialog(this,true,true,"",  "当前功能需要使用存储权限,点击确定获取",true, VTBStringUtils.getPersmissionsPrompt(mContext),new PermissionUtils.PermissionCallback() {
                    @Override
                    public void onResult(boolean granted) {
                        if (granted){
                            // Captures the layoutImg view, which holds both sides' bitmaps, as a
                            // single bitmap and saves it to the album as JPEG.
                            File file =  ImageUtils.save2Album(BitmapUtil.loadBitmapFromView(binding.layoutImg),  Bitmap.CompressFormat.JPEG);
                            String path = file.getPath();
                            LogUtil.log("------------------",path);
                            ToastUtils.showShort("作品已保存到相册");
                            Intent intent = new Intent(mContext, EditorActivity.class);
                            // The saved file becomes a content Uri under the app's file-provider
                            // authority before going to the editor, since the editor is given a
                            // Uri rather than a path.
                            Uri uri = FileProvider.getUriForFile(mContext,  "cni.wukongvtbtyu.jinyityfl.fileprovider", file);
                            intent.putExtra("com.lib.picture_editor.InputUri", uri);
                            launcher.launch(intent);
                        }else{
                            ToastUtils.showShort("获取存储权限失败，请手动授予");
                        }
                    }
                }
                        , Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE
                        );

                break;
        }
    }

    /**
     * Registered at construction, as the Activity Result API requires; in this class only the
     * print button launches it.
     */
    private ActivityResultLauncher launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                String imagePath = result.getData().getStringExtra("imagePath");

                PrintDetailActivity.startActivity(mContext,imagePath,"打印图片");
            }
        }
    });

    /**
     * Package-private so the photo callbacks can show a picked path in iv01 or iv02; Glide loads
     * the file asynchronously into the view.
     */
    final void setImage(ImageView view, String path){
        Glide.with(mContext).load(path).into(view);
    }

    private void showAlbum(int i) {
        // Side i is carried by IdCardAlbumPermissionCallback on to the picker; camera permission
        // is requested here along with storage.
        PermissionUtils.requestPermissionWithDialog(this,true,true,"",  "当前功能需要使用存储和相机权限,点击确定获取",true, VTBStringUtils.getPersmissionsPrompt(mContext),new IdCardAlbumPermissionCallback(this, i)
                , Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA
        );
    }

    private void showCamera(int i) {
        // Same as showAlbum but with IdCardCameraPermissionCallback, so side i is filled from a
        // new capture.
        PermissionUtils.requestPermissionWithDialog(this,true,true,"",  "当前功能需要使用存储和相机权限,点击确定获取",true, VTBStringUtils.getPersmissionsPrompt(mContext),new IdCardCameraPermissionCallback(this, i)
                , Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA
        );
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Binds activity_card_id, whose views include both upload areas, both image views and the
        // layoutImg captured for printing.
        setDataBindingLayout(R.layout.activity_card_id);
    }
}
