/*
 * Runs the treasure-chest (box task) requests for a living room: finishing a task, querying the
 * user's task list and claiming a task's prize. Each public method builds a request and picks a
 * client per call: TreasureChestServiceNs when the "taf_signal_gray_release" switch equals 1, the
 * Retrofit TreasureChestService otherwise. It then applies the shared scheduler transform and
 * hands results to the caller's success and failure consumers. The task query can instead start
 * from state cached in LivingRoomUtil's LivingTreasureBean, adjusting a countdown for elapsed time
 * and calling the server only when that cache reports no boxes.
 */
package com.dallevex.nimo.livingroom.model.impl;

import com.dallevex.mtp.hyns.NS;
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.homepage.util.RegionHelper;
import com.dallevex.nimo.livingroom.bean.LivingTreasureBean;
import com.dallevex.nimo.livingroom.serviceapi.api.TreasureChestService;
import com.dallevex.nimo.livingroom.serviceapi.api.TreasureChestServiceNs;
import com.dallevex.nimo.livingroom.utils.LivingRoomUtil;

import huya.com.libcommon.datastats.DataTrackerManager;
import huya.com.libcommon.udb.bean.UserInfo;
import com.duowan.NimoStreamer.BoxTaskUserInfo;
import com.duowan.NimoStreamer.FinishBoxTaskReq;
import com.calnorel.wup.nimobase.FinishBoxTaskRsp;
import huya.com.libcommon.udb.bean.taf.GetBoxTaskPrizeReq;
import huya.com.libcommon.udb.bean.taf.GetBoxTaskPrizeRsp;
import com.calnorel.wup.nimobase.GetUserBoxTaskInfoReq;
import com.calnorel.wup.nimobase.GetUserBoxTaskInfoRsp;
import huya.com.libcommon.udb.util.UdbUtil;
import huya.com.libcommon.utils.LanguageUtil;
import huya.com.network.manager.RetrofitManager;
import huya.com.network.rx.RxThreadComposeUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;

/**
 * 直播间的模型
 */
public class TreasureChestModel {
    /**
     * Both clients are created once in the constructor and reused; the switch decides on every
     * call which one is used.
     */
    private TreasureChestService service;
    private TreasureChestServiceNs serviceNs;


    public TreasureChestModel(){
        service = RetrofitManager.getInstance().get(TreasureChestService.class);
        serviceNs = NS.get(TreasureChestServiceNs.class);
    }

    /**
     *完成宝箱任务获取宝箱
     * @param iTaskId 宝箱Id
     * @param onGetTaskComplete 完成任务后需要的回调
     * @param onGetTaskFail 完成宝箱任务失败的回调
     */
    public Disposable finishBoxTask(UserInfo userInfo, final long lRoomId, final int iTaskId, Consumer<FinishBoxTaskRsp> onGetTaskComplete, Consumer<Throwable> onGetTaskFail) {
        // The user block starts from UdbUtil's request user id; uid and token are overwritten only
        // when userInfo is non-null, while guid, language, registration origin 0 and country are
        // always set.
        FinishBoxTaskReq finishReq = new FinishBoxTaskReq();
        finishReq.user = UdbUtil.createRequestUserId();
        if (userInfo != null) {
            finishReq.user.setLUid(userInfo.udbUserId);
            finishReq.user.setSToken(userInfo.bizToken);
        }
        finishReq.user.setSGuid(DataTrackerManager.getSGUID());
        finishReq.user.setSLang(LanguageUtil.getAppLanguageId());
        finishReq.user.setIRegOrigin(0);
        // getCurrentRegion() is dereferenced directly, so RegionHelper must already hold a current
        // region when this runs.
        finishReq.user.setSCountry(RegionHelper.getInstance().getCurrentRegion().getRegionCode());

        finishReq.lRoomId = lRoomId;
        finishReq.iTaskId = iTaskId;
        // iFromType is fixed at 200, the same value getBoxTaskPrize sends.
        finishReq.iFromType = 200;

        if( ABTestManager.getInstance().getSwitchValue("taf_signal_gray_release") == 1){
            return  serviceNs.finishBoxTask(finishReq)
                    .compose(RxThreadComposeUtil.applySchedulers())
                    .subscribe(onGetTaskComplete, onGetTaskFail);
        }else{
            return service.finishBoxTask(finishReq)
                    .compose(RxThreadComposeUtil.applySchedulers())
                    .subscribe(onGetTaskComplete, onGetTaskFail);
        }
    }


    /**查询宝箱任务**/
    public Disposable queryUserBoxTaskInfo(UserInfo userInfo,final long lRoomId, final boolean needRefresh, Consumer<GetUserBoxTaskInfoRsp> onSuccess, Consumer<Throwable> onFail) {
        /**查询用户宝箱任务**/
        final GetUserBoxTaskInfoReq req = new GetUserBoxTaskInfoReq();
        // Unlike finishBoxTask and getBoxTaskPrize, no uid, token, guid, language or country
        // overrides are applied to this user id.
        req.setUser(UdbUtil.createRequestUserId());
        req.setLRoomId(lRoomId);
        // With needRefresh true, an empty response is filled from the cached LivingTreasureBean
        // and the server is called only if that leaves iBoxListSize at 0 or below; with false the
        // server is always queried.
        if (needRefresh) {
            // The empty response is created at call time, but filling it and any network call
            // happen only on subscription, with the scheduler transform applied to the whole
            // chain.
            return Observable.just(new GetUserBoxTaskInfoRsp())
                    .map(new Function<GetUserBoxTaskInfoRsp, GetUserBoxTaskInfoRsp>() {
                        @Override
                        public GetUserBoxTaskInfoRsp apply(GetUserBoxTaskInfoRsp rsp) throws Exception {
                            return fillBoxTaskInfo(rsp);
                        }
                    })
                    .flatMap(new Function<GetUserBoxTaskInfoRsp, ObservableSource<GetUserBoxTaskInfoRsp>>() {
                        @Override
                        public ObservableSource<GetUserBoxTaskInfoRsp> apply(GetUserBoxTaskInfoRsp rsp) throws Exception {
                            return  queryBoxTaskInfo(req, rsp);
                        }
                    })
                    .compose(RxThreadComposeUtil.applySchedulers())
                    .subscribe(onSuccess, onFail);
        }
        if( ABTestManager.getInstance().getSwitchValue("taf_signal_gray_release") == 1){
            return serviceNs.getUserBoxTaskInfo(req)
                    .compose(RxThreadComposeUtil.applySchedulers())
                    .subscribe(onSuccess, onFail);
        }else{
            return service.getUserBoxTaskInfo(req)
                    .compose(RxThreadComposeUtil.applySchedulers())
                    .subscribe(onSuccess, onFail);
        }
    }

    /** Queries the server only when no cached box list is available. */
    private ObservableSource<GetUserBoxTaskInfoRsp> queryBoxTaskInfo(final GetUserBoxTaskInfoReq req, final GetUserBoxTaskInfoRsp rsp){
        // When the filled size is 0 or negative, the server is queried with the caller's req;
        // otherwise the filled response is emitted as it is.
        if(rsp.iBoxListSize <= 0){
            if( ABTestManager.getInstance().getSwitchValue("taf_signal_gray_release") == 1){
                return serviceNs.getUserBoxTaskInfo(req);
            }else{
                return service.getUserBoxTaskInfo(req);
            }
        }
        return Observable.just(rsp);
    }

    private GetUserBoxTaskInfoRsp fillBoxTaskInfo(GetUserBoxTaskInfoRsp rsp) {
        // With nothing cached, the response comes back unfilled, leaving queryBoxTaskInfo to
        // decide from whatever size it already holds.
        LivingTreasureBean livingTreasureBean = LivingRoomUtil.getLivingTreasureBean();
        if(livingTreasureBean == null) return rsp;

        int pos = livingTreasureBean.getRecordCurrentTreasurePosition();
        long recordTime = livingTreasureBean.getRecordEnterFloatingTime();
        // Elapsed whole seconds since the recorded enter time; integer division drops the
        // remainder, e.g. 125,900 ms elapsed gives 125.
        long duration = (System.currentTimeMillis() - recordTime)/1000;

        ArrayList<BoxTaskUserInfo> infoList = livingTreasureBean.getBoxTaskUserInfoList();
        if(infoList != null && infoList.size() > 0){
            // Only the box at the recorded position has its countdown reduced, and a position
            // below 0 skips the adjustment; e.g. a 300 s countdown becomes 175 after 125 s and is
            // clamped to 0 after 400 s rather than going negative.
            if(pos > -1){
                BoxTaskUserInfo info = infoList.get(pos);
                int countdownTime = (int)(info.getICountdownTimeS() - duration);
                info.setICountdownTimeS(countdownTime < 0 ? 0 : countdownTime);
            }
            // The list, with the adjusted entry, becomes the response's box list only when it is
            // non-empty.
            rsp.setVBoxList(infoList);
        }
        // Size and uid are copied even when the cached list is null or empty, so the size alone
        // governs whether queryBoxTaskInfo goes to the server.
        rsp.iBoxListSize = livingTreasureBean.getiBoxListSize();
        rsp.lUid = livingTreasureBean.getlUid();
        return rsp;
    }


    /**
     * 获取宝箱任务的奖励
     * @param lRoomId 房间号
     * @param iTaskId 任务id(宝箱任务的类型)
     * @param lPresenterUid 主播Id
     * @param onGetPrizeComplete 领取完成的回调
     * @param onGetPrizeFail 领取失败的回调
     */
    public Disposable getBoxTaskPrize(UserInfo userInfo, final long lRoomId, final int iTaskId, final long lPresenterUid, Consumer<GetBoxTaskPrizeRsp> onGetPrizeComplete, Consumer<Throwable> onGetPrizeFail) {
        final GetBoxTaskPrizeReq req = new GetBoxTaskPrizeReq();
        // Version 1 is set on the prize request only; the user fields below follow the same rules
        // as in finishBoxTask.
        req.setIVersion(1);
        req.user = UdbUtil.createRequestUserId();
        if (userInfo != null) {
            req.user.setLUid(userInfo.udbUserId);
            req.user.setSToken(userInfo.bizToken);
        }
        req.user.setSGuid(DataTrackerManager.getSGUID());
        req.user.setSLang(LanguageUtil.getAppLanguageId());
        req.user.setIRegOrigin(0);
        req.user.setSCountry(RegionHelper.getInstance().getCurrentRegion().getRegionCode());
        req.lRoomId = lRoomId;
        req.iTaskId = iTaskId;
        // The presenter uid is sent along with the room and task ids.
        req.lPresenterUid = lPresenterUid;
        req.iFromType = 200;
        if( ABTestManager.getInstance().getSwitchValue("taf_signal_gray_release") == 1){
            return serviceNs.getBoxTaskPrize(req)
                    .compose(RxThreadComposeUtil.applySchedulers())
                    .subscribe(onGetPrizeComplete, onGetPrizeFail);
        }else{
            return service.getBoxTaskPrize(req)
                    .compose(RxThreadComposeUtil.applySchedulers())
                    .subscribe(onGetPrizeComplete, onGetPrizeFail);
        }
    }

}
