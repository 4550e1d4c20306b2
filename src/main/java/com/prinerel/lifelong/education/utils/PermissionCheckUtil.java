/*
 * Keeps one shared instance that checks Android runtime permissions, explains in an in-app dialog
 * which ones a screen needs, and handles the system's answer. A caller passes an activity, a
 * screen name, a force type and permission strings to doCheckPermission; if any are missing, a
 * dialog offers to request them. The activity must forward onRequestPermissionsResult and onResume
 * here. Granted permissions go to the registered listener, while denied ones lead to a second
 * dialog that either asks again or opens the app's settings page. The pending list, screen name,
 * force type and current dialog live in fields that every step reads, so a new check overwrites
 * the state of the one before it.
 */
package com.prinerel.lifelong.education.utils;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.prinerel.lifelong.education.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 权限检查工具类
 */
public class PermissionCheckUtil {

    /**
     * Decides what the cancel button does: "back" finishes the activity, "normal" only closes the
     * dialog, and in the denial dialogs "exit" ends the process. It also picks the cancel button's
     * label in createDialog.
     */
    private String forceType = "normal";
    /**
     * Permissions still waiting from the last doCheckPermission call; null means nothing is
     * pending. It is cleared once all are granted or the user cancels a dialog, and onResume
     * re-checks whatever is left.
     */
    private String[] mPermissions;
    /**
     * Screen name shown in the dialogs; kept so the denial dialog, built after the system result
     * arrives, can show it again.
     */
    private String mFunctionName;
    /**
     * Holds showPermission's return from the last denial: true when a denial dialog was put up.
     * The next onResume then skips one re-check and resets it.
     */
    private boolean showDenied;
    /**
     * The single dialog this instance owns; createDialog closes the old one before replacing it,
     * and the dismiss listener nulls it.
     */
    private Dialog mDialog;
    /**
     * Receives only the granted part of each system result; denied permissions never reach it.
     */
    private OnPermissionGrantedListener grantedListener;
    /**
     * Maps a permission to its display label. All three location permissions share one label, and
     * READ_EXTERNAL_STORAGE has no entry, so getPermissionName leaves it out of the dialog text.
     */
    private Map<String, String> permValue;
    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static PermissionCheckUtil instance;

    /**
     * Called with the request code and the permissions that were granted in one system result.
     */
    public static interface OnPermissionGrantedListener {
        public void onGranted(int requestCode, List<String> list);
    }

    /**
     * The background location entry is added only above Android 9 (API 28), since that permission
     * exists only from API 29.
     */
    private PermissionCheckUtil() {
        permValue = new HashMap<>();
        permValue.put(Manifest.permission.CAMERA, "相机");
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P){
            permValue.put(Manifest.permission.ACCESS_BACKGROUND_LOCATION, "位置");
        }
        permValue.put(Manifest.permission.ACCESS_COARSE_LOCATION, "位置");
        permValue.put(Manifest.permission.ACCESS_FINE_LOCATION, "位置");
        permValue.put(Manifest.permission.READ_PHONE_STATE, "设备信息");
        permValue.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, "存储");
        permValue.put(Manifest.permission.RECORD_AUDIO, "麦克风");
    }

    /**
     * Checks for null again inside the class lock, so a thread that waited on the lock reuses the
     * instance built by the thread before it.
     */
    public static PermissionCheckUtil getInstance() {
        if (instance == null) {
            synchronized (PermissionCheckUtil.class) {
                if (instance == null)
                    instance = new PermissionCheckUtil();
            }
        }
        return instance;
    }
    /**
     *获取位置权限（应用没有运行，但进行后台定位应用）
     */
    public String[] getLocationPermissionBackground(){
        // Above API 28 the background permission is listed with both foreground ones. Below that
        // only coarse and fine are returned, because background location was not a separate
        // permission there.
        String[] locationPermissions;
        //在支持SDK29的设备上，提供应用在后台访问位置的ACCESS_BACKGROUND_LOCATION（后台位置信息）
        if (Build.VERSION.SDK_INT >Build.VERSION_CODES.P){
            locationPermissions = new String[] { Manifest.permission.ACCESS_BACKGROUND_LOCATION,Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION };
        }else{
            locationPermissions = new String[] { Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION };
        }
        return locationPermissions;
    }
    /**
     * 获取位置权限（前台定位）
     */
    public String[] getLocationPermission() {
        String[] locationPermissions;
        // Foreground location only, coarse and fine, on every API level.
        locationPermissions = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION};
        return locationPermissions;
    }

    /**
     * 获取相机权限
     */
    public String[] getCameraPermission() {
        return new String[]{Manifest.permission.CAMERA};
    }
    /**
     * 获取相机权限和录音权限
     */
    public String[] getCameraAudioPermission() {
        return new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
    }
    /**
     * 获取存储卡权限
     */
    public String[] getSdcardPermission() {
        String[] locationPermissions;
        // Both storage permissions are requested, but only WRITE_EXTERNAL_STORAGE has a label, so
        // a dialog for this set shows a single storage label.
        locationPermissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE};
        return locationPermissions;
    }
    /**
     * 获取存储卡权限和读取设备信息权限
     */
    public String[] getSdcardPhonePermission() {
        String[] locationPermissions;
        // In a dialog this set reads as two labels, storage and device information, since the
        // read-storage entry has no label.
        locationPermissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE};
        return locationPermissions;
    }
    public String[] getChatPermission() {
        String[] chatPermission;
        // Same API split as getLocationPermissionBackground. In a dialog the location entries
        // collapse to one label, so the full set shows four labels: location, storage, camera and
        // microphone.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            chatPermission = new String[]{Manifest.permission.ACCESS_BACKGROUND_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.CAMERA,
                    Manifest.permission.RECORD_AUDIO};
        }else{
            chatPermission = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.CAMERA,
                    Manifest.permission.RECORD_AUDIO};
        }
        return chatPermission;
    }

    /**
     * Adds or clears the window's keep-screen-on flag; it affects only this activity's window, and
     * the screen stays on only while that window is visible.
     */
    public void keepScreenLongLight(Activity mActivity, boolean isOpenLight) {
        Window window = mActivity.getWindow();
        if (isOpenLight) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }
    /**
     * 默认会弹出提示框
     * @param mActivity   当前的activity
     * @param functionName  请求的界面名称
     * @param permissions 请求的权限列表
     * @return 是否有权限
     */
    public boolean doCheckPermission(Activity mActivity, String functionName, String... permissions) {
        // Uses "normal", so pressing cancel only closes the dialog and leaves the activity open.
        return doCheckPermission(mActivity, functionName, "normal", permissions);
    }

    /**
     * 默认会弹出提示框
     * @param mActivity   当前的activity
     * @param functionName  请求的界面名称
     * @param forceType 拒绝授权后的操作，可选值：back，exit，normal
     * @param permissions 请求的权限列表
     * @return 是否有权限
     */
    public boolean doCheckPermission(Activity mActivity, String functionName, String forceType, String... permissions) {
        // Stored in fields because the later result and onResume callbacks read them without being
        // passed them again.
        this.mFunctionName = functionName;
        this.forceType = forceType;
        this.mPermissions = permissions;
        return defaultCheckPermission(mActivity);
    }

    /**
     * 自动方式申请授权权限，没有授权时，弹框提醒【注：拒绝后需要手动点击】
     * @param activity 当前的activity
     * @return 是否有权限
     */
    private boolean defaultCheckPermission(Activity activity) {
        // Nothing pending, for example on onResume after a successful check or a cancel, so it
        // reports granted without checking.
        if (this.mPermissions == null) {
            return true;
        }
        // When any permission is missing, the tip dialog is shown and false returns at once; the
        // real grant arrives later through onRequestPermissionsResult. Canceling the dialog clears
        // the pending list, so onResume stops asking.
        if (!hasPermissions(activity, this.mPermissions)) {
            showPermissionTip(activity, mFunctionName, forceType, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPermissions = null;
                }
            }, mPermissions);
            return false;
        } else {
            // Clearing here stops onResume from re-checking once everything is granted.
            mPermissions = null;
            return true;
        }
    }

    /**
     * 显示授权弹框
     * @param activity 当前的activity
     * @param functionName  请求的界面名称
     * @param forceType 拒绝授权后的操作，可选值：back，exit，normal
     * @param permissions 请求的权限列表
     */
    public void showPermissionTip(Activity activity, String functionName, String forceType, String... permissions) {
        // Shows the same tip without a cancel callback, so the pending list is left untouched.
        showPermissionTip(activity, functionName, forceType, null, permissions);
    }

    private void hideDialog() {
        // dismiss also runs the listener set in createDialog, which nulls the field when it
        // matches this dialog.
        if (this.mDialog != null && this.mDialog.isShowing()) {
            this.mDialog.dismiss();
            this.mDialog = null;
        }
    }

    private void showPermissionTip(Activity mActivity, String mFunctionName, String forceType, final View.OnClickListener listener, String... permissions) {
        //“<font color='blue'>功能名称</font>需要开启<font color='red'>【摄像头、麦克风】</font>权限，是否立即申请？"
        String permissionTip = "<font color=\"#1367FF\">" + (TextUtils.isEmpty(mFunctionName) ? "此" : mFunctionName) + "</font>功能需要开启" +
                "<font color=\"#FF0000\">【" + getPermissionName(Arrays.asList(permissions)) + "】</font>权限，是否立即申请？";
        Spanned messageBody;
        // FROM_HTML_MODE_LEGACY exists from API 24; older devices use the one-argument overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            messageBody = Html.fromHtml(permissionTip, Html.FROM_HTML_MODE_LEGACY);
        } else {
            messageBody = Html.fromHtml(permissionTip);
        }
        createDialog(mActivity, forceType, messageBody, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel closes the dialog, runs the caller's callback, and then finishes the
                // activity when forceType is "back".
                mDialog.dismiss();
                if (listener != null) {
                    listener.onClick(null);
                }
                if ("back".equals(forceType)) {
                    mActivity.finish();
                } else if ("exit".equals(forceType)) {
                    //目前没处理
                }
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                // Asks the system only for permissions still missing, always with request code 0;
                // the activity has to pass that answer on to onRequestPermissionsResult.
                if (! hasPermissions(mActivity, permissions)) {
                    ActivityCompat.requestPermissions(mActivity, permissions, 0);
                }
            }
        });
        mDialog.show();
    }

    private void createDialog(Activity activity, String forceType, Spanned messageFinal, View.OnClickListener cancel, View.OnClickListener confirm) {
        // Any forceType other than "normal", including null, labels the cancel button with the
        // exit string.
        String canelText = "normal".equals(forceType) ? activity.getString(R.string.btn_cancel) : activity.getString(R.string.btn_exit);
        // Only one dialog exists at a time; the previous one is closed before mDialog is replaced.
        hideDialog();
        mDialog = new Dialog(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.item_dialog_permission, null);
        TextView tvName = view.findViewById(R.id.tv_name);
        TextView cancel_btn = view.findViewById(R.id.tv_cancel);
        TextView confirm_btn = view.findViewById(R.id.tv_ok);
        tvName.setText(messageFinal);
        cancel_btn.setText(canelText);
        mDialog.setContentView(view);
        cancel_btn.setOnClickListener(cancel);
        confirm_btn.setOnClickListener(confirm);
        // The back key and outside taps can't close the dialog, so the user must press one of the
        // two buttons.
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Compares against the current dialog, so a late dismiss of a replaced dialog
                // doesn't clear the newer one.
                if (mDialog == dialog) {
                    mDialog = null;
                }
            }
        });
    }

    //region 部分权限已取消自动打开设置界面处理
    /**
     * 显示权限被拒绝，需要手动打开设置页面授权弹窗
     * @param activity 当前的activity
     * @param functionName 请求的界面名称
     * @param permissions 请求的权限列表
     * @param forceType 拒绝授权后的操作，可选值：back，exit，normal
     */
    public boolean showPermission(Activity activity, String functionName, List<String> permissions, String forceType) {
        // Same dialog with no cancel callback.
        return showPermission(activity, functionName, permissions, forceType, null);
    }


    /**
     * 显示权限被拒绝，需要手动打开设置页面授权弹窗
     * @param activity  当前的activity
     * @param functionName  请求的界面名称
     * @param permissions 请求的权限列表
     * @param forceType   拒绝授权后的操作，可选值：back，exit，normal
     * @param listener 关闭弹框后（点击取消后）的监听，可以做点自己需要的操作
     * @return 是否弹出了提示框
     */
    private boolean showPermission(Activity activity, String functionName, List<String> permissions, String forceType, final View.OnClickListener listener) {
        // A null or empty list shows nothing and returns false.
        if (permissions == null || permissions.size() == 0) {
            return false;
        }
        List<String> denied = new ArrayList<>();
        List<String> rational = new ArrayList<>();
        for (String permission : permissions) {
            if (hasPermissions(activity, permission)) {
                continue;
            }
            // Sorts each missing permission. If the system says a rationale should be shown, it
            // was refused before but can still be requested. Otherwise it goes to denied, which
            // covers "don't ask again" as well as permissions never requested.
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                rational.add(permission);
            } else {
                denied.add(permission);
            }
        }
        if (denied.size() > 0) {
            // If any are in denied, one dialog lists them together with the rational ones and
            // opens the settings page, because the system prompt would not appear for the denied
            // ones.
            denied.addAll(rational);
            String permissionTip = "<font color=\"#1367FF\">" + (TextUtils.isEmpty(functionName) ? "此" : functionName) + "</font>功能需要的" +
                    "<font color=\"#FF0000\">【" + getPermissionName(denied) + "】</font>权限已被拒绝，为了您能正常使用，请开启相关权限！";
            Spanned messageBody;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                messageBody = Html.fromHtml(permissionTip, Html.FROM_HTML_MODE_LEGACY);
            } else {
                messageBody = Html.fromHtml(permissionTip);
            }
            createDialog(activity, forceType, messageBody, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDialog.dismiss();
                    if (listener != null) {
                        listener.onClick(null);
                    }
                    // "back" finishes the activity; "exit" ends the whole process.
                    if ("back".equals(forceType)) {
                        activity.finish();
                    } else if ("exit".equals(forceType)) {
                        System.exit(0);
                    }
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDialog.dismiss();
                    //打开设置界面
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    // A package: URI naming this app opens the app's own details page in system
                    // settings.
                    intent.setData(Uri.fromParts("package", activity.getApplicationContext().getPackageName(), null));
                    activity.startActivity(intent);
                }
            });
            mDialog.show();
            return true;
        } else {
            // Only requestable permissions are left, so this dialog asks again through the system
            // prompt instead of opening settings.
            if (rational.size() > 0) {
                String permissionTip = "为了您能正常使用<font color=\"#1367FF\">" + functionName + "</font>功能，请开启<font color=\"#FF0000\">【"
                        + getPermissionName(rational) + "】</font>权限";
                Spanned messageBody;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    messageBody = Html.fromHtml(permissionTip, Html.FROM_HTML_MODE_LEGACY);
                } else {
                    messageBody = Html.fromHtml(permissionTip);
                }
                createDialog(activity, forceType, messageBody, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mDialog.dismiss();
                        if (listener != null) {
                            listener.onClick(null);
                        }
                        if ("back".equals(forceType)) {
                            activity.finish();
                        } else if ("exit".equals(forceType)) {
                            System.exit(0);
                        }
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mDialog.dismiss();
                        // The list is converted to the array that requestPermissions takes; the
                        // request code is 0, as with the first request.
                        String[] permission = new String[rational.size()];
                        rational.toArray(permission);
                        if (!hasPermissions(activity, permission)) {
                            ActivityCompat.requestPermissions(activity, permission, 0);
                        }
                    }
                });
                mDialog.show();
                return true;
            }
            // Nothing missing: no dialog is shown and false is returned, so showDenied stays false
            // and the next onResume re-checks.
            return false;
        }
    }

    private boolean hasPermissions(Context context, String... permissions) {
        // Below API 23 permissions are granted at install, so the result is true. Otherwise it
        // returns false at the first one not granted, and true for an empty list.
        if (Build.VERSION.SDK_INT < 23) {
            return true;
        }
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private String getPermissionName(List<String> permissions) {
        StringBuilder permissionName = new StringBuilder();
        boolean hasLocation = false;
        // Joins labels in list order with a full-width comma. For example, [COARSE, FINE, CAMERA]
        // gives the location label and then the camera label, because hasLocation skips FINE.
        // Permissions without a label add nothing.
        for (String permission : permissions) {
            //多个位置权限只显示一次
            if (Manifest.permission.ACCESS_BACKGROUND_LOCATION.equals(permission) ||
                    Manifest.permission.ACCESS_COARSE_LOCATION.equals(permission) ||
                    Manifest.permission.ACCESS_FINE_LOCATION.equals(permission)) {
                if (hasLocation) {
                    continue;
                }
                hasLocation = true;
            }
            if (permValue.containsKey(permission)) {
                // Testing the builder for emptiness keeps a separator from appearing before the
                // first label.
                if (TextUtils.isEmpty(permissionName)) {
                    permissionName.append(permValue.get(permission));
                } else {
                    permissionName.append("，").append(permValue.get(permission));
                }
            }
        }
        return permissionName.toString();
    }

    public void onRequestPermissionsResult(Activity mActivity, int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        // Pairs each permission with the grant result at the same index.
        for (int i = 0, size = permissions.length; i < size; i++) {
            String permission = permissions[i];
            if (PackageManager.PERMISSION_GRANTED == grantResults[i]) {
                granted.add(permission);
            } else {
                denied.add(permission);
            }
        }
        // Both branches can run for a mixed answer. If camera is granted and audio denied, the
        // listener gets camera first, and then a dialog is shown for audio.
        if (!granted.isEmpty()) {
            onPermissionsGranted(requestCode, granted);
        }
        if (!denied.isEmpty()) {
            onPermissionsDenied(mActivity, requestCode, denied);
        }
    }

    private void onPermissionsGranted(int requestCode, List<String> perms) {
        if (grantedListener != null) {
            grantedListener.onGranted(requestCode, perms);
        }
    }

    private void onPermissionsDenied(Activity activity, int requestCode, List<String> perms) {

        // Records whether a dialog appeared so the next onResume skips its re-check; canceling
        // that dialog clears the pending list.
        this.showDenied = showPermission(activity, mFunctionName, perms, forceType, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPermissions = null;
            }
        });
    }

    /**
     * Meant to be called from the activity's onResume. It re-runs the pending check, which returns
     * at once when nothing is pending and may show the tip dialog again, for example after coming
     * back from the settings page.
     */
    public void onResume(Activity activity) {
        if (showDenied) {//在ResultBack中setting回来，弹框本身在onResume前，所以，忽略第一次检测默认权限
            showDenied = false;
        } else {
            defaultCheckPermission(activity);
        }
    }

    // 设置权限的监听回调
    public void setGrantedListener(OnPermissionGrantedListener grantedListener) {
        // The shared instance holds one listener; setting another replaces it.
        this.grantedListener = grantedListener;
    }
}
