/*
 * Clip video request that builds its map directly in toMap. Every numeric field is sent as a
 * string, so an unset tabId goes as "0". requestSource defaults to Android but is public and can
 * be replaced.
 */
package com.dallevex.nimo.repository.living_room.request;

import huya.com.network.base.request.BaseRequest;

import java.util.HashMap;
import java.util.Map;

public class ClipVideoReq extends BaseRequest{
    public long anchorId;
    public long roomId;
    public long tabId;
    public long currentVid;
    public long authorId;
    public String requestSource = "Android";

    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("anchorId", String.valueOf(anchorId));
        map.put("roomId", String.valueOf(roomId));
        map.put("tabId", String.valueOf(tabId));
        map.put("currentVid", String.valueOf(currentVid));
        map.put("authorId", String.valueOf(authorId));
        map.put("requestSource", requestSource);
        return map;
    }
}
