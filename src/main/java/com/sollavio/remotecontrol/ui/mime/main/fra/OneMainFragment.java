/*
 * Home tab that lists saved remotes from the local database in a two-column grid and is the entry
 * point for adding a new one. Opening a saved remote and adding one both ask for storage
 * permission first; once it is granted, save() copies the bundled bin assets into the app
 * directory in the background and the flow moves on to a control or brand screen. onResume reloads
 * the record list every time the tab comes back. initView must run before bindEvent and onResume,
 * because they use the adapter, list and dao it creates.
 */
package com.sollavio.remotecontrol.ui.mime.main.fra;

import android.Manifest;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cni.wukongvtbtyu.jinyityfl.R;

import com.viterbi.basecore.CoreManager;
import com.viterbi.basecore.PageConstants;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.baseUi.baseAdapter.ItemClickListener;
import com.viterbi.common.utils.PathUtils;
import com.viterbi.common.utils.PermissionUtils;
import com.viterbi.common.utils.ToastUtil;
import com.viterbi.common.widget.view.ItemDecorationPading;
import com.sollavio.remotecontrol.dao.BrandRecordDao;
import com.sollavio.remotecontrol.dao.DatabaseManager;
import com.sollavio.remotecontrol.databinding.FraMainOneBinding;
import com.sollavio.remotecontrol.entitys.AnElectricApplianceEntity;
import com.sollavio.remotecontrol.entitys.BrandRecordEntity;
import com.sollavio.remotecontrol.popup.ElectricPopup;
import com.sollavio.remotecontrol.ui.adapter.BrandRecordAdapter;
import com.sollavio.remotecontrol.ui.mime.brand.BrandActivity;
import com.sollavio.remotecontrol.ui.mime.control.AirActivity;
import com.sollavio.remotecontrol.ui.mime.control.ControlActivity;
import com.sollavio.remotecontrol.ui.mime.control.FanActivity;
import com.sollavio.remotecontrol.ui.mime.control.TvActivity;
import com.sollavio.remotecontrol.ui.mime.main.MainActivity;
import com.sollavio.remotecontrol.utils.FileUtils;
import com.sollavio.remotecontrol.utils.VTBStringUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class OneMainFragment extends BaseFragment<FraMainOneBinding, BasePresenter> {

    /**
     * Built in initView; shows the appliance choices when the add button is tapped.
     */
    private ElectricPopup pop;
    /**
     * Backing list passed to the adapter; cleared and refilled from the dao on every resume.
     */
    private List<BrandRecordEntity> listAda;
    private BrandRecordAdapter adapter;
    private BrandRecordDao dao;

    public static OneMainFragment newInstance() {
        return new OneMainFragment();
    }

    @Override
    public void bindEvent() {
        // Relies on adapter having been created in initView.
        binding.ivAdd.setOnClickListener(this);
        binding.ivMy.setOnClickListener(this);
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickListener<BrandRecordEntity>() {
            @Override
            public void onItemClick(View view, int position, BrandRecordEntity entity) {

                // Runs on each tap of a record; if storage permission is refused, only a toast is
                // shown and no screen opens.
                PermissionUtils.requestPermissionWithDialog(mContext, true, true, "",
                        "当前功能需要使用存储权限,点击确定获取",
                        true, VTBStringUtils.getPersmissionsPrompt(mContext), new PermissionUtils.PermissionCallback() {
                            @Override
                            public void onResult(boolean isok) {
                                if (isok) {
                                    save();
                                    Bundle bundle = new Bundle();
                                    // The control screen receives the record's remote index id,
                                    // display name and appliance key.
                                    bundle.putInt("id", entity.getRemote_index_id());
                                    bundle.putString("name", entity.getName());
                                    bundle.putString("key", entity.getKey());
                                    // The key chooses the control screen: 1 fan, 2 and 3 TV, 4 air
                                    // conditioner, 5 to 9 the generic ControlActivity. Example: a
                                    // record with key 4 opens AirActivity carrying its own id. Any
                                    // other key opens nothing.
                                    switch (entity.getKey()) {
                                        case "1":
                                            skipAct(FanActivity.class, bundle);
                                            break;
                                        case "2":
                                            skipAct(TvActivity.class, bundle);
                                            break;
                                        case "3":
                                            skipAct(TvActivity.class, bundle);
                                            break;
                                        case "4":
                                            skipAct(AirActivity.class, bundle);
                                            break;
                                        case "5":
                                            skipAct(ControlActivity.class, bundle);
                                            break;
                                        case "6":
                                            skipAct(ControlActivity.class, bundle);
                                            break;
                                        case "7":
                                            skipAct(ControlActivity.class, bundle);
                                            break;
                                        case "8":
                                            skipAct(ControlActivity.class, bundle);
                                            break;
                                        case "9":
                                            skipAct(ControlActivity.class, bundle);
                                            break;
                                    }
                                } else {
                                    ToastUtil.show("请先打开存储权限");
                                }
                            }

                        }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);

            }
        });
    }

    @Override
    public void initView() {
        dao = DatabaseManager.getInstance(mContext).getBrandRecordDao();
        pop = new ElectricPopup(mContext);
        // Two vertical columns with 10 units of item spacing.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2, RecyclerView.VERTICAL, false);
        binding.recycler.setHasFixedSize(true);
        binding.recycler.setLayoutManager(gridLayoutManager);
        binding.recycler.addItemDecoration(new ItemDecorationPading(10));
        listAda = new ArrayList<>();
        adapter = new BrandRecordAdapter(mContext, listAda, R.layout.item_brand_record);
        binding.recycler.setAdapter(adapter);
        // Copies ahead of time only when both permissions are already granted, so no prompt
        // appears when the tab first loads.
        if (PermissionUtils.hasPermissions(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE))
            save();


    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.iv_my:
                ((MainActivity) getActivity()).skipMy();
                break;
            case R.id.iv_add:
                // The fragment variant of the request is used here, whereas record taps use the
                // context variant.
                PermissionUtils.requestFragmentPermissionWithDialog(this, true, true, "",
                        "当前功能需要使用存储权限,点击确定获取",
                        true, VTBStringUtils.getPersmissionsPrompt(mContext), new PermissionUtils.PermissionCallback() {
                            @Override
                            public void onResult(boolean isok) {
                                if (isok) {
                                    save();
                                    // A chosen appliance passes only its key and name to
                                    // BrandActivity; a remote id exists only after a brand record
                                    // has been saved.
                                    pop.showElectric(view, new ItemClickListener() {
                                        @Override
                                        public void baseOnClick(View view, int position, Object data) {
                                            AnElectricApplianceEntity entity = (AnElectricApplianceEntity) data;
                                            Bundle bundle = new Bundle();
                                            bundle.putString("key", entity.getKey());
                                            bundle.putString("name", entity.getName());
                                            skipAct(BrandActivity.class, bundle);
                                        }
                                    });
                                } else {
                                    ToastUtil.show("请打开存储权限");
                                }
                            }
                        }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);

                break;
        }

    }

    // Copies the bundled "bin" assets into the app directory once, off the main thread
    private void save() {
        // just(1) emits once; subscribeOn moves the doOnNext copy onto the io scheduler. The check
        // looks only at whether the directory exists, and the directory is made before copying, so
        // every later call skips the copy once it exists. Errors go to the empty onError and are
        // dropped.
        Observable.just(1).doOnNext(new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) throws Exception {
                String path = PathUtils.getDirPath(mContext, "bin");
                File file = new File(path);
                if (!file.exists()) {
                    file.mkdir();
                    FileUtils.doCopy(mContext, "bin", path);
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull Integer integer) {

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    @Override
    public void onResume() {
        super.onResume();
        // Clearing first avoids duplicate rows when the tab resumes; if the dao throws, the list
        // stays empty and the warning image is shown.
        listAda.clear();
        try {
            listAda.addAll(dao.getBrandRecords());
        } catch (Exception e) {

        }
        // The adapter is handed the refilled list after each reload.
        adapter.addAllAndClear(listAda);
        // Example: three saved records set the label count to 3 and hide ivWarn; zero records show
        // it.
        binding.tvSize.setText("全部遥控(" + listAda.size() + ")");
        if (listAda.size() == 0) {
            binding.ivWarn.setVisibility(View.VISIBLE);
        } else {
            binding.ivWarn.setVisibility(View.GONE);

        }

        // Reports MAIN_PAGE to CoreManager on every resume, not only the first one.
        CoreManager.getInstance().reportPageEntered(getActivity(), PageConstants.MAIN_PAGE);
    }

    @Override
    public int onSetLayoutId() {

        return R.layout.fra_main_one;
    }
}
