package com.dallevex.mtp.hyns.api;

import com.duowan.jce.wup.UniPacket;
import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.NSCall;
import com.dallevex.mtp.hyns.wup.UnipacketProtocol;

/**
 * Sends a UniPacket built by the caller, such as one from a script bridge.
 */
@NSApi(UnipacketProtocol.class)
public interface UnipacketApi {
    NSCall<UniPacket> request(UniPacket packet);
}
