/*
 * Declares three remote calls on the servant nimoui, each taking a request struct and returning an
 * RxJava Observable of its response. The function names come from the WupFunc values;
 * updateClientData is bound to updateLinkMicClientData, not to its own method name.
 */
package com.dallevex.link.common.session.wup;

import com.dallevex.link.common.session.jce.LinkMicInviteUserBatchReq;
import com.dallevex.link.common.session.jce.LinkMicInviteUserBatchRsp;
import com.dallevex.link.common.session.jce.LinkMicSessionActionReq;
import com.dallevex.link.common.session.jce.LinkMicSessionActionRsp;
import com.dallevex.link.common.session.jce.UpdateLinkMicClientDataReq;
import com.dallevex.link.common.session.jce.UpdateLinkMicClientDataRsp;
import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;

import io.reactivex.Observable;

@NSApi(WupProtocol.class)
public interface ILinkServiceSessionWup {

    @WupFunc(value = "linkMicSessionAction", servant = "nimoui")
    Observable<LinkMicSessionActionRsp> linkMicSessionAction(LinkMicSessionActionReq req);

    @WupFunc(value = "linkMicInviteUserBatch", servant = "nimoui")
    Observable<LinkMicInviteUserBatchRsp> linkMicInviteUserBatch(LinkMicInviteUserBatchReq req);

    //更新连麦客户端数据
    @WupFunc(value = "updateLinkMicClientData", servant = "nimoui")
    Observable<UpdateLinkMicClientDataRsp> updateClientData(UpdateLinkMicClientDataReq req);

}
