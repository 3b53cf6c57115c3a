/*
 * Query by anchor ID and a language string. Setters fill the fields, setParams copies both into
 * the given map, and getKeyType reports 1.
 */
package com.dallevex.nimo.usersystem.serviceapi.request;

import java.util.Map;

public class LivingRoomRecordRequest extends BaseAccountRequest {

    /**
     * 主播ID
     */
    private long anchorId;
    /**
     * 语言
     */
    private String language;

    public long getAnchorId() {
        return anchorId;
    }

    public void setAnchorId(long anchorId) {
        this.anchorId = anchorId;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    @Override
    protected void setParams(Map<String, Object> params) {
        params.put("anchorId", anchorId);
        // The language is a free-form string. If setLanguage was never called, the map holds null
        // under "language".
        params.put("language", language);
    }

    @Override
    public int getKeyType() {
        return 1;
    }
}
