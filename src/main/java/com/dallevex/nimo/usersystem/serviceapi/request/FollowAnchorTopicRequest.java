/*
 * Request parameters naming a setting type, a language ID, an anchor ID and a UDB user ID. Setters
 * fill the fields, and toMap copies all four into a new HashMap under their field names.
 */
package com.dallevex.nimo.usersystem.serviceapi.request;

import huya.com.network.base.request.BaseRequest;

import java.util.HashMap;
import java.util.Map;

public class FollowAnchorTopicRequest extends BaseRequest {

    /**
     * 设置类型
     */
    private int type;

    /**
     * 语言种类ID
     */
    private int languageId;
    /**
     *   主播ID
     */
    private long anchorId;

    /**
     * UDB用户ID
     */
    private long udbUserId;

    public long getUdbUserId() {
        return udbUserId;
    }

    public void setUdbUserId(long udbUserId) {
        this.udbUserId = udbUserId;
    }

    /**
     * Overrides the base getType, so any caller reading getType through a BaseRequest reference
     * gets the value passed to setType.
     */
    @Override
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getLanguageId() {
        return languageId;
    }

    public void setLanguageId(int languageId) {
        this.languageId = languageId;
    }

    public long getAnchorId() {
        return anchorId;
    }

    public void setAnchorId(long anchorId) {
        this.anchorId = anchorId;
    }

    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> params = new HashMap<>();
        params.put("type", this.type);
        params.put("anchorId", this.anchorId);
        params.put("languageId", this.languageId);
        params.put("udbUserId", this.udbUserId);

        return params;
    }

    @Override
    public int getKeyType() {
        // The key type is fixed at 1.
        return 1;
    }
}
