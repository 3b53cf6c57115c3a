/*
 * Turns nimo-scheme links in a WebView into reflective calls on bridge methods. sms and smsto
 * links go straight to a PageDispatcher. nimo links are handled only when the current page is
 * https on a host in trustedHosts or one of its subdomains. They are matched against the bridge
 * table first and fall back to the dispatcher. preLoadMode must be set before setManager, which
 * builds the dispatcher, reads token settings and registers methods from JsApiPreLoadImpl or
 * JsApiImpl.
 */
package com.dallevex.nimo.common.webview.web.plugin;

import android.net.Uri;
import android.text.TextUtils;

import com.dallevex.mtp.dynamicconfig.DynamicConfigManager;
import com.dallevex.nimo.common.webview.main.manager.JsBridgeManager;
import com.dallevex.nimo.common.webview.web.manager.WebViewManager;
import com.dallevex.nimo.common.webview.web.plugin.JsBridge.JsApiImpl;
import com.dallevex.nimo.common.webview.web.plugin.JsBridge.JsApiPreLoadImpl;
import com.dallevex.nimo.common.webview.web.plugin.JsBridge.annotation.JsApi;
import com.dallevex.nimo.common.webview.web.plugin.JsBridge.annotation.JsApiGreenChannel;
import com.dallevex.nimo.common.webview.web.plugin.JsBridge.annotation.JsApiParam;
import com.dallevex.nimo.common.webview.web.plugin.JsBridge.annotation.JsApiVarargsParam;
import com.dallevex.nimo.homepage.PageDispatcher;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.LogUtil;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsBridgePlugin extends BaseWebViewPlugin {

    private HashMap jsApiMethods = new HashMap();
    private JsApiImpl jsApiImpl;
    private JsApiPreLoadImpl jsApiPreLoadImpl;
    private HashSet<String> trustedHosts = new HashSet<String>();
    /**
     * registerJsApis, release and invokeJsApi all read this to pick the implementation, so
     * changing it after setManager points them at an object that was never created.
     */
    public boolean preLoadMode = false;
    private PageDispatcher pageDispatcher;

    // bridges that may be called without a token
    private HashSet<String> greenChannelApis = new HashSet<String>();
    /**
     * Filled from jsBridgeNoCheckTokenHost; a page host must equal an entry exactly to skip the
     * token, and subdomains do not match.
     */
    private HashSet<String> noCheckTokenHosts = new HashSet<String>();
    private boolean needCheckToken = false;

    /**
     * Grants access in this order: checking off, a green-channel bridge, a token equal to the
     * session id, or a current page host in noCheckTokenHosts. Anything else, a collected manager
     * or a parse failure denies access; a null token only fails the session comparison.
     */
    private boolean checkToken(String bridge, String token) {
        if (!needCheckToken) {
            return true;
        }

        if (greenChannelApis.contains(bridge)) {
            return true;
        }

        String sessionId = JsBridgeManager.getInstance().getSessionId();
        if (sessionId.equals(token)) {
            return true;
        }

        WebViewManager webViewManager = managerRef.get();
        if (webViewManager == null) {
            return false;
        }
        try {
            String url = webViewManager.getUrl();
            Uri uri = Uri.parse(url);
            String host = uri.getHost();

            if (TextUtils.isEmpty(host)) {
                return false;
            }
            LogUtil.debugWithTag("WebViewUtils","checkToken pageHost:" + host);
            return noCheckTokenHosts.contains(host);
        } catch (Exception ex) {
            ex.printStackTrace();

            return false;
        }

    }

    private String stripQuery(String url) {
        if (url == null) {
            return "";
        }

        int index = url.indexOf("?");
        if (index > -1) {
            return url.substring(0, index);
        } else {
            return url;
        }
    }
    /**
     * Scans only methods declared in the chosen class; a JsApi value may list several URIs, each
     * mapped to the same method, with the green-channel flag recorded per URI.
     */
    private void registerJsApis(WebViewManager webViewManager) {

        Method[] methods = null;
        if (preLoadMode) {
            jsApiPreLoadImpl = new JsApiPreLoadImpl(webViewManager);
            methods = JsApiPreLoadImpl.class.getDeclaredMethods();
        } else {
            jsApiImpl = new JsApiImpl(webViewManager);
            methods = JsApiImpl.class.getDeclaredMethods();
        }

        for (Method method : methods) {
            JsApi annotation = method.getAnnotation(JsApi.class);
            if (annotation != null) {
                for (String apiUri : annotation.value()) {
                jsApiMethods.put(apiUri, method);

                // read greenChannel Method
                JsApiGreenChannel jsApiGreenChannel = method.getAnnotation(JsApiGreenChannel.class);
                if (jsApiGreenChannel != null) {
                    greenChannelApis.add(apiUri);
                }
                }
            }
        }
    }

    /**
     * Order matters: the weak reference first, then a dispatcher bound to the current activity,
     * token settings, host lists and finally the bridge table; webViewManager must be non-null
     * since getActivity is called on it.
     */
    @Override
    public void setManager(WebViewManager webViewManager) {
        LogUtil.debugFormat("WebViewUtils","param webViewManager:%s",webViewManager);
        super.setManager(webViewManager);
        pageDispatcher = new PageDispatcher.Builder()
                .setContext(webViewManager.getActivity())
                .build();

        // Only the value 1 turns checking on; the default 0 lets every registered bridge run
        // without a token.
        needCheckToken = DynamicConfigManager.getInstance().getInt("jsBridgeNeedCheckToken", 0) == 1;
        loadNoCheckTokenHosts();

        initTrustedHosts();
        registerJsApis(webViewManager);
    }

    @Override
    public void onStart() {

    }

    /**
     * Clears the manager reference, after which isTrustedPage returns false, then releases the
     * implementation preLoadMode selected, which setManager must have created.
     */
    @Override
    public void release() {
        if (managerRef != null) {
            managerRef.clear();
            managerRef = null;
        }

        if (preLoadMode) {
            jsApiPreLoadImpl.release();
        } else {
            jsApiImpl.onDestroy();
        }
    }

    @Override
    public void onPageStarted(String url) {

    }

    private void initTrustedHosts() {
        trustedHosts.add("nimo.tv");
        trustedHosts.add("streamlabs.com");
        trustedHosts.add("streamelements.com");
    }

    /***
     * {"host":["cdn.example"]}
     */
    private void loadNoCheckTokenHosts() {
        // An empty value adds nothing; invalid JSON or a missing host array adds nothing, while an
        // error on a later element keeps hosts already added.
        String tokenHosts = DynamicConfigManager.getInstance().getString("jsBridgeNoCheckTokenHost", "");
        if (!TextUtils.isEmpty(tokenHosts)) {
            try {
                JSONObject jsonObject = new JSONObject(tokenHosts);
                JSONArray jsonArray = jsonObject.getJSONArray("host");
                for (int i = 0; i < jsonArray.length(); i++) {
                    String host = jsonArray.getString(i);
                    noCheckTokenHosts.add(host);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
    /**
     * Needs a created implementation, a live manager with an activity, a non-empty page URL, an
     * https scheme in any case and a host matching trustedHosts; an exception counts as refusal.
     */
    private boolean isTrustedPage() {
        if (jsApiImpl == null && jsApiPreLoadImpl == null) {
            return false;
        }

        if (managerRef == null || managerRef.get() == null || managerRef.get().getActivity() == null) {
            return false;
        }

        try {
            String pageUrl = managerRef.get().getUrl();
            if (TextUtils.isEmpty(pageUrl)) {
                return false;
            }

            Uri pageUri = Uri.parse(pageUrl);
            String scheme = pageUri.getScheme();

            // must https
            if (!"https".equalsIgnoreCase(scheme)) {
                return false;
            }

            String host = pageUri.getHost();
            if (CommonUtil.isEmptyString(host)) {
                return false;
            }

            if (trustedHosts == null) {
                return false;
            }

            for (String trustedHost : trustedHosts) {
                // the host itself or one of its subdomains
                if (host.equals(trustedHost) || host.endsWith("." + trustedHost)) {
                    return true;
                }
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return false;
    }

    /**
     * Returns false for schemes other than nimo, sms and smsto, and for nimo links from refused
     * pages, so the WebView loads them; unregistered nimo links reach the dispatcher.
     */
    @Override
    public boolean shouldOverrideUrl(String url) {
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();


        if (!("sms".equals(scheme) || "smsto".equals(scheme))) {

            // besides sms links, only nimo links from trusted pages are handled
            if (!"nimo".equals(scheme)) {
                return false;
            }

            if (!isTrustedPage()) {
                return false;
            }

        }


        if ("nimo".equals(scheme)) {

            if (invokeJsApi(url, uri)) {
                return true;
            }
        }
        return pageDispatcher.launchUri(uri);

    }

    /**
     * Returns true for every registered URI, even when the counts differ, the token is refused or
     * the call throws, so a bridge URL is never loaded as a page.
     */
    private boolean invokeJsApi(String url, Uri uri) {
        String apiStripUrl = stripQuery(url); // url without query params
        if (!jsApiMethods.containsKey(apiStripUrl)) {
            return false;
        }

        try {
            LogUtil.debugFormat("WebViewUtils","jsApiInvoke %s",preLoadMode?jsApiPreLoadImpl:jsApiImpl);
            Method apiMethod = (Method) jsApiMethods.get(apiStripUrl);
            Class<?>[] parameterTypes = apiMethod.getParameterTypes();
            int paramsCount = parameterTypes != null ? parameterTypes.length : 0;
            Annotation[][] parameterAnnotations = apiMethod.getParameterAnnotations();

            if (paramsCount != (parameterAnnotations != null ? parameterAnnotations.length : 0)) {
                return true;
            }

            String bridgeToken = uri.getQueryParameter("bridgeToken");
            if (paramsCount == 0) {
                if (checkToken(apiStripUrl, bridgeToken)) {
                    LogUtil.debugWithTag("WebViewUtils","token access, bridge:" + uri.getPath());
                    apiMethod.invoke(preLoadMode?jsApiPreLoadImpl:jsApiImpl);
                } else {
                    LogUtil.error("WebViewUtils","token invalid! bridge:" + uri.getPath());
                }

            } else {
                Object params[] = new Object[paramsCount];
                for (int i = 0; i < paramsCount; i++) {
                    Annotation[] annotations = parameterAnnotations[i];
                    if (annotations == null || annotations.length <= 0) {
                        continue;
                    }

                    Annotation annotation = annotations[0];
                    if (annotation instanceof JsApiParam) {
                        JsApiParam param = (JsApiParam) annotation;
                        String p = uri.getQueryParameter(param.value());
                        params[i] = p;

                    } else if (annotation instanceof JsApiVarargsParam) {
                        Map varParamMap = getQueryParams(uri);
                        params[i] = varParamMap;
                    }
                }
                // The token is checked only after arguments are built, by the same rules as the
                // no-argument branch.
                if (checkToken(apiStripUrl, bridgeToken)) {
                    LogUtil.debugWithTag("WebViewUtils","token access, bridge:" + uri.getPath());
                    apiMethod.invoke(preLoadMode?jsApiPreLoadImpl:jsApiImpl, params);
                } else {
                    LogUtil.error("WebViewUtils","token invalid! bridge:" + uri.getPath());
                }

            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return true;
    }

    /**
     * A repeated query name keeps only its first value, since getQueryParameter returns the first.
     */
    public Map getQueryParams(Uri uri) {
        Map<String, String> paramMap = new HashMap<String, String>();
        Set<String> keys = uri.getQueryParameterNames();
        for (String key : keys) {
            paramMap.put(key, uri.getQueryParameter(key));
        }

        return paramMap;
    }
}
