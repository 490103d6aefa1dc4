/*
 * A touch-driven protractor: a half disc ruler marked from 0 at the left, over 90 at the top, to
 * 180 at the right, with a needle that follows the finger and a round badge that shows the current
 * angle. onDraw caches the view size, dial radius and bottom offset, and updateNeedle reads them
 * to turn a touch into a needle endpoint and an angle. Touch down and touch move both go through
 * updateNeedle, which stores the result and asks for a redraw. Lifting the finger leaves the
 * needle where it was. The pixel sizes are set from density-independent values once, in the
 * constructors.
 */
package com.sollavio.remotecontrol.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

public class CycleRulerView extends View {

    /**
     * 刻度大小
     */
    private float tickLength;

    /**
     * 角刻度字号大小
     */
    private float numberTextSize;

    /**
     * 度数字号大小
     */
    public float degreeTextSize;

    /**
     * 度数个位字号大小
     */
    public float smallTextSize;

    /**
     * 宽度
     */
    private int viewWidth;

    /**
     * 高度
     */
    private int viewHeight;

    /**
     * 拨号半径
     */
    private float dialRadius;

    /**
     * 底部偏移量
     */
    private float bottomOffset;

    /**
     * 圆环绘制大小
     */
    public float outerRadius;
    /**
     * Radius of the inner ring of the angle badge; outerRadius is the outer ring, and both are
     * drawn around the number.
     */
    public float innerRadius;

    public float handleRadius;

    /**
     * 大小圆圈的环形宽度
     */
    public float strokeWidth;

    /**
     * 拨号盘的拨动指针位置
     */
    private CoordinatePoint needlePoint;

    /**
     * 当前角度
     */
    private int angle;


    /**
     * 坐标点
     */
    class CoordinatePoint {
        private float x;
        private float y;

        /**
         * The no-argument form leaves both coordinates at 0 for callers that set them afterwards,
         * as createTextPath does.
         */
        public CoordinatePoint() {

        }

        public CoordinatePoint(float x, float y) {
            this.x = x;
            this.y = y;
        }

        public void setX(float x) {
            this.x = x;
        }

        public float getX() {
            return x;
        }

        public float getY() {
            return y;
        }

        public void setY(float y) {
            this.y = y;
        }

        @Override
        public String toString() {
            return "[x:" + x + ", y:" + y + "]";
        }
    }


    /**
     * Each constructor converts the fixed dp sizes to pixels for the current display.
     */
    public CycleRulerView(Context context) {
        super(context);
        initMetrics(context);
    }

    /**
     * 极坐标系转换二维坐标系
     *
     * @param radius
     * @param angle  角度
     * @return
     */
    private CoordinatePoint polarToPoint(float radius, double angle) {
        // Degrees become radians, and the point uses the usual math orientation: radius 100 at
        // angle 60 gives (50, 86.6). Callers negate both coordinates, so growing angles run from
        // the left over the top on screen.
        double radians = angle / 180 * Math.PI;
        float x = (float) (radius * Math.cos(radians));
        float y = (float) (radius * Math.sin(radians));
        return new CoordinatePoint(x, y);
    }

    /**
     * 更新指针位置和角度
     *
     * @param p
     */
    private void updateNeedle(CoordinatePoint p) {
        // Uses viewWidth, viewHeight, bottomOffset and dialRadius as cached by the last onDraw;
        // this center is the same dial center that onDraw translates to.
        float centerX = viewWidth / 2.0f;//中心点x
        float centerY = viewHeight - bottomOffset;//中心点y
        // A touch below the center is pulled up to the center line, so the needle never points
        // into the lower half.
        if (p.getY() > centerY) {
            p.setY(centerY);
        }

        float x = p.getX() - centerX;
        float y = p.getY() - centerY;
        double distance = Math.sqrt(x * x + y * y);
        // The offset from the center is scaled to length dialRadius, so the needle reaches the rim
        // however near or far the touch is; an offset of (-30, -40) with radius 200 becomes (-120,
        // -160).
        needlePoint = new CoordinatePoint((float) (x / distance * dialRadius), (float) (y / distance * dialRadius));

        // 更新角度信息
        angle = (int) Math.round(Math.atan(y / x) / Math.PI * 180);
        // On the right atan is negative and 180 is added, so (100, -100) gives -45 + 180 = 135.
        // Straight up, y/x is minus infinity, which gives -90 + 180 = 90.
        if (x >= 0) {
            angle += 180;
        }
        /**
         * 0-180
         */

        invalidate();
    }

    /**
     * 收手指的时候回调
     *
     * @param p 手指点的point
     */
    private void onUpTouch(CoordinatePoint p) {

    }

    /**
     * Draws the current angle as a number inside a ringed white badge, centered horizontally at
     * three fifths of the view height; a view 300 pixels high puts the badge center at y = 180.
     */
    private void drawAngleLabel(Canvas canvas) {

        String degreeStr = String.valueOf(angle);
        String smallDegreeStr = String.valueOf(angle % 10);

        Paint bigPaint = new Paint();
        bigPaint.setAntiAlias(true);
        bigPaint.setColor(0xff1eb8f8);
        bigPaint.setTextSize(degreeTextSize);
        float textWidth = bigPaint.measureText(degreeStr);
        Rect bigRect = new Rect();
        bigPaint.getTextBounds(degreeStr, 0, degreeStr.length(), bigRect);

        Paint smallPaint = new Paint();
        smallPaint.setAntiAlias(true);
        smallPaint.setColor(0xff666666);
        smallPaint.setTextSize(smallTextSize);
        smallPaint.measureText(smallDegreeStr);
        Rect smallRect = new Rect();
        smallPaint.getTextBounds(smallDegreeStr, 0, smallDegreeStr.length(), smallRect);


        //圆形区域画笔
        Paint fillPaint = new Paint();
        fillPaint.setColor(Color.WHITE);
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);

        //绘制外层环
        Paint cirleP = new Paint();
        cirleP.setAntiAlias(true);
        cirleP.setColor(0xff999999);
        cirleP.setStyle(Paint.Style.STROKE);//设置空心
        cirleP.setStrokeWidth(strokeWidth);//宽度

        // The white fills go down first so the rings are stroked over them; the outer ring is
        // light gray and the inner ring darker.
        canvas.drawCircle(viewWidth / 2, viewHeight * 3 / 5, outerRadius, fillPaint);
        canvas.drawCircle(viewWidth / 2, viewHeight * 3 / 5, innerRadius, fillPaint);
        canvas.drawCircle(viewWidth / 2, viewHeight * 3 / 5, outerRadius, cirleP);
        cirleP.setColor(0xff666666);
        canvas.drawCircle(viewWidth / 2, viewHeight * 3 / 5, innerRadius, cirleP);
        cirleP.setColor(0xff999999);

        // The text starts half its measured width left of center, and the baseline sits half the
        // glyph-bounds height below the badge center, which roughly centers the digits.
        canvas.drawText(degreeStr, viewWidth / 2 - textWidth / 2.0f, viewHeight * 3 / 5 + bigRect.height() / 2, bigPaint);
    }

    /**
     * Every size is a dp value converted with the display metrics; at density 2, for example, the
     * 15 dp tick length becomes 30 pixels.
     */
    private void initMetrics(Context context) {
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(metrics);

        tickLength = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 15, metrics);
        numberTextSize = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 11, metrics);

        outerRadius = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 46, metrics);
        innerRadius = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 40, metrics);
        handleRadius = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 20, metrics);
        strokeWidth = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 4, metrics);

        degreeTextSize = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 40, metrics);
        smallTextSize = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 20, metrics);
    }

    /**
     * 利用圆弧绘制文字时，返回特定文字Path
     *
     * @param textStr     文字
     * @param textPaint   画笔
     * @param angle       角度
     * @param circleRadus 刻度半径
     * @return
     */
    private Path createTextPath(String textStr, Paint textPaint,
                                double angle, float circleRadus) {

        // Builds a straight path as long as the label, centered on the tick direction and tilted
        // across it. tiltDegrees is the tilt from horizontal: angle 90 gives a flat path, and angle 60
        // gives width L·cos30 ≈ 0.87L and height 0.5L.
        double tiltDegrees = Math.abs(90 - angle);
        double textpathLength = textPaint.measureText(textStr);
        float textpathHeight = Math.abs((float) (textpathLength * Math.sin(tiltDegrees / 180 * Math.PI)));
        float textpathWidth = Math.abs((float) (textpathLength * Math.cos(tiltDegrees / 180 * Math.PI)));

        // The label is centered on the tick direction at the radius the caller passes, and is
        // negated below in the same way the ticks are.
        CoordinatePoint textpathCenterPoint = polarToPoint(circleRadus, angle);
        CoordinatePoint textpathRightPoint = new CoordinatePoint();
        CoordinatePoint textpathLeftPoint = new CoordinatePoint();

        // Left of the top (angle below 90) the right end is placed higher, so the label rises to
        // the right. From 90 on the right end is lower and the label falls, so each label follows
        // the curve of the dial. At 90 the height is zero and the path is flat.
        if (angle < 90) {
            textpathRightPoint.setX(-textpathCenterPoint.getX() + textpathWidth / 2);
            textpathRightPoint.setY(-textpathCenterPoint.getY() - textpathHeight / 2);
            textpathLeftPoint.setX(-textpathCenterPoint.getX() - textpathWidth / 2);
            textpathLeftPoint.setY(-textpathCenterPoint.getY() + textpathHeight / 2);
        } else {
            textpathRightPoint.setX(-textpathCenterPoint.getX() + textpathWidth / 2);
            textpathRightPoint.setY(-textpathCenterPoint.getY() + textpathHeight / 2);
            textpathLeftPoint.setX(-textpathCenterPoint.getX() - textpathWidth / 2);
            textpathLeftPoint.setY(-textpathCenterPoint.getY() - textpathHeight / 2);
        }

        // drawTextOnPath lays the characters from the left point to the right point, so labels
        // read the usual way on both halves.
        Path textpath = new Path();
        textpath.moveTo(textpathLeftPoint.getX(), textpathLeftPoint.getY());
        textpath.lineTo(textpathRightPoint.getX(), textpathRightPoint.getY());
        return textpath;
    }


    /**
     * Pressing and dragging both move the needle straight to the finger.
     */
    private void onMoveTouch(CoordinatePoint p) {
        updateNeedle(p);
    }

    private void onDownTouch(CoordinatePoint p) {
        updateNeedle(p);
    }

    @Override
    protected void onDraw(Canvas canvas) {

        // The sizes are read again on every draw and cached for updateNeedle.
        viewWidth = this.getWidth();
        viewHeight = this.getHeight();
        // Half the width, so the half disc spans the whole width of the view.
        dialRadius = viewWidth / 2.0f;//拨号半径

        Paint discPaint = new Paint();
        discPaint.setColor(Color.WHITE);
        discPaint.setAntiAlias(true);
        discPaint.setStyle(Paint.Style.FILL); // 充满

        // Centers the half disc vertically. Its height is dialRadius, so the leftover height is
        // split equally above and below it; a view 400 by 300 gives radius 200, offset 50 and a
        // dial center at y = 250.
        this.bottomOffset = (viewHeight - dialRadius) / 2.0f;//底部偏移量
        // Square bounds of the full circle; drawing only its upper 180 degrees gives the half
        // disc.
        RectF arcRect = new RectF(0, bottomOffset, viewWidth, bottomOffset + viewWidth);
        // The half disc and the frame are drawn into their own transparent layer, so SRC_OUT
        // blends against that layer and not against the window beneath the view.
        int layer = canvas.saveLayer(0, 0, viewWidth, viewHeight, null);
        canvas.drawArc(arcRect, 180, 180, true, discPaint); //填充底色

        Paint clearPaint = new Paint();
        clearPaint.setAntiAlias(true);
        // SRC_OUT keeps the translucent white only where the layer is still empty. The half disc
        // becomes a transparent cut-out, and the area around it is tinted.
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
        clearPaint.setStyle(Paint.Style.FILL);
        clearPaint.setColor(0x5fffffff);
        RectF rectF = new RectF(0, 0, viewWidth, viewHeight);
        canvas.drawRect(rectF, clearPaint);
        canvas.restoreToCount(layer);

        // 保存画布状态
        canvas.save();
        // 画布平移, 移动到圆心
        canvas.translate(viewWidth / 2, viewHeight - bottomOffset);

        // 画线的画笔
        Paint cyclePaint = new Paint();
        cyclePaint.setAntiAlias(true);
        cyclePaint.setColor(0x6fffffff);
        cyclePaint.setStrokeWidth(1);

        // 文字画笔
        Paint textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(numberTextSize);
        textPaint.setColor(0x6fffffff);

        // One tick per whole degree from 1 to 179; 0 and 180 would fall on the baseline, which the
        // outline arc below already draws.
        for (int i = 1; i < 180; i++) {
            // 计算出画线点
            CoordinatePoint tempPoint = polarToPoint(dialRadius, i);
            float lineStopX = tempPoint.getX();
            float lineStopY = tempPoint.getY();

            float lineStartX = 0;
            float lineStartY = 0;

            // 判断是画长线还是短线
            if (i % 5 == 0) {
                // Multiples of 10 get the full tickLength and a label, other multiples of 5 get
                // three quarters of it, and the rest get half. At 15 dp that is 15, 11.25 and 7.5
                // dp, each measured inward from the rim.
                if ((i & 1) == 0) {
                    lineStartX = dialRadius - tickLength;

                    String degree = String.valueOf(i);
                    // Labels sit inside the longest ticks, a further 1.25 times the text size
                    // inward, so the digits clear the tick ends.
                    Path textPath = createTextPath(degree, textPaint, i, dialRadius - tickLength - numberTextSize * 5 / 4);
                    canvas.drawTextOnPath(degree, textPath, 0, 0, textPaint);
                } else {
                    lineStartX = dialRadius - tickLength * 3 / 4;
                }
            } else {
                lineStartX = dialRadius - tickLength / 2;
            }

            // lineStartX first holds the inner radius and is then reused for the x coordinate of
            // the inner point; both ends are negated when drawn, as with every polarToPoint
            // result.
            CoordinatePoint linepoint = polarToPoint(lineStartX, i);
            lineStartX = linepoint.getX();
            lineStartY = linepoint.getY();

            // 画线
            canvas.drawLine(-lineStartX, -lineStartY, -lineStopX, -lineStopY, cyclePaint);
        }

        //绘制弧线
        Paint arcPaint = new Paint();
        arcPaint.setAntiAlias(true);
        arcPaint.setColor(0x6fffffff);
        arcPaint.setStrokeWidth(1);
        arcPaint.setStyle(Paint.Style.STROKE);
        RectF arcRectF = new RectF();
        // These bounds reduce to a circle of radius dialRadius around the translated origin, since
        // 2·bottomOffset − viewHeight = −dialRadius. With useCenter set to true, the outline also
        // draws the baseline through the center.
        arcRectF.left = -(float) viewWidth / 2;
        arcRectF.top = bottomOffset * 2 - viewHeight;
        arcRectF.right = (float) viewWidth / 2;
        arcRectF.bottom = (float) viewHeight - bottomOffset * 2;
        canvas.drawArc(arcRectF, 180, 180, true, arcPaint);

        //绘制垂直中线
        canvas.drawLine(0, 0, 0, -tickLength, cyclePaint);
        //绘制指针
        if (needlePoint != null) {
            canvas.drawLine(0, 0, needlePoint.getX(), needlePoint.getY(), cyclePaint);
        }
        canvas.restore();

        // Drawn after restore, so the badge's view-coordinate positions are not shifted by the
        // translation.
        drawAngleLabel(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // getAction is compared as a whole, so secondary-pointer events match no case and do
        // nothing.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                onDownTouch(new CoordinatePoint(event.getX(), event.getY()));
                break;
            case MotionEvent.ACTION_MOVE:
                onMoveTouch(new CoordinatePoint(event.getX(), event.getY()));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                onUpTouch(new CoordinatePoint(event.getX(), event.getY()));
                break;
        }
        // Returning true for every event keeps the gesture's later move and up events coming to
        // this view.
        return true;
    }

    public CycleRulerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initMetrics(context);
    }

    public CycleRulerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initMetrics(context);
    }

}
