package com.prinerel.lifelong.education.base.network;

/**
 * 定义状态码类
 */
public class StatusCode {
    /**
     * 默认状态码
     */
    public static final int STATUS_UN_KNOWN = -1111;
    /**
     * 网络连接超时状态码
     */
    public static final int STATUS_CONNECT_TIMECOUT = -1112;
    /**
     * 未连接网络状态码
     */
    public static final int STATUS_UN_CONNECT = -1113;
}
