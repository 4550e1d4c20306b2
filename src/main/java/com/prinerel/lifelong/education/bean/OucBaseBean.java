/*
 * Generic Gson wrapper for server replies, holding a success flag, a message, a numeric message
 * code and a payload of type T. It is not Serializable, unlike the payload beans.
 */
package com.prinerel.lifelong.education.bean;

import com.google.gson.annotations.SerializedName;

/**
 * The server's reply wrapper: {state, message, msgCode, data}.
 */
public class OucBaseBean<T> {
    @SerializedName("state")
    private boolean state;
    @SerializedName("message")
    private String message;
    @SerializedName("msgCode")
    private int msgCode;
    /**
     * Gson fills T with the right type only when the declared type carries the argument, e.g.
     * OucBaseBean<OucCourseListBean>.
     */
    @SerializedName("data")
    private T data;

    public boolean isState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public int getMsgCode() {
        return msgCode;
    }

    public T getData() {
        return data;
    }
}
