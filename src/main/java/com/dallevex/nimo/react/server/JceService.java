/*
 * Declares the NS API that JceRequestHandler calls; the annotation selects UnipacketProtocol to
 * carry UniPacket requests and replies.
 */
package com.dallevex.nimo.react.server;

import com.duowan.jce.wup.UniPacket;
import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.NSCall;
import com.dallevex.mtp.hyns.wup.UnipacketProtocol;

@NSApi(protocol = UnipacketProtocol.class)
public interface JceService {
    NSCall<UniPacket> sendPacket(UniPacket pkt);
}
