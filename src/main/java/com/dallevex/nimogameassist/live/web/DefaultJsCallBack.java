/*
 * Implements the native side of the page bridge: each public handler takes the string map a page
 * call carries, then reads app state or opens a screen or dialog. Where the map names a callback,
 * the answer goes back by loading a javascript: URL into the view from the abstract getWebView().
 * User and room data come from the static builders getWebViewUserInfo() and getLiveRoomInfo() as
 * JSON strings; the room JSON is URL-encoded before it is spliced in, the user JSON is not.
 * Subclasses supply getWebView() and may override getActivity2() and handleShareData(), and
 * setContext() decides which context dialogs and chat screens open on.
 */
package com.dallevex.nimogameassist.live.web;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.nimogameassist.bean.live.H5LivingRoomInfo;
import com.dallevex.nimogameassist.bean.message.MsgConversationModel;
import com.dallevex.nimogameassist.bean.webview.WebViewUserInfo;
import com.dallevex.nimogameassist.core.App;
import com.dallevex.nimogameassist.core.BaseAppManager;
import com.dallevex.nimogameassist.core.rx.RxJavaUtil;
import com.dallevex.nimogameassist.core.util.LanguageProperties;
import com.dallevex.nimogameassist.dialog.DialogBuild;
import com.dallevex.nimogameassist.dialog.ShareChoiseDialog;
import com.dallevex.nimogameassist.dialog.UserInfoDialog;
import com.dallevex.nimogameassist.live.livesetting.LiveConfigProperties;
import com.dallevex.nimogameassist.live.livesetting.Properties;
import com.dallevex.nimogameassist.live.livesetting.ShowTimeConfigProperty;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;
import com.dallevex.nimogameassist.ui.appsetting.ChatDetailActivity;
import com.dallevex.nimogameassist.ui.liveroom.LiveRoomInfoManager;
import com.dallevex.nimogameassist.ui.login.LoginAndThirdActivity;
import com.dallevex.nimogameassist.utils.SystemUtil;
import com.dallevex.statistics.LiveStaticsicsSdk;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.Date;
import java.util.Map;

public abstract class DefaultJsCallBack extends JsCallBack implements IJsCallingObserver {

    /**
     * Key in the params map whose value names the page function to call back.
     */
    public static final String callbackParam = "callback";

    /**
     * Set by setContext; while null, the handlers fall back to App.getContext().
     */
    private Context context;

    /**
     * Subclasses return the view that callbacks are loaded into; a null result makes both callback
     * helpers do nothing.
     */
    public abstract WebView getWebView();

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Tries getActivity2() first, then the stored context, then the application context.
     */
    public Context getActivityOrContext() {
        Activity activity = getActivity2();
        if (activity != null) {
            return activity;

        } else {
        	
            return context == null ? App.getContext() : context;
        }
    }

    /**
     * Returns null here, so share() falls back to the top activity and getActivityOrContext() to
     * the stored context unless a subclass overrides this.
     */
    public Activity getActivity2() {
        return null;
    }

    /**
     * No-op default; subclasses decide how to show the share entry.
     */
    @Override
    public void handleShareData(ShareData shareData) {
    }

    /**
     * 获取用户信息
     */
    public void getUserInfo(Map<String, String> params) {
    	
        // The user JSON becomes the call's argument as-is, so the page receives an object literal;
        // with no callback key the name is "".
        String callbackFunName = extractCallback(params);
        executeJsCallback(callbackFunName, getWebViewUserInfo());
    }

    /**
     * 获取直播间信息
     */
    public void getLivingRoomInfo(Map<String, String> params) {
        try {
            String callbackFunName = extractCallback(params);
            String liveRoomData = getLiveRoomInfo();
            LogUtils.b("jdoe DefaultJsCallBack get_liveroom_info str : " + liveRoomData);
            // Skips the call when the page gave no callback name; the room JSON is URL-encoded as
            // UTF-8 first, and any exception is printed and swallowed.
            if (callbackFunName != null && !callbackFunName.isEmpty()) {
                executeJsCallbackLogged(callbackFunName, URLEncoder.encode(liveRoomData, "utf-8"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示分享按钮
     * @param params
     */
    public void showShareBtn(Map<String, String> params) {
        try {

            // Only a ShareData result reaches handleShareData; any other result calls nothing,
            // while an exception calls handleShareData(null).
            Object object = SystemUtil.mapToObject(params, ShareData.class);
            if (object != null && object instanceof ShareData) {
                ShareData shareData = (ShareData)object;
                handleShareData(shareData);
            }

        } catch (Exception e) {
            e.printStackTrace();
            handleShareData(null);
        }
    }

    /**
     * live share
     * @param params
     */
    public void share(Map<String, String> params) {
        String originId = params.get("originId");
        String encodedLink = params.get("encodedLink");
        String title = params.get("title");
        String imageUrl = params.get("image_url");
        String content = params.get("content");
        String platformCallback = params.get("platformCallback");

        // The link arrives percent-encoded; if decoding fails, the raw value is kept.
        if (encodedLink != null) {
            try {
                encodedLink = URLDecoder.decode(encodedLink, "utf8");

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Uses getActivity2() first, then the top activity from BaseAppManager; if both are null,
        // no dialog is shown and the page gets no answer.
        Activity activity = getActivity2();

        if (activity == null) {
            activity = BaseAppManager.getInstance().getTopActivity();
        }
        Uri uri = Uri.EMPTY;
        if (activity != null) {
             DialogBuild.with(activity).disableFragment().setDialogClass(ShareChoiseDialog.class, activity,
                    content, imageUrl, uri, "over", encodedLink, originId,
                    false).show();
        }
    }

    /**
     * 显示用户信息
     */
    public void showUserInfoDialog(Map<String, String> map) {
        String data = map.get("udbuserid");
        // A missing or non-numeric id makes Long.parseLong throw NumberFormatException, so userId
        // stays -1 and the dialog is still shown.
        long userId = -1;
        try {
            userId = Long.parseLong(data);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        String from = map.get("from");
        UserInfoDialog.DialogUserInfoParam param = new UserInfoDialog.DialogUserInfoParam(userId, 0, "", false, null);
        param.extraInfo = from;
        // Posted through RxJavaUtil so the dialog is created on the main thread, whatever thread
        // the bridge call came on.
        RxJavaUtil.runOnMainThread(new Runnable() {
            @Override
            public void run() {
        // The context is read when the runnable runs, so a setContext call made in between is
        // seen.
        Context context = DefaultJsCallBack.this.context != null ? DefaultJsCallBack.this.context : App.getContext();
                if (context != null) {
                    DialogBuild.with(context).setDialogClass(UserInfoDialog.class, new Object[]{4}).setData(param).show();
                }
            }
        });
    }

    /**
     * 显示互动页面
     */
    public void showChatRoom(Map<String, String> map) {
        // Logged-out users are sent to login instead; this handler reads "udbUserId", while
        // showUserInfoDialog reads "udbuserid".
        Context context = this.context != null ? this.context : App.getContext();
        if (UserMgr.getInstance().isLoggedIn()) {
            String data = map.get("udbUserId");
            String _nickName = map.get("nickName");
            String _avatarUrl = map.get("avatarUrl");
            long toUid = -1;
            // As in showUserInfoDialog, a bad or missing id leaves the session id at -1.
            try {
                toUid = Long.parseLong(data);

            } catch (NumberFormatException e) {
                e.printStackTrace();
            }

            // Null names become "" so the conversation model never holds a null title or picture.
            String nickName = _nickName == null ? "" : _nickName;
            String avatarUrl = _avatarUrl == null ? "" : _avatarUrl;

            MsgConversationModel model = new MsgConversationModel();
            model.setSessionId(toUid);
            model.setSTitle(nickName);
            model.setSPic(avatarUrl);
            model.setISessionType(3);
            long gameUid = -1;
            ChatDetailActivity.start(context, model,gameUid);

        } else {
            goToLogin(context);
        }
    }

    /**
     * Starts the login screen with an empty bundle; startActivityWith does nothing for a null
     * context.
     */
    public void goToLogin(Context context) {
        startActivityWith(context, LoginAndThirdActivity.class, new Bundle());
    }

    /**
     *
     * @return callback name, or an empty string if the params have none
     */
    private String extractCallback(Map<String, String> params) {
        // Returns "" for a null map or a missing key; a key mapped to null returns null.
        if (params == null || !params.containsKey(callbackParam)) {

            return "";
        } else {
            return params.get(callbackParam);
        }
    }

    /**
     * Builds "javascript:name(param);" or "javascript:name();" for a null param, e.g. name cb with
     * param {"a":1} gives javascript:cb({"a":1});. Exceptions are printed, not rethrown.
     */
    private void executeJsCallback(String callbackName, String param) {
        String js = null;
        if (param != null) {
            js = "javascript:" + callbackName + "(" + param + ");";
        } else {
            js = "javascript:" + callbackName + "();";
        }

        try {
            if (getWebView() != null) {
                getWebView().loadUrl(js);
                // the param may carry the user's token, so only the callback name is logged
                LogUtils.b("jdoe DefaultJsCallBack executeJsCallback : " + callbackName);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same URL building as executeJsCallback, but the whole script is logged before loading;
     * getLivingRoomInfo uses this one.
     */
    private void executeJsCallbackLogged(String callbackName, String param) {
        String js = null;
        if (param != null) {
            js = "javascript:" + callbackName + "(" + param + ");";
        } else {
            js = "javascript:" + callbackName + "();";
        }

        LogUtils.b("jdoe DefaultJsCallBack executeJsCallback 2 : " + js);
        try {
            if (getWebView() != null) {
                getWebView().loadUrl(js);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取直播间信息
     */
    public static String getLiveRoomInfo() {
        // roomid comes from Properties.timestamp and businessType from Properties.level; level 1
        // takes label data from the last channel and level 2 from the ShowTime config when both it
        // and its model exist.
        try {
            H5LivingRoomInfo roomInfo = new H5LivingRoomInfo();
            roomInfo.setRoomid(Properties.timestamp.get());
            roomInfo.setAnchorid(UserMgr.getInstance().getUdbUserId());
            roomInfo.setBusinessType(Properties.level.get());
            roomInfo.setLcid(SystemUtil.getLanguageCode());
            LiveConfigProperties.LabelData data = null;
            if (Properties.level.get() == 1) {
                data = LiveConfigProperties.getLastChannelLabelData();
                LogUtils.b("jdoe DefaultJsCallBack getLiveRoomInfo businessType GAME_BUSINESS_TYPE");
            } else if (Properties.level.get() == 2) {
                if (ShowTimeConfigProperty.getInstance() != null && ShowTimeConfigProperty.getInstance().getConfigModel() != null) {
                    data = ShowTimeConfigProperty.getInstance().getConfigModel().getLabelData();
                }
                LogUtils.b("jdoe DefaultJsCallBack getLiveRoomInfo businessType SHOW_BUSINESS_TYPE");
            }

            // For any other level, or missing config, game id and room type name stay unset.
            if (data != null) {
                roomInfo.setGameid(data.getGameId());
                roomInfo.setRoomTypeName(data.getGameName());
            }

            roomInfo.setRoomTheme(LiveConfigProperties.getLastLiveName());
            roomInfo.setPresenterLinking(LiveRoomInfoManager.getInstance().isLinked());

            return roomInfo.toJsonString();
        } catch (Exception e) {
            // On any exception, returns a fallback with -1 ids, empty strings and no linking, but
            // still the current anchor id; if that also throws, returns "".
            try {
                H5LivingRoomInfo roomInfo = new H5LivingRoomInfo();
                roomInfo.setRoomid(-1);
                roomInfo.setAnchorid(UserMgr.getInstance().getUdbUserId());
                roomInfo.setBusinessType(-1);
                roomInfo.setRoomTypeName("");
                roomInfo.setLcid("");
                roomInfo.setGameid(-1);
                roomInfo.setRoomTheme("");
                roomInfo.setPresenterLinking(false);
                e.printStackTrace();
                return roomInfo.toJsonString();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            return "";
        }
    }

    /**
     * All fields are set only when logged in; logged out, the JSON of a fresh WebViewUserInfo is
     * returned, and any exception gives "".
     */
    public static String getWebViewUserInfo() {
        try {
            WebViewUserInfo userInfo = new WebViewUserInfo();
            if (UserMgr.getInstance().isLoggedIn()) {
                userInfo.setLang(SystemUtil.getLanguageCode());
                userInfo.setVersion("1.0");
                userInfo.setUid(UserMgr.getInstance().getUserId());
                userInfo.setUdbUserId(UserMgr.getInstance().getUdbUserId());
                userInfo.setAppId("YOUR_APP_ID");
                // bizToken carries the access token, which is why executeJsCallback logs only the
                // callback name.
                userInfo.setBizToken(UserMgr.getInstance().getAccessToken());
                userInfo.setClang(SystemUtil.getLanguageCode());
                userInfo.setNickName(UserMgr.getInstance().getNickName());
                userInfo.setCountry(LanguageProperties.language.getCountryCode());
                userInfo.setAppVersion(com.dallevex.nimogameassist.core.util.SystemUtil
                        .getVersionName());
                // Tells the page the bridge version declared in JsImpl.
                userInfo.setJsApiVersion(JsImpl.jsApiVersion);
                userInfo.setAvatarUrl(UserMgr.getInstance().getAvatarUrl());
                userInfo.setSex(UserMgr.getInstance().getSex());
                // getBirthday() is taken as epoch milliseconds by the Date(long) constructor.
                userInfo.setBirthday(new Date(UserMgr.getInstance().getBirthday()));
                userInfo.setUa(SystemUtil.getReportChannel());
                userInfo.setGuid(SystemUtil.getNsLaunchValue());
                userInfo.setMid(LiveStaticsicsSdk.getMid(App.getContext()));
            }

            return userInfo.toJsonString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
