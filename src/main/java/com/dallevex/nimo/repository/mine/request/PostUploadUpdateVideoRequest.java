/*
 * Collects the fields for updating an uploaded video post and writes them into the request map
 * after the base parameters. Every String field starts as an empty string and every number starts
 * at 0, so unset values go out as "" or 0 rather than null. The one exception is postLiveNotice,
 * which starts as null. putParams copies the fields under keys that match their names.
 */
package com.dallevex.nimo.repository.mine.request;

import com.dallevex.nimo.repository.common.request.AccountBaseRequest;
import com.calnorel.wup.nimo_buss.PostLiveNoticeReq;

import java.util.Map;

public class PostUploadUpdateVideoRequest extends AccountBaseRequest {

    private String id = "";

    private String gameId = "";

    private String customTagIds = "";

    private String hashTagIds = "";

    private long lcid = 0;

    private String title = "";

    private String showScreenshots = "";

    private long ownerId = 0;

    /**
     * Written as is, so a request without a live notice puts a null value under the postLiveNotice
     * key.
     */
    private PostLiveNoticeReq postLiveNotice = null;

    private int postSource = 0;

    public String getHashTagIds() {
        return hashTagIds;
    }

    public long getOwnerId() {
        return ownerId;
    }

    public PostLiveNoticeReq getPostLiveNotice() {
        return postLiveNotice;
    }

    public int getPostSource() {
        return postSource;
    }

    public String getTitle() {
        return title;
    }

    @Override
    protected void putParams(Map<String, Object> params) {
        super.putParams(params);

        params.put("id", id);
        params.put("gameId", gameId);
        params.put("customTagIds", customTagIds);
        params.put("hashTagIds", hashTagIds);
        params.put("lcid", lcid);
        params.put("title", title);
        params.put("showScreenshots", showScreenshots);
        params.put("ownerId", ownerId);
        params.put("postLiveNotice", postLiveNotice);
        // postSource is the one optional entry: it is added only when positive. For example,
        // setPostSource(3) sends 3, while the default 0 or any negative value leaves the key out
        // entirely.
        if (postSource > 0){
            params.put("postSource", postSource);
        }
    }

    public void setCustomTagIds(String customTagIds) {
        this.customTagIds = customTagIds;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public void setHashTagIds(String hashTagIds) {
        this.hashTagIds = hashTagIds;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLcid(long lcid) {
        this.lcid = lcid;
    }

    public void setOwnerId(long ownerId) {
        this.ownerId = ownerId;
    }

    public void setPostLiveNotice(PostLiveNoticeReq postLiveNotice) {
        this.postLiveNotice = postLiveNotice;
    }

    public void setPostSource(int postSource) {
        this.postSource = postSource;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
