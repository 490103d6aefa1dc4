/*
 * A view that shows one bitmap through a transform matrix and lets the user move it with one
 * finger and scale and rotate it with two. setBitmap must run after the view has a size: it fits
 * the bitmap, centered, into the bounds and records its on-screen bounds in imageRect.
 * onTouchEvent keeps its own finger count and updates the matrix and imageRect together, using
 * imageRect's center as the pivot for scaling and rotation. draw paints the bitmap through the
 * matrix.
 */
package com.sollavio.remotecontrol.widget.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.LogUtils;
import com.sollavio.remotecontrol.utils.RectUtil;

public class ImgPingJieItemView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final Matrix matrix = new Matrix();

    private final Matrix originMatrix = new Matrix();

    private Bitmap bitmap;

    /**
     * Bounds of the image in view coordinates. It stays null until setBitmap, which also sets
     * bitmap, so the bitmap check in onTouchEvent covers it too.
     */
    private RectF imageRect;

    // 上一次两个触点的距离
    private double startDistance = 0;

    // 记录手指在拖动时 最后一个点的坐标
    private double lastX = 0;
    private double lastY = 0;


    /**
     * Position at the previous move of a one-finger drag. (0, 0) means there is no previous
     * position, so the first move after a reset moves by zero.
     */
    private double lastTouchX = 0;
    private double lastTouchY = 0;
    private double rawX = 0;
    private double rawY = 0;


    // 上一次两个触点之间手势的角度
    private double startAngle;
    // 当前两个触点构成的手势的角度
    private double currentAngle;

    /**
     * Counted here from down and up events rather than read from the event: 1 drags, 2 scales and
     * rotates, and any other value ignores moves.
     */
    private int pointerCount = 0;


    // 两点间距的计算
    private double distance = 0;

    public ImgPingJieItemView(Context context) {
        this(context, null);
    }

    public ImgPingJieItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImgPingJieItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public ImgPingJieItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }


    private void initView() {
    }

    /**
     * 计算两点间的间距
     *
     * @param event
     *
     * @return 两点间的间距
     */
    private double distanceBetween(MotionEvent event) {
        // Only an exact pair of pointers gives a distance; any other count gives 0.
        if (event.getPointerCount() == 2) {
            float x = event.getX(0) - event.getX(1);
            float y = event.getY(0) - event.getY(1);
            return Math.sqrt(x * x + y * y);
        }
        return 0;
    }

    /**
     * 计算两点与水平 X 轴的角度
     *
     * @param event
     *
     * @return 两点与水平 X 轴的角度
     */
    private double angleBetween(MotionEvent event) {
        if (event.getPointerCount() == 2) {
            float x = event.getX(0) - event.getX(1);
            float y = event.getY(0) - event.getY(1);
            // atan2 gives the direction from the second pointer to the first, in degrees between
            // -180 and 180.
            double angle = Math.atan2(y, x);
            return angle * 180 / Math.PI;
        }
        return 0;
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (this.bitmap != null) {
            // Painted after super.draw, so the bitmap lies over the background.
            canvas.drawBitmap(this.bitmap, this.matrix, this.paint);
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without a bitmap the plain View handling applies; with one, every event is consumed.
        if (this.bitmap == null) {
            return super.onTouchEvent(event);
        }

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                LogUtils.d("ACTION_DOWN");
                pointerCount = 1;
                break;
            case MotionEvent.ACTION_MOVE:
                if (pointerCount == 1) {
                    LogUtils.d("ACTION_MOVE 1");
                    if (lastTouchX == 0 && lastTouchY == 0) {
                        lastTouchX = event.getX();
                        lastTouchY = event.getY();
                    }
                    // Only the change since the last move is added to the matrix, so the drag
                    // builds up step by step.
                    final float deltaX = (float) (event.getX() - lastTouchX);
                    final float deltaY = (float) (event.getY() - lastTouchY);

                    lastX = event.getX();
                    lastY = event.getY();
                    rawX = event.getRawX();
                    rawY = event.getRawY();

                    matrix.postTranslate(deltaX, deltaY);
                    imageRect.offset(deltaX, deltaY);

                    lastTouchX = event.getX();
                    lastTouchY = event.getY();
                    invalidate();
                } else if (pointerCount == 2) {
                    LogUtils.d("ACTION_MOVE 2");
                    lastTouchX = event.getX();
                    lastTouchY = event.getY();
                    // Zero is the reset mark, left by a third finger: the first move after it
                    // starts from the current distance and angle, so the image does not jump.
                    if (startDistance == 0) {
                        startDistance = distanceBetween(event);
                        startAngle = angleBetween(event);
                    }
                    distance = distanceBetween(event);
                    // The factor reduces to distance / startDistance: fingers moving from 200 to
                    // 220 pixels apart give 1.1.
                    float factor = (float) ((distance - startDistance) / startDistance + 1.0f);

                    // Factors between 0.1 and 5 apply as they are and smaller ones are raised to
                    // 0.1. Exactly 0.1, or 5 and above, leaves the scale unchanged for this move.
                    if (factor > 0.1f && factor < 5.0f) {
                        matrix.postScale(factor, factor, this.imageRect.centerX(), this.imageRect.centerY());
                        RectUtil.scaleRect(imageRect, factor);

                    } else if (factor < 0.1f) {
                        matrix.postScale(0.1f, 0.1f, this.imageRect.centerX(), this.imageRect.centerY());
                        RectUtil.scaleRect(imageRect, 0.1f);
                    }
                    // Storing the current distance and angle means each move applies only its
                    // change since the previous move.
                    startDistance = distance;
                    currentAngle = angleBetween(event);
                    // When the angle crosses ±180 the step is near ±360: going from 179 to -179
                    // gives -358, which ends where +2 would.
                    matrix.postRotate((float) (currentAngle - startAngle), imageRect.centerX(), imageRect.centerY());
                    RectUtil.rotateRect(imageRect, imageRect.centerX(), imageRect.centerY(), (float)(currentAngle - startAngle));

                    startAngle = currentAngle;
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                LogUtils.d("ACTION_POINTER_DOWN");
                //多点触控
                startDistance = distanceBetween(event);
                startAngle = angleBetween(event);
                pointerCount++;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                LogUtils.d("ACTION_UP");
                // Lifting the last finger clears the count and the drag position.
                pointerCount = 0;
                lastTouchX = 0;
                lastTouchY = 0;
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // Going back to one finger clears the drag position, so the remaining finger's
                // first move starts from itself instead of jumping.
                if (--pointerCount == 1) {
                    lastTouchX = 0;
                    lastTouchY = 0;
                }
                LogUtils.d("ACTION_POINTER_UP" + pointerCount);
                break;
            default:
                break;
        }

        return true;

    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        this.matrix.reset();


        // getWidth and getHeight are 0 before layout, so this target rectangle only has meaning
        // once the view is sized.
        RectF dst = new RectF(0, 0, getWidth(), getHeight());
        imageRect = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        // CENTER scales by the smaller of the two ratios and centers the result: a 2000 by 1000
        // bitmap in a 1000 by 1000 view is halved to 1000 by 500 and sits 250 pixels from the top.
        matrix.setRectToRect(imageRect, dst, Matrix.ScaleToFit.CENTER);

        // imageRect now holds the bitmap's on-screen bounds, in step with the matrix.
        matrix.mapRect(imageRect);

        invalidate();
    }
}
