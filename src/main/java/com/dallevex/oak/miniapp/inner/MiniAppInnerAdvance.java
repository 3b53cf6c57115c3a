/*
 * Exposes long-link networking to React Native scripts under the module name MiniAppInnerAdvance.
 * sendWup decodes a base64 UniPacket, sends it over NSLongLinkApi to a path built from its servant
 * and function names, and resolves the promise with the base64 reply. registerUri and
 * unregisterUri keep a set of subscribed push URIs, and the push watcher stays attached while that
 * set is non-empty. Matching pushes are re-emitted to JavaScript as onWupMessage events.
 * registerGroup subscribes to a push group through PushService and settles the promise with the
 * outcome.
 */
package com.dallevex.oak.miniapp.inner;

import android.util.Base64;

import com.duowan.jce.wup.UniPacket;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.dallevex.hybrid.react.ReactLog;
import com.dallevex.hybrid.react.utils.ReactHelper;
import com.dallevex.hybrid.react.utils.ReactPromiseUtils;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.api.Callback;
import com.dallevex.mtp.hyns.api.NSLongLinkApi;
import com.dallevex.mtp.hyns.api.NSRegisterApi;
import com.dallevex.mtp.hyns.api.Request;
import com.dallevex.oak.miniapp.core.BaseMiniAppJavaModule;
import com.dallevex.oak.miniapp.logger.HyExtLogger;
import com.dallevex.oak.miniapp.net.PushService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class MiniAppInnerAdvance extends BaseMiniAppJavaModule {

    private static final String REACT_CLASS = "MiniAppInnerAdvance";
    private static final String TAG = "MiniAppInnerAdvance";

    /**
     * Holds the URIs the script asked for; onWupMessage drops pushes with any other URI. Whether
     * the set is empty decides whether mPushWatcher is attached.
     */
    private final Set<Integer> mSubUriSet = new HashSet<>();
    private final PushService.IPushWatcher mPushWatcher = new PushService.IPushWatcher() {
        @Override
        public void onPush(int msgUri, byte[] msgContent) {
            onWupMessage(msgUri, msgContent);
        }
    };

    public MiniAppInnerAdvance(ReactApplicationContext reactContext, ReactInstanceManager instanceManager) {
        super(reactContext, instanceManager);
    }

    @Override
    public String getName() {
        return REACT_CLASS;
    }

    @Override
    public void initialize() {
        super.initialize();
    }

    @Override
    public void onCatalystInstanceDestroy() {
        super.onCatalystInstanceDestroy();
        // Detaches the watcher whatever mSubUriSet holds; the set itself is left as is.
        PushService.getInstance().removeWatcher(mPushWatcher);
    }

    @ReactMethod
    public void sendWup(ReadableMap args, Integer callId, final Promise promise) {
        // Nothing else runs when tryCall returns false.
        if (!tryCall("hyExt.advance.sendWup", promise)) {
            return;
        }
        final String base64Packet = ReactHelper.getString(args, "unitPacket", null);
        if (base64Packet == null) {
            ReactPromiseUtils.rejectWithCode(promise, -1, "unitPacket is null");
            return;
        }
        byte[] binaryPacket;
        try {
            // Android Base64 throws IllegalArgumentException on bad input. Reject codes: -1
            // missing, -2 bad base64 or bad packet, -3 null result.
            binaryPacket = Base64.decode(base64Packet.getBytes(), Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            ReactPromiseUtils.rejectWithCode(promise, -2, e.getMessage());
            return;
        }
        if (binaryPacket == null) {
            ReactPromiseUtils.rejectWithCode(promise, -3, "decode data is null");
            return;
        }
        UniPacket packet = new UniPacket();
        String requestUri;
        try {
            packet.decode(binaryPacket);
            // The path comes from the decoded packet header, so servant Foo and function bar give
            // "/Foo/bar".
            requestUri = "/" + packet.getServantName() + "/" + packet.getFuncName();
        } catch (RuntimeException e) {
            ReactPromiseUtils.rejectWithCode(promise, -2, e.getMessage());
            return;
        }
        Request.Builder builder = new Request.Builder();
        builder.setCmdType(3);
        builder.setUrl(requestUri);
        builder.setRetryTimes(0);
        // Makes a single attempt with no retries and a 10000 timeout, and sends the decoded bytes
        // unchanged as the body.
        builder.setTimeout(10000);
        builder.setBody(binaryPacket);
        Request request = builder.build();

        NS.get(NSLongLinkApi.class).newCall(request).enqueue(new Callback() {
            @Override
            public void onResponse(byte[] bytes, int errType, int errCode) {
                // Null bytes mean failure, and the promise rejects with the long-link error code
                // and the error type in its message. Base64.DEFAULT wraps output lines, so the
                // resolved string can contain newlines.
                if (bytes != null) {
                    String base64Response = Base64.encodeToString(bytes, Base64.DEFAULT);
                    ReactPromiseUtils.resolve(promise, base64Response);
                } else {
                    ReactPromiseUtils.rejectWithCode(promise, errCode, "type="+errType);
                }
            }
        });
    }

    @ReactMethod
    public void registerUri(String event, String args) {
        if ("onWupMessage".equals(event) && args != null){
            // args must be a decimal integer string, so "42" subscribes URI 42; any other text
            // makes parseInt throw NumberFormatException.
            int uri = Integer.parseInt(args);
            // The watcher is attached only on the change from an empty set to a non-empty one,
            // before the first URI is added, so repeated registrations do not add it again.
            if (mSubUriSet.size() == 0) {
                PushService.getInstance().addWatcher(mPushWatcher);
            }
            if (!mSubUriSet.contains(uri)) {
                HyExtLogger.i(TAG, "register SubUri => %s", new Object[]{uri});
                mSubUriSet.add(uri);
            }
        }
    }

    @ReactMethod
    public void unregisterUri(String event, String args) {
        if ("onWupMessage".equals(event) && args != null){
            int uri = Integer.parseInt(args);
            if (mSubUriSet.contains(uri)) {
                mSubUriSet.remove(uri);
                HyExtLogger.i(TAG, "unregister SubUri => %s", new Object[]{uri});
            }
            // This runs even when the URI was not subscribed, so unregistering from an empty set
            // still calls removeWatcher.
            if (mSubUriSet.isEmpty()) {
                PushService.getInstance().removeWatcher(mPushWatcher);
            }
        }
    }

    @ReactMethod
    public void registerGroup(ReadableMap args, final Promise promise) {
        if (!tryCall("hyExt.advance.registerGroup", promise)) {
            return;
        }
        final String group = ReactHelper.getString(args, "group", null);
        if (group == null) {
            ReactPromiseUtils.rejectWithCode(promise, -1, "group can not be null");
            return;
        }
        // PushService.registerPushMsg takes a list, so the single group is wrapped in a
        // one-element ArrayList.
        ArrayList<String> groupLists = new ArrayList<>(Collections.singletonList(group));
        PushService.registerPushMsg(groupLists, new NSRegisterApi.RegisterPushMsgListener() {
            @Override
            public void onRegisterSucceed(NSRegisterApi.RegistResultInfo registResultInfo) {
                // Success resolves with no value; failure rejects with -2 and a message naming the
                // group and the result code.
                ReactPromiseUtils.resolveEmpty(promise);
                HyExtLogger.d(TAG, "registerGroup success %s=%d", new Object[]{registResultInfo.getGroup(), registResultInfo.getResultCode()});
            }

            @Override
            public void onRegisterFailed(NSRegisterApi.RegistResultInfo registResultInfo) {
                ReactPromiseUtils.rejectWithCode(promise, -2, "registerGroup [" + registResultInfo.getGroup() + "] failed with [" + registResultInfo.getResultCode() + "]");
                HyExtLogger.d(TAG, "registerGroup failed %s=%d", new Object[]{registResultInfo.getGroup(), registResultInfo.getResultCode()});
            }
        });
    }

    private void onWupMessage(int msgUri, byte[] msgContent) {
        // Every push reaches this watcher, so the subscription set does the filtering per URI.
        if (!mSubUriSet.contains(msgUri)) {
            return;
        }
        String base64Response = Base64.encodeToString(msgContent, Base64.DEFAULT);
        WritableMap data = Arguments.createMap();
        // The payload goes out base64 encoded under message, with the URI as a decimal string
        // under uri.
        data.putString("message", base64Response);
        data.putString("uri", String.valueOf(msgUri));
        dispatchEvent("onWupMessage", data);
    }

    /**
     * Emits through RCTDeviceEventEmitter; a missing context or emitter is logged and the event is
     * dropped.
     */
    public void dispatchEvent(String eventName, Object params) {
        ReactContext context = getReactApplicationContext();
        if (context == null) {
            ReactLog.error(TAG, "context is null");
            return;
        }
        DeviceEventManagerModule.RCTDeviceEventEmitter emitter = context.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class);
        if (emitter == null) {
            ReactLog.error(TAG, "emitter is null");
            return;
        }
        emitter.emit(eventName, params);
    }
}
