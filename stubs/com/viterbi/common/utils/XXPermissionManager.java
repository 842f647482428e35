/**
 * Stand-in for the base library's XXPermissionManager: reports true at once when every permission
 * is already granted; otherwise asks the system for them and reports false.
 */
package com.viterbi.common.utils;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

public class XXPermissionManager {

    private static final int REQUEST_CODE = 0x1001;

    public static void requestPermissions(Activity activity, boolean showTips, PermissionListener listener, String... permissions) {
        boolean allGranted = true;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                allGranted = false;
                break;
            }
        }
        if (!allGranted) {
            ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE);
        }
        if (listener != null) {
            listener.requestResult(allGranted);
        }
    }

    public static void requestPermissions(Fragment fragment, boolean showTips, PermissionListener listener, String... permissions) {
        requestPermissions(fragment.requireActivity(), showTips, listener, permissions);
    }

    public interface PermissionListener {
        void requestResult(boolean isAllGranted);
    }
}
