/*
 * Holds a user id, read and write tokens and a secret key that Gson fills from the JSON keys
 * Userid, ReadToken, WriteToken and SecretKey. The class is Serializable, so these credential
 * strings travel with the object wherever it is serialized.
 */
package com.prinerel.lifelong.education.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OucPoliviConfigBean implements Serializable {
    private static final long serialVersionUID = 3132628625920887130L;

    /**
     * The key is Userid with a lowercase i, and Gson matches keys case-sensitively, so a JSON key
     * spelled UserId would leave this field null.
     */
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

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getReadToken() {
        return readToken;
    }

    public void setReadToken(String readToken) {
        this.readToken = readToken;
    }

    public String getWriteToken() {
        return writeToken;
    }

    public void setWriteToken(String writeToken) {
        this.writeToken = writeToken;
    }


    public String getSecretKey() {
        return secretKey;
    }

    public void setSecretKey(String secretKey) {
        this.secretKey = secretKey;
    }
}
