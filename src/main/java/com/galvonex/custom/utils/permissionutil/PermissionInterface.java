package com.galvonex.custom.utils.permissionutil;

/**
 * A screen that asks for runtime permissions.
 */
public interface PermissionInterface {
    String[] getPermissions();

    int getPermissionsRequestCode();

    void requestPermissionsSuccess();

    void requestPermissionsFail();
}
