/*
 * Declares the user-profile calls (a write of a key-value map and a read keyed by a list of
 * argument strings) plus a paged follow list; isNs selects the transport for the two profile
 * calls.
 */
package com.dallevex.nimo.repository.mine.model;

import com.calnorel.wup.nimobase.GetUserProfileRsp;
import com.duowan.Nimo.SetUserProfileRsp;
import com.dallevex.nimo.repository.account.bean.FollowListWithFriendRsp;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Map;

/**
 * Msg Center  Model
 */

public interface IMsgCenterModel {

    Observable<SetUserProfileRsp> setUserProfile2(final Map<String, String> setUserProfile, boolean isNs);

    Observable<GetUserProfileRsp> getUserProfile2(final ArrayList<String> lArgs, boolean isNs);

    Observable<FollowListWithFriendRsp> getFollowListWithFriend(int pageIndex, int pageSize);
}
