/*
 * Declares live-room calls where each @WupFunc value names the remote function and each method
 * returns an RxJava Observable. Seven functions (getUserInfo, getRoomHistoryMsg,
 * getScenarizedChat, setUserCampSupport, getUserCampSupportInfo, forbidUserMessage and
 * queryMultiNodeLotteryFront) match the function-name calls in LivingRoomService with identical
 * request and response types. A change to one of those shared classes therefore affects both
 * interfaces. getVipBarList, getQuickChat and getPickMePanel exist only here, and the methods
 * share no state and need no call order.
 */
package com.dallevex.nimo.livingroom.serviceapi.api;

import com.duowan.Nimo.GetPickMePanelReq;
import com.duowan.Nimo.GetPickMePanelRsp;
import com.calnorel.wup.nimobase.QuickChatReq;
import com.calnorel.wup.nimobase.QuickChatRsp;
import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupServant;
import com.dallevex.nimo.livingroom.serviceapi.request.GetByLanguageReq;
import com.dallevex.nimo.livingroom.serviceapi.request.VipBarListReq;
import com.dallevex.nimo.livingroom.serviceapi.response.VipBarListRsp;

import com.calnorel.wup.nimobase.ForbidUserMessageReq;
import huya.com.libcommon.udb.bean.taf.ForbidUserMessageRsp;
import com.calnorel.wup.messagehis.GetRoomHistoryMsgReq;
import com.calnorel.wup.messagehis.GetRoomHistoryMsgRsp;
import com.calnorel.wup.nimobase.GetUserCampSupportInfoReq;
import com.calnorel.wup.nimobase.GetUserCampSupportInfoRsp;
import com.calnorel.wup.nimobase.GetUserInfoReq;
import com.calnorel.wup.nimobase.GetUserInfoRsp;
import com.calnorel.wup.nimobase.QueryMultiNodeLotteryReq;
import com.calnorel.wup.nimobase.QueryMultiNodeLotteryRsp;
import com.calnorel.wup.nimobase.ScenarizedChatRsp;
import com.calnorel.wup.nimobase.SetUserCampSupportReq;
import com.calnorel.wup.nimobase.SetUserCampSupportRsp;

import io.reactivex.Observable;

import retrofit2.http.Body;

@NSApi(WupProtocol.class)
@WupServant("nimoui")
public interface LivingRoomServiceNs {

    //用户个人信息
    /**
     * 获取用户个人信息
     */
    @WupFunc("getUserInfo")
    Observable<GetUserInfoRsp> getUserInfo(@Body GetUserInfoReq body);

    /**
     * 获取用户VIP bar list
     */
    @WupFunc("getVipBarList")
    Observable<VipBarListRsp> getVipBarList(VipBarListReq body);


    /**
     * 获取快捷聊天
     */
    @WupFunc("getQuickChat")
    Observable<QuickChatRsp> getQuickChat(QuickChatReq req);


    /**
     * 获取聊天历史记录
     */
    @WupFunc("getRoomHistoryMsg")
    Observable<GetRoomHistoryMsgRsp> getRoomHistoryMsg(@Body GetRoomHistoryMsgReq body);


    /**
     * 获取口令数据
     */
    @WupFunc("getScenarizedChat")
    Observable<ScenarizedChatRsp> getScenarizedChat(@Body GetByLanguageReq body);


    /**
     * 设置阵营
     */
    @WupFunc("setUserCampSupport")
    Observable<SetUserCampSupportRsp> setUserCampSupport(@Body SetUserCampSupportReq body);

    /**
     * 取用户阵营信息
     */
    @WupFunc("getUserCampSupportInfo")
    Observable<GetUserCampSupportInfoRsp> getUserCampSupportInfo(@Body GetUserCampSupportInfoReq body);
    /**
     * 禁言某人
     */
    @WupFunc("forbidUserMessage")
    Observable<ForbidUserMessageRsp> forbidUserMessage(@Body ForbidUserMessageReq body);

    /**
     *现金红包抽奖
     */
    @WupFunc("queryMultiNodeLotteryFront")
    Observable<QueryMultiNodeLotteryRsp> getMultiNodeLottery(@Body QueryMultiNodeLotteryReq body);

    /**
     * Its Java method name matches its function name, unlike getMultiNodeLottery above, whose
     * method name differs from its "queryMultiNodeLotteryFront" function.
     */
    @WupFunc("getPickMePanel")
    Observable<GetPickMePanelRsp> getPickMePanel(@Body GetPickMePanelReq request);
}
