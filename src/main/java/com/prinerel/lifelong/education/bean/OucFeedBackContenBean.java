/*
 * Gson model of a form submission body with setters and no getters. It carries the filled items
 * plus an edit id, payment type, invoice choice and invoice details, a custom form keycode, a
 * sender and the feedback setting id.
 */
package com.prinerel.lifelong.education.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Body of a submitted form: the filled items under "Expand" plus order and invoice fields; unset fields stay null and are left out of the JSON.
 */
public class OucFeedBackContenBean implements Serializable {
    private static final long serialVersionUID = -2398562735395774203L;

    /**
     * Each entry becomes one {Name, Key, Value} object in the Expand array, and an empty list is
     * written as [].
     */
    @SerializedName("Expand")
    private List<ContentBean> expand;
    @SerializedName("EditId")
    private String editId;
    @SerializedName("TypeOfPayment")
    private String typeOfPayment;
    /**
     * A boxed Boolean rather than boolean, so leaving it unset differs from sending false.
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
    @SerializedName("CustomFormKeycode")
    private String customFormKeycode;
    @SerializedName("Sender")
    private String sender;
    /**
     * Uses the same JSON name as the member in OucFeedbackIdBean, whose getter returns a String
     * this setter accepts.
     */
    @SerializedName("FeedbackSettingId")
    private String feedbackSettingId;

    public void setExpand(List<ContentBean> expand) {
        this.expand = expand;
    }

    public void setEditId(String editId) {
        this.editId = editId;
    }

    public void setTypeOfPayment(String typeOfPayment) {
        this.typeOfPayment = typeOfPayment;
    }

    /**
     * Named setChooseInvoice rather than setIsChooseInvoice; it accepts null to leave the choice
     * unset.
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

    public void setCustomFormKeycode(String customFormKeycode) {
        this.customFormKeycode = customFormKeycode;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public void setFeedbackSettingId(String feedbackSettingId) {
        this.feedbackSettingId = feedbackSettingId;
    }

    /**
     * One filled form item.
     */
    public static class ContentBean implements Serializable {
        private static final long serialVersionUID = -5233928373072469299L;

        /**
         * ContentBean has setters only, and each member stays null until set.
         */
        @SerializedName("Name")
        private String name;
        @SerializedName("Key")
        private String key;
        @SerializedName("Value")
        private String value;

        public void setName(String name) {
            this.name = name;
        }

        public void setKey(String key) {
            this.key = key;
        }

        /**
         * Items the user left blank can keep Value null, so that entry carries only Name and Key.
         */
        public void setValue(String value) {
            this.value = value;
        }
    }
}
