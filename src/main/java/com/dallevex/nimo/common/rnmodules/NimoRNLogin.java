/*
 * React Native module that gives JavaScript the app's login and environment details. Shared fields
 * such as version, language, region, guid, theme and user-agent come from getConstants and from
 * getUserInfo. getUserInfo also adds account fields when a user is logged in. While alive, the
 * module listens on the event bus and turns every login-state change into a "login_state_change"
 * event for JS.
 */
package com.dallevex.nimo.common.rnmodules;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.dallevex.libnightshift.manager.NightShiftManager;
import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.config.BuildChannel;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.login.server.event.LoginStateEvent;
import com.dallevex.nimo.react.events.JsEvent;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.LanguageUtil;

import huya.com.network.manager.RetrofitManager;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import org.greenrobot.eventbus.Subscribe;

public class NimoRNLogin extends ReactContextBaseJavaModule {
    public NimoRNLogin(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public void initialize() {
        super.initialize();
        EventBusManager.register(this);
    }

    @Override
    public void onCatalystInstanceDestroy() {
        super.onCatalystInstanceDestroy();
        EventBusManager.unregister(this);
    }

    @Nullable
    @Override
    public Map<String, Object> getConstants() {
        Map<String, Object> map = new HashMap<>();
        map.put("appVersion", CommonViewUtil.getVersionName());
        // appId and version are fixed strings that getUserInfo repeats, so both places must be
        // kept in sync.
        map.put("appId", "1005");
        map.put("version", "1.0");
        map.put("lang", LanguageUtil.getCurrentLanguage());
        map.put("clang", RegionProvider.getContentLanguage());
        map.put("country", RegionProvider.getCountry());
        map.put("guid", RetrofitManager.getSGUID());
        map.put("theme", String.valueOf(NightShiftManager.getInstance().isNightMode() ? 2 : 1));
        map.put("ua","adr" + "&" + CommonViewUtil.getVersionName() + "&"+BuildChannel.getChannel());
        return map;
    }

    @ReactMethod
    public void isLogged(Promise promise) {
        // Resolves with a boolean, not a string.
        promise.resolve(UserMgr.getInstance().isLogin());
    }

    @ReactMethod
    public void getUserInfo(Promise promise) {
        // The shared fields match getConstants. The account fields are added only when logged in,
        // with numeric fields converted to strings. isAnchor is always present as "1" or "0".
        WritableMap result= Arguments.createMap();
        result.putString("appVersion", CommonViewUtil.getVersionName());
        result.putString("appId", "1005");
        result.putString("version", "1.0");
        result.putString("lang", LanguageUtil.getCurrentLanguage());
        result.putString("clang", RegionProvider.getContentLanguage());
        result.putString("country", RegionProvider.getCountry());
        result.putString("guid", RetrofitManager.getSGUID());
        result.putString("theme", String.valueOf(NightShiftManager.getInstance().isNightMode() ? 2 : 1));
        result.putString("ua","adr" + "&" + CommonViewUtil.getVersionName() + "&"+BuildChannel.getChannel());
        if (UserMgr.getInstance().isLogin()) {
            result.putString("bizToken", UserMgr.getInstance().getUserInfo().bizToken);
            result.putString("uid", String.valueOf(UserMgr.getInstance().getUserInfo().userId));
            result.putString("udbUserId", String.valueOf(UserMgr.getInstance().getUserInfo().udbUserId));
            result.putString("nickName", UserMgr.getInstance().getUserInfo().nickName);
            result.putString("avatarUrl", UserMgr.getInstance().getUserInfo().avatarUrl);
            result.putString("birthday", String.valueOf(UserMgr.getInstance().getUserInfo().birthday));
            result.putString("sex", String.valueOf(UserMgr.getInstance().getUserInfo().sex));
        }
        result.putString("isAnchor", UserMgr.getInstance().isAnchor() ? "1" : "0");
        promise.resolve(result);
    }

    @Subscribe
    public void onLoginStateChanged(LoginStateEvent event) {
        EventBusManager.post(new JsEvent("login_state_change", ""));
    }

    @Override
    public String getName() {
        return "NimoRNLogin";
    }
}
