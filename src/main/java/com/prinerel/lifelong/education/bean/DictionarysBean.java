/*
 * Gson-mapped settings holder with two values: a recommended search keyword string and a flag for
 * whether courses are queried in black/white-list mode. Each is bound to a capitalised JSON key
 * and read and written through plain accessors.
 */
package com.prinerel.lifelong.education.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DictionarysBean implements Serializable {
    private static final long serialVersionUID = 8304679639719630983L;

    /**
     * RecommendedSearchKeywords : 电脑,手机
     * IsBlackWhitePage : false
     */

    /**
     * 搜索推荐关键词
     */
    @SerializedName("RecommendedSearchKeywords")
    private String recommendedSearchKeywords;
    /**
     * 课程是否以黑白名单方式查询
     */
    @SerializedName("IsBlackWhitePage")
    private boolean isBlackWhitePage;


    /**
     * Returns the keyword string exactly as received; no splitting on commas happens here.
     */
    public String getRecommendedSearchKeywords() {
        return recommendedSearchKeywords;
    }

    public void setRecommendedSearchKeywords(String recommendedSearchKeywords) {
        this.recommendedSearchKeywords = recommendedSearchKeywords;
    }
    /**
     * False when the JSON omits the key, because that is the boolean field's default.
     */
    public boolean isBlackWhitePage() {
        return isBlackWhitePage;
    }

    public void setBlackWhitePage(boolean blackWhitePage) {
        isBlackWhitePage = blackWhitePage;
    }




}
