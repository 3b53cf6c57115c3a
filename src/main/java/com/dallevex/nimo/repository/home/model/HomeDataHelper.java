/*
 * Builds and sends the home-screen requests for the home page, feed, activity list and
 * recommendation, and returns Observables that run on the io scheduler. HomeDataCache is read as a
 * one-shot store: getHomeData and getSplashHomeData (for gesture 1) emit an unexpired cached value
 * once and then clear the whole cache, so the next call goes to the network. Feed replies pass
 * through getFeedHome2, which also hands every card to StreamPkgCache. The home page reply is
 * converted into a HomeDataBean by the composed WupHomeDataMapper.
 */
package com.dallevex.nimo.repository.home.model;

import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.NSSettings;
import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.StreamPkgCache;
import com.dallevex.nimo.converter.WupBannerDataMapper;
import com.dallevex.nimo.converter.WupGameDataMapper;
import com.dallevex.nimo.converter.WupHomeAdsDataMapper;
import com.dallevex.nimo.converter.WupHomeDataMapper;
import com.dallevex.nimo.converter.WupRecommendDataMapper;
import com.dallevex.nimo.flavorapi.api.IFlavorApi;
import com.dallevex.nimo.flavorapi.manager.FlavorManager;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.repository.R;
import com.dallevex.nimo.repository.common.bean.ActivityEventBean;
import com.dallevex.nimo.repository.home.api.HomeDataService;
import com.dallevex.nimo.repository.home.bean.HomeDataBean;
import com.dallevex.nimo.repository.utils.RepositoryUtil;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.LanguageUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.NetworkManager;
import com.dallevex.nimo.utils.ToastUtil;
import com.calnorel.wup.nimo_buss.AbTestRecommendReq;
import com.calnorel.wup.nimo_buss.ActivityVo;
import com.calnorel.wup.nimo_buss.Card;
import com.calnorel.wup.nimo_buss.GetFeedHomeListRsp;
import com.calnorel.wup.nimo_buss.GetFeedHomeReq;
import com.calnorel.wup.nimo_buss.HomeActivityReq;
import com.calnorel.wup.nimo_buss.HomeActivityRsp;
import com.duowan.Nimo.HomePageForAppReq;
import com.duowan.Nimo.HomePageForAppView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Iterator;

public class HomeDataHelper {

    /**
     * Static and shared by all instances; getFeedHome2 sets it to false on every feed request, and
     * nothing in this class sets it back to true.
     */
    public static boolean firstLoad = true;
    private final WupHomeDataMapper dataMapper;

    /**
     * The home mapper is built from banner, game, recommend and ads mappers; loadHomePage uses it,
     * and getDataMapper exposes the same instance.
     */
    public HomeDataHelper() {
        this.dataMapper = new WupHomeDataMapper(
                new WupBannerDataMapper(),
                new WupGameDataMapper(),
                new WupRecommendDataMapper(),
                new WupHomeAdsDataMapper());
    }

    /**
     * Storing the reply also stamps the time, which starts the five-minute window that
     * getSplashHomeData and hasCachedFeed read.
     */
    public void cacheFeedHome(GetFeedHomeListRsp rsp) {
        HomeDataCache.getInstance().setFeedHomeList(rsp);
    }

    public void clearCache() {
        HomeDataCache.getInstance().clear();
    }

    public WupHomeDataMapper getDataMapper() {
        return dataMapper;
    }

    /**
     * Returns false both when nothing is stored and when the stored feed is older than the cache
     * window.
     */
    public boolean hasCachedFeed() {
        return HomeDataCache.getInstance().getFeedHomeList() != null;
    }


    public Observable getActivityEvents() {
        HomeActivityReq activityReq = new HomeActivityReq();
        activityReq.setBaseParam(RepositoryUtil.buildBaseParam());
        activityReq.setRegionCountryCode(RegionProvider.getLanguageCode());
        // The current language is parsed as an int; a non-numeric value throws
        // NumberFormatException here, before any Observable is returned.
        activityReq.setAppLanguage(Integer.parseInt(LanguageUtil.getCurrentLanguage()));
        Observable<HomeActivityRsp> activityRsp = NS.get(HomeDataService.WupDataService.class).homeActivityList(activityReq);
        // A null reply or an empty activity list maps to an empty bean.
        Observable<ActivityEventBean> eventBeanObservable = activityRsp.map(new Function<HomeActivityRsp, ActivityEventBean>() {
            @Override
            public ActivityEventBean apply(HomeActivityRsp rsp) {
                ActivityEventBean activityEventBean = new ActivityEventBean();
                if (rsp != null && rsp.getActivityList() != null && rsp.getActivityList().size() > 0) {
                    ArrayList<ActivityVo> activityVos = rsp.getActivityList();
                    // Copies each ActivityVo field by field into a new Activity, keeping the
                    // server's order.
                    ArrayList<ActivityEventBean.Activity> activityArrayList = new ArrayList();
                    for (int i = 0; i < activityVos.size(); i++) {
                        ActivityVo activityVo = activityVos.get(i);
                        ActivityEventBean.Activity ac = new ActivityEventBean.Activity();
                        ac.setIcon(activityVo.getIcon());
                        ac.setTitle(activityVo.getTitle());
                        ac.setJumpType(activityVo.getJumpType());
                        ac.setRoomId(activityVo.getRoomId());
                        ac.setUrl(activityVo.getUrl());
                        ac.setStartTime(activityVo.getStartTime());
                        ac.setEndTime(activityVo.getEndTime());
                        ac.setBooked(activityVo.getBooked());
                        ac.setStatus(activityVo.getStatus());
                        ac.setUdbUserId(activityVo.getUdbUserId());
                        ac.setBookedNum(activityVo.getBookedNum());
                        ac.setActivityId(activityVo.getActivityId());
                        ac.setConfigId(activityVo.getConfigId());
                        activityArrayList.add(ac);
                    }
                    activityEventBean.setActivityList(activityArrayList);
                }
                return activityEventBean;
            }

        });
        return eventBeanObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * An unexpired cached bean is emitted once and the entire cache, feed included, is cleared;
     * otherwise the page is loaded. floatingNum is passed on as the first-request value.
     */
    public Observable getHomeData(boolean isNewUser, int floatingNum, String myFollowedAnchorIds,
                                  int mostShareAbTest, int eveAbAgroup, String purchasesInfo) {
        HomeDataBean homeDataBean = HomeDataCache.getInstance().getHomeData();
        if (homeDataBean != null) {
            HomeDataCache.getInstance().clear();
            return Observable.just(homeDataBean).observeOn(AndroidSchedulers.mainThread());
        }
        return loadHomePage(isNewUser, floatingNum, myFollowedAnchorIds, mostShareAbTest, eveAbAgroup, purchasesInfo);
    }

    /**
     * Requests the first feed page with no context and gesture 1, using settings that allow the
     * cache, turn off retry, and set timeout and cache policy to 0.
     */
    public Observable getDefaultFeed() {
        NSSettings nsSettings = NSSettings.newBuilder()
                .useCache(true)
                .retry(false)
                .timeout(0)
                .cachePolicy(0)
                .build();
        return getFeedHome2(null, 1, nsSettings);
    }

    /**
     * Chooses between cache and network by gesture. Gesture 1 with a cached feed returns that feed
     * and clears the cache. Gesture 2 with a cached feed clears it and still goes to the network.
     * Any other case goes straight to the network.
     */
    public Observable getSplashHomeData(String context, int gesture) {
        GetFeedHomeListRsp rsp = HomeDataCache.getInstance().getFeedHomeList();
        if (rsp != null && gesture == 1) {
            LogUtil.info("SplashPresenter", "SplashPresenter home data is not null 1 requestContext: " + context + ", gesture: " + gesture);
            HomeDataCache.getInstance().clear();
            return Observable.just(rsp).observeOn(AndroidSchedulers.mainThread());
        }
        if (rsp != null && gesture == 2) {
            LogUtil.info("SplashPresenter", "SplashPresenter home data is not null 2 requestContext: " +
                    context + ", gesture: " + gesture);
            HomeDataCache.getInstance().clear();
        }
        boolean isNetworkError = false;
        // When offline, a toast is shown and cache policy 1 is chosen instead of 0. That setting
        // only applies to gesture 1, because other gestures use NSSettings.DEFAULT.
        if (!NetworkManager.isNetworkAvailable(AppProvider.getContext())) {
            ToastUtil.showShortResource(R.string.network_error);
            isNetworkError = true;
        }
        NSSettings nsSettings = NSSettings.newBuilder()
                .useCache(true).retry(false).timeout(0)
                .cachePolicy(isNetworkError ? 1 : 0).build();
        return getFeedHome2(context, gesture, gesture != 1 ? NSSettings.DEFAULT : nsSettings);
    }

    /**
     * Every feed request goes through here and clears firstLoad. No observeOn is applied, so
     * callers that touch views must switch threads themselves.
     */
    private Observable getFeedHome2(String context, int gesture, NSSettings settings) {
        firstLoad = false;
        // Taken before the request so the log below can report how long the reply took.
        long millis = System.currentTimeMillis();
        GetFeedHomeReq req = new GetFeedHomeReq();
        req.setBaseParam(RepositoryUtil.buildBaseParam());
        req.setContext(context);
        req.setGesture(gesture);
        req.setLanguage(AppProvider.getAppInfo().getLanguage());
        req.setRegion(RegionProvider.getCountryCode());
        LogUtil.info("HomeDataHelper", "HomeDataHelper : getFeedHomeData language: "
                + req.getLanguage() + ", region:" + req.getRegion()
                + ", requestContext:" + req.getContext() + ", gesture:" + req.getGesture());
        return NS.get(HomeDataService.HomeNewService.class)
                .getFeedHome(req)
                .setSettings(settings)
                .map(new Function<GetFeedHomeListRsp, GetFeedHomeListRsp>() {

                    @Override
                    public GetFeedHomeListRsp apply(GetFeedHomeListRsp rsp) {
                        // Every card in the list is passed to StreamPkgCache, and the reply itself
                        // is returned unchanged; replies without a card list skip both the caching
                        // and the timing log.
                        if (rsp != null && rsp.dataList != null && rsp.dataList.getCardList() != null) {
                            Iterator<Card> it = rsp.dataList.getCardList().iterator();
                            while (it.hasNext()) {
                                StreamPkgCache.Companion.getInstance().cacheStreamPkgFromBussCard(it.next());
                            }
                            LogUtil.info("HomePresenter", "HomePresenter getFeedHomeData : accept time: " + (System.currentTimeMillis() - millis) + "ms");
                        }
                        return rsp;
                    }
                })
                .subscribeOn(Schedulers.io());
    }


    public Observable abTestRecommend2(String purchasesInfo) {
        AbTestRecommendReq abTestRecommendReq = new AbTestRecommendReq();
        // Used when the region code is not a number; the parse failure is only printed and the
        // request still goes out.
        int companyCode = 1033;
        try {
            companyCode = Integer.parseInt(RegionProvider.getRegionCode());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        abTestRecommendReq.setLcid(companyCode);
        abTestRecommendReq.setPurchasesInfo(purchasesInfo);
        // The AB test id is fixed for this request; only the region, purchase info and base
        // parameters vary.
        abTestRecommendReq.setAbTest(1698);
        abTestRecommendReq.setBaseParam(RepositoryUtil.buildBaseParam());
        return NS.get(HomeDataService.AbTestRecommend.class).abTestRecommend(abTestRecommendReq).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Fills the home page request from the parameters, the region and the device. It falls back to
     * company code 1033 and device type 1 when the region code does not parse or no flavor config
     * exists. The reply view is then mapped to a HomeDataBean on the io scheduler and delivered on
     * the main thread.
     */
    private Observable loadHomePage(boolean isNewUser, int isFirstRequestHomePageForApp,
                                    String myFollowedAnchorIds, int mostShareAbTest, int eveAbAgroup, String purchasesInfo) {
        int companyCode = 1033;
        try {
            companyCode = Integer.parseInt(RegionProvider.getRegionCode());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        IFlavorApi flavorApi = FlavorManager.getFeature(IFlavorApi.class);
        int deviceType = 1;
        if (flavorApi != null && flavorApi.getFlavorConfig() != null) {
            deviceType = flavorApi.getFlavorConfig().getDeviceType();
        }
        HomePageForAppReq homePageForAppReq = new HomePageForAppReq();
        homePageForAppReq.setBaseParam(RepositoryUtil.buildBaseParam());
        homePageForAppReq.setLcid(companyCode);
        homePageForAppReq.setDeviceId(CommonUtil.getAndroidId(AppProvider.getContext()));
        homePageForAppReq.setIsNewUser(isNewUser ? 1 : 0);
        homePageForAppReq.setFirstRequest(isFirstRequestHomePageForApp);
        // The flavor's device type is sent as a string, and the client type is fixed.
        homePageForAppReq.setDeviceType(deviceType + "");
        homePageForAppReq.setClientType("200");
        homePageForAppReq.setGroupId(myFollowedAnchorIds);
        homePageForAppReq.setRequestSource("Android");
        homePageForAppReq.setRegionCode(RegionProvider.getCountryCode());
        homePageForAppReq.setInnerTest(false);
        homePageForAppReq.setAbTest(0);
        homePageForAppReq.setMostShareABTest(mostShareAbTest);
        homePageForAppReq.setAnchorIds(null);
        homePageForAppReq.setAbTestGroup(eveAbAgroup);
        homePageForAppReq.setPurchasesInfo(purchasesInfo);
        homePageForAppReq.setHotAbTestGroup("");
        return loadHomeDataRequest(isNewUser, homePageForAppReq)
                .map(new Function<HomePageForAppView, HomeDataBean>() {
                    @Override
                    public HomeDataBean apply(HomePageForAppView view) {
                        return dataMapper.transform(view);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * New users get a different endpoint; both endpoints take the same request object and return
     * the same view type.
     */
    private Observable loadHomeDataRequest(boolean isNewUser, HomePageForAppReq homePageForAppReq) {
        Observable<HomePageForAppView> home;
        if (isNewUser) {
            home = NS.get(HomeDataService.WupDataService.class).appMainWithRegionForNewUser(homePageForAppReq);
        } else {
            home = NS.get(HomeDataService.WupDataService.class).loadHomeData(homePageForAppReq);
        }
        return home;
    }

}
