package com.dallevex.hybrid.react;

/**
 * Shared constant names for the React layer: load states, modes, flags, report and error codes,
 * URI query keys, Intent extra keys, interceptor keys, lifecycle event names and the SDK version.
 */
public interface ReactConstants {
    int stateIdle = 0;
    /**
     * stateIdle and stateNone share 0; the rest count up from stateNone, so stateLoading is 1,
     * stateLoaded 2 and stateFailed 3.
     */
    int stateNone = 0;
    int stateLoading = stateNone + 1;
    int stateLoaded = stateLoading + 1;
    int stateFailed = stateLoaded + 1;

    int modeDefault = 0;
    int modeAlternate = 1;

    int levelDefault = 0;

    int flagOn = 1;
    /**
     * The alternate flag names are aliases: flagOnAlt and flagOnSecond equal flagOn (1), and
     * flagOffAlt equals flagOff (0).
     */
    int flagOnAlt = flagOn;
    int flagOnSecond = flagOn;
    int flagOff = 0;
    int flagOffAlt = flagOff;

    // 上报码
    int reportCodeNotFound = 404;
    int reportCodeNetworkError = 992;
    int reportCodeDownloadFailed = 890;
    int reportCodeBundleMissing = 891;
    int reportCodeBundleInvalid = 892;
    int reportCodeCacheError = 993;
    int reportCodeRenderError = 994;
    /**
     * Used by HYReactRouter when a disabled module is refused.
     */
    int moduleDisabledReportCode = 991;

    // 错误码
    String errorCodeNetwork = "9004";
    /**
     * Error codes such as this one are strings, unlike the integer report codes above.
     */
    String errorCodeCache = "9008";
    String errorCodeDownload = "9015";
    String errorCodeRender = "9016";

    // 协议参数
    String uriParamModule = "rnmodule";
    String uriParamMd5 = "rnmd5";
    String uriParamUrl = "rnurl";
    String uriParamTitle = "rntitle";
    String uriParamUseBundle = "rnusebundle";
    String uriParamVersion = "rnversion";
    String uriParamBaseMd5 = "rnbasemd5";
    String uriParamBaseUrl = "rnbaseurl";
    String uriParamNeedNet = "rnneednet";
    String uriParamForce = "rnforce";
    /**
     * rnentry and rnmodule both name the page; the router's disable test checks rnentry first, and
     * the default module name is used only when both are empty.
     */
    String uriParamEntry = "rnentry";
    String uriParamPreload = "rnpreload";
    String uriParamBaseAssets = "rnbaseassets";
    String uriParamExt = "rnext";
    String uriParamBusi = "rnbusi";
    String uriParamUseSandbox = "rnuseSandbox";

    // 协议参数值
    String flagEnabled = "1";

    // 默认业务module
    String defaultModuleName = "kiwi-react-native";
    // 跨平台页面的平台名
    String defaultReactModuleName = "react-native";

    // Intent请求
    String routerParamsKey = "routerParams";
    String intentTitleKey = "title";
    String backgroundColorKey = "backgroundColor";
    /**
     * The display keys serve both as URI query names and as Intent extra names in
     * HYReactRouter.applyUriExtras.
     */
    String hideBarKey = "hideBar";
    String barTranslucentKey = "barTranslucent";
    String hideShareButtonKey = "hideShareButton";

    // 鉴权
    String hostLevelKey = "hostLevel";
    String imageHostWhitelistKey = "imageHostWl";
    String networkHostWhitelistKey = "networkHostWl";
    String mediaHostWhitelistKey = "mediaHostWl";

    // 是否扩展应用
    String isExtAppKey = "isExtApp";

    // 自定义拦截器
    String imageInterceptorKey = "imageInterceptor";
    String securityInterceptorKey = "securityInterceptor";
    String networkInterceptorKey = "networkInterceptor";
    String mediaInterceptorKey = "mediaInterceptor";
    String cacheInterceptorKey = "cacheInterceptor";

    // RN生命周期事件
    String viewWillAppearEvent = "viewWillAppear";
    String viewDidAppearEvent = "viewDidAppear";
    String viewWillDisappearEvent = "viewWillDisappear";
    String viewDidDisappearEvent = "viewDidDisappear";

    /**
     * Held as an int array, with one element per version part.
     */
    int[] sdkVersion = { 2, 0, 0 };
}
