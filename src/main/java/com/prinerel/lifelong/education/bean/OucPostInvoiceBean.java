/*
 * Body of an invoice application that local code fills through setters and Gson serializes; there
 * are no getters. The buyer fields, Email, PushMode, EditId and OrderNo are strings and stay null
 * when not set.
 */
package com.prinerel.lifelong.education.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Body of an invoice application; HeaderType 10 is a person, 20 a company.
 */
public class OucPostInvoiceBean implements Serializable {
    private static final long serialVersionUID = -9021695179792478396L;

    /**
     * A primitive int, so it is always written; left unset it goes out as 0, which is neither 10
     * nor 20.
     */
    @SerializedName("HeaderType")
    private int headerType;
    @SerializedName("InvoiceLine")
    private String invoiceLine;
    @SerializedName("BuyerName")
    private String buyerName;
    @SerializedName("BuyerTaxNum")
    private String buyerTaxNum;
    @SerializedName("BuyerTel")
    private String buyerTel;
    @SerializedName("BuyerAddress")
    private String buyerAddress;
    @SerializedName("BuyerAccount")
    private String buyerAccount;
    @SerializedName("Email")
    private String email;
    /**
     * A raw string; no allowed values are checked here.
     */
    @SerializedName("PushMode")
    private String pushMode;
    @SerializedName("EditId")
    private String editId;
    @SerializedName("OrderNo")
    private String orderNo;

    /**
     * Accepts any int without checking for 10 or 20.
     */
    public void setHeaderType(int headerType) {
        this.headerType = headerType;
    }

    public void setInvoiceLine(String invoiceLine) {
        this.invoiceLine = invoiceLine;
    }

    public void setBuyerName(String buyerName) {
        this.buyerName = buyerName;
    }

    public void setBuyerTaxNum(String buyerTaxNum) {
        this.buyerTaxNum = buyerTaxNum;
    }

    public void setBuyerTel(String buyerTel) {
        this.buyerTel = buyerTel;
    }

    public void setBuyerAddress(String buyerAddress) {
        this.buyerAddress = buyerAddress;
    }

    public void setBuyerAccount(String buyerAccount) {
        this.buyerAccount = buyerAccount;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPushMode(String pushMode) {
        this.pushMode = pushMode;
    }

    public void setEditId(String editId) {
        this.editId = editId;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
