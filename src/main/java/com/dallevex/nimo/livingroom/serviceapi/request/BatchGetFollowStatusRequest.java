/*
 * Asks for one user's follow status toward a batch of anchors. The request owns its id list, and
 * toMap puts that same list object into the map, not a copy, so later edits to the list show up in
 * a map already built.
 */
package com.dallevex.nimo.livingroom.serviceapi.request;

import huya.com.network.base.request.BaseRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BatchGetFollowStatusRequest extends BaseRequest{
    private long userID ;
    private List<Long> anchorIdLists;
    public BatchGetFollowStatusRequest(){
        anchorIdLists = new ArrayList<>();
    }

    /**
     * Replaces the current ids with dataList's elements without keeping dataList itself. A null
     * dataList throws NullPointerException after the old ids have already been cleared.
     */
    public void setAnchorIdLists(List<Long> dataList){
        anchorIdLists.clear();
        anchorIdLists.addAll(dataList);
    }

    public long getUserID() {
        return userID;
    }

    public void setUserID(long userID) {
        this.userID = userID;
    }

    public List getAnchorIdLists() {
        return anchorIdLists;
    }

    @Override
    public Map<String, Object> toMap() {
        Map<String,Object> params = new HashMap<>();
        params.put("userID",userID);
        params.put("anchorIdLists",anchorIdLists);
        return params;
    }

    @Override
    public int getKeyType() {
        return 1;

    }
}
