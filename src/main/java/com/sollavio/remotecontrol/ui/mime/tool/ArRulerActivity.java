package com.sollavio.remotecontrol.ui.mime.tool;

import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;

import androidx.camera.core.CameraSelector;

import cni.wukongvtbtyu.jinyityfl.R;

import com.viterbi.basecore.CoreHelper;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.sollavio.remotecontrol.databinding.ActivityArRulerBinding;

import java.util.Locale;

/**
 * AR ruler: the dot at the centre of the back camera's preview aims at a point on the floor; with
 * the camera's height h, the accelerometer's tilt θ from straight down gives its distance h·tan θ.
 */
public class ArRulerActivity extends WrapperBaseActivity<ActivityArRulerBinding, BasePresenter> implements SensorEventListener {
    private SensorManager sensorManager;
    private Sensor accelerometer;

    @Override
    public void initView() {
        initToolBar("测量工具");
        getToolBar().setBackground(null);
        CameraPreviewHelper.bindPreview(this, binding.previewView, CameraSelector.DEFAULT_BACK_CAMERA, null);
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        accelerometer = sensorManager == null ? null : sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (accelerometer == null) {
            binding.tvDistance.setText("设备不支持重力传感器");
        }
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
        // The back camera looks along the phone's -z axis and gravity reads +z when the phone lies
        // face up, so the camera's angle from straight down is the angle of gravity from +z.
        double theta = Math.atan2(Math.hypot(event.values[0], event.values[1]), event.values[2]);
        String text = binding.etHeight.getText().toString();
        double height = text.isEmpty() ? 0 : Double.parseDouble(text);
        if (height <= 0) {
            showReading("请输入相机离地高度", false);
        } else if (theta >= Math.PI / 2) {
            showReading("镜头未朝向地面，无法测量", false);
        } else {
            showReading(String.format(Locale.getDefault(), "距离：%.1fcm", height * Math.tan(theta)), true);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    private void showReading(String text, boolean valid) {
        binding.tvDistance.setText(text);
        binding.cicleView.setColor(valid ? Color.GREEN : Color.RED);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_ar_ruler);
    }
}
