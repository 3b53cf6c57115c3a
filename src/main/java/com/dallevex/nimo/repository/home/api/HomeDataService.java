/*
 * Groups five Wup protocol interfaces for home page data under one outer interface. Nested
 * interfaces are implicitly static, so each one is obtained and called on its own. Three address
 * the nimojavaui servant and two address xyzui. Each method sends one request struct to the remote
 * function named in its WupFunc.
 */
package com.dallevex.nimo.repository.home.api;

import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.rx.NSObservable;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupServant;
import com.calnorel.wup.nimo_buss.AbTestRecommendReq;
import com.calnorel.wup.nimo_buss.AbTestRecommendRsp;
import com.calnorel.wup.nimo_buss.GetEntertainmentLableReq;
import com.calnorel.wup.nimo_buss.GetEntertainmentLableRsp;
import com.calnorel.wup.nimo_buss.GetFeedHomeListRsp;
import com.calnorel.wup.nimo_buss.GetFeedHomeReq;
import com.calnorel.wup.nimo_buss.GetLoginPageStrategyInfoReq;
import com.calnorel.wup.nimo_buss.GetLoginPageStrategyInfoRsp;
import com.calnorel.wup.nimo_buss.HomeActivityReq;
import com.calnorel.wup.nimo_buss.HomeActivityRsp;
import com.duowan.Nimo.HomePageForAppReq;
import com.duowan.Nimo.HomePageForAppView;
import com.calnorel.wup.nimo_buss.LiveChannelListView;
import com.calnorel.wup.nimo_buss.LiveChannelWithRegionParam;

import io.reactivex.Observable;

public interface HomeDataService {

    /**
     * Both home page calls take HomePageForAppReq and return HomePageForAppView. They differ only
     * in the remote function name, and the second one is named for new users.
     */
    @NSApi(value = WupProtocol.class)
    @WupServant("nimojavaui")
    public interface WupDataService {
        @WupFunc(value = "appMainWithRegion")
        Observable<HomePageForAppView> loadHomeData(HomePageForAppReq req);

        @WupFunc(value = "appMainWithRegionForNewUser")
        Observable<HomePageForAppView> appMainWithRegionForNewUser(HomePageForAppReq req);

        @WupFunc(value = "homeActivityList")
        Observable<HomeActivityRsp> homeActivityList(HomeActivityReq req);
    }

    @NSApi(value = WupProtocol.class)
    @WupServant("nimojavaui")
    public interface AbTestRecommend {
        @WupFunc(value = "abTestRecommend")
        Observable<AbTestRecommendRsp> abTestRecommend(AbTestRecommendReq req);
    }

    /**
     * Same servant, remote function and types as WupRoomListService.loadRoomList.
     */
    @NSApi(value = WupProtocol.class)
    @WupServant("nimojavaui")
    public interface LiveChannelService {
        @WupFunc(value = "categoryLiveChannelListWithRegion")
        Observable<LiveChannelListView> categoryLiveChannelList(LiveChannelWithRegionParam req);
    }

    @NSApi(value = WupProtocol.class)
    @WupServant("xyzui")
    public interface HomeShowTabService {
        @WupFunc(value = "getEntertainmentLabelV2")
        Observable<GetEntertainmentLableRsp> getEntertainmentLabelV2(GetEntertainmentLableReq req);
    }

    @NSApi(value = WupProtocol.class)
    @WupServant("xyzui")
    public interface HomeNewService {
        /**
         * Returns NSObservable, while every other method in this file returns a plain Observable.
         */
        @WupFunc(value = "getFeedHome")
        NSObservable<GetFeedHomeListRsp> getFeedHome(GetFeedHomeReq req);

        @WupFunc(value = "getLoginPageStrategyInfo")
        Observable<GetLoginPageStrategyInfoRsp> getLoginPageStrategyInfo(GetLoginPageStrategyInfoReq req);
    }
}
