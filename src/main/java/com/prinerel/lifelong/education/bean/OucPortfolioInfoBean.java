/*
 * The record card as Gson reads it: name, ID card number and registration time, all strings with
 * getters only.
 */
package com.prinerel.lifelong.education.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The user's lifelong learning record card.
 */
public class OucPortfolioInfoBean implements Serializable {
    private static final long serialVersionUID = -7969984703047207822L;

    @SerializedName("Name")
    private String name;
    @SerializedName("IdCard")
    private String idCard;
    /**
     * Kept as text; no date parsing happens here.
     */
    @SerializedName("RegisterTime")
    private String registerTime;

    public String getName() {
        return name;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getRegisterTime() {
        return registerTime;
    }
}
