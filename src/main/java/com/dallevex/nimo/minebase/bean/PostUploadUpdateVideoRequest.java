/*
 * Account request that gathers video update fields through setters and writes them into a
 * parameter map in putParams, after the base class has put its own entries.
 */
package com.dallevex.nimo.minebase.bean;

import com.dallevex.nimo.repository.common.request.AccountBaseRequest;

import java.util.Map;

public class PostUploadUpdateVideoRequest extends AccountBaseRequest {
    /**
     * Strings default to empty and numbers to 0, so an unset field never puts a null into the map;
     * a null passed to a setter is still written as is.
     */
    private String id = "";
    private String gameId = "";
    private String customTagIds= "";
    private String hashTagIds= "";
    private long lcid= 0;
    private String title= "";
    private String showScreenshots= "";
    private long ownerId= 0;

    public String getHashTagIds() {
        return hashTagIds;
    }

    public long getOwnerId() {
        return ownerId;
    }

    public String getTitle() {
        return title;
    }

    @Override
    protected void putParams(Map<String, Object> map ){
        // Runs first, so the keys below are put afterward and replace any base entries that share
        // their names.
        super.putParams(map);
        map.put("id", id);
        map.put("gameId", gameId);
        map.put("customTagIds", customTagIds);
        map.put("hashTagIds", hashTagIds);
        map.put("lcid", lcid);
        map.put("title", title);
        map.put("showScreenshots", showScreenshots);
        map.put("ownerId", ownerId);
    }

    public void setCustomTagIds(String customTagIds) {
        this.customTagIds=customTagIds;
    }

    public void setGameId(String gameId){
        this.gameId=gameId;
    }

    public void setHashTagIds(String hashTagIds) {
        this.hashTagIds=hashTagIds;
    }

    public void setId(String id){
        this.id=id;
    }

    public void setLcid(long lcid) {
        this.lcid=lcid;
    }

    public void setOwnerId(long ownerId) {
        this.ownerId=ownerId;
    }

    public void setTitle(String title) {
        this.title=title;
    }
}
