package com.prinerel.lifelong.education.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One extension item of a course or certificate (a name, a key and its value).
 */
public class ExpandItemsBean implements Serializable {
    private static final long serialVersionUID = -720226628496165997L;

    @SerializedName("Name")
    private String name;
    @SerializedName("Key")
    private String key;
    @SerializedName("Value")
    private String value;

    public String getName() {
        return name;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
