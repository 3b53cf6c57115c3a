/*
 * Wraps a list of Language records from the database library so they can be passed as one object.
 */
package com.dallevex.nimo.usersystem.bean;

import huya.com.libdatabase.bean.Language;

import java.util.List;

public class AppLanguageBean {

    /**
     * Package-private, and null until setLanguageDataList is called.
     */
    List<Language> languageDataList;

    public List<Language> getLanguageDataList() {
        return languageDataList;
    }

    public void setLanguageDataList(List<Language> languageDataList) {
        this.languageDataList = languageDataList;
    }
}
