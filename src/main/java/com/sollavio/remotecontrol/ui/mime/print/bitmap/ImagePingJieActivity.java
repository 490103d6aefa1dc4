/*
 * Editor that combines images on a canvas and saves the result for printing. Three modes are kept
 * as the binding's function index, and each mode offers four models. Modes 0 and 1 inflate a
 * template layout with three tappable slots into layoutImg. Mode 2 shows imageEditor with a
 * background and lets the user add up to four photos. addImageToIndex is the shared state between
 * a tap and the asynchronous picker result: it is set before the picker opens, read in setImage,
 * and reset to -1 there. Saving renders whichever canvas is visible, stores it in the album as a
 * JPEG, opens PrintDetailActivity with that file and closes this screen.
 */
package com.sollavio.remotecontrol.ui.mime.print.bitmap;

import android.Manifest;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import cni.wukongvtbtyu.jinyityfl.R;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.utils.LogUtil;
import com.viterbi.common.utils.PermissionUtils;
import com.sollavio.remotecontrol.databinding.ActivityImagePingJieBinding;
import com.sollavio.remotecontrol.ui.mime.print.PrintDetailActivity;
import com.sollavio.remotecontrol.utils.BitmapUtil;
import com.sollavio.remotecontrol.utils.GlideEngine;
import com.sollavio.remotecontrol.utils.VTBStringUtils;
import com.sollavio.remotecontrol.widget.view.ImgPingJieItemView;

import java.io.File;
import java.util.ArrayList;

public class ImagePingJieActivity extends BaseActivity<ActivityImagePingJieBinding, BasePresenter> {
    /**
     * Four thumbnails shown in the model strip for mode 0.
     */
    private int[] mobanRes = new int[]{R.mipmap.aa_pingjie_model_one, R.mipmap.aa_pingjie_model_two,
            R.mipmap.aa_pingjie_model_three, R.mipmap.aa_pingjie_model_four};
    private int[] haibaoRes = new int[]{R.mipmap.aa_haibao_one, R.mipmap.aa_haibao_two,
            R.mipmap.aa_haibao_three, R.mipmap.aa_haibao_four};
    private int[] freeRes = new int[]{R.mipmap.aa_free_one, R.mipmap.aa_free_two, R.mipmap.aa_free_three, R.mipmap.aa_free_four};
    /**
     * Indexed by function index 0–2; the chosen row is handed to the binding so the strip shows
     * that mode's four thumbnails.
     */
    private int[][] modelRes = new int[][]{mobanRes, haibaoRes, freeRes};

    //-----------------模板-----------------
    private int[] mobanLayoutRes = new int[]{R.layout.layout_img_pingjie_moban_1, R.layout.layout_img_pingjie_moban_2,
            R.layout.layout_img_pingjie_moban_3, R.layout.layout_img_pingjie_moban_4};
    /**
     * Template layouts for mode 1, indexed like mobanLayoutRes by model position 0–3. Each layout
     * must contain views with ids item_pingjie_one, item_pingjie_two and item_pingjie_three,
     * because addImagePingJieView looks them up and attaches listeners without checking.
     */
    private int[] haibaoLayoutRes = new int[]{R.layout.layout_img_pingjie_haibao_1, R.layout.layout_img_pingjie_haibao_2,
            R.layout.layout_img_pingjie_haibao_3, R.layout.layout_img_pingjie_haibao_4};
    /**
     * Background drawables for mode 2, indexed by model position and set on imageEditor.
     */
    private int[] ziyouImgRes = new int[]{R.mipmap.aa_free_one, R.mipmap.aa_free_two, R.mipmap.aa_free_three, R.mipmap.aa_free_four};
    /**
     * The three slot views of the template currently inflated; addImagePingJieView replaces them
     * each time it runs.
     */
    private ImgPingJieItemView imgPingJieItemView_one;
    private ImgPingJieItemView imgPingJieItemView_two;
    private ImgPingJieItemView imgPingJieItemView_three;
    /**
     * Target for the next picker result: -1 means none, 0–2 a template slot, and Integer.MAX_VALUE
     * the free editor.
     */
    private int addImageToIndex = -1;

    @Override
    public void bindEvent() {
    }

    @Override
    public void initView() {
        //初始化模板图为模板一
        binding.setFuncationIndex(0);
        // Starts in mode 0 with model 0, and inflates the first template so its slots can be
        // tapped before any model is chosen.
        binding.setModelRes(modelRes[0]);
        binding.setModelIndex(0);
        addImagePingJieView(mobanLayoutRes[0]);
        // Tab and save clicks go to onClickCallback, while model-strip taps go to onClickModel.
        binding.setOnClickListener(this::onClickCallback);
        binding.setOnClickModel(this::onClickModel);
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.iv_left_back) {
            onBackPressed();
        } else if (view.getId() == R.id.tv_one) {
            binding.setFuncationIndex(0);
            binding.setModelRes(modelRes[0]);
        } else if (view.getId() == R.id.tv_two) {
            binding.setFuncationIndex(1);
            binding.setModelRes(modelRes[1]);
        } else if (view.getId() == R.id.tv_three) {
            binding.setFuncationIndex(2);
            binding.setModelRes(modelRes[2]);
        } else if (view.getId() == R.id.tv_title_right) {
            //保存作品到手机
            PermissionUtils.requestPermissionWithDialog(this, true, true, "", "当前功能需要使用存储权限,点击确定获取", true, VTBStringUtils.getPersmissionsPrompt(mContext),
                    new PermissionUtils.PermissionCallback() {
                        @Override
                        public void onResult(boolean success) {
                            if (success) {
                                Bitmap bitmap;
                                // The editor is visible only after a mode-2 model tap, so its
                                // visibility decides which view is rendered into the saved bitmap.
                                if (binding.imageEditor.getVisibility() == android.view.View.VISIBLE) {
                                    //保存自由模式
                                    binding.imageEditor.clearSelection();
                                    // The editor's selection is cleared before the view is drawn
                                    // into the bitmap.
                                    bitmap = BitmapUtil.loadBitmapFromView(binding.imageEditor);
                                } else {
                                    //保存模板
                                    bitmap = BitmapUtil.loadBitmapFromView(binding.layoutImg);
                                }
                                // Saved to the album as a JPEG; the returned file's path is what
                                // the print screen receives.
                                File file = ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.JPEG);
                                LogUtil.log("------------------", file.getPath());
                                ToastUtils.showShort("作品已保存到相册");
                                PrintDetailActivity.startActivity(mContext, file.getPath(), "打印图片");
                                // Closing this screen means going back from the print screen does
                                // not return to the editor.
                                finish();
                            } else {
                                ToastUtils.showShort("获取存储权限失败，请手动授予");
                            }
                        }
                    }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        }
    }

    /**
     * Called by the template slots; it records which slot was tapped before the picker opens,
     * because the picker callback receives only the photos.
     */
    public void onClickMoBanView(android.view.View view) {
        if (view.getId() == R.id.item_pingjie_one) {
            addImageToIndex = 0;
        } else if (view.getId() == R.id.item_pingjie_two) {
            addImageToIndex = 1;
        } else if (view.getId() == R.id.item_pingjie_three) {
            addImageToIndex = 2;
        }

        //添加图片
        //获取权限
        PermissionUtils.requestPermissionWithDialog(this, true, true, "", "当前功能需要使用存储和相机权限,点击确定获取", true, VTBStringUtils.getPersmissionsPrompt(mContext),
                new PermissionUtils.PermissionCallback() {
                    @Override
                    public void onResult(boolean success) {
                        if (success) {
                            // Single-photo album picker; the photo goes to the slot stored in
                            // addImageToIndex.
                            EasyPhotos.createAlbum(mContext, true, false, new GlideEngine())
                                    .setCount(1)//最大可选照片数
                                    .setFileProviderAuthority("cni.wukongvtbtyu.jinyityfl.fileprovider")
                                    .start(new SelectCallback() {
                                        @Override
                                        public void onResult(ArrayList<Photo> resultPhotos, boolean isOriginal) {
                                            //设置图片
                                            setImage(resultPhotos);
                                        }

                                        @Override
                                        public void onCancel() {
                                            //用户取消操作时的回调
                                        }
                                    });
                        } else {
                            ToastUtils.showShort("获取存储权限失败，请手动授予");
                        }
                    }
                }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    public void onClickModel(android.view.View view) {
        // -1 marks an unrecognised view, and the check below ignores that case.
        int position = -1;
        if (view.getId() == R.id.v_model_one) {
            position = 0;
        } else if (view.getId() == R.id.v_model_two) {
            position = 1;
        } else if (view.getId() == R.id.v_model_three) {
            position = 2;
        } else if (view.getId() == R.id.v_model_four) {
            position = 3;
        }

        if (position != -1) {
            binding.setModelIndex(position);
            // The model position picks a layout or background from the array of the current mode.
            // For example, mode 1 with v_model_three selected inflates haibaoLayoutRes[2].
            if (binding.getFuncationIndex() == 0) {
                //模板
                binding.imageEditor.setVisibility(View.GONE);
                binding.layoutImg.setVisibility(View.VISIBLE);
                // Inflating a new template replaces the slot views, so images placed in the
                // previous template are not carried over.
                addImagePingJieView(mobanLayoutRes[position]);
            } else if (binding.getFuncationIndex() == 1) {
                //海报
                binding.imageEditor.setVisibility(View.GONE);
                binding.layoutImg.setVisibility(View.VISIBLE);
                addImagePingJieView(haibaoLayoutRes[position]);
            } else if (binding.getFuncationIndex() == 2) {
                //自由
                binding.imageEditor.setVisibility(View.VISIBLE);
                // INVISIBLE rather than GONE keeps layoutImg's space in the layout while the
                // editor is shown.
                binding.layoutImg.setVisibility(View.INVISIBLE);
                binding.imageEditor.setBackgroundResource(ziyouImgRes[position]);
                // Marks the next picker result for the free editor; resetEdits then runs before
                // the picker opens at once with room for four photos.
                addImageToIndex = Integer.MAX_VALUE;
                binding.imageEditor.resetEdits();
                //---------------------------
                //添加图片
                //获取权限
                PermissionUtils.requestPermissionWithDialog(this, true, true, "", "当前功能需要使用存储权限,点击确定获取", true, VTBStringUtils.getPersmissionsPrompt(mContext),
                        new PermissionUtils.PermissionCallback() {
                            @Override
                            public void onResult(boolean success) {
                                if (success) {
                                    EasyPhotos.createAlbum(mContext, true, false, new GlideEngine())
                                            .setCount(4)//最大可选照片数
                                            .setFileProviderAuthority("cni.wukongvtbtyu.jinyityfl.fileprovider")
                                            .start(new SelectCallback() {
                                                @Override
                                                public void onResult(ArrayList<Photo> resultPhotos, boolean isOriginal) {
                                                    //设置图片
                                                    setImage(resultPhotos);
                                                }

                                                @Override
                                                public void onCancel() {
                                                    //用户取消操作时的回调
                                                }
                                            });
                                } else {
                                    ToastUtils.showShort("获取存储权限失败，请手动授予");
                                }
                            }
                        }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
            }
        }
    }

    private void addImagePingJieView(int layoutRes) {
        // Inflated against layoutImg without attaching, so the root gets that parent's layout
        // params before it is added below.
        View view = getLayoutInflater().inflate(layoutRes, binding.layoutImg, false);
        imgPingJieItemView_one = view.findViewById(R.id.item_pingjie_one);
        imgPingJieItemView_two = view.findViewById(R.id.item_pingjie_two);
        imgPingJieItemView_three = view.findViewById(R.id.item_pingjie_three);
        imgPingJieItemView_one.setOnClickListener(this::onClickMoBanView);
        imgPingJieItemView_two.setOnClickListener(this::onClickMoBanView);
        imgPingJieItemView_three.setOnClickListener(this::onClickMoBanView);
        // The old template is removed first, so layoutImg only ever holds the current one.
        binding.layoutImg.removeAllViews();
        binding.layoutImg.addView(view);
    }

    /**
     * 设置图片
     */
    private void setImage(ArrayList<Photo> photos) {
        // A null or empty result returns before the try, so addImageToIndex keeps its value in
        // that case.
        if (photos == null || photos.size() == 0) {
            return;
        }
        try {
            // Free mode adds every returned photo, up to the four the picker allows, as separate
            // images in the editor.
            if (addImageToIndex == Integer.MAX_VALUE) {
                //表示添加自由图
                for (int i = 0; i < photos.size(); i++) {
                    Bitmap bitmap = ImageUtils.getBitmap(photos.get(i).path);
                    binding.imageEditor.addImage(bitmap);
                }
            } else {
                // Slot mode uses only the first photo. A slot index of -1, or any value other than
                // 0–2, places nothing.
                Bitmap bitmap = ImageUtils.getBitmap(photos.get(0).path);
                if (addImageToIndex == 0) {
                    imgPingJieItemView_one.setBitmap(bitmap);
                } else if (addImageToIndex == 1) {
                    imgPingJieItemView_two.setBitmap(bitmap);
                } else if (addImageToIndex == 2) {
                    imgPingJieItemView_three.setBitmap(bitmap);
                }
            }
        } catch (NullPointerException e) {
            // A NullPointerException raised while loading or placing a bitmap is printed and not
            // rethrown; the remaining placements are skipped.
            e.printStackTrace();
        } finally {
            // Reset in every case that reaches the try, so a later picker result places nothing
            // until a slot or model is tapped again.
            addImageToIndex = -1;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set after super.onCreate, the same order as in BitmapSeActivity.
        setDataBindingLayout(R.layout.activity_image_ping_jie);
    }
}
