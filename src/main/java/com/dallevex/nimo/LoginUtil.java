/*
 * Opens the app's login-related pages and runs the new-user bonus check and claim requests. Every
 * page opener first checks connectivity and shows a network-error toast when offline. It then
 * fills Bundle extras and starts the page through PageFly, using a class name resolved by
 * LoginSdk. The static loginMode decides whether the login entry points go through openLoginScreen
 * or build the default login page themselves. The bonus methods send requests through NewUserModel
 * and act on the reply in an Observer; a successful claim stores a preference flag that every
 * later claim checks before any request. Hosting activities should pass their results to
 * handleActivityResult.
 */
package com.dallevex.nimo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.dallevex.mtp.hyns.NSResponse;
import com.dallevex.nimo.account.ui.utils.BindPhoneChecker;
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.demand.activity.DemandPlayerActivity;
import com.dallevex.nimo.entity.common.FullScreenBean;
import com.dallevex.nimo.event.FullScreenEvent;
import com.dallevex.nimo.event.LoginToStreamEvent;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.login.LoginSdk;
import com.dallevex.nimo.login.server.model.NewUserModel;
import com.dallevex.nimo.login.thirdlogin.ThirdLoginUtil;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.repository.utils.RepositoryUtil;
import com.dallevex.nimo.router.PageFly;
import com.dallevex.nimo.utils.LanguageUtil;
import com.dallevex.nimo.utils.NetworkManager;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.SharedPreferenceManager;
import com.dallevex.nimo.utils.ToastUtil;
import com.calnorel.wup.userenterroom.CheckNewUserReq;
import com.calnorel.wup.userenterroom.CheckNewUserRsp;
import com.calnorel.wup.userenterroom.ClaimNewUserBonusReq;
import com.calnorel.wup.userenterroom.ClaimNewUserBonusRsp;

import huya.com.libcommon.CommonApplication;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

/**
 * Every member is static and the class is abstract, so it is only used through the class name and
 * is never instantiated directly.
 */
public abstract class LoginUtil {
    /**
     * Resolved once, when the class is initialised, from the LoginSdk key "LOGIN_NEW". It is the
     * target for every default login path below and for openLoginScreen.
     */
    public static final String loginPage = LoginSdk.instance.getActivityClassName("LOGIN_NEW");
    // 1: full-screen login, 2: non-full-screen login, otherwise the default login page
    public static int loginMode  = 2;

    /**
     * Sends a check-new-user request for the current user. The reply only ever surfaces as a
     * toast, and errors and completion are ignored.
     */
    public static void checkNewUser() {
        NewUserModel model = new NewUserModel();
        CheckNewUserReq req = new CheckNewUserReq();
        req.tUser = RepositoryUtil.buildUserId();
        // The Disposable passed to onSubscribe is not kept, so the request cannot be cancelled
        // from here once it has been sent.
        model.checkNewUser2(req).subscribe(new Observer<NSResponse<CheckNewUserRsp>>() {

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(NSResponse response) {
                // The response and its data are both null-checked before the cast. For example,
                // iCode 0 stays silent, while a nonzero iCode with a non-empty sMessage shows that
                // message.
                if ((null != response) && (null != response.getData())) {
                    if (((CheckNewUserRsp) response.getData()).iCode != 0 && !TextUtils.isEmpty((((CheckNewUserRsp) response.getData()).sMessage))) {
                        ToastUtil.showShortTextAsync((((CheckNewUserRsp) response.getData()).sMessage));
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Claims the new-user coin bonus once per install. The from argument picks the request source
     * and decides whether failures post a LoginToStreamEvent.
     */
    public static void claimNewUserBonus(final String from) {

        // The flag checked here is the one written on success further down. Once it is set, a call
        // tracks a failure with reason "0", shows the cannot-receive toast and never reaches the
        // server.
        if (SharedPreferenceManager.getBoolean("preference_setting", "new_user_reward", false)) {
            HashMap hashMap = new HashMap();
            hashMap.put("reason", 0 + "");
            DataTrackerManager.getInstance().track("show/newuser_receive_coin_failed", hashMap);
            ToastUtil.showShortTextAsync(ResourceUtils.getString2(R.string.cannot_receive_toast));
            return;
        }

        NewUserModel model = new NewUserModel();
        ClaimNewUserBonusReq req = new ClaimNewUserBonusReq();
        req.tUser = RepositoryUtil.buildUserId();
        // Maps the caller's origin to iSource: "me_message" gives 1, "home_anchor_live" gives 2,
        // and anything else, including null, gives 0, because equals is called on the literal.
        if ("me_message".equals(from)) {
            req.iSource = 1;
        } else if ("home_anchor_live".equals(from)) {
            req.iSource = 2;
        } else {
            req.iSource = 0;
        }
        model.claimNewUserBonus2(req).subscribe(new Observer<NSResponse<ClaimNewUserBonusRsp>>() {

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(NSResponse response) {
                // Success needs all four checks to pass: a non-null response, transport code 0,
                // non-null data and business iCode 0. Any other combination falls through to the
                // failure handling below.
                if ((null != response) && (response.getCode() == 0) && (null != response.getData()) && (((ClaimNewUserBonusRsp) response.getData()).iCode == 0)) {
                    // The flag is written before the reward page opens, so a second tap is stopped
                    // at the local guard instead of sending another request.
                    SharedPreferenceManager.putBoolean("preference_setting", "new_user_reward", true);

                    Bundle bundle = new Bundle();
                    bundle.putInt("bonusCount", ((ClaimNewUserBonusRsp) response.getData()).iBonusCount);
                    bundle.putString("from", from);

                    // The reward page receives the bonus count from the reply and the original
                    // from value, then the observer returns and skips all failure handling.
                    PageFly.startPageWithExtras(AppProvider.getContext(), LoginSdk.instance.getActivityClassName("LOGIN_REWARD"), bundle);
                    return;
                }
                HashMap hashMap = new HashMap();
                // The reason is chosen in three steps. A null response gives "0"; a response with
                // null data gives the transport code, for example "500"; otherwise it is the
                // business iCode, even when the transport code is also nonzero.
                hashMap.put("reason", null == response ? 0 + "" : null == response.getData() ? response.getCode() + "" : ((ClaimNewUserBonusRsp) response.getData()).getICode() + "");
                DataTrackerManager.getInstance().track("show/newuser_receive_coin_failed", hashMap);
                // For the live-anchor source, a failure still posts LoginToStreamEvent, so a
                // subscriber can continue without the reward page. A successful claim opens the
                // reward page instead and posts nothing.
                if ("home_anchor_live".equals(from)) {
                    EventBusManager.postIfHasSubscriber(new LoginToStreamEvent());
                }
                // A toast is shown only when the server supplied a non-empty message. Failures
                // without one are only tracked.
                if ((null != response) && (null != response.getData()) && (!TextUtils.isEmpty(((ClaimNewUserBonusRsp) response.getData()).sMessage))) {
                    ToastUtil.showShortTextAsync(((ClaimNewUserBonusRsp) response.getData()).sMessage);
                }
            }

            @Override
            public void onError(Throwable e) {
                // A transport error also posts the event for the live-anchor source, so both
                // failure paths lead to the same place. No toast or tracking happens here.
                if ("home_anchor_live".equals(from)) {
                    EventBusManager.postIfHasSubscriber(new LoginToStreamEvent());
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * The order of the guards matters: an offline device gets a toast even when activity is null,
     * while a null activity with a network returns silently. A null bundle is replaced with an
     * empty one before dialog_mode is written.
     */
    public static void openPhoneCheck(Activity activity, Bundle bundle, int requestCode, boolean dialogMode) {
        if (!NetworkManager.isNetworkAvailable(CommonApplication.getContext())) {
            ToastUtil.showLongResToast(R.string.network_error);
            return;
        }
        if (activity == null) {
            return;
        }
        if (bundle == null) {
            bundle = new Bundle();
        }
        bundle.putBoolean("dialog_mode", dialogMode);
        PageFly.startPageForResultWithExtras(activity, LoginSdk.instance.getActivityClassName("LOGIN_PHONE_CHECK"), bundle, requestCode);
    }

    /**
     * Entry point for opening login from an Activity with a request code. Modes 1 and 2 delegate
     * to openLoginScreen, which checks the network again. Any other mode builds the default login
     * extras here.
     */
    public static void openLogin(Activity activity, int requestCode, Bundle bundle) {
        if (!NetworkManager.isNetworkAvailable(CommonApplication.getContext())) {
            ToastUtil.showLongResToast(R.string.network_error);
            return;
        }
        // For example, loginMode 2 calls openLoginScreen with fullScreen false, which writes
        // force_full_screen 2. Mode 1 writes 1.
        if (loginMode == 1 || loginMode == 2) {
            openLoginScreen(activity, requestCode, loginMode == 1, bundle);
        } else {
            // The bind-phone A/B values are pushed into BindPhoneChecker just before the login
            // page starts, so the page reads the current experiment state.
            BindPhoneChecker.INSTANCE.updateAbData(ABTestManager.getInstance().isBindPhoneVnOpen(), ABTestManager.getInstance().getAbBindPhoneType(), ABTestManager.getInstance().getAbBindPhoneTypeX());
            // LivingRoomActivity is matched by its exact class name, so subclasses do not match.
            // DemandPlayerActivity is matched with instanceof. On these player screens the page
            // opens in dialog mode with the current landscape state, and FullScreenEvent 1001 is
            // posted.
            if ((activity != null && "com.dallevex.nimo.living_room.ui.LivingRoomActivity".equals(activity.getClass().getName())) || (activity instanceof DemandPlayerActivity)) {
                // No empty Bundle is substituted in this method, so these extras are written
                // straight into the bundle the caller passed.
                bundle.putBoolean("dialog_mode", true);
                bundle.putBoolean("change_land", LivingRoomManager.getInstance().getLivePlayingProperty().getPropertiesValue());
                FullScreenBean bean = new FullScreenBean(false, true, false);
                EventBusManager.postIfHasSubscriber(new FullScreenEvent(1001, bean));
            }

            // The in-room extras need both the living-room activity and a non-null host room
            // value. That value is cast to RoomBean to read the anchor avatar URL.
            if ((activity != null && "com.dallevex.nimo.living_room.ui.LivingRoomActivity".equals(activity.getClass().getName())) && ((LivingRoomManager.getInstance().getHostRoomProperty().getValue()) != null)) {
                bundle.putBoolean("in_room", true);
                bundle.putString("anchor_avatar", ((RoomBean) LivingRoomManager.getInstance().getHostRoomProperty().getValue()).anchorAvatarUrl);
            }
            PageFly.startPageForResultWithExtras(activity, loginPage, bundle, requestCode);
        }
    }

    /**
     * Starts the login page without a request code, so no result comes back to the caller. Modes 1
     * and 2 only add force_full_screen, 1 or 2, instead of delegating to openLoginScreen. Other
     * modes leave that key out.
     */
    public static void openLoginFromContext(Context context, Bundle bundle) {
        if (!NetworkManager.isNetworkAvailable(CommonApplication.getContext())) {
            ToastUtil.showLongResToast(R.string.network_error);
            return;
        }
        if (context == null) {
            return;
        }
        if (loginMode == 1 || loginMode == 2) {
            bundle.putInt("force_full_screen", (loginMode == 1) ? 1 : 2);
        }

        BindPhoneChecker.INSTANCE.updateAbData(ABTestManager.getInstance().isBindPhoneVnOpen(), ABTestManager.getInstance().getAbBindPhoneType(), ABTestManager.getInstance().getAbBindPhoneTypeX());
        // The class-name and instanceof checks only match when the context is the player activity
        // itself. Any other context skips both blocks.
        if ((context != null && "com.dallevex.nimo.living_room.ui.LivingRoomActivity".equals(context.getClass().getName())) || (context instanceof DemandPlayerActivity)) {
            bundle.putBoolean("dialog_mode", true);
            bundle.putBoolean("change_land", LivingRoomManager.getInstance().getLivePlayingProperty().getPropertiesValue());
            FullScreenBean bean = new FullScreenBean(false, true, false);
            EventBusManager.postIfHasSubscriber(new FullScreenEvent(1001, bean));
        }

        if ((context != null && "com.dallevex.nimo.living_room.ui.LivingRoomActivity".equals(context.getClass().getName())) && ((LivingRoomManager.getInstance().getHostRoomProperty().getValue()) != null)) {
            bundle.putBoolean("in_room", true);
            bundle.putString("anchor_avatar", ((RoomBean) LivingRoomManager.getInstance().getHostRoomProperty().getValue()).anchorAvatarUrl);
        }
        PageFly.startPageWithExtras(context, loginPage, bundle);
    }

    /**
     * Fragment variant of openLogin. For modes 1 and 2, openLoginScreen receives
     * fragment.getActivity(), so the page starts from the host activity. The other path starts it
     * through the fragment with startFragmentPageForResult.
     */
    public static void openLoginFromFragment(Fragment fragment, int requestCode, Bundle bundle) {
        if (!NetworkManager.isNetworkAvailable(CommonApplication.getContext())) {
            ToastUtil.showLongResToast(R.string.network_error);
            return;
        }
        if (fragment == null) {
            return;
        }
        if (loginMode == 1 || loginMode == 2) {
            openLoginScreen(fragment.getActivity(), requestCode, loginMode == 1, bundle);
        } else {
            BindPhoneChecker.INSTANCE.updateAbData(ABTestManager.getInstance().isBindPhoneVnOpen(), ABTestManager.getInstance().getAbBindPhoneType(), ABTestManager.getInstance().getAbBindPhoneTypeX());
            if ((fragment.getActivity() != null && "com.dallevex.nimo.living_room.ui.LivingRoomActivity"
                    .equals(fragment.getActivity().getClass().getName())) || fragment.getActivity() instanceof DemandPlayerActivity) {
                bundle.putBoolean("dialog_mode", true);
                bundle.putBoolean("change_land", LivingRoomManager.getInstance().getLivePlayingProperty().getPropertiesValue());
                FullScreenBean bean = new FullScreenBean(false, true, false);
                EventBusManager.postIfHasSubscriber(new FullScreenEvent(1001, bean));
            }

            if ((fragment.getActivity() != null && "com.dallevex.nimo.living_room.ui.LivingRoomActivity"
                    .equals(fragment.getActivity().getClass().getName())) && (LivingRoomManager.getInstance().getHostRoomProperty().getValue()) != null) {
                bundle.putBoolean("in_room", true);
                bundle.putString("anchor_avatar", ((RoomBean) LivingRoomManager.getInstance().getHostRoomProperty().getValue()).anchorAvatarUrl);
            }
            PageFly.startFragmentPageForResult(fragment, loginPage, bundle, requestCode);
        }
    }

    /**
     * Does its own network check, so it can also be called directly. Unlike the other openers, on
     * player screens it posts the full-screen event and landscape state but never sets
     * dialog_mode. fullScreen true writes force_full_screen 1, and false writes 2.
     */
    public static void openLoginScreen(Activity activity, int requestCode, boolean fullScreen, Bundle bundle) {
        if (!NetworkManager.isNetworkAvailable(CommonApplication.getContext())) {
            ToastUtil.showLongResToast(R.string.network_error);
            return;
        }
        BindPhoneChecker.INSTANCE.updateAbData(ABTestManager.getInstance().isBindPhoneVnOpen(), ABTestManager.getInstance().getAbBindPhoneType(), ABTestManager.getInstance().getAbBindPhoneTypeX());

        if ((activity != null && "com.dallevex.nimo.living_room.ui.LivingRoomActivity".equals(activity.getClass().getName())) || (activity instanceof DemandPlayerActivity)) {
            bundle.putBoolean("change_land", LivingRoomManager.getInstance().getLivePlayingProperty().getPropertiesValue());
            FullScreenBean bean = new FullScreenBean(false, true, false);
            EventBusManager.postIfHasSubscriber(new FullScreenEvent(1001, bean));
        }

        if ((activity != null && "com.dallevex.nimo.living_room.ui.LivingRoomActivity".equals(activity.getClass().getName())) && ((LivingRoomManager.getInstance().getHostRoomProperty().getValue()) != null)) {
            bundle.putBoolean("in_room", true);
            bundle.putString("anchor_avatar", ((RoomBean) LivingRoomManager.getInstance().getHostRoomProperty().getValue()).anchorAvatarUrl);
        }
        bundle.putInt("force_full_screen", !fullScreen ? 2 : 1);
        PageFly.startPageForResultWithExtras(activity, loginPage, bundle, requestCode);
    }

    /**
     * Uses the same offline, null-activity and null-bundle guards as the phone pages, but adds no
     * extras of its own before starting the multi-account page for a result.
     */
    public static void openMultiAccount(Activity activity, Bundle bundle, int requestCode) {
        if (!NetworkManager.isNetworkAvailable(CommonApplication.getContext())) {
            ToastUtil.showLongResToast(R.string.network_error);
            return;
        }
        if (activity == null) {
            return;
        }
        if (bundle == null) {
            bundle = new Bundle();
        }
        PageFly.startPageForResultWithExtras(activity, LoginSdk.instance.getActivityClassName("MULTI_ACCOUNT_PAGE"), bundle, requestCode);
    }


    /**
     * Same guard and extras sequence as openPhoneCheck. Only the LoginSdk page key differs, here
     * "LOGIN_PHONE_REGISTER".
     */
    public static void openPhoneRegister(Activity activity, Bundle bundle, int requestCode, boolean dialogMode) {
        if (!NetworkManager.isNetworkAvailable(CommonApplication.getContext())) {
            ToastUtil.showLongResToast(R.string.network_error);
            return;
        }
        if (activity == null) {
            return;
        }
        if (bundle == null) {
            bundle = new Bundle();
        }
        bundle.putBoolean("dialog_mode", dialogMode);
        PageFly.startPageForResultWithExtras(activity, LoginSdk.instance.getActivityClassName("LOGIN_PHONE_REGISTER"), bundle, requestCode);
    }

    /**
     * Same sequence again, targeting "LOGIN_PHONE_SIGNIN". dialogMode is always written and
     * overrides any dialog_mode the caller put in the bundle.
     */
    public static void openPhoneSignIn(Activity activity, Bundle bundle, int requestCode, boolean dialogMode) {
        if (!NetworkManager.isNetworkAvailable(CommonApplication.getContext())) {
            ToastUtil.showLongResToast(R.string.network_error);
            return;
        }
        if (activity == null) {
            return;
        }
        if (bundle == null) {
            bundle = new Bundle();
        }
        bundle.putBoolean("dialog_mode", dialogMode);
        PageFly.startPageForResultWithExtras(activity, LoginSdk.instance.getActivityClassName("LOGIN_PHONE_SIGNIN"), bundle, requestCode);
    }

    /**
     * Third-party login results are forwarded first, for any request code. The saved language is
     * then applied to the app context on every call.
     */
    public static void handleActivityResult(int requestCode, int resultCode, Intent data) {
        ThirdLoginUtil.getInstance().onActivityResult(requestCode, resultCode, data);
        LanguageUtil.applyLanguage(AppProvider.getContext(), LanguageUtil.getSavedLcid());
    }

    // The names below are the other forms callers use for opening the login page.

    public static void login(Activity activity, int requestCode, Bundle bundle) {
        // Each Activity overload forwards unchanged to openLogin, so loginMode routing and the
        // player-screen extras apply to all of them alike.
        openLogin(activity, requestCode, bundle);
    }

    public static void startLogin(Activity activity, int requestCode, Bundle bundle) {
        openLogin(activity, requestCode, bundle);
    }

    public static void startLoginForResult(Activity activity, int requestCode, Bundle bundle) {
        openLogin(activity, requestCode, bundle);
    }

    public static void toLogin(Activity activity, int requestCode, Bundle bundle) {
        openLogin(activity, requestCode, bundle);
    }

    public static void toLoginForResult(Activity activity, int requestCode, Bundle bundle) {
        openLogin(activity, requestCode, bundle);
    }

    public static void startLoginForResult(Fragment fragment, int requestCode, Bundle bundle) {
        // This Fragment overload goes through openLoginFromFragment, which returns silently for a
        // null fragment once the network check has passed.
        openLoginFromFragment(fragment, requestCode, bundle);
    }

    public static void login(Context context, Bundle bundle) {
        // The Context overloads all forward to openLoginFromContext, which starts the page without
        // a request code, so callers get no activity result.
        openLoginFromContext(context, bundle);
    }

    public static void startLogin(Context context, Bundle bundle) {
        openLoginFromContext(context, bundle);
    }

    public static void toLogin(Context context, Bundle bundle) {
        openLoginFromContext(context, bundle);
    }

    public static void gotoLogin(Context context, Bundle bundle) {
        openLoginFromContext(context, bundle);
    }

    public static void openLoginWithExtras(Context context, Bundle bundle) {
        // openLoginWithExtras is another name for the same Context path; the bundle the caller
        // passes is the one that receives the extras.
        openLoginFromContext(context, bundle);
    }
}
