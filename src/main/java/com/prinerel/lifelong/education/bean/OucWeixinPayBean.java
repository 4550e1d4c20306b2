/*
 * Gson fills six string fields from the server's keys, and there are only getters, so the values
 * stay as parsed.
 */
package com.prinerel.lifelong.education.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * WeChat pay parameters built by the server; the keys are WeChat's own.
 */
public class OucWeixinPayBean implements Serializable {
    private static final long serialVersionUID = 8385970693409042826L;

    @SerializedName("appid")
    private String appid;
    @SerializedName("partnerid")
    private String partnerid;
    @SerializedName("prepayid")
    private String prepayid;
    @SerializedName("noncestr")
    private String noncestr;
    /**
     * The timestamp is a string, not a number, so it is passed on as text without conversion.
     */
    @SerializedName("timestamp")
    private String timestamp;
    /**
     * The key is paySign with a capital S, unlike the other all-lower-case keys, and the
     * SerializedName must match it exactly.
     */
    @SerializedName("paySign")
    private String paySign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getPaySign() {
        return paySign;
    }
}
