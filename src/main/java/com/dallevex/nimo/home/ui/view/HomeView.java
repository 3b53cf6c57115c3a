/*
 * Defines the callbacks for the main home feed view: feed lists for the whole page or for one tab
 * id, banners, sections with their channel info, cards, rewards, activity events and anchor room
 * info. It also covers the refresh, feed loading, empty and error states, and extends the base
 * fragment view.
 */
package com.dallevex.nimo.home.ui.view;

import com.dallevex.nimo.commons.base.view.IBaseFragmentView;
import com.dallevex.nimo.entity.common.ActivityRewardBean;
import com.dallevex.nimo.repository.common.bean.ActivityEventBean;
import com.calnorel.wup.nimo_buss.GetFeedHomeListRsp;

import java.util.ArrayList;
import java.util.List;

public interface HomeView extends IBaseFragmentView {
    void showFeedList(GetFeedHomeListRsp feedListRsp);
    void showBanners(List data);
    void showSections(List items, List channelInfoList);
    void showCards(ArrayList cardsBeans);
    void showFeedForTab(String tabId, GetFeedHomeListRsp feedListRsp);
    void showReward(ActivityRewardBean activityRewardBean);
    void showActivityEvent(ActivityEventBean activityEventBean);
    void showError();
    void showRoomInfo(long anchorTuid, String anchorName, long followFlag, long uid);
    void setRefreshing(boolean refreshing);
    void showEmpty();
    void showFeedLoading();
}
