/*
 * Lets the user supply one bank card or business licence image and sends it on to printing. The
 * "type" extra read in initView sets the title, placeholder image and hint. Tapping the upload
 * area opens a source popup whose "album" or "camera" key leads to showAlbum or showCamera. Each
 * path asks for storage and camera permissions, takes one photo through EasyPhotos, and passes its
 * content Uri to EditorActivity through the shared launcher. When the editor returns RESULT_OK
 * with data, the launcher's callback reads the "imagePath" extra and opens PrintDetailActivity
 * with it.
 */
package com.sollavio.remotecontrol.ui.mime.print.card;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import cni.wukongvtbtyu.jinyityfl.R;

import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.lib.picture_editor.EditorActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.baseUi.baseAdapter.ItemClickListener;
import com.viterbi.common.entity.SelectableItem;
import com.viterbi.common.utils.PermissionUtils;
import com.viterbi.common.popup.SingleSelectPopup;
import com.sollavio.remotecontrol.common.CommonData;
import com.sollavio.remotecontrol.databinding.ActivityCardBankBinding;
import com.sollavio.remotecontrol.ui.mime.print.PrintDetailActivity;
import com.sollavio.remotecontrol.utils.GlideEngine;
import com.sollavio.remotecontrol.utils.VTBStringUtils;

import java.util.ArrayList;

/**
 * 银行卡/营业执照  打印
 */
public class BankCardActivity extends WrapperBaseActivity<ActivityCardBankBinding, BasePresenter> {

    /**
     * Created once in initView and reused for every tap on con_01, so onClickCallback relies on
     * initView having run first.
     */
    private SingleSelectPopup pop;

    @Override
    public void bindEvent() {
        // Routes the layout's clicks to onClickCallback, which acts only on the con_01 id.
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {
        // Comparing from the literal side keeps a missing extra on the else branch instead of
        // throwing; that branch sets an empty title and leaves the layout's own image and hint.
        String type = getIntent().getStringExtra("type");
        if("bank".equals(type)){
            initToolBar("打印银行卡");
            binding.imageView2.setImageResource(R.mipmap.ic_03);
            binding.textView23.setText("点击上传银行卡图片");
        }else if("license".equals(type)){
            initToolBar("打印营业执照");
            binding.imageView2.setImageResource(R.mipmap.ic_09);
            binding.textView23.setText("点击上传营业执照");
        }else{
            initToolBar("");
        }
        // Runs after every branch, so all three variants get a toolbar with no background
        // drawable.
        getToolBar().setBackground(null);
        pop = new SingleSelectPopup(mContext);
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.con_01) {
            // The chosen item's key, not its position, decides the action, so reordering the
            // source list keeps behaviour; a key other than "album" or "camera" does nothing.
            pop.show(view, CommonData.getPhotoSourceItems(), null, new ItemClickListener() {
                @Override
                public void baseOnClick(View view, int position, Object object) {
                    SelectableItem item = (SelectableItem) object;
                    if("album".equals(item.getKey())){
                        /*    权限判断*/
                        showAlbum();
                    }
                    if("camera".equals(item.getKey())){
                        showCamera();
                    }
                }
            });
        }
    }

    /**
     * Registered as a field initializer so it exists before the activity starts, as the Activity
     * Result API requires; both showAlbum and showCamera launch EditorActivity through it.
     */
    private ActivityResultLauncher launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            // A cancelled edit or a result without an Intent is ignored and no print screen opens.
            if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                String imagePath = result.getData().getStringExtra("imagePath");

                PrintDetailActivity.startActivity(mContext,imagePath,"打印图片");

            }
        }
    });

    /**
     * Asks for storage and camera permissions behind an explanatory dialog, then opens a one-photo
     * album picker; a refusal leads to no picker at all.
     */
    private void showAlbum() {
        PermissionUtils.requestPermissionWithDialog(this,true,true,"",  "当前功能需要使用存储和相机权限,点击确定获取",true, VTBStringUtils.getPersmissionsPrompt(mContext),new PermissionUtils.PermissionCallback() {
                    @Override
                    public void onResult(boolean granted) {
                        if (granted){
                            /*选图*/
                            EasyPhotos.createAlbum(mContext, true, false, new GlideEngine())
                                    .setCount(1)
                                    .setFileProviderAuthority( "cni.wukongvtbtyu.jinyityfl.fileprovider")
                                    .start(new SelectCallback() {
                                               @Override
                                               public void onResult(ArrayList<Photo> resultPhotos, boolean isOriginal) {
                                                   // Only the first photo is read because setCount(1)
                                                   // caps the selection at one; a null Uri skips the
                                                   // editor entirely.
                                                   Uri uri = resultPhotos.get(0).uri;
                                                   if (uri != null){
                                                       Intent intent = new Intent(mContext, EditorActivity.class);
                                                       intent.putExtra("com.lib.picture_editor.InputUri", uri);
                                                       // Launching through launcher rather than
                                                       // startActivity is what brings the edited result
                                                       // back to the callback above.
                                                       launcher.launch(intent);
                                                   }
                                               }
                                               @Override
                                               public void onCancel() { }
                                           }
                                    );
                        }

                    }
                }
                , Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA
        );
    }

    /**
     * Camera flow: same permissions and editor hand-off as showAlbum, but the single photo comes from
     * a new capture.
     */
    private void showCamera() {
        PermissionUtils.requestPermissionWithDialog(this,true,true,"",  "当前功能需要使用存储和相机权限,点击确定获取",true, VTBStringUtils.getPersmissionsPrompt(mContext),new PermissionUtils.PermissionCallback() {
                    @Override
                    public void onResult(boolean granted) {
                        if (granted){
                            /*拍摄*/
                            EasyPhotos.createCamera(mContext, false).setCount(1).setFileProviderAuthority("cni.wukongvtbtyu.jinyityfl.fileprovider").  start(new SelectCallback() {
                                               @Override
                                               public void onResult(ArrayList<Photo> resultPhotos, boolean isOriginal) {
                                                   Uri uri = resultPhotos.get(0).uri;
                                                   if (uri != null){
                                                       Intent intent = new Intent(mContext, EditorActivity.class);
                                                       intent.putExtra("com.lib.picture_editor.InputUri", uri);
                                                       launcher.launch(intent);
                                                   }
                                               }
                                               @Override
                                               public void onCancel() { }
                                           }
                                    );

                        }

                    }
                }
                , Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA
        );
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Sets activity_card_bank as the data-binding layout, whose views (con_01, imageView2,
        // textView23) the other methods reach through binding.
        setDataBindingLayout(R.layout.activity_card_bank);
    }
}
