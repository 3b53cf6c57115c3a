/*
 * Quiz query request. The anchor id and language are fixed by the constructor, have no setters and
 * are added after the parent's account parameters.
 */
package com.dallevex.nimo.repository.living_room.request;

import com.dallevex.nimo.repository.common.request.AccountBaseRequest;

import java.util.Map;

public class QueryQuizRequest extends AccountBaseRequest {
    String language;
    long anchorId; // 主播id

    public QueryQuizRequest(long anchorId, String language) {
        this.anchorId = anchorId;
        this.language = language;
    }

    @Override
    protected void putParams(Map<String, Object> objectMap) {
        super.putParams(objectMap);
        objectMap.put("anchorId", anchorId);
        objectMap.put("language", language);
    }
}
