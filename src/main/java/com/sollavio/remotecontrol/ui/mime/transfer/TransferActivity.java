/*
 * Shows the saved transfer records and opens the send or receive flow. The two buttons each ask
 * for the fine-location permission and, only when it is granted, open TransferFileSelectActivity
 * for sending or ReceiveActivity for receiving. initView creates an empty adapter. onResume then
 * reloads every RecordEntity from the database, so rows written while another screen was in front
 * appear when this one returns. An empty-state label is shown or hidden to match the size of that
 * list.
 */
package com.sollavio.remotecontrol.ui.mime.transfer;

import android.Manifest;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import cni.wukongvtbtyu.jinyityfl.R;

import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.utils.PermissionUtils;
import com.viterbi.common.widget.view.ItemDecorationPading;
import com.sollavio.remotecontrol.dao.DatabaseManager;
import com.sollavio.remotecontrol.databinding.ActivityTransferBinding;
import com.sollavio.remotecontrol.entitys.RecordEntity;
import com.sollavio.remotecontrol.ui.adapter.RecordAdapter;
import com.sollavio.remotecontrol.utils.VTBStringUtils;

import java.util.List;

public class TransferActivity extends WrapperBaseActivity<ActivityTransferBinding, BasePresenter> {

    /**
     * Created empty in initView and refilled on every onResume, so it must exist before the first
     * resume.
     */
    private RecordAdapter adapter;

    @Override
    public void bindEvent() {
        // Both buttons share this activity as their listener, and onClickCallback tells them apart
        // by view id.
        binding.send.setOnClickListener(this);
        binding.receive.setOnClickListener(this);
    }

    @Override
    public void initView() {
        initToolBar("文件传输");
        // Clears the toolbar background and swaps in the back icon, so the toolbar draws over the
        // screen's own background.
        getToolBar().setBackground(null);
        getImageViewLeft().setImageResource(R.mipmap.iv_back);
        adapter = new RecordAdapter(mContext, null, R.layout.item_record);
        binding.ry.setLayoutManager(new LinearLayoutManager(mContext));
        binding.ry.addItemDecoration(new ItemDecorationPading(16));
        binding.ry.setAdapter(adapter);

    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.send:
                // Navigation happens only inside the callback and only when allGranted is true, so
                // a refusal leaves the user on this screen.
                PermissionUtils.requestPermissionWithDialog(
                        TransferActivity.this,
                        true,
                        true,
                        "",
                        "当前功能需要使用定位权限,点击确定获取",
                        true,
                        VTBStringUtils.getPersmissionsPrompt(mContext),
                        new PermissionUtils.PermissionCallback() {
                            @Override
                            public void onResult(boolean allGranted) {
                                if (allGranted) {
                                    skipAct(TransferFileSelectActivity.class);
                                }
                            }
                        },
                        Manifest.permission.ACCESS_FINE_LOCATION
                );
                break;
            case R.id.receive:
                // Same permission request as the send branch; only the target screen differs.
                PermissionUtils.requestPermissionWithDialog(
                        TransferActivity.this,
                        true,
                        true,
                        "",
                        "当前功能需要使用定位权限,点击确定获取",
                        true,
                        VTBStringUtils.getPersmissionsPrompt(mContext),
                        new PermissionUtils.PermissionCallback() {
                            @Override
                            public void onResult(boolean allGranted) {
                                if (allGranted) {
                                    skipAct(ReceiveActivity.class);
                                }
                            }
                        },
                        Manifest.permission.ACCESS_FINE_LOCATION
                );

                break;
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The data-binding layout is set after super.onCreate has run.
        setDataBindingLayout(R.layout.activity_transfer);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Any exception from the query or from the view updates is caught and dropped, leaving the
        // list as it was after the last resume.
        try {
            // Reads every stored record on the main thread each time the screen comes to the
            // front.
            List<RecordEntity> entities = DatabaseManager.getInstance(mContext).getRecordDao().getAll();
            // A null result changes nothing: neither the empty label nor the adapter is touched.
            if (entities != null) {
                // For example, zero records show tvError, while three records hide it and show the
                // list instead.
                if (entities.size() <= 0) {
                    binding.tvError.setVisibility(View.VISIBLE);
                } else {
                    binding.tvError.setVisibility(View.GONE);
                }
                // The whole list is passed on every resume, an empty one included, so the list and
                // the label always describe the same query.
                adapter.addAllAndClear(entities);
            }
        }catch (Exception e){

        }
    }
}
