/*
 * Exposes native app actions to pages in a web view. Each method carrying @JsApi is bound to one
 * bridge route and gets the page's named string parameters, except sendBussinessMsg, which gets
 * them all as a map and switches on messageId. Methods reach the host through a weak
 * WebViewManager reference. They look up named callback plugins on it, post event-bus events,
 * start pages, or answer the page by evaluating a "javascript:" URL that calls a function name the
 * page supplied. The nsCall request and the store price query do their work off the main thread
 * and reply on it, and their subscriptions are collected in one CompositeDisposable. onDestroy
 * drops the manager reference and disposes that collection.
 */
package com.dallevex.nimo.common.webview.web.plugin.JsBridge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Pair;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.duowan.jce.wup.UniPacket;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.dallevex.mtp.dynamicconfig.DynamicConfigManager;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.NSException;
import com.dallevex.mtp.hyns.NSResponse;
import com.dallevex.mtp.hyns.wup.WupError;
import com.dallevex.nimo.BaseAppManager;
import com.dallevex.nimo.CloseDialogEvent;
import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.LoginUtil;
import com.dallevex.nimo.PersonalSdk;
import com.dallevex.nimo.ShowGuardianPage;
import com.dallevex.nimo.ShowPhotoEvent;
import com.dallevex.nimo.ShowVideoEvent;
import com.dallevex.nimo.businesscard.WebTipsDialog;
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.common.subscribe.event.PersonalPostEvent;
import com.dallevex.nimo.common.utils.UrlUtil;
import com.dallevex.nimo.common.websocket.PushNoticeUtil;
import com.dallevex.nimo.common.websocket.bean.TopicStr;
import com.dallevex.nimo.common.webview.main.manager.JsBridgeManager;
import com.dallevex.nimo.common.webview.web.manager.JsNativeCallManager;
import com.dallevex.nimo.common.webview.web.manager.WebViewManager;
import com.dallevex.nimo.common.webview.web.plugin.BaseJsCallBackPlugin;
import com.dallevex.nimo.common.webview.web.plugin.JsBridge.annotation.JsApi;
import com.dallevex.nimo.common.webview.web.plugin.JsBridge.annotation.JsApiGreenChannel;
import com.dallevex.nimo.common.webview.web.plugin.JsBridge.annotation.JsApiParam;
import com.dallevex.nimo.common.webview.web.plugin.JsBridge.annotation.JsApiVarargsParam;
import com.dallevex.nimo.common.webview.web.plugin.JsBridge.annotation.JsApiVersion;
import com.dallevex.nimo.common.webview.web.plugin.callback.AudioTaskCallBack;
import com.dallevex.nimo.common.webview.web.plugin.callback.BindPhoneCallBack;
import com.dallevex.nimo.common.webview.web.plugin.callback.BlackCardCallBack;
import com.dallevex.nimo.common.webview.web.plugin.callback.BusinessCallBack;
import com.dallevex.nimo.common.webview.web.plugin.callback.CloseCallBack;
import com.dallevex.nimo.common.webview.web.plugin.callback.CouponCallBack;
import com.dallevex.nimo.common.webview.web.plugin.callback.EventSubscribeCallBack;
import com.dallevex.nimo.common.webview.web.plugin.callback.FirstChargeCallBack;
import com.dallevex.nimo.common.webview.web.plugin.callback.GameCenterCallBack;
import com.dallevex.nimo.common.webview.web.plugin.callback.GameMenuCallBack;
import com.dallevex.nimo.common.webview.web.plugin.callback.GameMenuData;
import com.dallevex.nimo.common.webview.web.plugin.callback.GamePanelCallBack;
import com.dallevex.nimo.common.webview.web.plugin.callback.GiftPanelJsCallBack;
import com.dallevex.nimo.common.webview.web.plugin.callback.LoginOutCallBack;
import com.dallevex.nimo.common.webview.web.plugin.callback.NewWebViewJsCallBack;
import com.dallevex.nimo.common.webview.web.plugin.callback.OpenFragmentCallBack;
import com.dallevex.nimo.common.webview.web.plugin.callback.PickMeJsCallBack;
import com.dallevex.nimo.common.webview.web.plugin.callback.RegisterCallBack;
import com.dallevex.nimo.common.webview.web.plugin.callback.ScreenOrientationCallBack;
import com.dallevex.nimo.common.webview.web.plugin.callback.SizeJsCallBack;
import com.dallevex.nimo.common.webview.web.plugin.callback.SubscriptionCallBack;
import com.dallevex.nimo.common.webview.web.plugin.callback.TitleCallBack;
import com.dallevex.nimo.common.webview.web.plugin.callback.TooltipCallBack;
import com.dallevex.nimo.common.webview.web.plugin.callback.UICallBack;
import com.dallevex.nimo.common.webview.web.plugin.callback.WebPayCallBack;
import com.dallevex.nimo.component.utils.StringUtil;
import com.dallevex.nimo.config.AppConfig;
import com.dallevex.nimo.entity.common.ToastInfo;
import com.dallevex.nimo.event.BankManageEvent;
import com.dallevex.nimo.event.CenterToastEvent;
import com.dallevex.nimo.event.DownloadEvent;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.H5OpenDialogBean;
import com.dallevex.nimo.event.H5PublicInputEvent;
import com.dallevex.nimo.event.H5SendLoveEvent;
import com.dallevex.nimo.livingroom.event.H5WebSizeBean;
import com.dallevex.nimo.event.LivingRoomOperationTabEvent;
import com.dallevex.nimo.event.LivingRoomRechargeEvent;
import com.dallevex.nimo.event.LuckyClosePageEvent;
import com.dallevex.nimo.event.SelectedCategoryTagFromWebEvent;
import com.dallevex.nimo.event.ShortPlayChooseEpisodeEvent;
import com.dallevex.nimo.event.ShortPlayEnterPageEvent;
import com.dallevex.nimo.event.UserInfoEvent;
import com.dallevex.nimo.event.VoiceMainInfoPageCloseEvent;
import com.dallevex.nimo.flutter.FlutterHelper;
import com.dallevex.nimo.homepage.data.PersonalUserInfoBean;
import com.dallevex.nimo.homepage.util.NotificationCheck;
import com.dallevex.nimo.homepage.util.NotificationsUtils;
import com.dallevex.nimo.libpayment.balance.BalanceManager;
import com.dallevex.nimo.libpayment.purchase.PurchaseManager;
import com.dallevex.nimo.libpayment.purchase.QueryProductItem;
import com.dallevex.nimo.libpayment.purchase.SkuDetailsData;
import com.dallevex.nimo.libpayment.purchase.SkuDetailsListResult;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.topon.ToponAdManager;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.personal.bean.HashTagFollowEvent;
import com.dallevex.nimo.personal.util.PersonalDataReport;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.router.FragmentFactory;
import com.dallevex.nimo.router.PageFly;
import com.dallevex.nimo.share.event.LivingShareEvent;
import com.dallevex.nimo.share.utils.ShareUtil;
import com.dallevex.nimo.usersystem.util.AnchorAppJumpUtil;
import com.dallevex.nimo.usersystem.util.PersonalUtil;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.SharedPreferenceManager;
import com.dallevex.nimo.utils.ThreadUtils;
import com.dallevex.nimo.utils.ToastUtil;
import com.dallevex.nimo.wxgame.WxGameAppManager;

import huya.com.network.ns.NimoUnipacketApi;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance serves one WebViewManager. The callback names kept in fields belong to this
 * instance, but several methods also hand them to the JsNativeCallManager singleton, which every
 * instance shares.
 */
public class JsApiImpl {
    /**
     * Holds the nsCall and price-query subscriptions so onDestroy can cancel them all in one
     * dispose call. RxJava disposes anything added to a CompositeDisposable after it has been
     * disposed, so late additions cannot keep work alive.
     */
    private CompositeDisposable disposables;
    /**
     * Weak so this bridge does not keep the web view host reachable. Methods reread it with get()
     * on each call and treat a null result as the host being gone; onDestroy also sets the field
     * itself to null.
     */
    private WeakReference<WebViewManager> managerRef;
    /**
     * JavaScript function name last received by appLogin or appGetUserInfo; each of those calls
     * overwrites it and forwards it to JsNativeCallManager.setH5UserId.
     */
    private String userInfoCallback;
    /**
     * JavaScript function name last received by appGetLivingRoomInfo, forwarded to
     * JsNativeCallManager.setH5LivingRoomInfo when non-empty.
     */
    private String livingRoomCallback;
    /**
     * Read once from the dynamic config key jsBridgeNsCall in the constructor; 1, the default,
     * enables nsCall. Changing the config later does not affect an instance that already exists.
     */
    private boolean nsCallEnabled;
    /**
     * Name of the global function getBridgeToken calls. Unlike the other replies, the page does
     * not pass it per call; it comes from dynamic config, falling back to the default given in the
     * constructor.
     */
    private String tokenCallbackName;

    /**
     * Captures the manager weakly and snapshots the two dynamic-config values. Nothing is
     * registered here, so the object only does work when the bridge calls its route methods.
     */
    public JsApiImpl(WebViewManager manager) {
        LogUtil.info("JsApiImpl", "JsApiImpl create");
        managerRef = new WeakReference<>(manager);
        tokenCallbackName = DynamicConfigManager.getInstance().getString("jsBridgeTokenCallbackName", "onNimoBridgeToken");
        nsCallEnabled = DynamicConfigManager.getInstance().getInt("jsBridgeNsCall", 1) == 1;
        disposables = new CompositeDisposable();
    }

    /**
     * Closes the page according to manager.getMode(). Mode 1 with an activity closes the web
     * dialog through JsNativeCallManager, mode 2 delegates to the CloseCallBack plugin, and any
     * other mode finishes the hosting activity. Mode 1 without an activity reaches the last
     * branch, which also does nothing because the activity is null.
     */
    @JsApi(value = {"nimo://huya.calnorel.com/close_window"})
    @JsApiVersion
    public void closeWindow(@JsApiParam(value = "dailySignInOnClose") String dailySignInOnClose) {
        WebViewManager manager = managerRef.get();
        if (null == manager) {
            return;
        }

        if (1 == manager.getMode() && null != manager.getActivity()) {
            JsNativeCallManager.getInstance().closeWebDialog(manager);
        } else if (2 == manager.getMode()) {
            // When no plugin is registered under CloseCallBack, or the one found has another type,
            // a mode-2 close request is dropped with no effect.
            BaseJsCallBackPlugin baseJsCallBackPlugin = manager.getPlugin("CloseCallBack");
            if (baseJsCallBackPlugin instanceof CloseCallBack) {
                CloseCallBack pickMeJsCallBack = (CloseCallBack) baseJsCallBackPlugin;
                pickMeJsCallBack.onClose();
                // onClose runs first in every case. onCloseWithMessage is an extra call made only
                // when dailySignInOnClose is non-empty, so a listener then receives two callbacks
                // for one request.
                if (!TextUtils.isEmpty(dailySignInOnClose)) {
                    pickMeJsCallBack.onCloseWithMessage(dailySignInOnClose);
                }
            }
        } else if (null != manager.getActivity()) {
            manager.getActivity().finish();
        }
    }

    /**
     * Shows a WebTipsDialog with content and okText on whichever activity is currently resumed,
     * which may differ from the host of this web view. That is why it works without the manager
     * reference. Empty content shows nothing.
     */
    @JsApi(value = {"nimo://huya.calnorel.com/alert"})
    @JsApiGreenChannel
    @JsApiVersion
    public void confirmDialog(@JsApiParam(value = "content") String content, @JsApiParam(value = "okText") String okText, @JsApiParam(value = "onClose") String onClose) {
        if (!TextUtils.isEmpty(content)) {
            Activity activity = BaseAppManager.getInstance().getResumedActivity();
            // Skipped when the resumed activity is null, is not a FragmentActivity, or is
            // finishing or destroyed. In those cases the request ends silently, with no reply to
            // the page.
            if (activity instanceof FragmentActivity && !activity.isDestroyed() && !activity.isFinishing()) {
                WebTipsDialog.newInstance(content, okText).show(((FragmentActivity) activity).getSupportFragmentManager(), "WebTipsDialog");
            }
        }
    }

    /**
     * Saves the user-info callback, then starts the login page only if the user is not logged in
     * yet. isAppLogin returns a string, and only the exact value "true" counts as logged in.
     */
    @JsApi(value = {"nimo://huya.calnorel.com/login"})
    @JsApiVersion
    public void appLogin(@JsApiParam(value = "from") String from, @JsApiParam(value = "callback") String callback, @JsApiParam(value = "commercialGameId") String commercialGameId) {
        WebViewManager manager = managerRef.get();
        if (null == manager) return;
        // The callback is saved and forwarded before the login check, so even a call from an
        // already logged-in page replaces the previously registered callback name.
        this.userInfoCallback = callback;
        JsNativeCallManager.getInstance().setH5UserId(userInfoCallback);

        String isLogin = JsNativeCallManager.getInstance().isAppLogin(manager);
        if ("true".equals(isLogin)) {
            return;
        }
        if (manager.getActivity() != null) {
            final Bundle bundle = new Bundle();
            // The living-room activity is recognised by its fully qualified class name as a
            // string. Renaming or moving that class would therefore stop dialog_mode from being
            // set, without any compile error.
            if (manager.getActivity() != null && "com.dallevex.nimo.living_room.ui.LivingRoomActivity".equals(manager.getActivity().getClass().getName())) {
                bundle.putBoolean("dialog_mode", true);
            }
            // A missing from becomes webView. commercialGameId is only put when non-empty, so the
            // login page finds the key absent rather than holding an empty value.
            if (TextUtils.isEmpty(from)) {
                from = "webView";
            }
            if (!TextUtils.isEmpty(commercialGameId)) {
                bundle.putString("commercialGameId", commercialGameId);
            }
            bundle.putString("from", from);

            // isLand starts from whether the living-room player is ready and is forced to true
            // when the host is in landscape. A portrait host never clears a true value. Examples:
            // player ready in portrait gives true, player not ready in landscape gives true,
            // neither gives false.
            boolean isLand = LivingRoomManager.getInstance().isPlayerReady();
            try {
                if (manager.getActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    isLand = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            bundle.putBoolean("isLand", isLand);
            bundle.putBoolean("isFromJs", true);
            PageFly.startPageWithExtras(manager.getActivity(), LoginUtil.loginPage, bundle);
        }
    }

    /**
     * Copies non-empty content through ShareUtil.copyShareUrl. Null or empty content is ignored,
     * and the page gets no reply either way.
     */
    @JsApi(value = "nimo://huya.calnorel.com/copy_to_clipboard")
    @JsApiVersion
    public void copyBoard(@JsApiParam(value = "content") String value) {
        if (!CommonUtil.isEmptyString(value)) {
            ShareUtil.copyShareUrl(value, true, -1);
        }
    }

    /**
     * Returns the clipboard text to the page as one single-quoted string argument of callback.
     * When the A/B switch denies clipboard reads, the page is still called, with an empty string,
     * so a caller waiting on the callback is answered.
     */
    @JsApi(value = {"nimo://huya.calnorel.com/get_clipboard_data"})
    @JsApiVersion
    public void getClipBoardData(@JsApiParam(value = "callback") String callback) {
        WebViewManager manager = managerRef.get();
        boolean canReadClipBoardForH5 = ABTestManager.getInstance().isCanReadClipBoardForH5();
        if (!canReadClipBoardForH5) {
            if (null != manager && !TextUtils.isEmpty(callback)) {
                String javascript = "javascript:" + callback + "('')";
                manager.evaluateJs(javascript);
            }
            return;
        }

        // Starts empty so any failure below, or a clipboard with no text, still produces an
        // empty-string reply rather than none.
        String copyTxt = "";
        try {
            android.content.ClipboardManager cmb = (android.content.ClipboardManager) AppProvider.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
            // Only the first clip item is read. An item without text returns null from getText and
            // leaves the reply empty.
            if (cmb != null && cmb.hasPrimaryClip() && cmb.getPrimaryClip() != null && cmb.getPrimaryClip().getItemCount() > 0) {
                CharSequence clipText = cmb.getPrimaryClip().getItemAt(0).getText();
                if (clipText != null) {
                    copyTxt += clipText;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        if (null != manager && !TextUtils.isEmpty(callback)) {
            // The text sits inside a single-quoted JavaScript literal, so it is escaped first;
            // otherwise a quote or line break in the clipboard would end the literal and break the
            // script. Example: it's becomes it\'s.
            String javascript = "javascript:" + callback + "('" + escapeJsString(copyTxt) + "')";
            manager.evaluateJs(javascript);
        }

    }

    // Escapes a value so it can be placed inside a single-quoted JavaScript string literal.
    private static String escapeJsString(String value) {
        // Backslashes are doubled first, because doing it later would also double the backslashes
        // added for quotes and line breaks. U+2028 and U+2029 are escaped because older JavaScript
        // engines treat them as line terminators inside string literals. The value must not be
        // null; getClipBoardData always passes a non-null string.
        return value.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r")
                .replace("\u2028", "\\u2028").replace("\u2029", "\\u2029");
    }

    /**
     * Runs a network request for the page. req is a URL-encoded Base64 UniPacket; it is decoded,
     * executed on an IO thread, and the response packet is returned as Base64. Replies to callback
     * take four arguments, code, message, data and requestId, so a page can match replies to
     * concurrent requests by requestId.
     */
    @JsApi(value = "nimo://huya.calnorel.com/nsCall")
    @JsApiGreenChannel
    @JsApiVersion
    public void nsCall(@JsApiParam(value = "req") String req, @JsApiParam(value = "callback") String callback, @JsApiParam(value = "requestId") String requestId) {
        LogUtil.debugWithTag("JsApiImpl", "nsCall req=" + req + " , callback=" + callback + ", requestId:" + requestId);
        // When disabled by config, answers at once with code 59999, the message native disable and
        // empty data, the same shape a failed request produces.
        if (!nsCallEnabled) {
            WebViewManager manager = managerRef.get();
            if (null != manager) {
                String error = "javascript:" + callback + "(" + "59999" + "," + "\"native disable\"" + "," + "\"" + "" + "\"" + "," + "\"" + requestId + "\")";
                LogUtil.debugWithTag("JsApiImpl", "nsCall fail === " + error);
                manager.evaluateJs(error);
            }
            return;
        }
        try {
            UniPacket up = new UniPacket();
            // The order matters: URL-decode, then Base64-decode with flags 0 (Base64.DEFAULT),
            // then decode the UniPacket. A malformed req throws here and is caught at the end, and
            // in that case the page gets no callback.
            up.decode(Base64.decode(Uri.decode(req).getBytes(), 0));

            // Observable.just(true) only serves as a trigger, so the blocking request inside map
            // runs on the IO scheduler chosen by subscribeOn and the result is observed on the
            // main thread.
            Observable.just(true)
                    .map(new Function<Boolean, Pair<Integer, String>>() {
                        @Override
                        public Pair<Integer, String> apply(Boolean aBoolean) throws NSException {
                            // execute() blocks the IO thread until the response arrives; an
                            // NSException thrown here reaches onError instead of onNext.
                            NSResponse<UniPacket> nsResponse = NS.get(NimoUnipacketApi.class).request(up).execute();
                            // The response packet is encoded again and sent back as Base64 text,
                            // mirroring how the page sent req.
                            return new Pair<>(nsResponse.getCode(), com.dallevex.mtp.utils.Base64.encodeToString(nsResponse.getData().encode()));
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Pair<Integer, String>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Registering the subscription lets onDestroy cancel a request still
                            // in flight. A disposed request delivers neither onNext nor onError,
                            // so the page then gets no reply.
                            if(disposables != null){
                                disposables.add(d);
                            }
                        }

                        @Override
                        public void onNext(Pair<Integer, String> response) {
                            // The manager is read again because the page may have closed while the
                            // request ran; a null manager drops the reply.
                            WebViewManager manager = managerRef.get();
                            if (null != manager) {
                                int code = response.first;
                                String result = response.second;
                                // Example: code 0, data d1 and requestId 7 produce
                                // cb(0,"success","d1","7"). The code is the response's own code,
                                // so a non-zero code can still arrive with the message success.
                                String success = "javascript:" + callback + "(" + code + "," + "\"success\"" + "," + "\"" + result + "\"" + "," + "\"" + requestId + "\")";
                                LogUtil.debugWithTag("JsApiImpl", "nsCall success === " + success);
                                manager.evaluateJs(success);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            int code = 59999;
                            String msg = "unknown";
                            Throwable exception = e;
                            // Walks the cause chain to the first WupError so wrapped server errors
                            // still report their own code and message. If none is found, code
                            // stays 59999 and the message stays unknown.
                            while (null != exception && !(exception instanceof WupError))
                                exception = exception.getCause();
                            if (null != exception) {
                                code = ((WupError) exception).mCode;
                                msg = ((WupError) exception).mMsg;
                            }

                            WebViewManager manager = managerRef.get();
                            if (null != manager) {
                                // Failures send an empty data string, keeping the same
                                // four-argument shape as a success so the page parses both the
                                // same way.
                                String fail = "javascript:" + callback + "(" + code + "," + "\"" + msg + "\"" + "," + "\"" + "" + "\"" + "," + "\"" + requestId + "\")";
                                LogUtil.debugWithTag("JsApiImpl", "nsCall fail === " + fail);
                                manager.evaluateJs(fail);
                            }
                        }

                        @Override
                        public void onComplete() {

                        }
                    });

        } catch (Exception e) {
            // Covers decode failures and anything thrown while building the chain. It is only
            // logged, so the page is not called back.
            LogUtil.debugWithTag("JsApiImpl", "nsCall exception: " + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Posts a UserInfoEvent for a non-empty udbuserid. The id must be decimal text that fits in a
     * long: Long.parseLong throws NumberFormatException for anything else, and nothing in this
     * method catches it.
     */
    @JsApi(value = {"nimo://huya.calnorel.com/show_userInfo_dialog"})
    @JsApiVersion
    public void showUserInfoDialog(@JsApiParam(value = "udbuserid") String uid, @JsApiParam(value = "from") String from, @JsApiParam(value = "isMysteryMan") String isMysteryMan) {
        LogUtil.debugFormat("WebViewUtils", "showUserInfoDialog udbuserid:%s, from:%s, isMysteryMan:%s", uid, from, isMysteryMan);
        if (!CommonUtil.isEmptyString(uid)) {
            UserInfoEvent.UserInfoData userInfoData = new UserInfoEvent.UserInfoData();
            userInfoData.userId = Long.parseLong(uid);
            // from goes into nickName, and loggedIn is set from isMysteryMan, true only for the
            // exact string 1; any other value, including null, gives false.
            userInfoData.nickName = from;
            userInfoData.loggedIn = "1".equals(isMysteryMan);
            EventBusManager.postIfHasSubscriber(new UserInfoEvent(1038, userInfoData));
        }
    }

    /**
     * Builds menu data only when all four shortcut fields are non-empty. If any one is missing it
     * returns null, and both callers pass that null on to GameMenuCallBack unchanged.
     */
    private GameMenuData buildGameMenuData(Map<String, String> data) {
        String commercialGameId = data.get("commercialGameId");
        String shortcutIcon = data.get("shortcutIcon");
        String shortcutName = data.get("shortcutName");
        String shortcutUrl = data.get("shortcutUrl");

        if (TextUtils.isEmpty(commercialGameId) || TextUtils.isEmpty(shortcutIcon) || TextUtils.isEmpty(shortcutName) || TextUtils.isEmpty(shortcutUrl)) {
            return null;
        }
        return new GameMenuData(commercialGameId, shortcutIcon, shortcutName, shortcutUrl);
    }

    /**
     * Handles message 1042. It builds share data the same way as message 1019, but passes the
     * result with the optional shortcut data to GameMenuCallBack.onShareMenu instead of opening
     * the share dialog.
     */
    private void shareToGameMenu(Map<String, String> data, WebViewManager webViewManager) {
        String platformCallback = data.get("platformCallback");
        String originId = data.get("originId");
        String image_url = data.get("image_url");
        String link = data.get("link");
        String encodedLink = data.get("encodedLink");
        String type = data.get("typeid");

        String platformId = data.get("platformId");
        String content = data.get("content");
        // Only content, link and encodedLink are URL-decoded; image_url and the other values are
        // passed on as received. Example: a%20b+c becomes a b c, because URLDecoder uses form
        // decoding and also turns a plus sign into a space.
        try {
            if (!TextUtils.isEmpty(content)) {
                content = URLDecoder.decode(content, "UTF-8");
            }
            if (!TextUtils.isEmpty(link)) {
                link = URLDecoder.decode(link, "UTF-8");
            }
            if (!TextUtils.isEmpty(encodedLink)) {
                encodedLink = URLDecoder.decode(encodedLink, "UTF-8");
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String extrainfo = data.get("extrainfo");

        // The last three arguments are platformId and two empty strings. share() fills the same
        // slots with an empty platformId and its two deep-link values.
        LivingShareEvent.ShareEventData shareData = JsShareUtil.INSTANCE.buildShareData(content, link, image_url, originId, platformCallback, encodedLink, type, extrainfo,
                platformId,  "",  "");

        // When no GameMenuCallBack is registered, the share request is dropped and the page is not
        // told.
        BaseJsCallBackPlugin baseJsCallBackPlugin = webViewManager.getPlugin("GameMenuCallBack");
        if (baseJsCallBackPlugin instanceof GameMenuCallBack) {
            GameMenuCallBack gameMenuCallBack = (GameMenuCallBack) baseJsCallBackPlugin;
            gameMenuCallBack.onShareMenu(shareData, buildGameMenuData(data));
        }
    }

    /**
     * Used by messages 1054 and 1056. When a shortcut field is missing, the menu data is null and
     * onMenuSelected is still called with it.
     */
    private void updateGameMenu(Map<String, String> data, WebViewManager webViewManager) {
        BaseJsCallBackPlugin baseJsCallBackPlugin = webViewManager.getPlugin("GameMenuCallBack");
        if (baseJsCallBackPlugin instanceof GameMenuCallBack) {
            GameMenuCallBack gameMenuCallBack = (GameMenuCallBack) baseJsCallBackPlugin;
            gameMenuCallBack.onMenuSelected(buildGameMenuData(data));
        }
    }

    /**
     * time is in seconds and converted to milliseconds for ToastUtil; a null time shows a short
     * toast instead. toast() always passes a boxed int, so calls from there take the first branch.
     * Example: time 3 shows for 3000 ms.
     */
    private void showToast(String showMsg, Integer time) {
        if (time != null) {
            ToastUtil.showTextToast(showMsg, time * 1000);
        } else {
            ToastUtil.showShortText(showMsg);
        }
    }

    /**
     * Shows nothing itself. It posts a CenterToastEvent so a subscribed screen draws the centred
     * toast, and with no subscriber nothing appears. Seconds become milliseconds as in showToast.
     */
    private void showCenterToast(String showMsg, int time) {
        ToastInfo toastInfo = new ToastInfo();
        toastInfo.showMsg = showMsg;
        toastInfo.showTime = time * 1000;
        EventBusManager.postIfHasSubscriber(new CenterToastEvent(2016, toastInfo));
    }

    /**
     * Appends comma-separated values to list, untrimmed. Null or empty adds nothing. Example:
     * a,b,,c adds a, b, an empty string and c, because split keeps inner empty entries; a,b, adds
     * only a and b, because split drops trailing empty entries.
     */
    private void addSplitValues(String value, List<String> list) {
        if (null != value && !"".equals(value)) {
            if (value.contains(",")) {
                list.addAll(Arrays.asList(value.split(",")));
            } else {
                list.add(value);
            }

        }
    }

    /**
     * Delegates to JsNativeCallManager, which answers through callback. An empty callback means
     * nothing is requested at all.
     */
    @JsApi(value = {"nimo://huya.calnorel.com/appfly_share_params"})
    @JsApiVersion
    public void getAppFlyShareParams(@JsApiParam(value = "callback") String callback) {
        WebViewManager manager = managerRef.get();
        if (null == manager) return;
        LogUtil.debugFormat("WebViewUtils", "JsApiIml %s,Current WebViewManager %s", callback, manager);
        if (!TextUtils.isEmpty(callback)) {
            JsNativeCallManager.getInstance().getAppFlyShareParams(manager, callback);
        }
    }

    /**
     * Fetches store prices for the products the page lists and replies once through callback with
     * a JSON object holding resultCode, reasonCode, debugMessage and prices. productIds must be a
     * JSON array of objects with id and type, for example [{"id":"p1","type":"subs"}].
     */
    @JsApi(value = {"nimo://huya.calnorel.com/get_iap_local_prices"})
    @JsApiVersion
    public void getIapLocalPrices(@JsApiParam(value = "productIds") String productIds, @JsApiParam(value = "callback") String callback) {
        // With no manager or no callback name there is nowhere to send a reply, so no query is
        // made.
        WebViewManager manager = managerRef.get();
        if (null == manager) {
            return;
        }
        if (TextUtils.isEmpty(callback)) {
            return;
        }
        List<QueryProductItem> queryProductItems = new ArrayList<>();
        if (!TextUtils.isEmpty(productIds)) {
            try {
                LogUtil.info("JsApiImpl", "get_iap_local_prices, query productIds: " + productIds);
                JSONArray array = new JSONArray(productIds);
                for (int i = 0; i < array.length(); i++) {
                    JSONObject ssc = array.getJSONObject(i);
                    // getString throws when id is absent, which ends the whole parse in the
                    // JSONException handler. An id that is present but empty only skips that one
                    // entry.
                    String iapProductId = ssc.getString("id");
                    String iapProductType = ssc.optString("type");
                    if (TextUtils.isEmpty(iapProductId)) {
                        continue;
                    }
                    // Entries without a type are logged and left out rather than given a default.
                    // A list where no entry has a type therefore ends in the empty reply below.
                    if (!TextUtils.isEmpty(iapProductType)) {
                        // 1: subscription, 0: one-time product
                        if ("1".equals(iapProductType) || "subs".equalsIgnoreCase(iapProductType) || "sub".equalsIgnoreCase(iapProductType)) {
                            queryProductItems.add(new QueryProductItem(iapProductId, 1));
                        } else {
                            // Any other non-empty type, such as inapp or 0, is queried as a
                            // one-time product. Only subs and sub are compared ignoring case.
                            queryProductItems.add(new QueryProductItem(iapProductId, 0));
                        }
                    } else {
                        LogUtil.error("JsApiImpl", "get_iap_local_prices, not give productType, currentProductId: " + iapProductId);
                    }
                }
            } catch (JSONException e) {
                // A malformed array logs and returns without calling back, unlike the empty-list
                // case below, which still replies.
                LogUtil.error("JsApiImpl", "get_iap_local_prices, parse productIds json error: " + e.getMessage());
                return;
            }
        }
        // Missing productIds, or a list with no usable entries, replies with resultCode 200,
        // reasonCode 0 and an empty prices list. These codes are set here and do not come from the
        // store.
        if (queryProductItems.isEmpty()) {
            LogUtil.error("JsApiImpl", "get_iap_local_prices, queryProductItems empty: " + productIds);
            sendPriceResult(manager, callback, 200, 0, "", new ArrayList<>());
            return;
        }
        try {
            // No subscribeOn is applied here, so the thread the query works on is decided by
            // PurchaseManager. The results are moved to the main thread before the page is called.
            Disposable disposable = PurchaseManager.getService().querySkuDetailsRx(queryProductItems)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            result -> onSkuDetailsSuccess(callback, result),
                            error -> onSkuDetailsError(manager, callback, error)
                    );
            // Kept so onDestroy can cancel a query still pending when the page goes away.
            disposables.add(disposable);
        } catch (Exception e) {
            // A synchronous throw from getService or querySkuDetailsRx replies with 202 and -1,
            // the same codes onSkuDetailsError uses, so the page sees one failure shape.
            sendPriceResult(manager, callback, 202, -1, e.getMessage(), new ArrayList<>());
        }
    }

    /**
     * Success here only means the stream emitted a result. The store's own resultCode inside it
     * may still report a failure, and it is passed through to the page unchanged.
     */
    private void onSkuDetailsSuccess(String callback, SkuDetailsListResult result) {
        LogUtil.info("JsApiImpl", "querySkuDetailsRx success, " +
                "resultCode: " + result.getResultCode() + ", " +
                "reasonCode: " + result.getReasonCode() + ", " +
                "debugMessage: " + result.getDebugMessage());
        sendPricesToJs(result, callback);
    }

    /**
     * Rereads the manager instead of using the one captured when the query began, so a page closed
     * in the meantime gets no reply. Each price entry carries productId, price, currencyCode and
     * priceAmountMicros.
     */
    private void sendPricesToJs(SkuDetailsListResult skuDetailsListResult, String javascriptFunction) {
        WebViewManager manager = managerRef.get();
        if (manager == null || TextUtils.isEmpty(javascriptFunction)) {
            return;
        }
        List<Map<String, Object>> priceList = new ArrayList<>();
        List<SkuDetailsData> skuDetailsDataList = skuDetailsListResult.getSkuDetailsDataList();
        for (SkuDetailsData skuDetailsData : skuDetailsDataList) {
            // Null entries and entries without a product id are dropped. An empty result list
            // still replies, with an empty prices array.
            if (null == skuDetailsData || TextUtils.isEmpty(skuDetailsData.getProductId())) {
                continue;
            }
            Map<String, Object> priceMap = new HashMap<>();
            priceMap.put("productId", skuDetailsData.getProductId());
            priceMap.put("price", skuDetailsData.getPrice());
            priceMap.put("currencyCode", skuDetailsData.getCurrencyCode());
            priceMap.put("priceAmountMicros", skuDetailsData.getMicrosPrice());
            priceList.add(priceMap);
        }
        sendPriceResult(manager, javascriptFunction, skuDetailsListResult.getResultCode(),
                skuDetailsListResult.getReasonCode(), skuDetailsListResult.getDebugMessage(), priceList);
    }

    /**
     * Uses the manager captured when the query began and reports 202 and -1 with the error's
     * message.
     */
    private void onSkuDetailsError(WebViewManager manager, String callback, Throwable error) {
        LogUtil.info("JsApiImpl", "querySkuDetailsRx failed: " + error.getMessage());
        sendPriceResult(manager, callback, 202, -1, error.getMessage(), new ArrayList<>());
    }

    /**
     * The single exit for every price reply, so all cases share one JSON shape. A null
     * debugMessage becomes an empty string. Example: codes 0 and 0 with one product give
     * cb({"resultCode":0,"reasonCode":0,"debugMessage":"","prices":[{…}]}); HashMap decides the
     * key order.
     */
    private void sendPriceResult(WebViewManager manager, String javascriptFunction, int resultCode,
                                 int reasonCode, String debugMessage, List<Map<String, Object>> priceList) {
        Map<String, Object> resultMap = new HashMap<>();
        resultMap.put("resultCode", resultCode);
        resultMap.put("reasonCode", reasonCode);
        resultMap.put("debugMessage", debugMessage == null ? "" : debugMessage);
        resultMap.put("prices", priceList);
        Gson gson = new Gson();
        String javascript = "javascript:" + javascriptFunction + "(" + gson.toJson(resultMap) + ")";
        // Script evaluation is kept on the main thread, as Android requires for WebView calls:
        // directly when already there, otherwise posted through ThreadUtils.
        if (ThreadUtils.isMainThread()) {
            evaluateScript(manager, javascript);
        } else {
            ThreadUtils.post(() -> evaluateScript(manager, javascript));
        }
    }

    private static void evaluateScript(WebViewManager manager, String javascript) {
        manager.evaluateJs(javascript);
    }

    /**
     * Registers callback with JsNativeCallManager and then asks it for the living-room info, which
     * is answered through that manager. An empty callback still overwrites the local field but
     * registers and requests nothing.
     */
    @JsApi(value = {"nimo://huya.calnorel.com/get_liveroom_info"})
    @JsApiVersion
    public void appGetLivingRoomInfo(@JsApiParam(value = "callback") String callback) {
        WebViewManager manager = managerRef.get();
        if (null == manager) return;
        LogUtil.debugFormat("WebViewUtils", "JsApiIml %s,Current WebViewManager %s", callback, manager);
        this.livingRoomCallback = callback;
        if (!TextUtils.isEmpty(callback)) {
            JsNativeCallManager.getInstance().setH5LivingRoomInfo(livingRoomCallback);
            JsNativeCallManager.getInstance().getH5LivingRoomInfo(manager);
        }
    }

    /**
     * Same flow as appGetLivingRoomInfo, for user info. The field is shared with appLogin, so
     * whichever of the two ran last decides the stored name.
     */
    @JsApi(value = {"nimo://huya.calnorel.com/get_user_info"})
    @JsApiVersion
    public void appGetUserInfo(@JsApiParam(value = "callback") String callback) {
        WebViewManager manager = managerRef.get();
        if (null == manager)
            return;
        LogUtil.debugFormat("WebViewUtils", "JsApiIml %s,Current WebViewManager %s", this, manager);
        this.userInfoCallback = callback;
        if (!TextUtils.isEmpty(callback)) {
            JsNativeCallManager.getInstance().setH5UserId(userInfoCallback);
            JsNativeCallManager.getInstance().getH5UserInfo(manager);
        }
    }

    /**
     * Registers progressCallback with JsNativeCallManager even when url is empty, then posts a
     * DownloadEvent only for a non-empty url. The download itself is left to whoever handles that
     * event.
     */
    @JsApi(value = {"nimo://huya.calnorel.com/downloadFile"})
    @JsApiVersion
    public void downloadFile(@JsApiParam(value = "actionType") String actionType, @JsApiParam(value = "url") String url, @JsApiParam(value = "progressCallback") String progressCallback) {
        WebViewManager manager = managerRef.get();
        if (null == manager)
            return;
        JsNativeCallManager.getInstance().setNativeCallId(progressCallback);
        if (!TextUtils.isEmpty(url)) {
            EventBusManager.postIfHasSubscriber(new DownloadEvent(url));
        }
    }

    /**
     * Puts isExpand, kept as a string, into a JSON object such as {"isExpand":"true"} and hands
     * that text to expandLivingWeb. A null isExpand is written as a JSON null value.
     */
    @JsApi(value = {"nimo://huya.calnorel.com/resizeEvents"})
    @JsApiVersion
    public void resizeEvents(@JsApiParam(value = "isExpand") String isExpand) {
        WebViewManager manager = managerRef.get();
        if (null == manager)
            return;
        if (manager.getActivity() != null) {
            JsonObject dataObject = new JsonObject();
            dataObject.addProperty("isExpand", isExpand);
            JsNativeCallManager.getInstance().expandLivingWeb(manager, dataObject.toString());
        }
    }

    /**
     * Sends the bridge session id from JsBridgeManager to the global function named by
     * tokenCallbackName. The page cannot choose the function name for this reply.
     */
    @JsApi(value = {"nimo://huya.calnorel.com/get-bridge-token"})
    @JsApiGreenChannel
    @JsApiVersion
    public void getBridgeToken() {
        WebViewManager manager = managerRef.get();
        if (manager != null) {
            String session = JsBridgeManager.getInstance().getSessionId();
            String js = "javascript:" + tokenCallbackName + "('" + session + "')";
            manager.evaluateJs(js);
        }
    }

    /**
     * Calls the fixed global function JS_BRIDGE_GET_NOTIFY_STATUS with 1 when app notifications
     * are enabled and 0 otherwise. An exception from the check is logged and produces no reply.
     */
    @JsApi(value = {"nimo://huya.calnorel.com/get_notify_status"})
    @JsApiVersion
    public void getNotifyStat() {
        try {
            boolean isNotifyStatus = NotificationsUtils.isNotificationEnabled(AppProvider.getContext());
            WebViewManager manager = managerRef.get();
            if (manager != null) {
                String js = "javascript:" + "JS_BRIDGE_GET_NOTIFY_STATUS" + "(" + (!isNotifyStatus ? "0" : "1") + ")";
                LogUtil.info("JsApiImpl", "JsApiImpl : getNotifyStat : " + js);
                manager.evaluateJs(js);
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.info("JsApiImpl", "JsApiImpl : getNotifyStat error: " + e.getMessage());
        }
    }

    /**
     * Needs both a live manager and a host activity; otherwise the request is ignored without a
     * reply.
     */
    @JsApi(value = {"nimo://huya.calnorel.com/message_center"})
    @JsApiVersion
    public void navToMessageCenter() {
        WebViewManager manager = managerRef.get();
        if (null == manager)
            return;
        if (manager.getActivity() != null) {
            JsNativeCallManager.getInstance().navToMessageCenter(manager);
        }
    }

    /**
     * For logged-in users only, opens the broadcast menu dialog in mode 1 on the top activity,
     * which may not be this web view's host. The fragment is created by class name through
     * FragmentFactory, so a null result adds nothing.
     */
    @JsApi(value = {"nimo://huya.calnorel.com/entry_my_audio_room"})
    @JsApiVersion
    public void entryMyAudioRoom() {
        if (!UserMgr.getInstance().hasUserInfo()) {
            return;
        }
        Activity activity = BaseAppManager.getInstance().getTopActivity();
        if (activity instanceof FragmentActivity && CommonViewUtil.isValidActivity(activity)) {
            FragmentManager fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
            if (fragmentManager != null) {
                try {
                    // The lookup by tag stops a repeated request from stacking a second copy of
                    // the same dialog.
                    if (fragmentManager.findFragmentByTag("com.dallevex.nimo.home.ui.BroadcastMenuDialogFragment") == null) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("mode", 1);
                        Fragment fragment = FragmentFactory.createFragmentWithArgs("com.dallevex.nimo.home.ui.BroadcastMenuDialogFragment", bundle);
                        if (fragment != null) {
                            // commitAllowingStateLoss lets the dialog be added even after the
                            // activity saved its state, at the cost of the addition being lost if
                            // that state is later restored.
                            fragmentManager.beginTransaction()
                                    .add(fragment, "com.dallevex.nimo.home.ui.BroadcastMenuDialogFragment")
                                    .commitAllowingStateLoss();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Logged-in users only; starts the voice broadcast settings page from the host activity with
     * an empty bundle. Exceptions from starting the page are printed and swallowed.
     */
    @JsApi(value = {"nimo://huya.calnorel.com/entry_my_audio_room_dashboard"})
    @JsApiVersion
    public void entryMyAudioRoomDashboard() {
        if (!UserMgr.getInstance().hasUserInfo()) {
            return;
        }
        try {
            WebViewManager manager = managerRef.get();
            if (null == manager)
                return;
            Bundle bundle = new Bundle();
            PageFly.startPageWithExtras(manager.getActivity(), "com.dallevex.nimo.voicebroad.ui.VoiceBroadSettingActivity", bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * gameId is passed to WxGameAppManager as received, including null or empty values; only a
     * missing manager or host activity stops the call.
     */
    @JsApi(value = {"nimo://huya.calnorel.com/wxminigame"})
    @JsApiVersion
    public void openMiniGame(@JsApiParam(value = "game_id") String gameId) {
        LogUtil.info("JsApiImpl", "openMiniGame: " + gameId);
        WebViewManager manager = managerRef.get();
        if (manager != null && manager.getActivity() != null) {
            WxGameAppManager.startGame(manager.getActivity(), gameId);
        }
    }

    /**
     * Carries many small actions over one route: the page sends every parameter as a string map,
     * and messageId picks the case. An unknown id, a missing messageId or a missing manager does
     * nothing. Most cases look up a named plugin and quietly skip when it is absent or of another
     * type.
     */
    @JsApi(value = {"nimo://huya.calnorel.com/send_bussiness_msg"})
    @JsApiVersion
    public void sendBussinessMsg(@JsApiVarargsParam Map<String, String> params) {
        WebViewManager manager = managerRef.get();
        if (null == params || null == manager) {
            return;
        }
        String messageId = params.get("messageId");
        if (null == messageId)
            return;
        switch (messageId) {
            // Acts only when url is present. url, view_type, close_icon and mask are copied into
            // the bean's content, title, buttonText and url fields respectively, and that mapping
            // is what NewWebViewJsCallBack receives.
            case "1000":
                if (params.containsKey("url")) {
                    H5OpenDialogBean data = new H5OpenDialogBean();
                    data.setContent(params.get("url"));
                    data.setTitle(params.get("view_type"));
                    data.setButtonText(params.get("close_icon"));
                    data.setUrl(params.get("mask"));
                    BaseJsCallBackPlugin baseJsCallBackPlugin = manager.getPlugin("NewWebViewJsCallBack");
                    if (baseJsCallBackPlugin instanceof NewWebViewJsCallBack) {
                        NewWebViewJsCallBack newWebViewJsCallBack = (NewWebViewJsCallBack) baseJsCallBackPlugin;
                        newWebViewJsCallBack.onOpenDialog(data);
                    }
                }
                break;
            case "1001":
                // Needs both width and height. Integer.valueOf throws NumberFormatException for
                // text such as 10.5 or an empty string, and the exception leaves this method.
                if (params.containsKey("width") && params.containsKey("height")) {
                    H5WebSizeBean data = new H5WebSizeBean();
                    int width = Integer.valueOf(params.get("width"));
                    int height = Integer.valueOf(params.get("height"));
                    data.setWidth(width);
                    data.setHeight(height);
                    LogUtil.debugWithTag("JsApiImpl", "WebView container size: width = " + data.getWidth() + ", height =" + data.getHeight());
                    BaseJsCallBackPlugin baseJsCallBackPlugin = manager.getPlugin("SizeJsCallBack");
                    if (baseJsCallBackPlugin instanceof SizeJsCallBack) {
                        SizeJsCallBack sizeJsCallBack = (SizeJsCallBack) baseJsCallBackPlugin;
                        sizeJsCallBack.onSizeChanged(data);
                    }
                }
                break;
            case "1002":
                // Gift panel control. isPackage=true closes the panel and returns at once.
                // Otherwise a positive tabType switches tabs and anything else resizes for giftId,
                // which is 0 when absent. Example: tabType 2 with giftId 5 switches to tab 2 and
                // ignores the gift id.
                int tabType = 0;
                BaseJsCallBackPlugin baseJsCallBackPlugin = manager.getPlugin("GiftPanelJsCallBack");
                if (baseJsCallBackPlugin instanceof GiftPanelJsCallBack) {
                    GiftPanelJsCallBack giftPanelJsCallBack = (GiftPanelJsCallBack) baseJsCallBackPlugin;
                    if (params.containsKey("isPackage") && "true".equals(params.get("isPackage"))) {
                        giftPanelJsCallBack.onGiftPanelClose();
                        return;
                    }

                    int giftId = 0;
                    if (params.containsKey("tabType")) {
                        tabType = Integer.valueOf(params.get("tabType"));
                    }
                    if (params.containsKey("giftId")) {
                        giftId = Integer.valueOf(params.get("giftId"));
                    }
                    if (tabType > 0) {//表示需要切换tab
                        giftPanelJsCallBack.onGiftPanelTab(tabType);
                    } else {
                        giftPanelJsCallBack.onGiftPanelResize(giftId);
                    }
                }
                break;
            case "1003":
                // Splits ids on commas and adds them to BusinessCallBack; 1005 below removes them
                // the same way. An empty ids value still calls the plugin with an empty list,
                // whereas registerSocketMsg checks the list size first.
                if (params.containsKey("ids")) {
                    BaseJsCallBackPlugin baseJsCallBackPlugin1 = manager.getPlugin("BusinessCallBack");
                    if (baseJsCallBackPlugin1 instanceof BusinessCallBack) {
                        BusinessCallBack businessCallBack = (BusinessCallBack) baseJsCallBackPlugin1;
                        List<String> msgs = new ArrayList<>();
                        addSplitValues(params.get("ids"), msgs);
                        businessCallBack.addItems(msgs);
                    }
                }
                break;
            case "1004":
                // Passes msg_callback to BusinessCallBack.setSelectedKey when the key is present,
                // even if its value is empty.
                if (params.containsKey("msg_callback")) {
                    BaseJsCallBackPlugin baseJsCallBackPlugin2 = manager.getPlugin("BusinessCallBack");
                    if (baseJsCallBackPlugin2 instanceof BusinessCallBack) {
                        BusinessCallBack businessCallBack1 = (BusinessCallBack) baseJsCallBackPlugin2;
                        businessCallBack1.setSelectedKey(params.get("msg_callback"));
                    }
                }
                break;
            case "1005":
                if (params.containsKey("ids")) {
                    BaseJsCallBackPlugin baseJsCallBackPlugin3 = manager.getPlugin("BusinessCallBack");
                    if (baseJsCallBackPlugin3 instanceof BusinessCallBack) {
                        BusinessCallBack businessCallBack2 = (BusinessCallBack) baseJsCallBackPlugin3;
                        List<String> msgs = new ArrayList<>();
                        addSplitValues(params.get("ids"), msgs);
                        businessCallBack2.removeItems(msgs);
                    }
                }
                break;
            // All fields are passed through as strings except isEveryMonth. Boolean.parseBoolean
            // yields true only for true in any letter case, so null or 1 give false.
            case "1006":
                String productId = params.get("productId");
                String productName = params.get("productName");
                String amount = params.get("amount");
                String type = params.get("type");
                String isEveryMonth = params.get("isEveryMonth");
                String anchorId = params.get("anchorId");

                BaseJsCallBackPlugin baseJsCallBackPlugin4 = manager.getPlugin("SubscriptionCallBack");
                if (baseJsCallBackPlugin4 instanceof SubscriptionCallBack) {
                    SubscriptionCallBack subscriptionCallBack = (SubscriptionCallBack) baseJsCallBackPlugin4;
                    subscriptionCallBack.onSubscriptionResult(anchorId, productId, productName, amount, type, Boolean.parseBoolean(isEveryMonth));
                }
                break;
            // 1008 and 1009 show and close the pick-me view. The plugin is found under
            // PickMeJsCallBack.TAG instead of a literal name as in the other cases.
            case "1008":
                BaseJsCallBackPlugin baseJsCallBackPlugin5 = manager.getPlugin(PickMeJsCallBack.TAG);
                if (baseJsCallBackPlugin5 instanceof PickMeJsCallBack) {
                    PickMeJsCallBack pickMeJsCallBack = (PickMeJsCallBack) baseJsCallBackPlugin5;
                    pickMeJsCallBack.onPickMeShow();
                }
                break;
            case "1009":
                BaseJsCallBackPlugin baseJsCallBackPlugin6 = manager.getPlugin(PickMeJsCallBack.TAG);
                if (baseJsCallBackPlugin6 instanceof PickMeJsCallBack) {
                    PickMeJsCallBack pickMeJsCallBack = (PickMeJsCallBack) baseJsCallBackPlugin6;
                    pickMeJsCallBack.onPickMeClose();
                }
                break;
            // With a GamePanelCallBack, the raw ids text goes to requestGameInfo. Without one, ids
            // is parsed as a JSON array of TopicStr and sent through PushNoticeUtil.sendMessages.
            // 1013 mirrors this with cancelGames and sendBatch.
            case "1012":
                if (params.containsKey("ids")) {
                    String ids = params.get("ids");
                    LogUtil.warn("JsApiImpl", "send_bussiness_msg " + "1012" + " ids:" + ids);
                    BaseJsCallBackPlugin baseJsCallBackPlugin1 = manager.getPlugin("GamePanelCallBack");
                    if (baseJsCallBackPlugin1 instanceof GamePanelCallBack) {
                        GamePanelCallBack gamePanelCb = (GamePanelCallBack) baseJsCallBackPlugin1;
                        gamePanelCb.requestGameInfo(ids);
                    } else { // 兜底方案
                        Gson gson = new Gson();
                        List<TopicStr> highTopics = gson.fromJson(ids, new TypeToken<List<TopicStr>>() {
                        }.getType());
                        PushNoticeUtil.getInstance().sendMessages(highTopics);
                    }
                }
                break;
            case "1013":
                if (params.containsKey("ids")) {
                    String ids = params.get("ids");
                    LogUtil.warn("JsApiImpl", "send_bussiness_msg " + "1013" + " ids:" + ids);
                    BaseJsCallBackPlugin baseJsCallBackPlugin2 = manager.getPlugin("GamePanelCallBack");
                    if (baseJsCallBackPlugin2 instanceof GamePanelCallBack) {
                        GamePanelCallBack gamePanelCb = (GamePanelCallBack) baseJsCallBackPlugin2;
                        gamePanelCb.cancelGames(ids);
                    } else { // 兜底方案
                        Gson gson = new Gson();
                        List<TopicStr> highTopics = gson.fromJson(ids, new TypeToken<List<TopicStr>>() {
                        }.getType());
                        PushNoticeUtil.getInstance().sendBatch(highTopics);
                    }
                }
                break;
            // Passes seven fields, including the page's callbackName, to FirstChargeCallBack;
            // missing keys arrive there as null.
            case "1014":
                String firstChargeProductId = params.get("productId");
                String firstChargeProductName = params.get("productName");
                String firstChargeDiamond = params.get("diamond");
                String firstChargeMoney = params.get("money");
                String callbackName = params.get("callbackName");
                String firstChargeAnchorId = params.get("anchorId");
                String firstChargeOrderType = params.get("orderType");

                BaseJsCallBackPlugin baseJsCallBackPlugin7 = manager.getPlugin("FirstChargeCallBack");
                if (baseJsCallBackPlugin7 instanceof FirstChargeCallBack) {
                    FirstChargeCallBack firstChargeCallBack = (FirstChargeCallBack) baseJsCallBackPlugin7;
                    firstChargeCallBack.onFirstCharge(firstChargeProductId, firstChargeProductName, firstChargeDiamond, firstChargeMoney, callbackName, firstChargeAnchorId, firstChargeOrderType);
                }
                break;
            case "1015":
                // id names the fragment OpenFragmentCallBack should open; it is passed on
                // unchecked, including null.
                String fragmentId = params.get("id");
                BaseJsCallBackPlugin openNewWinPlugin = manager.getPlugin("OpenFragmentCallBack");
                if (openNewWinPlugin instanceof OpenFragmentCallBack) {
                    OpenFragmentCallBack openFragmentCallBack = (OpenFragmentCallBack) openNewWinPlugin;
                    openFragmentCallBack.onOpenFragment(fragmentId);
                }
                break;
            case "1016":
                // Passes the activity id, title and start and end times to EventSubscribeCallBack
                // as the raw strings the page sent.
                String event_subscribe_activityId = params.get("activityId");
                String event_subscribe_title = params.get("title");
                String event_subscribe_startTime = params.get("startTime");
                String event_subscribe_endTime = params.get("endTime");

                BaseJsCallBackPlugin eventSubscribePlugin = manager.getPlugin("EventSubscribeCallBack");
                if (eventSubscribePlugin instanceof EventSubscribeCallBack) {
                    EventSubscribeCallBack eventSubscribeCallBack = (EventSubscribeCallBack) eventSubscribePlugin;
                    eventSubscribeCallBack.onEventSubscribed(event_subscribe_activityId, event_subscribe_title, event_subscribe_startTime, event_subscribe_endTime);
                }
                break;
            // The braces keep these locals out of the switch-wide scope, so other cases can
            // declare the same names. Thirteen fields go to WebPayCallBack.onWebPay in a fixed
            // positional order, starting with the page's callbackName.
            case "1017": {
                String submitCallback = params.get("callbackName");
                String payAnchorId = params.get("anchorId");
                String emoteGroupId = params.get("emoteGroupId");
                String productType = params.get("productType");
                String payProductId = params.get("productId");
                String payProductName = params.get("productName");
                String productDesc = params.get("productDesc");
                String diamond = params.get("diamond");
                String money = params.get("money");
                String orderType = params.get("orderType");
                String businessId = params.get("businessId");
                String channelId = params.get("channelId");
                String activityId = params.get("activityId");

                BaseJsCallBackPlugin submitCallbackPlugin = manager.getPlugin("WebPayCallBack");
                if (submitCallbackPlugin instanceof WebPayCallBack) {
                    WebPayCallBack webPayCallBack = (WebPayCallBack) submitCallbackPlugin;
                    webPayCallBack.onWebPay(submitCallback, payAnchorId, emoteGroupId, productType,
                            payProductId, payProductName, productDesc, diamond, money, orderType, businessId, channelId, activityId);
                }
                break;
            }
            case "1018":
                // Forwards callbackName to BindPhoneCallBack.onPhoneBound, the same plugin
                // queryBindPhone asks to start binding.
                String callBackName = params.get("callbackName");
                BaseJsCallBackPlugin baseJsCallBackPlugin8 = manager.getPlugin("BindPhoneCallBack");
                if (baseJsCallBackPlugin8 instanceof BindPhoneCallBack) {
                    BindPhoneCallBack bindPhoneCallBack = (BindPhoneCallBack) baseJsCallBackPlugin8;
                    bindPhoneCallBack.onPhoneBound(callBackName);
                }
                break;
            case "1019": {
                // Same decoding and share-data building as shareToGameMenu, but the result opens
                // the share dialog through JsShareUtil.
                String platformCallback = params.get("platformCallback");
                String originId = params.get("originId");
                String image_url = params.get("image_url");
                String link = params.get("link");
                String encodedLink = params.get("encodedLink");
                String shareType = params.get("typeid");

                String platformId = params.get("platformId");
                String content = params.get("content");
                try {
                    if (!TextUtils.isEmpty(content)) {
                        content = URLDecoder.decode(content, "UTF-8");
                    }
                    if (!TextUtils.isEmpty(link)) {
                        link = URLDecoder.decode(link, "UTF-8");
                    }
                    if (!TextUtils.isEmpty(encodedLink)) {
                        encodedLink = URLDecoder.decode(encodedLink, "UTF-8");
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                String extrainfo = params.get("extrainfo");

                LivingShareEvent.ShareEventData shareData = JsShareUtil.INSTANCE.buildShareData(content, link, image_url, originId, platformCallback, encodedLink, shareType, extrainfo,
                        platformId,  "",  "");

                JsShareUtil.INSTANCE.showShareDialog(shareData, manager);
                break;
            }
            case "1020":
                // Opens the feedback page for logged-in users and the login page otherwise, both
                // started from the application context rather than the host activity.
                if (UserMgr.getInstance().hasUserInfo()) {
                    PageFly.startPage(AppProvider.getContext(), "com.dallevex.nimo.mine.ui.CustomerSystemFeedBackActivity");
                } else {
                    PageFly.startPage(AppProvider.getContext(), LoginUtil.loginPage);
                }
                break;
            case "1021":
                // Acts only while the room-share A/B switch is on. The video URL is URI-decoded
                // into remark; anchorId goes into startTime and roomId into endTime as longs. If
                // anchorId is not numeric, neither is set, because the exception also skips the
                // roomId line.
                if (ABTestManager.getInstance().isRoomShareTiktokEnabled()) {
                    String roomShareVideoUrl = params.get("videoUrl");
                    if (!TextUtils.isEmpty(roomShareVideoUrl)) {
                        roomShareVideoUrl = Uri.decode(roomShareVideoUrl);
                    }

                    String roomShareAnchorId = params.get("anchorId");
                    String roomShareRoomId = params.get("roomId");
                    LivingShareEvent.ShareEventData shareEventData = new LivingShareEvent.ShareEventData();
                    shareEventData.setRemark(roomShareVideoUrl);
                    try {
                        shareEventData.setStartTime(Long.parseLong(roomShareAnchorId));
                        shareEventData.setEndTime(Long.parseLong(roomShareRoomId));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    EventBusManager.postIfHasSubscriber(new LivingShareEvent(1064, shareEventData));
                }
                break;
            case "1022":
                // 1022 passes pkgInfo to CouponCallBack.useCoupon, and 1023 tells the same plugin
                // the coupon view closed.
                String pkgInfo = params.get("pkgInfo");
                BaseJsCallBackPlugin useCouponPlugin = manager.getPlugin("CouponCallBack");
                if (useCouponPlugin instanceof CouponCallBack) {
                    CouponCallBack couponCallBack = (CouponCallBack) useCouponPlugin;
                    couponCallBack.useCoupon(pkgInfo);
                }
                break;
            case "1023":
                BaseJsCallBackPlugin couponClosePlugin = manager.getPlugin("CouponCallBack");
                if (couponClosePlugin instanceof CouponCallBack) {
                    CouponCallBack couponCallBack = (CouponCallBack) couponClosePlugin;
                    couponCallBack.onCouponClose();
                }
                break;
            case "1024":
                // Passes the black-card purchase fields to BlackCardCallBack, then falls into
                // 1025, so the balance is also reloaded for logged-in users.
                BaseJsCallBackPlugin subscriptionPlugin = manager.getPlugin("BlackCardCallBack");
                if (subscriptionPlugin instanceof BlackCardCallBack) {
                    String blackCardProductId = params.get("productId");
                    String blackCardProductName = params.get("productName");
                    String blackCardAmount = params.get("amount");
                    String blackCardType = params.get("type");
                    String blackCardIsEveryMonth = params.get("isEveryMonth");
                    String blackCardAnchorId = params.get("anchorId");
                    String blackCardCallbackName = params.get("callbackName");

                    BlackCardCallBack subscriptionCallBack = (BlackCardCallBack) subscriptionPlugin;
                    subscriptionCallBack.onBlackCard(blackCardAnchorId, blackCardProductId, blackCardProductName, blackCardAmount, blackCardType, blackCardIsEveryMonth, blackCardCallbackName);
                }
                // falls through
            case "1025":
                // A logged-out user gets no balance reload and no reply.
                if (UserMgr.getInstance().hasUserInfo()) {
                    BalanceManager.getInstance().loadBalance();
                }
                break;
            case "1026":
                // visible is true only for the exact string true. A missing or non-numeric
                // duration falls back to 3 after printing the parse error.
                BaseJsCallBackPlugin tooltipPlugin = manager.getPlugin("TooltipCallBack");
                if (tooltipPlugin instanceof TooltipCallBack) {
                    String tooltipText = params.get("text");
                    String visible = params.get("visible");
                    String duration = params.get("duration");
                    int durationInt;
                    try {
                        durationInt = Integer.parseInt(duration);
                    } catch (Exception e) {
                        e.printStackTrace();
                        durationInt = 3;
                    }
                    TooltipCallBack pickMeJsCallBack = (TooltipCallBack) tooltipPlugin;
                    pickMeJsCallBack.showTooltip(tooltipText, TextUtils.equals("true", visible), durationInt);
                }
                break;
            case "1027":
                // Triggers AudioTaskCallBack.onAudioTask with no parameters from the message.
                BaseJsCallBackPlugin audioTaskPlugin = manager.getPlugin("AudioTaskCallBack");
                if (audioTaskPlugin instanceof AudioTaskCallBack) {
                    AudioTaskCallBack audioTaskCallBack = (AudioTaskCallBack) audioTaskPlugin;
                    audioTaskCallBack.onAudioTask();
                }
                break;
            case "1028":
                String pkgInfo_audio = params.get("pkgInfo");
                // Uses the plugin registered as FirstChargeTab, but only if it implements
                // CouponCallBack; then it calls useCoupon like 1022. The log records only whether
                // pkgInfo was null.
                BaseJsCallBackPlugin useCouponAudioPlugin = manager.getPlugin("FirstChargeTab");
                LogUtil.info("JsApiImpl", "JsApiImpl : sendBussinessMsg 1028 pkg is null : " + (pkgInfo_audio == null));
                if (useCouponAudioPlugin instanceof CouponCallBack) {
                    CouponCallBack couponCallBack_audio = (CouponCallBack) useCouponAudioPlugin;
                    couponCallBack_audio.useCoupon(pkgInfo_audio);
                }
                break;
            case "1029":
                // Returns to HomeActivity with page 0. CLEAR_TOP together with SINGLE_TOP reuses
                // an existing HomeActivity and removes the activities above it instead of stacking
                // a new one.
                Bundle bundle = new Bundle();
                bundle.putInt("page", 0);
                PageFly.startPageWithExtrasAndFlags(AppProvider.getContext(), "com.dallevex.nimo.home.ui.HomeActivity", bundle, Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                break;
            case "1030":
                // Opens the page PersonalSdk maps to PRIVACY_PERSONAL_INFO_EDIT, from the
                // application context.
                PageFly.startPage(AppProvider.getContext(), PersonalSdk.INSTANCE.getActivityClassForTag("PRIVACY_PERSONAL_INFO_EDIT"));
                break;
            case "1031":
                // Three independent updates share this message, each applied only when its key is
                // present: category tags are posted as an event, audioControlStatus goes to
                // GamePanelCallBack, and selectGameId is saved for the current user.
                String selectedCategoryTagList = params.get("selectedCategoryTagList");
                LogUtil.debugWithTag("JsApiImpl", "JsApiImpl : sendBussinessMsg selectedCategoryTagListData : " + selectedCategoryTagList);
                if (!TextUtils.isEmpty(selectedCategoryTagList)) {
                    try {
                        // The URL-decoded text is only logged; the event receives the original,
                        // still encoded string.
                        LogUtil.debugWithTag("JsApiImpl", "JsApiImpl : sendBussinessMsg selectedCategoryTagListData decodeString : " + URLDecoder.decode(selectedCategoryTagList, "UTF-8"));
                        EventBusManager.postIfHasSubscriber(new SelectedCategoryTagFromWebEvent(selectedCategoryTagList));
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
                String audioControlStatus = params.get("audioControlStatus");
                if (!TextUtils.isEmpty(audioControlStatus)) {
                    BaseJsCallBackPlugin baseJsCallBackPlugin1A = manager.getPlugin("GamePanelCallBack");
                    if (baseJsCallBackPlugin1A instanceof GamePanelCallBack) {
                        ((GamePanelCallBack) baseJsCallBackPlugin1A).onStatusChanged(audioControlStatus);
                    }
                }
                String selectGameId = params.get("selectGameId");
                // Only null is skipped, so an empty selectGameId is still saved. The key is
                // game_hide_ids followed by the current user's id, for example game_hide_ids12345,
                // so each account keeps its own value.
                if (selectGameId != null) {
                    SharedPreferenceManager.putString("living_preference", "game_hide_ids" + UserMgr.getInstance().getUdbUserId(), selectGameId);
                }
                break;
            case "1033":
                // gameData is passed to GamePanelCallBack.updateGameData as the raw string.
                String gameData = params.get("gameData");
                BaseJsCallBackPlugin baseJsCallBackPlugin9 = manager.getPlugin("GamePanelCallBack");
                if (baseJsCallBackPlugin9 instanceof GamePanelCallBack) {
                    GamePanelCallBack gamePanelCallBack = (GamePanelCallBack) baseJsCallBackPlugin9;
                    gamePanelCallBack.updateGameData(gameData);
                }
                break;
            case "1038":
                // Posts VoiceMainInfoPageCloseEvent; nothing from the message is read.
                EventBusManager.postIfHasSubscriber(new VoiceMainInfoPageCloseEvent());
                break;
            case "1039":
                // The value of callback is passed to setPageTitle as given, including null.
                String name01 = params.get("callback");
                BaseJsCallBackPlugin navigationBarPlugin = manager.getPlugin("TitleCallBack");
                if (navigationBarPlugin instanceof TitleCallBack) {
                    TitleCallBack titleCallBack = (TitleCallBack) navigationBarPlugin;
                    titleCallBack.setPageTitle(name01);
                }
                break;
            case "1040":
                // Gives the current user id and the page's callback to
                // LoginOutCallBack.onLoginOut; message 1041 later reports the finish through
                // onLogoutComplete.
                String callback02 = params.get("callback");
                BaseJsCallBackPlugin logoutPlugin = manager.getPlugin("LoginOutCallBack");
                LogUtil.info("JsApiImpl", "JsApiImpl : sendBussinessMsg 1040: " + callback02);
                if (logoutPlugin instanceof LoginOutCallBack) {
                    LoginOutCallBack loginOutCallBack = (LoginOutCallBack) logoutPlugin;
                    loginOutCallBack.onLoginOut(UserMgr.getInstance().getUdbUserId(), callback02);
                }
                break;
            case "1041":
                BaseJsCallBackPlugin logoutCompletedPlugin = manager.getPlugin("LoginOutCallBack");
                LogUtil.info("JsApiImpl", "JsApiImpl : sendBussinessMsg 1041");
                if (logoutCompletedPlugin instanceof LoginOutCallBack) {
                    LoginOutCallBack loginOutCallBack = (LoginOutCallBack) logoutCompletedPlugin;
                    loginOutCallBack.onLogoutComplete();
                }
                break;
            case "1042":
                shareToGameMenu(params, manager);
                break;
            case "1043":
                // onOrientationChanged receives true only when orientation is the string 1, and
                // false for any other value.
                String orientation = params.get("orientation");
                BaseJsCallBackPlugin orientationCallBack = manager.getPlugin("OrientationCallBack");
                if (orientationCallBack != null) {
                    ((ScreenOrientationCallBack) orientationCallBack).onOrientationChanged("1".equals(orientation));
                }
                break;
            case "1044":
                // Only sets the notification-settings source to the other-source value; no
                // parameters are read.
                NotificationCheck.INSTANCE.setCurrentFrom(NotificationCheck.NOTIFICATION_SETTING_FROM.Companion.getOtherSource());
                break;
            case "1045":
                // Only type 1 acts here: it initialises the ad manager's video ad with argument 2
                // on the currently resumed activity, not on the web view's host.
                Activity activity02 = BaseAppManager.getInstance().getResumedActivity();
                if (activity02 instanceof FragmentActivity) {
                    String type1 = params.get("type");
                    if ("1".equals(type1)) {
                        ToponAdManager.getInstance().initAdTpVideo((FragmentActivity) activity02, 2);
                    } else if ("2".equals(type1)) {
                    }
                }
                break;
            case "1046":
                // url is passed to GameCenterCallBack.openGameCenter unchecked, including null.
                String url_gameCenter = params.get("url");
                BaseJsCallBackPlugin gameCenterCallBack = manager.getPlugin("GameCenterCallBack");
                if (gameCenterCallBack instanceof GameCenterCallBack) {
                    GameCenterCallBack gameCenterCallBack1 = (GameCenterCallBack) gameCenterCallBack;
                    gameCenterCallBack1.openGameCenter(url_gameCenter);
                }
                break;
            case "1047":
                // Type 1 shows an ad on the resumed activity with the placement id looked up for 2
                // and the scene name new_user_task.
                Activity activity03 = BaseAppManager.getInstance().getResumedActivity();
                if (activity03 instanceof FragmentActivity) {
                    String type1 = params.get("type");
                    if ("1".equals(type1)) {
                        ToponAdManager.getInstance().showAd((FragmentActivity) activity03, ToponAdManager.getInstance().getPlacementId(2), "new_user_task", 2);
                    } else if ("2".equals(type1)) {
                    }
                }
                break;
            case "1048":
                // Acts only for logged-out users: it opens login from the host when that activity
                // is valid, otherwise it shows a login-first toast. A logged-in user gets no
                // response.
                String adFlyFrom = params.get("from");
                Activity adFlyActivity = manager.getActivity();
                LogUtil.info("JsApiImpl", "JsApiImpl : adfly adFlyFrom\uff1a " + adFlyFrom);
                if (!UserMgr.getInstance().hasUserInfo()) {
                    if (CommonViewUtil.isValidActivity(adFlyActivity)) {
                        LoginUtil.toLogin(adFlyActivity, new Bundle());
                    } else {
                        ToastUtil.showTextToast(ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.login_first), Toast.LENGTH_SHORT);
                    }
                }
                break;
            case "1049":
                EventBusManager.postIfHasSubscriber(new H5PublicInputEvent());
                break;
            case "1050":
                EventBusManager.postIfHasSubscriber(new H5SendLoveEvent());
                break;
            case "1051":
                // x and y default to 0, the event is posted, and callback is called with 1. A
                // non-integer coordinate skips both the event and the callback, but the case still
                // falls into the 1052 handling below.
                try {
                    int x = params.containsKey("x") ? Integer.parseInt(params.get("x")) : 0;
                    int y = params.containsKey("y") ? Integer.parseInt(params.get("y")) : 0;
                    String successCallback = params.containsKey("callback") ? params.get("callback") : "";
                    EventBusManager.postIfHasSubscriber(new LuckyClosePageEvent(x, y));
                    String js = "javascript:" + successCallback + "(1)";
                    if (null != manager) {
                        manager.evaluateJs(js);
                    }
                } catch (NumberFormatException e) {
                    LogUtil.errorFormat("JsApiImpl", "parseInt error: e=%s", e);
                }
                // falls through
            case "1052":
                // Shows the photo for a non-empty src and posts a close request tagged
                // jsbridge:1052. Reached from 1051 too, where it acts only if that message also
                // carries src.
                String src = params.get("src");
                if (!TextUtils.isEmpty(src)) {
                    EventBusManager.postIfHasSubscriber(new ShowPhotoEvent(src));
                    EventBusManager.postIfHasSubscriber(new CloseDialogEvent("jsbridge:1052"));
                }
                break;
            case "1053":
                // Needs a non-empty videoUrl; screenshot may be missing. It posts the same close
                // tag, jsbridge:1052, as the photo case.
                String videoUrl = params.get("videoUrl");
                String screenshot = params.get("screenshot");
                if (!TextUtils.isEmpty(videoUrl)) {
                    EventBusManager.postIfHasSubscriber(new ShowVideoEvent(videoUrl, screenshot));
                    EventBusManager.postIfHasSubscriber(new CloseDialogEvent("jsbridge:1052"));
                }
                break;
            case "1054":
                // Types 1 and 2 post ShowGuardianPage with that number plus a close request. Every
                // path then calls updateGameMenu, so the early return only skips the break.
                String type3 = params.get("type");
                if ("1".equals(type3) || "2".equals(type3)) {
                    EventBusManager.postIfHasSubscriber(new ShowGuardianPage(Integer.parseInt(type3)));
                    EventBusManager.postIfHasSubscriber(new CloseDialogEvent("jsbridge:1054"));
                    updateGameMenu(params, manager);
                    return;
                }
                updateGameMenu(params, manager);
                break;
            case "1056":
                // Only refreshes the game menu from the shortcut fields; a missing field sends
                // null menu data.
                updateGameMenu(params, manager);
                break;
        }

    }

    /**
     * Reports an H5 entry click, then opens the post editor with whichever of activityid,
     * hashtagName and hashtagId are non-null. Null values are left out of the bundle, while empty
     * strings are kept.
     */
    @JsApi(value = {"nimo://huya.calnorel.com/post_edit_page"})
    @JsApiVersion
    public void postEditPage(@JsApiParam(value = "activityid") String activityId, @JsApiParam(value = "hashtagName") String hashtagName, @JsApiParam(value = "hashtagId") String hashtagId) {
        try {
            WebViewManager manager = managerRef.get();
            if (null == manager) return;
            Bundle bundle = new Bundle();
            if (null != activityId) {
                bundle.putString("activityid", activityId);
            }
            if (null != hashtagName) {
                bundle.putString("hashtagName", hashtagName);
            }
            if (null != hashtagId) {
                bundle.putString("hashtagId", hashtagId);
            }
            PersonalDataReport.Companion.reportPostEntranceClick("H5");
            PageFly.startPageWithExtras(manager.getActivity(), PersonalSdk.INSTANCE.getActivityClassForTag("DYNAMIC_POST_ACTIVITY"), bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the personal page for udbuserid. roomid and tabtype fall back to 0 when unparsable,
     * but a non-numeric udbuserid throws to the outer catch, so nothing opens. An empty udbuserid
     * opens the page for id 0.
     */
    @JsApi(value = {"nimo://huya.calnorel.com/show_personal_page"})
    @JsApiVersion
    public void showPersonalPage(@JsApiParam(value = "udbuserid") String udbUserId, @JsApiParam(value = "roomid") String roomId, @JsApiParam(value = "tabtype") String tabType) {
        try {
            long uid = !TextUtils.isEmpty(udbUserId) ? Long.parseLong(udbUserId) : 0L;
            long parsedRoomId = 0L;
            try {
                if (!TextUtils.isEmpty(roomId)) {
                    parsedRoomId = Long.parseLong(roomId);
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            int tab = 0;
            try {
                if (!TextUtils.isEmpty(tabType)) {
                    tab = Integer.parseInt(tabType);
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            WebViewManager manager = managerRef.get();
            if (null == manager)
                return;
            // tabtype 1 maps to VideoPage, 2 to SchedulePage and 3 to DynamicPage; anything else,
            // such as 0 or 7, shows AboutPage.
            String currentTab = "AboutPage";
            if (tab == 1) {
                currentTab = "VideoPage";
            } else if (tab == 2) {
                currentTab = "SchedulePage";
            } else if (tab == 3) {
                currentTab = "DynamicPage";
            }
            if (manager.getActivity() != null) {
                Bundle bundle = new Bundle();
                PersonalUserInfoBean userInfoBean = new PersonalUserInfoBean();
                userInfoBean.setUdbUserId(uid);
                userInfoBean.setRoomId(parsedRoomId);
                userInfoBean.setCurrentTabPosition(currentTab);
                bundle.putSerializable("user_info", userInfoBean);
                bundle.putInt("from", PersonalUtil.FromEnum.FROM_H5.ordinal());
                PageFly.startPageWithExtras(manager.getActivity(), PersonalSdk.INSTANCE.getActivityClassForTag("PERSONAL_PAGE"), bundle);
                // After the page starts, a CloseDialogEvent tagged show_personal_page is posted so
                // dialogs listening for it can close.
                EventBusManager.postIfHasSubscriber(new CloseDialogEvent("show_personal_page"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds share data and hands it to UICallBack.onUiShare rather than sharing at once. Values
     * go into other-named fields: content into platform, the link into source (encodedLink wins
     * when non-empty), image_url into content, extrainfo into text and typeid into message, with
     * shareType 9 and shareHandled set.
     */
    @JsApi(value = {"nimo://huya.calnorel.com/show_share_btn"})
    @JsApiVersion
    public void showShareBtn(@JsApiParam(value = "title") String title, @JsApiParam(value = "content") String content, @JsApiParam(value = "link") String link,
                             @JsApiParam(value = "image_url") String image_url, @JsApiParam(value = "encodedLink") String encodedLink,
                             @JsApiParam(value = "typeid") String type, @JsApiParam(value = "extrainfo") String extrainfo,
                             @JsApiParam(value = "af_adr_ios_url") String af_adr_ios_url, @JsApiParam(value = "af_web_url") String af_web_url) {
        WebViewManager manager = managerRef.get();
        if (null == manager)
            return;
        BaseJsCallBackPlugin baseJsCallBackPlugin = manager.getPlugin("UICallBack");
        if (baseJsCallBackPlugin instanceof UICallBack) {
            LivingShareEvent.ShareEventData data = new LivingShareEvent.ShareEventData();
            data.setPlatform(content);
            data.setSource(!CommonUtil.isEmptyString(encodedLink) ? encodedLink : link);
            if (!CommonUtil.isEmptyString(image_url)) {
                data.setContent(image_url);
            }
            data.setShareType(9);
            data.setText(extrainfo);
            data.setMessage(type);
            data.shareHandled = true;
            LivingShareEvent.AfDpData afDpData;
            // Deep-link data is attached only when at least one af value is present:
            // af_adr_ios_url goes into deepLink and af_web_url into campaign.
            if (TextUtils.isEmpty(af_adr_ios_url) && TextUtils.isEmpty(af_web_url)) {
                afDpData = null;
            } else {
                afDpData = new LivingShareEvent.AfDpData();
                afDpData.setDeepLink(af_adr_ios_url);
                afDpData.setCampaign(af_web_url);
            }

            data.setDeepLinkData(afDpData);

            UICallBack hideTransparentBakcCallBack = (UICallBack) baseJsCallBackPlugin;
            hideTransparentBakcCallBack.onUiShare(data);
        }
    }

    /**
     * Maps the hide_close_btn route to UICallBack.onUiDismiss; without that plugin the request is
     * ignored.
     */
    @JsApi(value = {"nimo://huya.calnorel.com/hide_close_btn"})
    @JsApiVersion
    public void hideCloseBtn() {
        WebViewManager manager = managerRef.get();
        if (null == manager)
            return;
        BaseJsCallBackPlugin baseJsCallBackPlugin = manager.getPlugin("UICallBack");
        if (baseJsCallBackPlugin instanceof UICallBack) {
            UICallBack hideCloseButtonCallBack = (UICallBack) baseJsCallBackPlugin;
            hideCloseButtonCallBack.onUiDismiss();
        }
    }

    /**
     * Maps the hide_share_btn route to UICallBack.onUiReady; without that plugin the request is
     * ignored.
     */
    @JsApi(value = {"nimo://huya.calnorel.com/hide_share_btn"})
    @JsApiVersion
    public void hideShareBtn() {
        WebViewManager manager = managerRef.get();
        if (null == manager)
            return;
        BaseJsCallBackPlugin baseJsCallBackPlugin = manager.getPlugin("UICallBack");
        if (baseJsCallBackPlugin instanceof UICallBack) {
            UICallBack hideTransparentBakcCallBack = (UICallBack) baseJsCallBackPlugin;
            hideTransparentBakcCallBack.onUiReady();
        }
    }

    /**
     * An empty background is ignored before the manager is even checked; otherwise the raw value
     * goes to setThemeColor unparsed.
     */
    @JsApi(value = {"nimo://huya.calnorel.com/set_navigation_bar2"})
    @JsApiVersion
    public void setNavigationBar2(@JsApiParam(value = "background") String background) {
        if (!TextUtils.isEmpty(background)) {
            WebViewManager manager = managerRef.get();
            if (null == manager)
                return;
            BaseJsCallBackPlugin baseJsCallBackPlugin = manager.getPlugin("UICallBack");
            if (baseJsCallBackPlugin instanceof UICallBack) {
                ((UICallBack) baseJsCallBackPlugin).setThemeColor(background);
            }
        }
    }

    /**
     * Missing gameType or gameName become empty strings, and businessType defaults to 1. Any other
     * businessType must be an integer or parseInt throws out of the method. Example: gameType g1
     * with empty businessType gives {"gameType":"g1","gameName":"","businessType":1}.
     */
    @JsApi(value = {"nimo://huya.calnorel.com/game_catogires"})
    @JsApiVersion
    public void startGameCatogires(@JsApiParam(value = "gameType") String gameType, @JsApiParam(value = "gameName") String gameName,
                                   @JsApiParam(value = "businessType") String businessType) {
        WebViewManager manager = managerRef.get();
        if (null == manager)
            return;
        if (manager.getActivity() != null) {
            JsonObject dataObject = new JsonObject();
            dataObject.addProperty("gameType", CommonUtil.isEmptyString(gameType) ? "" : gameType);
            dataObject.addProperty("gameName", CommonUtil.isEmptyString(gameName) ? "" : gameName);
            dataObject.addProperty("businessType", CommonUtil.isEmptyString(businessType) ? 1 : Integer.parseInt(businessType));
            JsNativeCallManager.getInstance().navToGameCategories(manager, dataObject.toString());
        }
    }

    /**
     * Reuses the categories navigation with game_id in gameType, an empty gameName and
     * businessType -1.
     */
    @JsApi(value = {"nimo://huya.calnorel.com/game_category_list_page"})
    @JsApiVersion
    public void startCatogires(@JsApiParam(value = "game_id") String gameId) {
        WebViewManager manager = managerRef.get();
        if (null == manager)
            return;
        if (manager.getActivity() != null) {
            JsonObject dataObject = new JsonObject();
            dataObject.addProperty("gameType", CommonUtil.isEmptyString(gameId) ? "" : gameId);
            dataObject.addProperty("gameName", "");
            dataObject.addProperty("businessType", -1);
            JsNativeCallManager.getInstance().navToGameCategories(manager, dataObject.toString());
        }
    }

    /**
     * Sends {"udbUserId":...} to navToChatRoom, with an empty string when the id is missing.
     */
    @JsApi(value = {"nimo://huya.calnorel.com/chat_room"})
    @JsApiVersion
    public void startChatRoom(@JsApiParam(value = "udbUserId") String udbUserId) {
        WebViewManager manager = managerRef.get();
        if (null == manager)
            return;
        if (manager.getActivity() != null) {
            JsonObject dataObject = new JsonObject();
            dataObject.addProperty("udbUserId", CommonUtil.isEmptyString(udbUserId) ? "" : udbUserId);
            JsNativeCallManager.getInstance().navToChatRoom(manager, dataObject.toString());
        }
    }

    /**
     * Normalises fourteen page parameters into a JSON string for navToDemandPlayer. Strings
     * default to empty and from defaults to h5. Numeric fields are checked with
     * StringUtil.isNumeric before parsing and fall back to 1 for businessType and 0 for the
     * others. resourceId is passed raw, so null stays a JSON null.
     */
    @JsApi(value = {"nimo://huya.calnorel.com/start_demand_player"})
    @JsApiVersion
    public void startDemandPlayer(@JsApiParam(value = "title") String title,
                                  @JsApiParam(value = "videoUrl") String videoUrl,
                                  @JsApiParam(value = "businessType") String businessType,
                                  @JsApiParam(value = "resourceId") String resourceId,
                                  @JsApiParam(value = "cdnFlag") String cdnFlag,
                                  @JsApiParam(value = "videoResolution") String videoResolution,
                                  @JsApiParam(value = "roomId") String roomId,
                                  @JsApiParam(value = "anchorId") String anchorId,
                                  @JsApiParam(value = "infoTabIndex") String infoTabIndex,
                                  @JsApiParam(value = "from") String from,
                                  @JsApiParam(value = "_tagId") String _tagId,
                                  @JsApiParam(value = "_tagType") String _tagType,
                                  @JsApiParam(value = "_tagName") String _tagName,
                                  @JsApiParam(value = "_searchType") String _searchType
    ) {
        WebViewManager manager = managerRef.get();
        if (null == manager)
            return;
        String decodeString = title;
        // A null title makes URLDecoder throw. That is caught here, leaving decodeString null, so
        // the JSON title becomes empty.
        try {
            decodeString = URLDecoder.decode(title, "UTF-8");
        } catch (Exception e) {
            LogUtil.debugWithTag("JsApiImpl", "startDemandPlayer" + e.getMessage());
        }
        String decodeVideoUrl = videoUrl;
        if (!CommonUtil.isEmptyString(videoUrl)) {
            // Uri.parse(...).toString() gives back the input text, so the URL is passed on without
            // percent-decoding.
            Uri uri = Uri.parse(videoUrl);
            if (null != uri) {
                decodeVideoUrl = uri.toString();
            }
        }
        if (manager.getActivity() != null) {
            JsonObject dataObject = new JsonObject();
            dataObject.addProperty("title", CommonUtil.isEmptyString(decodeString) ? "" : decodeString);
            dataObject.addProperty("videoUrl", CommonUtil.isEmptyString(decodeVideoUrl) ? "" : decodeVideoUrl);
            dataObject.addProperty("businessType", !StringUtil.isNumeric(businessType) ? 1 : Integer.parseInt(businessType));
            dataObject.addProperty("resourceId", resourceId);
            dataObject.addProperty("cdnFlag", !StringUtil.isNumeric(cdnFlag) ? 0 : Integer.parseInt(cdnFlag));
            dataObject.addProperty("videoResolution", CommonUtil.isEmptyString(videoResolution) ? "" : videoResolution);
            dataObject.addProperty("roomId", CommonUtil.isEmptyString(roomId) ? "" : roomId);
            dataObject.addProperty("anchorId", CommonUtil.isEmptyString(anchorId) ? "" : anchorId);
            dataObject.addProperty("infoTabIndex", !StringUtil.isNumeric(infoTabIndex) ? 0 : Integer.parseInt(infoTabIndex));
            dataObject.addProperty("from", CommonUtil.isEmptyString(from) ? "h5" : from);
            // The tag and search keys lose their leading underscore in the JSON, so the receiver
            // reads tagId, tagName, tagType and searchType.
            dataObject.addProperty("tagId", (CommonUtil.isEmptyString(_tagId)) ? "" : _tagId);
            dataObject.addProperty("tagName", (CommonUtil.isEmptyString(_tagName)) ? "" : _tagName);
            dataObject.addProperty("tagType", (!StringUtil.isNumeric(_tagType)) ? 0 : Integer.parseInt(_tagType));
            dataObject.addProperty("searchType", (!StringUtil.isNumeric(_searchType)) ? 0 : Integer.parseInt(_searchType));
            JsNativeCallManager.getInstance().navToDemandPlayer(manager, dataObject.toString());
        }
    }

    @JsApi(value = {"nimo://huya.calnorel.com/start_streamer"})
    @JsApiVersion
    public void startStreamer(@JsApiParam(value = "streamer_from_type") String streamer_from_type) {
        WebViewManager manager = managerRef.get();
        if (null == manager) return;
        if (manager.getActivity() != null) {
            JsonObject dataObject = new JsonObject();
            // Only null maps to unknown_webview; an empty string is passed on as empty.
            dataObject.addProperty("streamer_from_type", streamer_from_type == null ? "unknown_webview" : streamer_from_type);
            JsNativeCallManager.getInstance().navToAnchorNimoGameAppMain(manager, dataObject.toString());
        }
    }

    /**
     * Dispatches on an integer type: 1 opens the user's own personal page, 2 the default anchor
     * live settings, 3 the anchor home, 4 the backpack (or login for result with code 2013 when
     * logged out), 5 a browser page on the configured growth URL with common parameters appended.
     * Non-numeric types are caught; other numbers do nothing.
     */
    @JsApi(value = {"nimo://huya.calnorel.com/streamer_growth_program"})
    @JsApiVersion
    public void streamerGrowthProgram(@JsApiParam(value = "type") String type) {
        LogUtil.debug("jdoe JsImpl streamer_growth_program");
        if (TextUtils.isEmpty(type)) {
            return;
        }
        WebViewManager manager = managerRef.get();
        if (manager != null && manager.getActivity() != null) {
            try {
                int programType = Integer.parseInt(type);
                if (1 == programType) {
                    PersonalUtil.Companion.launchByUserId(manager.getActivity(), UserMgr.getInstance().getUdbUserId(), PersonalUtil.FromEnum.FROM_H5.ordinal());
                } else if (2 == programType) {
                    AnchorAppJumpUtil.navToAnchorLiveSettingDefault();
                } else if (3 == programType) {
                    AnchorAppJumpUtil.jumpToAnchorHome(UserMgr.getInstance().getUdbUserId());
                } else if (4 == programType) {
                    if (UserMgr.getInstance().hasUserInfo()) {
                        FlutterHelper.openMyBackpackActivity(manager.getActivity());
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("from", "me_my_backpack");
                        LoginUtil.toLoginForResult(manager.getActivity(), 2013, bundle);
                    }
                } else if (5 == programType) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", UrlUtil.appendCommonParams((String) AppConfig.STREAMER_GROWTH_URL.getValue()));
                    PageFly.startPageWithExtras(manager.getActivity(), "com.dallevex.nimo.common.webview.WebBrowserActivity", bundle);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Posts the event only when both values parse to positive numbers. If dramaId fails,
     * episodeNum is never parsed and both stay 0. Example: drama_id 12 with episode_num abc gives
     * 12 and 0, so no event is posted.
     */
    @JsApi(value = {"nimo://huya.calnorel.com/drama_choose_episode"})
    @JsApiVersion
    public void dramaChooseEpisode(@JsApiParam(value = "drama_id") String dramaId, @JsApiParam(value = "episode_num") String episodeNum) {
        long parsedDramaId = 0;
        int parsedEpisodeNum = 0;
        try {
            parsedDramaId = Long.parseLong(dramaId);
            parsedEpisodeNum = Integer.parseInt(episodeNum);
        } catch (Exception e) {
            LogUtil.errorFormat("JsApiImpl", "dramaChooseEpisode parse error dramaId=%s episodeNum=%s error=%s", dramaId, episodeNum, e);
        }
        LogUtil.infoFormat("JsApiImpl", "dramaChooseEpisode rawDramaId=%s rawEpisodeNum=%s dramaId=%s episodeNum=%s",
                dramaId, episodeNum, parsedDramaId, parsedEpisodeNum);
        if (parsedDramaId > 0 && parsedEpisodeNum > 0) {
            EventBusManager.postIfHasSubscriber(new ShortPlayChooseEpisodeEvent(parsedDramaId, parsedEpisodeNum));
        }
    }

    @JsApi(value = {"nimo://huya.calnorel.com/enterpage"})
    @JsApiVersion
    public void shortPlayEnterPage() {
        // Takes no parameters; it logs and posts ShortPlayEnterPageEvent for whichever screen
        // subscribes.
        LogUtil.info("JsApiImpl", "shortPlayEnterPage bridge callback received");
        EventBusManager.postIfHasSubscriber(new ShortPlayEnterPageEvent());
    }

    /**
     * Posts a BankManageEvent inside an EventCenter. show is true only for the string 1, icon is
     * URL-decoded, and text and clickCallback pass through unchanged. The manager is only checked
     * for presence and is not used otherwise.
     */
    @JsApi(value = {"nimo://huya.calnorel.com/set_nav_entry"})
    @JsApiVersion
    public void setNavEntry(@JsApiParam(value = "show") String show, @JsApiParam(value = "text") String text, @JsApiParam(value = "icon") String icon, @JsApiParam(value = "clickCallback") String clickCallback) {
        WebViewManager manager = managerRef.get();
        if (null == manager) {
            return;
        }
        try {
            if (!TextUtils.isEmpty(icon)) {
                icon = URLDecoder.decode(icon, "UTF-8");
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        EventBusManager.postIfHasSubscriber(new EventCenter<BankManageEvent>(1039, new BankManageEvent("1".equals(show), text, icon, clickCallback)));
    }

    /**
     * Defaults are 1 second and position 0. Position 0 shows a normal toast, 1 posts a centred
     * toast, and any other position shows nothing. An unparsable time keeps 1. Example:
     * time_length 3 and position 1 post a CenterToastEvent with 3000 ms.
     */
    @JsApi(value = {"nimo://huya.calnorel.com/toast"})
    @JsApiVersion
    public void toast(@JsApiParam(value = "content") String content, @JsApiParam(value = "time_length") String time_length, @JsApiParam(value = "position") String position) {
        int time = 1;
        int iPos = 0;
        if (!CommonUtil.isEmptyString(time_length)) {
            try {
                time = Integer.parseInt(time_length);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (!CommonUtil.isEmptyString(content)) {
            if (!CommonUtil.isEmptyString(position)) {
                try {
                    iPos = Integer.parseInt(position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (iPos == 0) {
                showToast(content, time);
            } else if (iPos == 1) {
                showCenterToast(content, time);
            }
        }
    }

    /**
     * Publishes reason on the gdpr_account_cancel message-bus channel, where observers of that
     * channel act on it. The manager check only gates the call.
     */
    @JsApi(value = {"nimo://huya.calnorel.com/gdpr_account_cancel"})
    @JsApiVersion
    public void gdprAccountCancel(@JsApiParam(value = "reason") String reason) {
        WebViewManager manager = managerRef.get();
        if (null == manager)
            return;
        NiMoMessageBus.getInstance().getObservable("gdpr_account_cancel").setValue(reason);
    }

    /**
     * Passes title to UICallBack.setTitle as given, including null.
     */
    @JsApi(value = {"nimo://huya.calnorel.com/set_navigation_bar"})
    @JsApiVersion
    public void set_page_title(@JsApiParam(value = "title") String title) {
        WebViewManager manager = managerRef.get();
        if (null == manager)
            return;
        BaseJsCallBackPlugin baseJsCallBackPlugin = manager.getPlugin("UICallBack");
        if (baseJsCallBackPlugin instanceof UICallBack) {
            UICallBack hide = (UICallBack) baseJsCallBackPlugin;
            hide.setTitle(title);
        }
    }

    /**
     * Builds share data with an empty platformId and the two deep-link values, then opens the
     * share dialog. managerRef.get() is passed without a null check, so showShareDialog receives
     * null when the host is gone.
     */
    @JsApi(value = {"nimo://huya.calnorel.com/share"})
    @JsApiVersion
    public void share(@JsApiParam(value = "title") String title, @JsApiParam(value = "content") String content, @JsApiParam(value = "link") String link,
                      @JsApiParam(value = "image_url") String image_url, @JsApiParam(value = "originId") String originId,
                      @JsApiParam(value = "platformCallback") String platformCallback, @JsApiParam(value = "encodedLink") String encodedLink,
                      @JsApiParam(value = "typeid") String type, @JsApiParam(value = "extrainfo") String extrainfo,
                      @JsApiParam(value = "af_adr_ios_url") String af_adr_ios_url, @JsApiParam(value = "af_web_url") String af_web_url) {
        LivingShareEvent.ShareEventData shareData = JsShareUtil.INSTANCE.buildShareData(content, link, image_url, originId, platformCallback, encodedLink, type, extrainfo,
                "",  af_adr_ios_url,  af_web_url);

        JsShareUtil.INSTANCE.showShareDialog(shareData, managerRef.get());

    }

    /**
     * Asks JsNativeCallManager to refresh the followed-anchor list; needs both a manager and a
     * host activity.
     */
    @JsApi(value = {"nimo://huya.calnorel.com/update_follow_anchor_list"})
    @JsApiVersion
    public void updateFollowAnchorList() {
        LogUtil.debugWithTag("JsApiImpl", "updateFollowAnchorList-CALL");
        WebViewManager manager = managerRef.get();
        if (null == manager)
            return;
        if (manager.getActivity() != null) {
            JsNativeCallManager.getInstance().updateFollowList(manager);
        }
    }

    /**
     * Turns post counters from a page into a PersonalPostEvent. isUseFavourInfo 1 sends the full
     * update, type 3, and 0 sends a comment-count update, type 4; any other value posts nothing.
     * Example: favourCount 10, isFavour 1, commentCount 2 and isUseFavourInfo 1 give liked true,
     * 10 likes and 2 comments.
     */
    @JsApi(value = {"nimo://huya.calnorel.com/update_post_status"})
    @JsApiVersion
    public void updatePostStatus(@JsApiParam(value = "favourCount") String favourCount,
                                 @JsApiParam(value = "isFavour") String isFavour,
                                 @JsApiParam(value = "commentCount") String commentCount,
                                 @JsApiParam(value = "contentId") String contentId,
                                 @JsApiParam(value = "videoId") String videoId,
                                 @JsApiParam(value = "isUseFavourInfo") String isUseFavourInfo,
                                 @JsApiParam(value = "isDelete") String isDelete) {

        try {
            WebViewManager manager = managerRef.get();
            if (null == manager)
                return;

            // The flags are true only for the string 1. A non-numeric count throws
            // NumberFormatException, and the outer catch then drops the whole update.
            boolean isFavour_ = false;
            long count_like = 0;
            long count_comment = 0;
            if (!TextUtils.isEmpty(isFavour))
                isFavour_ = isFavour.equals("1");
            if (!TextUtils.isEmpty(favourCount)) {
                count_like = Long.parseLong(favourCount);
            }
            if (!TextUtils.isEmpty(commentCount)) {
                count_comment = Long.parseLong(commentCount);
            }
            boolean deletePost = false;
            if (!TextUtils.isEmpty(isDelete)) {
                deletePost = isDelete.equals("1");
            }
            LogUtil.debugWithTag("JsApiImpl", "JsApiImpl : updatePostStatus contentId:" + contentId + ", favourCount:" + favourCount
                    + ", isFavour:" + isFavour + ", commentCount:" + commentCount + ", videoId:" + videoId
                    + ", isUseFavourInfo:" + isUseFavourInfo + ", delete:" + deletePost);
            PersonalPostEvent personalPostEvent = null;
            if ("1".equals(isUseFavourInfo)) {
                personalPostEvent = new PersonalPostEvent(3);
                personalPostEvent.updateH5Data(0L, contentId, isFavour_, count_like, count_comment, deletePost, 0, videoId, isUseFavourInfo);
            } else if ("0".equals(isUseFavourInfo)) {
                personalPostEvent = new PersonalPostEvent(4);
                personalPostEvent.setContentId(contentId);
                personalPostEvent.updateFromDemandPlayH5(0L, count_comment, 0, videoId, isUseFavourInfo);
            }
            if (null != personalPostEvent)
                EventBusManager.postIfHasSubscriber(personalPostEvent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores msg_callback as the manager's primary name and protocol_callback as its secondary
     * one, and calls recordCall once for each value set. A null value leaves the manager's current
     * value, while an empty string replaces it.
     */
    @JsApi(value = {"nimo://huya.calnorel.com/set_socket_msg_callback"})
    @JsApiVersion
    public void setSocketMsgCallback(@JsApiParam(value = "msg_callback") String msgCallback, @JsApiParam(value = "protocol_callback") String protocolCallback) {
        WebViewManager manager = managerRef.get();
        if (null == manager)
            return;
        if (null != msgCallback) {
            manager.setPrimaryUrl(msgCallback);
            JsNativeCallManager.getInstance().recordCall();
        }
        if (null != protocolCallback) {
            manager.setSecondaryUrl(protocolCallback);
            JsNativeCallManager.getInstance().recordCall();
        }
    }

    /**
     * Merges the comma-separated ids and protocols into one list and adds it to RegisterCallBack.
     * Example: ids 1,2 and protocols p give [1, 2, p]. When both are empty the plugin is not
     * called.
     */
    @JsApi(value = {"nimo://huya.calnorel.com/register_socket_msg"})
    @JsApiVersion
    public void registerSocketMsg(@JsApiParam(value = "ids") String ids, @JsApiParam(value = "protocols") String protocols) {
        WebViewManager manager = managerRef.get();
        if (null == manager)
            return;
        BaseJsCallBackPlugin baseJsCallBackPlugin = manager.getPlugin("RegisterCallBack");
        if (baseJsCallBackPlugin instanceof RegisterCallBack) {
            RegisterCallBack registerCallBack = (RegisterCallBack) baseJsCallBackPlugin;
            List<String> list = new ArrayList<>();
            addSplitValues(ids, list);
            addSplitValues(protocols, list);
            if (list.size() > 0) {
                registerCallBack.addItems(list);
            }
        }
    }

    /**
     * Mirror of registerSocketMsg that removes the merged list through
     * RegisterCallBack.removeItems; both empty means no call.
     */
    @JsApi(value = {"nimo://huya.calnorel.com/unregister_socket_msg"})
    @JsApiVersion
    public void unregisterSocketMsg(@JsApiParam(value = "ids") String ids, @JsApiParam(value = "protocols") String protocols) {
        WebViewManager manager = managerRef.get();
        if (null == manager)
            return;

        BaseJsCallBackPlugin baseJsCallBackPlugin = manager.getPlugin("RegisterCallBack");
        if (baseJsCallBackPlugin instanceof RegisterCallBack) {
            RegisterCallBack registerCallBack = (RegisterCallBack) baseJsCallBackPlugin;
            List<String> list = new ArrayList<>();
            addSplitValues(ids, list);
            addSplitValues(protocols, list);
            if (list.size() > 0) {
                registerCallBack.removeItems(list);
            }
        }
    }

    /**
     * Needs both values. Any type other than unfollow counts as a follow, so an unexpected value
     * such as Follow posts isFollow true.
     */
    @JsApi(value = {"nimo://huya.calnorel.com/follow_hashtag_event"})
    @JsApiVersion
    public void followHashtagEvent(@JsApiParam(value = "hashtagid") String hashtagId, @JsApiParam(value = "type") String followType) {
        if (!TextUtils.isEmpty(hashtagId) && !TextUtils.isEmpty(followType)) {
            boolean isFollow = true;
            if ("follow".equals(followType)) {
                isFollow = true;
            } else if ("unfollow".equals(followType)) {
                isFollow = false;
            }
            HashTagFollowEvent event = new HashTagFollowEvent(hashtagId, isFollow);
            EventBusManager.postIfHasSubscriber(event);
        }
    }

    /**
     * Sends {"aid":...} to updateWebFollowList, with an empty string when aid is null; needs a
     * host activity.
     */
    @JsApi(value = {"nimo://huya.calnorel.com/follow_event"})
    @JsApiVersion
    public void updateWebFollowList(@JsApiParam(value = "aid") String aid) {
        LogUtil.debugWithTag("JsApiImpl", "updateFollowAnchorList-CALL");
        WebViewManager manager = managerRef.get();
        if (null == manager)
            return;
        if (manager.getActivity() != null) {
            JsonObject dataObject = new JsonObject();
            dataObject.addProperty("aid", aid == null ? "" : aid);
            JsNativeCallManager.getInstance().updateWebFollowList(manager, dataObject.toString());
            LogUtil.debugWithTag("UpdateFollowList", "jdoe follow updateFollowAnchorList anchorId : " + aid + "," + this);
        }
    }

    /**
     * Posts a LivingRoomRechargeEvent with anchorId and orderType, even when both are null; no
     * manager is needed.
     */
    @JsApi(value = {"nimo://huya.calnorel.com/living_room_recharge_page"})
    @JsApiVersion
    public void livingRoomRechargePage(@JsApiParam(value = "type") String type, @JsApiParam(value = "orderType") String orderType, @JsApiParam(value = "anchorId") String anchorId) {
        EventBusManager.postIfHasSubscriber(new LivingRoomRechargeEvent(anchorId, orderType));
    }

    /**
     * Null values become empty strings in the JSON, so the recharge page always receives all four
     * keys.
     */
    @JsApi(value = {"nimo://huya.calnorel.com/recharge_diamond_page"})
    @JsApiVersion
    public void rechargeDiamondPage(@JsApiParam(value = "type") String type,
                                    @JsApiParam(value = "orderType") String orderType,
                                    @JsApiParam(value = "anchorId") String anchorId,
                                    @JsApiParam(value = "commercialGameId") String gameId
    ) {
        WebViewManager manager = managerRef.get();
        if (null == manager)
            return;
        if (manager.getActivity() != null) {
            JsonObject dataObject = new JsonObject();
            dataObject.addProperty("type", type == null ? "" : type);
            dataObject.addProperty("orderType", orderType == null ? "" : orderType);
            dataObject.addProperty("anchorId", anchorId == null ? "" : anchorId);
            dataObject.addProperty("commercialGameId", gameId == null ? "" : gameId);

            JsNativeCallManager.getInstance().navToRechargeDiamondPage(manager, dataObject.toString());
        }

    }

    /**
     * Sends {"type":...} to navToChargeDetailPage, with an empty string for a null type; needs a
     * host activity.
     */
    @JsApi(value = {"nimo://huya.calnorel.com/top_up_record"})
    @JsApiVersion
    public void startChargeDetails(@JsApiParam(value = "type") String type) {
        WebViewManager manager = managerRef.get();
        if (null == manager)
            return;
        if (manager.getActivity() != null) {
            JsonObject dataObject = new JsonObject();
            dataObject.addProperty("type", type == null ? "" : type);
            JsNativeCallManager.getInstance().navToChargeDetailPage(manager, dataObject.toString());
        }
    }

    /**
     * Passes from and callback to BindPhoneCallBack.onBindPhone; message 1018 later reports the
     * result through onPhoneBound on the same plugin.
     */
    @JsApi(value = {"nimo://huya.calnorel.com/queryBindPhone"})
    @JsApiVersion
    public void queryBindPhone(@JsApiParam(value = "from") String from, @JsApiParam(value = "callback") String callback) {
        LogUtil.info("JsApiImpl", "JsApiImpl : queryBindPhone from: " + from + ", callback: " + callback);
        WebViewManager manager = managerRef.get();
        if (null == manager)
            return;
        BaseJsCallBackPlugin baseJsCallBackPlugin = manager.getPlugin("BindPhoneCallBack");
        if (baseJsCallBackPlugin instanceof BindPhoneCallBack) {
            BindPhoneCallBack bindPhoneCallBack = (BindPhoneCallBack) baseJsCallBackPlugin;
            bindPhoneCallBack.onBindPhone(from, callback);
        }
    }

    /**
     * Shares its name with the recharge-page method but takes different parameters. It posts a
     * LivingRoomOperationTabEvent only for a non-empty tabName.
     */
    @JsApi(value = {"nimo://huya.calnorel.com/open_ops_tab"})
    @JsApiVersion
    public void livingRoomRechargePage(@JsApiParam(value = "tabName") String tabName) {
        if(!TextUtils.isEmpty(tabName)){
            EventBusManager.postIfHasSubscriber(new LivingRoomOperationTabEvent(tabName));
        }
    }

    /**
     * Must be called when the host is torn down. It clears the weak reference, drops the field,
     * and disposes pending nsCall and price subscriptions so their callbacks no longer run. Route
     * methods call managerRef.get() directly, so none may be invoked after this.
     */
    public void onDestroy() {
        LogUtil.info("JsApiImpl", "JsApiImpl onDestroy");
        if (null != managerRef) {
            managerRef.clear();
            managerRef = null;
        }
        if (null != disposables) {
            disposables.dispose();
        }
    }

}
