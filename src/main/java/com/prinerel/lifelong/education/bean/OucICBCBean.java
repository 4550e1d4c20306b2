/*
 * Carries the ICBC payment request fields as the server sent them; field names match the
 * snake_case JSON keys, and the class offers getters only, so values reach the caller exactly as
 * parsed.
 */
package com.prinerel.lifelong.education.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * ICBC pay request built by the server; the keys are ICBC's own.
 */
public class OucICBCBean implements Serializable {
    private static final long serialVersionUID = 372506730160721730L;

    /**
     * Every field is a String, timestamp included, so no date or number conversion happens here.
     */
    @SerializedName("app_id")
    private String app_id;
    @SerializedName("msg_id")
    private String msg_id;
    @SerializedName("format")
    private String format;
    @SerializedName("charset")
    private String charset;
    @SerializedName("sign_type")
    private String sign_type;
    @SerializedName("sign")
    private String sign;
    @SerializedName("timestamp")
    private String timestamp;
    /**
     * Kept as one string; any structure inside it is not parsed by this class.
     */
    @SerializedName("biz_content")
    private String biz_content;

    public String getApp_id() {
        return app_id;
    }

    public String getMsg_id() {
        return msg_id;
    }

    public String getFormat() {
        return format;
    }

    public String getCharset() {
        return charset;
    }

    public String getSign_type() {
        return sign_type;
    }

    public String getSign() {
        return sign;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getBiz_content() {
        return biz_content;
    }
}
