package com.dallevex.nimo.repository.mine.request;

import huya.com.network.base.request.BaseRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Asks whether the recruit center is open in the user's region.
 */
public class RecruitSwitchRequest extends BaseRequest {

    /**
     * Sends no parameters of its own, and a new empty map is returned on each call.
     */
    @Override
    public Map<String, Object> toMap() {
        return new HashMap<>();
    }

    @Override
    public int getKeyType() {
        return 1;
    }
}
