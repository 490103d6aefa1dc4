/*
 * Draws a millimetre ruler on a SurfaceView and lets the user drag a vertical line along it,
 * showing the line's position as a large whole number and a small remainder digit in rings at the
 * screen centre. init converts all sizes to pixels and registers the view as its own surface
 * callback. surfaceCreated paints the first frame on a new thread, and each later frame comes from
 * the touch handlers or the setters, which all call drawRuler. drawRuler repaints everything and
 * also records maxLinePosition, which onTouchMove needs to clamp the line. Sizes come from the
 * display, not from the view's own bounds.
 */
package com.sollavio.remotecontrol.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;

/**
 * 尺子View
 */

public class RulerView extends SurfaceView implements SurfaceHolder.Callback {

    public int screenWidth;//屏幕宽度
    public int screenHeight;//屏幕长度
    public float margin;//左右边距
    public float outerRadius;//大的圆形
    public float innerRadius;//小的圆形
    public float tickHeight;// 刻度高度
    public float dotRadius;
    public float lineWidth;
    public float textSize;//文本高度
    public float largeTextSize;//大手滑动指示器
    public float smallTextSize;//小手滑动指示器

    public float tickSpacing;//刻度与刻度的间距
    public float tickLengthRatio;//刻度比例

    private SurfaceHolder surfaceHolder;
    //画笔
    Paint tickPaint, linePaint, textPaint;

    /**
     * linePosition is the drag line's x in pixels; maxLinePosition is refreshed by every drawRuler
     * call.
     */
    float linePosition, lastTouchX, maxLinePosition;

    int kedu;

    float touchDistance;

    boolean touching = false;


    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The first frame is drawn on a separate thread; later frames are drawn on whichever
        // thread calls the touch handlers or setters.
        new Thread() {
            @Override
            public void run() {
                drawRuler();
            }
        }.start();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {

    }




    /**
     * Each constructor ends in init, so sizes, paints and the surface callback are set however the
     * view is created.
     */
    public RulerView(Context context) {
        super(context);
        init(context);
    }

    public RulerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RulerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * 方法初始化
     */

    private void init(Context context) {

        // Display metrics give the density for the dp and mm conversions below and the full screen
        // size used as the drawing width and height.
        DisplayMetrics dm = new  DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(dm);
        outerRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 46, dm);//外圆半径
        innerRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, dm);//内圆半径
        dotRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, dm);//实心圆半径
        lineWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, dm);//线宽
        largeTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, dm);//滑动显示文字大小
        smallTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, dm);//滑动显示文字大小
        tickSpacing = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, 1, dm);//刻度间距为1毫米
        tickHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, dm);//刻度高度
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, dm);//刻度上文字大小
        margin = textSize / 2;//起始位置
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        surfaceHolder = getHolder();
        // Registering here is what makes surfaceCreated trigger the first drawRuler.
        surfaceHolder.addCallback(this);
        tickPaint = new Paint();
        tickPaint.setColor(0xFF1EB8F8);
        linePaint = new Paint();
        linePaint.setColor(0xFF1EB8F8);
        // This stroke width is in raw pixels, unlike lineWidth, so the drag line's thickness does
        // not scale with density.
        linePaint.setStrokeWidth(4);
        textPaint = new Paint();
        textPaint.setTextSize(textSize);
        textPaint.setAntiAlias(true);
        textPaint.setColor(0xFF1EB8F8);

        // The line starts on the zero tick, matching kedu 0.
        linePosition = margin;
        kedu = 0;
    }
    /**
     * 滑动刻度条事件
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Cancel is treated like a release, so an interrupted drag still ends and redraws.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                onTouchDown(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                onTouchUp(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                onTouchMove(event.getX(), event.getY());
                break;
        }
        // Every event is consumed, even when the touch missed the line, so the view keeps
        // receiving the rest of the gesture.
        return true;
    }

    /**
     * 具体实现刻度条代码
     */
    private void drawRuler() {
        Canvas canvas = null;
        try {
            canvas = surfaceHolder.lockCanvas();
            canvas.drawColor(Color.WHITE);//背景颜色
            int i = 0;
            float currentX = margin;
            // Ticks stop a margin short of the right screen edge, mirroring the left margin.
            while (screenWidth - margin - currentX > 0) {
                tickLengthRatio = 0.5f;//默认刻度比例
                // With 1 mm spacing, every tenth tick is a full-height centimetre mark labelled
                // i/10, every other fifth tick is three-quarter height, and the rest are half
                // height; for example i=10 draws label 1, i=15 a 0.75 tick and i=7 a 0.5 tick.
                if (i % 5 == 0) {
                    if ((i & 1) == 0) {
                        tickLengthRatio = 1.0f;//偶数
                        //写数字
                        String text = String.valueOf(i/10);
                        Rect rect= new Rect();
                        float textWidth = textPaint.measureText(text);
                        textPaint.getTextBounds(text, 0, text.length(), rect);
                        // The label is centred on its tick horizontally and placed below the
                        // tallest tick, so labels do not overlap the marks.
                        canvas.drawText(text, currentX - textWidth / 2, tickHeight + textSize / 2 + rect.height(), textPaint);//写文字

                    } else {
                        tickLengthRatio = 0.75f;//奇数
                    }
                }
                RectF rect = new RectF();
                // Each tick is a 2-pixel-wide bar centred on currentX, hanging down from the top
                // edge.
                rect.left = currentX - 1;
                rect.top = 0;
                rect.right = currentX + 1;
                rect.bottom = 0 + tickHeight * tickLengthRatio;
                canvas.drawRect(rect, tickPaint);
                currentX += tickSpacing;
                i++;
            }
            // The loop overshoots by one spacing, so subtracting it gives the x of the last drawn
            // tick, the furthest the line may be dragged.
            maxLinePosition = currentX - tickSpacing;
            // The indicator is drawn after the ticks so the line and rings sit on top of them.
            drawIndicator(canvas);
        } catch (Exception e) {

        } finally {
            // Only a canvas that was actually locked is posted; posting shows the frame and
            // releases the surface for the next lock.
            if (canvas != null) {
                surfaceHolder.unlockCanvasAndPost(canvas);
            }
        }
    }

    /**
     * 松开刻度条实线
     */
    private void onTouchUp(float x, float y) {
        touching = false;
        // -1 marks that no drag is active; onTouchDown sets a real value before the next move uses
        // it.
        lastTouchX = -1;
        drawRuler();
    }

    /**
     * 画环形
     */
    private void drawIndicator(Canvas canvas) {

        // kedu counts millimetres, so 37 shows 3 in the centre circle and 7 in the small dot.
        String text = String.valueOf(kedu/10);//显示大手数字
        String smallText = String.valueOf(kedu % 10);//显示小手数字

        Paint paint = new Paint();//显示大的数字色彩
        paint.setAntiAlias(true);
        paint.setColor(0xFF1EB8F8);
        paint.setTextSize(largeTextSize);
        float textWidth = paint.measureText(text);
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);

        Paint smallPaint = new Paint();//显示小的数字色彩
        smallPaint.setAntiAlias(true);
        smallPaint.setColor(0xFF666666);
        smallPaint.setTextSize(smallTextSize);
        float smallTextWidth = smallPaint.measureText(smallText);
        Rect smallBounds = new Rect();
        smallPaint.getTextBounds(smallText, 0, smallText.length(), smallBounds);


        // The line spans the whole screen height and is drawn before the circles, so the white
        // fills hide it where it passes under them.
        canvas.drawLine(linePosition, 0, linePosition, screenHeight, linePaint);
        Paint solidPaint = new Paint();
        solidPaint.setColor(Color.WHITE);
        solidPaint.setAntiAlias(true);
        solidPaint.setStyle(Paint.Style.FILL);
        Paint strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setColor(0xFF999999);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(lineWidth);
        int x = screenWidth/2;
        int y = screenHeight / 2;
        // The dot's centre sits on the outer circle's right edge, so it overlaps the ring.
        float dotX = x + outerRadius;
        // Fills come first and strokes after, so each outline stays visible over the white discs.
        canvas.drawCircle(x, y, outerRadius, solidPaint);
        canvas.drawCircle(x, y, innerRadius, solidPaint);
        canvas.drawCircle(x, y, outerRadius, strokePaint);
        strokePaint.setColor(0xFF666666);
        canvas.drawCircle(x, y, innerRadius, strokePaint);
        strokePaint.setColor(0xFF999999);
        canvas.drawCircle(dotX, y, dotRadius, solidPaint);
        canvas.drawCircle(dotX, y, dotRadius, strokePaint);

        // Adding half the text bounds height to the baseline roughly centres each digit vertically
        // in its circle.
        canvas.drawText(text, x - textWidth / 2, y + bounds.height() / 2, paint);
        canvas.drawText(smallText, dotX - smallTextWidth / 2, y + smallBounds.height() / 2, smallPaint);
    }

    /**
     * 滑动刻度条实线
     */
    private void onTouchMove(float x, float y) {
        if (touching) {
            // The line moves by the finger's travel since the last event rather than jumping to
            // the finger, keeping the offset from where it was grabbed.
            linePosition += x - lastTouchX;
            // Clamps to the zero tick on the left and the last drawn tick on the right.
            if (linePosition < margin) {
                linePosition = margin;
            } else if (linePosition > maxLinePosition) {
                linePosition = maxLinePosition;
            }
            kedu = Math.round((linePosition - margin) / tickSpacing);
            lastTouchX = x;
            drawRuler();
        }
    }

    /**
     * 滑动刻度条实线
     */
    private void onTouchDown(float x, float y) {
        // A drag starts only within 2*margin (one label text size) of the line on either side;
        // farther touches leave touching false, so moves are ignored.
        touchDistance = Math.abs(x - linePosition);
        if (touchDistance <= margin * 2) {
            lastTouchX = x;
            touching = true;
        }
    }

    /**
     * 获得实线位置
     */
    public float getLineX() {
        return linePosition;
    }

    /**
     * 重画实线
     */
    public void setLineX(float value) {
        // Only the line moves; kedu keeps its old value until a drag recomputes it.
        linePosition = value;
        drawRuler();
    }

    /**
     * 获取刻度
     */
    public int getKedu() {
        return kedu;
    }

    /**
     * 设置刻度
     */
    public void setKedu(int value) {
        // Only the readout changes; the line stays where it is.
        kedu = value;
        drawRuler();
    }
}
