/*
 * Gson model of one page of achievements; unlike the other list beans, it maps no page number or
 * page count.
 */
package com.prinerel.lifelong.education.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Paged list of learning achievements.
 */
public class OucAchievementsListBean implements Serializable {
    private static final long serialVersionUID = -3696390884248763067L;

    /**
     * Null if the reply omits PageListInfos.
     */
    @SerializedName("PageListInfos")
    private List<OucAchievementsInfoBean> pageListInfos;

    public List<OucAchievementsInfoBean> getPageListInfos() {
        return pageListInfos;
    }
}
