/*
 * Gson model of a certificate: its id, its name and a list of ExpandItemsBean entries carrying
 * extra attributes.
 */
package com.prinerel.lifelong.education.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One certificate in the certificate list.
 */
public class CertificateBean implements Serializable {
    private static final long serialVersionUID = -3739070674528691839L;

    @SerializedName("Id")
    private String id;
    @SerializedName("Name")
    private String name;
    @SerializedName("ExpandItems")
    private List<ExpandItemsBean> expandItems;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Null when the reply has no ExpandItems member, so check it before iterating.
     */
    public List<ExpandItemsBean> getExpandItems() {
        return expandItems;
    }
}
