/*
 * One navigation tab parsed by Gson; IsExternal tells the two kinds of tab apart, and nothing here
 * enforces that ExternalUrl or Dependent is the one filled.
 */
package com.prinerel.lifelong.education.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One home navigation tab: an external page or a page of a dependent.
 */
public class OucNavigationBean implements Serializable {
    private static final long serialVersionUID = -5947082828394268307L;

    @SerializedName("Name")
    private String name;
    /**
     * A missing IsExternal key reads as false, so such a tab counts as not external.
     */
    @SerializedName("IsExternal")
    private boolean isExternal;
    @SerializedName("ExternalUrl")
    private String externalUrl;
    @SerializedName("Dependent")
    private OucDependentBean dependent;

    public String getName() {
        return name;
    }

    public boolean isExternal() {
        return isExternal;
    }

    public String getExternalUrl() {
        return externalUrl;
    }

    public OucDependentBean getDependent() {
        return dependent;
    }
}
