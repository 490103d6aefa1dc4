// Stand-in for the viterbi app framework (com.viterbi.common): runtime permissions with an explanation dialog.
package com.viterbi.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.viterbi.common.widget.dialog.DialogListener;
import com.viterbi.common.widget.dialog.DialogUtils;

public class PermissionUtils {
    private static final String FRAGMENT_TAG = "vtb_permission_request";

    public interface PermissionCallback {
        void onResult(boolean allGranted);
    }

    public static boolean hasPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static void requestPermissionWithDialog(Activity activity, boolean showExplain, boolean cancelable, String title, String message,
                                                   boolean showDeniedPrompt, String deniedPrompt, PermissionCallback callback, String... permissions) {
        if (!(activity instanceof FragmentActivity)) {
            callback.onResult(hasPermissions(activity, permissions));
            return;
        }
        request(activity, ((FragmentActivity) activity).getSupportFragmentManager(), showExplain, title, message,
                showDeniedPrompt ? deniedPrompt : null, callback, permissions);
    }

    public static void requestFragmentPermissionWithDialog(Fragment fragment, boolean showExplain, boolean cancelable, String title, String message,
                                                           boolean showDeniedPrompt, String deniedPrompt, PermissionCallback callback, String... permissions) {
        request(fragment.requireActivity(), fragment.getChildFragmentManager(), showExplain, title, message,
                showDeniedPrompt ? deniedPrompt : null, callback, permissions);
    }

    private static void request(Activity activity, FragmentManager fm, boolean showExplain, String title, String message,
                                String deniedPrompt, PermissionCallback callback, String[] permissions) {
        if (hasPermissions(activity, permissions)) {
            callback.onResult(true);
            return;
        }
        Runnable ask = () -> {
            RequestFragment fragment = new RequestFragment();
            fragment.permissions = permissions;
            fragment.callback = callback;
            fragment.deniedPrompt = deniedPrompt;
            fm.beginTransaction().add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
        };
        if (showExplain && !TextUtils.isEmpty(message)) {
            DialogUtils.showConfirmDialog(activity, TextUtils.isEmpty(title) ? "权限申请" : title, message, new DialogListener.ConfirmListener() {
                @Override
                public void onConfirm() {
                    ask.run();
                }

                @Override
                public void cancel() {
                    callback.onResult(false);
                }
            });
        } else {
            ask.run();
        }
    }

    public static class RequestFragment extends Fragment {
        String[] permissions;
        PermissionCallback callback;
        String deniedPrompt;

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (callback == null) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(permissions, 1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] perms, @NonNull int[] grantResults) {
            boolean allGranted = grantResults.length > 0;
            boolean permanentlyDenied = false;
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    allGranted = false;
                    if (!shouldShowRequestPermissionRationale(perms[i])) {
                        permanentlyDenied = true;
                    }
                }
            }
            Activity activity = requireActivity();
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (permanentlyDenied && !TextUtils.isEmpty(deniedPrompt)) {
                DialogUtils.showConfirmDialog(activity, "权限申请", deniedPrompt, new DialogListener.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", activity.getPackageName(), null)));
                    }

                    @Override
                    public void cancel() {
                    }
                });
            }
            callback.onResult(allGranted);
        }
    }
}
