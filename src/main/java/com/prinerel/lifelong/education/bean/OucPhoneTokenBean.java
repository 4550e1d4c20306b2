/*
 * Holds the single Token string from the phone-token reply; it is null if the key is absent.
 */
package com.prinerel.lifelong.education.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Token for sending a phone code.
 */
public class OucPhoneTokenBean implements Serializable {
    private static final long serialVersionUID = -5278400655932325838L;

    @SerializedName("Token")
    private String token;

    public String getToken() {
        return token;
    }
}
