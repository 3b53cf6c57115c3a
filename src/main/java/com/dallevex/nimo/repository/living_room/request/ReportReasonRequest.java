package com.dallevex.nimo.repository.living_room.request;

import huya.com.network.base.request.BaseRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Asks for the report reasons in the user's language.
 */
public class ReportReasonRequest extends BaseRequest {

    private String lang;

    public void setLang(String lang) {
        this.lang = lang;
    }

    public void setLanguage(String language) {
        this.lang = language;
    }

    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> params = new HashMap<>();
        params.put("lang", lang);
        return params;
    }
}
