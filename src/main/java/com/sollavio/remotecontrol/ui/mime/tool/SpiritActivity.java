/*
 * Reads the accelerometer while the screen is resumed and turns each reading into a bubble
 * position on the SpiritView and a pair of tilt angles. The x and y readings are scaled by
 * standard gravity and clamped. moveBubble then maps them to pixel offsets inside the dial and
 * redraws.
 */
package com.sollavio.remotecontrol.ui.mime.tool;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;

import cni.wukongvtbtyu.jinyityfl.R;

import com.viterbi.basecore.CoreHelper;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.sollavio.remotecontrol.databinding.ActivitySpiritBinding;
import com.sollavio.remotecontrol.widget.view.SpiritView;

import java.util.Locale;

/**
 * Spirit level: the accelerometer's tilt moves the bubble of the SpiritView towards the raised
 * side.
 */
public class SpiritActivity extends WrapperBaseActivity<ActivitySpiritBinding, BasePresenter> implements SensorEventListener {
    private SensorManager sensorManager;
    private Sensor accelerometer;

    @Override
    public void initView() {
        initToolBar("水平仪");
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        accelerometer = sensorManager == null ? null : sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (accelerometer == null) {
            binding.tvAngle.setText("设备不支持重力传感器");
        }
        // Places the bubble at the level position before any reading arrives. This needs the
        // view's dial and bubble bitmaps already loaded.
        moveBubble(0, 0);
        CoreHelper.getInstance().attach(this);
    }

    @Override
    public void bindEvent() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (accelerometer != null) {
            sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Dividing by g gives the sine of the tilt, and clamping to -1..1 keeps asin defined when
        // shaking pushes a reading past g. A reading of 4.9 m/s² gives about 0.5, shown as 30°.
        float x = clamp(event.values[0] / SensorManager.GRAVITY_EARTH);
        float y = clamp(event.values[1] / SensorManager.GRAVITY_EARTH);
        moveBubble(x, y);
        binding.tvAngle.setText(String.format(Locale.getDefault(), "X: %.1f°  Y: %.1f°",
                Math.toDegrees(Math.asin(x)), Math.toDegrees(Math.asin(y))));
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    private static float clamp(float v) {
        return Math.max(-1f, Math.min(1f, v));
    }

    /** x and y are the tilt fractions (-1..1) of gravity along the screen axes. */
    private void moveBubble(float x, float y) {
        SpiritView view = binding.spiritView;
        // Maximum travel of the bubble: half the difference between the dial and bubble widths.
        float radius = (view.dialBitmap.getWidth() - view.bubbleBitmap.getWidth()) / 2f;
        float dx = x * radius;
        // Negated because screen y grows downwards while the sensor's y axis points up the screen.
        float dy = -y * radius;
        float length = (float) Math.hypot(dx, dy);
        // Keeps the offset inside a circle. Full tilt both ways, x = y = 1, gives a length of r√2,
        // which is scaled back to r.
        if (length > radius) {
            dx = dx * radius / length;
            dy = dy * radius / length;
        }
        // A level reading gives (radius, radius), so each offset runs from 0 to twice the radius.
        view.offsetX = Math.round(radius + dx);
        view.offsetY = Math.round(radius + dy);
        view.invalidate();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_spirit);
    }
}
