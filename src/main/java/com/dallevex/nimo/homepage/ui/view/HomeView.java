/*
 * Display callbacks a fragment view implements for the home page: top tabs, banners, a top-three
 * ranking, an event schedule, recommended games, int-keyed recommendations in a SparseArray, an
 * activity reward, plain text messages, and the empty and refresh-done states.
 */
package com.dallevex.nimo.homepage.ui.view;

import android.util.SparseArray;

import com.duowan.Nimo.TopTabView;
import com.dallevex.nimo.entity.common.ActivityRewardBean;
import com.dallevex.nimo.repository.home.bean.BannerBean;
import com.dallevex.nimo.repository.home.bean.EventsDataBean;
import com.dallevex.nimo.repository.home.bean.RecommendDataBean;
import com.dallevex.nimo.repository.home.bean.RecommendGameBean;
import com.dallevex.nimo.repository.home.bean.Top3RankDataBean;

import huya.com.libcommon.view.base.IBaseFragmentView;

import java.util.List;

public interface HomeView extends IBaseFragmentView {

    //顶部导航数据加载完成
    void showTopTabs(List<TopTabView> tabView);

    void showEmptyState();

    void showSchedule(EventsDataBean.Schedule schedule);

    void showTop3Rank(Top3RankDataBean data);

    void showMessage(String s);

    void showBanners(List<BannerBean> data);

    void showRefreshDone();

    void showRecommendations(SparseArray<RecommendDataBean> array);

    void showActivityReward(ActivityRewardBean activityBean);

    void showRecommendGames(List<RecommendGameBean> data);
}
