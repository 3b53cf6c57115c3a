/*
 * Registers Java2JsEvent as the one React event class and turns calls from JavaScript into
 * JavaEvent posts on the default EventBus.
 */
package com.dallevex.nimo.react.events;

import com.facebook.react.bridge.ReadableMap;
import com.dallevex.hybrid.react.core.BaseReactEvent;
import com.dallevex.hybrid.react.core.IReactEventRegistry;

import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ReactEventRegistry implements IReactEventRegistry {

    @Override
    public List<Class<? extends BaseReactEvent>> getEventClasses() {
        return Collections.singletonList(Java2JsEvent.class);
    }

    /**
     * 客户端发送类型给RN
     * @param name 客户端消息类型
     * @param arg 消息内容
     */
    @Override
    public void dispatchEvent(String name, ReadableMap arg) {
        // The ReadableMap is copied into a HashMap, so subscribers get plain Java values.
        JavaEvent endTalkEvent = new JavaEvent(name, arg.toHashMap());
        // With no subscriber for JavaEvent, the event is dropped rather than posted.
        if (EventBus.getDefault().hasSubscriberForEvent(endTalkEvent.getClass())) {
            EventBus.getDefault().post(endTalkEvent);
        }
    }
}
