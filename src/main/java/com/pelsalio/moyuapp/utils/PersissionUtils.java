package com.pelsalio.moyuapp.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.weyye.hipermission.PermissionItem;

/**
 * Checks a list of permissions for the listener set last: all granted answers onFinish at once;
 * otherwise the missing ones are asked of the system through the activity (context), and any
 * refusal answers onDeny.
 */
public class PersissionUtils {
    private static PermissionInter permissionInter;

    public static void setOnPermissionInter(PermissionInter inter) {
        permissionInter = inter;
    }

    public static void setPermissionList(Context context, List<PermissionItem> list) {
        final PermissionInter inter = permissionInter;
        List<String> missing = new ArrayList<>();
        for (PermissionItem item : list) {
            if (ContextCompat.checkSelfPermission(context, item.getPermission()) != PackageManager.PERMISSION_GRANTED
                    && !missing.contains(item.getPermission())) {
                missing.add(item.getPermission());
            }
        }
        if (missing.isEmpty()) {
            inter.onFinish();
            return;
        }
        final List<ActivityResultLauncher<String[]>> launcher = new ArrayList<>();
        launcher.add(((ComponentActivity) context).getActivityResultRegistry().register("persission_utils",
                new ActivityResultContracts.RequestMultiplePermissions(), (Map<String, Boolean> result) -> {
                    launcher.get(0).unregister();
                    if (result.isEmpty() || result.containsValue(false)) {
                        inter.onDeny();
                    } else {
                        inter.onFinish();
                    }
                }));
        launcher.get(0).launch(missing.toArray(new String[0]));
    }
}
