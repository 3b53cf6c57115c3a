package com.dallevex.nimo.repository.demand.request;

import com.dallevex.nimo.repository.common.request.AccountBaseRequest;

import java.util.Map;

/**
 * 查询当前视频的点赞数量和当前登录用户是否点过赞
 */
public class FavorStatusRequest extends AccountBaseRequest {

    /**
     * 此处视频 id, 按业务可能为房间 id ,或者视频 id
     */
    private String resourceId;


    /**
     * Only resourceId is added here, and nothing checks it, so an unset id is passed on as null.
     */
    @Override
    protected void putParams(Map<String, Object> params) {
        super.putParams(params);
        params.put("resourceId", resourceId);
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
