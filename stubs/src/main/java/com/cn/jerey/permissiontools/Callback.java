// Stand-in for PermissionTools' Callback: only the result callbacks this app implements.
package com.cn.jerey.permissiontools;

import java.util.List;

public interface Callback {

    interface PermissionCallbacks {
        void onPermissionsGranted(int requestCode, List<String> perms);

        void onPermissionsDenied(int requestCode, List<String> perms);
    }
}
