package com.duowan.AdTrackServer.api;

import com.duowan.AdTrackServer.ClickReq;
import com.duowan.AdTrackServer.ConversionReq;
import com.duowan.AdTrackServer.PlayReq;
import com.duowan.AdTrackServer.TrackReq;
import com.duowan.AdTrackServer.TrackRsp;
import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.NSCall;
import com.dallevex.mtp.hyns.wup.WupProtocol;

/**
 * The ad tracking servant: each ad event (impression, click, close, download conversion, video
 * play progress) is one WUP call, answered by a TrackRsp.
 */
@NSApi(WupProtocol.class)
public interface AdTrackService {

    NSCall<TrackRsp> impression(TrackReq req);

    NSCall<TrackRsp> click(ClickReq req);

    NSCall<TrackRsp> close(TrackReq req);

    NSCall<TrackRsp> conversion(ConversionReq req);

    NSCall<TrackRsp> play(PlayReq req);
}
