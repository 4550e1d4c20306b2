/*
 * Wraps search history; the outer class holds no data itself, and each entry is read into the
 * nested static HistoryIteBean, which Gson can build without an outer instance.
 */
package com.prinerel.lifelong.education.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Search history.
 */
public class OucHistoryBean implements Serializable {
    private static final long serialVersionUID = -5690495655628789954L;


    /**
     * One search history entry.
     */
    public static class HistoryIteBean implements Serializable {
        private static final long serialVersionUID = -6440006436637060555L;

        /**
         * Null when the entry lacks the Name key.
         */
        @SerializedName("Name")
        private String name;

        public String getName() {
            return name;
        }
    }
}
