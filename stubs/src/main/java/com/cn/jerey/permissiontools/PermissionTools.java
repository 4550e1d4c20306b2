// Stand-in for PermissionTools (com.cn.jerey.permissiontools): only the builder chain this app
// calls. Granted permissions call back at once; otherwise a headless fragment requests them and
// receives the activity's onRequestPermissionsResult, so callers forward nothing.
package com.cn.jerey.permissiontools;

import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PermissionTools {

    private final FragmentActivity activity;
    private final Callback.PermissionCallbacks callbacks;
    private final int requestCode;

    private PermissionTools(Builder builder) {
        this.activity = builder.activity;
        this.callbacks = builder.callbacks;
        this.requestCode = builder.requestCode;
    }

    public void requestPermissions(String... permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            callbacks.onPermissionsGranted(requestCode, Arrays.asList(permissions));
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.tools = this;
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "PermissionTools").commitNow();
        fragment.requestPermissions(missing.toArray(new String[0]), requestCode);
    }

    public static class RequestFragment extends Fragment {
        PermissionTools tools;

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            List<String> granted = new ArrayList<>();
            List<String> denied = new ArrayList<>();
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    granted.add(permissions[i]);
                } else {
                    denied.add(permissions[i]);
                }
            }
            requireFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (denied.isEmpty()) {
                tools.callbacks.onPermissionsGranted(requestCode, granted);
            } else {
                tools.callbacks.onPermissionsDenied(requestCode, denied);
            }
        }
    }

    public static class Builder {
        private final FragmentActivity activity;
        private Callback.PermissionCallbacks callbacks;
        private int requestCode;

        public Builder(FragmentActivity activity) {
            this.activity = activity;
        }

        public Builder setOnPermissionCallbacks(Callback.PermissionCallbacks callbacks) {
            this.callbacks = callbacks;
            return this;
        }

        public Builder setRequestCode(int requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        public PermissionTools build() {
            return new PermissionTools(this);
        }
    }
}
