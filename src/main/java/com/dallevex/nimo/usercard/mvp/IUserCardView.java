/*
 * Declares the callbacks a user-card view receives when a follow or unfollow request succeeds or
 * fails.
 */
package com.dallevex.nimo.usercard.mvp;

import com.dallevex.nimo.commons.base.view.IBaseView;
import com.dallevex.nimo.repository.living_room.bean.FollowResult;

/**
 * 用户卡片相关接口。
 */
public interface IUserCardView extends IBaseView {

    void onFollowSuccess(FollowResult followResult);

    void onUnfollowSuccess(FollowResult followResult);

    void onFollowError(int errorCode);

    void onUnfollowError();
}
