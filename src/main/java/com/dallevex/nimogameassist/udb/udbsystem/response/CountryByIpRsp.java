package com.dallevex.nimogameassist.udb.udbsystem.response;

/**
 * The country that the geo service finds for the device's IP address.
 */
public class CountryByIpRsp {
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
