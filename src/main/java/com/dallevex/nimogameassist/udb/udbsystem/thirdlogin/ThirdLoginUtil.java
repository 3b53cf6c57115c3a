/*
 * Owns one login manager per third-party provider and exposes each login as an RxJava Observable.
 * Subscribing to login(type) stores the subscriber's emitter and wires it into that provider's
 * listener. loginWithX attaches an activity to the matching manager, and handleActivityResult
 * forwards activity results to the manager chosen by the caller's OpenType. Managers report only
 * through the listener that login sets, so the subscription has to exist before results arrive.
 * releaseAll, cancelAll and logout release or cancel managers.
 */
package com.dallevex.nimogameassist.udb.udbsystem.thirdlogin;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.dallevex.nimogameassist.core.util.RxSchedulers;
import com.dallevex.nimo.utils.Singleton;
import com.dallevex.nimogameassist.udb.udbsystem.bean.OpenType;
import com.dallevex.nimogameassist.udb.udbsystem.thirdlogin.base.BaseThirdLogin;
import com.dallevex.nimogameassist.udb.udbsystem.thirdlogin.bean.ThirdLoginResult;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class ThirdLoginUtil {

    /**
     * getInstance asks this holder with a null argument; create builds a ThirdLoginUtil, and its
     * constructor creates all five managers.
     */
    private static Singleton<ThirdLoginUtil, Void> instance = new Singleton<ThirdLoginUtil, Void>() {
        @Override
        protected ThirdLoginUtil create(Void v) {
            return new ThirdLoginUtil();
        }
    };

    private boolean facebookLoginStarted = false;
    private boolean twitterLoginStarted = false;
    private boolean loginStarted = false;
    private BaseThirdLogin facebookLoginMgr;                            // Facebook登陆管理器
    private BaseThirdLogin twitterLoginMgr;                             // Twitter登陆管理器
    private BaseThirdLogin googleLoginMgr;                              // Google登录管理器
    private BaseThirdLogin instagramLoginMgr;                              // Instagram登录管理器
    private BaseThirdLogin lineLoginMgr;                              // Line登录管理器
    /**
     * Holds the last emitter for each OpenType, which handleActivityResult uses to pass manager
     * exceptions to the pending login; a new login of the same type replaces the entry.
     */
    private final Map<OpenType, ObservableEmitter<ThirdLoginResult>> pendingEmitters =
            Collections.synchronizedMap(new HashMap<OpenType, ObservableEmitter<ThirdLoginResult>>());

    private ThirdLoginUtil() {
        facebookLoginMgr = new FbLoginMgr();
        twitterLoginMgr = new TwitterLoginMgr();
        googleLoginMgr = new GoogleLoginMgr();
        instagramLoginMgr = new InstagramLoginMgr();
        lineLoginMgr = new LineLoginMgr();
    }

    public static ThirdLoginUtil getInstance() {
        return instance.get(null);
    }

    /**
     * Unlike the other providers, Facebook and Twitter also record that login began.
     */
    public void loginWithFacebook(AppCompatActivity activity) {
        facebookLoginMgr.attach(activity);
        facebookLoginStarted = true;
    }

    public void loginWithTwitter(AppCompatActivity activity) {
        twitterLoginMgr.attach(activity);
        twitterLoginStarted = true;
    }

    /**
     * 通过Google
     */
    public void loginWithGoogle(AppCompatActivity activity) {
        googleLoginMgr.attach(activity);
    }

    public void loginWithInstagram(AppCompatActivity activity) {
        instagramLoginMgr.attach(activity);
    }

    public void loginWithLine(AppCompatActivity activity) {
        lineLoginMgr.attach(activity);
    }

    /** 释放所有第三方登录的资源 */
    public void releaseAll() {
        // Releases all five managers, including LINE, which cancelAll leaves out.
        facebookLoginMgr.release();
        twitterLoginMgr.release();
        googleLoginMgr.release();
        instagramLoginMgr.release();
        lineLoginMgr.release();
    }

    /**
     * The caller's openType picks the manager. A null type drops the result, and exceptions from
     * any manager are printed and passed to the pending login of that type.
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent data, OpenType openType) {
        if(openType == null){
            return;
        }
        // A type with no branch below falls through and has no effect.
        try {

            if (openType == OpenType.FB) {
                facebookLoginMgr.onActivityResult(requestCode, resultCode, data);
            } else if (openType == OpenType.TW) {
                twitterLoginMgr.onActivityResult(requestCode, resultCode, data);
            } else if (openType == OpenType.GG) {
                googleLoginMgr.onActivityResult(requestCode, resultCode, data);
            } else if (openType == OpenType.INS) {
                instagramLoginMgr.onActivityResult(requestCode, resultCode, data);
            } else if (openType == OpenType.LINE) {
                lineLoginMgr.onActivityResult(requestCode, resultCode, data);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ObservableEmitter<ThirdLoginResult> emitter = pendingEmitters.get(openType);
            if (emitter != null && !emitter.isDisposed()) {
                emitter.onError(e);
            }
        }
    }

    /**
     * 第三方登录
     */
    public Observable<ThirdLoginResult> login(final OpenType openType) {
        // Nothing happens until subscription; each subscriber becomes the pending emitter for its
        // type and is bound to that manager's listener.
        return Observable.create(new ObservableOnSubscribe<ThirdLoginResult>() {
            @Override
            public void subscribe(ObservableEmitter<ThirdLoginResult> emitter) {
                pendingEmitters.put(openType, emitter);

                if (openType == OpenType.FB) {
                    bindLoginCallback(emitter, facebookLoginMgr);

                } else if (openType == OpenType.GG) {
                    bindLoginCallback(emitter, googleLoginMgr);

                } else if (openType == OpenType.TW) {
                    bindLoginCallback(emitter, twitterLoginMgr);

                } else if(openType == OpenType.INS){
                    bindLoginCallback(emitter, instagramLoginMgr);
                } else if (openType == OpenType.LINE) {
                    bindLoginCallback(emitter, lineLoginMgr);
                } else {
                    // 不支持的方式
                    emitter.onError(new RuntimeException("Unsupported type!"));
                }
            }
        }).compose(RxSchedulers.applySchedulers());
    }

    /**
     * Success emits one result and then completes, so the Observable yields at most one item;
     * errors are sent only while the subscriber is still active.
     */
    private void bindLoginCallback(final ObservableEmitter<ThirdLoginResult> emitter, BaseThirdLogin loginMgr) {
        loginMgr.setLoginListener(new BaseThirdLogin.OnLoginListener() {
            @Override
            public void onSuccess(ThirdLoginResult result) {
                emitter.onNext(result);
                emitter.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                if (null != emitter && !emitter.isDisposed()) {
                    emitter.onError(e);
                }
            }
        });
    }

    /**
     * LINE is not included here; it is cancelled only through logout(OpenType.LINE).
     */
    public void cancelAll() {
        logout(OpenType.FB);
        logout(OpenType.GG);
        logout(OpenType.TW);
        logout(OpenType.INS);
    }

    /**
     * Any other type, including null, throws instead of being ignored.
     */
    public void logout(OpenType openType) {
        if (openType == OpenType.FB) {
            facebookLoginMgr.cancel();
        } else if (openType == OpenType.GG) {
            googleLoginMgr.cancel();
        } else if (openType == OpenType.TW) {
            twitterLoginMgr.cancel();
        } else if (openType == OpenType.INS){
            instagramLoginMgr.cancel();
        } else if (openType == OpenType.LINE){
            lineLoginMgr.cancel();
        } else {
            throw new RuntimeException("Unsupported type!");
        }
    }
}
