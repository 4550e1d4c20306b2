/*
 * Gson-mapped group of live sections for electives: an id and name, plus a list of
 * OucLiveSectionBean, all bound to capitalised JSON keys. An extra showExpand flag has no
 * SerializedName, so it carries no capitalised key. Its value starts false and changes through
 * setShowExpand. A missing key leaves the related field null.
 */
package com.prinerel.lifelong.education.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 选修分组直播小节
 */
public class GroupLiveSectionsBean implements Serializable {
    private static final long serialVersionUID = 8275565128162938296L;

    /**
     * Id : b5f77b0d-6065-4cd6-8202-279eb2ce3bf0
     * Name : 必修一
     * LiveSections : [{"LiveTitle":null,"LiveId":null,"CourseId":"704e0cd7-2382-4a15-9892-96cb9965eceb","LiveCourseSectionId":"e2ab02f3-d5c1-451d-9a4d-346201f0c4b7","Name":"Python基础编程--课程--并发5","Sort":4,"LearningTime":-1,"Section":2}]
     */

    @SerializedName("Id")
    private String id;
    @SerializedName("Name")
    private String name;
    /**
     * Package-private, so same-package code can read or swap the list without the accessors.
     */
    @SerializedName("LiveSections")
    List<OucLiveSectionBean> liveSections;

    /**
     * Not tied to the capitalised keys the other fields use; it starts false and changes only
     * through setShowExpand or a JSON key named showExpand.
     */
    private boolean showExpand;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<OucLiveSectionBean> getLiveSections() {
        return liveSections;
    }

    public void setLiveSections(List<OucLiveSectionBean> liveSections) {
        this.liveSections = liveSections;
    }

    public boolean isShowExpand() {
        return showExpand;
    }

    public void setShowExpand(boolean showExpand) {
        this.showExpand = showExpand;
    }


}
