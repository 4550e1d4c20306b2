package com.prinerel.lifelong.education.base.network;

/**
 * A failed request: the HTTP status, or one of the StatusCode values when no reply came.
 */
public class ResponseError extends Response {

    private final int code;
    private final String message;

    public ResponseError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public int getCode() {
        return code;
    }

    @Override
    public boolean isSuccess() {
        return false;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
