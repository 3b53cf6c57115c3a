/*
 * Queries quizzes for one anchor. The id is fixed by the constructor, and setParams adds it to the
 * account request's map as a long rather than a string.
 */
package com.dallevex.nimo.livingroom.serviceapi.request;

import com.dallevex.nimo.usersystem.serviceapi.request.BaseAccountRequest;

import java.util.Map;

/**
 * Description : 查询竞猜
 */
public class QueryQuizRequest extends BaseAccountRequest {
    long anchorId;
    @Override
    protected void setParams(Map<String, Object> params) {
        params.put("anchorId",anchorId);
    }

    public QueryQuizRequest(long anchorId) {
        this.anchorId = anchorId;
    }

    @Override
    public int getKeyType() {
        return 1;
    }
}
