package huya.com.network.ns;

import com.duowan.jce.wup.UniPacket;
import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.NSCall;

/**
 * Sends a UniPacket built by the caller through NimoUnipacketProtocol.
 */
@NSApi(NimoUnipacketProtocol.class)
public interface NimoUnipacketApi {
    NSCall<UniPacket> request(UniPacket packet);
}
