/*
 * Gson models for the update check reply. The outer object maps only its "data" member, parsed
 * into a nested VersionBean that holds the version string, a forced-upgrade flag, a description
 * and an attachment URL. Both classes are Serializable with fixed serialVersionUIDs, so Java
 * serialization does not rely on a computed UID.
 */
package com.prinerel.lifelong.education.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Update check reply read by CustomUpdateParser: the server's usual wrapper, the version under "data".
 */
public class AppVersionBean implements Serializable {
    private static final long serialVersionUID = -4217276186059645345L;

    @SerializedName("data")
    private VersionBean data;

    public VersionBean getData() {
        return data;
    }

    /**
     * One published app version.
     */
    public static class VersionBean implements Serializable {
        private static final long serialVersionUID = 2622323881564673873L;

        @SerializedName("Version")
        private String version;
        /**
         * Stays false when the reply lacks IsForcedUpgrade, since Gson leaves absent members at
         * their defaults.
         */
        @SerializedName("IsForcedUpgrade")
        private boolean isForcedUpgrade;
        @SerializedName("Description")
        private String description;
        /**
         * Kept as a raw string; no URL parsing or checking happens here.
         */
        @SerializedName("AttachmentUrl")
        private String attachmentUrl;

        public String getVersion() {
            return version;
        }

        public boolean isForcedUpgrade() {
            return isForcedUpgrade;
        }

        public String getDescription() {
            return description;
        }

        public String getAttachmentUrl() {
            return attachmentUrl;
        }
    }
}
