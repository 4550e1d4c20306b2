/*
 * Gson model of a selectable entry: id, name and pinyin from the reply, plus a local select flag.
 */
package com.prinerel.lifelong.education.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A channel, library or region entry; select is local view state.
 */
public class OucChannelBean implements Serializable {
    private static final long serialVersionUID = 3028566548604175533L;

    @SerializedName("Id")
    private String id;
    @SerializedName("Name")
    private String name;
    @SerializedName("Pinyin")
    private String pinyin;
    /**
     * Has no SerializedName and starts false; the setter lets a list mark the chosen entry. Gson
     * still writes it as "select" if the bean is serialized.
     */
    private boolean select;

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

    public String getPinyin() {
        return pinyin;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
