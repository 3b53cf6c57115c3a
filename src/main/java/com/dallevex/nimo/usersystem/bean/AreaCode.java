/*
 * Holds a list of area entries, each with a display name, a dialing code, a short region code and
 * an isKey flag; both classes are Serializable with fixed version IDs.
 */
package com.dallevex.nimo.usersystem.bean;

import java.io.Serializable;
import java.util.List;

public class AreaCode implements Serializable {

    private static final long serialVersionUID = 8857819672103307639L;

    public List<Data> data;


    public static class Data implements Serializable{

        private static final long serialVersionUID = 8897819672103307639L;

        public String name;
        public String code;//区号
        public String countryCode;//地区简写
        public boolean isKey;

        /**
         * Sets all four fields at once; the class has no no-argument constructor.
         */
        public Data(String name, String code, String countryCode,boolean isKey) {
            this.name = name;
            this.code = code;
            this.countryCode = countryCode;
            this.isKey = isKey;
        }
    }
}
