/*
 * Declares view callbacks, beyond IBaseActivityView, for social statistics: third-party accounts
 * singly or as a list, a live-room record, a monthly total, and separate int counts for follows,
 * views, shares, likes, comments, fans and gifts, plus an empty state.
 */
package com.dallevex.nimo.usersystem.view;

import com.dallevex.nimo.usersystem.bean.AnchorThirdAccountListDataBean;
import com.dallevex.nimo.usersystem.serviceapi.response.LiveRoomRecordResponse;

import huya.com.libcommon.view.base.IBaseActivityView;

import java.util.List;

public interface IAnchorSocialView extends IBaseActivityView {

    void showEmpty();

    void showThirdAccount(AnchorThirdAccountListDataBean.ThirdAccountData account);

    void showRecord(LiveRoomRecordResponse.DataBean dataBean);

    void showTotal(int monthTotal);

    void showThirdAccounts(List<AnchorThirdAccountListDataBean.ThirdAccountData> list);

    void showFollowCount(int rsp);

    void showViewCount(int seenNum);

    void showShareCount(int sharedNum);

    void showLikeCount(int favNum);

    void showCommentCount(int commentNum);

    void showFanCount(int fansNum);

    void showGiftCount(int giftNum);
}
