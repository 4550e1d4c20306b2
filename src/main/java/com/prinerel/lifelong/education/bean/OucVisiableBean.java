/*
 * Built by the constructor, not parsed. name and id are fixed once built, and only select can
 * change.
 */
package com.prinerel.lifelong.education.bean;

import java.io.Serializable;

/**
 * One visibility choice in the space setting dialog; local only.
 */
public class OucVisiableBean implements Serializable {
    private static final long serialVersionUID = -1417602631355308342L;

    private String name;
    private boolean select;
    private int id;

    public OucVisiableBean(String name, boolean select, int id) {
        this.name = name;
        this.select = select;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return select;
    }

    /**
     * Changes only this choice. Deselecting the other choices is left to the code that holds the
     * list.
     */
    public void setSelect(boolean select) {
        this.select = select;
    }

    public int getId() {
        return id;
    }
}
