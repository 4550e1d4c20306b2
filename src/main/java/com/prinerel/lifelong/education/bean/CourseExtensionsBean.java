/*
 * Gson-mapped holder for a course's extension data: a type string, a custom form key and a list of
 * ExpandItemsBean entries. Each field is bound to a capitalised JSON key through @SerializedName,
 * and the accessors only read and replace references. A key missing from the JSON leaves its field
 * null.
 */
package com.prinerel.lifelong.education.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CourseExtensionsBean implements Serializable {
    private static final long serialVersionUID = -8297597543665385726L;

    /**
     * Type : Livelocation
     * CustomFormKeycode : OucliveCourse
     * ExpandItems : [{"title":"直播详情","value":"<p>直播详情</p>","items":[{"sort":"1","dataType":"richText","value":"<p>...</p>"}]}]
     */

    @SerializedName("Type")
    private String type;
    @SerializedName("CustomFormKeycode")
    private String customFormKeycode;
    /**
     * Package-private rather than private, so code in this package can reach the list without the
     * getter.
     */
    @SerializedName("ExpandItems")
    List<ExpandItemsBean> expandItems;

    /**
     * Returns the list reference itself, so changes made through it show up in this bean.
     */
    public List<ExpandItemsBean> getExpandItems() {
        return expandItems;
    }

    public void setExpandItems(List<ExpandItemsBean> expandItems) {
        this.expandItems = expandItems;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCustomFormKeycode() {
        return customFormKeycode;
    }

    public void setCustomFormKeycode(String customFormKeycode) {
        this.customFormKeycode = customFormKeycode;
    }

}
