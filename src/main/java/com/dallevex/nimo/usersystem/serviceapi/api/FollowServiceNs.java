/*
 * Declares follow calls bound through the NSApi WupProtocol binding under servant nimojavaui: a
 * mobile fan follow list, follow and unfollow. Each call is picked by its WupFunc name.
 */
package com.dallevex.nimo.usersystem.serviceapi.api;

import com.calnorel.wup.nimo_buss.FollowAllListParam;
import com.calnorel.wup.nimo_buss.FollowAllListView;
import com.calnorel.wup.nimo_buss.FollowParam;
import com.calnorel.wup.nimo_buss.FollowRequestView;
import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupServant;

import io.reactivex.Observable;

import retrofit2.http.Body;

/**
 * @Title 网络请求的service
 */
@NSApi(WupProtocol.class)
@WupServant(value = "nimojavaui")
public interface FollowServiceNs {

    /**
     * followAnchorNs and unFollowAnchorNs take the same FollowParam body, but only follow has a
     * typed result. Unfollow emits a plain Object, so callers can react only to success or error.
     */
    @WupFunc(value = "fanFollowListForMobile")
    Observable<FollowAllListView> fanFollowListForMobile(@Body FollowAllListParam param);

    //关注主播
    @WupFunc(value = "followAnchor")
    Observable<FollowRequestView> followAnchorNs(@Body FollowParam requestBody);

    //取消关注
    @WupFunc(value = "unFollowAnchor")
    Observable<Object> unFollowAnchorNs(@Body FollowParam requestBody);

}
