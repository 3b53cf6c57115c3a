/*
 * Declares the Mc calls for a show room, each returning a ModuleCoreCall, with ProxyDelegate
 * pointing at LivingShowLinkModelImpl.
 */
package com.dallevex.nimo.livingroom.model;

import com.duowan.NimoStreamer.GetRoomMcInfoRsp;
import com.duowan.NimoStreamer.GetRoomMcListRsp;
import com.duowan.Nimo.GetRoomPushUrlRsp;
import com.duowan.Nimo.McReqResultRsp;
import com.duowan.Nimo.RequestStopMCRsp;
import com.duowan.Nimo.RequestStopWaitRsp;
import com.duowan.Nimo.RequestUpMcRsp;
import com.dallevex.nimo.livingroom.model.impl.LivingShowLinkModelImpl;

import huya.com.network.base.response.TafNoReturnRsp;
import huya.com.nimoarch.anotation.ProxyDelegate;
import huya.com.nimoarch.base.BaseModule;
import huya.com.nimoarch.core.ModuleCoreCall;

@ProxyDelegate(LivingShowLinkModelImpl.class)
public interface IShowLinkModel extends BaseModule {

    /**
     * The room-scoped calls such as this one take the room id, whereas the kick and invite calls
     * further down take a presenter uid.
     */
    ModuleCoreCall<RequestStopWaitRsp> stopWaitingMc(final long roomId);

    /**
     * status is a raw int, and its valid values are not checked here.
     */
    ModuleCoreCall<TafNoReturnRsp> setMcStatus(final long presenterUid, final int status);

    /**
     * isAccept carries the boolean reply and is sent with both the room id and the presenter uid.
     */
    ModuleCoreCall<McReqResultRsp> replyMcRequest(long roomId, boolean isAccept, long presenterUid);

    ModuleCoreCall<RequestUpMcRsp> requestUpMc(final long roomId);

    ModuleCoreCall<GetRoomMcInfoRsp> getRoomMcInfo(final long roomId);

    ModuleCoreCall<GetRoomMcListRsp> getRoomMcList(final long roomId);

    ModuleCoreCall<GetRoomPushUrlRsp> getRoomPushUrl(final long roomId);

    ModuleCoreCall<RequestStopMCRsp> requestStopMc(final long roomId);

    /**
     * kickMc, inviteMc, cancelMcInvite and acceptMcInvite all return TafNoReturnRsp.
     */
    ModuleCoreCall<TafNoReturnRsp> kickMc(final long lPresenterUid);

    ModuleCoreCall<TafNoReturnRsp> inviteMc(final long lPresenterUid);

    ModuleCoreCall<TafNoReturnRsp> cancelMcInvite(final long lPresenterUid);

    ModuleCoreCall<TafNoReturnRsp> acceptMcInvite(final long lPresenterUid);
}
