package com.dallevex.sdk.api;

/**
 * Stand-in for the publish callbacks of the native live media SDK (the media engine is not part of
 * this build): the publish states, by the ordinal the engine reports.
 */
public interface IHYLivePublishListener {

    enum PublishStatus {
        kConnectSuccess, kBadUrl, kConnectError, kInvalidStream, kWaitTimeout, kNeedRecoonet, kSendError,
        kNetStateGood, kNetStateBad, kFirstVideoACK, kFirstAudioACK
    }
}
