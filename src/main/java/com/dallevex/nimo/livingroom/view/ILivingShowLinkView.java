/*
 * Fragment view callbacks for a link flow in a show room: a loading call, then the results of the
 * push URL request, the mc request, the stop-mc and stop-wait requests, and combined mc-and-push
 * info.
 */
package com.dallevex.nimo.livingroom.view;

import com.duowan.Nimo.GetRoomPushUrlRsp;
import com.duowan.Nimo.McReqResultRsp;
import com.duowan.Nimo.RequestStopMCRsp;
import com.duowan.Nimo.RequestStopWaitRsp;
import com.dallevex.nimo.livingroom.bean.RoomMcAndPushInfoBean;

import huya.com.libcommon.view.base.IBaseFragmentView;

public interface ILivingShowLinkView extends IBaseFragmentView {

    void showLinkLoading();

    void showPushUrl(GetRoomPushUrlRsp pushUrl);

    void showMcRequestResult(McReqResultRsp mcReq);

    void showStopMcResult(RequestStopMCRsp stopMcResult);

    void showStopWaitResult(RequestStopWaitRsp stopWaitResult);

    void showMcAndPushInfo(RoomMcAndPushInfoBean mcAndPushInfo);
}
