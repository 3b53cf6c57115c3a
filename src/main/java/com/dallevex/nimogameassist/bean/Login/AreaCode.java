/*
 * Holds a list of area-code entries. Each Data entry pairs a country name with its area code, a
 * country code and an isKey flag, all kept in public fields.
 */
package com.dallevex.nimogameassist.bean.Login;

import java.io.Serializable;
import java.util.List;

public class AreaCode {

    public List<Data> data;

    public static class Data implements Serializable {
        /**
         * country name
         */
        public String name;

        /**
         * area code
         */
        public String code;

        public boolean isKey;

        public String countryCode;

        /**
         * The argument order differs from the field order: countryCode comes third and isKey comes
         * last.
         */
        public Data(String name, String code, String countryCode, boolean isKey) {
            this.name = name;
            this.code = code;
            this.isKey = isKey;
            this.countryCode = countryCode;
        }
    }
}
