/*
 * Holds one language entry: a language code, a numeric lcid, a display name and a country code.
 * Fields are public and also exposed through getters and setters, so they can be changed either
 * way.
 */
package com.dallevex.nimogameassist.bean.language;

public class LcidModel {
     public String language_code;
     public long lcid;
     public String language_name;
     public String country_code;

     public LcidModel(String language_code, long lcid, String language_name, String country_code) {
          this.language_code = language_code;
          this.lcid = lcid;
          this.language_name = language_name;
          this.country_code = country_code;
     }

     /**
      * Leaves the three strings null and lcid at 0, so callers must fill the fields before reading
      * them.
      */
     public LcidModel() {
     }

     public String getLanguage_code() {
          return language_code;
     }

     public void setLanguage_code(String language_code) {
          this.language_code = language_code;
     }

     public long getLcid() {
          return lcid;
     }

     public void setLcid(long lcid) {
          this.lcid = lcid;
     }

     public String getLanguage_name() {
          return language_name;
     }

     public void setLanguage_name(String language_name) {
          this.language_name = language_name;
     }

     public String getCountry_code() {
          return country_code;
     }

     public void setCountry_code(String country_code) {
          this.country_code = country_code;
     }
}
