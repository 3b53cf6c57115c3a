package com.dallevex.nimogameassist.bean.splash;

import com.dallevex.nimogameassist.core.http.request.BaseRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * The splash pages' request: language and country travel in the path, so the body holds only the
 * common request fields.
 */
public class FlashViewReq extends BaseRequest {

    @Override
    public int getKeyType() {
        return 1;
    }

    @Override
    public Map<String, Object> toMap() {
        return new HashMap<>();
    }
}
