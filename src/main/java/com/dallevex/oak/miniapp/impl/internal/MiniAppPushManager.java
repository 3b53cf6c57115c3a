/*
 * Decodes raw pushes from PushService into Message objects and acts on their event name. After
 * registerWatcher adds the singleton as a watcher, onPush filters by URI and reads the bytes.
 * handleMessage then checks the body, header and event, and handleEvent runs. For ext_close,
 * handleEvent parses the JSON content, stores the version types in MiniAppStateManager and posts a
 * MiniAppOffline event on the default EventBus. Every handled event then goes to the push message
 * delegate from MiniAppProxy.
 */
package com.dallevex.oak.miniapp.impl.internal;

import android.text.TextUtils;

import com.duowan.DEV.Message;
import com.duowan.taf.jce.JceInputStream;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dallevex.oak.miniapp.legacy.HyExtEvent;
import com.dallevex.oak.miniapp.logger.HyExtLogger;
import com.dallevex.oak.miniapp.net.PushService;
import com.dallevex.oak.miniapp.proxy.MiniAppProxy;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Type;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class MiniAppPushManager implements PushService.IPushWatcher {

    private static final String LOG_TAG = "MiniAppPushManager";

    private static final Gson gson = new Gson();

    private MiniAppPushManager() {
    }

    /**
     * The holder class is only initialized when getInstance first reads it, and JVM class
     * initialization creates that single instance once.
     */
    private static class Holder {
        private static final MiniAppPushManager INSTANCE = new MiniAppPushManager();
    }

    public static MiniAppPushManager getInstance() {
        return Holder.INSTANCE;
    }

    public void registerWatcher() {
        PushService.getInstance().addWatcher(this);
    }

    public void unregisterWatcher() {
        PushService.getInstance().removeWatcher(this);
    }

    @Override
    public void onPush(int msgUri, byte[] data) {
        // only these push uris carry mini app messages
        if (msgUri != 1040000 && msgUri != 1040002) {
            return;
        }
        // The message is assigned before reading, so even after readFrom throws it is still passed
        // on, and the checks in handleMessage decide whether it goes further.
        Message message = null;
        try {
            message = new Message();
            JceInputStream stream = new JceInputStream(data);
            message.readFrom(stream);
        } catch (Exception e) {
            HyExtLogger.e(LOG_TAG, "%s", new Object[]{e});
        }
        if (message != null) {
            handleMessage(message);
        }
    }

    private void handleMessage(Message message) {
        if (message.body == null || message.header == null) {
            return;
        }
        final String event = message.body.event;
        if (!TextUtils.isEmpty(event)) {
            try {
                // Exceptions from parsing or from the delegate are logged here instead of reaching
                // PushService.
                handleEvent(event, message);
            } catch (Exception e) {
                HyExtLogger.e(LOG_TAG, "ProcessError:\n%s", new Object[]{e});
            }
        } else {
            HyExtLogger.e(LOG_TAG, "event not support yet", new Object[0]);
        }
    }

    private void handleEvent(String event, Message message) {
        if ("ext_close".equals(event)) {
            String extUuid = message.header.extUuid;
            Map<String, Object> map = parseContent(message);
            String strEnv = getString(map, "extVersionType");

            // For example, extVersionType "1,2" gives {1, 2}. A bad item ends the loop but keeps
            // earlier values, so "1,x,3" and "1, 3" both give {1}. A missing key gives an empty
            // set, which still replaces the stored one.
            Set<Integer> vtSet = new HashSet<>();
            if (strEnv != null) {
                try {
                    String[] vtArr = strEnv.split(",");
                    for (String vtItem : vtArr) {
                        int versionType = Integer.parseInt(vtItem);
                        vtSet.add(versionType);
                    }
                } catch (Exception e) {
                    HyExtLogger.d(LOG_TAG, "%s", new Object[]{e});
                }
            }

            String msg = getString(map, "msg");
            MiniAppStateManager.getInstance().setVersionTypes(extUuid, vtSet);
            EventBus.getDefault().post(new HyExtEvent.MiniAppOffline(extUuid, msg, vtSet));
        } else if ("ext_component_text_notice".equals(event)) {
        } else if ("ext_component_status_notice".equals(event)) {
        }
        // Reached for every non-empty event name, ext_close included.
        MiniAppProxy.getPushMessageDelegate().onPushMessage(message);
    }

    /**
     * Null content makes Gson return a null map, which getString then treats like a missing key.
     */
    private Map<String, Object> parseContent(Message message) {
        String strJson = message.body.content;
        Type type = new TypeToken<Map<String, Object>>() {
        }.getType();
        return gson.fromJson(strJson, type);
    }

    @SuppressWarnings("unused")
    private static int getInt(Map<String, Object> map, String key) {
        try {
            Object object = map.get(key);
            if (object == null) {
                return -1;
            }
            if (object instanceof Double) {
                return ((Double) object).intValue();
            }
            if (object instanceof Integer) {
                return (Integer) object;
            }
            return (Integer) object;
        } catch (Exception ignored) {
        }

        return -1;
    }

    /**
     * A null map, a missing key or a non-String value all give null, because the exception is
     * swallowed. Gson turns a JSON number like 2 into Double 2.0, so that value yields null rather
     * than "2".
     */
    private static String getString(Map<String, Object> map, String key) {
        try {
            Object object = map.get(key);
            if (object == null) {
                return null;
            }
            return (String) object;
        } catch (Exception ignored) {
        }

        return null;
    }
}
