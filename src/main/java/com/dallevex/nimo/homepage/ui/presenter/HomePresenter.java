/*
 * Drives the home screen: it pushes home-feed, ranking, event schedule and daily reward results
 * into a HomeView and routes category and banner taps to other screens. Home-feed results arrive
 * through a HomeDataLoadListener registered on HomeDataHelper. The loading flag blocks new
 * registrations until that listener's onSuccess or onError runs. The error path sets
 * needsErrorRetry, so the next attempt clears the exception view and the next success posts an
 * update event. lastLoadTime, stamped when a listener is registered, feeds a ten-minute staleness
 * check in isCacheExpired.
 */
package com.dallevex.nimo.homepage.ui.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.util.SparseArray;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.common.SwitchConfig.SwitchManager;
import com.dallevex.nimo.common.SwitchConfig.bean.HomeMatchBarSwitch;
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.common.update.event.UpdateAppEvent;
import com.dallevex.nimo.common.utils.UrlUtil;
import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.homepage.PageDispatcher;
import com.dallevex.nimo.homepage.data.DailyLotteryHelper;
import com.dallevex.nimo.homepage.data.EventsDataHelper;
import com.dallevex.nimo.homepage.data.HomeDataHelper;
import com.dallevex.nimo.repository.home.bean.AnchorLabelBean;
import com.dallevex.nimo.repository.home.bean.BannerBean;
import com.dallevex.nimo.repository.home.bean.EventsDataBean;
import com.dallevex.nimo.repository.home.bean.HomeDataBean;
import com.dallevex.nimo.repository.home.bean.RecommendDataBean;
import com.dallevex.nimo.repository.home.bean.Top3RankDataBean;
import com.dallevex.nimo.homepage.data.listener.HomeDataLoadListener;
import com.dallevex.nimo.homepage.data.response.ActivityRewardResponse;
import com.dallevex.nimo.homepage.ui.activity.CategoriesListActivity;
import com.dallevex.nimo.homepage.ui.activity.NotSupportActivity;
import com.dallevex.nimo.homepage.ui.view.HomeView;
import com.dallevex.nimo.livingroom.activity.LivingRoomActivity;

import huya.com.libcommon.eventbus.EventBusManager;
import huya.com.libcommon.log.LogManager;
import huya.com.libcommon.network.NetworkManager;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import huya.com.network.subscriber.BaseObservableListener;
import huya.com.network.subscriber.DefaultObservableSubscriber;
import huya.com.network.subscriber.SubscriberObservableListener;

import io.reactivex.disposables.Disposable;

public class HomePresenter extends AbsBasePresenter<HomeView> {

    /**
     * Ten minutes in milliseconds (10 × 60 × 1000 = 600,000), compared with
     * SystemClock.elapsedRealtime differences in isCacheExpired.
     */
    private static final long CACHE_EXPIRE_MS = 10 * 60 * 1000;

    /**
     * True from the moment a listener is registered until its onSuccess or onError resets it;
     * while set, loadHomeData ignores new calls. Volatile, so a write made inside a callback is
     * visible to any thread that reads it next.
     */
    private volatile boolean loading = false;
    private HomeDataHelper homeDataHelper = new HomeDataHelper();
    private EventsDataHelper eventsDataHelper = new EventsDataHelper();
    private DailyLotteryHelper dailyLotteryHelper = new DailyLotteryHelper();
    /**
     * Kept from the constructor rather than read through getView, so the home-feed and reward
     * callbacks always use this reference.
     */
    private HomeView homeView;

    // 保存最后一次加载时间
    private long lastLoadTime;

    /**
     * Set by the last home-feed error; the next loadHomeData hides the exception view before
     * registering, and the next success posts an UpdateAppEvent before clearing the flag.
     */
    private boolean needsErrorRetry;

    /**
     * Hands the home-data and daily-lottery helpers' composite disposables to addDisposable; the
     * events helper's disposables are not added here.
     */
    public HomePresenter(HomeView view) {
        super();
        addDisposable(homeDataHelper.getCompositeDisposable());
        addDisposable(dailyLotteryHelper.getCompositeDisposable());
        this.homeView = view;
    }

    /**
     * 设置最后一次加载时间
     *
     * @param lastLoadTime 最后一次加载时间
     */
    public void setLastLoadTime(long lastLoadTime) {
        this.lastLoadTime = lastLoadTime;
    }

    public long getLastLoadTime() {
        return lastLoadTime;
    }

    /**
     * Delegates to the helper; this presenter keeps no feed data of its own.
     */
    public boolean hasCachedData() {
        return homeDataHelper.hasCachedData();
    }

    /**
     * With no network, only showNetError runs; no listener is registered and the timestamp is left
     * alone. Otherwise, unless a listener is still pending, it sets loading, registers the result
     * listener and stamps lastLoadTime, so isCacheExpired measures from this registration.
     */
    public void loadHomeData() {
        if (!NetworkManager.isNetworkAvailable(NiMoApplication.getContext())) {
            homeView.showNetError();
        } else {
            if (!loading) {
                // Clears the exception view left by the previous failure before the new attempt.
                if (needsErrorRetry) {
                    homeView.hideException();
                }
                loading = true;
                homeDataHelper.setDataLoadListener(new HomeDataLoadListener() {
                    @Override
                    public void onSuccess(HomeDataBean homeDataBean) {

                        // Cleared before any view call, so loading is already false whatever the
                        // view does next.
                        loading = false;
                        homeView.showRefreshDone();
                        // The flag is read before it is reset, so the update event fires only on
                        // the first success after a failure.
                        if (needsErrorRetry) {
                            EventBusManager.post(new UpdateAppEvent(7, true));
                        }
                        needsErrorRetry = false;
                        if (null != homeDataBean) {
                            // Top tabs are used only when the A/B switch is on and the feed
                            // carries a non-empty top-tag list; with the switch on but an empty
                            // list, isAbTest is false and the normal game-category row is shown.
                            boolean isAbTest = ABTestManager.getInstance().isTopTagEnabled() && homeDataBean.getTopTagList() != null && !homeDataBean.getTopTagList().isEmpty();

                            if (isAbTest) {
                                homeView.showTopTabs(homeDataBean.getTopTagList());
                            }

                            homeView.showBanners(homeDataBean.getBannerList());

                            // Recommendation sections are keyed by list position, so a feed with
                            // three sections yields keys 0, 1 and 2 in feed order.
                            SparseArray<RecommendDataBean> data = new SparseArray<>();
                            for (int i = 0; i < homeDataBean.getRecommendViewList().size(); i++) {
                                data.put(i, homeDataBean.getRecommendViewList().get(i));
                            }
                            homeView.showRecommendations(data);
                            // When top tabs are shown, the game row receives null instead of the
                            // category list.
                            if (isAbTest) {
                                homeView.showRecommendGames(null);
                            } else {
                                homeView.showRecommendGames(homeDataBean.getGameCategoryList());
                            }
                        } else {
                            // A null bean counts as a completed load with nothing to show, not as
                            // an error.
                            homeView.showNoData("");
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        // Cleared so the next loadHomeData call is accepted.
                        loading = false;

                        // 进入异常状态
                        homeView.showError("");
                        homeView.showRefreshDone();
                        homeView.showEmptyState();

                        // Marks the failure so the next attempt hides the exception view and the
                        // next success posts the update event.
                        needsErrorRetry = true;
                    }
                });

                lastLoadTime = SystemClock.elapsedRealtime();
            }
        }
    }

    /**
     * The last argument is 0 for an empty title and 1 otherwise; the title must not be null, since
     * equals is called on it.
     */
    public void openCategoryList(Context context, String category_pic, String category_title, int gamePos) {
        CategoriesListActivity.start(context, category_pic, category_title, gamePos,
                category_title.equals("") ? 0 : 1);
    }

    /**
     * Opens the same screen as openCategoryList but always passes 1 and the anchor label bean,
     * whatever the title.
     */
    public void openCategoryListWithLabel(Context context, String category_pic, String category_title, int gamePos , AnchorLabelBean bean) {
        CategoriesListActivity.startWithAnchorLabel(context, category_pic, category_title, gamePos,
                1, bean);
    }

    /**
     * 根据 bannerBean 的类型跳转到直播间、网页或不支持页面
     */
    public void openBanner(Context context, BannerBean bannerBean) {
        //直播间
        PageDispatcher.Builder builder = new PageDispatcher.Builder().setContext(context);
        // Type 1 selects the living room, 2 or 3 the browser, and any other value the unsupported
        // page.
        if (bannerBean.getType() == 1) {

            builder.putExtra("roomId", bannerBean.getRoomId())
                    .putExtra("anchorId", bannerBean.getAnchorId())
                    .putExtra("from", "banner")
                    .putExtra("bussiness_type", 1)
                    .putExtra("living_room_position", bannerBean.getPos());
            // Line info and the stream package are passed only when the line info holds at least
            // one VCodeLines2 entry; otherwise the living room receives only the ids, the source
            // and the position.
            if (bannerBean.getRoomLineInfo() != null && bannerBean.getRoomLineInfo().getVCodeLines2() != null
                    && bannerBean.getRoomLineInfo().getVCodeLines2().size() > 0) {
                builder.putExtra("room_line_info", bannerBean.getRoomLineInfo());
                builder.putExtra("room_stream_pkg", bannerBean.getmStreamPkg());
            }
            builder.build().open(LivingRoomActivity.class);
            //网页
        } else if (bannerBean.getType() == 2 || bannerBean.getType() == 3) {

            // The article field goes through UrlUtil.formatUrl before it is sent, together with an
            // empty title.
            String url = UrlUtil.formatUrl(bannerBean.getArticle());
            builder.putExtra("url", url)
                    .putExtra("title", "")
                    .build()
                    .open(WebBrowserActivity.class);

        } else {
            // Opened with a plain Intent, bypassing the dispatcher builder created above.
            context.startActivity(new Intent(context, NotSupportActivity.class));
        }
    }

    /**
     * 自上次加载以来是否已过期
     */
    public boolean isCacheExpired() {
        // A zero lastLoadTime means no listener was ever registered, which reports not expired.
        // Example: stamped at elapsed 1,000,000 ms and checked at 1,600,000 ms gives a 600,000 ms
        // gap, equal to CACHE_EXPIRE_MS, so the cache is expired.
        return lastLoadTime > 0 && (SystemClock.elapsedRealtime() - lastLoadTime >= CACHE_EXPIRE_MS);
    }

    /**
     * Captures the view once and returns early if none is attached; the callback uses that
     * captured view. Only a 200 code with a non-empty ranks list reaches showTop3Rank, and errors
     * are only logged.
     */
    public void loadTopRanks() {
        HomeView view = getView();
        if (view == null) {
            return;
        }

        eventsDataHelper.getTop3Rank(new DefaultObservableSubscriber<>(new BaseObservableListener() {

            @Override
            public void onNext(Object o) {
                handleRanks((Top3RankDataBean) o);
            }

            public void handleRanks(Top3RankDataBean top3RankDataBean) {
                // 获取排行榜成功
                if (top3RankDataBean.code == 200 && top3RankDataBean.getData() != null
                        && top3RankDataBean.getData().ranks != null && top3RankDataBean.getData().ranks.size() > 0) {
                    view.showTop3Rank(top3RankDataBean);
                }
            }

            @Override
            public void onError(int errCode, String errorMessage) {
                LogManager.d("loadTopRanksData-error", "errorMessage=%s", errorMessage);
            }

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onStart() {

            }

            @Override
            public void onComplete() {

            }
        }));
    }

    /**
     * Skips the request only when the match-bar switch exists and its status is false; a missing
     * switch still lets events load. Schedules are shown only for code 200 with non-null data
     * while a view is attached at callback time, and errors are ignored.
     */
    public void loadEvents() {
        HomeMatchBarSwitch homeMatchBarSwitch = SwitchManager.getInstance().getSwitch(HomeMatchBarSwitch.class);
        // 关闭首页赛事接口
        if (homeMatchBarSwitch != null && !homeMatchBarSwitch.isStatus()) {
            return;
        }
        eventsDataHelper.loadEvents("0", new DefaultObservableSubscriber<>(new BaseObservableListener() {

            @Override
            public void onNext(Object o) {
                handleEvents((EventsDataBean) o);
            }

            public void handleEvents(EventsDataBean eventsDataBean) {
                if (eventsDataBean != null && eventsDataBean.code == 200 && eventsDataBean.data != null) {
                    if (getView() != null) {
                        getView().showSchedule(eventsDataBean.data);
                    }
                }
            }

            @Override
            public void onError(int errCode, String errorMessage) {

            }

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onStart() {

            }

            @Override
            public void onComplete() {

            }
        }));
    }

    /**
     * 获取每日抽奖奖励
     */
    public void loadDailyLottery() {
        // The reward is shown only for code 200 with data, through the homeView held since
        // construction rather than getView; failures are dropped without any view change.
        if (dailyLotteryHelper != null) {
            dailyLotteryHelper.drawReward().subscribe(new DefaultObservableSubscriber(new SubscriberObservableListener() {
                @Override
                public void onNext(Object o) {
                    handleReward((ActivityRewardResponse) o);
                }

                public void handleReward(ActivityRewardResponse rewardResponse) {
                    if (rewardResponse != null && rewardResponse.code == 200
                            && rewardResponse.data != null && homeView != null) {
                        homeView.showActivityReward(rewardResponse.data);
                    }
                }

                @Override
                public void onError(int errCode, String errorMessage) {

                }

                @Override
                public void onStart() {
                }

                @Override
                public void onComplete() {

                }
            }));
        }
    }


}
