/*
 * Holds one shared set of server settings for the websocket layer. It reads a server mode from one
 * asset file, and then a request server address and a websocket server address, each from its own
 * asset JSON under the key equal to that mode. The init method must run first, so the mode is
 * known before the addresses are looked up. After that, setServerMode can switch modes and re-read
 * both addresses from the JSON already parsed, and the setters override an address directly.
 */
package com.dallevex.nimogameassist.websocket.config;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class WebsocketConfig {

    private static final String   serverModeKey          = "server_mode";
    private static final String   websocketSettingFileName = "br_websocket_setting.json";

    private static WebsocketConfig instance;

    /**
     * Kept as-is when the setting asset cannot be read or lacks the key.
     */
    private String serverMode = "debug";
    private RequestServerConfig requestServerConfig;
    private WebsocketServerConfig websocketServerConfig;

    private WebsocketConfig() {
        requestServerConfig = new RequestServerConfig();
        websocketServerConfig = new WebsocketServerConfig();
    }

    public static void init(Context context) {
        // Order matters here: loadServers reads each address under serverMode, so the mode must be
        // loaded first.
        getInstance().loadServerMode(context);
        getInstance().loadServers(context);
    }

    public static WebsocketConfig getInstance() {
        if (instance == null) {
            instance = new WebsocketConfig();
        }
        return instance;
    }

    /**
     * Reads the whole stream into one buffer sized by available(), decodes it with the platform
     * default charset and closes the stream in every case; an IOException leaves the result as an
     * empty string.
     */
    protected static String readStream(InputStream inputStream) {
        String out = "";
        try {
            byte[] buffer = new byte[inputStream.available()];
            inputStream.read(buffer);
            out = new String(buffer);

        } catch (IOException e) {
            e.printStackTrace();

        } finally {
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return out;
    }

    private void loadServerMode(Context context) {
        try {
            InputStream inputStream = context.getAssets().open(websocketSettingFileName);
            String content = readStream(inputStream);
            JSONObject json = new JSONObject(content);
            // getString throws JSONException when the key is absent, so a missing key keeps the
            // previous mode.
            serverMode = json.getString(serverModeKey);

        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    private void loadServers(Context context) {
        requestServerConfig.loadFromAssets(context, serverMode);
        websocketServerConfig.loadFromAssets(context, serverMode);
    }

    public String getServerMode() {
        return serverMode;
    }

    /**
     * Set the server mode for the websocket.
     *
     * @param serverMode the server mode
     * @param autoUpdate need to auto update the servers which belongs to the server mode
     */
    public void setServerMode(String serverMode, boolean autoUpdate) {
        this.serverMode = serverMode;
        // Without autoUpdate only the mode changes and both addresses keep their values. With it,
        // each address is replaced only when the parsed JSON has a non-empty entry for the new
        // mode.
        if (autoUpdate) {
            requestServerConfig.refresh(serverMode);
            websocketServerConfig.refresh(serverMode);
        }
    }

    public void setServerMode(String serverMode) {
        setServerMode(serverMode, true);
    }

    public void setRequestServer(String requestServer) {
        requestServerConfig.setValue(requestServer);;
    }

    public String getRequestServer() {
        return requestServerConfig.getValue();
    }

    public void setWebsocketServer(String websocketServer) {
        websocketServerConfig.setValue(websocketServer);
    }

    public String getWebsocketServer() {
        return websocketServerConfig.getValue();
    }
}
