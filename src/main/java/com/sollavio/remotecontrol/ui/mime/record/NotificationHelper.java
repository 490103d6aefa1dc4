/*
 * Registers two notification channels the first time the singleton is fetched, then hands out
 * NotificationCompat builders preset with the app name, the current time and the launcher icon.
 * The holder class delays construction until the first getInstance call, so createChannels runs
 * once per process before any builder is made. On devices below API 26 no channels are created,
 * and builders still carry the channel id. createSystemBuilder is createBuilder fixed to the
 * "system" channel.
 */
package com.sollavio.remotecontrol.ui.mime.record;

import android.annotation.TargetApi;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import cni.wukongvtbtyu.jinyityfl.R;

import com.viterbi.common.base.VTBApplication;

/**
 * <p>描述：通知栏工具</p>
 * 1. 提供默认Channel (其他消息、系统通知)<br>
 *     2. 创建通知的Builder工具<br>
 */
public class NotificationHelper {
    private NotificationHelper() {
        createChannels();
    }

    /**
     * The holder is loaded only when getInstance first touches it, and JVM class initialization
     * runs once, so one instance is built without explicit locking.
     */
    private static class InstanceHolder {
        private static final NotificationHelper instance = new NotificationHelper();
    }

    public static NotificationHelper getInstance() {
        return NotificationHelper.InstanceHolder.instance;
    }


    /**
     * Only reached after the API 26 check in createChannels; if the service lookup returns null,
     * the channel is skipped without any error.
     */
    @TargetApi(Build.VERSION_CODES.O)
    private void createChannel(String id, String name, int importance, boolean showBadge) {
        NotificationChannel channel = new NotificationChannel(id, name, importance);
        channel.setShowBadge(showBadge);
        NotificationManager notificationManager = (NotificationManager) VTBApplication.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            notificationManager.createNotificationChannel(channel);
        }
    }

    private void createChannels() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return;
        // 创建默认其他消息Channel
        createChannel("other", "其他消息", NotificationManager.IMPORTANCE_MIN, false);
        // 创建系统通知Channel
        createChannel("system", "系统通知", NotificationManager.IMPORTANCE_HIGH, true);
    }

    /*************************************************************************
     *************************** 创建Builder工具 ******************************
     *************************************************************************/

    public NotificationCompat.Builder createBuilder(String channelId) {
        // Uses the application context, so builders do not hold an activity; the large icon bitmap
        // is decoded again on every call.
        Context application = VTBApplication.getContext();
        return new NotificationCompat.Builder(application, channelId)
                .setContentTitle(application.getString(R.string.app_name))
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.mipmap.aa_launch)
                .setLargeIcon(BitmapFactory.decodeResource(application.getResources(), R.mipmap.aa_launch));
    }

    /**
     * "system" is the channel registered with IMPORTANCE_HIGH and a badge.
     */
    public NotificationCompat.Builder createSystemBuilder() {
        return createBuilder("system");
    }

}
