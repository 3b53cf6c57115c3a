/*
 * Bridges EventBus to JavaScript: while the React event is started, it subscribes to the default
 * EventBus and emits each posted JsEvent under the event's name, with its params as a map. It
 * unsubscribes on stop, so events posted while it is stopped reach no JavaScript listener.
 */
package com.dallevex.nimo.react.events;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.WritableMap;
import com.dallevex.hybrid.react.ReactLog;
import com.dallevex.hybrid.react.core.BaseReactEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class Java2JsEvent extends BaseReactEvent {

    public Java2JsEvent(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public void onStart() {
        super.onStart();
        try {
            // The isRegistered check is needed because EventBus throws when the same subscriber
            // registers twice.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        try {
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe
    public void onEvent(JsEvent event) {
        WritableMap writableMap = event.toWritableMap();
        // The payload may be null when the JsEvent carries no params; see JsEvent.toWritableMap.
        emit(event.name, writableMap);
        ReactLog.debug("dq-mini-app", "send to js succeed");
    }
}
