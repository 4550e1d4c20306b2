package com.prinerel.lifelong.education.base.network;

/**
 * 异常类型枚举
 *  【1】API：服务器自定义错误，参考服务器文档
 *  【2】SERVER：服务器内部错误，例如http状态码为4xx，5xx
 *  【3】CLIENT：客户端错误
 *  【4】SDK：快速接入SDK抛出的异常
 *
 */

public enum ErrorType {
    /**
     * 服务器自定义错误，参考服务器文档
     */
    API,

    /**
     * 服务器内部错误，例如http状态码为4xx，5xx
     */
    SERVER,

    /**
     * 客户端错误
     */
    CLIENT,

    /**
     * SDK抛出的异常，参考SDK异常Code列表
     */
    SDK;


}
