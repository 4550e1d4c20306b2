/*
 * Builds one JSON request body that many posts share; each caller sets only the fields its call
 * needs. The class has setters and no getters, so it is only filled and serialized, never read
 * back. Each setter stores the given value, or the given list reference, as is.
 */
package com.prinerel.lifelong.education.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Request body shared by many posts; unset fields stay null and are left out of the JSON.
 */
public class OucPostBean implements Serializable {
    private static final long serialVersionUID = -6011162548738560613L;

    @SerializedName("Message")
    private String message;
    @SerializedName("Content")
    private String content;
    @SerializedName("UserName")
    private String userName;
    /**
     * A boxed Integer rather than int so it can stay null; an int would always be written, as 0
     * when unset.
     */
    @SerializedName("CardType")
    private Integer cardType;
    @SerializedName("IdCard")
    private String idCard;
    @SerializedName("EditId")
    private String editId;
    @SerializedName("TypeOfPayment")
    private String typeOfPayment;
    /**
     * Boxed for the same reason as CardType: a primitive boolean would always be sent, as false.
     */
    @SerializedName("IsChooseInvoice")
    private Boolean isChooseInvoice;
    @SerializedName("InvoiceCategory")
    private String invoiceCategory;
    @SerializedName("UnitName")
    private String unitName;
    @SerializedName("TaxNumber")
    private String taxNumber;
    @SerializedName("Email")
    private String email;
    @SerializedName("InvoiceRemark")
    private String invoiceRemark;
    @SerializedName("Interest")
    private String interest;
    @SerializedName("Nickname")
    private String nickname;
    @SerializedName("Name")
    private String name;
    /**
     * IDNumber is a key apart from IdCard; setting one does not fill the other.
     */
    @SerializedName("IDNumber")
    private String iDNumber;
    @SerializedName("Mobile")
    private String mobile;
    @SerializedName("Origin")
    private String origin;
    @SerializedName("InterruptData")
    private String interruptData;
    @SerializedName("DependentType")
    private String dependentType;
    /**
     * Serialized as a JSON array; an empty list goes out as [], unlike null, which is dropped.
     */
    @SerializedName("DependentId")
    private List<String> dependentId;

    public void setMessage(String message) {
        this.message = message;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setCardType(Integer cardType) {
        this.cardType = cardType;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setEditId(String editId) {
        this.editId = editId;
    }

    public void setTypeOfPayment(String typeOfPayment) {
        this.typeOfPayment = typeOfPayment;
    }

    /**
     * The setter name drops the is prefix of the field.
     */
    public void setChooseInvoice(Boolean isChooseInvoice) {
        this.isChooseInvoice = isChooseInvoice;
    }

    public void setInvoiceCategory(String invoiceCategory) {
        this.invoiceCategory = invoiceCategory;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public void setTaxNumber(String taxNumber) {
        this.taxNumber = taxNumber;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setInvoiceRemark(String invoiceRemark) {
        this.invoiceRemark = invoiceRemark;
    }

    public void setInterest(String interest) {
        this.interest = interest;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The lower-case i after set follows the field name iDNumber.
     */
    public void setiDNumber(String iDNumber) {
        this.iDNumber = iDNumber;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public void setInterruptData(String interruptData) {
        this.interruptData = interruptData;
    }

    public void setDependentType(String dependentType) {
        this.dependentType = dependentType;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show up in the body when it
     * is serialized.
     */
    public void setDependentId(List<String> dependentId) {
        this.dependentId = dependentId;
    }
}
