package com.dallevex.nimogameassist.bean.request;

import com.dallevex.nimogameassist.udb.udbsystem.request.BaseAccountRequest;

import java.util.Map;

/**
 * 删除视频: only the account fields; the video id goes in the path.
 */
public class DelLiveVideoReq extends BaseAccountRequest {

    @Override
    protected void setParams(Map<String, Object> body) {
    }
}
