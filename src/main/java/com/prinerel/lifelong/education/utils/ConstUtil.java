/*
 * Holds string constants shared across the app: update and friend keys, an app id, a file provider
 * authority, a policy page address and home page parameters.
 */
package com.prinerel.lifelong.education.utils;

public class ConstUtil {

    public static String TYPE_UPDATE_NAME = "type_update_name";

    public static String TYPE_UPDATE_INTERSTE = "type_update_interste";

    public static String ADD_INTERSTING = "add_intersting";
    /**
     * 启动页面下标
     */
    public static String LOADING_SPLASH_INDEX = "loading_splash_indexx";

    public static String MORE_USER_ID = "more_id";

    public static String ADD_FRIEND_MEMBER = "add_friend_member";


    public static final String APP_ID = "YOUR_QQ_APP_ID";

    /**
     * Must match a FileProvider authority declared in the manifest, or URIs built with it will not
     * resolve.
     */
    public static final String APP_AUTHORITIES = "com.tencent.sample.fileprovider";


    //主页参数
    public static String DEPENDENTTYPE_FORHOME = "homepage";

    public static final String Policy_Url = "https://app.example/privacy_policy0618.html";
    public static String DEPENDENTId_FORHOME = "home";


}
