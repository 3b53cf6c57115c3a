/*
 * A request holding room ids, a language, a key type and a body, with setters to fill them and
 * toMap to hand all four to the network layer as named parameters.
 */
package com.dallevex.nimo.repository.living_room.request;

import huya.com.network.base.request.BaseRequest;

import java.util.HashMap;
import java.util.Map;

public class BatchLiveRoomInfoRequest extends BaseRequest {

    String ids;
    String language;
    int keyType;
    String body;

    @Override
    public Map<String, Object> toMap() {
        // All four entries are always put. An unset string field therefore appears with a null
        // value, and keyType appears as a boxed int that is 0 if never set.
        Map<String, Object> map = new HashMap<>();
        map.put("ids", ids);
        map.put("language", language);
        map.put("keyType", keyType);
        map.put("body", body);

        return map;
    }

    public String getIds() {
        return ids;
    }

    public void setIds(String ids) {
        this.ids = ids;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setKeyType(int keyType) {
        this.keyType = keyType;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    @Override
    public int getKeyType() {
        return 1;
    }
}
