/*
 * Shows a live camera feed in a PreviewView, tied to the owning activity's lifecycle so CameraX
 * starts and stops the camera with it. The provider arrives asynchronously. Binding and the
 * optional callback then run on the main thread, and a failure at either step is only logged.
 */
package com.sollavio.remotecontrol.ui.mime.tool;

import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * Binds a CameraX preview to an activity's lifecycle. Where no camera can be bound the failure is
 * logged and the screen stays as it is.
 */
final class CameraPreviewHelper {

    /**
     * Hands the bound Camera to callers that need its controls, such as zoom.
     */
    interface OnCameraBound {
        void onBound(Camera camera);
    }

    static void bindPreview(AppCompatActivity owner, PreviewView previewView, CameraSelector cameraSelector, OnCameraBound callback) {
        try {
            final ListenableFuture<ProcessCameraProvider> future = ProcessCameraProvider.getInstance(owner);
            future.addListener(() -> {
                try {
                    ProcessCameraProvider provider = future.get();
                    Preview preview = new Preview.Builder().build();
                    preview.setSurfaceProvider(previewView.getSurfaceProvider());
                    // Drops use cases bound earlier through the shared process provider, so this
                    // preview is the only one bound.
                    provider.unbindAll();
                    Camera camera = provider.bindToLifecycle(owner, cameraSelector, preview);
                    // The callback may be null; it runs only after a successful bind.
                    if (callback != null) {
                        callback.onBound(camera);
                    }
                } catch (Exception e) {
                    Log.e("---------", "用例绑定失败！" + e);
                }
            }, ContextCompat.getMainExecutor(owner));
        } catch (Exception e) {
            Log.e("---------", "用例绑定失败！" + e);
        }
    }
}
