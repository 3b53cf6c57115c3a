/*
 * Serializable bean holding a list of LanguageDataBean entries, each with a name, language code,
 * lcid and country code as strings.
 */
package com.dallevex.nimogameassist.gdpr;

import java.io.Serializable;
import java.util.List;

public class LanguageData implements Serializable {
    private List<LanguageDataBean> languageDataList;

    public List<LanguageDataBean> getLanguageDataList() {
        return languageDataList;
    }

    public void setLanguageDataList(List<LanguageDataBean> languageDataList) {
        this.languageDataList = languageDataList;
    }

    /**
     * LanguageDataBean is a non-static inner class, so each instance keeps a reference to an
     * enclosing LanguageData; creating one needs that outer instance, and Java serialization of a
     * bean also writes the enclosing object.
     */
    public class LanguageDataBean implements Serializable {
        private String languageName;
        private String languageCode;
        private String lcid;
        private String countryCode;

        public String getLanguageName() {
            return languageName;
        }

        public void setLanguageName(String languageName) {
            this.languageName = languageName;
        }

        public String getLanguageCode() {
            return languageCode;
        }

        public void setLanguageCode(String languageCode) {
            this.languageCode = languageCode;
        }

        public String getLcid() {
            return lcid;
        }

        public void setLcid(String lcid) {
            this.lcid = lcid;
        }

        public String getCountryCode() {
            return countryCode;
        }

        public void setCountryCode(String countryCode) {
            this.countryCode = countryCode;
        }
    }
}
