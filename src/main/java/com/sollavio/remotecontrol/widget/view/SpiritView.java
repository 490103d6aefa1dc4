/*
 * Draws a bubble level: a dial image built once in the constructor, and a bubble image placed at
 * offsetX, offsetY on every onDraw. The dial is a square bitmap as wide as the screen, holding a
 * shaded disc, a black rim, black cross-hairs through the centre and a short red cross at the
 * centre. offsetX and offsetY are public and set from outside; changing them draws nothing until
 * the view is next redrawn. Only the two-argument constructor exists, so the view is built from
 * layout attributes.
 */
package com.sollavio.remotecontrol.widget.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import cni.wukongvtbtyu.jinyityfl.R;

/**
 * 水平仪自定义View
 */

public class SpiritView extends View {


    /**
     * Together with offsetY, this is the top-left corner of the bubble bitmap in view pixels, not
     * its centre.
     */
    public int offsetX;
    public int offsetY;
    public Bitmap dialBitmap;
    public Bitmap bubbleBitmap;


    public SpiritView(Context context, AttributeSet attrs) {
        super(context, attrs);
        //获取手机尺寸
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);

        //表盘，白色圆盘+黑色边框+黑白线
        dialBitmap = Bitmap.createBitmap(displayMetrics.widthPixels, displayMetrics.widthPixels, Bitmap.Config.ARGB_8888);
        Canvas dialCanvas = new Canvas(dialBitmap);//在位图上绘制画布
        Paint paint = new Paint(); //画笔
        //圆盘
        paint.setAntiAlias(true); //抗锯齿
        paint.setStyle(Paint.Style.FILL); //设置边框的类型。填充(期内的部分)
        // The gradient runs from dark at the bottom-left corner to white at 80% across and 20%
        // down, and mirrors beyond that.
        paint.setShader(new LinearGradient(0, displayMetrics.widthPixels, displayMetrics.widthPixels * 0.80f, displayMetrics.widthPixels * 0.20f, getResources().getColor(R.color.colorBlack333), Color.WHITE, Shader.TileMode.MIRROR));//画笔着色器
        dialCanvas.drawCircle(displayMetrics.widthPixels / 2, displayMetrics.widthPixels / 2, displayMetrics.widthPixels / 2, paint); //画圆
        //黑色边框+黑白线
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);//画出外边环
        paint.setStrokeWidth(5);
        paint.setColor(Color.BLACK);
        // The rim is stroked on the same circle as the fill, so half the 5-pixel stroke falls
        // inside the disc and the part past the bitmap edge is clipped.
        dialCanvas.drawCircle(displayMetrics.widthPixels / 2, displayMetrics.widthPixels / 2, displayMetrics.widthPixels / 2, paint);
        dialCanvas.drawLine(0, displayMetrics.widthPixels / 2, displayMetrics.widthPixels, displayMetrics.widthPixels / 2, paint);
        dialCanvas.drawLine(displayMetrics.widthPixels / 2, 0, displayMetrics.widthPixels / 2, displayMetrics.widthPixels, paint);
        //红色十字标志
        paint.setStrokeWidth(10);//设置画笔宽度
        paint.setColor(Color.RED);
        // The red cross is 60 pixels across each way, fixed in pixels rather than scaled with
        // screen width.
        dialCanvas.drawLine(displayMetrics.widthPixels / 2 - 30, displayMetrics.widthPixels / 2,
                displayMetrics.widthPixels / 2 + 30, displayMetrics.widthPixels / 2, paint);
        dialCanvas.drawLine(displayMetrics.widthPixels / 2, displayMetrics.widthPixels / 2 - 30,
                displayMetrics.widthPixels / 2, displayMetrics.widthPixels / 2 + 30, paint);

        //气泡
        bubbleBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bubble);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        //将表盘绘制出来
        canvas.drawBitmap(dialBitmap, 0, 0, null);
        //将气泡绘制出来
        canvas.drawBitmap(bubbleBitmap, offsetX, offsetY, null);
    }
}
