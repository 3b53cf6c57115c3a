/*
 * Request for the follow status of several anchors at once; toMap sends the current user's id
 * together with the list of anchor ids.
 */
package com.dallevex.nimo.repository.follow.request;

import com.dallevex.nimo.provider.AppProvider;

import huya.com.network.base.request.BaseRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BatchGetFollowStatusRequest extends BaseRequest {

    private List<Long> anchorIds;

    public BatchGetFollowStatusRequest() {
        anchorIds = new ArrayList<>();
    }


    /**
     * Copies the given ids into the list made by the constructor, replacing earlier ones, so later
     * changes to the caller's list are not seen; passing null makes addAll throw
     * NullPointerException.
     */
    public void setAnchorIds(List<Long> anchorIds) {
        this.anchorIds.clear();
        this.anchorIds.addAll(anchorIds);
    }

    public List getAnchorIds() {
        return this.anchorIds;
    }

    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> params = new HashMap<>();
        // The user id is read when toMap runs, not when the request is built.
        params.put("userID", AppProvider.getUserProvider().getUserId());
        params.put("anchorIdLists", anchorIds);
        return params;
    }


    @Override
    public int getKeyType() {
        return 1;
    }
}
