/*
 * One rating criterion as Gson reads it: the Key string names the criterion and the nested Value
 * object carries its display text. ValueBean is static, so Gson builds it without an outer
 * instance.
 */
package com.prinerel.lifelong.education.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One rating criterion; Key is sent back with the stars given.
 */
public class OucScorNormBean implements Serializable {
    private static final long serialVersionUID = -5107663786573611946L;

    @SerializedName("Key")
    private String key;
    /**
     * Null when the reply has no Value object, so check it before reading the title.
     */
    @SerializedName("Value")
    private ValueBean value;

    public String getKey() {
        return key;
    }

    public ValueBean getValue() {
        return value;
    }

    /**
     * Title and explanation of the criterion.
     */
    public static class ValueBean implements Serializable {
        private static final long serialVersionUID = -1817396326944051597L;

        @SerializedName("Title")
        private String title;
        @SerializedName("Content")
        private String content;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }
}
