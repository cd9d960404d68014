package com.galvonex.custom.utils.permissionutil;

import android.app.Activity;
import android.content.pm.PackageManager;

/**
 * Runs a PermissionInterface's request for an activity: asks for the permissions still denied and
 * reports success or failure once the user has answered.
 */
public class PermissionHelper {
    private final Activity activity;
    private final PermissionInterface permissionInterface;

    public PermissionHelper(Activity activity, PermissionInterface permissionInterface) {
        this.activity = activity;
        this.permissionInterface = permissionInterface;
    }

    public void requestPermissions() {
        String[] denied = PermissionUtil.getDeniedPermissions(activity, permissionInterface.getPermissions());
        if (denied.length > 0) {
            PermissionUtil.requestPermissions(activity, denied, permissionInterface.getPermissionsRequestCode());
        } else {
            permissionInterface.requestPermissionsSuccess();
        }
    }

    /**
     * To be called from the activity's onRequestPermissionsResult; true when the result was this
     * helper's request.
     */
    public boolean requestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != permissionInterface.getPermissionsRequestCode()) {
            return false;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                permissionInterface.requestPermissionsFail();
                return true;
            }
        }
        permissionInterface.requestPermissionsSuccess();
        return true;
    }
}
