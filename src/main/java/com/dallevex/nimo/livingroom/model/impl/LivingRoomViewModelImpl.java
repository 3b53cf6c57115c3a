/*
 * Builds the request parameters for a live room's recommendation lists and its next-broadcast
 * notice, and returns NS service calls as cold Observables. Each request object is filled from the
 * arguments and from app-wide state such as language, user id, region and device data, then sent
 * through LivingRoomServiceJavaNs. Every chain subscribes on the io scheduler, retries 3 times on
 * error and maps through HttpResultFunc. No observeOn is applied, so moving results to the main
 * thread is left to the caller.
 */
package com.dallevex.nimo.livingroom.model.impl;

import android.os.Build;

import com.calnorel.wup.nimo_buss.BaseParam;
import com.calnorel.wup.nimo_buss.LiveNoticeParam;
import com.calnorel.wup.nimo_buss.LiveRoomListView;
import com.duowan.Nimo.NextLiveNoticeRsp;
import com.duowan.Nimo.RecommendParam;
import com.duowan.NimoBuss.ShowRoomRecommendParam;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.homepage.util.RegionHelper;
import com.dallevex.nimo.livingroom.serviceapi.api.LivingRoomServiceJavaNs;
import com.dallevex.nimo.usersystem.manager.UserMgr;

import huya.com.libcommon.CommonApplication;
import huya.com.libcommon.udb.util.UdbUtil;
import huya.com.libcommon.utils.CommonUtil;
import huya.com.libcommon.utils.CommonViewUtil;
import huya.com.libcommon.utils.LanguageUtil;
import huya.com.network.rx.HttpResultFunc;
import huya.com.nimoarch.base.BaseModuleImpl;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

/**
 * livingRoom ViewModel 的实现层
 */
public class LivingRoomViewModelImpl extends BaseModuleImpl {

    public LivingRoomViewModelImpl() {
    }

    /**
     * A failure is followed by up to three resubscriptions, so one call makes at most four tries.
     * The param object is built once, so every try sends the same values.
     */
    public Observable<LiveRoomListView> getGameRoomRecommend(long anchorId,long lcid,int num,String gameId) {
        RecommendParam recommedParam = new RecommendParam();
        recommedParam.anchorId = anchorId;
        recommedParam.gameId = gameId;
        recommedParam.language = LanguageUtil.getAppLanguageId();
        recommedParam.lcid = lcid;
        recommedParam.udbUserId = UserMgr.getInstance().getUdbUserId();
        recommedParam.num = num;
        recommedParam.filterOfflineRecommendRoomId = false;
        // traceId is the current time in milliseconds written as a decimal string. It is taken
        // once per call of this method and not once per retry.
        recommedParam.traceId = System.currentTimeMillis()+"";
        recommedParam.regionCode = RegionHelper.getRegionCode();
        return NS.get(LivingRoomServiceJavaNs.class).gameRoomRecommendPaddingShow(recommedParam)
                .subscribeOn(Schedulers.io())
                .retry(3)
                .map(new HttpResultFunc<LiveRoomListView>());
    }


    /**
     * Unlike the game variant, this request carries a BaseParam of device and request details
     * along with anchorId, lcid and num.
     */
    public Observable<LiveRoomListView> getShowRoomRecommend(long anchorId,long lcid,int num){
        ShowRoomRecommendParam showRoomRecommendParam  = new ShowRoomRecommendParam();
        BaseParam baseParam = new BaseParam();
        baseParam.ip = CommonUtil.getWIFILocalIpAdress();
        baseParam.userId = UdbUtil.createRequestUserId();
        // The serial number joins the Android id and the current millis with '-'. For example, an
        // id "abc" at time 123 gives "abc-123".
        baseParam.reqSerialNum = CommonUtil.getAndroidId(CommonApplication.getContext()) + "-" + System.currentTimeMillis();
        baseParam.requestSource = "Android";
        baseParam.deviceType = 1;
        baseParam.packageName = NiMoApplication.getContext().getPackageName();
        baseParam.deviceInfo = android.os.Build.MODEL;
        baseParam.mac = CommonUtil.getMacFromWifi();
        baseParam.versionCode = CommonViewUtil.getScreenMasterVersionCode();

        showRoomRecommendParam.baseParam = baseParam;
        showRoomRecommendParam.anchorId = anchorId;
        showRoomRecommendParam.language = LanguageUtil.getAppLanguageId();
        showRoomRecommendParam.lcid = lcid;
        showRoomRecommendParam.num = num;
        return NS.get(LivingRoomServiceJavaNs.class).showRoomRecommend(showRoomRecommendParam)
                .subscribeOn(Schedulers.io())
                .retry(3)
                .map(new HttpResultFunc<LiveRoomListView>());
    }

    /**
     * 请求下一场直播信息
     */

    public Observable<NextLiveNoticeRsp> getNextLiveNotice2(long anchorId) {
        // The BaseParam here comes ready-made from UdbUtil instead of being filled field by field
        // as in getShowRoomRecommend.
        LiveNoticeParam param = new LiveNoticeParam();
        param.anchorId = anchorId;
        param.baseParam = UdbUtil.createBaseParam();
        // Like the other two calls, it makes up to four tries with the same param object before
        // the error reaches the subscriber.
        return NS.get(LivingRoomServiceJavaNs.class).getNextLiveNotice(param).subscribeOn(Schedulers.io())
                .retry(3)
                .map(new HttpResultFunc<NextLiveNoticeRsp>());
    }

}
