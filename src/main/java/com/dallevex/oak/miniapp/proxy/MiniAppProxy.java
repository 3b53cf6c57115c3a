/*
 * Process-wide registry of the delegates the mini-app code uses to get host data and abilities,
 * plus the application Context. Each delegate sits in a static field with a default. The log and
 * report defaults write to Android Log, the auth default shows a dialog, the config default
 * returns a fixed interval, and push messages are ignored. The live-info, user-id, login and host
 * defaults throw IllegalStateException until the host replaces them through the matching setter.
 * Getters return whatever is stored at call time, so setters must run before any caller fetches a
 * delegate.
 */
package com.dallevex.oak.miniapp.proxy;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.duowan.DEV.Message;
import com.duowan.MidExtComm.UserId;
import com.dallevex.oak.miniapp.MiniAppInfo;
import com.dallevex.oak.miniapp.delegate.IAuthUIDelegate;
import com.dallevex.oak.miniapp.delegate.IDynamicConfigDelegate;
import com.dallevex.oak.miniapp.delegate.IHostDelegate;
import com.dallevex.oak.miniapp.delegate.ILiveInfoDelegate;
import com.dallevex.oak.miniapp.delegate.ILoginDelegate;
import com.dallevex.oak.miniapp.delegate.IMiniAppLogDelegate;
import com.dallevex.oak.miniapp.delegate.IPushMessageDelegate;
import com.dallevex.oak.miniapp.delegate.IReportDelegate;
import com.dallevex.oak.miniapp.delegate.IUserIdDelegate;
import com.dallevex.oak.miniapp.internal.ui.HyExtAuthDialogFragment;

/**
 * 通过委托获取SDK所需信息、能力解耦
 */
public class MiniAppProxy {

    /**
     * Default logger passes the priority straight to Log.println and prefixes the tag, so a tag
     * "Auth" is logged as "[MP]Auth".
     */
    private static IMiniAppLogDelegate logDelegate = new IMiniAppLogDelegate() {
        @Override
        public void log(int priority, String tag, String msg) {
            Log.println(priority, "[MP]" + tag, msg);
        }
    };

    /**
     * Every getter of this default throws, so reading live info before setLiveInfoDelegate fails
     * fast instead of returning a made-up zero.
     */
    private static ILiveInfoDelegate liveInfoDelegate = new ILiveInfoDelegate() {
        @Override
        public int getUid() {
            throw new IllegalStateException("ILiveInfoDelegate must be set");
        }

        @Override
        public int getGameId() {
            throw new IllegalStateException("ILiveInfoDelegate must be set");
        }

        @Override
        public int getScreenType() {
            throw new IllegalStateException("ILiveInfoDelegate must be set");
        }

        @Override
        public int getSourceType() {
            throw new IllegalStateException("ILiveInfoDelegate must be set");
        }

        @Override
        public int getGameType() {
            throw new IllegalStateException("ILiveInfoDelegate must be set");
        }

        @Override
        public long getRoomId() {
            throw new IllegalStateException("ILiveInfoDelegate must be set");
        }
    };

    /**
     * The user id and login defaults also throw IllegalStateException until they are replaced.
     */
    private static IUserIdDelegate userIdDelegate = new IUserIdDelegate() {
        @Override
        public UserId getUserId() {
            throw new IllegalStateException("IUserIdDelegate must be set");
        }
    };

    /**
     * Default reporter only writes the event id at debug level and does not use the MiniAppInfo
     * argument.
     */
    private static IReportDelegate reportDelegate = new IReportDelegate() {
        @Override
        public void report(String evtId, MiniAppInfo miniAppInfo) {
            Log.d("[MID_MINI_APP]REPORT", "evtId " + evtId);
        }
    };

    private static ILoginDelegate loginDelegate = new ILoginDelegate() {
        @Override
        public boolean isLogin() {
            throw new IllegalStateException("ILoginDelegate must be set");
        }

        @Override
        public void login(Activity activity, String fromWebPage) {
            throw new IllegalStateException("ILoginDelegate must be set");
        }
    };

    /**
     * Default auth always reports that auth is needed and asks the user through the dialog
     * fragment.
     */
    private static IAuthUIDelegate authUIDelegate = new IAuthUIDelegate() {
        @Override
        public boolean needAuth() {
            return true;
        }

        @Override
        public void showAuthUI(Activity activity, MiniAppInfo miniAppInfo, final Callback callback) {
            HyExtAuthDialogFragment authDialogFragment = HyExtAuthDialogFragment.obtain(activity);
            // No dialog could be obtained for this activity, so the request ends as a failure
            // rather than leaving the callback unanswered.
            if (null == authDialogFragment) {
                callback.onAuthFail();
                return;
            }

            // The callback is attached before the dialog is shown. Consent maps to onAuthSuccess
            // and refusal to onAuthFail.
            authDialogFragment.setCallback(new HyExtAuthDialogFragment.AuthCallback() {
                @Override
                public void onConsent() {
                    callback.onAuthSuccess();
                }

                @Override
                public void onRefuse() {
                    callback.onAuthFail();
                }
            });
            authDialogFragment.showAuthDialog(activity, miniAppInfo);
        }
    };
    /**
     * Host identity defaults throw, like live info, until setHostDelegate is called.
     */
    private static IHostDelegate hostDelegate = new IHostDelegate() {
        @Override
        public String getBizId() {
            throw new IllegalStateException("IHostDelegate must be set");
        }

        @Override
        public String getHostVersion() {
            throw new IllegalStateException("IHostDelegate must be set");
        }

        @Override
        public String getPlatform() {
            throw new IllegalStateException("IHostDelegate must be set");
        }

        @Override
        public String getHostId() {
            throw new IllegalStateException("IHostDelegate must be set");
        }
    };
    /**
     * Default refresh interval is 60000 ms, that is one minute.
     */
    private static IDynamicConfigDelegate dynamicConfigDelegate = new IDynamicConfigDelegate() {
        @Override
        public int getIntervalMillis() {
            return 60000;
        }
    };

    /**
     * Default push handler drops every message.
     */
    private static IPushMessageDelegate pushMessageDelegate = new IPushMessageDelegate() {
        @Override
        public void onPushMessage(Message message) {

        }
    };

    private static Context appContext;

    public static void setContext(Context context) {
        appContext = context;
    }

    /**
     * Throws IllegalStateException until setContext has stored a non-null Context.
     */
    public static Context getContext() {
        if (appContext == null) {
            throw new IllegalStateException("OAKMiniAppSDK#setup must be call first!!!");
        }

        return appContext;
    }

    /**
     * Each setter stores its argument as-is, with no null check, and replaces the current delegate
     * for all later getter calls.
     */
    public static void setLogDelegate(IMiniAppLogDelegate delegate) {
        logDelegate = delegate;
    }

    public static IMiniAppLogDelegate getLogDelegate() {
        return logDelegate;
    }

    public static ILiveInfoDelegate getLiveInfoDelegate() {
        return liveInfoDelegate;
    }

    public static void setLiveInfoDelegate(ILiveInfoDelegate delegate) {
        liveInfoDelegate = delegate;
    }

    public static void setUserIdDelegate(IUserIdDelegate delegate) {
        userIdDelegate = delegate;
    }

    public static IUserIdDelegate getUserIdDelegate() {
        return userIdDelegate;
    }

    public static void setReportDelegate(IReportDelegate delegate) {
        reportDelegate = delegate;
    }

    public static IReportDelegate getReportDelegate() {
        return reportDelegate;
    }

    public static void setLoginDelegate(ILoginDelegate delegate) {
        loginDelegate = delegate;
    }

    public static ILoginDelegate getLoginDelegate() {
        return loginDelegate;
    }

    public static void setAuthUIDelegate(IAuthUIDelegate delegate) {
        authUIDelegate = delegate;
    }

    public static IAuthUIDelegate getAuthUIDelegate() {
        return authUIDelegate;
    }

    public static void setHostDelegate(IHostDelegate delegate) {
        hostDelegate = delegate;
    }

    public static IHostDelegate getHostDelegate() {
        return hostDelegate;
    }

    public static void setDynamicConfigDelegate(IDynamicConfigDelegate dynamicConfigDelegate) {
        MiniAppProxy.dynamicConfigDelegate = dynamicConfigDelegate;
    }

    public static IDynamicConfigDelegate getDynamicConfigDelegate() {
        return dynamicConfigDelegate;
    }

    public static void setPushMessageDelegate(IPushMessageDelegate pushMessageDelegate) {
        MiniAppProxy.pushMessageDelegate = pushMessageDelegate;
    }

    public static IPushMessageDelegate getPushMessageDelegate() {
        return pushMessageDelegate;
    }
}
