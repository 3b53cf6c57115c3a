/*
 * Declares callbacks for a user page: the page info bean, relation options, and separate follow
 * and unfollow results sharing the FollowResult type.
 */
package com.dallevex.nimo.usersystem.view;

import com.dallevex.nimo.livingroom.bean.FollowResult;
import com.dallevex.nimo.usersystem.bean.RelationOptionResponse;
import com.dallevex.nimo.usersystem.bean.UserPageInfoBean;

import huya.com.libcommon.view.base.IBaseActivityView;

public interface IUserPageView extends IBaseActivityView {
    void showUserInfo(UserPageInfoBean userPageInfoBean);

    void showRelationOption(RelationOptionResponse.Data data);

    void showUnfollowResult(FollowResult result);

    void showFollowResult(FollowResult result);
}
