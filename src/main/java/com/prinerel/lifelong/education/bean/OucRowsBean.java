/*
 * Describes one layout row for Gson: how the client should display it, its sort position, a hide
 * flag and the column beans it contains. Two display fields exist side by side, a single string
 * from ClientDisplayMethod and a list of strings from ClientDisplayMethod2, and each is read on
 * its own.
 */
package com.prinerel.lifelong.education.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class OucRowsBean implements Serializable {
    private static final long serialVersionUID = 433139269923695748L;

    @SerializedName("ClientDisplayMethod")
    private String clientDisplayMethod;
    /**
     * Sort position as an int; it reads as zero both when the key is absent and when the server
     * sends 0.
     */
    @SerializedName("OrderBy")
    private int orderBy;
    /**
     * False when the Hide key is absent; the bean only stores the flag and does no filtering
     * itself.
     */
    @SerializedName("Hide")
    private boolean hide;
    @SerializedName("Columns")
    private List<OucColumnsBean> columns;


    @SerializedName("ClientDisplayMethod2")
   private List<String> clientDisplayMethodSec;

    public List<String> getClientDisplayMethodSec() {
        return clientDisplayMethodSec;
    }

    public void setClientDisplayMethodSec(List<String> clientDisplayMethodSec) {
        this.clientDisplayMethodSec = clientDisplayMethodSec;
    }

    public String getClientDisplayMethod() {
        return clientDisplayMethod;
    }

    public void setClientDisplayMethod(String clientDisplayMethod) {
        this.clientDisplayMethod = clientDisplayMethod;
    }

    public int getOrderBy() {
        return orderBy;
    }

    public void setOrderBy(int orderBy) {
        this.orderBy = orderBy;
    }

    public boolean isHide() {
        return hide;
    }

    public void setHide(boolean hide) {
        this.hide = hide;
    }

    public List<OucColumnsBean> getColumns() {
        return columns;
    }

    public void setColumns(List<OucColumnsBean> columns) {
        this.columns = columns;
    }

}
