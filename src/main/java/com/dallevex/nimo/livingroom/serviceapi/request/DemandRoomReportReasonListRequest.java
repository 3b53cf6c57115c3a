/*
 * A request with no parameters. toMap returns a new, empty, mutable map on each call, so whatever
 * a caller adds to one map never carries into the next.
 */
package com.dallevex.nimo.livingroom.serviceapi.request;

import huya.com.network.base.request.BaseRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * @ClassName DemandRoomReportReasonListRequest
 * @Description 点播房间报的理由列表
 */

public class DemandRoomReportReasonListRequest  extends BaseRequest {

    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> params = new HashMap<>();
        return params;
    }

    @Override
    public int getKeyType() {
        return 1;
    }
}
