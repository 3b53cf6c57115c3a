/*
 * Gives React Native JavaScript the app and login identity under the module name "NimoRNLogin".
 * getConstants returns a snapshot of app version, the fixed app id, language, country, guid, theme
 * and user agent. isLogged and getUserInfo read the login state from UserMgr at call time, and
 * getUserInfo adds account fields only for a logged-in user. Between initialize and
 * onCatalystInstanceDestroy the module listens for LoginStateEvent and re-posts it on the event
 * bus as a JsEvent named "login_state_change".
 */
package com.dallevex.nimogameassist.rn.rnmodules;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.dallevex.nimo.react.events.JsEvent;
import com.dallevex.nimogameassist.core.App;
import com.dallevex.nimogameassist.core.udb.event.LoginStateEvent;
import com.dallevex.nimogameassist.core.util.EventBusUtil;
import com.dallevex.nimogameassist.core.util.LanguageProperties;
import com.dallevex.nimogameassist.core.util.SystemUtil;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;
import com.dallevex.nimogameassist.udb.udbsystem.api.UdbApi;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import org.greenrobot.eventbus.Subscribe;

/**
 * 登录模块
 */
public class StreamRNLogin extends ReactContextBaseJavaModule {

    public StreamRNLogin(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "NimoRNLogin";
    }

    @Override
    public void initialize() {
        super.initialize();
        EventBusUtil.register(this);
    }

    @Override
    public void onCatalystInstanceDestroy() {
        super.onCatalystInstanceDestroy();
        EventBusUtil.unregister(this);
    }

    @Nullable
    @Override
    public Map<String, Object> getConstants() {
        Map<String, Object> constant = new HashMap<>();

        /*getAppVersion*/
        constant.put("appVersion", SystemUtil.getAppVersion());
        // Fixed strings that getUserInfo repeats; change both places together.
        constant.put("appId", "1005");
        constant.put("version", "1.0");

        /*getLanguageInfo*/
        constant.put("lang", com.dallevex.nimogameassist.utils.SystemUtil.getLanguage());
        constant.put("clang", com.dallevex.nimogameassist.utils.SystemUtil.getLanguage());
        constant.put("country", LanguageProperties.language.getCountry());

        /*getDeviceInfo*/
        constant.put("guid", SystemUtil.getGuid(App.getContext()));

        /*getThemeType*/
        constant.put("theme", String.valueOf(1));
        // Built the same way as the "ua" in StreamRNCommon.getDeviceInfo: prefix, app version and
        // "GooglePlay", joined by "&".
        constant.put("ua",
                com.dallevex.nimogameassist.utils.SystemUtil.getUaPrefix() + "&"
                        + com.dallevex.nimogameassist.core.util.SystemUtil.getAppVersion() + "&"
                        + "GooglePlay");

        return constant;
    }

    @ReactMethod
    public void isLogged(Promise promise) {
        // Resolves a bare boolean, not a map.
        promise.resolve(UserMgr.getInstance().isLoggedIn());
    }

    @ReactMethod
    public void getUserInfo(Promise promise) {
        // Built fresh on every call, so the login fields reflect the state at the moment of the
        // call, unlike the constants.
        WritableMap result = Arguments.createMap();

        result.putString("appVersion", SystemUtil.getAppVersion());
        result.putString("appId", "1005");
        result.putString("version", "1.0");

        result.putString("lang", com.dallevex.nimogameassist.utils.SystemUtil.getLanguage());
        result.putString("clang", com.dallevex.nimogameassist.utils.SystemUtil.getLanguage());
        result.putString("country", LanguageProperties.language.getCountry());

        result.putString("guid", SystemUtil.getGuid(App.getContext()));

        result.putString("theme", String.valueOf(1));
        result.putString("ua",
                com.dallevex.nimogameassist.utils.SystemUtil.getUaPrefix() + "&"
                        + com.dallevex.nimogameassist.core.util.SystemUtil.getAppVersion() + "&"
                        + "GooglePlay");

        // When logged out, the account keys are absent rather than empty, so JS must test whether
        // they exist. Numeric ids and fields are turned into text with String.valueOf.
        if (UserMgr.getInstance().isLoggedIn()) {
            result.putString("bizToken", UdbApi.getToken());
            result.putString("uid", String.valueOf(UserMgr.getInstance().getUserInfo().userId));
            result.putString("udbUserId", String.valueOf(UserMgr.getInstance().getUdbUserId()));
            result.putString("nickName", UserMgr.getInstance().getUserInfo().nickName);
            result.putString("avatarUrl", UserMgr.getInstance().getUserInfo().avatarUrl);
            result.putString("birthday", String.valueOf(UserMgr.getInstance().getUserInfo().birthday));
            result.putString("sex", String.valueOf(UserMgr.getInstance().getUserInfo().sex));
        }

        // 掌播标识
        result.putString("isAnchor", "1");

        promise.resolve(result);
    }

    @Subscribe
    public void onLoginStateChanged(LoginStateEvent event) {
        // The event carries an empty map and no login data, so listeners learn only that the state
        // changed and must call isLogged or getUserInfo to read it.
        JsEvent jsEvent = new JsEvent("login_state_change", (String) null);
        jsEvent.map = Arguments.createMap();
        // Posted to the event bus rather than sent through the React context in this class.
        EventBusUtil.post(jsEvent);
    }
}
