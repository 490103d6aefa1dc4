/*
 * Shows a preview of one file, sends it to the Android print framework and saves a print record.
 * startActivity packs the path and type extras, and initView reads them back. The type decides the
 * mode: exactly "打印PDF" renders the file in pdfView, and anything else decodes it as a bitmap into
 * ivImg. The print button uses PrintManager with PdfPrintAdapter for PDFs or PrintHelper for
 * bitmaps. In both modes it inserts a RecordEntity with type "2" or "1", the current time and the
 * path.
 */
package com.sollavio.remotecontrol.ui.mime.print;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.print.PrintAttributes;
import android.print.PrintManager;
import android.view.View;

import androidx.annotation.RequiresApi;
import androidx.print.PrintHelper;

import cni.wukongvtbtyu.jinyityfl.R;

import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.sollavio.remotecontrol.dao.DatabaseManager;
import com.sollavio.remotecontrol.databinding.ActivityPrintDetailBinding;
import com.sollavio.remotecontrol.entitys.RecordEntity;
import com.sollavio.remotecontrol.ui.adapter.PdfPrintAdapter;
import com.sollavio.remotecontrol.utils.VTBTimeUtils;

import java.io.File;

public class PrintDetailActivity extends WrapperBaseActivity<ActivityPrintDetailBinding, BasePresenter> {


    private String path;
    /**
     * Null in PDF mode, or when BitmapFactory cannot decode the file.
     */
    private Bitmap bitmap;
    private String type;


    /**
     * Static launcher; type also becomes the toolbar title.
     */
    public static void startActivity(Context context,String path,String type){
        Intent intent=new Intent(context,PrintDetailActivity.class);
        intent.putExtra("path",path);
        intent.putExtra("type",type);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_print_detail);
    }

    private void doPrintPictures(){
        PrintHelper photoPrinter = new PrintHelper(this);
        // SCALE_MODE_FIT fits the whole image on the page while keeping its aspect ratio.
        photoPrinter.setScaleMode(PrintHelper.SCALE_MODE_FIT);
        // The first argument is the job name shown in the system print queue.
        photoPrinter.printBitmap("droids.jpg - test print", bitmap);
    }


    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void onPrintPdf(String path) {
        PrintManager printManager= (PrintManager) getSystemService(Context.PRINT_SERVICE);
        PrintAttributes.Builder builder = new PrintAttributes.Builder();
        // Color mode is the only attribute preset; the system print dialog supplies the rest.
        builder.setColorMode(PrintAttributes.COLOR_MODE_COLOR);
        printManager.print("test pdf print", new PdfPrintAdapter(path), builder.build());
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId()==R.id.tv_print){
            RecordEntity record=new RecordEntity();
            // Must match the literal that PdfSelectActivity passes in.
            if (type.equals("打印PDF")){
                onPrintPdf(path);
                record.setType("2");
            }else {
                // With no decoded bitmap, the print is skipped, but a record of type "1" is still
                // saved below.
                if (bitmap!=null){
                    doPrintPictures();
                }
                record.setType("1");
            }
            //保存打印记录
            record.setCreateTime(VTBTimeUtils.currentDateParserLong());
            // Saved as soon as the job is handed off, without waiting for its outcome; a database
            // exception is ignored.
            record.setPath(path);
            try {
                DatabaseManager.getInstance(mContext).getRecordDao().insert(record);
            }catch (Exception e){

            }
        }
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {
        path=getIntent().getStringExtra("path");
        type=getIntent().getStringExtra("type");
        initToolBar(type);
        if (type.equals("打印PDF")){
            binding.pdfView.setVisibility(View.VISIBLE);
            binding.ivImg.setVisibility(View.INVISIBLE);
            File pdfFile =new File(path);
            // Renders the PDF straight from the file path.
            binding.pdfView.fromFile(pdfFile).load();
        }else {
            binding.pdfView.setVisibility(View.INVISIBLE);
            binding.ivImg.setVisibility(View.VISIBLE);
            // Decodes at full size; returns null for a missing or non-image file.
            bitmap = BitmapFactory.decodeFile(path);
            binding.ivImg.setImageBitmap(bitmap);

        }
    }



}
