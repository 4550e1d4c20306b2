package com.prinerel.lifelong.education.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Reply of the video SDK settings lookup: the Polyv account's user id, tokens and secret key,
 * which MainActivity hands to the Polyv SDK.
 */
public class OucPoliviInitBean implements Serializable {
    private static final long serialVersionUID = 7210747162950211938L;

    @SerializedName("Userid")
    private String userid;
    @SerializedName("ReadToken")
    private String readToken;
    @SerializedName("WriteToken")
    private String writeToken;
    @SerializedName("SecretKey")
    private String secretKey;

    public String getUserid() {
        return userid;
    }

    public String getReadToken() {
        return readToken;
    }

    public String getWriteToken() {
        return writeToken;
    }

    public String getSecretKey() {
        return secretKey;
    }
}
