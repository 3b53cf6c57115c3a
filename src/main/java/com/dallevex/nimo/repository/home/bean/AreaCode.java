/*
 * Holds a list of area dialling entries. The outer class and Data are both Serializable, each with
 * its own serialVersionUID, so the whole list can be stored or passed as one object.
 */
package com.dallevex.nimo.repository.home.bean;

import java.io.Serializable;
import java.util.List;

public class AreaCode implements Serializable {

    private static final long serialVersionUID = 8857819672103307639L;

    public List<Data> data;

    public static class Data implements Serializable{

        private static final long serialVersionUID = 8897819672103307639L;
        /**
         * code : +1
         * name : 中国
         * isKey : false
         */

        public String code;
        public String name;
        public String countryCode;
        public boolean isKey;

        /**
         * The parameters come in the order name, then code, which differs from the field order. A
         * caller who swaps the first two strings gets the values stored in the wrong fields.
         */
        public Data(String name, String code, String countryCode, boolean isKey) {
            this.name = name;
            this.code = code;
            this.countryCode = countryCode;
            this.isKey = isKey;
        }
    }
}
