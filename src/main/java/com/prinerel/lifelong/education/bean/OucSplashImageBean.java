/*
 * Describes one splash picture in local code only: no field has a SerializedName, and setters let
 * the caller set the drawable id, its index and whether it is chosen.
 */
package com.prinerel.lifelong.education.bean;

import java.io.Serializable;

/**
 * One built-in splash picture (a drawable id) and whether it is chosen; local only.
 */
public class OucSplashImageBean implements Serializable {
    private static final long serialVersionUID = -2132347615183593073L;

    /**
     * A drawable resource id; 0 until set.
     */
    private int imageShow;
    private int index;
    /**
     * This class does not keep only one item selected; callers must clear the others themselves.
     */
    private boolean select;

    public int getImageShow() {
        return imageShow;
    }

    public void setImageShow(int imageShow) {
        this.imageShow = imageShow;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
