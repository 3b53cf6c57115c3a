/*
 * Lets React Native JavaScript report statistics events through the module "NimoRNEventHandler".
 * report takes an event id, a description and an optional JSON string of properties. It sends a
 * property map when one parses to a non-empty map, and a plain event otherwise. The module is on
 * the event bus from initialize until onCatalystInstanceDestroy.
 */
package com.dallevex.nimogameassist.rn.rnmodules;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.dallevex.nimo.react.events.JavaEvent;
import com.dallevex.nimogameassist.core.util.EventBusUtil;
import com.dallevex.nimogameassist.core.util.statistics.StatisticsEvent;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;

public class StreamRNEventHandler extends ReactContextBaseJavaModule {

    private static final String EVENT_NAME_UPDATE_FOLLOW_LIST = "update_follow_anchor_event";
    private static final String EVENT_NAME_UPDATE_WEB_FOLLOW_LIST = "update_follow_event";

    /**
     * Used only in report, to turn the "prop" JSON text into a String-to-String map.
     */
    private Gson mGson = new GsonBuilder().create();

    public StreamRNEventHandler(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public void initialize() {
        super.initialize();
        // Paired with the unregister in onCatalystInstanceDestroy, so the bus drops this module
        // when the React instance is torn down.
        EventBusUtil.register(this);
    }

    @Override
    public void onCatalystInstanceDestroy() {
        super.onCatalystInstanceDestroy();
        EventBusUtil.unregister(this);
    }

    @Override
    public String getName() {
        return "NimoRNEventHandler";
    }

    @Subscribe
    public void onEvent(JavaEvent event) {
    }

    @ReactMethod
    public void report(ReadableMap params) {
        // Missing keys or a null map fall back to: eid "null_event", eidDesc "", prop null.
        String eid = params != null && params.hasKey("eid") ? params.getString("eid") : "null_event";
        String eidDesc = params != null && params.hasKey("eidDesc") ? params.getString("eidDesc") : "";
        String prop = params != null && params.hasKey("prop") ? params.getString("prop") : null;
        HashMap<String, String> props = null;
        if (prop != null) {
            try {
                // "prop" must be a JSON object, e.g. {"a":"1"} gives a→"1". Malformed JSON is
                // logged and props stays null.
                props = mGson.fromJson(prop, new TypeToken<HashMap<String, String>>() {
                }.getType());
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
        // Both a null map and an empty one ("{}") take the plain onEvent path with no properties.
        if (props != null && props.size() > 0) {
            StatisticsEvent.reportEventWithTypeAndMap(UserMgr.getInstance().getUdbUserId(), eid,
                    eidDesc != null ? eidDesc : "", props);
        } else {
            StatisticsEvent.onEvent(UserMgr.getInstance().getUdbUserId(), eid,
                    eidDesc != null ? eidDesc : "");
        }
    }
}
