/*
 * Share video info request. Six public fields, set directly by callers, are added after the
 * parent's account parameters. Numbers go in as numbers, and title and subTitle go in as set,
 * possibly null. getKeyType is inherited.
 */
package com.dallevex.nimo.repository.living_room.request;

import com.dallevex.nimo.repository.common.request.AccountBaseRequest;

import java.util.Map;

public class ShareVideoInfoRequest extends AccountBaseRequest {
    public long anchorId;
    public long playDuration;
    public String title;
    public String subTitle;
    public long authorId;
    public int businessType;

    @Override
    protected void putParams(Map<String, Object> map) {
        super.putParams(map);
        map.put("anchorId", anchorId);
        map.put("authorId", authorId);
        map.put("playDuration", playDuration);
        map.put("businessType", businessType);
        map.put("title", title);
        map.put("subTitle", subTitle);
    }

}
