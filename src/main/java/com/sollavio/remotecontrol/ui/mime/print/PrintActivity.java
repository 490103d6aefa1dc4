/*
 * Entry screen for printing. Three buttons lead to photo selection, to a popup for choosing a card
 * or document type, or to PDF selection once storage permission is granted. Below them, a list
 * shows past print records. initView creates the popup, the history adapter and the four
 * selectable items. onResume reloads the records from the database each time the screen becomes
 * visible, so records saved by PrintDetailActivity show up on return. The chosen item's key goes
 * to the next screen in a Bundle under "type".
 */
package com.sollavio.remotecontrol.ui.mime.print;

import android.Manifest;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import cni.wukongvtbtyu.jinyityfl.R;

import com.viterbi.common.entity.SelectableItem;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.baseUi.baseAdapter.ItemClickListener;
import com.viterbi.common.utils.PermissionUtils;
import com.viterbi.common.popup.SingleSelectPopup;
import com.viterbi.common.widget.view.ItemDecorationPading;
import com.sollavio.remotecontrol.dao.DatabaseManager;
import com.sollavio.remotecontrol.databinding.ActivityPrintBinding;
import com.sollavio.remotecontrol.entitys.RecordEntity;
import com.sollavio.remotecontrol.ui.adapter.RecordAdapter;
import com.sollavio.remotecontrol.ui.mime.print.bitmap.BitmapSeActivity;
import com.sollavio.remotecontrol.ui.mime.print.card.BankCardActivity;
import com.sollavio.remotecontrol.ui.mime.print.card.IdCardActivity;
import com.sollavio.remotecontrol.utils.VTBStringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 打印
 */
public class PrintActivity extends WrapperBaseActivity<ActivityPrintBinding, BasePresenter> {

    /**
     * One popup instance, reused on every card-button tap.
     */
    private SingleSelectPopup pop;
    private List<SelectableItem> list;
    /**
     * These keys travel as the "type" extra: bank and license open BankCardActivity, id and car
     * open IdCardActivity.
     */
    private final String idCardKey="id";
    private final String bankCardKey="bank";
    private final String licenseKey="license";
    private final String carKey="car";
    private RecordAdapter adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_print);
    }
    /**
     * Insertion order here is the order the popup shows.
     */
    private void initDate(){
        list=new ArrayList<>();
        list.add(new SelectableItem(idCardKey,"身份证"));
        list.add(new SelectableItem(bankCardKey,"银行卡"));
        list.add(new SelectableItem(licenseKey,"营业执照"));
        list.add(new SelectableItem(carKey,"驾驶证"));
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()){
            case R.id.print_photo:
                skipAct(BitmapSeActivity.class);
                break;
            case R.id.print_card:
                // The listener receives the tapped SelectableItem as o, so the cast below relies
                // on list holding only SelectableItem.
                pop.show(view, list, null, new ItemClickListener() {
                    @Override
                    public void baseOnClick(View view, int pos, Object o) {
                        SelectableItem item=(SelectableItem) o;
                        Bundle bundle = new Bundle();
                        bundle.putString("type", item.getKey());
                        // Any other key, i.e. id or car, falls through to IdCardActivity.
                        if (item.getKey().equals(bankCardKey)||item.getKey().equals(licenseKey)){
                            skipAct(BankCardActivity.class,bundle);
                        }else {
                            skipAct(IdCardActivity.class,bundle);
                        }
                    }
                });
                break;
            case R.id.print_word:
                // Both storage permissions must be granted; if either is refused, nothing opens.
                PermissionUtils.requestPermissionWithDialog(this,true,true,"", "当前功能需要使用存储权限,点击确定获取",true, VTBStringUtils.getPersmissionsPrompt(mContext), new PermissionUtils.PermissionCallback() {
                    @Override
                    public void onResult(boolean isAllGranted) {
                        if (isAllGranted)
                            skipAct(PdfSelectActivity.class);
                    }
                }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);

                break;

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
       //加载打印记录
        try {
          // Queried on the main thread on every resume; any exception is swallowed, leaving the
          // list and the empty-state view as they were.
          List<RecordEntity> records=  DatabaseManager.getInstance(mContext).getRecordDao().getAll();
          if (records!=null){
              // An empty result shows the tvError placeholder; a null result leaves both the list
              // and the placeholder untouched.
              if (records.size()<=0){
                  binding.tvError.setVisibility(View.VISIBLE);
              }else {
                  binding.tvError.setVisibility(View.GONE);
              }
              adapter.addAllAndClear(records);
          }
        }catch (Exception e){

        }

    }

    @Override
    public void bindEvent() {
        // One listener on the binding routes every button click in the layout to onClickCallback.
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {
        initToolBar("打印");
        getToolBar().setBackground(null);
        pop=new SingleSelectPopup(mContext);
        // Starts empty and is filled by the record load in onResume.
        adapter=new RecordAdapter(mContext,null,R.layout.item_record);
        binding.ryHistory.setLayoutManager(new LinearLayoutManager(mContext));
        binding.ryHistory.addItemDecoration(new ItemDecorationPading(16));
        binding.ryHistory.setAdapter(adapter);
        initDate();
    }

}
