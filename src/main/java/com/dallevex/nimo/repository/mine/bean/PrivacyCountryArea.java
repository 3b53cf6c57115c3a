package com.dallevex.nimo.repository.mine.bean;

import java.io.Serializable;
import java.util.List;

public class PrivacyCountryArea implements Serializable {

    private List<countryItem> data;

    public List<countryItem> getData() {
        return data;
    }

    public static class countryItem extends CountryItem {
    }
}
