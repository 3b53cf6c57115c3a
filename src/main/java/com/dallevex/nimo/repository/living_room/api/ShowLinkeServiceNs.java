/*
 * Declares the link-mic calls on the "nimoui" servant. They cover listing current link-mic users,
 * listing and polling the audience wait list, an audience request to go up, and a user-info
 * lookup. Each call sends one request body and returns an Observable of its response.
 * doAudienceLinkMicHeartbeat is sent as the remote function doAudienceLinkMicWaitHeartbeat, so its
 * Java name drops "Wait".
 */
package com.dallevex.nimo.repository.living_room.api;

import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupServant;
import com.calnorel.wup.linkmicserverbase.AskAudienceLinkMicUpReq;
import com.calnorel.wup.linkmicserverbase.AskAudienceLinkMicUpRsp;
import com.calnorel.wup.linkmicserverbase.AudienceLinkMicWaitHeartbeatReq;
import com.calnorel.wup.linkmicserverbase.AudienceLinkMicWaitHeartbeatRsp;
import com.calnorel.wup.linkmicserverbase.GetAudienceLinkMicWaitListReq;
import com.calnorel.wup.linkmicserverbase.GetAudienceLinkMicWaitListRsp;
import com.calnorel.wup.linkmicserverbase.GetLinkMicListReq;
import com.calnorel.wup.linkmicserverbase.GetLinkMicListRsp;
import com.calnorel.wup.linkmicserverbase.GetLinkMicUserInfoByUIDReq;
import com.calnorel.wup.linkmicserverbase.GetLinkMicUserInfoByUIDRsp;

import io.reactivex.Observable;

import retrofit2.http.Body;

/**
 * Description: 连麦
 */
@NSApi(WupProtocol.class)
@WupServant("nimoui")
public interface ShowLinkeServiceNs {


    /**
     * 连麦列表
     */
    @WupFunc("getLinkMicList")
    Observable<GetLinkMicListRsp> getLinkMicList(@Body GetLinkMicListReq req);

    /**
     * 观众连麦等待列表
     */
    @WupFunc("getAudienceLinkMicWaitList")
    Observable<GetAudienceLinkMicWaitListRsp> getAudienceLinkMicWaitList(@Body GetAudienceLinkMicWaitListReq req);

    /**
     * 观众申请连麦
     */
    @WupFunc("askAudienceLinkMicUp")
    Observable<AskAudienceLinkMicUpRsp> askAudienceLinkMicUp(@Body AskAudienceLinkMicUpReq req);

    /**
     * 观众连麦轮询
     */
    @WupFunc("doAudienceLinkMicWaitHeartbeat")
    Observable<AudienceLinkMicWaitHeartbeatRsp> doAudienceLinkMicHeartbeat(@Body AudienceLinkMicWaitHeartbeatReq req);



    /**
     * The Java and remote names match exactly. The UID is carried inside
     * GetLinkMicUserInfoByUIDReq rather than passed as a separate parameter.
     */
    @WupFunc("getLinkMicUserInfoByUID")
    Observable<GetLinkMicUserInfoByUIDRsp> getLinkMicUserInfoByUID(@Body GetLinkMicUserInfoByUIDReq req);


}
