/*
 * Serializable pair of two public, non-final strings, languageLcid and languageName, both filled
 * by the only constructor.
 */
package com.dallevex.nimo.privacy.bean;

import java.io.Serializable;

public class PrivacyLanguageBean implements Serializable {
    public String languageLcid;
    public String languageName;

    public PrivacyLanguageBean(String languageLcid, String languageName) {
        this.languageLcid = languageLcid;
        this.languageName = languageName;
    }
}
