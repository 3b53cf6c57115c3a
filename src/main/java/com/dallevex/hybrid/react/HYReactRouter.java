/*
 * Opens React Native pages from a URI, a module name or an existing ReactInstanceManager. Each
 * open path builds an HYReactFragment around a bridge and parks the fragment in ReactMapManager
 * under a System.nanoTime key. It then puts that key and the display extras into an Intent for the
 * host activity and starts it. createFragmentWithUri chooses the bridge: bundle URIs, and modules
 * that ConfigHook sends to bundle loading, skip the module-disable check. Other modules are
 * checked, reported with code 991 when disabled, and built from a hooked URI.
 */
package com.dallevex.hybrid.react;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.facebook.react.ReactInstanceManager;
import com.dallevex.hybrid.framework.ui.utils.IntentUtils;
import com.dallevex.hybrid.react.bridge.HYRNBridge;
import com.dallevex.hybrid.react.bridge.HYRNBridgeManager;
import com.dallevex.hybrid.react.core.IForceDisableModuleHandler;
import com.dallevex.hybrid.react.core.IReactStatisticsReport;
import com.dallevex.hybrid.react.dev.ConfigHook;
import com.dallevex.hybrid.react.ui.HYReactFragment;
import com.dallevex.hybrid.react.ui.impl.OAKReactHostActivity;
import com.dallevex.hybrid.react.utils.ReactMapManager;
import com.dallevex.hybrid.react.utils.ReactUriHelper;

import java.util.Map;

public final class HYReactRouter {

    private static final String logTag = "HYReactRouter";

    private HYReactRouter() {}

    /**
     * 用于老项目，内部也是调用 Uri 接口
     * @param context 上下文
     * @param module 模块名称
     * @param title 标题
     * @return 打开结果
     */
    public static boolean openByModule(Context context, String module, String title) {
        // Module and title are encoded, so a '&' or '#' inside either cannot split or end
        // the query.
        StringBuilder sb = new StringBuilder();

        // Fixed base address and action parameter; only the module and title query values vary.
        sb.append("http://m.app.example?hyaction=newrn");
        sb.append("&").append(ReactConstants.uriParamModule).append("=").append(Uri.encode(module));
        sb.append("&").append(ReactConstants.uriParamTitle).append("=").append(Uri.encode(title));

        // Goes through the full URI path, so disable checks and hooks apply exactly as they do for
        // a caller-built URI.
        return openUri(context, Uri.parse(sb.toString()));
    }

    /**
     * 传入Uri打开新Fragment
     * UriQuery字段
     * rnmodule     必需，模块名称
     * rnurl        可选，通过url将远端Bundle转化为rnmodule
     * rnmd5        可选，通过rnmd5将远端Bundle转化为rnmodule
     * rntitle      可选，标题
     * @param context 上下文
     * @param uri uri
     * @return true 打开成功
     *         false 打开失败
     */
    public static boolean openUri(Context context, Uri uri) {
        return openUriWithParams(context, uri, null, null);
    }

    /**
     * 传入Uri及初始化参数打开RN页面
     */
    public static boolean openUriWithParams(Context context, Uri uri,
                                     Bundle initParams,
                                     Map<String, Object> rnParams) {
        // uri must be non-null here, because isOpaque is called on it directly; an opaque URI has
        // no readable query, so it is refused.
        if (uri.isOpaque()) {
            ReactLog.debug(logTag, "uri is not ");
            return false;
        }

        // A null fragment covers disabled modules, an empty URI and a failed bridge; each of these
        // yields false, and no activity is started.
        Fragment fragment = HYReactRouter.createFragmentWithUri(uri, initParams, rnParams, null);
        if (fragment != null) {
            Intent intent = HYReactRouter.createIntent(context);

            // The Intent carries only this numeric key, not the fragment itself; the fragment
            // stays in ReactMapManager under it.
            long key = System.nanoTime();
            ReactMapManager.getInstance().putFragment(key, fragment);
            intent.putExtra("extra_oak_react_fragment_key", key);

            // Extras are written in this order: URI display flags, then the URI title, then
            // initParams, so a key in initParams wins. For example, rntitle=A in the URI and
            // "title"=B in initParams leaves B in the Intent.
            applyUriExtras(intent, uri);

            // 设置title
            intent.putExtra(ReactConstants.intentTitleKey, ReactUriHelper.getQueryParam(uri, ReactConstants.uriParamTitle));

            if (initParams != null) {
                intent.putExtras(initParams);
            }

            HYReactRouter.startIntent(context, intent);

            return true;
        }

        return false;
    }

    /**
     * 使用已存在 React context
     * @param context 上下文
     * @param manager 已存在 React context
     * @param component 页面标示
     * @param title 标题
     * @return 打开结果
     */
    public static boolean openWithManager(Context context,
                                          ReactInstanceManager manager,
                                          String component,
                                          String title,
                                          Bundle params) {
        // Only managers already registered in ReactMapManager can be reused; an unknown manager
        // yields false.
        HYRNBridge bridge = ReactMapManager.getInstance().getBridge(manager);
        if (bridge == null) {
            return false;
        }

        // The component name is passed as both module and entry.
        HYReactFragment fragment = createFragmentForBridge(bridge, component, component, params);
        if (fragment != null) {
            Intent intent = HYReactRouter.createIntent(context);

            long key = System.nanoTime();
            ReactMapManager.getInstance().putFragment(key, fragment);
            intent.putExtra("extra_oak_react_fragment_key", key);

            // 参数传递
            if (params != null) {
                // Here params go in before the title, so the title argument overrides any "title"
                // key in params, the reverse of openUriWithParams. No URI display extras are set
                // on this path.
                intent.putExtras(params);
            }

            // title传递
            intent.putExtra(ReactConstants.intentTitleKey, title);

            HYReactRouter.startIntent(context, intent);
            return true;
        }
        return false;
    }

    public static Fragment createFragment(Uri uri) {
        // Same null and opaque guard as createFragmentWithUri, which repeats it; the call passes
        // no init params, no RN params and null props.
        if (uri == null || uri.isOpaque()) {
            return null;
        }
        return createFragmentWithUri(uri, null, null, null);
    }

    /**
     * 创建 HYReactFragment
     * @param uri 原始 Uri
     * @param initParams 初始化参数
     * @param initRnParams 初始化 RN 参数
     * @return 创建的 Fragment
     */
    public static Fragment createFragmentWithUri(Uri uri,
                                                 Bundle initParams,
                                                 Map<String, Object> initRnParams,
                                                 Map<String, Object> props) {
        if (uri == null || uri.isOpaque()) {
            return null;
        }

        // An empty URI passes the opaque check, so it is rejected separately.
        if (Uri.EMPTY.equals(uri)) {
            return null;
        }

        ReactLog.info(logTag, "createViewWithUri %s", uri);

        // 判断当前请求的UI模块
        String module = ReactUriHelper.getQueryParam(uri, ReactConstants.uriParamModule);
        String entry = ReactUriHelper.getQueryParam(uri, ReactConstants.uriParamEntry);

        HYRNBridge bridge;
        if (ReactUriHelper.isBundleUrl(uri) || ConfigHook.getInstance().shouldLoadFromBundle(module, entry)) {
            // bundle包的方式，不会走模块禁用策略
            Uri bundleUri = ConfigHook.getInstance().hookBundleUri(module, entry, uri);

            bridge = HYRNBridgeManager.getInstance().createBundleBridge(bundleUri, props);
            // The default module name is used only when both names are empty; with an entry but no
            // module, module stays empty and the entry is passed on.
            if (TextUtils.isEmpty(module) && TextUtils.isEmpty(entry)) {
                // 未指定模块时使用默认模块名
                module = ReactConstants.defaultModuleName;
            }
        } else {
            // A disabled module is reported with moduleDisabledReportCode, and no bridge is
            // created.
            if (HYReactRouter.isModuleDisabled(module)) {
                HYReact.getStatisticsReport().reportReact(new IReactStatisticsReport.ReactReportEntry(
                        uri.toString(), module,
                        ReactConstants.moduleDisabledReportCode
                ));
                return null;
            }

            // 经过Hook处理的Uri
            Uri hookUri = ConfigHook.getInstance().hookModuleUri(module, entry, uri);

            // 开始创建React对象
            bridge = HYRNBridgeManager.getInstance().createBridge(hookUri, props);
        }

        if (bridge == null) {
            return null;
        }

        // Copies the caller's Bundle before the putAll below, so the caller's object is not
        // modified; a null argument becomes an empty Bundle.
        if (initParams == null) {
            initParams = new Bundle();
        } else {
            initParams = new Bundle(initParams);
        }

        Bundle assetsParams = ReactUriHelper.extractBundleParams(uri);
        if (assetsParams != null) {
            // Bundle parameters taken from the URI are added last and replace any init parameter
            // with the same key.
            initParams.putAll(assetsParams);
        }

        // 添加传递给HYReact的参数
        bridge.setRnParams(initRnParams);
        // props was already handed to the bridge manager above; it is set on the bridge again
        // together with the RN params.
        bridge.setProps(props);

        return createFragmentForBridge(bridge, module, entry, initParams);
    }

    public static Fragment createFragmentWithManager(ReactInstanceManager manager,
                                             String module,
                                             String entry,
                                             Bundle bundle) {
        HYRNBridge bridge = ReactMapManager.getInstance().getBridge(manager);
        if (bridge == null) {
            return null;
        }

        return createFragmentForBridge(bridge, module, entry, bundle);
    }

    private static HYReactFragment createFragmentForBridge(HYRNBridge bridge,
                                                           String module,
                                                           String entry,
                                                           Bundle bundle) {
        // create fragment
        return HYReactFragment.createFragment(bridge, module, entry, bundle);
    }

    private static Intent createIntent(Context context) {
        Class<? extends Activity> activityClass = HYReact.getHostActivityClass();
        if (activityClass == null) {
            activityClass = OAKReactHostActivity.class;
        }
        // The host activity class comes from HYReact.setHostActivityClass, or else
        // OAKReactHostActivity, and the intent is built for the react-native platform name.
        return IntentUtils.createCrossPlatformActivityIntent(context, activityClass, ReactConstants.defaultReactModuleName);
    }

    private static synchronized void startIntent(Context context, Intent intent) {
        // From an Activity, the page starts with request code 102 so the caller can receive a
        // result. Any other Context needs FLAG_ACTIVITY_NEW_TASK, which Android requires when an
        // activity is started outside an Activity context.
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, 102);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    private static boolean isModuleDisabled(String module) {
        IForceDisableModuleHandler disabledModuleHandler = HYReact.getForceDisableModuleHandler();
        // With no disable handler installed, every module counts as enabled.
        boolean result = disabledModuleHandler != null && disabledModuleHandler.isDisable(module);
        ReactLog.debug(logTag, "isReactModuleDisabled %s=%b", module, result);
        return result;
    }

    /**
     * 判断 uri 是否被禁用，包括是无效链接
     * @param uri 原始链接
     * @return true 被禁用、无效链接
     *         false 链接有效，没被禁用
     */
    public static boolean isUriDisabled(Uri uri) {
        // A null URI, a non-React URL, or a URL that names neither entry nor module counts as
        // disabled.
        if (uri == null) {
            return true;
        }

        if (!ReactUriHelper.isReactUrl(uri)) {
            return true;
        }

        String module = uri.getQueryParameter(ReactConstants.uriParamModule);
        String entry = uri.getQueryParameter(ReactConstants.uriParamEntry);

        // The entry name takes priority: with rnentry=a and rnmodule=b, only a is checked against
        // the disable handler. The module is checked only when the entry is empty.
        if (TextUtils.isEmpty(entry)) {
            if (TextUtils.isEmpty(module)) {
                return true;
            }
            return isModuleDisabled(module);
        } else {
            return isModuleDisabled(entry);
        }
    }

    /**
     * The three boolean flags are always written, as false when absent from the URI, so the host
     * reads an explicit value; the background colour is added only when the URI gives a non-empty
     * one.
     */
    private static void applyUriExtras(Intent intent, Uri uri) {
        boolean orientation;

        // 隐藏标题栏
        orientation = ReactUriHelper.getBooleanParam(uri, ReactConstants.hideBarKey, false);
        intent.putExtra(ReactConstants.hideBarKey, orientation);

        orientation = ReactUriHelper.getBooleanParam(uri, ReactConstants.barTranslucentKey, false);
        intent.putExtra(ReactConstants.barTranslucentKey, orientation);

        orientation = ReactUriHelper.getBooleanParam(uri, ReactConstants.hideShareButtonKey, false);
        intent.putExtra(ReactConstants.hideShareButtonKey, orientation);

        String colorString;

        colorString = ReactUriHelper.getStringParam(uri, ReactConstants.backgroundColorKey, null);
        if (!TextUtils.isEmpty(colorString)) {
            intent.putExtra(ReactConstants.backgroundColorKey, colorString);
        }
    }
}
