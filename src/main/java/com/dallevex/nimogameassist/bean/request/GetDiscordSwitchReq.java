/*
 * Builds the parameter map for reading the Discord switch from the user id and version set on the
 * object, plus a token fetched from UdbApi when the map is built.
 */
package com.dallevex.nimogameassist.bean.request;

import com.dallevex.nimogameassist.core.http.request.BaseRequest;
import com.dallevex.nimogameassist.udb.udbsystem.api.UdbApi;

import java.util.HashMap;
import java.util.Map;

public class GetDiscordSwitchReq extends BaseRequest {

    /**
     * 用户id
     * */
    private long udbUserId;
    /**
     * 版本标识
     * */
    private String version;
    /**
     * token
     * */
    private String bizToken;

    @Override
    public int getKeyType() {
        return 1;
    }

    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        // Until their setters run, udbUserId stays 0 and version stays null, and both go into the
        // map with those values.
        map.put("udbUserId", udbUserId);
        map.put("version", version);
        // The token comes from UdbApi on every call, the same source getBizToken reads.
        map.put("bizToken", UdbApi.getToken());
        return map;
    }

    public long getUdbUserId() {
        return udbUserId;
    }

    public void setUdbUserId(long udbUserId) {
        this.udbUserId = udbUserId;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getBizToken() {
        return UdbApi.getToken();
    }

    public void setBizToken(String bizToken) {
        this.bizToken = bizToken;
    }
}
