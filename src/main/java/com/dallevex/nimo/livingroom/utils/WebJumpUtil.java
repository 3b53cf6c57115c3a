/*
 * Opens a URL in the in-app browser for a logged-in user, appending a theme parameter (2 in night
 * mode, 1 otherwise) and the current language. Otherwise it starts login for a result from the
 * fragment, with the given request code and the from value under the "from" extra.
 */
package com.dallevex.nimo.livingroom.utils;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.dallevex.libnightshift.manager.NightShiftManager;
import com.dallevex.nimo.LoginUtil;
import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.utils.LanguageUtil;

public class WebJumpUtil {

    public static void openWebPage(Fragment activity, String url,int requestCode,String from) {
        if (UserMgr.getInstance().isLogged()) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("?_theme=");
            if (NightShiftManager.getInstance().isNightMode()) {
                stringBuilder.append("2");
            } else {
                stringBuilder.append("1");
            }
            stringBuilder.append("&_lang=").append(LanguageUtil.getCurrentLanguage()).toString();
            WebBrowserActivity.start(activity.getContext(), url + stringBuilder.toString(),"");
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("from", from);
            LoginUtil.startLoginForResult(activity, requestCode, bundle);
        }
    }
}
