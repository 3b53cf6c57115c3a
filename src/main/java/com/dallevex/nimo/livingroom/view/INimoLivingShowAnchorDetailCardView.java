/*
 * View callbacks for an anchor detail card, extending the base view rather than a fragment view.
 * They deliver follow and unfollow results, the anchor's detail info, badge and royal level
 * responses and a list of report reasons, plus an int error code and a pair of show/hide loading
 * calls.
 */
package com.dallevex.nimo.livingroom.view;

import com.dallevex.nimo.livingroom.bean.FollowResult;
import com.dallevex.nimo.livingroom.bean.LivingShowAnchorDetailInfoBean;
import com.dallevex.nimo.repository.living_room.bean.ReportReasonBean;
import com.dallevex.nimo.livingroom.serviceapi.response.UserBadgeInfoRsp;
import com.dallevex.nimo.livingroom.serviceapi.response.UserRoyalLevelRsp;

import huya.com.libcommon.view.base.IBaseView;

import java.util.List;

public interface INimoLivingShowAnchorDetailCardView extends IBaseView {


    void showFollowResult(FollowResult followResult);

    void showAnchorDetail(LivingShowAnchorDetailInfoBean anchorInfoResp);

    void showUserBadges(UserBadgeInfoRsp userBadges);

    void showRoyalLevel(UserRoyalLevelRsp userRoyalLevel);

    void showDetailReportReasons(List<ReportReasonBean> reasons);

    void showDetailError(int errorCode);

    void showUnfollowResult(FollowResult followResult);

    void showDetailLoading();

    void hideDetailLoading();
}
