/*
 * Reads and writes user profile entries, and pages the follow list with friends, for the logged-in
 * user, returning Observables that the caller must subscribe to. Each method returns null instead
 * of an Observable when UserMgr has no user info, so callers need a null check first. The profile
 * calls go over the NS channel when the taf_signal_gray_release switch is 1 and over Retrofit
 * otherwise. Every result passes through HttpResultFunc, and no thread transform or lifecycle
 * binding is applied here.
 */
package com.dallevex.nimo.usersystem.model.impl;

import com.duowan.Nimo.GetUserProfileReq;
import com.calnorel.wup.nimobase.GetUserProfileRsp;
import com.duowan.Nimo.SetUserProfileReq;
import com.duowan.Nimo.SetUserProfileRsp;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.usersystem.manager.UserMgr;
import com.dallevex.nimo.usersystem.serviceapi.api.FollowService;
import com.dallevex.nimo.usersystem.serviceapi.api.MsgCenterService;
import com.dallevex.nimo.usersystem.serviceapi.api.MsgCenterServiceNs;
import com.dallevex.nimo.usersystem.serviceapi.request.FollowListWithFriendReq;
import com.dallevex.nimo.usersystem.serviceapi.response.FollowListWithFriendRsp;

import huya.com.libcommon.udb.bean.UserInfo;
import huya.com.libcommon.udb.util.UdbUtil;
import huya.com.network.manager.RetrofitManager;
import huya.com.network.rx.HttpResultFunc;
import huya.com.nimoarch.base.BaseModuleImpl;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Map;

public class IMsgCenterModelImpl extends BaseModuleImpl{
    public Observable<SetUserProfileRsp> setUserProfile2(Map<String, String> map) {
        UserInfo userInfo = UserMgr.getInstance().getUserInfo();
        if (userInfo == null) {
            return null;
        }
        SetUserProfileReq setUserProfileReq = new SetUserProfileReq();
        setUserProfileReq.setTUserId(UdbUtil.createRequestUserId());
        // The given map becomes the request's profile map.
        setUserProfileReq.setMUserProfile(map);
        // Both branches send the same request object and map the result with HttpResultFunc, so
        // callers get the same type whichever channel the switch selects.
        if(ABTestManager.getInstance().getSwitchValue("taf_signal_gray_release") == 1) {
            return NS.get(MsgCenterServiceNs.class)
                    .setUserProfile(setUserProfileReq)
                    .map(new HttpResultFunc<SetUserProfileRsp>());
        }
        return RetrofitManager.getInstance().get(MsgCenterService.class)
                .setUserProfile(setUserProfileReq)
                .map(new HttpResultFunc<SetUserProfileRsp>());
    }

    public Observable<GetUserProfileRsp> getUserProfile2(ArrayList<String> list) {
        UserInfo userInfo = UserMgr.getInstance().getUserInfo();
        if (userInfo == null) {
            return null;
        }
        GetUserProfileReq getUserProfileReq = new GetUserProfileReq();
        getUserProfileReq.setTUserId(UdbUtil.createRequestUserId());
        getUserProfileReq.setVArgs(list);
        if(ABTestManager.getInstance().getSwitchValue("taf_signal_gray_release") == 1) {
            return NS.get(MsgCenterServiceNs.class)
                    .getUserProfile(getUserProfileReq)
                    .map(new HttpResultFunc<GetUserProfileRsp>());
        }else {
            return RetrofitManager.getInstance().get(MsgCenterService.class)
                    .getUserProfile(getUserProfileReq)
                    .map(new HttpResultFunc<GetUserProfileRsp>());
        }
    }

    public Observable<FollowListWithFriendRsp> getFollowListWithFriend(int pageIndex, int pageSize) {
        UserInfo userInfo = UserMgr.getInstance().getUserInfo();
        if (userInfo == null) {
            return null;
        }
        FollowListWithFriendReq followListWithFriendReq = new FollowListWithFriendReq();
        // The user id comes straight from the stored UserInfo here, while the profile calls build
        // theirs with UdbUtil.createRequestUserId.
        followListWithFriendReq.userId = userInfo.udbUserId;
        // refreshTime is the wall-clock time in milliseconds at call time; pageIndex and pageCount
        // are passed through unchecked.
        followListWithFriendReq.refreshTime = System.currentTimeMillis();
        followListWithFriendReq.pageCount = pageSize;
        followListWithFriendReq.pageIndex = pageIndex;
        // This call always uses Retrofit and never checks the A/B switch.
        return RetrofitManager.getInstance().get(FollowService.class)
                .followListWithFriend(followListWithFriendReq)
                .map(new HttpResultFunc<FollowListWithFriendRsp>());
    }
}
