/*
 * Loads the home page feed and hands it to a HomeDataLoadListener, either from a one-slot static
 * cache or from the network. setDataLoadListener picks the path: a cached result is delivered once
 * and cleared, otherwise an A/B switch chooses the WUP request or the protobuf request. Both
 * requests read the first-request flag from preferences, run on the io scheduler, and on the main
 * thread map the response into a HomeDataBean through the matching mapper. dispatchData then
 * delivers it to the listener or, when none was given, parks it in the static cache for the next
 * caller.
 */
package com.dallevex.nimo.homepage.data;

import android.text.TextUtils;

import com.duowan.Nimo.HomePageForAppReq;
import com.duowan.Nimo.HomePageForAppView;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.repository.home.bean.HomeDataBean;
import com.dallevex.nimo.homepage.data.listener.HomeDataLoadListener;
import com.dallevex.nimo.homepage.data.mapper.proto.ProtoBannerDataMapper;
import com.dallevex.nimo.homepage.data.mapper.proto.ProtoGameDataMapper;
import com.dallevex.nimo.homepage.data.mapper.proto.ProtoHomeDataMapper;
import com.dallevex.nimo.homepage.data.mapper.proto.ProtoRecommendDataMapper;
import com.dallevex.nimo.homepage.data.mapper.wup.WupBannerDataMapper;
import com.dallevex.nimo.homepage.data.mapper.wup.WupGameDataMapper;
import com.dallevex.nimo.homepage.data.mapper.wup.WupHomeDataMapper;
import com.dallevex.nimo.homepage.data.mapper.wup.WupRecommendDataMapper;
import com.dallevex.nimo.homepage.data.protobuf.NimoHomePageForAppDataRsp;
import com.dallevex.nimo.homepage.data.request.HomeDataRequest;
import com.dallevex.nimo.homepage.data.server.HomeDataService;
import com.dallevex.nimo.homepage.util.RegionHelper;
import com.dallevex.nimo.homepage.util.ScoreUtils;
import com.dallevex.nimo.usersystem.manager.UserMgr;

import huya.com.libcommon.datastats.ServiceApiTracker;
import huya.com.libcommon.log.LogManager;
import huya.com.libcommon.manager.file.SharedPreferenceManager;
import huya.com.libcommon.model.BaseModel;
import huya.com.libcommon.udb.util.UdbUtil;
import huya.com.libcommon.utils.CommonUtil;
import huya.com.libcommon.utils.LanguageUtil;
import huya.com.network.manager.RetrofitManager;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class HomeDataHelper extends BaseModel implements HomeData {

    private static final String PREFERENCE_NAME = "home_preference";
    private static final String KEY_FIRST_REQUEST = "first_request";

    /**
     * Static, so a result fetched by one instance without a listener is handed out by any later
     * instance; it is written only in main-thread callbacks and in setDataLoadListener.
     */
    private static HomeDataBean cachedData;
    /**
     * One mapper tree per wire format, each built from banner, game and recommend sub-mappers; the
     * request path decides which tree is used.
     */
    private ProtoHomeDataMapper protoMapper = new ProtoHomeDataMapper(new ProtoBannerDataMapper(), new ProtoGameDataMapper(), new ProtoRecommendDataMapper());
    private WupHomeDataMapper wupMapper = new WupHomeDataMapper(new WupBannerDataMapper(), new WupGameDataMapper(), new WupRecommendDataMapper());
    /**
     * Set by readFirstRequestFlag while the most recent request was built; the success callbacks
     * compare this field, not the stored preference.
     */
    private int firstRequest;

    public boolean hasCachedData() {
        return cachedData != null;
    }

    @Override
    public void setDataLoadListener(HomeDataLoadListener listener) {
        // Only a non-null listener consumes the cache; a null listener, cached or not, starts a
        // fresh request whose result replaces the cache through dispatchData.
        if (hasCachedData() && listener != null) {
            LogManager.wi("HomeData", "Request 1===============");
            listener.onSuccess(cachedData);
            cachedData = null;
        } else {
            LogManager.wi("HomeData", "Request 2===============");
            // A switch value of exactly 1 selects the WUP request; any other value uses the
            // protobuf request.
            if (ABTestManager.getInstance().getSwitchValue("home_signal_gray_release") == 1) {
                requestWupHomeData(listener);
            } else {
                requestProtoHomeData(listener);
            }
        }
    }

    private int readFirstRequestFlag() {
        // A missing preference yields 1, so the first launch reports a first request until a
        // success writes 0.
        firstRequest = SharedPreferenceManager.ReadIntPreferences(PREFERENCE_NAME, KEY_FIRST_REQUEST, 1);
        return firstRequest;
    }

    private void dispatchData(HomeDataLoadListener l, HomeDataBean result) {
        if (l != null) {
            l.onSuccess(result);
            // Clearing here stops an older cached result from being handed to a later listener
            // after this newer one was delivered directly.
            HomeDataHelper.cachedData = null;
        } else {
            // With no listener the result waits here, so the next setDataLoadListener call with a
            // listener receives it without a network call; a later result overwrites it.
            HomeDataHelper.cachedData = result;
        }
    }

    private void requestProtoHomeData(HomeDataLoadListener l) {
        // Score flag, UDB user id and Android id go in the request body; several of them are
        // repeated as separate parameters below.
        HomeDataRequest request = new HomeDataRequest(ScoreUtils.isScoreEnabled(), UserMgr.getInstance().getUdbUserId(), CommonUtil.getAndroidId(NiMoApplication.getContext()));

        ServiceApiTracker.INSTANCE.track(ServiceApiTracker.ServiceApiName.SERVICE_API_NAME_HOMEPAGE, ServiceApiTracker.ServiceApiState.SERVICE_API_STATE_START);

        // A non-empty custom region code overrides the current region's code; for example, an
        // empty custom code sends the current region's code.
        String code = "";
        if (TextUtils.isEmpty(RegionHelper.getCustomRegionCode())) {
            code = RegionHelper.getInstance().getCurrentRegion().getRegionCode();
        } else {
            code = RegionHelper.getCustomRegionCode();
        }
        // readFirstRequestFlag() runs while the arguments are evaluated, before subscription, so
        // firstRequest is set before onNext can read it; 200 and "live_list" are passed as fixed
        // values.
        RetrofitManager.getInstance().get(HomeDataService.ProtoDataService.class)
                .loadHomeData(
                        request,
                        code,
                        LanguageUtil.getAppLanguageId(),
                        RegionHelper.getInstance().getCurrentRegion().getFinalLan(),
                        200,
                        CommonUtil.getAndroidId(NiMoApplication.getContext()),
                        ScoreUtils.getScoreParam(),
                        ScoreUtils.isScoreEnabled() ? 1 : 0,
                        readFirstRequestFlag(),
                        "live_list")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<NimoHomePageForAppDataRsp.NMHomePageForAppDataProto>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(NimoHomePageForAppDataRsp.NMHomePageForAppDataProto rsp) {
                        // Only a success clears the flag; an error leaves it at 1 so the next
                        // request is still sent as a first request.
                        if (firstRequest >= 1) SharedPreferenceManager.WriteIntPreferences(PREFERENCE_NAME, KEY_FIRST_REQUEST, 0);
                        ServiceApiTracker.INSTANCE.track(ServiceApiTracker.ServiceApiName.SERVICE_API_NAME_HOMEPAGE, ServiceApiTracker.ServiceApiState.SERVICE_API_STATE_SUCCESS);
                        // The mapper receives only the resultData part of the response envelope.
                        HomeDataBean result = protoMapper.map(rsp.getResultData());
                        dispatchData(l, result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are never cached; with no listener the failure is only printed
                        // and tracked.
                        if (l != null) {
                            l.onError(e.getMessage());
                        }
                        e.printStackTrace();
                        ServiceApiTracker.INSTANCE.track(ServiceApiTracker.ServiceApiName.SERVICE_API_NAME_HOMEPAGE, ServiceApiTracker.ServiceApiState.SERVICE_API_STATE_FAILURE);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void requestWupHomeData(HomeDataLoadListener l) {
        // 1033 stays in effect when the region's final language is not a plain integer string,
        // because parseInt throws and the exception is only printed.
        int lang = 1033;
        try {
            lang = Integer.parseInt(RegionHelper.getInstance().getCurrentRegion().getFinalLan());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // Same region rule as the protobuf path: a non-empty custom code wins over the current
        // region's code.
        String code = "";
        if (TextUtils.isEmpty(RegionHelper.getCustomRegionCode())) {
            code = RegionHelper.getInstance().getCurrentRegion().getRegionCode();
        } else {
            code = RegionHelper.getCustomRegionCode();
        }
        // Carries the same score flag, score parameter, first-request flag and region code as the
        // protobuf path, plus fixed strings "1", "200" and "Android" in constructor order.
        HomePageForAppReq req = new HomePageForAppReq(UdbUtil.createBaseParam(), lang, CommonUtil.getAndroidId(NiMoApplication.getContext()),
                ScoreUtils.isScoreEnabled() ? 1 : 0, readFirstRequestFlag(), "1", "200", ScoreUtils.getScoreParam(), "Android", code);

        NS.get(HomeDataService.WupDataService.class).loadHomeData(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<HomePageForAppView>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(HomePageForAppView rsp) {
                        // Same flag clearing and success tracking as the protobuf path, but
                        // mapHome maps the whole view object rather than an inner result field.
                        if (firstRequest >= 1) SharedPreferenceManager.WriteIntPreferences(PREFERENCE_NAME, KEY_FIRST_REQUEST, 0);
                        ServiceApiTracker.INSTANCE.track(ServiceApiTracker.ServiceApiName.SERVICE_API_NAME_HOMEPAGE, ServiceApiTracker.ServiceApiState.SERVICE_API_STATE_SUCCESS);
                        HomeDataBean result = wupMapper.mapHome(rsp);
                        dispatchData(l, result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (l != null) {
                            l.onError(e.getMessage());
                        }
                        e.printStackTrace();
                        ServiceApiTracker.INSTANCE.track(ServiceApiTracker.ServiceApiName.SERVICE_API_NAME_HOMEPAGE, ServiceApiTracker.ServiceApiState.SERVICE_API_STATE_FAILURE);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
