/*
 * Subclasses supply a numeric code, a success flag and a message.
 */
package com.prinerel.lifelong.education.base.network;

public abstract class Response {
    public abstract int getCode();
    public abstract boolean isSuccess();
    public abstract  String  getMessage();
}
