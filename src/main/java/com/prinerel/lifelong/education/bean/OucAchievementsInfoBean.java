/*
 * Gson-mapped record of one learning achievement, holding ids, a name, a creation timestamp, an
 * origin, an organization and a jump URL as strings. It also holds two nested
 * OucAchievementsTypeBean objects, one for the result type and one for the state. Every field is
 * bound to a capitalised JSON key through @SerializedName and read and written through accessors
 * that store values unchanged. The type and state fields decode from objects with Id and Name
 * members, not from plain strings. A key missing from the response leaves its field null.
 */
package com.prinerel.lifelong.education.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 学习成果
 */
public class OucAchievementsInfoBean implements Serializable {
    private static final long serialVersionUID = 1534792339004338402L;

    /**
     * Id : 1cab303e-102b-4a20-98d6-e0d80f1a5291
     * OrganizationResultsId : 1f57dbe3-1212-4301-aa7c-23c047d1c77f
     * ResultsName : COURSE结课的证书证书证书呀
     * ResultsType : {"Id":"Course","Name":"结课证书"}
     * ResultsId : 0d589be7-7673-489f-9bac-f6b473a2e708
     * CreateDateTime : 2023-11-24T11:26:43.5155564
     * Origin : Course
     * State : {"Id":"released","Name":"发放"}
     */

    @SerializedName("Id")
    private String id;
    @SerializedName("OrganizationResultsId")
    private String organizationResultsId;
    @SerializedName("ResultsName")
    private String resultsName;
    /**
     * Id : Course
     * Name : 结课证书
     */

    @SerializedName("ResultsType")
    private OucAchievementsTypeBean resultsType;
    @SerializedName("ResultsId")
    private String resultsId;

    /**
     * Kept as the raw timestamp text; no conversion to a date type happens here.
     */
    @SerializedName("CreateDateTime")
    private String createDateTime;
    /**
     * Plain string; the documented sample above does not include this key, so it may stay null.
     */
    @SerializedName("Organization")
    private String organization;
    /**
     * Stored apart from resultsType; nothing in this class keeps the two consistent.
     */
    @SerializedName("Origin")
    private String origin;
    /**
     * Uses the same nested type as resultsType, so both decode from an object with Id and Name
     * members.
     */
    @SerializedName("State")
    private OucAchievementsTypeBean state;
    /**
     * Null when the response has no JumpUrl; the getter returns it without checks.
     */
    @SerializedName("JumpUrl")
    private String jumpUrl;

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrganizationResultsId() {
        return organizationResultsId;
    }

    public void setOrganizationResultsId(String organizationResultsId) {
        this.organizationResultsId = organizationResultsId;
    }

    public String getResultsName() {
        return resultsName;
    }

    public void setResultsName(String resultsName) {
        this.resultsName = resultsName;
    }

    public OucAchievementsTypeBean getResultsType() {
        return resultsType;
    }

    public void setResultsType(OucAchievementsTypeBean resultsType) {
        this.resultsType = resultsType;
    }

    public String getResultsId() {
        return resultsId;
    }

    public void setResultsId(String resultsId) {
        this.resultsId = resultsId;
    }

    public String getOrganization() {
        return organization;
    }

    public void setOrganization(String organization) {
        this.organization = organization;
    }


    public OucAchievementsTypeBean getState() {
        return state;
    }

    public void setState(OucAchievementsTypeBean state) {
        this.state = state;
    }

    public String getCreateDateTime() {
        return createDateTime;
    }

    public void setCreateDateTime(String createDateTime) {
        this.createDateTime = createDateTime;
    }

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }


}
