/*
 * Fronts the app's third-party login channels through one static LoginChannelApi. That object
 * decides which platforms are enabled, supplies a BaseThirdLogin per OpenType, and receives
 * activity results and logout calls. It is created on first use from the class the ILoginSdkApi
 * feature names, with LoginChannelImpl as the fallback. Static helpers query it for enabled
 * platforms and the channel name, while the singleton instance wraps a chosen login in an RxJava
 * Observable. Callers subscribe to createLoginObservable, then route the activity's
 * onActivityResult into this class so the channel can deliver the outcome.
 */
package com.dallevex.nimo.login.thirdlogin;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.dallevex.nimo.entity.OpenType;
import com.dallevex.nimo.impl.FeatureManager;
import com.dallevex.nimo.login.api.ui.ILoginSdkApi;
import com.dallevex.nimo.login.impl.LoginChannelApi;
import com.dallevex.nimo.login.impl.LoginChannelImpl;
import com.dallevex.nimo.login.thirdlogin.base.BaseThirdLogin;
import com.dallevex.nimo.login.thirdlogin.bean.ThirdLoginResult;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.Singleton;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ThirdLoginUtil {

    /**
     * Shared by every static and instance method and filled lazily by getChannelApi; because it is
     * public, assigning it directly replaces the feature lookup.
     */
    public static LoginChannelApi channelApi;

    /**
     * getInstance takes the instance from this holder, passing null as the unused Void argument.
     */
    private static Singleton<ThirdLoginUtil, Void> instance =
            new Singleton<ThirdLoginUtil, Void>() {
                @Override
                protected ThirdLoginUtil newInstance(Void arg) {
                    return new ThirdLoginUtil();
                }
            };

    /**
     * Hands back whatever filterEnabledPlatforms returns for the raw list, or the input list
     * unchanged when no channel API is available.
     */
    public static List filterChannels(List oldChannels) {
        if (getChannelApi() != null) {
            return channelApi.filterEnabledPlatforms(oldChannels);
        } else {
            return oldChannels;
        }
    }

    public static String getChannelName() {
        if (getChannelApi() != null) {
            return channelApi.getChannelName();
        } else {
            // With no channel API, the name defaults to "google".
            return "google";
        }
    }

    public static ThirdLoginUtil getInstance() {
        return instance.getInstance(null);
    }

    /**
     * Each call made while the field is null runs initChannelApi again, so a failed feature lookup
     * is retried and then backed by LoginChannelImpl.
     */
    public static LoginChannelApi getChannelApi() {
        if (channelApi == null) {
            initChannelApi();
        }

        return channelApi;
    }

    /**
     * Reflection needs a public no-argument constructor on the feature's class; an instantiation
     * failure or a ClassCastException is only logged, leaving the field null for the fallback
     * below.
     */
    public static void initChannelApi() {
        ILoginSdkApi api = (ILoginSdkApi) FeatureManager.getFeature(ILoginSdkApi.class);
        if (api != null) {
            Class<?> clz = api.getLoginChannelApi();
            if (clz != null) {
                try {
                    channelApi = (LoginChannelApi) clz.newInstance();
                } catch (Exception e) {
                    LogUtil.error("ThirdLoginUtil", e.getMessage());
                }
            }
        }
        // Ensures the field is non-null after this method, whether or not the feature supplied a
        // class.
        if (channelApi == null) {
            channelApi = new LoginChannelImpl();
        }
    }

    /** The fourth login button's type: "huawei" where Google is off and Huawei on, else "google". */
    public static String getFourthLoginType() {
        return !isSupported(OpenType.GG) && isSupported(OpenType.HUAWEI) ? "huawei" : "google";
    }

    /**
     * client版本是否开启sdk登陆
     *
     * @param type
     * @return true为开启
     */
    public static boolean isSupported(OpenType type) {

        // Delegates to the channel's isEnabled; false only when there is no channel API.
        if (getChannelApi() != null) {
            return channelApi.isEnabled(type);
        } else {
            return false;
        }

    }

    /**
     * Calls destroy on the shared channel but keeps it in the static field, so later calls reuse
     * the same object.
     */
    public void logoutChannel() {
        if (getChannelApi() != null) {
            channelApi.destroy();
        }
    }

    /**
     * 吊起对应渠道第三方登陆
     *
     * @param fragmentActivity
     */
    public void loginWith(FragmentActivity fragmentActivity, int type) {
        // Does the same as init: the channel prepares the login for this activity and type.
        if (getChannelApi() != null) {
            channelApi.initLogin(fragmentActivity, type);
        }
    }

    /**
     * 创建登录用的Observable
     *
     * @param type 登录渠道的类型
     * @return
     */
    public Observable<ThirdLoginResult> createLoginObservable(final OpenType type) {
        // Emits one ThirdLoginResult and completes, or emits one error. Login starts on
        // subscription using Schedulers.io(), and results are observed on the main thread.
        return Observable.create(new ObservableOnSubscribe<ThirdLoginResult>() {
            @Override
            public void subscribe(ObservableEmitter<ThirdLoginResult> emitter) {
                if (getChannelApi() != null) {
                    // A null login means the channel has no implementation for this type, which
                    // ends the stream with an error.
                    BaseThirdLogin thirdLogin = channelApi.getThirdLogin(type);
                    if (thirdLogin != null) {
                        subscribeLogin(ThirdLoginUtil.this, emitter, thirdLogin);
                    } else {
                        emitter.onError(new RuntimeException("Unsupported type!"));
                    }
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Bridges listener callbacks to the emitter: success emits once and completes, and error
     * terminates. Both are skipped after disposal, so a late callback does not reach RxJava as an
     * undeliverable error.
     */
    private void startLogin(final ObservableEmitter<ThirdLoginResult> emitter, BaseThirdLogin thirdLogin) {
        thirdLogin.login(new BaseThirdLogin.OnLoginListener() {
            @Override
            public void onSuccess(ThirdLoginResult result) {
                if (!emitter.isDisposed()) {
                    emitter.onNext(result);
                    emitter.onComplete();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (!emitter.isDisposed()) {
                    emitter.onError(e);
                }
            }
        });
    }

    /**
     * 订阅登录
     *
     * @param thirdLogin 需要订阅登录的第三方登录对象
     */
    static void subscribeLogin(final ThirdLoginUtil manager, final ObservableEmitter<ThirdLoginResult> emitter, BaseThirdLogin thirdLogin) {
        // Forwards to startLogin on the given instance, so the login starts on the io thread that
        // runs subscribe.
        manager.startLogin(emitter, thirdLogin);
    }

    /**
     * 停止登陆
     */
    public void stopLogin() {
        if (getChannelApi() != null) {
            // Logs out every channel through logoutAll; an Observable already waiting gets a
            // result only if that login's listener is called.
            channelApi.logoutAll();
        }
    }

    /**
     * 在onActivityResult方法中回调
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Without this forwarding, channels that finish through an activity result never call
        // their listener, and the Observable stays pending.
        if (getChannelApi() != null) {
            channelApi.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        handleActivityResult(requestCode, resultCode, data);
    }

    public void init(FragmentActivity activity, int type) {
        if (getChannelApi() != null) {
            channelApi.initLogin(activity, type);
        }
    }

    public void logoutDefault() {
        if (getChannelApi() != null) {
            // Logs out only the OpenType.APPLE channel.
            channelApi.logout(OpenType.APPLE);
        }
    }

    /**
     * Private, so instances come only from the singleton holder.
     */
    private ThirdLoginUtil() {}

}
