/*
 * Wraps the follow service calls: follow status and counts, relation status, paged fan lists,
 * follow and unfollow, and batch follow status. Most methods fill a request from their ids and
 * call the Retrofit FollowService, which is created once and then cached. The two Ns methods
 * instead build a FollowParam with the caller's base parameters and get FollowServiceNs from NS on
 * each call. Every returned Observable is composed with RxThreadComposeUtil.applySchedulers.
 */
package com.dallevex.nimo.usersystem.manager;

import com.calnorel.wup.nimo_buss.FollowParam;
import com.calnorel.wup.nimo_buss.FollowRequestView;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.nimo.livingroom.serviceapi.request.BatchGetFollowStatusRequest;
import com.dallevex.nimo.livingroom.serviceapi.response.BatchGetFollowStatusResponse;
import com.dallevex.nimo.usersystem.bean.FanListResponse;
import com.dallevex.nimo.usersystem.bean.FollowActionResponse;
import com.dallevex.nimo.usersystem.bean.FollowOptionResponse;
import com.dallevex.nimo.usersystem.bean.RelationOptionResponse;
import com.dallevex.nimo.usersystem.serviceapi.api.FollowService;
import com.dallevex.nimo.usersystem.serviceapi.api.FollowServiceNs;
import com.dallevex.nimo.usersystem.serviceapi.request.FollowOptionRequest;
import com.dallevex.nimo.usersystem.serviceapi.request.GetAnchorFansRequest;
import com.dallevex.nimo.usersystem.serviceapi.request.IsFollowRequest;

import huya.com.libcommon.udb.util.UdbUtil;
import huya.com.network.manager.RetrofitManager;
import huya.com.network.rx.RxThreadComposeUtil;

import io.reactivex.Observable;

import java.util.List;

public class FollowMgr {

    /**
     * Cached Retrofit service. Assign it only through getFollowService, whose class lock keeps two
     * threads from creating it twice.
     */
    private static FollowService followService;

    public static synchronized FollowService getFollowService() {
        if (followService == null) {
            followService = RetrofitManager.getInstance().get(FollowService.class);
        }
        return followService;
    }

    /**
     * 获取关注状态和主播的关注数
     */
    public static Observable<FollowOptionResponse> getFollowStatusAndCount2(long anchorId, long fanId) {
        // Uses the same IsFollowRequest shape as getRelationShipAndFanCount2 and isFollow2; only
        // the service method differs.
        IsFollowRequest request = new IsFollowRequest();
        request.anchorId = anchorId;
        request.fanId = fanId;
        return getFollowService()
                .getFollowStatusAndCount(request)
                .compose(RxThreadComposeUtil.<FollowOptionResponse>applySchedulers());
    }

    /**
     * 获取关系状态和主播的关注数
     */
    public static Observable<RelationOptionResponse> getRelationShipAndFanCount2(long anchorId, long fanId) {
        IsFollowRequest request = new IsFollowRequest();
        request.anchorId = anchorId;
        request.fanId = fanId;
        return getFollowService()
                .getRelationShipAndFanCount(request)
                .compose(RxThreadComposeUtil.<RelationOptionResponse>applySchedulers());
    }

    /**
     * index and size map directly to pageIndex and pageCount. No range checks are made here, so
     * zero or negative values reach the service as given.
     */
    public static Observable<FanListResponse> getAnchorFans(long uid, int index, int size) {
        GetAnchorFansRequest request = new GetAnchorFansRequest();
        request.userId = uid;
        request.pageIndex = index;
        request.pageCount = size;
        return getFollowService().getAnchorFasList(request)
                .compose(RxThreadComposeUtil.<FanListResponse>applySchedulers());
    }

    public static Observable<FollowOptionResponse> isFollow2(long anchorId, long fanId) {
        IsFollowRequest request = new IsFollowRequest();
        request.anchorId = anchorId;
        request.fanId = fanId;
        return getFollowService()
                .isFollow(request).compose(RxThreadComposeUtil.<FollowOptionResponse>applySchedulers());
    }

    /**
     * Sends the room and the follow source along with both ids, and passes "follow_subscribe" as
     * the second argument of followAnchor.
     */
    public static Observable<FollowActionResponse> followAnchor2(long anchorId, long fanId, final long roomId, String followSource) {
        FollowOptionRequest request = new FollowOptionRequest();
        request.anchorId = anchorId;
        request.fanId = fanId;
        request.roomId =roomId;
        request.followSource = followSource;
        return getFollowService()
                .followAnchor(request, "follow_subscribe")
                .compose(RxThreadComposeUtil.<FollowActionResponse>applySchedulers());
    }

    /**
     * The follower is identified by the base parameters from UdbUtil.createBaseParam. The param
     * itself carries the anchor, room and follow source.
     */
    public static Observable<FollowRequestView> followAnchorNs2(long anchorId, long fanId, final long roomId, String followSource) {
        FollowParam param = new FollowParam();
        param.baseParam = UdbUtil.createBaseParam();
        param.anchorId = anchorId;
        param.roomId = roomId;
        param.followSource = followSource;

        return NS
                .getService(FollowServiceNs.class)
                .followAnchorNs(param)
                .compose(RxThreadComposeUtil.<FollowRequestView>applySchedulers());
    }

    /**
     * Unlike a follow, this request holds only the two ids; no room or source is sent.
     */
    public static Observable<FollowOptionResponse> unFollowAnchor2(long anchorId, long fanId) {
        FollowOptionRequest request = new FollowOptionRequest();
        request.anchorId = anchorId;
        request.fanId = fanId;
        return getFollowService()
                .unFollowAnchor(request)
                .compose(RxThreadComposeUtil.<FollowOptionResponse>applySchedulers());
    }

    /**
     * Sends the anchor and source with the base parameters but no room id. The result is typed
     * only as Object.
     */
    public static Observable<Object> unFollowAnchorNs2(long anchorId, long fanId, String followSource) {
        FollowParam param = new FollowParam();
        param.baseParam = UdbUtil.createBaseParam();
        param.anchorId = anchorId;
        param.followSource = followSource;

        return NS
                .getService(FollowServiceNs.class)
                .unFollowAnchorNs(param)
                .compose(RxThreadComposeUtil.<Object>applySchedulers());
    }

    /**
     * fanId is set as the user ID and anchorList is set as given, so duplicates or an empty list
     * reach the service unchanged.
     */
    public static Observable<BatchGetFollowStatusResponse> getBatchFollowStatus(long fanId, List<Long> anchorList) {
        BatchGetFollowStatusRequest request = new BatchGetFollowStatusRequest();
        request.setUserID(fanId);
        request.setAnchorIdLists(anchorList);
        return getFollowService().GetBatchFollowStatus(request).compose(RxThreadComposeUtil.<BatchGetFollowStatusResponse>applySchedulers());
    }
}
