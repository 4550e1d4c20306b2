/*
 * Turns a version-check JSON response into an XUpdate UpdateEntity when the server offers a newer
 * version than the installed app. The synchronous parseJson deserializes the text into
 * AppVersionBean, takes its data entry, and compares the installed version name with the server's
 * through compareVersion. An entity is returned only when the installed version is lower; every
 * other path returns null. isAsyncParser reports false, marking the parser as synchronous.
 */
package com.prinerel.lifelong.education.bean;

import com.prinerel.lifelong.education.BaseApplication;
import com.prinerel.lifelong.education.utils.JsonTool;
import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.listener.IUpdateParseCallback;
import com.xuexiang.xupdate.proxy.IUpdateParser;
import com.xuexiang.xupdate.utils.UpdateUtils;

public class CustomUpdateParser implements IUpdateParser {

    @Override
    public UpdateEntity parseJson(String json) throws Exception {
        if (json != null) {
            AppVersionBean versionBean = JsonTool.fromJson(json, AppVersionBean.class);
            if (versionBean != null) {
                AppVersionBean.VersionBean update = versionBean.getData();
                if (update != null) {
                    String version = UpdateUtils.getVersionName(BaseApplication.getContext());
                    // Example: installed "1.2" against server "1.10" compares 1 with 1, then 2
                    // with 10, giving a negative result, so an update is offered.
                    if (compareVersion(version, update.getVersion()) < 0) {
                        // Force comes from the server flag, the update is never ignorable, and the
                        // version code is always 1; the version name carries the real comparison.
                        return new UpdateEntity()
                                .setHasUpdate(true)
                                .setForce(update.isForcedUpgrade())
                                .setIsIgnorable(false)
                                .setVersionCode(1)
                                .setVersionName(update.getVersion())
                                .setUpdateContent(update.getDescription())
                                .setDownloadUrl(update.getAttachmentUrl());
                    }
                }
            }
        }
        // Reached for null input, a response that fails to parse or has no data entry, or an
        // installed version equal to or newer than the server's.
        return null;
    }

    @Override
    public boolean isAsyncParser() {
        return false;
    }

    @Override
    public void parseJson(String json, IUpdateParseCallback callback) throws Exception {
        AppVersionBean versionBean = JsonTool.fromJson(json, AppVersionBean.class);

    }


    /**
     * 比较两个版本的高低位,<br/>
     * 如： 1.0.0与1.0.1比较，则结果为v1小于v2;<br/>
     * 如： 1.0.0与1.0.0比较，则结果为v1等于v2;<br/>
     * 如： 2.0.9与2.0.0比较，则结果为v1大于v2;<br/>
     *
     * @param v1 源版本号
     * @param v2 网络版本号
     * @return <0 源版本小于网络版本;=0 ：源版本等于网络版本;>0 源版本大于网络版本
     */
    public int compareVersion(String v1, String v2) {
        // Splits on a literal dot; a segment that is not an integer makes Integer.parseInt throw
        // NumberFormatException, which escapes parseJson through its throws clause.
        String[] v1Array = v1.split("\\.");
        String[] v2Array = v2.split("\\.");

        int maxLength = Math.max(v1Array.length, v2Array.length);

        for (int i = 0; i < maxLength; i++) {
            // Missing segments count as 0, so "1.0" and "1.0.0" compare equal.
            int v1Value = i < v1Array.length ? Integer.parseInt(v1Array[i]) : 0;
            int v2Value = i < v2Array.length ? Integer.parseInt(v2Array[i]) : 0;

            if (v1Value != v2Value) {
                // The first differing segment decides, so "2.0.9" against "2.0.0" stops at the
                // third segment and returns a positive value.
                return Integer.compare(v1Value, v2Value);
            }
        }
        return 0;
    }
}
