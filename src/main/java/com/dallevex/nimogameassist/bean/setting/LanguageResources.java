package com.dallevex.nimogameassist.bean.setting;

import java.io.Serializable;

/**
 * A language that the streamer can choose: its code, its LCID, its name, the title and "selected"
 * label shown in that language, and whether it is the chosen one.
 */
public class LanguageResources implements Serializable {
    private String code;
    private String lcid;
    private String title;
    private String language;
    private String languageSelect;
    private boolean select;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getLcid() {
        return lcid;
    }

    public void setLcid(String lcid) {
        this.lcid = lcid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getLanguageSelect() {
        return languageSelect;
    }

    public void setLanguageSelect(String languageSelect) {
        this.languageSelect = languageSelect;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
