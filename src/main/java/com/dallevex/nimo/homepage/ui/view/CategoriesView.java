/*
 * Display callbacks an activity view implements: label lists, pages of rooms with a load mode and
 * an end-of-data flag, an event schedule, and the empty, error, retry, refresh-done,
 * loading-complete and no-more-data states.
 */
package com.dallevex.nimo.homepage.ui.view;

import com.dallevex.nimo.repository.home.bean.EventsDataBean;
import com.dallevex.nimo.repository.home.bean.LabelDataBean;
import com.dallevex.nimo.repository.home.bean.RoomListBean;

import huya.com.libcommon.view.base.IBaseActivityView;

import java.util.List;

public interface CategoriesView extends IBaseActivityView {

    void showEmptyState();

    void showError(int code, String message);

    void showRetry();

    void showRefreshDone();

    void showLoadingComplete();

    void showNoMoreData();

    void showLabels(List<LabelDataBean.Data.LabelListBean> labelList);

    void showRoomList(RoomListBean bean, int loadMode, boolean isEnd);

    void showSchedule(EventsDataBean.Schedule schedule);
}
