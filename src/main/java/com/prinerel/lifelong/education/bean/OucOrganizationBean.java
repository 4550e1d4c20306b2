/*
 * One organization read by Gson with its id, name and group flag; getters only, so values stay as
 * parsed.
 */
package com.prinerel.lifelong.education.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * An organization of the user; Group marks an organization group.
 */
public class OucOrganizationBean implements Serializable {
    private static final long serialVersionUID = -3026374284312164082L;

    @SerializedName("Id")
    private String id;
    @SerializedName("Name")
    private String name;
    /**
     * Reads as false when missing, so an entry without the key counts as a plain organization.
     */
    @SerializedName("IsGroup")
    private boolean isGroup;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isGroup() {
        return isGroup;
    }
}
