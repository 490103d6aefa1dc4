/*
 * Shows the back camera's live preview, and one button switches between taking a still and
 * restarting the camera. initView finds the output folder and starts the camera; startCamera
 * builds a capture use case, waits for the camera provider and binds preview and capture to the
 * activity's lifecycle. A tap while is_open is true clears the flag and saves a JPEG; once it is
 * written, onImageSaved unbinds everything if the flag is still false, which freezes the preview.
 * The next tap sets the flag and calls startCamera again, which builds a new imageCapture.
 */
package com.sollavio.remotecontrol.ui.mime.tool;

import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.RequiresApi;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.core.content.ContextCompat;

import com.google.common.util.concurrent.ListenableFuture;
import cni.wukongvtbtyu.jinyityfl.R;
import com.viterbi.basecore.CoreHelper;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.sollavio.remotecontrol.databinding.ActivityProtractorBinding;

import io.reactivex.rxjava3.annotations.NonNull;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class ProtractorActivity extends WrapperBaseActivity<ActivityProtractorBinding, BasePresenter> {
    private File outputDirectory;
    private ImageCapture imageCapture;
    /**
     * True means the camera is bound and the next tap captures; false means the next tap restarts
     * the camera.
     */
    private boolean is_open = true;
    private ProcessCameraProvider processCameraProvider;

    private File getOutputDirectory() {
        // Uses the first external media directory with a subfolder named after the app-name
        // string; returns null if the folder neither exists nor can be created.
        File mediaDir = new File(getExternalMediaDirs()[0], getString(R.string.app_name));
        boolean dirReady = mediaDir.exists() || mediaDir.mkdir();
        return dirReady ? mediaDir : null;
    }

    @RequiresApi(api = Build.VERSION_CODES.R)
    private void startCamera() {
        // The target rotation is read once from the display at start, so saved photos follow the
        // orientation from when the camera was last started; Context.getDisplay is why the method
        // is marked for API R.
        imageCapture = new ImageCapture.Builder().setTargetRotation(mContext.getDisplay().getRotation()).build();
        final ListenableFuture<ProcessCameraProvider> processCameraProviderListenableFuture = ProcessCameraProvider.getInstance(this);
        // The listener runs on the main executor, so the provider is read and the use cases are
        // bound on the main thread once the future completes.
        processCameraProviderListenableFuture.addListener(() -> {
            try {
                processCameraProvider = processCameraProviderListenableFuture.get();
                Preview preview = new Preview.Builder().build();
                preview.setSurfaceProvider(binding.previewView.getSurfaceProvider());
                CameraSelector cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA;
                // Clearing earlier bindings first lets a restart from a tap replace the preview
                // and capture bound before, instead of adding to them.
                processCameraProvider.unbindAll();
                processCameraProvider.bindToLifecycle(mContext, cameraSelector, preview, imageCapture);
            } catch (Exception e) {
                // Failures from the future or from binding are only logged, so the preview stays
                // empty.
                Log.e("---------", "用例绑定失败！" + e);
            }
        }, ContextCompat.getMainExecutor(this));
    }

    private void takePhoto() {
        if (imageCapture != null) {
            // The name has millisecond resolution, so captures made in separate milliseconds get
            // separate files in the output folder.
            File photoFile = new File(outputDirectory, new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS", Locale.SIMPLIFIED_CHINESE).format(System.currentTimeMillis()) + ".jpg");
            ImageCapture.OutputFileOptions outputFileOptions = new ImageCapture.OutputFileOptions.Builder(photoFile).build();
            imageCapture.takePicture(outputFileOptions, ContextCompat.getMainExecutor(this), new ImageCapture.OnImageSavedCallback() {
                @Override
                public void onError(@NonNull ImageCaptureException exception) {
                    Log.e("----------", "Photo capture failed: " + exception.getMessage());
                }

                @Override
                public void onImageSaved(@NonNull ImageCapture.OutputFileResults outputFileResults) {
                    // Stops the camera once the file is written, unless a tap has restarted it
                    // meanwhile. The following tap calls startCamera again.
                    if (!is_open) {
                        processCameraProvider.unbindAll();
                    }
                }
            });
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.R)
    @Override
    public void bindEvent() {
        binding.ivPz.setOnClickListener(this);
    }

    @RequiresApi(api = Build.VERSION_CODES.R)
    @Override
    public void initView() {
        initToolBar("量角器");
        getToolBar().setBackground(null);
        outputDirectory = getOutputDirectory();
        startCamera();
        CoreHelper.getInstance().attach(this);
    }

    @RequiresApi(api = Build.VERSION_CODES.R)
    @Override
    public void onClickCallback(View v) {
        // Only the capture button is handled; other views that reach this callback are ignored.
        if (v.getId() == cni.wukongvtbtyu.jinyityfl.R.id.iv_pz) {
            if (is_open) {
                is_open = false;
                takePhoto();
            } else {
                is_open = true;
                startCamera();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(cni.wukongvtbtyu.jinyityfl.R.layout.activity_protractor);
    }
}
