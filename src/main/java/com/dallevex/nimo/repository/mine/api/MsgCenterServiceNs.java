/*
 * Declares messaging, profile and message-group calls as a WUP-protocol interface. NSApi binds it
 * to WupProtocol, WupServant names the servant nimoui, and each method's WupFunc value names the
 * remote function. The first six methods repeat MsgCenterService's names, function names and
 * response types, but take no RequestTag. The remaining eight create, read, update and leave
 * message groups and manage their members. Every method takes one request struct marked with @Body
 * and returns an RxJava Observable of the matching response.
 */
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

@NSApi(value = WupProtocol.class)
@WupServant(value = "nimoui")
public interface MsgCenterServiceNs {

    @WupFunc(value = "getMsgSession")
    Observable<MsgSessionRsp> getMsgSession(@Body MsgSessionReq msgSessionReq);

    /**
     * The Java name getSesstionHistory matches MsgCenterService, while the WupFunc value carries
     * the V2 function name, so the two names are set independently.
     */
    @WupFunc(value = "getSessionHistoryV2")
    Observable<SessionHistoryRsp> getSesstionHistory(@Body SessionHistoryReq sessionHistoryReq);

    @WupFunc(value = "sendMsg")
    Observable<MsgSendRsp> sendMsg(@Body MsgSendReq sendReq);

    @WupFunc(value = "markRead")
    Observable<MarkReadRsp> markRead(@Body MarkReadReq req);

    @WupFunc(value = "setUserProfile")
    Observable<SetUserProfileRsp> setUserProfile(@Body SetUserProfileReq req);

    @WupFunc(value = "getUserProfile")
    Observable<GetUserProfileRsp> getUserProfile(@Body GetUserProfileReq req);

    @WupFunc(value = "createMsgGroup")
    Observable<CreateMsgGroupRsp> createMsgGroup(@Body CreateMsgGroupReq req);

    /**
     * The request and response types of a pair can come from different packages, as here, so
     * imports must be kept matched when types move.
     */
    @WupFunc(value = "getMsgGroupInfo")
    Observable<GetMsgGroupInfoRsp> getMsgGroupInfo(@Body GetMsgGroupInfoReq req);

    @WupFunc(value = "exitMsgGroup")
    Observable<ExitMsgGroupRsp> exitMsgGroup(@Body ExitMsgGroupReq req);

    @WupFunc(value = "updateMsgGroupInfo")
    Observable<UpdateMsgGroupInfoRsp> updateMsgGroupInfo(@Body UpdateMsgGroupInfoReq req);

    @WupFunc(value = "getMsgGroupMemberInfoList")
    Observable<GetMsgGroupMemberInfoListRsp> getMsgGroupMemberInfoList(@Body GetMsgGroupMemberInfoListReq req);

    @WupFunc(value = "inviteUserJoinMsgGroup")
    Observable<InviteUserJoinMsgGroupRsp> inviteUserJoinMsgGroup(@Body InviteUserJoinMsgGroupReq req);

    @WupFunc(value = "removeMsgGroupMember")
    Observable<RemoveMsgGroupMemberRsp> removeMsgGroupMember(@Body RemoveMsgGroupMemberReq req);

    /**
     * addUserToMsgGroup and inviteUserJoinMsgGroup are separate remote functions with distinct
     * request and response types.
     */
    @WupFunc(value = "addUserToMsgGroup")
    Observable<AddUserToMsgGroupRsp> addUserToMsgGroup(@Body AddUserToMsgGroupReq req);

}
