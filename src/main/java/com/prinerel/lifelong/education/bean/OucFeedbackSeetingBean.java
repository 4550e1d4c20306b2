/*
 * Holds the feedback settings reply that Gson fills from JSON; its one list maps the
 * ExtendedAttributeSettingItems key to feedback item beans.
 */
package com.prinerel.lifelong.education.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the feedback setting lookup: the form's items.
 */
public class OucFeedbackSeetingBean implements Serializable {
    private static final long serialVersionUID = 8425710361217176582L;

    /**
     * Stays null, not empty, if the reply has no such key, so check it before iterating.
     */
    @SerializedName("ExtendedAttributeSettingItems")
    private List<OucFeedbackItemBean> extendedAttributeSettingItems;

    public List<OucFeedbackItemBean> getExtendedAttributeSettingItems() {
        return extendedAttributeSettingItems;
    }
}
