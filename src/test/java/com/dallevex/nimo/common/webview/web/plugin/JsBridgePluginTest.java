package com.dallevex.nimo.common.webview.web.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.webkit.WebView;

import com.dallevex.mtp.api.ContextApi;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.nimo.common.webview.main.manager.JsBridgeManager;
import com.dallevex.nimo.common.webview.web.manager.JsPluginManager;
import com.dallevex.nimo.common.webview.web.manager.WebViewManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

/**
 * A page calls the app through a nimo:// link: the bridge plugin that the web screens attach runs
 * the JsApiImpl method the link names and answers through the page's JavaScript; pages that are
 * not https on a trusted host get no bridge.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class JsBridgePluginTest {

    private static final String TOKEN_BRIDGE = "nimo://huya.calnorel.com/get-bridge-token";

    private WebView webView;
    private List<BaseWebViewPlugin> plugins;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        MTPApi.setContextApi(new ContextApi() {
            @Override
            public Application getApplication() {
                return app;
            }

            @Override
            public Context getApplicationContext() {
                return app;
            }
        });
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        webView = new WebView(activity);
        WebViewManager manager = new WebViewManager(activity);
        manager.bindWebView(webView);
        plugins = new ArrayList<>();
        plugins.add(new JsBridgePlugin());
        JsPluginManager.getInstance().attachPlugins(manager, plugins);
    }

    @Test
    public void trustedPageGetsTheBridgeTokenThroughItsCallback() {
        webView.loadUrl("https://m.nimo.tv/act/page");

        assertTrue(JsPluginManager.getInstance().dispatchJsCall(TOKEN_BRIDGE, plugins));
        assertEquals("javascript:onNimoBridgeToken('" + JsBridgeManager.getInstance().getSessionId() + "')",
                shadowOf(webView).getLastEvaluatedJavascript());
    }

    @Test
    public void untrustedPageIsNotBridged() {
        webView.loadUrl("https://m.nimo.tv.example.org/act/page");
        assertFalse(JsPluginManager.getInstance().dispatchJsCall(TOKEN_BRIDGE, plugins));

        webView.loadUrl("http://m.nimo.tv/act/page");
        assertFalse(JsPluginManager.getInstance().dispatchJsCall(TOKEN_BRIDGE, plugins));

        assertNull(shadowOf(webView).getLastEvaluatedJavascript());
    }
}
