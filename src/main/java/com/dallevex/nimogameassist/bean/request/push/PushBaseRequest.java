package com.dallevex.nimogameassist.bean.request.push;

import com.dallevex.nimogameassist.core.http.request.BaseRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Base of the offline-push requests: each one puts its own fields in setChildParams, and
 * BaseRequest adds the common keys when the body is built.
 */
public abstract class PushBaseRequest extends BaseRequest {

    protected abstract void setChildParams(Map<String, Object> params);

    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> params = new HashMap<>();
        setChildParams(params);
        return params;
    }
}
