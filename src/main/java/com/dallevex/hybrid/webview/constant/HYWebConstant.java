/*
 * String constants shared across the web SDK: a log tag, the javascript: URL prefix, extra and map
 * keys, and the Cache-Control header name.
 */
package com.dallevex.hybrid.webview.constant;

public interface HYWebConstant {

    String TAG = "oak-web-sdk";

    String TAG_JAVASCRIPT = "javascript:";

    String KEY_EXT_TYPE = "extType";

    String KEY_EXT_VERSION = "extVersion";

    String KEY_EXT_UUID = "extUuid";

    String KEY_BUSI_TYPE = "__module_busi__";

    String KEY_HTML_DATA = "key_html_data";

    String HEADER_CACHE_CONTROL = "Cache-Control";

}
