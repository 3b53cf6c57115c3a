/*
 * Holds a country and a language id behind getters and setters. It is sent with key type 1 and a
 * map built in toMap.
 */
package com.dallevex.nimo.repository.mine.request;

import com.dallevex.nimo.RegionProvider;

import huya.com.network.base.request.BaseRequest;

import java.util.HashMap;
import java.util.Map;

public class WhatsAppUrlRequest extends BaseRequest {

    private String country;

    private int languageId;

    public String getCountry() {
        return country;
    }

    public int getLanguageId() {
        return languageId;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setLanguageId(int languageId) {
        this.languageId = languageId;
    }

    @Override
    public Map<String, Object> toMap() {
        // toMap builds a new map on each call and reads the language code from RegionProvider at
        // that moment.
        Map<String, Object> map = new HashMap<>();
        map.put("languageId", 0);
        map.put("country", RegionProvider.getLanguageCode());
        return map;
    }

    @Override
    public int getKeyType() {
        // Same key type as RecruitMaxIdRequest.
        return 1;
    }
}
