/*
 * Gson maps the snake_case JSON keys onto fields of the same names. Only getters exist, so the
 * values come only from parsing.
 */
package com.prinerel.lifelong.education.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * OAuth token reply; unique_code comes with a failed WeChat login.
 */
public class OucTokenBean implements Serializable {
    private static final long serialVersionUID = 528509062552092747L;

    @SerializedName("access_token")
    private String access_token;
    @SerializedName("refresh_token")
    private String refresh_token;
    /**
     * Null unless the reply carries unique_code.
     */
    @SerializedName("unique_code")
    private String unique_code;

    public String getAccess_token() {
        return access_token;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public String getUnique_code() {
        return unique_code;
    }
}
