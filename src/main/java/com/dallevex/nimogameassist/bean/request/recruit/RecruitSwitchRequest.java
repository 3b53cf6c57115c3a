package com.dallevex.nimogameassist.bean.request.recruit;

import com.dallevex.nimogameassist.core.http.request.BaseRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Asks whether the recruit centre is open in the user's region; it sends only the common keys.
 */
public class RecruitSwitchRequest extends BaseRequest {

    @Override
    public Map<String, Object> toMap() {
        return new HashMap<>();
    }

    @Override
    public int getKeyType() {
        return 1;
    }
}
