package com.galvonex.custom.utils.permissionutil;

import android.content.pm.PackageManager;

/**
 * Hands the user's answer to a PermissionInterface's request back to it as success or failure.
 */
public class PermissionHelper {
    private final PermissionInterface permissionInterface;

    public PermissionHelper(PermissionInterface permissionInterface) {
        this.permissionInterface = permissionInterface;
    }

    /**
     * To be called from the activity's onRequestPermissionsResult; true when the result was this
     * helper's request.
     */
    public boolean requestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != permissionInterface.getPermissionsRequestCode()) {
            return false;
        }
        if (grantResults.length == 0) {
            permissionInterface.requestPermissionsFail();
            return true;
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
