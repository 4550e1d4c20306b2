/*
 * Gson model of one form item read from the server, plus a local sendValueList that holds the
 * options the user picked. The options arrive packed in the DefaultValue string and must be turned
 * into OucDefaultValueBean objects elsewhere; nothing here parses them.
 */
package com.prinerel.lifelong.education.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One form item; Type is "SingleListBox", "MultilListBox", "MultilineText" or "SingleText", DefaultValue holds the options as comma-joined JSON objects; sendValueList is the local answer.
 */
public class OucFeedbackItemBean implements Serializable {
    private static final long serialVersionUID = -6964979549880798067L;

    @SerializedName("Type")
    private String type;
    @SerializedName("Name")
    private String name;
    @SerializedName("Key")
    private String key;
    @SerializedName("Value")
    private String value;
    /**
     * A plain string, not a list, so Gson does no decoding of the options inside it.
     */
    @SerializedName("DefaultValue")
    private String defaultValue;
    /**
     * Defaults to false when the reply lacks IsMust.
     */
    @SerializedName("IsMust")
    private boolean isMust;
    /**
     * Has no SerializedName, so Gson maps it as sendValueList. It stays null until
     * setSendValueList is called.
     */
    private List<OucDefaultValueBean> sendValueList;

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    public boolean isMust() {
        return isMust;
    }

    public List<OucDefaultValueBean> getSendValueList() {
        return sendValueList;
    }

    /**
     * Stores the given list reference as is, so later changes to that list show through this item.
     */
    public void setSendValueList(List<OucDefaultValueBean> sendValueList) {
        this.sendValueList = sendValueList;
    }
}
