/*
 * Copies six public fields, which callers assign directly, into the map given to setParams under
 * keys of the same names. Nothing validates them, so unassigned numbers go out as 0 and unassigned
 * titles as null.
 */
package com.dallevex.nimo.livingroom.serviceapi.request;

import com.dallevex.nimo.usersystem.serviceapi.request.BaseAccountRequest;

import java.util.Map;

public class ShareVideoInfoRequest extends BaseAccountRequest {
    public long anchorId;
    public long authorId;
    public long playDuration;
    public int businessType;
    public String title;
    public String subTitle;

    @Override
    protected void setParams(Map<String, Object> params) {
        params.put("anchorId", anchorId);
        params.put("authorId", authorId);
        params.put("playDuration", playDuration);
        params.put("businessType", businessType);
        params.put("title", title);
        params.put("subTitle", subTitle);
    }

    @Override
    public int getKeyType() {
        return 1;
    }
}
