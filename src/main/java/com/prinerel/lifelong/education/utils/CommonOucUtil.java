package com.prinerel.lifelong.education.utils;

public class CommonOucUtil {

    /**
     * A phone number with its middle four digits masked: 138****5678.
     */
    public static String hideMiddlePhone(String phone) {
        if (phone == null || phone.length() < 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }
}
