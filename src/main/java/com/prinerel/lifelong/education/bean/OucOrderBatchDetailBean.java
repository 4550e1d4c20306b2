/*
 * Describes the result for one order batch as Gson reads it: batch and student batch ids, a
 * success flag, the nested order form and the list of payment type names. The accessors pass every
 * value through unchanged.
 */
package com.prinerel.lifelong.education.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class OucOrderBatchDetailBean implements Serializable {
    private static final long serialVersionUID = -849623015059758913L;

    @SerializedName("BatchId")
    private String batchId;
    /**
     * This is a primitive boolean, so a response without Succeed reads as false rather than null.
     */
    @SerializedName("Succeed")
    private boolean succeed;
    @SerializedName("OrderForm")
    private OucOrderDetailBean orderForm;
    /**
     * Null when PaymentTypes is absent; each entry is kept as the raw string sent.
     */
    @SerializedName("PaymentTypes")
    private List<String> paymentTypes;
    @SerializedName("StudentBatchId")
    private String studentBatchId;

    public String getStudentBatchId() {
        return studentBatchId;
    }

    public void setStudentBatchId(String studentBatchId) {
        this.studentBatchId = studentBatchId;
    }

    public String getBatchId() {
        return batchId;
    }

    public void setBatchId(String batchId) {
        this.batchId = batchId;
    }

    public boolean isSucceed() {
        return succeed;
    }

    public void setSucceed(boolean succeed) {
        this.succeed = succeed;
    }

    public OucOrderDetailBean getOrderForm() {
        return orderForm;
    }

    public void setOrderForm(OucOrderDetailBean orderForm) {
        this.orderForm = orderForm;
    }

    public List<String> getPaymentTypes() {
        return paymentTypes;
    }

    public void setPaymentTypes(List<String> paymentTypes) {
        this.paymentTypes = paymentTypes;
    }
}
