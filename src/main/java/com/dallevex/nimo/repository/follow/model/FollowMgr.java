/*
 * Static helpers that follow or unfollow an anchor and look up follow relationship and fan counts.
 * Each builds a request with RepositoryUtil.buildBaseParam() and the anchor id, calls a service
 * through NS, subscribes on Schedulers.io() and observes on the Android main thread. No state is
 * shared between calls, so they can be made in any order.
 */
package com.dallevex.nimo.repository.follow.model;

import com.dallevex.mtp.hyns.NS;
import com.dallevex.nimo.repository.follow.api.FollowServiceNs;
import com.dallevex.nimo.repository.living_room.api.FansGroupServiceNs;
import com.dallevex.nimo.repository.utils.RepositoryUtil;
import com.calnorel.wup.nimo_buss.FollowParam;
import com.calnorel.wup.nimo_buss.FollowStatusReq;
import com.calnorel.wup.nimo_buss.GetRelationShipAndFanCountReq;
import com.calnorel.wup.nimo_buss.GetRelationShipAndFanCountRsp;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

/**
 * Declared abstract and holding only static methods, so callers use it without creating an
 * instance.
 */
public abstract class FollowMgr {
    /**
     * 关注主播
     *
     * @param anchorId 被关注者id
     * @param roomId   被关注者的房间id
     */
    public static Observable followAnchor(long anchorId, long roomId, String followSource) {
        FollowParam param = new FollowParam();
        param.baseParam = RepositoryUtil.buildBaseParam();
        param.anchorId = anchorId;
        param.roomId = roomId;
        param.followSource = followSource;
        return NS.get(FollowServiceNs.class).followAnchorNs(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 查询关注状态和粉丝数
     *
     * @param anchorId 被关注者id
     */
    public static Observable getFollowStatusAndCount(long anchorId) {
        FollowStatusReq req = new FollowStatusReq();
        // The batch endpoint is fed a one-element list, so a single anchor id is queried per call.
        ArrayList<Long> ids = new ArrayList<>();
        ids.add(anchorId);
        req.anchorIds = ids;
        req.baseParam = RepositoryUtil.buildBaseParam();
        return NS.get(FollowServiceNs.class).batchGetFollowStatusAndCount(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Uses FansGroupServiceNs instead of FollowServiceNs and returns a typed Observable, unlike
     * the raw Observables of the other methods here.
     */
    public static Observable<GetRelationShipAndFanCountRsp> getRelationShipAndFanCount2(long anchorId) {
        GetRelationShipAndFanCountReq req = new GetRelationShipAndFanCountReq();
        req.anchorId = anchorId;
        req.baseParam = RepositoryUtil.buildBaseParam();
        return NS.get(FansGroupServiceNs.class).getRelationShipAndFanCount(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable unFollowAnchor(long anchorId, String followSource) {
        // Unlike followAnchor, no roomId is set, so it keeps FollowParam's default value.
        FollowParam param = new FollowParam();
        param.baseParam = RepositoryUtil.buildBaseParam();
        param.anchorId = anchorId;
        param.followSource = followSource;
        return NS.get(FollowServiceNs.class).unFollowAnchorNs(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


}
