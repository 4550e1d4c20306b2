/*
 * Gson fills the Id, Code, Title, Url, Duration and IsTrialClass fields of one course module,
 * while select and selectPosition are set by local code. Duration is a primitive int, so a missing
 * key reads as 0; its unit is not fixed by this class.
 */
package com.prinerel.lifelong.education.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One module (video) of a course; select and selectPosition are local view state.
 */
public class OucModuleBean implements Serializable {
    private static final long serialVersionUID = -777877662702852234L;

    @SerializedName("Id")
    private String id;
    @SerializedName("Code")
    private String code;
    @SerializedName("Title")
    private String title;
    @SerializedName("Url")
    private String url;
    @SerializedName("Duration")
    private int duration;
    @SerializedName("IsTrialClass")
    private boolean isTrialClass;
    /**
     * Neither view-state field is transient, so Gson still reads and writes them under the keys
     * select and selectPosition, and Java serialization keeps them too.
     */
    private boolean select;
    private int selectPosition;

    public String getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public int getDuration() {
        return duration;
    }

    public boolean isTrialClass() {
        return isTrialClass;
    }

    /**
     * The trial flag is the only server field that can be changed after parsing.
     */
    public void setTrialClass(boolean isTrialClass) {
        this.isTrialClass = isTrialClass;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }
}
