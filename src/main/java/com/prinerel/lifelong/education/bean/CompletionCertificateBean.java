package com.prinerel.lifelong.education.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One course or event completion certificate; Type is "Course" or "Event".
 */
public class CompletionCertificateBean implements Serializable {
    private static final long serialVersionUID = -5749460547412206352L;

    @SerializedName("Id")
    private String id;
    @SerializedName("Name")
    private String name;
    /**
     * Kept as the raw string; nothing here checks it against the expected values.
     */
    @SerializedName("Type")
    private String type;
    @SerializedName("ExpandDictionary")
    private ExpandDictionaryBean expandDictionary;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    /**
     * Null when the reply lacks ExpandDictionary, so calling
     * getExpandDictionary().getCopyrightOwner() needs a null check first.
     */
    public ExpandDictionaryBean getExpandDictionary() {
        return expandDictionary;
    }

    /**
     * Extra attributes of the certificate.
     */
    public static class ExpandDictionaryBean implements Serializable {
        private static final long serialVersionUID = -4997966336198910607L;

        @SerializedName("CopyrightOwner")
        private String copyrightOwner;

        public String getCopyrightOwner() {
            return copyrightOwner;
        }
    }
}
