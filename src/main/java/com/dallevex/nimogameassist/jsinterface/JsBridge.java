package com.dallevex.nimogameassist.jsinterface;

import android.net.Uri;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * The bridge between the streamer's web pages and their host (a screen or view): a page asks for
 * "nimo://..." URLs, and the host's method whose @JsApi names that URL runs, with the URL's query
 * parameters as its map (a method without parameters is called without them).
 */
public class JsBridge {

    private static final String SCHEME = "nimo";

    private Object host;
    private final Map<String, Method> apis = new HashMap<>();

    public static boolean isNimoUrl(String url) {
        return url != null && url.startsWith(SCHEME + "://");
    }

    public static boolean isJsBridgeUrl(String url) {
        return isNimoUrl(url);
    }

    public static boolean isBridgeUrl(String url) {
        return isNimoUrl(url);
    }

    /** Takes the host whose @JsApi methods the page may call. */
    public void init(Object host) {
        this.host = host;
        apis.clear();
        for (Method method : host.getClass().getMethods()) {
            JsApi api = method.getAnnotation(JsApi.class);
            if (api != null) {
                apis.put(api.value(), method);
            }
        }
    }

    public void register(Object host) {
        init(host);
    }

    /** Runs the host method for the URL; false when the URL names none. */
    public boolean dispatch(String url) {
        if (host == null || !isNimoUrl(url)) {
            return false;
        }
        int query = url.indexOf('?');
        Method method = apis.get(query < 0 ? url : url.substring(0, query));
        if (method == null) {
            return false;
        }
        Map<String, String> params = new HashMap<>();
        Uri uri = Uri.parse(url);
        for (String name : uri.getQueryParameterNames()) {
            params.put(name, uri.getQueryParameter(name));
        }
        try {
            if (method.getParameterTypes().length == 0) {
                method.invoke(host);
            } else {
                method.invoke(host, params);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean handleUrl(String url) {
        return dispatch(url);
    }
}
