/*
 * Lists PDF files found in shared external storage and opens the print detail screen for the one
 * the user taps. initView sets up the RecyclerView and calls initData. initData runs
 * getDocumentData on an RxJava io thread, then hands the collected list to the adapter on the main
 * thread, showing a loading dialog meanwhile. The list field is shared between the background
 * query and the main-thread callback. An item tap launches PrintDetailActivity with the file path
 * and the literal type "打印PDF", which that screen uses to pick PDF mode.
 */
package com.sollavio.remotecontrol.ui.mime.print;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import cni.wukongvtbtyu.jinyityfl.R;

import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.widget.view.ItemDecorationPading;
import com.sollavio.remotecontrol.databinding.ActivityPdfSelectBinding;
import com.sollavio.remotecontrol.entitys.PdfEntity;
import com.sollavio.remotecontrol.ui.adapter.PdfFileAdapter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 选择PDF文件
 */
public class PdfSelectActivity extends WrapperBaseActivity<ActivityPdfSelectBinding, BasePresenter> {

    /**
     * Created in initView with no data and filled from list once the background scan finishes.
     */
    private PdfFileAdapter adapter;
    /**
     * Replaced with a fresh list by each getDocumentData call on the io thread, then read by
     * onNext on the main thread.
     */
    private List<PdfEntity> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_pdf_select);
    }

    /**
     * Builds the entity from the file's name and full path only, without touching the disk, e.g.
     * /sdcard/a/report.pdf gives name report.pdf and that path.
     */
    public static PdfEntity getFileInfoFromFile(File file) {
        PdfEntity entity = new PdfEntity(file.getName(), file.getPath());
        int lastDot = file.getName().lastIndexOf(".");
        if (lastDot > 0) {
            file.getName().substring(lastDot + 1);
        }
        return entity;
    }

    @Override
    public void onClickCallback(View view) {
    }

    private void initData() {
        // Hidden again in both onError and onComplete, so the dialog is dismissed whether or not
        // the query throws.
        showLoadingDialog();
       // just(1) is only a trigger: its value is ignored, and subscribeOn moves the doOnNext side
       // effect onto the io scheduler.
       Observable.just(1)
               .doOnNext(new Consumer<Integer>() {
                   @Override
                   public void accept(Integer integer) throws Exception {
                       // Blocking ContentResolver query, kept off the main thread by subscribeOn
                       // below.
                       getDocumentData();
                   }
               })
               .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>(){

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull Integer integer) {
                        if (list!=null){
                            // Replaces the adapter contents with the scan result on the main
                            // thread.
                            adapter.addAllAndClear(list);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // An exception from the query ends up here; the adapter keeps its previous
                        // contents and no message is shown.
                        hideLoadingDialog();

                    }

                    @Override
                    public void onComplete() {
                        hideLoadingDialog();
                    }
                });
    }

    @Override
    public void bindEvent() {
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickListener<PdfEntity>() {
            @Override
            public void onItemClick(View view, int pos, PdfEntity pdfEntity) {
                // The type string must equal the literal PrintDetailActivity compares against, or
                // that screen decodes the path as an image.
                PrintDetailActivity.startActivity(mContext,pdfEntity.getPath(),"打印PDF");

            }
        });
    }

    public void getDocumentData() {
        // A new list per call, so repeated scans don't pile up duplicate entries.
        list = new ArrayList<>();
        String path = "";
        // Columns we want to return in the query
        String[] projection = new String[] {
                MediaStore.Files.FileColumns._ID,
                MediaStore.Files.FileColumns.MIME_TYPE,
                MediaStore.Files.FileColumns.SIZE,
                MediaStore.Files.FileColumns.DATE_MODIFIED,
                MediaStore.Files.FileColumns.DATA
        };

        // The "external" volume covers every shared-storage file, not only media types.
        Uri contentUri = MediaStore.Files.getContentUri("external");

        // Matches on the path ending in .pdf rather than on MIME type; with no sort order, rows
        // come in provider order, and SQLite LIKE ignores ASCII case, so .PDF matches too.
        Cursor cur = getContentResolver().query(contentUri, projection, "(_data LIKE '%.pdf')", null,
                null);
        int pathCol = 0;
        if (cur != null) {
            // Throws if DATA is missing from the projection; looked up once, before the row loop.
            pathCol = cur.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA);
        }
        if (cur != null) {
            while (cur.moveToNext()) {
                // DATA holds the absolute file path, e.g. /storage/emulated/0/Download/a.pdf.
                path = cur.getString(pathCol);
                list.add(getFileInfoFromFile(new File(path)));
            }
        }
        if (cur != null) {
            cur.close();
        }
    }




    @Override
    public void initView() {
        initToolBar("选择文件");
        getToolBar().setBackground(null);
        // Passing null starts the adapter empty; initData fills it later.
        adapter=new PdfFileAdapter(mContext,null, R.layout.item_flie);
        binding.ryFlies.setLayoutManager(new LinearLayoutManager(mContext));
        binding.ryFlies.setAdapter(adapter);
        binding.ryFlies.addItemDecoration(new ItemDecorationPading(16));
        // The storage scan starts here, once per creation of the screen.
        initData();
    }



}
