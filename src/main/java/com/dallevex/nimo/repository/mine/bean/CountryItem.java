package com.dallevex.nimo.repository.mine.bean;

import java.io.Serializable;

public class CountryItem implements Serializable {

    private String countryCode;

    public String getCountryCode() {
        return countryCode;
    }
}
