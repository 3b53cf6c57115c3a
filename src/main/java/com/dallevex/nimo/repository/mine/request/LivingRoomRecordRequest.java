/*
 * Carries an anchor id and a language code, and writes both into the request map after the base
 * parameters.
 */
package com.dallevex.nimo.repository.mine.request;

import com.dallevex.nimo.repository.common.request.AccountBaseRequest;

import java.util.Map;

public class LivingRoomRecordRequest extends AccountBaseRequest {
    private long anchorId = 0;

    private String language;

    public long getAnchorId() {
        return anchorId;
    }

    public String getLanguage() {
        return language;
    }

    /**
     * anchorId starts at 0 and is always sent, so an unset id goes out as 0. A language that was
     * never set is put as null.
     */
    @Override
    protected void putParams(Map<String, Object> params) {
        super.putParams(params);

        params.put("anchorId", anchorId);
        params.put("language", language);
    }

    public void setAnchorId(long anchorId) {
        this.anchorId = anchorId;
    }

    public void setLanguage(String language) {
        this.language = language;
    }
}
