package com.dallevex.nimogameassist.openlive.wup;

import com.duowan.NimoStreamer.AnswerInviteReq;
import com.duowan.NimoStreamer.AnswerInviteRsp;
import com.duowan.NimoStreamer.CancelPresenterLinkReq;
import com.duowan.NimoStreamer.CancelPresenterLinkRsp;
import com.duowan.NimoStreamer.GetPresenterLinkPushInfoReq;
import com.duowan.NimoStreamer.GetPresenterLinkPushInfoRsp;
import com.duowan.NimoStreamer.InvitePresenterReq;
import com.duowan.NimoStreamer.InvitePresenterRsp;
import com.duowan.NimoStreamer.ReportPresenterLinkSuccess;
import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.nimogameassist.bean.response.TafNoReturnRsp;

import io.reactivex.Observable;

/**
 * Function: 连麦相关协议
 **/
@NSApi(value = WupProtocol.class)
public interface ILinkWupApi {

    /** 连麦操作 */
    //邀请主播连麦
    @WupFunc(servant = "nimoui", value = "invitePresenter")
    Observable<InvitePresenterRsp> invitePresenter(InvitePresenterReq request);

    //取消本次连麦请求
    @WupFunc(servant = "nimoui", value = "cancelPresenterLink")
    Observable<CancelPresenterLinkRsp> cancelPresenterLink(CancelPresenterLinkReq request);

    //应答连麦邀请
    @WupFunc(servant = "nimoui", value = "answerInvite")
    Observable<AnswerInviteRsp> answerInvite(AnswerInviteReq request);

    //获取连麦推流信息
    @WupFunc(servant = "nimoui", value = "getPresenterLinkPushInfo")
    Observable<GetPresenterLinkPushInfoRsp> getPresenterLinkPushInfo(GetPresenterLinkPushInfoReq request);

    //上报连麦成功
    @WupFunc(servant = "nimoui", value = "reportPresenterLinkSuccess")
    Observable<TafNoReturnRsp> reportPresenterLinkSuccess(ReportPresenterLinkSuccess request);

}
