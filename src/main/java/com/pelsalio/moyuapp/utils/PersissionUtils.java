package com.pelsalio.moyuapp.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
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
        // Registering under the same key again replaces the previous callback.
        ((ComponentActivity) context).getActivityResultRegistry().register("persission_utils",
                new ActivityResultContracts.RequestMultiplePermissions(), (Map<String, Boolean> result) -> {
                    if (result.isEmpty() || result.containsValue(false)) {
                        inter.onDeny();
                    } else {
                        inter.onFinish();
                    }
                }).launch(missing.toArray(new String[0]));
    }
}
