package com.dallevex.wrapper.constant;

/**
 * There are no explicit codes, so ordinal() is the only number, and it shifts when constants are
 * reordered.
 */
public enum PublishStreamError {
    PublishStreamSuccess,//成功
    PublishSignalNotConnected,//信令未连接
    PublishBadUrl,
    PublishConnectError,//链接异常
    PublishInvalidStream,
    PublishTimeout,//推流超时
    PublishVPNoResources,//VP没有足够可用的资源
    PublishVPNoMatching,	//协议不匹配
    PublishVPConnectFail,//PL连接VP失败
    PublishVPLinkError,//PL与VP间链接错误
}
