/*
 * Three string values naming how a forced update is handled, compared by value.
 */
package com.prinerel.lifelong.education.utils;

/**
 * 强制更新类型
 */
public class ForceType {

    public static final String BACK = "back";

    public static final String EXIT = "exit";

    public static final String NORMAL = "normal";
}
