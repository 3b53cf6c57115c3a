package com.dallevex.nimo.repository.home.bean;

/**
 * The country the server finds for the device's IP address.
 */
public class IPCountryBean {

    private int code;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String country;

        public String getCountry() {
            return country;
        }
    }
}
