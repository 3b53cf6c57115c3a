/*
 * Serializable pair of a language lcid and display name, both set by the constructor but left
 * public and mutable.
 */
package com.dallevex.nimo.repository.mine.bean;

import java.io.Serializable;

public class PrivacyLanguageBean implements Serializable {
    public String languageLcid;
    public String languageName;

    public PrivacyLanguageBean(String languageLcid, String languageName) {
        this.languageLcid = languageLcid;
        this.languageName = languageName;
    }
}
