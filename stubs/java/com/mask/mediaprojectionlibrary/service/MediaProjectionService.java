// Stand-in for MediaProjectionLibrary's service: the foreground service that holds screen capture, showing the engine's notification.
package com.mask.mediaprojectionlibrary.service;

import android.app.Service;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.IBinder;

import com.mask.mediaprojectionlibrary.utils.MediaProjectionHelper;

public class MediaProjectionService extends Service {
    private static final int NOTIFICATION_ID = 0x2b1d;

    @Override
    public void onCreate() {
        super.onCreate();
        MediaProjectionHelper.getInstance().attach(this);
        // From Android 14 a mediaProjection service may be foreground only once capture is granted.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            startForeground(NOTIFICATION_ID, MediaProjectionHelper.getInstance().getNotification());
        }
    }

    public void startProjectionForeground() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startForeground(NOTIFICATION_ID, MediaProjectionHelper.getInstance().getNotification(),
                    ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION);
        } else {
            startForeground(NOTIFICATION_ID, MediaProjectionHelper.getInstance().getNotification());
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        MediaProjectionHelper.getInstance().detach(this);
        super.onDestroy();
    }
}
