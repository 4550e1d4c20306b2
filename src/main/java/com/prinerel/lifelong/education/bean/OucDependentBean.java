/*
 * Gson-mapped reference to a dependent item: its id, its type and its name, each bound to a
 * capitalised JSON key and stored as a plain string. The accessors add no checks, so a missing key
 * simply leaves its field null.
 */
package com.prinerel.lifelong.education.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OucDependentBean implements Serializable {
    private static final long serialVersionUID = 4753176538645167970L;

    /**
     * DependentId : 72a5a285-0683-4cd3-934c-3f4f2a22dab4
     * DependentType : Organization
     */

    @SerializedName("DependentId")
    private String dependentId;
    /**
     * Free-form type string as received; this class defines no allowed values.
     */
    @SerializedName("DependentType")
    private String dependentType;
    /**
     * Not in the documented sample, so it can be null even when id and type are set.
     */
    @SerializedName("DependentName")
    private String dependentName;

    public String getDependentId() {
        return dependentId;
    }

    public void setDependentId(String dependentId) {
        this.dependentId = dependentId;
    }

    public String getDependentType() {
        return dependentType;
    }

    public void setDependentType(String dependentType) {
        this.dependentType = dependentType;
    }

    public String getDependentName() {
        return dependentName;
    }

    public void setDependentName(String dependentName) {
        this.dependentName = dependentName;
    }

}
