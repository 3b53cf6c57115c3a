/*
 * Manages third-party login handlers for one distribution channel. The constructor fills three
 * tables: int codes to OpenType, OpenType to handler class, and which types are enabled, with
 * subclasses adding classes and enabled flags through two hooks. initLogin turns a code into an
 * OpenType, then lazily creates and caches that type's handler by reflection; getThirdLogin,
 * logout, logoutAll, destroy and onActivityResult act only on handlers cached this way.
 * filterEnabledPlatforms combines ConstanceData's platform-name table with the enabled flags.
 */
package com.dallevex.nimo.login.impl;

import android.content.Intent;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.dallevex.nimo.entity.OpenType;
import com.dallevex.nimo.usersystem.bean.PlatformInfo;
import com.dallevex.nimo.login.constdata.ConstanceData;
import com.dallevex.nimo.login.thirdlogin.FbLoginMgr;
import com.dallevex.nimo.login.thirdlogin.GoogleLoginMgr;
import com.dallevex.nimo.login.thirdlogin.InstagramLoginMgr;
import com.dallevex.nimo.login.thirdlogin.LineLoginMgr;
import com.dallevex.nimo.login.thirdlogin.TwitterLoginMgr;
import com.dallevex.nimo.login.thirdlogin.YandexLoginMgr;
import com.dallevex.nimo.login.thirdlogin.apple.AppleLoginMgr;
import com.dallevex.nimo.login.thirdlogin.base.BaseThirdLogin;
import com.dallevex.nimo.utils.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public abstract class BaseLoginChannelImpl implements LoginChannelApi {

    /**
     * Filled only by initLogin, one handler per OpenType; a type whose code never reached
     * initLogin has no entry, so logout and getThirdLogin find nothing for it.
     */
    private Map loginHandlers = new HashMap();
    private Map typeCodes = new HashMap();
    /**
     * Boolean per OpenType; a missing entry counts as disabled in isEnabled.
     */
    private Map enabledTypes = new HashMap();
    private Map loginClasses = new HashMap();

    /**
     * initTypeMappings, its hooks and getChannelName run here, before any subclass field
     * initializer or constructor body, so overrides must not rely on subclass fields.
     */
    public BaseLoginChannelImpl() {
        initTypeMappings();
        Log.e("LoginChannelImpl", "LoginChannelImpl name=" + getChannelName());
    }

    @Override
    public void logout(OpenType type) {
        BaseThirdLogin loginHandler = (BaseThirdLogin) this.loginHandlers.get(type);
        if (loginHandler != null) {
            loginHandler.logout();
        }
    }

    @Override
    public void destroy() {
        Iterator handlers = this.loginHandlers.values().iterator();

        // The outer loop body runs once: the inner loop visits every cached handler and the return
        // follows.
        while (true) {
            while (handlers.hasNext()) {
                BaseThirdLogin loginHandler = (BaseThirdLogin) handlers.next();
                loginHandler.destroy();
            }

            return;
        }
    }

    @Override
    public void logoutAll() {
        Iterator handlers = this.loginHandlers.values().iterator();

        while (true) {
            while (handlers.hasNext()) {
                BaseThirdLogin loginHandler = (BaseThirdLogin) handlers.next();
                loginHandler.logout();
            }

            return;
        }
    }

    @Override
    public BaseThirdLogin getThirdLogin(OpenType type) {
        return (BaseThirdLogin) this.loginHandlers.get(type);
    }

    @Override
    public boolean isEnabled(OpenType type) {
        Boolean allowed = (Boolean) this.enabledTypes.get(type);
        return allowed != null && allowed;
    }

    @Override
    public void initLogin(FragmentActivity activity, int type) {
        // Unknown codes map to null and the call does nothing; for example 20 maps to HUAWEI,
        // which has no class in the base table, so no handler is created unless
        // configureLoginClasses adds one.
        OpenType openType = (OpenType) this.typeCodes.get(type);
        if (openType != null) {
            BaseThirdLogin loginHandler = (BaseThirdLogin) this.loginHandlers.get(openType);
            if (loginHandler == null) {
                Class clazz = (Class) this.loginClasses.get(openType);
                if (clazz != null) {
                    try {
                        // Needs an accessible no-argument constructor; any failure is logged,
                        // nothing is cached and init is skipped, so a later call tries again.
                        loginHandler = (BaseThirdLogin) clazz.newInstance();
                        this.loginHandlers.put(openType, loginHandler);
                    } catch (Throwable e) {
                        LogUtil.error("BaseLoginChannelImpl", "loginSdkInit e:" + e.getMessage());
                    }
                }
            }

            // init runs on every call with the activity passed this time, also for a handler
            // cached by an earlier call.
            if (loginHandler != null) {
                loginHandler.init(activity);
            }

        }
    }

    @Override
    public List filterEnabledPlatforms(List target) {
        // A null list is returned as is; otherwise a new list is built and the input is left
        // unchanged.
        if (target == null) {
            return target;
        } else {
            List filterResult = new ArrayList();

            for (Object o : target) {
                // Each element must be a PlatformInfo; entries whose type string is not in
                // ConstanceData or whose type is not enabled are dropped, e.g. "huawei" is dropped
                // under LoginChannelImpl, which does not enable HUAWEI.
                PlatformInfo platformInfo = (PlatformInfo) o;
                OpenType type = ConstanceData.getOpenType(platformInfo.getType());
                if (type != null && isEnabled(type)) {
                    filterResult.add(platformInfo);
                }
            }

            return filterResult;
        }
    }

    protected void initTypeMappings() {
        this.typeCodes.put(1, OpenType.FB);
        this.typeCodes.put(2, OpenType.TW);
        this.typeCodes.put(0, OpenType.GG);
        this.typeCodes.put(3, OpenType.INS);
        this.typeCodes.put(14, OpenType.LINE);
        this.typeCodes.put(24, OpenType.APPLE);
        this.typeCodes.put(20, OpenType.HUAWEI);
        this.typeCodes.put(37, OpenType.YANDEX);

        this.loginClasses.put(OpenType.FB, FbLoginMgr.class);
        this.loginClasses.put(OpenType.TW, TwitterLoginMgr.class);
        this.loginClasses.put(OpenType.GG, GoogleLoginMgr.class);
        this.loginClasses.put(OpenType.INS, InstagramLoginMgr.class);
        this.loginClasses.put(OpenType.LINE, LineLoginMgr.class);
        this.loginClasses.put(OpenType.APPLE, AppleLoginMgr.class);
        this.loginClasses.put(OpenType.YANDEX, YandexLoginMgr.class);

        // Runs after the base classes are registered, so an override can replace or add entries.
        configureLoginClasses(this.loginClasses);

        fillEnabledTypes(this.enabledTypes);
    }

    protected void configureLoginClasses(Map loginClasses) {
    }

    protected abstract void fillEnabledTypes(Map enabledTypes);

    @Override
    public void onActivityResult(int requestCode, int result, Intent data) {
        // Only handlers already created by initLogin receive the result.
        Iterator it = this.loginHandlers.values().iterator();
        while (it.hasNext()) {
            BaseThirdLogin loginHandler = (BaseThirdLogin) it.next();
            loginHandler.onActivityResult(requestCode, result, data);
        }
    }
}
