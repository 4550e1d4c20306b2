/*
 * Plain serializable value object for billing input: one boolean flag plus three strings (an email
 * address, billTt and billNum), each with a getter and setter that store values as given, with no
 * validation or defaults beyond Java's.
 */
package com.prinerel.lifelong.education.bean;

import java.io.Serializable;

public class BillBean implements Serializable {
    /**
     * Fixed UID, so serialized instances stay readable across builds as long as the field layout
     * stays compatible.
     */
    private static final long serialVersionUID = 4083541138184380305L;

    /**
     * Starts false; the accessors drop the leading "is", giving isPersonAl() and setPersonAl().
     */
    private boolean isPersonAl;
    private String emailAddress;
    private String billTt;
    private String billNum;

    public boolean isPersonAl() {
        return isPersonAl;
    }

    public void setPersonAl(boolean personAl) {
        isPersonAl = personAl;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public String getBillTt() {
        return billTt;
    }

    public void setBillTt(String billTt) {
        this.billTt = billTt;
    }

    public String getBillNum() {
        return billNum;
    }

    public void setBillNum(String billNum) {
        this.billNum = billNum;
    }

}
