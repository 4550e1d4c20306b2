/*
 * Gson model of one option of a form item, holding its display text, its value and a Selected flag
 * kept as a string.
 */
package com.prinerel.lifelong.education.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One option of a form item; Selected is the string "true" or "false".
 */
public class OucDefaultValueBean implements Serializable {
    private static final long serialVersionUID = -7454308938103689446L;

    @SerializedName("Text")
    private String text;
    @SerializedName("Value")
    private String value;
    /**
     * Starts as "false", so an option built locally or parsed without Selected reads as
     * unselected. Gson keeps this default because the class has an implicit no-argument
     * constructor that runs the initializer.
     */
    @SerializedName("Selected")
    private String selected = "false";

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getValue() {
        return value;
    }

    public String getSelected() {
        return selected;
    }

    public void setSelected(String selected) {
        this.selected = selected;
    }
}
