/*
 * Gson-mapped wrapper for a course's pre-setting data, holding one list of OucFeedbackItemBean
 * decoded from the ExtendedAttributeSettingItems key.
 */
package com.prinerel.lifelong.education.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CoursePreSettingItemsBean implements Serializable {
    private static final long serialVersionUID = 4002761406812739268L;

    /**
     * ExtendedAttributeSettingItems : [{"title":"邀请码","importance":"true","types":"text","customFormKeycode":"","formComponentName":"CLIFX02","validateRule":"","options":"1\n"}]
     */

    @SerializedName("ExtendedAttributeSettingItems")
    List<OucFeedbackItemBean> extendedAttributeSettingItems;

    /**
     * Returns the stored reference, not a copy; it is null when the key was missing from the
     * parsed JSON.
     */
    public List<OucFeedbackItemBean> getExtendedAttributeSettingItems() {
        return extendedAttributeSettingItems;
    }

    public void setExtendedAttributeSettingItems(List<OucFeedbackItemBean> extendedAttributeSettingItems) {
        this.extendedAttributeSettingItems = extendedAttributeSettingItems;
    }



}
