/*
 * Opens the noble-VIP page in the in-app browser when user info is present; otherwise it starts
 * login from the fragment with the entrance in the bundle under "from".
 */
package com.dallevex.nimo.livingroom.utils;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.dallevex.nimo.LoginUtil;
import com.dallevex.nimo.common.utils.JsUrlBuilder;
import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.login.manager.UserMgr;

import huya.com.libcommon.utils.Constant;

public abstract class NobleVipJumpUtil {
    /**
     * 已登录时打开贵族开通页面，否则先跳转登录
     */
    public static void jumpToNobleVip(Fragment fragment, int requestCode, String entrance) {
        if (UserMgr.getInstance().hasUserInfo()) {
            //跳转开通贵族页面
            String extras = "";
            // Only the "gift_royal" entrance adds "&_source=1", and it is appended after build(),
            // so JsUrlBuilder never sees it.
            if ("gift_royal".equals(entrance)) {
                extras = "&_source=1";
            }
            String openRoyalUrl = new JsUrlBuilder().startUrl(Constant.ROYAL_URL).build() + extras;
            WebBrowserActivity.openUrl(fragment.getContext(), openRoyalUrl, "");
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("from", entrance);
            LoginUtil.openLoginFromFragment(fragment, requestCode, bundle);
        }
    }
}
