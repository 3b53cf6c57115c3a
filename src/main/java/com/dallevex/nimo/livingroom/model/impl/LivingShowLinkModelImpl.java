/*
 * Builds the request objects for a room's link-mic (连麦) actions and presence reports, sends each
 * one, and returns the response as an Observable. Every public method reads the A/B switch keyed
 * "taf_signal_gray_release" at call time. A value of 1 sends the request through
 * NS.get(ShowLinkeServiceNs.class), and any other value sends it through the Retrofit-backed
 * ShowLinkeService. Both branches end with map(new HttpResultFunc<>()), so callers get the same
 * Observable type whichever path is taken. Identity comes from UdbUtil or UserMgr and region from
 * RegionHelper, read fresh on each call, so the class keeps no state of its own.
 */
package com.dallevex.nimo.livingroom.model.impl;

import android.os.Build;

import com.duowan.NimoStreamer.GetRoomMcInfoReq;
import com.duowan.NimoStreamer.GetRoomMcInfoRsp;
import com.duowan.NimoStreamer.GetRoomMcListReq;
import com.duowan.NimoStreamer.GetRoomMcListRsp;
import com.duowan.NimoStreamer.GetRoomPushUrlReq;
import com.duowan.Nimo.GetRoomPushUrlRsp;
import com.duowan.Nimo.McReqResult;
import com.duowan.Nimo.McReqResultRsp;
import com.duowan.NimoStreamer.ReportUserDownMcReq;
import com.duowan.Nimo.ReportUserEventReq;
import com.duowan.Nimo.ReportUserJoinedReq;
import com.duowan.Nimo.ReportUserLeavedReq;
import com.duowan.Nimo.ReportUserUpMcReq;
import com.duowan.Nimo.RequestStopMCReq;
import com.duowan.Nimo.RequestStopMCRsp;
import com.duowan.Nimo.RequestStopWaitReq;
import com.duowan.Nimo.RequestStopWaitRsp;
import com.duowan.Nimo.RequestUpMcReq;
import com.duowan.Nimo.RequestUpMcRsp;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.homepage.util.RegionHelper;
import com.dallevex.nimo.livingroom.serviceapi.api.ShowLinkeService;
import com.dallevex.nimo.livingroom.serviceapi.api.ShowLinkeServiceNs;
import com.dallevex.nimo.usersystem.manager.UserMgr;

import huya.com.libcommon.CommonApplication;
import huya.com.libcommon.datastats.DataTrackerManager;
import huya.com.libcommon.udb.bean.UserInfo;
import huya.com.libcommon.udb.util.UdbUtil;
import huya.com.libcommon.utils.CommonUtil;
import huya.com.network.base.response.TafNoReturnRsp;
import huya.com.network.manager.RetrofitManager;
import huya.com.network.rx.HttpResultFunc;
import huya.com.nimoarch.base.BaseModuleImpl;

import io.reactivex.Observable;

public class LivingShowLinkModelImpl extends BaseModuleImpl {
    /**
     * 申请下麦
     */
    public Observable<RequestStopWaitRsp> requestStopWait(long lRoomId) {
        // The request carries only two fields: the current request user id from UdbUtil and the
        // room id passed in.
        RequestStopWaitReq req = new RequestStopWaitReq(UdbUtil.createRequestUserId(), lRoomId);
        // The switch is read again on every call, so a change takes effect on the next request
        // without recreating this model. Only the exact value 1 selects the NS path; 0 or any
        // other value falls back to Retrofit.
        int ret = ABTestManager.getInstance().getSwitchValue("taf_signal_gray_release");
        if (ret == 1) {
            return NS.get(ShowLinkeServiceNs.class).RequestStopWaitReq(req)
                    .map(new HttpResultFunc<>());
        } else {
            return RetrofitManager.getInstance()
                    .get(ShowLinkeService.class)
                    .RequestStopWaitReq(req)
                    .map(new HttpResultFunc<>());
        }
    }

    /**
     * 主播或观众申请连麦
     */
    public Observable<RequestUpMcRsp> requestUpMc(long lRoomId) {
        UserInfo userInfo = UserMgr.getInstance().getUserInfo();

        String nickName = userInfo.nickName;
        String avatar = userInfo.avatarUrl;
        int sex = userInfo.sex;
        // 请求上麦
        RequestUpMcReq request = new RequestUpMcReq();
        request.setISex(sex);
        request.setLRoomId(lRoomId);
        request.setSName(nickName);
        request.setSUser(UdbUtil.createRequestUserId());
        request.setSImageUrl(avatar);
        request.setSCountry(RegionHelper.getInstance().getCurrentRegion().getRegionCode());
        // Same routing rule as requestStopWait: 1 selects NS, anything else selects Retrofit.
        int ret = ABTestManager.getInstance().getSwitchValue("taf_signal_gray_release");
        if (ret == 1) {
            return NS.get(ShowLinkeServiceNs.class).RequestUpMc(request)
                    .map(new HttpResultFunc<>());
        } else {
            return RetrofitManager.getInstance()
                    .get(ShowLinkeService.class)
                    .RequestUpMc(request)
                    .map(new HttpResultFunc<>());
        }
    }


    /**
     * 连麦请求返回
     */
    public Observable<McReqResultRsp> sendMcReqResult(long lRoomId, boolean isOk,
                                                      long lUId) {
        // When no UserInfo is available this method returns null instead of an Observable, so
        // callers must null-check before subscribing.
        UserInfo userInfo = UserMgr.getInstance().getUserInfo();
        if (null == userInfo) {
            return null;
        }

        McReqResult req = new McReqResult();

        req.setSCountry(RegionHelper.getInstance().getCurrentRegion().getRegionCode());
        req.setSUser(UdbUtil.createRequestUserId());
        req.setLRoomId(lRoomId);
        req.setISex(userInfo.sex);
        // lUId is the uid passed in by the caller and is distinct from sUser, which identifies the
        // current user. isOk carries the caller's yes/no answer unchanged.
        req.setLUId(lUId);
        req.setIsOk(isOk);
        // The avatar and nickname come from the same UserInfo snapshot that was null-checked
        // above.
        req.setSImageUrl(userInfo.avatarUrl);
        req.setSName(userInfo.nickName);
        int ret = ABTestManager.getInstance().getSwitchValue("taf_signal_gray_release");
        if (ret == 1) {
            return NS.get(ShowLinkeServiceNs.class).SendMcReqResult(req)
                    .map(new HttpResultFunc<>());
        } else {
            return RetrofitManager.getInstance()
                    .get(ShowLinkeService.class)
                    .SendMcReqResult(req)
                    .map(new HttpResultFunc<>());
        }
    }

    /**
     * 获取主播连麦信息
     */
    public Observable<GetRoomMcInfoRsp> getRoomMcInfo(long lRoomId) {
        int ret = ABTestManager.getInstance().getSwitchValue("taf_signal_gray_release");
        if (ret == 1) {
            // The request is built inline in each branch from the same user id and room id, so
            // both paths send identical payloads.
            return NS.get(ShowLinkeServiceNs.class).GetRoomMcInfo(
                    new GetRoomMcInfoReq(UdbUtil.createRequestUserId(),
                            lRoomId))
                    .map(new HttpResultFunc<>());
        } else {
            return RetrofitManager.getInstance()
                    .get(ShowLinkeService.class)
                    .GetRoomMcInfo(
                            new GetRoomMcInfoReq(UdbUtil.createRequestUserId(),
                                    lRoomId))
                    .map(new HttpResultFunc<>());
        }
    }


    /**
     * 获取房间连麦主播列表
     */
    public Observable<GetRoomMcListRsp> getRoomMcList(long lRoomId) {
        int ret = ABTestManager.getInstance().getSwitchValue("taf_signal_gray_release");
        if (ret == 1) {
            // The construction mirrors getRoomMcInfo: only the user id and room id are sent, and
            // only the response type differs.
            return NS.get(ShowLinkeServiceNs.class).GetRoomMcList(
                    new GetRoomMcListReq(UdbUtil.createRequestUserId(),
                            lRoomId))
                    .map(new HttpResultFunc<>());
        } else {
            return RetrofitManager.getInstance()
                    .get(ShowLinkeService.class)
                    .GetRoomMcList(
                            new GetRoomMcListReq(UdbUtil.createRequestUserId(),
                                    lRoomId))
                    .map(new HttpResultFunc<>());
        }
    }

    /**
     * 获取房间推流地址
     */
    public Observable<GetRoomPushUrlRsp> getRoomPushUrl(long lRoomId) {
        GetRoomPushUrlReq getRoomPushUrlReq = new GetRoomPushUrlReq();
        getRoomPushUrlReq.sUser = UdbUtil.createRequestUserId();
        // Both preview dimensions are always sent as 0 here; no caller-supplied size reaches this
        // request.
        getRoomPushUrlReq.iPreviewHeight = 0;
        getRoomPushUrlReq.iPreviewWidth = 0;
        getRoomPushUrlReq.lRoomId = lRoomId;//房间号
        // Device identity is the Android ID read from the application context. The model name and
        // SDK level are taken from android.os.Build at call time.
        getRoomPushUrlReq.sDevice = CommonUtil.getAndroidId(CommonApplication.getContext());
        getRoomPushUrlReq.sModel = android.os.Build.MODEL;
        getRoomPushUrlReq.iAndroidSdk = android.os.Build.VERSION.SDK_INT;
        int ret = ABTestManager.getInstance().getSwitchValue("taf_signal_gray_release");
        if (ret == 1) {
            return NS.get(ShowLinkeServiceNs.class).GetRoomPushUrl(getRoomPushUrlReq)
                    .map(new HttpResultFunc<>());
        } else {
            return RetrofitManager.getInstance()
                    .get(ShowLinkeService.class)
                    .GetRoomPushUrl(getRoomPushUrlReq)
                    .map(new HttpResultFunc<>());
        }
    }


    /**
     * 主动退出连麦
     */
    public Observable<RequestStopMCRsp> requestStopMc(long lRoomId) {
        // This request is filled through setters with just the user id and room id, the same pair
        // requestStopWait sends in its constructor.
        RequestStopMCReq requestStopMCReq = new RequestStopMCReq();
        requestStopMCReq.setSUser(UdbUtil.createRequestUserId());
        requestStopMCReq.setLRoomId(lRoomId);

        int ret = ABTestManager.getInstance().getSwitchValue("taf_signal_gray_release");
        if (ret == 1) {
            return NS.get(ShowLinkeServiceNs.class)
                    .RequestStopMC(requestStopMCReq)
                    .map(new HttpResultFunc<>());
        } else {
            return RetrofitManager.getInstance()
                    .get(ShowLinkeService.class)
                    .RequestStopMC(requestStopMCReq)
                    .map(new HttpResultFunc<>());
        }
    }



    /**
     * 主播观众上麦上报数据
     */
    public Observable<TafNoReturnRsp> reportUserUpMc(long lRoomId) {
        // As in sendMcReqResult, a missing UserInfo makes this method return null rather than an
        // Observable.
        UserInfo userInfo = UserMgr.getInstance().getUserInfo();
        if (null == userInfo) {
            return null;
        }

        ReportUserUpMcReq req = new ReportUserUpMcReq();

        req.setSCountry(RegionHelper.getInstance().getCurrentRegion().getRegionCode());
        req.setLRoomId(lRoomId);
        req.setISex(userInfo.sex);
        // The uid field takes udbUserId from UserInfo directly; this request sets no sUser from
        // UdbUtil.createRequestUserId().
        req.setLUid(userInfo.udbUserId);
        req.setSImageUrl(userInfo.avatarUrl);
        req.setSName(userInfo.nickName);
        int ret = ABTestManager.getInstance().getSwitchValue("taf_signal_gray_release");
        if (ret == 1) {
            return NS.get(ShowLinkeServiceNs.class).ReportUserUpMc(req)
                    .map(new HttpResultFunc<>());
        } else {
            return RetrofitManager.getInstance()
                    .get(ShowLinkeService.class)
                    .ReportUserUpMc(req)
                    .map(new HttpResultFunc<>());
        }
    }


    /**
     * 主播观众下麦上报
     */
    public Observable<TafNoReturnRsp> reportUserDownMc(long lRoomId) {
        // This method needs no UserInfo: the uid comes from UserMgr.getUdbUserId() and the guid
        // from DataTrackerManager.getSGUID(), so unlike reportUserUpMc it has no null return path.
        ReportUserDownMcReq req = new ReportUserDownMcReq();

        req.setSCountry(RegionHelper.getInstance().getCurrentRegion().getRegionCode());
        req.setLRoomId(lRoomId);
        req.setSGuid(DataTrackerManager.getSGUID());
        req.setLUid(UserMgr.getInstance().getUdbUserId());
        int ret = ABTestManager.getInstance().getSwitchValue("taf_signal_gray_release");
        if (ret == 1) {
            return NS.get(ShowLinkeServiceNs.class).ReportUserDownMc(req)
                    .map(new HttpResultFunc<>());
        } else {
            return RetrofitManager.getInstance().get(ShowLinkeService.class)
                    .ReportUserDownMc(req).map(new HttpResultFunc<>());
        }
    }

    /**
     * 用户进入直播间上报
     */
    public Observable<TafNoReturnRsp> reportUserJoined(long lRoomId) {
        ReportUserJoinedReq req = new ReportUserJoinedReq();

        req.setLRoomId(lRoomId);
        req.setLUid(UserMgr.getInstance().getUdbUserId());
        // The name and avatar are sent as empty strings and sex as 0, so only the room id and uid
        // carry real values.
        req.setSName("");
        req.setSImageUrl("");
        req.setISex(0);
        int ret = ABTestManager.getInstance().getSwitchValue("taf_signal_gray_release");
        if (ret == 1) {
            return NS.get(ShowLinkeServiceNs.class).ReportUserJoined(req)
                    .map(new HttpResultFunc<>());
        } else {
            return RetrofitManager.getInstance().get(ShowLinkeService.class)
                    .ReportUserJoined(req).map(new HttpResultFunc<>());
        }
    }


    /**
     * 观众离开直播间上报
     */
    public Observable<TafNoReturnRsp> reportUserLeaved(long lRoomId) {
        ReportUserLeavedReq req = new ReportUserLeavedReq();

        req.setLRoomId(lRoomId);
        // This report is built the same way as reportUserDownMc (guid from DataTrackerManager, uid
        // from UserMgr) but without the region code.
        req.setSGuid(DataTrackerManager.getSGUID());
        req.setLUid(UserMgr.getInstance().getUdbUserId());
        int ret = ABTestManager.getInstance().getSwitchValue("taf_signal_gray_release");
        if (ret == 1) {
            return NS.get(ShowLinkeServiceNs.class).ReportUserLeaved(req)
                    .map(new HttpResultFunc<>());
        } else {
            return RetrofitManager.getInstance().get(ShowLinkeService.class)
                    .ReportUserLeaved(req).map(new HttpResultFunc<>());
        }
    }


    /**
     * 上报用户事件
     */
    public Observable<TafNoReturnRsp> reportUserEvent(long lRoomId, int iType) {
        ReportUserEventReq req = new ReportUserEventReq();
        req.setLRoomId(lRoomId);
        req.setLUid(UserMgr.getInstance().getUdbUserId());
        // iType is forwarded unchanged, and this method applies no range check to it.
        req.setIType(iType);
        int ret = ABTestManager.getInstance().getSwitchValue("taf_signal_gray_release");
        if (ret == 1) {
            return NS.get(ShowLinkeServiceNs.class).ReportUserEvent(req)
                    .map(new HttpResultFunc<>());
        } else {
            return RetrofitManager.getInstance().get(ShowLinkeService.class)
                    .ReportUserEvent(req).map(new HttpResultFunc<>());
        }


    }

}
