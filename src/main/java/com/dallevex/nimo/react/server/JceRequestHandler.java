/*
 * Sends a UniPacket, supplied by JavaScript as Base64, through the NS network stack with the given
 * timeout and cache key. It reports back either the encoded response bytes or a JceError built
 * from the failure.
 */
package com.dallevex.nimo.react.server;

import com.duowan.jce.wup.UniPacket;
import com.dallevex.hybrid.react.core.IReactRequestHandler;
import com.dallevex.hybrid.react.core.JceError;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.NSCallback;
import com.dallevex.mtp.hyns.NSException;
import com.dallevex.mtp.hyns.NSResponse;
import com.dallevex.mtp.hyns.NSSettings;
import com.dallevex.mtp.hyns.wup.WupParser;
import com.dallevex.mtp.utils.Base64;

import java.util.Map;

public class JceRequestHandler implements IReactRequestHandler {

    @Override
    public void request(Map<String, Object> params, int timeoutMs, final JceCallback jceCallback) {
        UniPacket pkt = new UniPacket();
        Object parameter = params.get("unitPacket");
        // init runs before decode. When "unitPacket" is absent, the packet is sent only as
        // initialized.
        pkt.init();
        if (parameter != null) {
            byte[] bytes = Base64.decode(parameter.toString());
            pkt.decode(bytes);
        }
        NSSettings settings = NSSettings.builder()
                .setCacheKey(String.valueOf(params.get("cacheKey")))
                .setTimeout(timeoutMs)
                .build();

        NSCallback<UniPacket> callback = new NSCallback<UniPacket>() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onResponse(NSResponse<UniPacket> response) {
                // A response with no data reaches the callback as null bytes.
                jceCallback.onResponse(response.getData() != null ? response.getData().encode() : null);
            }

            @Override
            public void onError(final NSException e) {
                // WupParser supplies an error code through the lambda when it can read one. When
                // it returns false, the error goes out with code 0.
                boolean ok = WupParser.parseError(e, errorCode -> notifyError(jceCallback, e, errorCode));
                if(!ok) {
                    jceCallback.onError(new JceError(0, e.getMessage(), e));
                }
            }

            private void notifyError(JceCallback jceCallback, NSException e, int errorCode) {
                jceCallback.onError(new JceError(errorCode, e.getMessage(), e));
            }
        };

        // A proxy for JceService from NS sends the packet, and the callback above receives the
        // outcome.
        NS.get(JceService.class).sendPacket(pkt)
                .enqueue(callback, settings);
    }
}
