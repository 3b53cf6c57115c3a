package com.dallevex.nimogameassist.bean.request;

import com.dallevex.nimogameassist.udb.udbsystem.request.BaseAccountRequest;

import java.util.Map;

/**
 * 查询切片数量: only the account fields; the anchor and the stream status go in the path.
 */
public class CutPointCountReq extends BaseAccountRequest {

    @Override
    protected void setParams(Map<String, Object> body) {
    }
}
