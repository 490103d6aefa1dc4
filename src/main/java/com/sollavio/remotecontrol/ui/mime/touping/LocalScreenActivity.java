/*
 * Lists local pictures, videos or audio files in a three-column grid and casts the tapped file to
 * a DLNA renderer. The activity runs an embedded MediaServer and registers its device with
 * DLNACastManager, so each cast URL is the server's base URL followed by the file's path. The
 * media type arrives as an intent extra and goes into the view model's localType. The observer on
 * localType loads the matching list into localFiles, and the observer on localFiles refills the
 * adapter. initDate uses the view model assigned in initView, so initView must have run before
 * initDate is called.
 */
package com.sollavio.remotecontrol.ui.mime.touping;

import upnp.core.model.meta.device.Device;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cni.wukongvtbtyu.jinyityfl.R;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dlna.cast.server.MediaServer;
import com.dlna.cast.dmc.DLNACastManager;
import com.dlna.cast.dmc.control.ICastInterface;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.sollavio.remotecontrol.common.App;
import com.sollavio.remotecontrol.databinding.ActivityLocalScreenBinding;
import com.sollavio.remotecontrol.entitys.FileEntity;
import com.sollavio.remotecontrol.ui.adapter.BaseRecyclerAdapter;
import com.sollavio.remotecontrol.ui.adapter.FileRecycleAdapter;
import com.sollavio.remotecontrol.utils.CastObject;

import java.util.List;

/**
 * @Description: 投屏本地文件列表页面
 */
public class LocalScreenActivity extends WrapperBaseActivity<ActivityLocalScreenBinding, BasePresenter> implements BaseRecyclerAdapter.OnItemClickListener<FileEntity> {

    /**
     * Key of the int extra that carries one of the TYPE_ constants below.
     */
    private static final String INTENT_LOCAL_TYPE = "INTENT_LOCAL_TYPE";

    /**
     * Values of localType, which pick the hint text, the loader and the kind of cast object; any
     * other value matches no case, so nothing loads and taps cast nothing.
     */
    public static final int TYPE_PICTUR = 0;
    public static final int TYPE_VIDEO = 1;
    public static final int TYPE_AUDIO = 2;

    /**
     * Renderer to cast to, re-read from the application's deviceLiveData in every onResume; while
     * it is null a tap only moves the selection.
     */
    private Device<?, ?, ?> device;

    private FileRecycleAdapter fileRecycleAdapter;
    private ViewModelProvider viewModelProvider;
    private LocalScreenViewModel localScreenViewModel;
    private MediaServer mMediaServer;

    public static void goLocalScreenActivity(Context context,int type){
        Intent intent = new Intent(context,LocalScreenActivity.class);
        intent.putExtra(INTENT_LOCAL_TYPE,type);
        context.startActivity(intent);
    }

    private void initDate(){
        // With no extra the screen falls back to pictures; setting localType is what triggers
        // loading, through the observer registered in initView.
        int type = getIntent().getIntExtra(INTENT_LOCAL_TYPE,TYPE_PICTUR);
        localScreenViewModel.localType.setValue(type);
    }

    @Override
    public void initView() {
        initToolBar("投屏中");
        getToolBar().setBackground(null);
        getImageViewLeft().setImageResource(R.mipmap.iv_back);
        // The server runs only while the activity is visible: it starts here, is stopped in onStop
        // and is started again in onRestart.
        mMediaServer = new MediaServer(mContext);
        mMediaServer.start();
        //DMS注册到控制器
        DLNACastManager.getInstance().addMediaServer(mMediaServer.getDevice());
        // The provider is created once and reused, so repeated initView calls get the same view
        // model.
        if(ObjectUtils.isEmpty(viewModelProvider)){
            viewModelProvider = new ViewModelProvider(this);
        }
        localScreenViewModel = viewModelProvider.get(LocalScreenViewModel.class);
        binding.setOnClickListener(this::onClickCallback);
        binding.rvLocal.setLayoutManager(new GridLayoutManager(mContext, 3, RecyclerView.VERTICAL, false));
        binding.rvLocal.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                //上 下 各占间隙的一半
                int verSpace = ConvertUtils.dp2px(8);
                int horSpace = ConvertUtils.dp2px(16);
                outRect.top = verSpace/2;
                outRect.bottom = verSpace/2;
                // 第一列左边 间隙全部 右边0
                if (parent.getChildAdapterPosition(view) % 3 == 0) {
                    outRect.left = horSpace;
                    outRect.right = 0;
                }else
                    // 中间一列左右 各占一半
                    if (parent.getChildAdapterPosition(view) % 3 == 1) {
                        outRect.left = verSpace;
                        outRect.right = verSpace;
                    } else
                        // 最后一列 左边 0 右边占间隙全部
                        if (parent.getChildAdapterPosition(view) % 3 == 2) {
                            outRect.left = 0;
                            outRect.right = horSpace;
                        }
            }
        });
        fileRecycleAdapter = new FileRecycleAdapter(mContext);
        fileRecycleAdapter.setOnItemClickListener(this);
        binding.rvLocal.setAdapter(fileRecycleAdapter);
        localScreenViewModel.localType.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer type) {
                // Each branch sets the hint and asks the view model for one media kind; the result
                // arrives through the localFiles observer, not here.
                switch (type){
                    case TYPE_PICTUR:
                        binding.tvHint.setText("点击图片可切换");
                        localScreenViewModel.initPictureData();
                        break;
                    case TYPE_VIDEO:
                        binding.tvHint.setText("点击视频可切换");
                        localScreenViewModel.initVideoData();
                        break;
                    case TYPE_AUDIO:
                        binding.tvHint.setText("点击音频可切换");
                        localScreenViewModel.initAudioData();
                        break;
                }
            }
        });
        localScreenViewModel.localFiles.observe(this, new Observer<List<FileEntity>>() {
            @Override
            public void onChanged(List<FileEntity> fileEntities) {
                // An empty list hides the grid and shows the no-data image and text, but the
                // adapter still receives the empty list so stale items are not left behind.
                if (fileEntities.size()==0){
                    binding.rvLocal.setVisibility(View.GONE);
                    binding.ivNodata.setVisibility(View.VISIBLE);
                    binding.tvNodata.setVisibility(View.VISIBLE);
                }else {
                    binding.rvLocal.setVisibility(View.VISIBLE);
                    binding.ivNodata.setVisibility(View.GONE);
                    binding.tvNodata.setVisibility(View.GONE);
                }
                fileRecycleAdapter.addAllAndClear(fileEntities);
            }
        });
        // Every successful cast action is followed by a play command, so casting a file also
        // starts playback; any failure only shows a disconnect toast and logs the error.
        DLNACastManager.getInstance().registerActionCallbacks(new ICastInterface.CastEventListener() {
            @Override
            public void onSuccess(String action) {
                DLNACastManager.getInstance().play();
            }

            @Override
            public void onFailed(String error) {
                ToastUtils.showShort("已断开连接");
                Log.e("error------", error);
            }
        });
    }

    @Override
    public void bindEvent() {

    }


    @Override
    public void onClickCallback(View view) {

        switch (view.getId()){
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_local_screen);
        initDate();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        initDate();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reading on resume picks up a device chosen on another screen while this one was in the
        // background.
        device = ((App)getApplication()).deviceLiveData.getValue();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // onRestart re-registers the server that onStop removed; it is not called on first launch,
        // because initView already did this.
        mMediaServer.start();
        DLNACastManager.getInstance().addMediaServer(mMediaServer.getDevice());
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The device is unregistered before the server stops, so the controller stops using it
        // before it goes away.
        DLNACastManager.getInstance().removeMediaServer(mMediaServer.getDevice());
        mMediaServer.stop();
    }


    @Override
    public void onItemClick(View view, int position, FileEntity fileEntity) {
        // The selection moves even when no renderer is set.
        fileRecycleAdapter.setSelectIndex(position);
        if (device!=null){
            // Unboxing assumes localType was already set by initDate; a null value here would
            // throw.
            final int localType = localScreenViewModel.localType.getValue();
            switch (localType){
                case TYPE_PICTUR:
                    //投屏图片
                    DLNACastManager.getInstance().cast(device, CastObject.CastImage.newInstance(mMediaServer.getBaseUrl()+fileEntity.getFile().getPath(), "101","TouPing"));
                    break;
                case TYPE_VIDEO:
                    //投屏视频
                    DLNACastManager.getInstance().cast(device, CastObject.CastVideo.newInstance(mMediaServer.getBaseUrl()+fileEntity.getFile().getPath(), "101","TouPing"));
                    break;
                case TYPE_AUDIO:
                    //投屏音频
                    DLNACastManager.getInstance().cast(device, CastObject.CastAudio.newInstance(mMediaServer.getBaseUrl()+fileEntity.getFile().getPath(), "101","TouPing"));
                    break;
            }
        }

    }
}
