/*
 * Declares one request that sends an AITrackReq and delivers the AITrackRsp through an RxJava
 * Observable.
 */
package com.duowan.live.anchor.uploadvideo.sdk.view.sticker;

import com.duowan.HUYA.AITrackReq;
import com.duowan.HUYA.AITrackRsp;

import io.reactivex.Observable;

public interface IAITurnWup {
    Observable<AITrackRsp> requestAiTrack(AITrackReq req);
}
