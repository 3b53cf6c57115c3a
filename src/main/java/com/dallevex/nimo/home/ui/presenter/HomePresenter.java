/*
 * Drives the home screen: the paged home feed, the banner ad placed in it, activity events,
 * rewards, search hot words and recommendation cards, each pushed into the attached HomeView. Feed
 * loads go through requestHomeFeed, which asks the shared HomeFeedRequestState for permission,
 * keeps one feed subscription alive and ignores answers to requests no longer current. A refresh
 * answer also triggers showBannerData, which asks for a banner ad at the positions the feed names.
 * Subscriptions are registered with addDisposable, and detachView resets the feed state so late
 * answers are dropped.
 */
package com.dallevex.nimo.home.ui.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.converter.WupHomeDataMapper;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.UpdateAppEvent;
import com.dallevex.nimo.home.ui.HomeActivity;
import com.dallevex.nimo.home.ui.shortplay.ShortPlayTabHelper;
import com.dallevex.nimo.home.ui.view.HomeView;
import com.dallevex.nimo.home.ui.viewmodel.HomeDataManager;
import com.dallevex.nimo.homepage.splash.SplashAdHelper;
import com.dallevex.nimo.homepage.splash.model.AdHyReport;
import com.dallevex.nimo.repository.account.bean.ActivitySubRsp;
import com.dallevex.nimo.repository.common.bean.ActivityEventBean;
import com.dallevex.nimo.repository.home.bean.ActivityRewardResponse;
import com.dallevex.nimo.repository.home.bean.AdBannerBean;
import com.dallevex.nimo.repository.home.bean.HomeAdsBean;
import com.dallevex.nimo.repository.home.model.BigRichComebackModel;
import com.dallevex.nimo.repository.home.model.DailyLotteryModel;
import com.dallevex.nimo.repository.home.model.HomeDataHelper;
import com.dallevex.nimo.repository.home.request.AdRequest;
import com.dallevex.nimo.repository.room_list.model.EventsDataHelper;
import com.dallevex.nimo.utils.LogUtil;
import com.calnorel.wup.nimo_buss.AbTestRecommendInfo;
import com.calnorel.wup.nimo_buss.AbTestRecommendRsp;
import com.calnorel.wup.nimo_buss.GetFeedHomeListRsp;
import com.calnorel.wup.nimo_buss.TopTabView;
import com.calnorel.wup.tafsearchuimodel.SearchHotRsp;
import com.calnorel.wup.noble.RecallNobleRsp;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

/**
 * @Description 主界面Presenter
 */
public class HomePresenter extends AbsBasePresenter<HomeView> {

    private final HomeDataManager homeDataManager;
    private final HomeDataHelper homeDataHelper;
    private final EventsDataHelper eventsDataHelper;

    private final DailyLotteryModel dailyLotteryModel;
    private final BigRichComebackModel bigRichComebackModel;
    /**
     * Shared by requestHomeFeed and detachView; it decides which feed answers are still wanted.
     */
    private final HomeFeedRequestState feedRequestState = new HomeFeedRequestState();

    /**
     * Holds only the latest feed subscription; starting a new request disposes the previous one.
     */
    private Disposable feedDisposable;
    /**
     * Set after a refresh fails. The next started request then shows the loading state, and its
     * answer posts an UpdateAppEvent before clearing the flag.
     */
    private boolean needsRefresh;

    public HomePresenter(HomeDataManager homeDataManager) {
        this.homeDataManager = homeDataManager;
        this.homeDataHelper = new HomeDataHelper();
        eventsDataHelper = new EventsDataHelper();
        dailyLotteryModel = new DailyLotteryModel();
        bigRichComebackModel = new BigRichComebackModel();
    }

    /**
     * Picks the first ad entry with space type 1 and a position list. When the version and the
     * banner switch allow it and a slot id exists, it asks for one banner ad, whose answer goes to
     * onBannerAdLoaded or onBannerAdError.
     */
    private void showBannerData(boolean refresh, List<HomeAdsBean> beans) {
        HomeAdsBean homeAdsBean = null;
        if (beans != null) {
            for (HomeAdsBean b :
                    beans) {
                if (b != null && b.adsSpaceType == 1 && b.getAdsPosition() != null) {
                    homeAdsBean = b;
                    break;
                }
            }
        }
        ArrayList<Integer> pos;
        int posSize = 0;
        String adsSoltId = "";
        if (homeAdsBean != null) {
            // The positions are copied into a list that the callback below keeps. With no matching
            // entry, pos stays null and the slot id stays empty, so no ad is requested.
            pos = new ArrayList<>(homeAdsBean.getAdsPosition());
            posSize = homeAdsBean.getAdsPosition().size();
            adsSoltId = homeAdsBean.adsSoltId;
        } else {
            pos = null;
        }

        try {
            // When the version is not allowed, the method returns before any request or begin
            // report.
            if(!ABTestManager.getInstance().isVersionAllowed()){
                LogUtil.info("AdViewModel","HomeFragment : showBannerData is sre ban");
                return;
            }

            boolean sreShowBanner = ABTestManager.getInstance().isShowBannerAdEnabled();
            LogUtil.info("HomeFragment", "HomeFragment : showBannerData sreShowBanner : " + sreShowBanner + ", slotCode : " + adsSoltId);
            if (sreShowBanner && !TextUtils.isEmpty(adsSoltId)) {
                // One impression is built from the number of positions and the slot id; for
                // example, positions [3, 8] give size 2.
                ArrayList imps = new ArrayList<>();
                imps.add(SplashAdHelper.getInstance().createImp(posSize, adsSoltId));
                LogUtil.info("HomePresenter", "ShowBanner HomePresenter : queryAd");
                // Every banner query gets a fresh random request id.
                addDisposable(homeDataManager.getBannerAd(refresh, new AdRequest.Builder(SplashAdHelper.getInstance().getQueryParams(1))
                                .withRid(UUID.randomUUID().toString())
                                .withImps(imps)
                                .build())
                        .subscribe(
                                adBannerBeans -> onBannerAdLoaded(pos, (List<AdBannerBean>) adBannerBeans),
                                throwable -> onBannerAdError(throwable)
                        ));
            }
            // The begin report runs whenever the version check passes, even if the switch is off
            // or the slot id is empty and nothing was requested.
            AdHyReport.INSTANCE.reportRequestBegin("banner", "", "huya");
        } catch (Exception e) {
            LogUtil.info("HomeFragment", "HomeFragment : showBannerData sreShowBanner : error");
            e.printStackTrace();
        }
    }


    /**
     * 订阅活动
     */
    public void subscribeActivity(long eventId, String gameName, long liveId, long userUil) {
        // Success needs code 200 and an attached view, so a 200 answer that arrives while detached
        // is still reported as fail.
        addDisposable(((Observable<ActivitySubRsp>) eventsDataHelper.subscribeEvent2(eventId))
                .subscribe(activitySubRsp -> {
                            if (activitySubRsp != null && activitySubRsp.code == 200 && getView() != null) {
                                getView().showRoomInfo(eventId, gameName, liveId, userUil);
                                reportActivitySubscribe(eventId, "success");
                            } else {
                                reportActivitySubscribe(eventId, "fail");
                            }
                            if (activitySubRsp != null) {
                                Log.e("ActivitySubRsp", "ActivitySubRsp:code:" + activitySubRsp.code);
                            }
                        },
                        throwable -> {
                            if (throwable != null && throwable.toString() != null) {
                                Log.e("ActivitySubRsp", "throwable:" + throwable.toString());
                            }
                            // Errors are tracked as fail too, so each subscribe attempt yields one
                            // report.
                            reportActivitySubscribe(eventId, "fail");
                        }));
    }

    private void reportActivitySubscribe(long eventId, String result) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("event_id", String.valueOf(eventId));
        hashMap.put("from", "recommend");
        hashMap.put("status", result);
        // Tracked with the event id, the fixed source "recommend" and the given status.
        DataTrackerManager.getInstance().track("usr/cilck/activity_subscribe", hashMap);
    }

    public void reportBannerExposure(String code, String message) {
        AdHyReport.INSTANCE.reportNotShow(code, "banner", "huya", "", "", message, null);
    }

    private void onBannerAdLoaded(ArrayList<Integer> pos, List<AdBannerBean> beans) {
        // Only the first bean's ad id is reported, as a successful return. The list goes to the
        // view whether or not that bean had an ad.
        if (beans != null && beans.size() > 0 && beans.get(0) != null && (beans.get(0) instanceof AdBannerBean) && beans.get(0).getAd() != null) {
            reportBannerClick(beans.get(0).getAd().id);
        }
        if (getView() != null) {
            // Positions may be null when no ad entry matched in showBannerData.
            getView().showSections(beans, pos);
        }
    }

    public void reportBannerClick(String posId) {
        AdHyReport.INSTANCE.reportReturnSuccess("banner", "huya", "", posId, null);
    }

    private void onBannerAdError(Throwable throwable) {
        // A failure is reported twice, once as not shown and once as a failed return, both with
        // code 3.
        reportBannerExposure("3", "others");
        reportBannerLoadResult("3");
        if (getView() != null) {
            // Both outcomes end in showSections, so an attached view hears back for every banner
            // query.
            getView().showSections(null, null);
        }
    }

    public void reportBannerLoadResult(String code) {
        AdHyReport.INSTANCE.reportReturnFail(code, "banner", "huya", "", null);
    }

    private void requestHomeFeed(boolean bindDevice, String refreshContext, int fetchDataType, boolean allowDuplicateLoadMore) {
        // fetchDataType 1 counts as a refresh. Any other value, such as 2 from
        // loadNextHomeFeedPage, is a load-more that the state may refuse.
        HomeFeedRequestState.Request request = feedRequestState.createRequest(refreshContext, fetchDataType == 1);
        if (request == null) {
            LogUtil.info("HomePresenter", "Skip duplicate or unavailable home page, context: " + refreshContext);
            // A refused first-page call still calls showError to end the view's refresh, unless
            // another request is pending. Refused load-more calls stay silent.
            if (!allowDuplicateLoadMore && !feedRequestState.hasPendingRequest() && getView() != null) {
                getView().showError();
            }
            return;
        }
        // When a refresh replaces a pending request, the old stream is disposed; even if its
        // answer arrived, completeRequest would reject it.
        if (feedDisposable != null) {
            feedDisposable.dispose();
        }
        if (needsRefresh && getView() != null) {
            getView().showFeedLoading();
        }

        // Load-more uses the "loadNextPageCache" label and a first-page call uses "loadNewHome".
        // The context and data type are passed on unchanged.
        feedDisposable = ((Observable<GetFeedHomeListRsp>) homeDataManager.loadHomeListData(allowDuplicateLoadMore ? "loadNextPageCache" : "loadNewHome", bindDevice, refreshContext, fetchDataType)).subscribe(
                rsp -> {
                    // A response with end 1 marks the last page and blocks later load-more. A
                    // stale answer stops here.
                    if (!feedRequestState.completeRequest(request, rsp.getEnd() == 1)) {
                        return;
                    }
                    // Everything below runs only while a view is attached, so needsRefresh stays
                    // set if the answer arrives while detached.
                    if (getView() != null) {
                        // The request has ended, answered: the view stops its refresh.
                        getView().showError();
                    if (needsRefresh) {
                        EventBusManager.postIfHasSubscriber(new UpdateAppEvent(7, true));
                    }
                    needsRefresh = false;

                    if(fetchDataType == 1) {
                        // On a refresh, the top tabs pass through ShortPlayTabHelper and the
                        // result is written back into rsp, so showFeedList and showBanners see the
                        // same tabs.
                        ArrayList<TopTabView> displayTabs = new ArrayList<>(ShortPlayTabHelper.injectMockShortPlayTab(rsp.getTopTabList()));
                        rsp.setTopTabList(displayTabs);
                        if (!displayTabs.isEmpty()) {
                            getView().showBanners(displayTabs);
                        }
                    }
                    WupHomeDataMapper dataMapper = homeDataHelper.getDataMapper();
                    // Banner ads are requested only on a refresh and only when a data mapper
                    // exists. bindDevice is passed as the banner call's refresh flag.
                    if (dataMapper != null && fetchDataType == 1) {
                        showBannerData(bindDevice, dataMapper.mapAds(rsp.getAdsEntityList()));
                    }
                    // A refresh answer goes to the whole list; a load-more answer goes to the tab
                    // keyed by its context.
                    if (fetchDataType == 1) {
                        getView().showFeedList(rsp);
                    } else {
                        getView().showFeedForTab(refreshContext, rsp);
                    }
                    }
                },
                throwable -> {
                    // A failure counts only for the current request. Failed contexts are not
                    // recorded, so the same context can be asked for again.
                    if (!feedRequestState.cancelRequest(request)) {
                        return;
                    }
                    LogUtil.error("HomePresenter", "Home request failed, gesture: " + fetchDataType
                            + ", context: " + refreshContext + ", error: " + throwable);
                    if (getView() != null) {
                        getView().showError();
                        getView().showEmpty();
                    }
                    // Only a failed refresh sets needsRefresh.
                    if (fetchDataType == 1) {
                        needsRefresh = true;
                    }
                }
        );
        // Also registers the feed stream with the base presenter's disposables.
        addDisposable(feedDisposable);
    }

    @Override
    public void detachView() {
        // Resetting first makes any answer still in flight fail the current-request check. It also
        // makes the next load-more wait for a refresh.
        feedRequestState.reset();
        feedDisposable = null;
        super.detachView();
    }

    /**
     * 清除首页缓存
     */
    public void clearHomeDataCache() {
        if (homeDataHelper != null) {
            homeDataHelper.clearCache();
        }
    }

    public void loadBuyNewUserRooms(String blankId) {
        LogUtil.info("getBuyNewUserRoomList", "request");
        // Cards are shown only for a non-empty list while a view is attached; errors are only
        // logged.
        addDisposable(((Observable<AbTestRecommendRsp>) homeDataHelper.abTestRecommend2(blankId)).subscribe(
                abTestRecommendRsp -> {
                    if (getView() != null) {
                        if (abTestRecommendRsp != null) {
                            ArrayList<AbTestRecommendInfo> abTestRecommendList = abTestRecommendRsp.abTestRecommendList;
                            if (abTestRecommendList != null && abTestRecommendList.size() > 0) {
                                LogUtil.info("getBuyNewUserRoomList", "request_ok");
                                getView().showCards(abTestRecommendRsp.abTestRecommendList);
                            }
                        }
                    }
                },
                throwable -> {
                    LogUtil.info("getBuyNewUserRoomList", "result_error");
                    throwable.printStackTrace();
                }));

    }

    public boolean hasHomeDataCache() {
        boolean hasCache = homeDataHelper != null && homeDataHelper.hasCachedFeed();
        LogUtil.info("HomePresenter", "HomePresenter : hasHomeDataCache hasCache: " + hasCache);
        return hasCache;
    }

    public void loadActivityReward() {
        // The reward is shown only for code 200 with data; other codes and errors show nothing.
        addDisposable(((Observable<ActivityRewardResponse>) dailyLotteryModel.getActivityReward())
                .subscribe(
                        activityRewardResponse -> {
                            if (activityRewardResponse != null) {
                                if (activityRewardResponse.code == 200 && activityRewardResponse.data != null && getView() != null) {
                                    getView().showReward(activityRewardResponse.data);
                                }
                            }
                        },
                        throwable -> LogUtil.error("HomePresenter", "loadActivityReward error: " + throwable)
                ));
    }

    public void loadHomeActivityData(Boolean bindDevice) {
        // The event bean goes to the view as received; failures are logged only at debug level.
        addDisposable(((Observable<ActivityEventBean>) homeDataManager.getHomeActivity(bindDevice)).subscribe(
                activityEventBean -> {
                    HomeView homeView = getView();
                    if (homeView != null) {
                        homeView.showActivityEvent(activityEventBean);
                    }
                },
                throwable -> LogUtil.debugFormat("loadHomeActivityData-error",
                        "errorMessage=%s",
                        throwable.getMessage())
        ));
    }

    public void loadHomeFeed(Boolean bindDevice, String str, int i) {
        // First-page and tab loads report refused calls to the view through showError.
        requestHomeFeed(bindDevice, str, i, false);
    }

    public void loadNextHomeFeedPage(String str) {
        // Load-more always binds the device and uses data type 2. It is refused silently when a
        // page is pending, when the last page was reached, or when the page was already fetched.
        requestHomeFeed(true, str, 2, true);
    }

    /**
     * 获取搜索热词
     */
    public void loadSearchHot(boolean bindDevice) {
        // The hot words reach the screen only when the view's activity is a HomeActivity.
        addDisposable(homeDataManager.getSearchHot(bindDevice)
                .subscribe(searchHotRsp -> {
                    if (getView() != null && getView().getActivity() instanceof HomeActivity) {
                        ((HomeActivity) getView().getActivity()).updateSearchHotWords((SearchHotRsp) searchHotRsp);
                    }
                }, throwable -> LogUtil.error("HomePresenter", "loadSearchHot error: " + throwable)));
    }

    public void loadRecallNoble() {
        addDisposable(((Observable<RecallNobleRsp>) dailyLotteryModel.recallNoble2())
                .subscribe(
                        recallNobleRsp -> {
                            if (recallNobleRsp != null) {
                                // Only success code 0 together with recall flag 1 sets the view to
                                // refreshing.
                                if (recallNobleRsp.iCode == 0 && recallNobleRsp.iIsRecall == 1) {
                                    getView().setRefreshing(true);
                                }
                            }
                        },
                        throwable -> LogUtil.error("HomePresenter", "loadRecallNoble error: " + throwable)
                ));
    }
}
