/*
 * Wraps one followed tag whose content sits in a nested Dependent object; that object is null when
 * the key is absent.
 */
package com.prinerel.lifelong.education.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One followed tag.
 */
public class OucListDependentBean implements Serializable {
    private static final long serialVersionUID = -3390546072604193076L;

    @SerializedName("Dependent")
    private OucDependentBean dependent;

    public OucDependentBean getDependent() {
        return dependent;
    }
}
