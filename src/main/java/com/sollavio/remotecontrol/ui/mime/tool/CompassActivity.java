/*
 * Each sensor event stores the latest vector of its own sensor. Once both sensors have reported,
 * the pair gives a rotation matrix and then an azimuth, which rotates the dial and sets the
 * direction text. Listening runs only between onResume and onPause, and only when both sensors
 * exist; otherwise the heading text keeps the unsupported message.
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
import com.sollavio.remotecontrol.databinding.ActivityCompassBinding;

/**
 * Compass: the heading from the accelerometer and magnetometer turns the dial so that its north
 * mark points north.
 */
public class CompassActivity extends WrapperBaseActivity<ActivityCompassBinding, BasePresenter> implements SensorEventListener {
    /**
     * Eight 45° sectors clockwise from north: index 0 is north, 2 east, 4 south, 6 west.
     */
    private static final String[] DIRECTIONS = {"北", "东北", "东", "东南", "南", "西南", "西", "西北"};
    private SensorManager sensorManager;
    private Sensor accelerometer;
    private Sensor magnetometer;
    private final float[] gravity = new float[3];
    private final float[] geomagnetic = new float[3];
    /**
     * Both stay false until each sensor has reported once, so no heading is computed from a vector
     * that was never filled.
     */
    private boolean hasGravity;
    private boolean hasGeomagnetic;
    private final float[] rotation = new float[9];
    private final float[] orientation = new float[3];

    @Override
    public void initView() {
        initToolBar("指南针");
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        if (sensorManager != null) {
            accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            magnetometer = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        }
        binding.tvHeading.setText(accelerometer == null || magnetometer == null ? "设备不支持指南针" : "--");
        CoreHelper.getInstance().attach(this);
    }

    @Override
    public void bindEvent() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (accelerometer != null && magnetometer != null) {
            sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI);
            sensorManager.registerListener(this, magnetometer, SensorManager.SENSOR_DELAY_UI);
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
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            System.arraycopy(event.values, 0, gravity, 0, 3);
            hasGravity = true;
        } else if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            System.arraycopy(event.values, 0, geomagnetic, 0, 3);
            hasGeomagnetic = true;
        }
        // getRotationMatrix returns false when the readings cannot give an orientation, such as in
        // free fall; the screen then keeps its last heading.
        if (hasGravity && hasGeomagnetic && SensorManager.getRotationMatrix(rotation, null, gravity, geomagnetic)) {
            SensorManager.getOrientation(rotation, orientation);
            // Azimuth comes in radians from -π to π. Adding 360 and taking the remainder maps it
            // to 0–360, so -90° becomes 270°.
            float heading = (float) ((Math.toDegrees(orientation[0]) + 360) % 360);
            // Turning the dial by minus the heading keeps its north mark pointing north while the
            // phone turns.
            binding.ivDial.setRotation(-heading);
            // Rounding heading/45 picks the nearest sector, and % 8 wraps the top: 350° gives
            // round(7.78) = 8, which is north, and 100° gives 2, which is east. The degree text
            // wraps 359.6° to 0 the same way.
            binding.tvHeading.setText(DIRECTIONS[Math.round(heading / 45f) % 8] + " " + Math.round(heading) % 360 + "°");
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_compass);
    }
}
