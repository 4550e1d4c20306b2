/*
 * Gson fills one order with its course link, price, payment type, status and the invoice details
 * chosen for it; showInvoice is toggled by local code alone. Apart from showInvoice, only courseId
 * has a setter, so every other field changes only through parsing.
 */
package com.prinerel.lifelong.education.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One order; Status is 0 unpaid, 1 paid, 2 cancelled, 3 refund asked, 4 refund refused, 5 refunded; showInvoice is local view state.
 */
public class OucOrderDetailBean implements Serializable {
    private static final long serialVersionUID = 6982356126605719954L;

    @SerializedName("Id")
    private String id;
    @SerializedName("CourseId")
    private String courseId;
    @SerializedName("Title")
    private String title;
    @SerializedName("Teacher")
    private String teacher;
    /**
     * A double, so a missing key reads as 0.0; the value is binary floating point, not a
     * fixed-point money type.
     */
    @SerializedName("Amount")
    private double amount;
    @SerializedName("CreateTime")
    private String createTime;
    /**
     * A raw string under the same key the shared post body writes.
     */
    @SerializedName("TypeOfPayment")
    private String typeOfPayment;
    @SerializedName("OrganizationCode")
    private String organizationCode;
    /**
     * A primitive int, so an order without Status reads as 0, the same as unpaid.
     */
    @SerializedName("Status")
    private int status;
    /**
     * Reads as false when missing; the invoice strings below stay null unless the reply sends
     * them.
     */
    @SerializedName("IsChooseInvoice")
    private boolean isChooseInvoice;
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
    /**
     * Has no SerializedName but is not transient, so Gson still maps it to a key named
     * showInvoice.
     */
    private boolean showInvoice;

    public String getId() {
        return id;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getTitle() {
        return title;
    }

    public String getTeacher() {
        return teacher;
    }

    public double getAmount() {
        return amount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getTypeOfPayment() {
        return typeOfPayment;
    }

    public String getOrganizationCode() {
        return organizationCode;
    }

    public int getStatus() {
        return status;
    }

    public boolean isChooseInvoice() {
        return isChooseInvoice;
    }

    public String getInvoiceCategory() {
        return invoiceCategory;
    }

    public String getUnitName() {
        return unitName;
    }

    public String getTaxNumber() {
        return taxNumber;
    }

    public String getEmail() {
        return email;
    }

    public String getInvoiceRemark() {
        return invoiceRemark;
    }

    public boolean isShowInvoice() {
        return showInvoice;
    }

    public void setShowInvoice(boolean showInvoice) {
        this.showInvoice = showInvoice;
    }
}
