/*
 * Presenter for phone, password, SMS-code, third-party login and account-area screens; each public
 * method starts one request, from udbModel or a Retrofit service, and reports its success or
 * failure back through IAccountView. Every subscription goes through addDisposable. Most methods
 * share a pattern: check a boolean pending flag and return if it is set, set it, optionally show a
 * loading message, then clear the flag and hide loading in both the success and the error
 * callback. Methods taking an int type keep separate flags for type 0 and type 1. openPlatform and
 * onThirdLoginResult share thirdLoginPending, and the platform list passes through
 * parsePlatformList, filterThirdPartyPlatforms and showPlatformList.
 */
package com.dallevex.nimo.account.ui.presenter;

import android.os.Bundle;

import com.google.gson.Gson;
import com.dallevex.nimo.account.ui.view.IAccountView;
import com.dallevex.nimo.accountimpl.R;
import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.entity.OpenType;
import com.dallevex.nimo.usersystem.bean.PlatformInfo;
import com.dallevex.nimo.login.LoginSdk;
import com.dallevex.nimo.login.server.bean.AppBindLoginMobileResp;
import com.dallevex.nimogameassist.udb.udbsystem.bean.jce.AppBindLoginMobileSmscodeResp;
import com.dallevex.nimo.login.server.bean.AppBindNewMobileResp;
import com.dallevex.nimogameassist.udb.udbsystem.bean.jce.AppBindNewMobileSmscodeResp;
import com.dallevex.nimogameassist.udb.udbsystem.bean.jce.AppUnbindMobileSmscodeResp;
import com.dallevex.nimogameassist.udb.udbsystem.bean.jce.AppUnbindMobileSmscodeVerifyResp;
import com.dallevex.nimo.usersystem.serviceapi.response.CheckForPersonLegalResponse;
import com.dallevex.nimogameassist.udb.udbsystem.bean.jce.FindPasswordBySmsResp;
import com.dallevex.nimo.login.server.bean.RegServSmsSendResp;
import com.dallevex.nimo.login.server.bean.RegServVerifySmsResp;
import com.dallevex.nimo.login.server.bean.SmsChangePasswordResp;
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
import com.sydarel.util.HuyaAccountSaveUtils;
import com.hysdkproxy.LoginProxy;
import com.calnorel.wup.nimo_buss.ThirdPartyLoginListReq;
import com.calnorel.wup.nimo_buss.ThirdPartyLoginListRsp;
import com.calnorel.wup.nimo_buss.UserViewTaf;

import huya.com.network.api.ErrorCode;
import huya.com.network.manager.RetrofitManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class AccountPresenterImpl extends AbsAccountPresenter<IAccountView> {

    /**
     * Static because parsePlatformList, a static method, logs with it.
     */
    private static final String logTag = AccountPresenterImpl.class.getSimpleName();

    /**
     * Created once per presenter and used by every request method except cancelAccountByCountry,
     * which calls a Retrofit service directly.
     */
    private IUdbModel udbModel = new UdbModelImpl();
    
    /**
     * Re-entry guards, one per request kind. Each is set just before subscribing and cleared only
     * inside that request's callbacks, so it stays set until the success or the error callback
     * runs.
     */
    private boolean registerPending;
    private boolean checkCodePending;
    private boolean verifyCodePending;
    private boolean bindCodePending;
    private boolean bindSmsPending0;
    private boolean bindSmsPending1;
    private boolean changePasswordPending;
    private boolean changePasswordPending2;
    private boolean smsPending0;
    private boolean smsPending1;
    private boolean sendCodePending0;
    private boolean sendCodePending1;
    private boolean unbindSmsPending0;
    private boolean unbindSmsPending1;
    private boolean unbindVerifyPending;
    private boolean newMobileSmsPending0;
    private boolean newMobileSmsPending1;
    private boolean newMobileVerifyPending;
    private boolean sendSmsPending0;
    private boolean sendSmsPending1;
    private boolean verifySmsPending;
    /**
     * Shared by openPlatform, which sets and clears it, and by onThirdLoginResult, which clears it
     * only on error.
     */
    private boolean thirdLoginPending;

    @Override
    public void sendVerifyCode(String phoneCode, String phone, int type) {

        // Types 0 and 1 are guarded independently, so a type-1 request can start while a type-0
        // request is still pending. Any other type value, such as 2, passes both checks and sets
        // no flag; its success callback matches neither branch and so reaches no view method,
        // while its error callback still calls showVerifyResult.
        if (sendCodePending0 && type == 0) return;
        if (sendCodePending1 && type == 1) return;

        if (type == 0) {
            sendCodePending0 = true;
        } else if (type == 1) {
            sendCodePending1 = true;
        }

        // No subscribeOn or observeOn is applied here, so the callbacks run on whatever thread the
        // model's observable delivers on.
        addDisposable(udbModel.sendSmsVerifyCode(phoneCode, phone, type)
                .subscribe(new Consumer<AppBindLoginMobileSmscodeResp>() {
                    @Override
                    public void accept(AppBindLoginMobileSmscodeResp appBindLoginMobileSmscodeResp) {
                        // The response's sessionData goes to showTip for type 0 and to
                        // showAccountError for type 1, so the view can tell which flow succeeded.
                        if (type == 0) {
                            sendCodePending0 = false;
                            getView().showTip(appBindLoginMobileSmscodeResp.sessionData);
                        } else if (type == 1) {
                            sendCodePending1 = false;
                            getView().showAccountError(appBindLoginMobileSmscodeResp.sessionData);
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        if (type == 0) {
                            sendCodePending0 = false;
                        } else if (type == 1) {
                            sendCodePending1 = false;
                        }
                        // The type is passed along so the view can attribute the error to the
                        // right one of the two requests. The flag was already cleared above, so
                        // the user can retry at once.
                        getView().showVerifyResult(ErrorCode.fromThrowable(throwable), throwable.getMessage(), type);

                    }
                }));
    }

    @Override
    public void registerWithCode(String phoneCode, String phone, String code, String userName, String pwd) {

        // A single flag with no type split, so only one registration can be pending at a time.
        if (bindCodePending) return;
        bindCodePending = true;

        // Loading is shown before the request, and each of the two callbacks hides it again, so
        // the dialog never outlives the request.
        getView().showLoading(ResourceUtils.getString2(R.string.checking_sms_code));

        addDisposable(udbModel.registerByUsername(phoneCode, phone, code, userName, pwd)
                .subscribe(new Consumer<AppBindLoginMobileResp>() {
                    @Override
                    public void accept(AppBindLoginMobileResp bindLoginMobileResp) {
                        bindCodePending = false;
                        getView().hideLoading();
                        // Success is reported by calling showEmailError with null; nothing from
                        // the response is forwarded.
                        getView().showEmailError(null);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        bindCodePending = false;
                        getView().hideLoading();
                        getView().showCodeError(ErrorCode.fromThrowable(throwable), throwable.getMessage());
                    }
                }));
    }

    @Override
    public void sendResetCode(String countryCode, String phone, int type) {

        // Same per-type guard as sendVerifyCode, but with its own flags, so both methods can be
        // pending at once for the same type.
        if (smsPending0 && type == 0) return;
        if (smsPending1 && type == 1) return;

        if (type == 0) {
            smsPending0 = true;
        } else if (type == 1) {
            smsPending1 = true;
        }

        // The request goes through mobileLoginByCode. On success the response is not read at all.
        addDisposable(udbModel.mobileLoginByCode(countryCode, phone, type)
                .subscribe(new Consumer<RegServSmsSendResp>() {
                    @Override
                    public void accept(RegServSmsSendResp bindLoginMobileResp) {
                        if (type == 0) {
                            smsPending0 = false;
                            // An empty string is passed for type 0 and for type 1, in place of
                            // session data from the response.
                            getView().showTip("");
                        } else if (type == 1) {
                            smsPending1 = false;
                            getView().showAccountError("");
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        if (type == 0) {
                            smsPending0 = false;
                        } else if (type == 1) {
                            smsPending1 = false;
                        }
                        getView().showVerifyResult(ErrorCode.fromThrowable(throwable), throwable.getMessage(), type);
                    }
                }));
    }

    @Override
    public void resetPassword(String phoneCode, String phone, String code, String sessionId, String password) {
        // Separate from changePasswordPending2, which loginWithPassword uses, so a reset and that
        // request do not block each other.
        if (changePasswordPending) return;
        changePasswordPending = true;

        getView().showLoading(ResourceUtils.getString2(R.string.modifying_password));
        addDisposable(udbModel.resetPasswordBySms(phoneCode, phone, code, sessionId, password)
                .subscribe(new Consumer<FindPasswordBySmsResp>() {
                    @Override
                    public void accept(FindPasswordBySmsResp findPasswordBySmsResp) {
                        changePasswordPending = false;
                        getView().hideLoading();
                        // On success the loading indicator is hidden first and dismissLoading2 is
                        // called afterwards, with nothing from the response passed on.
                        getView().dismissLoading2();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        changePasswordPending = false;
                        getView().hideLoading();
                        getView().onError(ErrorCode.fromThrowable(throwable), throwable.getMessage());
                    }
                }));
    }

    @Override
    public void bindPhone(String phoneCode, String phone, String smsCode) {
        // verifyCodePending guards this method alone. Success forwards the response's sessiondData
        // through showEmailError, and failure goes to showCodeError.
        if (verifyCodePending) return;
        verifyCodePending = true;

        getView().showLoading(ResourceUtils.getString2(R.string.checking_sms_code));
        addDisposable(udbModel.requestSmsCode(phoneCode, phone, smsCode)
                .subscribe(new Consumer<RegServSmsSendResp>() {
                    @Override
                    public void accept(RegServSmsSendResp loginMobileSmsResp) {
                        verifyCodePending = false;
                        getView().hideLoading();
                        getView().showEmailError(loginMobileSmsResp.sessiondData);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        verifyCodePending = false;
                        getView().hideLoading();
                        getView().showCodeError(ErrorCode.fromThrowable(throwable), throwable.getMessage());
                    }
                }));
    }

    /**
     * This request runs on Schedulers.io() and is observed on the main thread, so its callbacks
     * touch the view from the main thread.
     */
    @Override
    public void cancelAccountByCountry(final CancelAccountCountryRequest request) {
        addDisposable(RetrofitManager.get(GdprWhiteListService.class)
                .getGDPRList(request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<AccountCancelWhileListResponse>() {
                    @Override
                    public void accept(AccountCancelWhileListResponse response) {
                        // Only a response with code 200 and non-null data reaches the view; any
                        // other code, or null data, is dropped without telling the view.
                        if (response.code == 200 && response.getData() != null) {
                            AccountCancelWhileListResponse.DataBean data = response.getData();
                            // The view is read once and checked for null before showAreaCodes
                            // receives the white list.
                            IAccountView view = getView();
                            if (view != null) {
                                view.showAreaCodes(data.getWhiteList());
                            }
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // Failures are only logged; the view gets no error callback and no loading
                        // state changes.
                        LogUtil.error(getClass().getSimpleName(), "getGdprUSList error from accept jqm.");
                    }
                }));
    }

    @Override
    public void loadAreaList() {
        // The request is built from app-wide values at call time. Integer.parseInt throws
        // NumberFormatException, synchronously from this method before anything is subscribed, if
        // the lcid string is not a decimal integer.
        ThirdPartyLoginListReq request = new ThirdPartyLoginListReq();
        request.baseParam = NiMoAppApi.getBaseParam();
        request.language = LanguageUtil.getCurrentLanguage();
        request.lcid = Integer.parseInt(NiMoAppApi.getLcid());
        request.countryCode = NiMoAppApi.getLocationCode();

        // Because subscribeOn(Schedulers.io()) comes after map, the JSON parsing in
        // parsePlatformList runs on an io thread, unless the model's observable switches threads
        // itself. Results and errors are observed on the main thread.
        addDisposable(udbModel.getThirdPartyLoginList(request).map(new Function<ThirdPartyLoginListRsp, List>() {
            @Override
            public List apply(ThirdPartyLoginListRsp thirdPartyLoginListRsp) {
                return parsePlatformList(thirdPartyLoginListRsp);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List>() {
                    @Override
                    public void accept(List platforms) {
                        // An exception thrown inside map, for example from parsing, skips this and
                        // reaches showPlatformError instead.
                        showPlatformList(platforms);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        showPlatformError(throwable);
                    }
                }));
    }

    @Override
    public void loadCountdown(final int type) {

        // Per-type guard as in sendVerifyCode. Both callbacks call hideLoading even though this
        // method shows no loading itself.
        if (unbindSmsPending0 && type == 0) return;
        if (unbindSmsPending1 && type == 1) return;

        if (type == 0) {
            unbindSmsPending0 = true;
        } else if (type == 1) {
            unbindSmsPending1 = true;
        }

        // getAccountStatus takes only the type. Its sessiondData goes to showTip for type 0 and to
        // showAccountError for type 1.
        addDisposable(udbModel.getAccountStatus(type)
                .subscribe(new Consumer<RegServSmsSendResp>() {
                    @Override
                    public void accept(RegServSmsSendResp appUnbindMobileSmscodeResp) {
                        getView().hideLoading();
                        if (type == 0) {
                            unbindSmsPending0 = false;
                            getView().showTip(appUnbindMobileSmscodeResp.sessiondData);
                        } else if (type == 1) {
                            unbindSmsPending1 = false;
                            getView().showAccountError(appUnbindMobileSmscodeResp.sessiondData);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        getView().hideLoading();
                        if (type == 0) {
                            unbindSmsPending0 = false;
                        } else if (type == 1) {
                            unbindSmsPending1 = false;
                        }
                        getView().showVerifyResult(ErrorCode.fromThrowable(throwable), throwable.getMessage(), type);
                    }
                }));
    }

    @Override
    public void loginWithPassword(String phoneCode, String phone, String password) {
        // Uses changePasswordPending2 and the same modifying_password loading text as
        // resetPassword. On success it calls dismissLoading2 and forwards nothing from the
        // response.
        if (changePasswordPending2) return;
        changePasswordPending2 = true;

        getView().showLoading(ResourceUtils.getString2(R.string.modifying_password));
        // The phone code, phone and password all go to checkMobileRegistered, and its
        // SmsChangePasswordResp is the success value.
        addDisposable(udbModel.checkMobileRegistered(phoneCode, phone, password)
                .subscribe(new Consumer<SmsChangePasswordResp>() {
                    @Override
                    public void accept(SmsChangePasswordResp smsChangePasswordResp) {
                        changePasswordPending2 = false;
                        getView().hideLoading();
                        getView().dismissLoading2();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        changePasswordPending2 = false;
                        getView().hideLoading();
                        getView().onError(ErrorCode.fromThrowable(throwable), throwable.getMessage());
                    }
                }));
    }

    @Override
    public void checkAccountExists(String phoneCode, String phone) {
        // verifySmsPending guards this method alone. The model call takes only the phone code and
        // phone, and success forwards sessiondData through showEmailError.
        if (verifySmsPending) return;
        verifySmsPending = true;

        getView().showLoading(ResourceUtils.getString2(R.string.checking_sms_code));
        addDisposable(udbModel.sendPasswordResetCode(phoneCode, phone)
                .subscribe(new Consumer<RegServVerifySmsResp>() {
                    @Override
                    public void accept(RegServVerifySmsResp smsResp) {
                        verifySmsPending = false;
                        getView().hideLoading();
                        getView().showEmailError(smsResp.sessiondData);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        verifySmsPending = false;
                        getView().hideLoading();
                        getView().showCodeError(ErrorCode.fromThrowable(throwable), throwable.getMessage());
                    }
                }));
    }

    @Override
    public void loginWithPhone(String phoneCode, String phone, String code, String userName) {
        // newMobileVerifyPending guards this method. The phone code, phone, code and user name go
        // to registerByEmail, and success forwards the response's sessionData.
        if (newMobileVerifyPending) return;
        newMobileVerifyPending = true;

        getView().showLoading(ResourceUtils.getString2(R.string.checking_sms_code));
        addDisposable(udbModel.registerByEmail(phoneCode, phone, code,userName)
                .subscribe(new Consumer<AppBindNewMobileResp>() {
                    @Override
                    public void accept(AppBindNewMobileResp bindNewMobileResp) {
                        newMobileVerifyPending = false;
                        getView().hideLoading();
                        getView().showEmailError(bindNewMobileResp.sessionData);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        newMobileVerifyPending = false;
                        getView().hideLoading();
                        getView().showCodeError(ErrorCode.fromThrowable(throwable), throwable.getMessage());
                    }
                }));
    }

    @Override
    public void verifyCode(String phoneCode, String phone) {
        // unbindVerifyPending guards this method. loginByPassword receives only the phone code and
        // phone, and success forwards sessionData through showEmailError.
        if (unbindVerifyPending) return;
        unbindVerifyPending = true;

        getView().showLoading(ResourceUtils.getString2(R.string.checking_sms_code));
        addDisposable(udbModel.loginByPassword(phoneCode, phone)
                .subscribe(new Consumer<AppUnbindMobileSmscodeVerifyResp>() {
                    @Override
                    public void accept(AppUnbindMobileSmscodeVerifyResp appUnbindMobileSmscodeResp) {
                        unbindVerifyPending = false;
                        getView().hideLoading();
                        getView().showEmailError(appUnbindMobileSmscodeResp.sessionData);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        unbindVerifyPending = false;
                        getView().hideLoading();
                        getView().showCodeError(ErrorCode.fromThrowable(throwable), throwable.getMessage());
                    }
                }));
    }

    @Override
    public void sendCodeByType(String phoneCode, String phone, String session, int type) {

        // Per-type guard with its own flags. The session string is passed through unchanged to
        // bindThirdAccount together with the type.
        if (newMobileSmsPending0 && type == 0) return;
        if (newMobileSmsPending1 && type == 1) return;

        if (type == 0) {
            newMobileSmsPending0 = true;
        } else if (type == 1) {
            newMobileSmsPending1 = true;
        }
        // As in sendVerifyCode, the response's sessionData is routed by type: showTip for 0,
        // showAccountError for 1.
        addDisposable(udbModel.bindThirdAccount(type, phoneCode, phone, session)
                .subscribe(new Consumer<AppBindNewMobileSmscodeResp>() {
                    @Override
                    public void accept(AppBindNewMobileSmscodeResp appBindNewMobileSmscodeResp) {
                        if (type == 0) {
                            newMobileSmsPending0 = false;
                            getView().showTip(appBindNewMobileSmscodeResp.sessionData);
                        } else if (type == 1) {
                            newMobileSmsPending1 = false;
                            getView().showAccountError(appBindNewMobileSmscodeResp.sessionData);
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        if (type == 0) {
                            newMobileSmsPending0 = false;
                        } else if (type == 1) {
                            newMobileSmsPending1 = false;
                        }
                        getView().showVerifyResult(ErrorCode.fromThrowable(throwable), throwable.getMessage(), type);

                    }
                }));
    }

    @Override
    public void onLoginTypeChanged(final int type) {

        // Per-type guard with the bindSmsPending flags. getUserInfo is called with the type only.
        if (bindSmsPending0 && type == 0) return;
        if (bindSmsPending1 && type == 1) return;

        if (type == 0) {
            bindSmsPending0 = true;
        } else if (type == 1) {
            bindSmsPending1 = true;
        }

        addDisposable(udbModel.getUserInfo(type)
                .subscribe(new Consumer<AppUnbindMobileSmscodeResp>() {
                    @Override
                    public void accept(AppUnbindMobileSmscodeResp appUnbindMobileSmscodeResp) {
                        if (type == 0) {
                            bindSmsPending0 = false;
                            getView().showTip(appUnbindMobileSmscodeResp.sessionData);
                        } else if (type == 1) {
                            bindSmsPending1 = false;
                            getView().showAccountError(appUnbindMobileSmscodeResp.sessionData);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        if (type == 0) {
                            bindSmsPending0 = false;
                        } else if (type == 1) {
                            bindSmsPending1 = false;
                        }
                        getView().showVerifyResult(ErrorCode.fromThrowable(throwable), throwable.getMessage(), type);
                    }
                }));
    }

    @Override
    public void loginWithThirdParty(long tempId, String account, String type, String name, String pic, String loginSession) {
        if (registerPending) return;//防止重复提交
        registerPending = true;

        // The loading message is shown before the location check and the request.
        getView().showLoading(ResourceUtils.getString2(R.string.registering));
        // Runs before the request so that LoginProxy has the current language and location
        // whenever the stored country code differs.
        doubleCheckUdbLocation();
        // All six arguments go to registerByMobile. Success only hides loading and calls
        // dismissLoading2; the returned UserViewTaf is not read.
        addDisposable(udbModel.registerByMobile(tempId, account, type, name, pic, loginSession).subscribe(new Consumer<UserViewTaf>() {
            @Override
            public void accept(UserViewTaf userViewTaf) {
                registerPending = false;
                getView().hideLoading();
                getView().dismissLoading2();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                registerPending = false;
                getView().hideLoading();
                getView().onError(ErrorCode.fromThrowable(throwable), throwable.getMessage());
            }
        }));
    }

    @Override
    public void loadUserInfo() {
        // No pending flag, so repeated calls each start a request. The boolean ageLegalCheck from
        // a 200 response with data is passed to showLoading(boolean).
        addDisposable(udbModel.checkAgeLegal().subscribe(new Consumer<CheckForPersonLegalResponse>() {
            @Override
            public void accept(CheckForPersonLegalResponse response) {
                if (response.code == 200 && response.data != null) {
                    IAccountView view = getView();
                    if (view != null) {
                        // A response with another code, or with null data, leaves the view
                        // unchanged.
                        view.showLoading(response.data.ageLegalCheck);
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                IAccountView view = getView();
                if (view != null) {
                    // On failure the view is told false, the same value a response with
                    // ageLegalCheck false would give.
                    view.showLoading(false);
                }
            }
        }));
    }

    @Override
    public void requestSmsCode(String phoneCode, String phone, int type) {

        // Per-type guard with the sendSmsPending flags. Success passes an empty string to showTip
        // or showAccountError instead of anything from the response.
        if (sendSmsPending0 && type == 0) return;
        if (sendSmsPending1 && type == 1) return;

        if (type == 0) {
            sendSmsPending0 = true;
        } else if (type == 1) {
            sendSmsPending1 = true;
        }

        // verifyPhoneCode receives the phone code, phone and type; the RegServSmsSendResp it
        // returns is not read on success.
        addDisposable(udbModel.verifyPhoneCode(phoneCode, phone, type)
                .subscribe(new Consumer<RegServSmsSendResp>() {
                    @Override
                    public void accept(RegServSmsSendResp regServSmsSendResp) {
                        if (type == 0) {
                            sendSmsPending0 = false;
                            getView().showTip("");
                        } else if (type == 1) {
                            sendSmsPending1 = false;
                            getView().showAccountError("");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        if (type == 0) {
                            sendSmsPending0 = false;
                        } else if (type == 1) {
                            sendSmsPending1 = false;
                        }
                        getView().showVerifyResult(ErrorCode.fromThrowable(throwable), throwable.getMessage(), type);

                    }
                }));
    }

    @Override
    public void updatePassword(String phoneCode, String phone, String smsCode) {
        // checkCodePending guards this method. changePassword receives the SMS code, and success
        // forwards sessiondData through showEmailError.
        if (checkCodePending) return;
        checkCodePending = true;

        getView().showLoading(ResourceUtils.getString2(R.string.checking_sms_code));
        addDisposable(udbModel.changePassword(phoneCode, phone, smsCode)
                .subscribe(new Consumer<RegServSmsSendResp>() {
                    @Override
                    public void accept(RegServSmsSendResp smsResp) {
                        checkCodePending = false;
                        getView().hideLoading();
                        getView().showEmailError(smsResp.sessiondData);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        checkCodePending = false;
                        getView().hideLoading();
                        getView().showCodeError(ErrorCode.fromThrowable(throwable), throwable.getMessage());
                    }
                }));
    }

    @Override
    public void openPlatform(OpenType openType) {
        // Set here and cleared by either callback below, or by onThirdLoginResult's error
        // callback.
        if (thirdLoginPending) return;
        thirdLoginPending = true;
        // The two are compared by getValue(); only OpenType.LINE skips the loading message, and
        // every other platform shows it.
        if (openType.getValue() != OpenType.LINE.getValue()) {
            getView().showLoading(ResourceUtils.getString2(R.string.be_logging_in));
        }
        // Keeps LoginProxy's device location in step with the app before the third-party login
        // starts.
        doubleCheckUdbLocation();
        addDisposable(udbModel.thirdLogin(openType).subscribe(new Consumer<UserViewTaf>() {
            @Override
            public void accept(UserViewTaf userViewTaf) {
                thirdLoginPending = false;
                getView().hideLoading();
                // The UserViewTaf result is not read; success only hides loading and notifies the
                // view.
                getView().onLoginSuccess();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                thirdLoginPending = false;
                getView().hideLoading();
                // The error is always shown first, with a message from
                // ErrorCode.getUdbErrorMessage rather than throwable.getMessage().
                getView().showPhoneError(ErrorCode.fromThrowable(throwable), ErrorCode.getUdbErrorMessage(throwable));
                // For a missing birthday, the exception's ThirdLoginResult is serialized to JSON
                // under "birthDayValue" with show_type 9, and the page registered as SET_BIRTHDAY
                // is started from the application context.
                if (throwable instanceof BirthDayNotSetException) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("show_type", 9);
                    bundle.putString("birthDayValue", new Gson().toJson(((BirthDayNotSetException) throwable).getThirdLoginResult()));
                    PageFly.startPageWithExtras(NiMoAppApi.getApplication(), LoginSdk.instance.getActivityClassName("SET_BIRTHDAY"), bundle);
                    LogUtil.debugWithTag("thirdLogin", "start the verify birthday");
                }
            }
        }));
    }

    @Override
    public void onThirdLoginResult(ThirdLoginResult tpLoginResult) {
        // No guard and no loading here. On success thirdLoginPending is left as it is, so it is
        // cleared only if openPlatform's own callbacks or this error path run.
        addDisposable(udbModel.loginWithThirdParty(tpLoginResult)
                .subscribe(new Consumer<UserViewTaf>() {
                    @Override
                    public void accept(UserViewTaf userViewTaf) {
                        getView().onLoginSuccess();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // Clearing the flag here lets openPlatform run again after this login path
                        // fails.
                        thirdLoginPending = false;
                        getView().showPhoneError(ErrorCode.fromThrowable(throwable), ErrorCode.getUdbErrorMessage(throwable));
                    }
                }));
    }

    /**
     * Compares the app's location code with the country code stored by HuyaAccountSaveUtils,
     * ignoring case; for example "ID" and "id" match and nothing happens. A null location code
     * would throw NullPointerException at equalsIgnoreCase.
     */
    private void doubleCheckUdbLocation() {
        String locationCode = NiMoAppApi.getLocationCode();
        if (!locationCode.equalsIgnoreCase(HuyaAccountSaveUtils.getInstance().getContrycode())) {
            // On a mismatch both codes are logged, then the current language and the app's
            // location code are pushed to LoginProxy.
            LogUtil.warn(getClass().getSimpleName(), "doubleCheckUdbLocationCode local:" + locationCode + ",udb:" + HuyaAccountSaveUtils.getInstance().getContrycode());
            LoginProxy.getInstance().setDeviceInfo(LanguageUtil.getCurrentLanguage(), locationCode);
        }
    }

    /**
     * Returns null for null input; otherwise a new list keeps only entries whose type is one of
     * six exact, case-sensitive strings. For example, types google, Facebook and line keep google
     * and line, since "Facebook" fails equals. Null entries are skipped, and an element that is
     * not a PlatformInfo throws ClassCastException.
     */
    private List filterThirdPartyPlatforms(List platforms) {
        if (null != platforms) {
            List filterThirdPartyPlatforms = new ArrayList();
            for (int i = 0; i < platforms.size(); i++) {
                PlatformInfo platformInfo = (PlatformInfo) platforms.get(i);
                if (platformInfo != null) {
                    if ("google".equals(platformInfo.getType()) || "facebook".equals(platformInfo.getType())
                            || "line".equals(platformInfo.getType())
                            || "instagram".equals(platformInfo.getType())
                            || "apple".equals(platformInfo.getType())
                            || "twitter".equals(platformInfo.getType())
                            ) {
                        filterThirdPartyPlatforms.add(platformInfo);
                    }
                }

            }
            return filterThirdPartyPlatforms;
        }
        return null;
    }

    /**
     * Parses the response's JSON content into PlatformInfo objects. A null result from
     * listFromJson would throw at size(), inside map, and so reach showPlatformError.
     */
    private static List parsePlatformList(ThirdPartyLoginListRsp rsp) {
        List platformInfos = GsonUtil.listFromJson(rsp.content, PlatformInfo.class);
        LogUtil.debugWithTag(logTag, "platform list size:" + platformInfos.size());
        return platformInfos;
    }

    /**
     * Does nothing once the view is gone. An empty list is reported as an error with the fixed
     * code and message, while a non-empty list whose entries are all filtered out still reaches
     * showAccounts as an empty list.
     */
    private void showPlatformList(List data) {
        if (getView() != null) {
            if (!data.isEmpty()) {
                getView().showAccounts(filterThirdPartyPlatforms(data));
            } else {
                getView().showLoginError(59999, "server data is empty");
            }
        }
    }

    /**
     * Both the ErrorCode mapping and the raw exception message go to showLoginError, and only
     * while a view is attached.
     */
    private void showPlatformError(Throwable throwable) {
        if (getView() != null) {
            getView().showLoginError(ErrorCode.fromThrowable(throwable), throwable.getMessage());
        }
    }
}
