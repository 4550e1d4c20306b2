/*
 * Carries home-page settings read by Gson: a dictionary object, a list of channel beans and a
 * black-and-white page flag. Channels and dictionarys stay null when their JSON keys are absent,
 * so callers must check them before use.
 */
package com.prinerel.lifelong.education.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class OucHomeSettingBean implements Serializable {

    @SerializedName("Dictionarys")
    private DictionarysBean dictionarys;

    @SerializedName("Channels")
    private List<OucHomeChannelBean> channels;
    private static final long serialVersionUID = 7934683509387672489L;

    private boolean IsBlackWhitePage;

    public boolean isBlackWhitePage() {
        return IsBlackWhitePage;
    }

    public void setBlackWhitePage(boolean IsBlackWhitePage) {
        this.IsBlackWhitePage = IsBlackWhitePage;
    }

    public DictionarysBean getDictionarys() {
        return dictionarys;
    }

    public void setDictionarys(DictionarysBean dictionarys) {
        this.dictionarys = dictionarys;
    }

    public List<OucHomeChannelBean> getChannels() {
        return channels;
    }

    public void setChannels(List<OucHomeChannelBean> channels) {
        this.channels = channels;
    }


}
