/*
 * Gson-mapped detail record for an invoice. Each field is bound through @SerializedName to a
 * capitalised JSON key and exposed through a getter and setter that store values unchanged. Fields
 * fall into groups: buyer data (name, account, tax number, address, phone, email), amounts, status
 * and edit data, and links to the issued document (picture, PDF, image URLs). The class adds no
 * logic, so any meaning of the numeric codes and any formatting are left to callers. A key missing
 * from the response leaves its field at Java's default: null for strings, 0 for numbers, false for
 * booleans.
 */
package com.prinerel.lifelong.education.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class InvoiceDetailBean implements Serializable {
    private static final long serialVersionUID = 3365663740921457479L;

    /**
     * Null whenever the response carries no FailCause key.
     */
    @SerializedName("FailCause")
    private String failCause;
    /**
     * Held as a double, so decimal amounts are binary floating-point approximations; 0.1, for
     * example, is not stored exactly.
     */
    @SerializedName("OrderAmount")
    private double orderAmount;
    @SerializedName("BuyerAccount")
    private String buyerAccount;
    @SerializedName("TaxAmount")
    private double taxAmount;
    /**
     * Kept as the raw response string; no date parsing happens in this class.
     */
    @SerializedName("CreateTime")
    private String createTime;
    @SerializedName("BuyerTaxNum")
    private String buyerTaxNum;
    @SerializedName("BuyerName")
    private String buyerName;
    /**
     * Numeric code copied straight from the response; this class defines none of its values, and a
     * missing key yields 0.
     */
    @SerializedName("HeaderType")
    private int headerType;
    @SerializedName("InvoiceLine")
    private String invoiceLine;
    /**
     * The picture and PDF links are independent strings; either may be null while the other is
     * set.
     */
    @SerializedName("PictureUrl")
    private String pictureUrl;
    @SerializedName("PdfUrl")
    private String pdfUrl;
    /**
     * Raw integer status from the response with no mapping here; 0 is also what a missing key
     * produces, so the two cases look the same.
     */
    @SerializedName("Status")
    private int status;
    @SerializedName("Email")
    private String email;
    @SerializedName("BuyerAddress")
    private String buyerAddress;
    @SerializedName("BuyerTel")
    private String buyerTel;
    /**
     * The class does not link canEdit and editNum; each holds whatever the response sent.
     */
    @SerializedName("CanEdit")
    private boolean canEdit;
    @SerializedName("Id")
    private String id;
    /**
     * Plain counter from the response, 0 when absent; nothing here increments or checks it.
     */
    @SerializedName("EditNum")
    private int editNum;
    /**
     * One string, not a list; this class does no splitting of the value.
     */
    @SerializedName("ImgUrls")
    private String imgUrls;

    public String getFailCause() {
        return failCause;
    }

    public void setFailCause(String failCause) {
        this.failCause = failCause;
    }

    public double getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(double orderAmount) {
        this.orderAmount = orderAmount;
    }

    public String getBuyerAccount() {
        return buyerAccount;
    }

    public void setBuyerAccount(String buyerAccount) {
        this.buyerAccount = buyerAccount;
    }

    public double getTaxAmount() {
        return taxAmount;
    }

    public void setTaxAmount(double taxAmount) {
        this.taxAmount = taxAmount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getBuyerTaxNum() {
        return buyerTaxNum;
    }

    public void setBuyerTaxNum(String buyerTaxNum) {
        this.buyerTaxNum = buyerTaxNum;
    }

    public String getBuyerName() {
        return buyerName;
    }

    public void setBuyerName(String buyerName) {
        this.buyerName = buyerName;
    }

    public int getHeaderType() {
        return headerType;
    }

    public void setHeaderType(int headerType) {
        this.headerType = headerType;
    }

    public String getInvoiceLine() {
        return invoiceLine;
    }

    public void setInvoiceLine(String invoiceLine) {
        this.invoiceLine = invoiceLine;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public String getPdfUrl() {
        return pdfUrl;
    }

    public void setPdfUrl(String pdfUrl) {
        this.pdfUrl = pdfUrl;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getBuyerAddress() {
        return buyerAddress;
    }

    public void setBuyerAddress(String buyerAddress) {
        this.buyerAddress = buyerAddress;
    }

    public String getBuyerTel() {
        return buyerTel;
    }

    public void setBuyerTel(String buyerTel) {
        this.buyerTel = buyerTel;
    }

    public boolean isCanEdit() {
        return canEdit;
    }

    public void setCanEdit(boolean canEdit) {
        this.canEdit = canEdit;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getEditNum() {
        return editNum;
    }

    public void setEditNum(int editNum) {
        this.editNum = editNum;
    }

    public String getImgUrls() {
        return imgUrls;
    }

    public void setImgUrls(String imgUrls) {
        this.imgUrls = imgUrls;
    }


}
