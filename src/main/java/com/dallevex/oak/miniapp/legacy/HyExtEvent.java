/*
 * Groups event payload types as static nested classes. Each one only holds the values its
 * constructor stores and does nothing with them. Types that extend BaseMiniAppEvent can be
 * filtered by MiniAppInfo through matches; the others carry an app id, an ExtMain or plain values
 * directly. Exactly two types, MiniAppPopupSetLayout and DispatchTouchEvent, carry a React Native
 * Promise, which the receiver settles to answer the JavaScript caller.
 */
package com.dallevex.oak.miniapp.legacy;

import com.duowan.MidExtQuery.ExtMain;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReadableMap;
import com.dallevex.oak.miniapp.MiniAppInfo;

import java.util.Set;

public class HyExtEvent {

    public static class OpenLandscapeMiniApp {
        public final ExtMain extMain;
        public final String appId;
        public final boolean animated;

        /**
         * Defaults animated to true.
         */
        public OpenLandscapeMiniApp(ExtMain extMain, String appId) {
            this(extMain, appId, true);
        }

        public OpenLandscapeMiniApp(ExtMain extMain, String appId, boolean animated) {
            this.extMain = extMain;
            this.appId = appId;
            this.animated = animated;
        }
    }

    public static class HideLandscapeMiniApp {
        public final ExtMain extMain;
        public final String appId;

        public HideLandscapeMiniApp(ExtMain extMain, String appId) {
            this.extMain = extMain;
            this.appId = appId;
        }
    }

    public static class OnAppear extends BaseMiniAppEvent {
        public OnAppear(MiniAppInfo miniAppInfo) {
            super(miniAppInfo);
        }
    }

    public static class OnDisappear extends BaseMiniAppEvent {
        public OnDisappear(MiniAppInfo miniAppInfo) {
            super(miniAppInfo);
        }
    }

    /**
     * 浮层组件相关
     */
    public static class MiniAppPopupShowFlag {
        /**
         * Unlike most payloads here, these fields are not final, so a receiver can change them.
         */
        public String popupId;
        public int showFlag;

        public MiniAppPopupShowFlag(String popupId, int showFlag) {
            this.popupId = popupId;
            this.showFlag = showFlag;
        }
    }

    public static class MiniAppContainerGesture {
        public final String gestureType;
        public final boolean enabled;

        public MiniAppContainerGesture(String gestureType, boolean enabled) {
            this.gestureType = gestureType;
            this.enabled = enabled;
        }
    }

    /**
     * The handler is expected to answer the JavaScript caller through promise after applying
     * layoutParams.
     */
    public static class MiniAppPopupSetLayout extends BaseMiniAppEvent {
        public final ReadableMap layoutParams;
        public final Promise promise;

        public MiniAppPopupSetLayout(MiniAppInfo miniAppInfo, ReadableMap layoutParams,
                              Promise promise) {
            super(miniAppInfo);
            this.layoutParams = layoutParams;
            this.promise = promise;
        }
    }

    /**
     * The container's id, size and fullscreen flag are reported together in one event.
     */
    public static class MiniAppContainerLayoutChanged extends BaseMiniAppEvent {
        public final String containerId;
        public final int width;
        public final int height;
        public final boolean fullscreen;

        public MiniAppContainerLayoutChanged(MiniAppInfo miniAppInfo,
                                      String containerId,
                                      int width,
                                      int height,
                                      boolean fullscreen) {
            super(miniAppInfo);
            this.containerId = containerId;
            this.width = width;
            this.height = height;
            this.fullscreen = fullscreen;
        }
    }

    /**
     * Carries only the mini app identity, so matches is its whole payload.
     */
    public static class TriggerMiniAppContainerLayoutChangeListener extends BaseMiniAppEvent {

        public TriggerMiniAppContainerLayoutChangeListener(MiniAppInfo miniAppInfo) {
            super(miniAppInfo);
        }
    }


    public static class MiniAppOffline {
        public String appId;
        public String appVersion;
        /**
         * The set passed in is stored as given.
         */
        public Set<Integer> offlineReasons;

        public MiniAppOffline(String appId, String appVersion, Set<Integer> offlineReasons) {
            this.appId = appId;
            this.appVersion = appVersion;
            this.offlineReasons = offlineReasons;
        }
    }

    public static class MiniAppShowComponentNotice {
        public String appId;
        public String componentName;
        public String componentParams;

        public MiniAppShowComponentNotice(String appId, String componentName, String componentParams) {
            this.appId = appId;
            this.componentName = componentName;
            this.componentParams = componentParams;
        }
    }

    public static class MiniAppStatusNotice {
        public String appId;
        public int state;
        public String title;
        public int level;
        public int priority;
        public int duration;
        public String detail;
        public int subState;
        public int flags;

        /**
         * Seven of the nine parameters are ints, or positional strings and ints, so swapping
         * level, priority, duration, subState or flags at a call site still compiles; keep the
         * argument order as declared.
         */
        public MiniAppStatusNotice(String appId, int state, String title, int level, int priority, int duration, String detail, int subState, int flags) {
            this.appId = appId;
            this.state = state;
            this.title = title;
            this.level = level;
            this.priority = priority;
            this.duration = duration;
            this.detail = detail;
            this.subState = subState;
            this.flags = flags;
        }
    }

    /**
     * Only the refresh flag is carried.
     */
    public static class RequestMiniAppList {
        public final boolean refresh;

        public RequestMiniAppList(boolean refresh) {
            this.refresh = refresh;
        }
    }

    /**
     * This type and OffWupMessage share the same fields, so a receiver tells them apart only by
     * class.
     */
    public static class OnWupMessage {
        public final String wupName;
        public final String wupData;

        public OnWupMessage(String wupName, String wupData) {
            this.wupName = wupName;
            this.wupData = wupData;
        }
    }

    public static class OffWupMessage {
        public final String wupName;
        public final String wupData;

        public OffWupMessage(String wupName, String wupData) {
            this.wupName = wupName;
            this.wupData = wupData;
        }
    }

    public static class DispatchTouchEvent {
        /**
         * These are the expected values for action; the constructor does not check them.
         */
        public static final int TYPE_START = 1;
        public static final int TYPE_END = 2;
        public final int action;
        /**
         * These fields are package-private, so only code in this package can read the coordinates
         * and the promise directly.
         */
        final double x;
        final double y;
        final Promise promise;

        public DispatchTouchEvent(int action, double x, double y, Promise promise) {
            this.action = action;
            this.x = x;
            this.y = y;
            this.promise = promise;
        }

        /**
         * Does nothing without a promise; otherwise it resolves with a null value.
         */
        public void resolve() {
            if (promise != null) {
                promise.resolve(null);
            }
        }

        /**
         * The int code is turned into a string by concatenation, because the promise takes a
         * string code. For example, reject(-1, "fail") rejects with code "-1".
         */
        public void reject(int code, String msg) {
            if (promise != null) {
                promise.reject(code + "", msg);
            }
        }
    }

    /**
     * Add and remove requests identify an observer by both key and id.
     */
    public static class AddPlayerStateObserver {
        public final String observerKey;
        public final int observerId;

        public AddPlayerStateObserver(String observerKey, int observerId) {
            this.observerKey = observerKey;
            this.observerId = observerId;
        }
    }
    public static class RemovePlayerStateObserver {
        public final String observerKey;
        public final int observerId;

        public RemovePlayerStateObserver(String observerKey, int observerId) {
            this.observerKey = observerKey;
            this.observerId = observerId;
        }
    }

    /**
     * Carries only observerId, with no key.
     */
    public static class RemoveAllPlayerStateObserver {
        public final int observerId;

        public RemoveAllPlayerStateObserver(int observerId) {
            this.observerId = observerId;
        }
    }

}
