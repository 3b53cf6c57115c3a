/*
 * Drives the login screen: it fetches and filters the third-party login platforms, fetches a
 * whitelist, checks whether a mobile number is registered, and runs account, app-data and
 * third-party logins through the udbModel, reporting each outcome to an ILoginView. Every request
 * is registered with addDisposable. Results reach the view through getView, which substitutes a
 * do-nothing view until setView is called. The loggingIn and thirdLoggingIn flags make the login
 * methods ignore new attempts while one is running, and both success and failure clear them.
 * Third-party logins first align the login SDK's region with the app's.
 */
package com.dallevex.nimo.account.ui.presenter;

import android.os.Bundle;

import com.google.gson.Gson;
import com.dallevex.mtp.hyns.wup.WupError;
import com.dallevex.nimo.account.ui.view.ILoginView;
import com.dallevex.nimo.accountimpl.R;
import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.commons.base.BaseViewModel;
import com.dallevex.nimo.entity.OpenType;
import com.dallevex.nimo.usersystem.bean.PlatformInfo;
import com.dallevex.nimo.login.LoginSdk;
import com.dallevex.nimo.login.server.bean.AppLoginData;
import com.dallevex.nimo.login.server.exception.BirthDayNotSetException;
import com.dallevex.nimo.login.server.model.IUdbModel;
import com.dallevex.nimo.login.server.model.UdbModelImpl;
import com.dallevex.nimo.login.thirdlogin.bean.ThirdLoginResult;
import com.dallevex.nimo.repository.account.bean.AccountCancelWhileListResponse;
import com.dallevex.nimo.repository.mine.api.GdprWhiteListService;
import com.dallevex.nimo.repository.mine.request.CancelAccountCountryRequest;
import com.dallevex.nimo.router.PageFly;
import com.dallevex.nimo.utils.GsonUtil;
import com.dallevex.nimo.utils.LanguageUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.sydarel.bean.ResCheckRegMobile;
import com.sydarel.util.HuyaAccountSaveUtils;
import com.hysdkproxy.LoginProxy;
import com.calnorel.wup.nimo_buss.ThirdPartyLoginListReq;
import com.calnorel.wup.nimo_buss.ThirdPartyLoginListRsp;
import com.calnorel.wup.nimo_buss.UserViewTaf;

import huya.com.network.api.ErrorCode;
import huya.com.network.exception.UdbException;
import huya.com.network.manager.RetrofitManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName LoginViewModule
 * 登录的viewModule类
 */
public class LoginViewModule extends BaseViewModel {

    private static final String TAG = "LoginViewModule";

    /**
     * Receiver of all callbacks. It stays null until setView is called, and in that case getView
     * fills it with a no-op implementation.
     */
    private ILoginView view;

    /**
     * Source of every login, mobile-check and platform-list request made by this instance.
     */
    private IUdbModel udbModel = new UdbModelImpl();



    /**
     * Compares the app region with the country code saved by HuyaAccountSaveUtils, ignoring case.
     * On a mismatch it pushes the app language and region into LoginProxy so the SDK matches the
     * app; when they agree nothing is sent.
     */
    private void checkUdbLocationCode() {
        if (!NiMoAppApi.getRegionCode().equalsIgnoreCase(HuyaAccountSaveUtils.getInstance().getContrycode())) {
            LogUtil.warn(getClass().getSimpleName(),"doubleCheckUdbLocationCode local:" + NiMoAppApi.getRegionCode() +",udb:" + HuyaAccountSaveUtils.getInstance().getContrycode());
            LoginProxy.getInstance().setDeviceInfo(LanguageUtil.getAppLanguage(), NiMoAppApi.getRegionCode());
        }
    }

    /*
     * 返回需要展示的第三方登录平台列表
     */
    private List filterSupportedPlatforms(List unfilteredList) {
        // A null input gives a null output rather than an empty list. Null entries and types
        // outside the eight listed names are dropped, while order and duplicates are kept; e.g.
        // [google, null, other, vk, vk] becomes [google, vk, vk].
        if (unfilteredList != null) {
            List filteredList = new ArrayList();
            for (int idx = 0; idx < unfilteredList.size(); idx++) {
                PlatformInfo item = (PlatformInfo) unfilteredList.get(idx);
                if (item != null) {
                    // Type names are compared case-sensitively, so an entry typed "Google" is
                    // filtered out.
                    if ("google".equals(item.getType()) ||
                            "facebook".equals(item.getType()) ||
                            "line".equals(item.getType()) ||
                            "instagram".equals(item.getType()) ||
                            "apple".equals(item.getType()) ||
                            "twitter".equals(item.getType()) ||
                            "vk".equals(item.getType()) ||
                            "yandex".equals(item.getType()))
                    {
                        filteredList.add(item);
                    }
                }
            }

            return filteredList;
        }
        return null;
    }

    // for platform list
    private static List parsePlatformList(ThirdPartyLoginListRsp rsp) {
        // Runs inside the stream's map step, so anything thrown here, such as a parse failure,
        // travels down the error path to onPlatformListError instead of the success callback.
        List list = GsonUtil.listFromJson(rsp.content, PlatformInfo.class);
        LogUtil.info(TAG, "platform list size:" + list.size());
        return list;
    }

    /**
     * An empty server list is reported as error 59999 with a fixed message. A non-empty list is
     * filtered first, so the view can still receive an empty list when none of its types are
     * supported.
     */
    private void onPlatformListLoaded(List list) {
        if (getView() != null) {
            if (!list.isEmpty()) {
                getView().onPlatformInfoLoaded(filterSupportedPlatforms(list));
            } else {
                getView().onPhoneLoginError(59999, "server data is empty");
            }
        }
    }

    /**
     * Turns the failure into a code through ErrorCode.fromThrowable and passes the throwable's raw
     * message along.
     */
    private void onPlatformListError(Throwable e) {
        if (getView() != null) {
            getView().onPhoneLoginError(ErrorCode.fromThrowable(e), e.getMessage());
        }
    }
    /**
     * 登录请求进行中的标记，防止重复提交
     */
    private boolean thirdLoggingIn, loggingIn;

    /**
     * 校验手机是否注册
     */
    public void checkMobileRegistered(String areaCode, String mobile) {
        // Only blocks while an account or app-data login is running. This method never sets
        // loggingIn itself, so repeated checks can overlap.
        if (loggingIn){
            return;
        }

        addDisposable(udbModel.loginWithAccount(areaCode, mobile)
                .subscribe(new Consumer<ResCheckRegMobile>() {
                    @Override
                    public void accept(ResCheckRegMobile body) {
                        // Success is signalled by a non-null body with code 0 and an empty
                        // message.
                        getView().onMobileChecked(body, areaCode, mobile, 0, "");

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // Failures that are not UdbException arrive as a null body with code 0 and
                        // an empty message, so only the null body tells them apart from success.
                        int code = 0;
                        String msg = "";
                        if (throwable instanceof UdbException) {
                            code = ((UdbException) throwable).code;
                            msg = throwable.getMessage();
                        }
                        getView().onMobileChecked(null, areaCode, mobile, code, msg);

                        throwable.printStackTrace();
                    }
                }));
    }

    /**
     * 获取gdpr用户白名单
     */
    public void fetchGdprWhiteList(CancelAccountCountryRequest request) {
        // Runs on the io scheduler and delivers on the main thread. The whitelist reaches the view
        // through onPlatformsLoaded only when the response code is 200 and data is present. Any
        // other code is dropped silently, and a failure is only logged.
        addDisposable(RetrofitManager.get(GdprWhiteListService.class).getGDPRList(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AccountCancelWhileListResponse>() {
                    @Override
                    public void accept(AccountCancelWhileListResponse bean) {
                        if (bean.code == 200 && bean.getData()!=null){
                            AccountCancelWhileListResponse.DataBean data = bean.getData();
                            ILoginView view = getView();
                            if (view!=null){
                                view.onPlatformsLoaded((List) data.getWhiteList());
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        LogUtil.error(getClass().getSimpleName(), "getGdprUSList error from accept xzl.");
                    }
                }));

    }

    /**
     * 获取第三方登录列表
     */
    public void requestThirdPartyLoginList() {
        ThirdPartyLoginListReq req = new ThirdPartyLoginListReq();
        req.baseParam = NiMoAppApi.getBaseParam();
        req.language = LanguageUtil.getAppLanguage();
        // getLcid must hold a decimal integer. Otherwise parseInt throws here, synchronously,
        // before any request is made.
        req.lcid = Integer.parseInt(NiMoAppApi.getLcid());
        req.countryCode = NiMoAppApi.getRegionCode();
        LoginViewModule module = this;
        // Parsing happens before observeOn, so both view callbacks run on the main thread. Inside
        // the lambdas, module refers to this instance.
        addDisposable(udbModel.getThirdPartyLoginList(req)
                .map(rsp -> parsePlatformList((ThirdPartyLoginListRsp) rsp))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                        list -> module.onPlatformListLoaded((List) list),
                        e -> module.onPlatformListError((Throwable) e)));
    }

    public void setView(ILoginView view) {
        this.view = view;
    }
    /**
     * 返回当前viewModule关联的view，未设置时返回空实现
     */
    public ILoginView getView() {
        // Never returns null. The first call without a view installs a no-op ILoginView that stays
        // until setView replaces it, so callbacks arriving while no view is set are swallowed
        // instead of failing.
        if (view == null) {
            view = new ILoginView() {
                @Override
                public void onPhoneLoginError(int code, String msg) {

                }

                @Override
                public void showMessage(String msg) {

                }

                @Override
                public void hideLoading() {

                }

                @Override
                public void onPlatformInfoLoaded(List platforms) {

                }

                @Override
                public void onPlatformsLoaded(List whiteList) {

                }

                @Override
                public void onLoginSuccess() {

                }

                @Override
                public void onAccountLoginError(int code, String msg) {

                }

                @Override
                public void onMobileChecked(ResCheckRegMobile resCheckRegMobile, String areaCode, String userName, int errorCode, String errorMsg) {

                }

            };
        }
        return view;
    }

    /**
     * 用户账号登录
     */
    public void loginWithAccount(String countryCode, String userName, String passWord) {
        // Shares loggingIn with loginWithAppData, so either login is ignored while the other one
        // is running.
        if (loggingIn){
            return;
        }
        // Set before the request so that a second tap during the call returns early. Both
        // callbacks clear it before touching the view.
        loggingIn = true;
        getView().showMessage(ResourceUtils.getString(R.string.be_logging_in));
        addDisposable(udbModel.loginWithVerifyCode(countryCode, userName, passWord)
                .subscribe(new Consumer<UserViewTaf>() {
                    @Override
                    public void accept(UserViewTaf body) {
                        loggingIn = false;
                        getView().hideLoading();
                        getView().onLoginSuccess();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        loggingIn = false;
                        getView().hideLoading();
                        getView().onAccountLoginError(ErrorCode.fromThrowable(throwable), throwable.getMessage());
                    }
                }));
    }

    /**
     * 根据appData中的数据进行登录
     */
    public void loginWithAppData(AppLoginData appLoginData) {
        if (loggingIn){
            return;
        }
        loggingIn = true;
        getView().showMessage(ResourceUtils.getString(R.string.be_logging_in));
        addDisposable(udbModel.loginByData(appLoginData).subscribe(new Consumer<UserViewTaf>() {
            @Override
            public void accept(UserViewTaf body) {
                loggingIn = false;
                getView().hideLoading();
                getView().onLoginSuccess();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                // The flag and loading state are reset before the error is classified, so every
                // failure, whichever branch reports it, leaves the screen ready for another
                // attempt.
                loggingIn = false;
                getView().hideLoading();

                // 沿 cause 链查找 WupError
                while(throwable != null
                    && !(throwable instanceof WupError)
                    && throwable.getCause() != null){
                    // Walks to the first WupError in the cause chain, or to the deepest cause if
                    // there is none. E.g. a RuntimeException wrapping a WupError with code 10305
                    // ends on that WupError.
                    throwable  = throwable.getCause();
                }
                if( null != throwable ){
                    // Code 10305 is shown with the nm_error_login_expired text instead of the
                    // server message.
                    if(throwable instanceof WupError && ((WupError)throwable).mCode == 10305){
                        getView().onAccountLoginError(10305, ResourceUtils.getString(R.string.nm_error_login_expired));
                    }else if(throwable instanceof WupError && (
                            ((WupError)throwable).mCode == 10306
                                    || ((WupError)throwable).mCode == 2035
                                    || ((WupError)throwable).mCode == 10405
                                    || ((WupError)throwable).mCode == 40168
                                    || ((WupError)throwable).mCode == 40188
                                    || ((WupError)throwable).mCode == 40189
                    )){
                        // The six listed codes share the switch_account8 text but each keeps its
                        // own code.
                        getView().onAccountLoginError(((WupError)throwable).mCode, ResourceUtils.getString(R.string.switch_account8));
                    }else {
                        // Any other case, including a chain with no WupError, is reported from the
                        // throwable the loop stopped on. The root cause, not the outer wrapper,
                        // therefore supplies the code and message; e.g. an IOException wrapped in
                        // a RuntimeException reports the IOException.
                        getView().onAccountLoginError(ErrorCode.fromThrowable(throwable), throwable.getMessage());
                    }
                }
            }
        }));
    }



    /**
     * 第三方登录
     */
    public void loginWithThirdParty(final OpenType openType) {
        // Yandex skips the in-flight guard, so a new Yandex attempt starts even while another
        // third-party login is running. Every other type is ignored in that case.
        if (thirdLoggingIn && openType.getValue()!=OpenType.YANDEX.getValue()) {
            return;
        }
        thirdLoggingIn = true;
        // LINE logins get no logging-in message.
        if (openType.getValue()!=OpenType.LINE.getValue()) {
            getView().showMessage(ResourceUtils.getString(R.string.be_logging_in));
        }
        // Runs before the request so the SDK already carries the app's region when thirdLogin
        // starts.
        checkUdbLocationCode();
        addDisposable(udbModel.thirdLogin(openType).subscribe(new Consumer<UserViewTaf>() {
            @Override
            public void accept(UserViewTaf body) {
                thirdLoggingIn = false;
                getView().hideLoading();
                getView().onLoginSuccess();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                thirdLoggingIn = false;
                getView().hideLoading();
                // The error is always reported to the view first, with its message from
                // ErrorCode.getUdbErrorMessage. The birthday page below is opened in addition to
                // that report, not instead of it.
                getView().onAccountLoginError(ErrorCode.fromThrowable(throwable), ErrorCode.getUdbErrorMessage(throwable));
                // A missing birthday opens the SET_BIRTHDAY page with show_type 9. The
                // ThirdLoginResult held by the exception is serialized to JSON under
                // birthDayValue, which carries the third-party result to that page.
                if (throwable instanceof BirthDayNotSetException) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("show_type", 9);
                    BirthDayNotSetException bnsException = (BirthDayNotSetException) throwable;
                    ThirdLoginResult thirdLoginResult = bnsException.getThirdLoginResult();
                    bundle.putString("birthDayValue", (new Gson()).toJson(thirdLoginResult));
                    PageFly.startPageWithExtras(NiMoAppApi.getContext(), LoginSdk.instance.getActivityClassName("SET_BIRTHDAY"), bundle);
                    LogUtil.info("thirdLogin", "start the verify birthday");
                }
            }
        }));
    }

    /**
     * Same flow as loginWithThirdParty, but it passes an already obtained ThirdLoginResult to
     * thirdLoginWithResult. Here Yandex gets no exception to the in-flight guard.
     */
    public void loginWithThirdPartyResult(final OpenType openType, ThirdLoginResult result) {
        if (thirdLoggingIn) {
            return;
        }
        thirdLoggingIn = true;
        if (openType.getValue()!=OpenType.LINE.getValue()) {
            getView().showMessage(ResourceUtils.getString(R.string.be_logging_in));
        }
        checkUdbLocationCode();
        addDisposable(udbModel.thirdLoginWithResult(openType,result).subscribe(new Consumer<UserViewTaf>() {
            @Override
            public void accept(UserViewTaf body) {
                thirdLoggingIn = false;
                getView().hideLoading();
                getView().onLoginSuccess();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                thirdLoggingIn = false;
                getView().hideLoading();
                getView().onAccountLoginError(ErrorCode.fromThrowable(throwable), ErrorCode.getUdbErrorMessage(throwable));
                // Same birthday hand-off as in loginWithThirdParty, using the result held by the
                // exception.
                if (throwable instanceof BirthDayNotSetException) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("show_type", 9);
                    BirthDayNotSetException bnsException = (BirthDayNotSetException) throwable;
                    ThirdLoginResult thirdLoginResult = bnsException.getThirdLoginResult();
                    bundle.putString("birthDayValue", (new Gson()).toJson(thirdLoginResult));
                    PageFly.startPageWithExtras(NiMoAppApi.getContext(), LoginSdk.instance.getActivityClassName("SET_BIRTHDAY"), bundle);
                    LogUtil.info("thirdLogin", "start the verify birthday");
                }
            }
        }));
    }



}
