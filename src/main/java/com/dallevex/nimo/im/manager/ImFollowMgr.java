/*
 * Builds follow and unfollow requests from the shared network base parameters and sends them
 * through the service that NS looks up. Each method returns an Observable that does the network
 * work on the IO scheduler and delivers results on the Android main thread. The raw Observable
 * type leaves result typing to the caller.
 */
package com.dallevex.nimo.im.manager;

import com.dallevex.mtp.hyns.NS;
import com.dallevex.nimo.im.services.ImFollowServiceNs;
import com.calnorel.wup.nimo_buss.FollowParam;

import huya.com.network.manager.NetworkCoreManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Summary: IM相关行为业务
 */
public abstract class ImFollowMgr {

    /**
     * 关注主播
     * @param anchorUid 主播id
     * @param userUid 用户id（未使用）
     * @param roomId 房间号
     * @param followSource 关注来源
     * @return 返回值
     */
    public static Observable followAnchor(long anchorUid, long userUid, long roomId, String followSource) {
        FollowParam followParam = new FollowParam();
        // The base param is read anew for each request, so it carries whatever the network core
        // holds when the request is built.
        followParam.baseParam = NetworkCoreManager.getInstance().getBaseParam();
        followParam.anchorId = anchorUid;
        followParam.roomId = roomId;
        followParam.followSource = followSource;
        return NS.get(ImFollowServiceNs.class).followAnchorNs(followParam)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 取消关注
     * @param anchorUid 主播id
     * @param userUid 用户id（未使用）
     * @param followSource 关注来源
     * @return 返回值
     */
    public static Observable unfollowAnchor(long anchorUid, long userUid, String followSource) {
        FollowParam followParam = new FollowParam();
        followParam.baseParam = NetworkCoreManager.getInstance().getBaseParam();
        followParam.anchorId = anchorUid;
        // Unlike the follow request, no room id is set here, so that field keeps FollowParam's
        // default value.
        followParam.followSource= followSource;
        return NS.get(ImFollowServiceNs.class).unFollowAnchorNs(followParam)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
