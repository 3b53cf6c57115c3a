package com.dallevex.nimogameassist.gdpr;

import java.util.List;

/**
 * The bundled country list (assets/br_pr_country.json): a country marked white is one whose users
 * are asked for GDPR consent.
 */
public class PrCountry {
    private List<PrCountryData> data;

    public List<PrCountryData> getData() {
        return data;
    }

    public static class PrCountryData {
        private String countryCode;
        private boolean white;

        public String getCountryCode() {
            return countryCode;
        }

        public boolean isWhite() {
            return white;
        }
    }
}
