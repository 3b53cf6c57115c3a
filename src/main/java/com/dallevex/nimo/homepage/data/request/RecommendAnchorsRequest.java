/*
 * Request built from language, game, country and user values given to the constructor; toMap sends
 * all of them except languageId.
 */
package com.dallevex.nimo.homepage.data.request;

import huya.com.network.base.request.BaseRequest;

import java.util.HashMap;
import java.util.Map;

public class RecommendAnchorsRequest extends BaseRequest{
    private String languageId;
    private String language;
    private String gameId;
    private String countryCode;
    private String udbUserId;

    public RecommendAnchorsRequest(String languageId, String language, String gameId, String countryCode, String udbUserId) {
        this.languageId = languageId;
        this.language = language;
        this.gameId = gameId;
        this.countryCode = countryCode;
        this.udbUserId = udbUserId;
    }

    @Override
    public Map<String, Object> toMap() {
        HashMap<String, Object> params = new HashMap<>();
        // languageId never enters the map and can only be read through its getter.
        params.put("language", language);
        params.put("gameId", gameId);
        params.put("countryCode", countryCode);
        // udbUserId is left out when null, so a null id yields a map of three keys instead of
        // four.
        if (udbUserId != null) {
            params.put("udbUserId", udbUserId);
        }
        return params;
    }

    public String getLanguageId() {
        return languageId;
    }


    public String getUdbUserId() {
        return udbUserId;
    }

    @Override
    public int getKeyType() {
        return 1;
    }
}
