package com.dallevex.nimo.repository.demand.request;

import com.dallevex.nimo.repository.common.request.AccountBaseRequest;

import java.util.Map;

/**
 * 点赞或取消点赞
 */
public class FavorActionRequest extends AccountBaseRequest {

    /**
     * cancel
     * 0 为点赞, 1为取消
     */
    private int cancel;
    /**
     * 此处视频 id, 按业务可能为房间 id ,或者视频 id
     */
    private String resourceId;

    /**
     * cancel goes out as 0 to like and 1 to unlike. Left unset it stays 0, so the request is a
     * like. resourceId is passed on unchecked.
     */
    @Override
    protected void putParams(Map<String, Object> params) {
        super.putParams(params);
        params.put("resourceId", resourceId);
        params.put("cancel", cancel);
    }


    public int getCancel() {
        return cancel;
    }

    public void setCancel(int cancel) {
        this.cancel = cancel;
    }

    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    @Override
    public int getKeyType() {
        return 2;
    }
}
