/*
 * React Native module that bridges tracking and follow-list updates. JS calls report to send a
 * tracking event built from a ReadableMap with a JSON property string. While the module is alive
 * it is registered on the app event bus, and it turns JavaEvent messages with known names into
 * message-bus posts for the native follow lists.
 */
package com.dallevex.nimo.common.rnmodules;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.react.events.JavaEvent;
import com.dallevex.nimo.repository.living_room.bean.FollowFromWebEvent;

import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

public class NimoRNEventHandler extends ReactContextBaseJavaModule {
    private static final String EVENT_NAME_UPDATE_FOLLOW_LIST = "update_follow_anchor_event";
    private static final String EVENT_NAME_UPDATE_WEB_FOLLOW_LIST = "update_follow_event";
    /**
     * Shared parser for the "prop" JSON string in report.
     */
    private Gson mGson = new GsonBuilder().create();

    public NimoRNEventHandler(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public void initialize() {
        super.initialize();
        EventBusManager.register(this);
    }

    @Override
    public void onCatalystInstanceDestroy() {
        super.onCatalystInstanceDestroy();
        EventBusManager.unregister(this);
    }

    @ReactMethod
    public void report(ReadableMap reportData) {
        String eventId = "null_event";
        if (null != reportData && reportData.hasKey("eid")) {
            eventId = reportData.getString("eid");
        }

        String eventDesc = "";
        if (null != reportData && reportData.hasKey("eidDesc")) {
            eventDesc = reportData.getString("eidDesc");
        }

        String propStr = null;
        if (null != reportData && reportData.hasKey("prop")) {
            propStr = reportData.getString("prop");
        }
        Map<String, String> propMap = null;
        if (propStr != null) {
            try {
                propMap = mGson.fromJson(propStr, new TypeToken<Map<String, String>>() {
                }.getType());
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
        DataTrackerManager.getInstance().onEvent(eventId, propMap);
    }

    @Subscribe
    public void onEvent(JavaEvent event) {
        if (EVENT_NAME_UPDATE_FOLLOW_LIST.equals(event.name)) {
            NiMoMessageBus.getInstance().with("updateFollowList", Integer.class).post(1);
        } else if (EVENT_NAME_UPDATE_WEB_FOLLOW_LIST.equals(event.name)) {
            String id = "";
            if (null != event.data && event.data.containsKey("anchorId")) {
                id = String.valueOf(event.data.get("anchorId"));
            }
            NiMoMessageBus.getInstance().with("updateWebFollowList", FollowFromWebEvent.class).post(new FollowFromWebEvent(id,1));
        }
    }

    @Override
    public String getName() {
        return "NimoRNEventHandler";
    }
}
