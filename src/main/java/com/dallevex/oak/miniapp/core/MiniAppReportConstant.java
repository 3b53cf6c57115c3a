/*
 * Report path templates. The first four take a string and an integer through %s and %d format
 * specifiers; the remaining four are fixed paths.
 */
package com.dallevex.oak.miniapp.core;

public interface MiniAppReportConstant {
    //pv上报路径
    String PAGEVIEW_PATH = "pageview/hyext/%s/%d/pv/hyapp";

    //授权展示上报
    String SHOW_AUTH_PATH = "pageview/hyext/%s/%d/showauth/hyapp";

    //允许授权上报
    String ALLOW_AUTH_PATH = "click/hyext/%s/%d/allowauth/hyapp";

    //拒绝授权上报
    String REJECT_AUTH_PATH = "click/hyext/%s/%d/rejectauth/hyapp";

    //小程序列表展示上报
    String EXT_LIST_PAGE_SHOW_PATH = "sys/pageshow/ext_list";

    //小程序启动上报
    String EXT_STARTUP_PATH = "sys/startup/ext/interactive";

    //面板展示上报
    String EXT_PANEL_SHOW_PATH = "sys/pageshow/ext/panelshow";

    //心跳上报
    String EXT_HEARTBEAT_PATH = "sys/ext_heartbeat/ext/interactive";
}
