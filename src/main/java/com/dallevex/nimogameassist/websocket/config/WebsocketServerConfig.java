package com.dallevex.nimogameassist.websocket.config;

import android.content.Context;
import android.text.TextUtils;

import java.io.IOException;
import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the websocket server address for the current server mode, read from the
 * br_websocket_server.json asset, where each mode name is a key.
 */
class WebsocketServerConfig {

    private static final String websocketServerFileName = "br_websocket_server.json";

    /**
     * Starts as null, unlike the request address, and stays null if loading fails.
     */
    private String value;
    private JSONObject json;

    /**
     * Load the websocket server config from assets.
     */
    protected void loadFromAssets(Context context, String currentServerMode) {
        try {
            InputStream inputStream = context.getAssets().open(websocketServerFileName);
            String content = WebsocketConfig.readStream(inputStream);
            json = new JSONObject(content);
            String key = currentServerMode;
            // On a missing key, json is already parsed, so a later refresh can still set value.
            value = json.getString(key);

        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Refresh the websocket server by the current server mode. If the new server address is empty,
     * it is not refreshed.
     *
     * @param currentServerMode the current server mode
     */
    protected void refresh(String currentServerMode) {
        if (json != null) {
            try {
                // A missing mode key throws here, so the current address is kept.
                String newServerAddress = json.getString(currentServerMode);
                if (!TextUtils.isEmpty(newServerAddress)) {
                    value = newServerAddress;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
