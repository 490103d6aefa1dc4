package com.sollavio.remotecontrol.utils;

import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

import com.sollavio.remotecontrol.entitys.ButtonEntity;

import java.util.ArrayList;
import java.util.List;

public class VTBStringUtils {
    private static final long VIBRATE_MS = 60;
    /**
     * Labels of the generic remote's buttons for the appliance keys "5" to "9"; a label's position
     * is its key index in the remote's bin file.
     */
    private static final String[][] BUTTONS = {
            {"电源", "信号源", "上", "下", "左", "右", "确定", "菜单", "返回", "音量+", "音量-", "静音", "放大", "缩小", "对焦+", "对焦-"},
            {"电源", "静音", "音量+", "音量-", "上一曲", "下一曲", "播放/暂停", "输入", "蓝牙", "低音+", "低音-", "模式"},
            {"开灯", "关灯", "亮度+", "亮度-", "暖光", "冷光", "夜灯", "定时"},
            {"电源", "出仓", "播放", "暂停", "停止", "上一曲", "下一曲", "快进", "快退", "上", "下", "左", "右", "确定",
                    "菜单", "返回", "音量+", "音量-"},
            {"电源", "风速", "模式", "定时", "童锁", "负离子", "睡眠", "灯光"}};
    private static Vibrator vibrator;

    public static String getPersmissionsPrompt(Context context) {
        CharSequence app = context.getApplicationInfo().loadLabel(context.getPackageManager());
        return "权限未开启，相关功能将无法使用。请在 设置-应用-" + app + "-权限 中开启所需权限";
    }

    /** A short pulse for a key press. */
    public static void Vibrator(Context context) {
        vibrator = (Vibrator) context.getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator == null || !vibrator.hasVibrator()) return;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(VIBRATE_MS, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            vibrator.vibrate(VIBRATE_MS);
        }
    }

    public static void cancelVibrator() {
        if (vibrator != null) vibrator.cancel();
    }

    /** The generic remote's buttons (label, key index) for keys "5" to "9"; empty for any other key. */
    public static List<ButtonEntity> getButton(String key) {
        List<ButtonEntity> list = new ArrayList<>();
        int type = key == null || key.length() != 1 ? -1 : key.charAt(0) - '5';
        if (type < 0 || type >= BUTTONS.length) return list;
        for (int i = 0; i < BUTTONS[type].length; i++) {
            list.add(new ButtonEntity(BUTTONS[type][i], String.valueOf(i)));
        }
        return list;
    }
}
