/*
 * Opens React Native pages, plus web fallbacks for two special modules. The openModuleWith*
 * helpers put module, entry, title and extra parameters into a URI query and pass through openUri
 * to openUriWithOptions. That method may hand LiveEnd or Subscribers to a web page; otherwise it
 * asks createFragment for an HYReactFragment built on a bridge, stores the fragment in
 * ReactMapManager under a nanoTime key, and starts the page activity with that key as an extra.
 * ReactUtil.isRnEnabled and the forced-disable handler can stop a page from being built.
 */
package com.dallevex.nimo.react;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.facebook.react.ReactInstanceManager;
import com.dallevex.hybrid.react.HYReact;
import com.dallevex.hybrid.react.ReactLog;
import com.dallevex.hybrid.react.bridge.HYRNBridge;
import com.dallevex.hybrid.react.bridge.HYRNBridgeManager;
import com.dallevex.hybrid.react.core.IForceDisableModuleHandler;
import com.dallevex.hybrid.react.core.IReactStatisticsReport;
import com.dallevex.hybrid.react.dev.ConfigHook;
import com.dallevex.hybrid.react.ui.HYReactFragment;
import com.dallevex.hybrid.react.utils.ReactMapManager;
import com.dallevex.hybrid.react.utils.ReactUriHelper;
import com.dallevex.nimo.common.rnmodules.ReactUtil;
import com.dallevex.nimo.react.ui.NimoReactActivity;
import com.dallevex.nimo.react.util.NimoRnReportUtil;
import com.dallevex.nimo.react.util.NimoRnUtil;

import java.util.Map;

public final class ReactRouter {
    /**
     * 直播结束 rn 模块名
     */
    public static String liveEndModule = "LiveEnd";
    /**
     * 订阅者 rn 模块名
     */
    public static String subscribersModule = "Subscribers";

    /**
     * 保存于intent中的fragment key，用此key从mapmanager中获取fragment
     */
    public static String fragmentKeyExtra = "rn_act_frag_key";

    /**
     * Only static helpers live here, so the constructor is private.
     */
    private ReactRouter() {
    }

    /**
     * 打开RN模块
     *
     * @param context    Context对象
     * @param moduleName RN模块名称
     * @param title      页面标题
     */
    public static boolean openModuleWithTitle(Context context, String moduleName, String title) {
        // Only the title passes through Uri.encode; the module name is inserted into the query as
        // given.
        return openUri(context, Uri.parse("http://m.app.example?hyaction=newrn&rnmodule=" + moduleName + "&rntitle=" + Uri.encode(title)));
    }

    /**
     * 打开RN模块
     *
     * @param context    Context对象
     * @param moduleName RN模块名称
     * @param entryName  入口名称
     * @param title      页面标题
     */
    public static boolean openModuleWithEntry(Context context,
                                              String moduleName, String entryName, String title) {
        // Same form with rnentry placed between module and title; the entry name is inserted
        // unencoded too.
        return openUri(context,
                Uri.parse("http://m.app.example?hyaction=newrn&rnmodule=" + moduleName + "&rnentry=" + entryName + "&rntitle=" + Uri.encode(title)));
    }

    public static boolean openModuleWithParams(Context context,
                                               String moduleName, String title, Map<String, Object> params) {
        // Each entry is appended as &key=value from the value's string form, unencoded and in the
        // map's iteration order; for example {"id": 7} adds "&id=7", a null value gives
        // "&key=null", and a null map adds nothing.
        String paramStr = "";
        if (params != null) {
            StringBuilder _paramStr = new StringBuilder();
            for (String key : params.keySet()) {
                Object value = params.get(key);
                _paramStr.append("&").append(key).append("=").append(value);
            }
            paramStr = _paramStr.toString();
        }
        return openUri(context, Uri.parse("http://m.app.example?hyaction=newrn&rnmodule=" + moduleName + "&rntitle=" + Uri.encode(title) + paramStr));
    }

    /**
     * 打开RN页面
     *
     * @param context Context对象
     * @param uri     跳转链接
     */
    public static boolean openUri(Context context, Uri uri) {
        // Passes no extras and no launch options; both may be null further down.
        return openUriWithOptions(context, uri, (Bundle) null, null);
    }

    public static boolean openUriWithOptions(Context context, Uri uri, Bundle extras, Map<String, Object> launchOptions) {
        // Opaque URIs have no parsable query, so they are refused before any parameter is read.
        if (uri.isOpaque()) {
            ReactLog.debug("HYReactRouter", "uri is not ");
            return false;
        }

        String module = ReactUriHelper.getQueryParam(uri, "rnmodule");
        SharedPreferences sp = context.getSharedPreferences("preference_rn_setting", Context.MODE_PRIVATE);

        // The preference flag reads false when unset; then LiveEnd and Subscribers go straight to
        // their web pages, and any other module falls through to the React path.
        if (!sp.getBoolean("sp_key_enable_rn", false) && openSpecialPage(context, module)) {
            return true;
        }

        // Marks the start for the page report before the fragment and its bridge are built.
        NimoRnReportUtil.getInstance().startPageCreate();
        Fragment fragment = createFragment(uri, extras, launchOptions, null);
        if (fragment != null) {
            Intent intent = createReactIntent(context);
            // The intent carries only this key, not the fragment, so the page has to look the
            // fragment up in ReactMapManager using fragmentKeyExtra.
            long key = System.nanoTime();
            ReactMapManager.getInstance().putFragment(key, fragment);
            intent.putExtra(fragmentKeyExtra, key);
            applyUriExtras(intent, uri);

            String title = ReactUriHelper.getQueryParam(uri, "rntitle");
            intent.putExtra("title", title);
            intent.putExtra("rnurl", uri.toString());
            intent.putExtra("rnmodule", module);
            // Caller extras are added last, so a key such as title or rnmodule in them replaces
            // the value set above.
            if (extras != null) {
                intent.putExtras(extras);
            }
            startIntent(context, intent);
            return true;
        } else {
            ReactLog.debug("dq-rn", "rn 404");
            // A null fragment (React off, module disabled or no bridge) still sends LiveEnd and
            // Subscribers to their web page; any other module returns false.
            return openSpecialPage(context, module);
        }
    }

    /**
     * A React page that failed to load: LiveEnd and Subscribers open as web pages instead, and
     * true tells the React activity to finish.
     */
    public static boolean handleLoadError(Activity activity, String moduleName) {
        return openSpecialPage(activity, moduleName);
    }

    public static boolean openSpecialPage(Context context, String moduleName) {
        // A null context or an empty module name opens nothing; matching against the two module
        // names ignores case.
        if (context == null || TextUtils.isEmpty(moduleName)) {
            return false;
        }

        // The height is appended with a leading &, so the base URL must already carry a query;
        // both defaults do, and a URL stored under the preference keys gets the same suffix.
        String statusBarParam = "&statusbarHeight=" + NimoRnUtil.getStatusBarHeight(context);

        SharedPreferences sp = context.getSharedPreferences("preference_rn_setting", Context.MODE_PRIVATE);

        if (liveEndModule.equalsIgnoreCase(moduleName)) {
            String liveEndUrl = sp.getString("sp_key_web_live_end_url", "https://article.app.example/rn/liveend/index.html?_lang=1033") + statusBarParam;
            ReactLog.debug("dq-rn", "live end url=%s", liveEndUrl);
            // LiveEnd opens full screen; Subscribers below opens without it.
            return openWebBrowser(context, liveEndUrl, true);
        }

        if (subscribersModule.equalsIgnoreCase(moduleName)) {
            // The variable reuses the liveEndUrl name but holds the subscribers URL, from
            // preferences or the default.
            String liveEndUrl = sp.getString("sp_key_web_subscribers_url", "https://article.app.example/rn/subscribers/index.html?_lang=1033&_theme=1") + statusBarParam;

            ReactLog.debug("dq-rn", "SUBSCRIBERS url=%s", liveEndUrl);
            return openWebBrowser(context, liveEndUrl, false);
        }

        return false;
    }

    /**
     * Targets the web browser activity by explicit package and class name, passing url, an empty
     * title and isFullScreen as extras; any exception from starting it, such as
     * ActivityNotFoundException, is printed and turned into false.
     */
    private static boolean openWebBrowser(Context context, String url, boolean isFullScreen) {
        try {
            Intent intent = new Intent();
            intent.setClassName("com.dallevex.nimo", "com.dallevex.nimo.common.webview.WebBrowserActivity");
            Bundle bundle = new Bundle();
            bundle.putString("url", url);
            bundle.putString("title", "");
            bundle.putBoolean("isFullScreen", isFullScreen);
            intent.putExtras(bundle);

            startIntent(context, intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 使用已有的ReactInstanceManager打开一个RN页面
     *
     * @param context        Context对象
     * @param instanceManger ReactInstanceManager对象
     * @param component      启动的模块名
     * @param title          页面标题
     * @param params         页面参数
     */
    public static boolean openWithManager(Context context,
                                          ReactInstanceManager instanceManger,
                                          String component,
                                          String title,
                                          Bundle params) {
        // Reuses the bridge already registered for this instance manager; without one, or with
        // React disabled, nothing opens and false is returned.
        HYRNBridge bridge = ReactMapManager.getInstance().getBridge(instanceManger);
        if (bridge == null) {
            return false;
        }
        if (!ReactUtil.isRnEnabled()) {
            return false;
        }
        // The component name serves as both module name and entry name.
        HYReactFragment fragment = createReactFragment(bridge, component, component, params);
        Intent intent = createReactIntent(context);
        long key = System.nanoTime();
        ReactMapManager.getInstance().putFragment(key, fragment);
        intent.putExtra(fragmentKeyExtra, key);
        // params go into the fragment and are also copied into the intent; the title extra is put
        // after them and wins on a clash.
        if (params != null) {
            intent.putExtras(params);
        }
        intent.putExtra("title", title);
        startIntent(context, intent);
        return true;
    }


    /**
     * 根据Uri来创建Fragment对象
     *
     * @param uri      跳转链接
     * @return 可用显示的Fragment
     */
    public static Fragment createFragmentForUri(Uri uri) {
        // Same null and opaque checks that createFragment makes itself.
        if (uri == null || uri.isOpaque()) return null;
        return createFragment(uri, (Bundle) null, null, null);
    }

    public static Fragment createFragment(Uri uri,
                                          Bundle params,
                                          Map<String, Object> launchOptions,
                                          Map<String, Object> props) {
        // Returns null when React is disabled, the URI is null or opaque, the module is
        // force-disabled, or no bridge could be made.
        if (!ReactUtil.isRnEnabled()) {
            return null;
        }
        //校验参数
        if (uri == null || uri.isOpaque()) {
            return null;
        }

        ReactLog.info("HYReactRouter", "createViewWithUri %s", uri);

        HYRNBridge bridge;
        //模块名称
        String moduleName = ReactUriHelper.getQueryParam(uri, "rnmodule");
        // Bundle-URL links and modules that ConfigHook redirects load from a bundle URI via
        // createBridgeFromUri; every other link is resolved by module name through createBridge,
        // after the disable check.
        String entryName = ReactUriHelper.getQueryParam(uri, "rnentry");

        //对于bundle地址形式的直接进行加载
        if (ReactUriHelper.isBundleUrl(uri) || ConfigHook.getInstance().hasRedirect(moduleName, entryName)) {
            //替换地址
            Uri targetUri = ConfigHook.getInstance().redirectBundleUri(moduleName, entryName, uri);
            //取得bridge
            bridge = HYRNBridgeManager.getInstance().createBridgeFromUri(targetUri, props);
            // A bundle URL with neither module nor entry still needs a component name, so a fixed
            // default is used.
            if (TextUtils.isEmpty(moduleName) && TextUtils.isEmpty(entryName)) {
                moduleName = "kiwi-react-native";
            }

        } else {
            // The disable check runs only on the module-name path; bundle URLs and redirected
            // modules skip it. A disabled module is reported with its URI and code 991 before null
            // is returned.
            if (isModuleDisabled(moduleName)) {
                HYReact.getStatisticsReport().reportReact(new IReactStatisticsReport.ReactReportEntry(uri.toString(), moduleName, 991));
                return null;
            }
            //对于module名称的，直接取得Bridge
            Uri targetUri = ConfigHook.getInstance().redirectModuleUri(moduleName, entryName, uri);
            bridge = HYRNBridgeManager.getInstance().createBridge(targetUri, props);
        }

        if (bridge == null) {
            return null;
        }
        // A caller's Bundle is filled in place, so it gains the URI's parameters, which overwrite
        // any keys it already had.
        if (params == null) {
            params = new Bundle();
        }
        Bundle uriParams = ReactUriHelper.extractBundleParams(uri);
        params.putAll(uriParams);

        // Launch options and props are set on the bridge even when null.
        bridge.setLaunchOptions(launchOptions);
        bridge.setProps(props);

        return createReactFragment(bridge, moduleName, entryName, params);
    }

    /**
     * 在已经创建了ReactInstanceManager的情况下，加载需要显示的页面
     *
     * @param extras 需要传递的参数
     */
    public static Fragment createFragmentFromManager(ReactInstanceManager instanceManger,
                                                     String component,
                                                     String title,
                                                     Bundle extras) {
        HYRNBridge bridge = ReactMapManager.getInstance().getBridge(instanceManger);
        if (bridge == null) {
            return null;
        }
        return createReactFragment(bridge, component, component, extras);
    }

    private static HYReactFragment createReactFragment(HYRNBridge bridge, String module, String entry, Bundle params) {
        return HYReactFragment.createFragment(bridge, module, entry, params);
    }

    private static Intent createReactIntent(Context context) {
        Class<?> target = NimoReactActivity.class;

        // The page creator's activity class decides which activity hosts the fragment.
        if (ReactInitializer.getPageCreator() != null) {
            target = ReactInitializer.getPageCreator().getActivityClass();
        }

        return new Intent(context, target);
    }

    private static synchronized void startIntent(Context context, Intent intent) {
        // From an Activity the page starts for a result with request code 102, so the caller's
        // onActivityResult receives it; any other Context needs FLAG_ACTIVITY_NEW_TASK, without
        // which startActivity throws.
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, 102);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    private static boolean isModuleDisabled(String module) {
        // With no handler registered, no module counts as disabled.
        IForceDisableModuleHandler moduleHandler = HYReact.getForceDisableModuleHandler();

        boolean disabled = false;
        if (moduleHandler != null) {
            disabled = moduleHandler.isDisable(module);
        }

        ReactLog.debug("HYReactRouter", "isReactModuleDisabled %s=%b", module, disabled);

        return disabled;
    }

    /**
     * Null URIs and non-React URLs count as disabled. When rnentry is present, the answer depends
     * on the entry name alone; otherwise the URI is enabled only if rnmodule is non-empty and not
     * disabled. For example rnmodule=A with no entry, and A not disabled, gives false, while an
     * empty rnmodule and no entry gives true.
     */
    public static boolean isUriDisabled(Uri uri) {
        if (uri == null) {
            return true;
        }
        if (!ReactUriHelper.isReactUrl(uri)) {
            return true;
        }

        String module = uri.getQueryParameter("rnmodule");
        String entry = uri.getQueryParameter("rnentry");

        boolean disabled = true;

        if (TextUtils.isEmpty(entry)) {
            if (!TextUtils.isEmpty(module) && !isModuleDisabled(module)) {
                disabled = false;
            }
        } else {
            disabled = isModuleDisabled(entry);
        }

        return disabled;
    }

    /**
     * Each boolean flag is always put, false when missing from the URI, so the page never finds it
     * absent; backgroundColor is put only when non-empty, otherwise the intent lacks that key.
     */
    private static void applyUriExtras(Intent intent, Uri uri) {
        String[] boolKeys = {"hideBar", "barTranslucent", "hideShareButton"};
        for (String key : boolKeys) {
            intent.putExtra(key, ReactUriHelper.getBooleanParam(uri, key, false));
        }
        String[] colorKeys = {"backgroundColor"};
        for (String key : colorKeys) {
            String color = ReactUriHelper.getStringParam(uri, key, (String) null);
            if (!TextUtils.isEmpty(color)) {
                intent.putExtra(key, color);
            }
        }
    }
}
