/*
 * Maps message-center operations onto functions of one remote servant through the
 * annotation-driven layer. It covers the profile, paged sessions, history, mark-read, group
 * creation, membership, invites, group info and exit, batch sending, session deletion one by one
 * or in a batch, mute status, a VIP-assist check and group info updates. Each method takes a
 * single request object and emits its typed response through an RxJava Observable. Its profile,
 * session, history and mark-read calls use the same function names as the Retrofit
 * MsgCenterService but take no RequestTag. Single-message sending sits in MsgSendMsgNs, which
 * declares a different servant.
 */
package com.dallevex.nimo.im.services;

import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupServant;
import com.calnorel.wup.msgcenterstruct.AddUserToMsgGroupReq;
import com.calnorel.wup.msgcenterstruct.AddUserToMsgGroupRsp;
import com.calnorel.wup.msgcenterstruct.BatchSendMsgReq;
import com.calnorel.wup.msgcenterstruct.BatchSendMsgRsp;
import com.calnorel.wup.msgcenterstruct.ChangeSessionMuteStatusReq;
import com.calnorel.wup.msgcenterstruct.ChangeSessionMuteStatusRsp;
import com.calnorel.wup.msgcenterstruct.CheckVIPAssistReq;
import com.calnorel.wup.msgcenterstruct.CheckVIPAssistRsp;
import com.calnorel.wup.msgcenterstruct.CreateMsgGroupReq;
import com.calnorel.wup.msgcenterstruct.CreateMsgGroupRsp;
import com.calnorel.wup.msgcenterstruct.DelSessionBatchReq;
import com.calnorel.wup.msgcenterstruct.DelSessionBatchRsp;
import com.calnorel.wup.msgcenterstruct.DelSessionReq;
import com.calnorel.wup.msgcenterstruct.DelSessionRsp;
import com.calnorel.wup.msgcenterstruct.ExitMsgGroupReq;
import com.calnorel.wup.msgcenterstruct.ExitMsgGroupRsp;
import com.calnorel.wup.msgcenterstruct.GetMsgGroupInfoReq;
import com.duowan.Nimo.GetMsgGroupInfoRsp;
import com.duowan.Nimo.GetMsgGroupMemberInfoListReq;
import com.calnorel.wup.msgcenterstruct.GetMsgGroupMemberInfoListRsp;
import com.calnorel.wup.msgcenterstruct.InviteUserJoinMsgGroupReq;
import com.calnorel.wup.msgcenterstruct.InviteUserJoinMsgGroupRsp;
import com.calnorel.wup.msgcenterstruct.MarkReadReq;
import com.dallevex.nimogameassist.bean.response.MarkReadRsp;
import com.duowan.NimoStreamer.MsgSessionReq;
import com.duowan.NimoStreamer.MsgSessionRsp;
import com.calnorel.wup.msgcenterstruct.RemoveMsgGroupMemberReq;
import com.calnorel.wup.msgcenterstruct.RemoveMsgGroupMemberRsp;
import com.calnorel.wup.msgcenterstruct.SessionHistoryReq;
import com.calnorel.wup.msgcenterstruct.SessionHistoryRsp;
import com.calnorel.wup.msgcenterstruct.UpdateMsgGroupInfoReq;
import com.calnorel.wup.msgcenterstruct.UpdateMsgGroupInfoRsp;
import com.calnorel.wup.nimobase.GetUserProfileReq;
import com.calnorel.wup.nimobase.GetUserProfileRsp;
import com.calnorel.wup.nimobase.SetUserProfileReq;
import com.calnorel.wup.nimobase.SetUserProfileRsp;

import io.reactivex.Observable;

import retrofit2.http.Body;

/**
 * No method here names its own servant, so all of them rely on this interface-level one, unlike
 * followListWithFriend in ImFollowServiceNs.
 */
@NSApi(WupProtocol.class)
@WupServant("nimoui")
public interface MsgCenterServiceNs {

    /**
     * 修改用户资料
     */
    @WupFunc("setUserProfile")
    Observable<SetUserProfileRsp> setUserProfile(@Body SetUserProfileReq req);

    /**
     * 获取用户资料
     */
    @WupFunc("getUserProfile")
    Observable<GetUserProfileRsp> getUserProfile(@Body GetUserProfileReq req);

    // 分页获取会话列表
    @WupFunc("getMsgSession")
    Observable<MsgSessionRsp> getMsgSession(@Body MsgSessionReq req);

    /**
     * 获取会话历史消息
     */
    @WupFunc("getSessionHistoryV2")

    Observable<SessionHistoryRsp> getSesstionHistory(@Body SessionHistoryReq req);

    /**
     * Uses the same request and response types as markRead in MsgCenterService, so a caller can
     * switch between the two transports without changing how it builds the request.
     */
    @WupFunc("markRead")

    Observable<MarkReadRsp> markRead(@Body MarkReadReq req);

    /**
     * 添加用户到消息群组
     */
    @WupFunc("addUserToMsgGroup")
    Observable<AddUserToMsgGroupRsp> addUserToMsgGroup(@Body AddUserToMsgGroupReq req);


    /**
     * 创建消息群组
     */
    @WupFunc("createMsgGroup")
    Observable<CreateMsgGroupRsp> createMsgGroup(@Body CreateMsgGroupReq req);

    /**
     * 获取消息群组成员信息列表
     */
    @WupFunc("getMsgGroupMemberInfoList")
    Observable<GetMsgGroupMemberInfoListRsp> getMsgGroupMemberInfoList(@Body GetMsgGroupMemberInfoListReq req);

    /**
     * 删除消息群组成员
     */
    @WupFunc("removeMsgGroupMember")
    Observable<RemoveMsgGroupMemberRsp> removeMsgGroupMember(@Body RemoveMsgGroupMemberReq req);

    /**
     * 批量发送消息
     */
    @WupFunc("batchSendMsg")
    Observable<BatchSendMsgRsp> batchSendMsg(@Body BatchSendMsgReq req);

    /**
     * 删除消息会话
     */
    @WupFunc("delMsgSession")
    Observable<DelSessionRsp> delMsgSession(@Body DelSessionReq req);

    /**
     * 批量删除消息会话
     */
    @WupFunc("delMsgSessionBatch")
    Observable<DelSessionBatchRsp> delMsgSessionBatch(@Body DelSessionBatchReq req);



    /**
     * 获取群组信息
     */
    @WupFunc("getMsgGroupInfo")
    Observable<GetMsgGroupInfoRsp> getMsgGroupInfo(@Body GetMsgGroupInfoReq req);

    /**
     * 退出群组
     */
    @WupFunc("exitMsgGroup")
    Observable<ExitMsgGroupRsp> exitMsgGroup(@Body ExitMsgGroupReq req);


    /**
     * 邀请用户加入消息群组
     */
    @WupFunc("inviteUserJoinMsgGroup")
    Observable<InviteUserJoinMsgGroupRsp> inviteUserJoinMsgGroup(@Body InviteUserJoinMsgGroupReq req);

    /**
     * This method and the two below it each map one request type straight to the remote function
     * of the same name. None adds parameters beyond the request, so everything sent is carried by
     * that request object.
     */
    @WupFunc("changeSessionMuteStatus")
    Observable<ChangeSessionMuteStatusRsp> changeSessionMuteStatus(@Body ChangeSessionMuteStatusReq req);

    @WupFunc("checkVIPAssist")
    Observable<CheckVIPAssistRsp> checkVIPAssist(@Body CheckVIPAssistReq req);

    @WupFunc("updateMsgGroupInfo")
    Observable<UpdateMsgGroupInfoRsp> updateMsgGroupInfo(@Body UpdateMsgGroupInfoReq req);

}
