/*
 * JS module "HYDataCenter" that sends a request through the app's IReactRequestHandler and settles
 * a JS promise with the result. The ReadableMap is converted to a Java map and wrapped read-only
 * before it is handed over. A response is decoded as a UniPacket so its result code can be read.
 * The raw response bytes, Base64-encoded, resolve the promise when the code is 0; otherwise they
 * become the rejection message, with the code as the rejection code. Transport errors, and
 * failures to read the code, reject with the error's code and message.
 */
package com.dallevex.hybrid.react.modules;

import com.duowan.jce.wup.UniPacket;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.dallevex.hybrid.react.HYReact;
import com.dallevex.hybrid.react.ReactLog;
import com.dallevex.hybrid.react.core.IReactRequestHandler;
import com.dallevex.hybrid.react.core.JceError;
import com.dallevex.hybrid.react.utils.ReactConvertUtil;
import com.dallevex.mtp.hyns.wup.WupUtil;
import com.dallevex.mtp.utils.Base64;

import java.util.Collections;
import java.util.Map;

/**
 * @description : 为JS发送Jce请求并解析返回结果
 */
public final class HYRNDataCenter extends ReactContextBaseJavaModule {

    private static final String TAG = "HYRNDataCenter";

    public HYRNDataCenter(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "HYDataCenter";
    }

    @ReactMethod
    public void sendRequest(ReadableMap request, Integer cmd, final Promise promise) {
        Map<String, Object> map = ReactConvertUtil.toMap(request);
        // A read-only view, so the handler cannot change the request map. If conversion returns
        // null, null is passed on.
        final Map<String, Object> params = map != null ? Collections.unmodifiableMap(map) : null;
        final IReactRequestHandler reactRequestHandler = HYReact.getRequestHandler();
        reactRequestHandler.request(params, cmd, new IReactRequestHandler.JceCallback() {
            @Override
            public void onResponse(byte[] bytes) {
                ReactLog.debug(TAG, "sendRequest onResponse");
                final UniPacket uniPacket = new UniPacket();
                uniPacket.decode(bytes);
                // The whole response is Base64-encoded, not just a payload, so JS receives the
                // complete packet whether the call succeeds or fails.
                final String data = Base64.encodeToString(bytes);
                if (promise != null) {
                    int code;
                    try {
                        // A failure to read the code goes through onError and rejects with code
                        // "-1". The return that follows stops the promise from being settled a
                        // second time.
                        code = WupUtil.getResultCode(uniPacket, "");
                    } catch (Exception e) {
                        onError(new JceError(-1,"WupUtil.getCode failed", e));
                        return;
                    }
                    // For example, a result code of 5 rejects with ("5", data), while 0 resolves
                    // with data.
                    if (code != 0) {
                        promise.reject(Integer.toString(code), data);
                    } else {
                        promise.resolve(data);
                    }
                }
            }

            @Override
            public void onError(JceError error) {
                ReactLog.debug(TAG, "sendRequest onError");
                // With a null error, or a null promise, nothing is settled.
                if (promise != null && error != null) {
                    promise.reject(Integer.toString(error.getCode()), error.getMessage());
                }
            }
        });
    }

}
