package com.dallevex.nimogameassist.bean.request;

import com.dallevex.nimogameassist.udb.udbsystem.request.BaseAccountRequest;

import java.util.Map;

/**
 * 发布视频: the title the anchor gives the clip; the video id goes in the path.
 */
public class UpdateStatusActivelyReq extends BaseAccountRequest {

    private String title;

    @Override
    protected void setParams(Map<String, Object> body) {
        body.put("title", title);
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
