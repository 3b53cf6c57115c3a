/*
 * Declares follow, unfollow and follow-list calls as functions of a remote service. Each call
 * passes one request object and delivers its result through an Observable. The interface
 * annotations set the protocol and a servant for the methods. followListWithFriend names its own
 * servant inside its function annotation, while the other two rely on the interface-level one.
 */
package com.dallevex.nimo.im.services;

import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupServant;
import com.calnorel.wup.nimo_buss.FollowListWithFriendReq;
import com.calnorel.wup.nimo_buss.FollowListWithFriendRsp;
import com.calnorel.wup.nimo_buss.FollowParam;
import com.calnorel.wup.nimo_buss.FollowRequestView;

import io.reactivex.Observable;

import retrofit2.http.Body;

@NSApi(WupProtocol.class)
@WupServant("nimojavaui")
public interface ImFollowServiceNs {

    @WupFunc("followAnchor")
    Observable<FollowRequestView> followAnchorNs(@Body FollowParam followRequest);

    /**
     * Emits a plain Object, so callers get no typed unfollow result and can only act on the
     * success or error signal.
     */
    @WupFunc("unFollowAnchor")
    Observable<Object> unFollowAnchorNs(@Body FollowParam unFollowRequest);

    /**
     * 关注列表
     */
    @WupFunc(value = "followListWithFriend", servant = "xyzui")
    Observable<FollowListWithFriendRsp> followListWithFriend(FollowListWithFriendReq followListWithFriendReq);


}
