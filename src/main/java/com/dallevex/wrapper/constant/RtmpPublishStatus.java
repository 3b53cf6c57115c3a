/*
 * Lists publish and network status outcomes with no explicit codes, so ordinal() follows
 * declaration order and shifts if constants are inserted or reordered.
 */
package com.dallevex.wrapper.constant;

public enum RtmpPublishStatus {
    kConnectSuccess,
    kBadUrl,
    kConnectError,
    kInvalidStream,
    kWaitTimeout,
    kNeedRecoonet,          //< 发送错误需要重新启动直播
    kSendError,             //< 发送失败
    kNetStateGood,          //< 网络状态好
    kNetStateBad,           //< 网络状态差
    kFirstVideoACK,         //< 第一个视频帧ACK
    kFirstAudioACK          //< 第一个音频帧ACK
}
