package com.dallevex.nimo.usersystem.model;

import com.calnorel.wup.nimobase.GetUserProfileRsp;
import com.duowan.Nimo.SetUserProfileRsp;
import com.dallevex.nimo.usersystem.model.impl.IMsgCenterModelImpl;
import com.dallevex.nimo.usersystem.serviceapi.response.FollowListWithFriendRsp;

import huya.com.nimoarch.anotation.ProxyDelegate;
import huya.com.nimoarch.base.BaseModule;
import huya.com.nimoarch.core.ModuleCoreCall;

import java.util.ArrayList;
import java.util.Map;

/**
 * Calls return ModuleCoreCall. The annotation names IMsgCenterModelImpl as the implementation.
 */
@ProxyDelegate(IMsgCenterModelImpl.class)
public interface IMsgCenterModel extends BaseModule {
    /**
     * 获取用户的关注列表
     *
     * @param offset   偏移量
     * @param pageSize 页大小
     * @return 用户的关注列表及其对应的留言
     */
    ModuleCoreCall<FollowListWithFriendRsp> getFollowListWithFriends(int offset, int pageSize);

    /**
     * 获取用户画像
     *
     * @param userIds 用户id
     * @return 用户画像
     */
    ModuleCoreCall<GetUserProfileRsp> getUserProfiles(ArrayList<String> userIds);

    /**
     * 设置用户画像
     *
     * @param userProfile 用户画像
     * @return 设置用户画像
     */
    ModuleCoreCall<SetUserProfileRsp> setUserProfile(Map<String, String> userProfile);
}
