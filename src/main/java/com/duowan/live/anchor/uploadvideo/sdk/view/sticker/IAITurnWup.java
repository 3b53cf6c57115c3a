package com.duowan.live.anchor.uploadvideo.sdk.view.sticker;

import com.duowan.HUYA.AITrackReq;

import io.reactivex.Observable;

/**
 * Sends an AITrackReq. The result arrives through the returned RxJava Observable.
 */
public interface IAITurnWup {
    Observable requestAiTrack(AITrackReq req);
}
