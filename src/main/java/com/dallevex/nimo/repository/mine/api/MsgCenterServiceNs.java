package com.dallevex.nimo.repository.mine.api;

import com.calnorel.wup.msgcenterstruct.AddUserToMsgGroupReq;
import com.calnorel.wup.msgcenterstruct.AddUserToMsgGroupRsp;
import com.duowan.Nimo.CreateMsgGroupReq;
import com.duowan.Nimo.CreateMsgGroupRsp;
import com.calnorel.wup.msgcenterstruct.ExitMsgGroupReq;
import com.calnorel.wup.msgcenterstruct.ExitMsgGroupRsp;
import com.calnorel.wup.msgcenterstruct.GetMsgGroupInfoReq;
import com.duowan.Nimo.GetMsgGroupInfoRsp;
import com.duowan.Nimo.GetMsgGroupMemberInfoListReq;
import com.duowan.Nimo.GetMsgGroupMemberInfoListRsp;
import com.duowan.Nimo.GetUserProfileReq;
import com.calnorel.wup.nimobase.GetUserProfileRsp;
import com.duowan.Nimo.InviteUserJoinMsgGroupReq;
import com.duowan.Nimo.InviteUserJoinMsgGroupRsp;
import com.duowan.NimoStreamer.MsgSendReq;
import com.duowan.NimoStreamer.MsgSendRsp;
import com.calnorel.wup.msgcenterstruct.RemoveMsgGroupMemberReq;
import com.calnorel.wup.msgcenterstruct.RemoveMsgGroupMemberRsp;
import com.duowan.Nimo.SetUserProfileReq;
import com.duowan.Nimo.SetUserProfileRsp;
import com.duowan.Nimo.UpdateMsgGroupInfoReq;
import com.duowan.Nimo.UpdateMsgGroupInfoRsp;
import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupServant;
import com.calnorel.wup.msgcenterstruct.MarkReadReq;
import com.dallevex.nimogameassist.bean.response.MarkReadRsp;
import com.duowan.NimoStreamer.MsgSessionReq;
import com.duowan.NimoStreamer.MsgSessionRsp;
import com.dallevex.nimo.entity.jce.SessionHistoryReq;
import com.dallevex.nimo.entity.jce.SessionHistoryRsp;

import io.reactivex.Observable;

import retrofit2.http.Body;

/**
 * The first six methods carry the same function names and request and response types as
 * MsgCenterService. A function name changed in one interface needs the same change in the other.
 * No URL appears here.
 */
@NSApi(a = WupProtocol.class)
@WupServant(a = "nimoui")
public interface MsgCenterServiceNs {

    @WupFunc(b = "getMsgSession")
    Observable<MsgSessionRsp> getMsgSession(@Body MsgSessionReq msgSessionReq);

    /**
     * getSesstionHistory maps to getSessionHistoryV2, as it does in MsgCenterService.
     */
    @WupFunc(b = "getSessionHistoryV2")
    Observable<SessionHistoryRsp> getSesstionHistory(@Body SessionHistoryReq sessionHistoryReq);

    @WupFunc(b = "sendMsg")
    Observable<MsgSendRsp> sendMsg(@Body MsgSendReq sendReq);

    @WupFunc(b = "markRead")
    Observable<MarkReadRsp> markRead(@Body MarkReadReq req);

    @WupFunc(b = "setUserProfile")
    Observable<SetUserProfileRsp> setUserProfile(@Body SetUserProfileReq req);

    @WupFunc(b = "getUserProfile")
    Observable<GetUserProfileRsp> getUserProfile(@Body GetUserProfileReq req);

    /**
     * Group operations from here down exist only in this interface and have no counterpart in
     * MsgCenterService.
     */
    @WupFunc(b = "createMsgGroup")
    Observable<CreateMsgGroupRsp> createMsgGroup(@Body CreateMsgGroupReq req);

    @WupFunc(b = "getMsgGroupInfo")
    Observable<GetMsgGroupInfoRsp> getMsgGroupInfo(@Body GetMsgGroupInfoReq req);

    @WupFunc(b = "exitMsgGroup")
    Observable<ExitMsgGroupRsp> exitMsgGroup(@Body ExitMsgGroupReq req);

    @WupFunc(b = "updateMsgGroupInfo")
    Observable<UpdateMsgGroupInfoRsp> updateMsgGroupInfo(@Body UpdateMsgGroupInfoReq req);

    @WupFunc(b = "getMsgGroupMemberInfoList")
    Observable<GetMsgGroupMemberInfoListRsp> getMsgGroupMemberInfoList(@Body GetMsgGroupMemberInfoListReq req);

    @WupFunc(b = "inviteUserJoinMsgGroup")
    Observable<InviteUserJoinMsgGroupRsp> inviteUserJoinMsgGroup(@Body InviteUserJoinMsgGroupReq req);

    @WupFunc(b = "removeMsgGroupMember")
    Observable<RemoveMsgGroupMemberRsp> removeMsgGroupMember(@Body RemoveMsgGroupMemberReq req);

    @WupFunc(b = "addUserToMsgGroup")
    Observable<AddUserToMsgGroupRsp> addUserToMsgGroup(@Body AddUserToMsgGroupReq req);

}
