/*
 * Gson fills one home channel from JSON with its Id, Name and Alias strings; all three are
 * read-only here and stay null when their key is absent.
 */
package com.prinerel.lifelong.education.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One channel of the home settings.
 */
public class OucHomeChannelBean implements Serializable {
    private static final long serialVersionUID = 8219892006575407423L;

    @SerializedName("Id")
    private String id;
    @SerializedName("Name")
    private String name;
    /**
     * Alias is a key apart from Name; nothing here falls back from one to the other.
     */
    @SerializedName("Alias")
    private String alias;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAlias() {
        return alias;
    }
}
