/*
 * A lazily created, process-wide singleton that fronts the ad flow. It builds Imp slot requests
 * and forwards clicks, exposures, skips and video play states to NimoHyAdReportHelper. It also
 * hands ad responses to SplashAdDownLoadHelper to download the images. The three collaborators are
 * created in the constructor, and their getters recreate any that is null. handleAdResponse stamps
 * adRequestTime, which the download helper reads back through getAdRequestTime to log how long
 * each download took.
 */
package com.dallevex.nimo.homepage.splash;

import android.view.MotionEvent;
import android.view.View;

import com.dallevex.adbusiness.HyAdParams;
import com.dallevex.adbusiness.HyAdVideoParam;
import com.dallevex.adbusiness.IHyAdCallBack;
import com.dallevex.adbusiness.toolbox.video.AdVideoStateEnum;
import com.calnorel.wup.adxserver.AdRspV2;
import com.calnorel.wup.adxserver.Imp;

import java.util.ArrayList;
import java.util.Map;

public class SplashAdHelper {

    private NimoHyAdDelegate delegate = null;
    private NimoHyAdReportHelper reportHelper = null;
    private SplashAdDownLoadHelper downLoadHelper = null;
    private static SplashAdHelper instance;
    /**
     * Zero until a response with non-null data reaches handleAdResponse.
     */
    private long adRequestTime = 0;

    private SplashAdHelper() {
        initHelpers();
    }

    public static SplashAdHelper getInstance() {
        if (instance == null) {
            synchronized (SplashAdHelper.class) {
                if (instance == null) {
                    instance = new SplashAdHelper();
                }
            }
        }

        return instance;
    }

    private void initHelpers() {
        delegate = new NimoHyAdDelegate();
        reportHelper = new NimoHyAdReportHelper();
        downLoadHelper = new SplashAdDownLoadHelper();
    }

    public NimoHyAdDelegate getAdDelegate() {
        if (delegate == null) {
            delegate = new NimoHyAdDelegate();
        }
        return delegate;
    }

    /**
     * Every Imp built in this class has id 0; only the slot code and count vary. The fixed
     * builders below request 1 ad each, except the search keyword slot, which requests 2.
     */
    public Imp createImp(int slotCnt, String slotCode) {
        Imp imp = new Imp();
        imp.id = 0;
        imp.slotCode = slotCode;
        imp.slotCnt = slotCnt;
        return imp;
    }

    public Imp createVideoImp() {
        Imp videoImp = new Imp();
        videoImp.id = 0;
        videoImp.slotCode = "nimo_room_video";
        videoImp.slotCnt = 1;
        return videoImp;
    }

    public Imp createBannerImp() {
        Imp bannerImp = new Imp();
        bannerImp.id = 0;
        bannerImp.slotCode = "nimoad_room_banner";
        bannerImp.slotCnt = 1;
        return bannerImp;
    }

    /**
     * 搜索页面 轮播 banner
     *
     * @return new imp
     */
    public Imp createSearchBannerImp() {
        Imp bannerImp = new Imp();
        bannerImp.id = 0;
        bannerImp.slotCode = "nimo_mobile_search_banner";
        bannerImp.slotCnt = 1;
        return bannerImp;
    }

    /**
     * 搜索页面 热门搜索信息流
     *
     * @return new imp
     */
    public Imp createSearchKeyImp() {
        Imp bannerImp = new Imp();
        bannerImp.id = 0;
        bannerImp.slotCode = "nimo_mobile_search_key";
        bannerImp.slotCnt = 2;
        return bannerImp;
    }


    public Imp createNmkpImp() {
        Imp nmkpImp = new Imp();
        nmkpImp.id = 0;
        nmkpImp.slotCode = "2021nmkp";
        nmkpImp.slotCnt = 1;
        return nmkpImp;
    }

    /**
     * 直播间打赏banner
     */
    public Imp createEggImp() {
        Imp eggImp = new Imp();
        eggImp.id = 0;
        eggImp.slotCode = "nimoad_room_egg";
        eggImp.slotCnt = 1;
        return eggImp;
    }


    public long getAdRequestTime() {
        return adRequestTime;
    }


    public NimoHyAdReportHelper getReportHelper() {
        if (reportHelper == null) {
            reportHelper = new NimoHyAdReportHelper();
        }
        return reportHelper;
    }

    public SplashAdDownLoadHelper getDownLoadHelper() {
        if (downLoadHelper == null) {
            downLoadHelper = new SplashAdDownLoadHelper();
        }
        return downLoadHelper;
    }


    /**
     * 将onTouch 中获取的参数创建成HyAdParams。
     *
     * @param adView      广告view。
     * @param downEvent   down事件。
     * @param upEvent     up事件。
     * @return HyAdParams - 广告参数。
     */
    public HyAdParams buildAdParams(View adView, MotionEvent downEvent, MotionEvent upEvent) {
        // A missing view or a missing event yields an empty HyAdParams instead of throwing.
        if (adView == null || (downEvent == null || upEvent == null)) {
            return new HyAdParams();
        }
        // Measured sizes are 0 until the view has gone through a measure pass.
        final int viewWidth = adView.getMeasuredWidth();
        final int viewHeight = adView.getMeasuredHeight();
        // actionDown and actionDownUp hold the X of the down and up events, and actionUp and
        // actionUpUp hold their Y. The builder therefore gets width, height, down X, down Y, up X,
        // up Y. The casts truncate: down at (10.7, 20.2) and up at (12.9, 21.0) give 10, 20, 12,
        // 21.
        final int actionDown = (int) downEvent.getX();
        final int actionDownUp = (int) upEvent.getX();
        final int actionUp = (int) downEvent.getY();
        final int actionUpUp = (int) upEvent.getY();
        return HyAdParams.Builder.create(viewWidth, viewHeight, actionDown, actionUp, actionDownUp, actionUpUp);
    }

    public void clickAd2(String adId, View adView, MotionEvent downEvent, MotionEvent upEvent, IHyAdCallBack clickBack) {
        HyAdParams params = buildAdParams(adView, downEvent, upEvent);
        // The touch-based path passes no extra parameter and no extra map.
        clickAdWithParams(adId, params, clickBack, null, null);
    }

    public void clickAdWithParams(String adId, HyAdParams params, IHyAdCallBack clickBack, Object extParam, Map<String, String> extMap) {
        getReportHelper().clickAd(adId, params, clickBack, extParam, extMap);
    }

    public void reportVideoStart(String adId, int soundState) {
        updateVideoPlayStatus(adId, soundState, AdVideoStateEnum.STATE_START_PLAY);
    }

    public void reportVideoEnd(String adId, int soundState, boolean completed) {
        // A completed play reports finish-play; anything else reports break-play.
        AdVideoStateEnum state = completed ? AdVideoStateEnum.STATE_FINISH_PLAY : AdVideoStateEnum.STATE_BREAK_PLAY;
        updateVideoPlayStatus(adId, soundState, state);
    }

    public void reportVideoProgress(String adId, int source, int totalProgress, int curProgress) {
        // Progress goes through its own report call, separate from the start and end status
        // updates.
        HyAdVideoParam param = HyAdVideoParam.createWithProgress(source, totalProgress, curProgress);
        getReportHelper().conversionVideoPlayProgress(adId, param, null);
    }

    private void updateVideoPlayStatus(String adId, int soundState, AdVideoStateEnum state) {
        HyAdVideoParam param = HyAdVideoParam.createWithSoundState(soundState);
        getReportHelper().conversionVideoPlayStatus(adId, param, state, null);
    }

    public void exposureAd2(String adId, View adView) {
        exposureAdWithParams(adId, adView, null);
    }

    public void exposureAdWithParams(String adId, View adView, Map<String, String> extMap) {
        getReportHelper().exposureAd(adId, adView, extMap);
    }

    public String getQueryParams(int adType) {
        return getReportHelper().getAdQueryParams(adType);
    }

    public void skipAd2(String adId) {
        getReportHelper().skipAd(adId);
    }

    /**
     * 记录请求时间并开始处理广告位数据。
     *
     * @param adxResponse     广告响应
     * @param isVideoResource 为 true 时只下载第一个广告
     */
    public void handleAdResponse(AdRspV2 adxResponse, boolean isVideoResource) {
        // A null response or null data is ignored without posting any outcome. Only the download
        // helper's timeout, if one was started, will then end the wait.
        if (adxResponse == null || adxResponse.data == null) {
            return;
        }
        adRequestTime = System.currentTimeMillis();
        getDownLoadHelper().loadAds(adxResponse.data, isVideoResource);
    }

    public boolean isSlotListValid(ArrayList slotAdList) {
        // Delegates without creating the helper. If the helper is null the answer is false and no
        // outcome event is posted.
        return downLoadHelper == null ? false : downLoadHelper.isSlotListValid(slotAdList);
    }


}
