/*
 * Callback contract for the channel page. The page receives room items with their position and a
 * first-page flag, refresh and load-more completion, empty, error and loading states, a game's
 * type and name, and the banners, region labels, categories and event schedule to draw.
 * getCurrentPage lets a caller read which page the view is showing.
 */
package com.dallevex.nimo.room_list.ui.view;

import com.dallevex.nimo.commons.base.view.IBaseActivityView;
import com.dallevex.nimo.repository.home.bean.EventsDataBean;
import com.dallevex.nimo.repository.home.bean.RoomListBean;

import java.util.List;

/**
 * 频道页面view
 */

public interface CategoriesView extends IBaseActivityView {

    void showContentView();

    void updateRoomItem(RoomListBean data, int itemViewPosition, boolean firstPage);

    void onRefreshComplete();

    void onLoadMoreComplete();

    void showEmptyView();

    void hideEmptyView();

    void updateGameInfo(int type, String name);

    void showError();

    void showBanners(List banners);

    void showRegionList(List labels);

    void hideLoading();

    int getCurrentPage();

    void showCategories(List categories);

    void showEventSchedule(EventsDataBean.Schedule schedule);
}
