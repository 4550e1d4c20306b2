/*
 * Holds one order form as a plain Gson and Java-serializable record: ids, buyer details, payment
 * settings, point-deduction limits and invoice details, each bound to a PascalCase JSON key. It
 * has no behaviour beyond getters and setters, and some boolean flags have two accessor pairs over
 * the same field.
 */
package com.prinerel.lifelong.education.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable, so every field must stay serializable for Java serialization to
 * succeed; the List field depends on its runtime type, and the ArrayList that Gson builds for a
 * List qualifies.
 */
public class PointOrderFormBean implements Serializable {

    /**
     * Fixed serialVersionUID keeps previously serialized instances readable after compatible field
     * changes; changing this value makes older serialized forms fail with InvalidClassException.
     */
    private static final long serialVersionUID = 7960395404248064031L;

    /**
     * Gson reads and writes each field under the annotated key, not the Java name, so renaming a
     * Java field leaves the JSON format alone while editing an annotation string changes it.
     */
    @SerializedName("AddressId")
    private String addressId;
    @SerializedName("APPId")
    private String appId;
    @SerializedName("CustomFormKeycode")
    private String customFormKeycode;
    /**
     * Primitive int, so when the key is missing from the JSON it keeps its default of 0 rather
     * than null.
     */
    @SerializedName("DeductionType")
    private int deductionType;
    @SerializedName("Description")
    private String description;
    @SerializedName("Email")
    private String email;
    @SerializedName("ExtendedAttributeData")
    private String extendedAttributeData;
    @SerializedName("GroupBy")
    private String groupBy;
    @SerializedName("Id")
    private String id;
    @SerializedName("Initiator")
    private String initiator;
    /**
     * Read and written by two accessor pairs, isChooseInvoice/setChooseInvoice and
     * isIsChooseInvoice/setIsChooseInvoice, so a write through either is seen by both getters.
     */
    @SerializedName("IsChooseInvoice")
    private boolean isChooseInvoice;
    @SerializedName("IsExternalOrder")
    private boolean isExternalOrder;
    /**
     * Primitive int that defaults to 0 when the payload omits MaxDeduction, which is
     * indistinguishable from an explicit 0.
     */
    @SerializedName("MaxDeduction")
    private int maxDeduction;
    @SerializedName("Name")
    private String name;
    @SerializedName("OrganizationCode")
    private String organizationCode;
    @SerializedName("ProductSpecificationId")
    private String productSpecificationId;
    @SerializedName("Title")
    private String title;
    @SerializedName("TypeOfPayment")
    private String typeOfPayment;
    @SerializedName("UserId")
    private String userId;
    @SerializedName("UserName")
    private String userName;
    @SerializedName("Status")
    private int status;
    @SerializedName("VirtualPaymentStatus")
    private int virtualPaymentStatus;
    @SerializedName("SerialNumber")
    private String serialNumber;
    /**
     * Null when the key is absent; when present Gson fills it as an ArrayList of the JSON array's
     * strings.
     */
    @SerializedName("PaymentTypes")
    private List<String> paymentTypes;
    @SerializedName("InvoiceRemark")
    private String invoiceRemark;
    @SerializedName("TaxNumber")
    private String taxNumber;
    @SerializedName("UnitName")
    private String unitName;
    @SerializedName("InvoiceCategory")
    private String invoiceCategory;
    @SerializedName("RedirectUrl")
    private String redirectUrl;
    /**
     * Like isChooseInvoice and isExternalOrder, this flag is shared by two accessor pairs,
     * isOpenerInvoice and isIsOpenerInvoice.
     */
    @SerializedName("IsOpenerInvoice")
    private boolean isOpenerInvoice;

    /**
     * Returns the same field as isIsChooseInvoice; the two getters cannot disagree.
     */
    public boolean isChooseInvoice() {
        return isChooseInvoice;
    }

    public void setChooseInvoice(boolean chooseInvoice) {
        isChooseInvoice = chooseInvoice;
    }

    public boolean isOpenerInvoice() {
        return isOpenerInvoice;
    }

    public void setOpenerInvoice(boolean openerInvoice) {
        isOpenerInvoice = openerInvoice;
    }

    public boolean isExternalOrder() {
        return isExternalOrder;
    }

    public void setExternalOrder(boolean externalOrder) {
        isExternalOrder = externalOrder;
    }

    public List<String> getPaymentTypes() {
        return paymentTypes;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show through
     * getPaymentTypes.
     */
    public void setPaymentTypes(List<String> paymentTypes) {
        this.paymentTypes = paymentTypes;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getProductSpecificationId() {
        return productSpecificationId;
    }

    public void setProductSpecificationId(String productSpecificationId) {
        this.productSpecificationId = productSpecificationId;
    }

    public String getOrganizationCode() {
        return organizationCode;
    }

    public void setOrganizationCode(String organizationCode) {
        this.organizationCode = organizationCode;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getTypeOfPayment() {
        return typeOfPayment;
    }

    public void setTypeOfPayment(String typeOfPayment) {
        this.typeOfPayment = typeOfPayment;
    }

    public String getGroupBy() {
        return groupBy;
    }

    public void setGroupBy(String groupBy) {
        this.groupBy = groupBy;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public String getInitiator() {
        return initiator;
    }

    public void setInitiator(String initiator) {
        this.initiator = initiator;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getVirtualPaymentStatus() {
        return virtualPaymentStatus;
    }

    public void setVirtualPaymentStatus(int virtualPaymentStatus) {
        this.virtualPaymentStatus = virtualPaymentStatus;
    }

    public int getDeductionType() {
        return deductionType;
    }

    public void setDeductionType(int deductionType) {
        this.deductionType = deductionType;
    }

    public int getMaxDeduction() {
        return maxDeduction;
    }

    public void setMaxDeduction(int maxDeduction) {
        this.maxDeduction = maxDeduction;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    /**
     * Alias of isChooseInvoice; setIsChooseInvoice and setChooseInvoice overwrite each other, the
     * last call wins.
     */
    public boolean isIsChooseInvoice() {
        return isChooseInvoice;
    }

    public void setIsChooseInvoice(boolean IsChooseInvoice) {
        this.isChooseInvoice = IsChooseInvoice;
    }

    public String getInvoiceCategory() {
        return invoiceCategory;
    }

    public void setInvoiceCategory(String InvoiceCategory) {
        this.invoiceCategory = InvoiceCategory;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String UnitName) {
        this.unitName = UnitName;
    }

    public String getTaxNumber() {
        return taxNumber;
    }

    public void setTaxNumber(String TaxNumber) {
        this.taxNumber = TaxNumber;
    }

    public String getInvoiceRemark() {
        return invoiceRemark;
    }

    public void setInvoiceRemark(String InvoiceRemark) {
        this.invoiceRemark = InvoiceRemark;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String Email) {
        this.email = Email;
    }

    /**
     * Alias of isOpenerInvoice over the same field.
     */
    public boolean isIsOpenerInvoice() {
        return isOpenerInvoice;
    }

    public void setIsOpenerInvoice(boolean IsOpenerInvoice) {
        this.isOpenerInvoice = IsOpenerInvoice;
    }

    /**
     * Alias of isExternalOrder over the same field; setting either setter to false clears both
     * getters.
     */
    public boolean isIsExternalOrder() {
        return isExternalOrder;
    }

    public void setIsExternalOrder(boolean IsExternalOrder) {
        this.isExternalOrder = IsExternalOrder;
    }

    public String getCustomFormKeycode() {
        return customFormKeycode;
    }

    public void setCustomFormKeycode(String CustomFormKeycode) {
        this.customFormKeycode = CustomFormKeycode;
    }

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String AddressId) {
        this.addressId = AddressId;
    }

    public String getExtendedAttributeData() {
        return extendedAttributeData;
    }

    public void setExtendedAttributeData(String ExtendedAttributeData) {
        this.extendedAttributeData = ExtendedAttributeData;
    }
}
