/*
 * Shows the brands of one category as a list grouped by the first letter of each brand name's
 * pinyin, with a side letter bar for jumping between groups. initView reads the category from the
 * intent, loads its brands from the database, wraps each one through fillData, sorts the wrapped
 * list with SortLettersComparator and gives it to AZItemAdapter, while AZTitleDecoration draws the
 * group headers. Tapping an item opens TestingActivity with the brand, its category and the
 * unchanged "key" extra, then closes this screen.
 */
package com.sollavio.remotecontrol.ui.mime.brand;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import cni.wukongvtbtyu.jinyityfl.R;

import com.viterbi.basecore.CoreHelper;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.baseUi.baseAdapter.ItemClickListener;
import com.sollavio.remotecontrol.dao.DatabaseManager;
import com.sollavio.remotecontrol.databinding.ActivityBrandBinding;
import com.sollavio.remotecontrol.entitys.AZItemEntity;
import com.sollavio.remotecontrol.entitys.BrandEntity;
import com.sollavio.remotecontrol.ui.adapter.AZItemAdapter;
import com.sollavio.remotecontrol.ui.mime.testing.TestingActivity;
import com.sollavio.remotecontrol.utils.PinyinUtils;
import com.sollavio.remotecontrol.widget.view.azlist.AZTitleDecoration;
import com.sollavio.remotecontrol.widget.view.azlist.AZWaveSideBarView;
import com.sollavio.remotecontrol.widget.view.azlist.SortLettersComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements ItemClickListener so that the adapter, which receives this activity in initView,
 * reports item taps to baseOnClick.
 */
public class BrandActivity extends WrapperBaseActivity<ActivityBrandBinding, BasePresenter>
        implements ItemClickListener {
    private AZItemAdapter mAdapter;
    /**
     * Holds the "key" intent extra read in initView; start forwards it to TestingActivity as is.
     */
    private String key;

    /**
     * 为列表填充数据
     */
    private List<AZItemEntity<BrandEntity>> fillData(List<BrandEntity> date) {
        // Builds one wrapper per brand, in input order, so the result has the same size as the
        // input and an empty input gives an empty list; each wrapper gets a single sort letter
        // from the first character of its name's pinyin, and sorting happens later in initView.
        List<AZItemEntity<BrandEntity>> mSortList = new ArrayList<>();
        for (int i = 0; i < date.size(); i++) {
            //汉字转换成拼音
            AZItemEntity<BrandEntity> sortModel = new AZItemEntity<>();
            sortModel.setValue(date.get(i));
            String pinyin = PinyinUtils.getPingYin(date.get(i).getName());
            // Example: pinyin "sony" gives "S", while "3m" gives "3", which fails the check and
            // becomes "#". An empty pinyin string also becomes "#".
            String firstLetter = pinyin.isEmpty() ? "#" : pinyin.substring(0, 1).toUpperCase();
            // 正则表达式，判断首字母是否是英文字母
            if (firstLetter.matches("[A-Z]")) {
                sortModel.setSortLetters(firstLetter.toUpperCase());
            } else {
                sortModel.setSortLetters("#");
            }
            // Entries stay unsorted here; initView sorts the whole list before building the
            // adapter.
            mSortList.add(sortModel);
        }
        return mSortList;
    }

    /**
     * Passes the current key, the tapped brand name and its category name on to TestingActivity,
     * then calls finish so this list is closed once a brand is chosen.
     */
    private void start(String name, String category_name) {
        Bundle bundle = new Bundle();
        bundle.putString("key", key);
        bundle.putString("brand", name);
        bundle.putString("category_name", category_name);
        skipAct(TestingActivity.class, bundle);
        finish();
    }

    @Override
    public void baseOnClick(View v, int position, Object value) {
        // Only taps on the item's con_item view act; the cast assumes the adapter passes the
        // BrandEntity held by the tapped entry as value.
        switch (v.getId()) {
            case R.id.con_item:
                BrandEntity brandEntity = (BrandEntity) value;
                start(brandEntity.getName(), brandEntity.getCategory_name());
                break;
        }
    }

    @Override
    public void bindEvent() {
        // The side bar reports the letter under the finger, and the list jumps to the first entry
        // carrying it.
        binding.barList.setOnLetterChangeListener(new AZWaveSideBarView.OnLetterChangeListener() {
            @Override
            public void onLetterChanged(String letter) {
                // -1 means no entry carries that letter, or nothing loaded, so the list does not move.
                int index = mAdapter == null ? -1 : mAdapter.getSortLettersFirstPosition(letter);
                if (index != -1) {
                    // scrollToPositionWithOffset with offset 0 puts the entry at the top of the
                    // list, while plain scrollToPosition only brings it into view.
                    if (binding.recyclerList.getLayoutManager() instanceof LinearLayoutManager) {
                        ((LinearLayoutManager) binding.recyclerList.getLayoutManager()).scrollToPositionWithOffset(index, 0);
                    } else {
                        binding.recyclerList.getLayoutManager().scrollToPosition(index);
                    }
                }
            }
        });
    }

    @Override
    public void onClickCallback(View view) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_brand);
    }

    @Override
    public void initView() {
        // The "name" extra is the category name, used below as the filter for the brand query.
        key = getIntent().getStringExtra("key");
        String categoryName = getIntent().getStringExtra("name");
        initToolBar("选择品牌");
        binding.recyclerList.setLayoutManager(new LinearLayoutManager(mContext));
        // The decoration draws the letter headers above each group of entries.
        binding.recyclerList.addItemDecoration(new AZTitleDecoration(
                new AZTitleDecoration.TitleDecorationCallback(mContext)));
        // If the query, wrapping or sorting throws, mAdapter stays null and the list shows
        // nothing; the null check in the letter listener then keeps the side bar from scrolling.
        try {
            List<BrandEntity> brands = DatabaseManager.getInstance(mContext).getBrandDao().queryBrands(categoryName);
            List<AZItemEntity<BrandEntity>> mDatas = fillData(brands);
            // Sorted before the adapter is created, so the adapter and the letter lookup work on
            // this order.
            Collections.sort(mDatas, new SortLettersComparator());
            mAdapter = new AZItemAdapter(mContext, mDatas, this);
            binding.recyclerList.setAdapter(mAdapter);
        } catch (Exception e) {

        }
        CoreHelper.getInstance().attach(this);
    }
}
