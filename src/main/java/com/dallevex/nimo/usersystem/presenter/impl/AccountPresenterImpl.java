/*
 * Drives the account screens by turning user actions into calls on one IUdbModel and reporting
 * each outcome to the attached IAccountView. Most request methods follow one shape: a busy flag
 * turns away a second call while the first is pending, the flag is set, and the model call is made
 * with a success Consumer and an error Consumer. Both callbacks clear the flag before updating the
 * view. Methods that take a code type keep one flag for type 0 and another for type 1, so both can
 * be pending at once. Platform logins instead read their result from the shared
 * LoginShareDataManager stream, and the platform list is narrowed by filterPlatforms before it
 * reaches the view.
 */
package com.dallevex.nimo.usersystem.presenter.impl;

import com.dallevex.nimo.R;
import com.dallevex.nimo.homepage.util.RegionHelper;
import com.dallevex.nimo.usersystem.bean.PlatformInfo;
import com.dallevex.nimo.usersystem.bean.ThirdPlatformListBean;
import com.dallevex.nimo.usersystem.manager.LoginShareDataManager;
import com.dallevex.nimo.usersystem.model.udp.IUdbModel;
import com.dallevex.nimo.usersystem.model.udp.impl.UdbModelImpl;
import com.dallevex.nimo.usersystem.presenter.AbsAccountPresenter;
import com.dallevex.nimo.usersystem.serviceapi.response.CheckForPersonLegalResponse;
import com.dallevex.nimo.usersystem.serviceapi.response.TokenLoginResponse;
import com.dallevex.nimo.usersystem.view.IAccountView;

import huya.com.libcommon.udb.bean.OpenType;
import com.dallevex.nimo.login.server.bean.AppBindLoginMobileResp;
import com.dallevex.nimogameassist.udb.udbsystem.bean.jce.AppBindLoginMobileSmscodeResp;
import com.dallevex.nimo.login.server.bean.AppBindNewMobileResp;
import com.dallevex.nimogameassist.udb.udbsystem.bean.jce.AppBindNewMobileSmscodeResp;
import com.dallevex.nimogameassist.udb.udbsystem.bean.jce.AppUnbindMobileSmscodeResp;
import com.dallevex.nimogameassist.udb.udbsystem.bean.jce.AppUnbindMobileSmscodeVerifyResp;
import com.dallevex.nimo.login.server.bean.RegServSmsSendResp;
import com.dallevex.nimo.login.server.bean.RegServVerifySmsResp;
import com.dallevex.nimo.login.server.bean.SmsChangePasswordResp;
import huya.com.libcommon.utils.LanguageUtil;
import huya.com.libcommon.utils.ResourceUtils;
import huya.com.network.api.ErrorCode;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter bound to IAccountView; getView and addDisposable are inherited from
 * AbsAccountPresenter.
 */
public class AccountPresenterImpl extends AbsAccountPresenter<IAccountView> {

    /**
     * Created once in the constructor and never replaced; every network request in this class goes
     * through it.
     */
    private IUdbModel udbModel;
    /**
     * Busy flags, each true only while its request is pending. The Type0/Type1 pairs guard one
     * request per code type, so a pending type 0 send does not block a type 1 send.
     */
    private boolean sendingSmsType0;
    private boolean sendingSmsType1;
    /**
     * Single flags for requests that take no type; a call made while its flag is true returns at
     * once without touching the view.
     */
    private boolean checkingRegSms;
    private boolean registering;
    private boolean resendingSmsType0;
    private boolean resendingSmsType1;
    private boolean checkingRegSmsAlt;
    private boolean modifyingPassword;
    private boolean bindLoginSmsType0;
    private boolean bindLoginSmsType1;
    private boolean checkingBindLogin;
    private boolean unbindSmsType0;
    private boolean unbindSmsType1;
    private boolean checkingUnbindSms;
    private boolean bindNewSmsType0;
    private boolean bindNewSmsType1;
    private boolean bindingNewMobile;
    private boolean regSmsType0;
    private boolean regSmsType1;
    private boolean checkingRegVerify;
    private boolean changingPasswordBySms;
    private boolean loggingInByPassword;
    /**
     * Set by loginByOpenType and cleared by its callbacks; the error callback in bindOpenAccount
     * clears it as well.
     */
    private boolean loggingInByPlatform;

    public AccountPresenterImpl() {
        // Bound to UdbModelImpl directly; nothing in this class replaces it later.
        udbModel = new UdbModelImpl();
    }

    /**
     * Requests a verification SMS; codeType selects both the busy flag and how a success is shown.
     */
    @Override
    public void sendVerificationCode(String verifyCode, String udbToken, int codeType) {
        // Only a repeat of the same type is turned away. For example, a type 0 call in flight does
        // not stop a type 1 call, and types other than 0 and 1 pass both checks.
        if (sendingSmsType0 && codeType == 0) return;
        if (sendingSmsType1 && codeType == 1) return;

        // A type other than 0 or 1 sets no flag, so repeated calls with such a type are never
        // filtered out.
        if (codeType == 0) {
            sendingSmsType0 = true;
        } else if (codeType == 1) {
            sendingSmsType1 = true;
        }
        addDisposable(udbModel.submitVerificationCode(verifyCode, udbToken, codeType, new Consumer<Void>() {
            @Override
            public void accept(Void rsp) throws Exception {
                // Type 0 success goes to showMessage and type 1 to showToast; for any other type
                // the request succeeds with no view update.
                if (codeType == 0) {
                    sendingSmsType0 = false;
                    getView().showMessage("");
                } else if (codeType == 1) {
                    sendingSmsType1 = false;
                    getView().showToast("");
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable t) throws Exception {
                // The flag is cleared before the view is told, so a retry started from within
                // showErrorWithCode is not turned away by the guard. codeType is passed on so the
                // view can tell which kind failed.
                if (codeType == 0) {
                    sendingSmsType0 = false;
                } else if (codeType == 1) {
                    sendingSmsType1 = false;
                }
                getView().showErrorWithCode(ErrorCode.fromThrowable(t), t.getMessage(), codeType);
            }
        }));
    }

    @Override
    public void registerAccount(String mobile, String verificationCode, String udbToken) {
        // The loading dialog is shown only after the guard passes, so a call that is turned away
        // leaves the screen unchanged.
        if (checkingRegSms) return;
        checkingRegSms = true;
        getView().showLoading(ResourceUtils.getString(R.string.checking_sms_code));

        addDisposable(udbModel.requestSmsCodeForRegister(mobile, verificationCode, udbToken, new Consumer<RegServSmsSendResp>() {
            @Override
            public void accept(RegServSmsSendResp rsp) throws Exception {
                checkingRegSms = false;
                getView().hideLoading();
                // The reply's sessiondData goes to showNotice. Both callbacks hide the loading
                // dialog, so it cannot stay up after the request ends.
                getView().showNotice(rsp.sessiondData);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable t) throws Exception {
                checkingRegSms = false;
                getView().hideLoading();
                // Errors are reported through showError6 with the code taken from
                // ErrorCode.fromThrowable and the throwable's message.
                getView().showError6(ErrorCode.fromThrowable(t), t.getMessage());
            }
        }));
    }

    @Override
    public void bindThirdPartyAccount(long uid, String openId, String mobile, String verifyCode, String nickName, String password) {
        // Guarded by registering. Success reports through onRequestStart and failure through
        // showServerError, each after hideLoading.
        if (registering) return;
        registering = true;
        getView().showLoading(ResourceUtils.getString(R.string.registering));

        // All six values go to the model in one call. The success value is Void, so nothing from
        // the reply reaches the view.
        addDisposable(udbModel.bindAccountWithCredentials(uid, openId, mobile, verifyCode, nickName, password, new Consumer<Void>() {
            @Override
            public void accept(Void rsp) throws Exception {
                registering = false;
                getView().hideLoading();
                getView().onRequestStart();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable t) throws Exception {
                registering = false;
                getView().hideLoading();
                getView().showServerError(ErrorCode.fromThrowable(t), t.getMessage());
            }
        }));
    }

    @Override
    public void checkVerifyCode(String uid, String openId, int type) {
        // Same per-type guard as sendVerificationCode, using the resendingSmsType pair;
        // resendRegisterCode receives uid, openId and type.
        if (resendingSmsType0 && type == 0) return;
        if (resendingSmsType1 && type == 1) return;

        if (type == 0) {
            resendingSmsType0 = true;
        } else if (type == 1) {
            resendingSmsType1 = true;
        }
        addDisposable(udbModel.resendRegisterCode(uid, openId, type, new Consumer<Void>() {
            @Override
            public void accept(Void rsp) throws Exception {
                if (type == 0) {
                    resendingSmsType0 = false;
                    getView().showMessage("");
                } else if (type == 1) {
                    resendingSmsType1 = false;
                    getView().showToast("");
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable t) throws Exception {
                if (type == 0) {
                    resendingSmsType0 = false;
                } else if (type == 1) {
                    resendingSmsType1 = false;
                }
                // Error routing matches sendVerificationCode: the flag is cleared first, then
                // showErrorWithCode is called with the type.
                getView().showErrorWithCode(ErrorCode.fromThrowable(t), t.getMessage(), type);
            }
        }));
    }

    @Override
    public void modifyPhone(String mobile, String verifyCode, String udbToken) {
        // Same flow as registerAccount, but it uses requestSmsCodeForReset and its own flag, so a
        // pending registration check does not block this one.
        if (checkingRegSmsAlt) return;
        checkingRegSmsAlt = true;
        getView().showLoading(ResourceUtils.getString(R.string.checking_sms_code));

        addDisposable(udbModel.requestSmsCodeForReset(mobile, verifyCode, udbToken, new Consumer<RegServSmsSendResp>() {
            @Override
            public void accept(RegServSmsSendResp rsp) throws Exception {
                checkingRegSmsAlt = false;
                getView().hideLoading();
                getView().showNotice(rsp.sessiondData);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable t) throws Exception {
                checkingRegSmsAlt = false;
                getView().hideLoading();
                getView().showError6(ErrorCode.fromThrowable(t), t.getMessage());
            }
        }));
    }

    @Override
    public void loginThirdParty(String openId, String accessToken, String userName, String displayName, String secretKey) {
        // Guarded by modifyingPassword. The modifying_password loading text stays up while
        // udbModel.registerAccount runs with the five given values.
        if (modifyingPassword) return;
        modifyingPassword = true;
        getView().showLoading(ResourceUtils.getString(R.string.modifying_password));

        addDisposable(udbModel.registerAccount(openId, accessToken, userName, displayName, secretKey, new Consumer<Void>() {
            @Override
            public void accept(Void rsp) throws Exception {
                modifyingPassword = false;
                getView().hideLoading();
                // Success ends with onRequestStart, the same view callback that
                // bindThirdPartyAccount and checkAccountExists use.
                getView().onRequestStart();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable t) throws Exception {
                modifyingPassword = false;
                getView().hideLoading();
                getView().showServerError(ErrorCode.fromThrowable(t), t.getMessage());
            }
        }));

    }

    @Override
    public void sendPhoneCode(String userId, String userName, int type) {
        // Per-type guard over bindLoginSmsType0 and bindLoginSmsType1, as in sendVerificationCode.
        if (bindLoginSmsType0 && type == 0) return;
        if (bindLoginSmsType1 && type == 1) return;

        if (type == 0) {
            bindLoginSmsType0 = true;
        } else if (type == 1) {
            bindLoginSmsType1 = true;
        }
        addDisposable(udbModel.requestBindLoginMobileSmsCode(userId, userName, type, new Consumer<AppBindLoginMobileSmscodeResp>() {
            @Override
            public void accept(AppBindLoginMobileSmscodeResp rsp) throws Exception {
                if (type == 0) {
                    bindLoginSmsType0 = false;
                    // Unlike the Void flows, the reply's sessionData is shown: showMessage for
                    // type 0, showToast for type 1.
                    getView().showMessage(rsp.sessionData);
                } else if (type == 1) {
                    bindLoginSmsType1 = false;
                    getView().showToast(rsp.sessionData);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable t) throws Exception {
                if (type == 0) {
                    bindLoginSmsType0 = false;
                } else if (type == 1) {
                    bindLoginSmsType1 = false;
                }
                getView().showErrorWithCode(ErrorCode.fromThrowable(t), t.getMessage(), type);
            }
        }));
    }

    @Override
    public void updateAccountInfo(String mobile, String verifyCode, String udbToken, String nextVerifyCode, String secretKey) {
        // Guarded by checkingBindLogin; the loading text is checking_sms_code.
        if (checkingBindLogin) return;
        checkingBindLogin = true;
        getView().showLoading(ResourceUtils.getString(R.string.checking_sms_code));

        addDisposable(udbModel.bindLoginMobile(mobile, verifyCode, udbToken, nextVerifyCode, secretKey, new Consumer<AppBindLoginMobileResp>() {
            @Override
            public void accept(AppBindLoginMobileResp rsp) throws Exception {
                checkingBindLogin = false;
                getView().hideLoading();
                // showNotice receives null here; the AppBindLoginMobileResp is not read.
                getView().showNotice(null);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable t) throws Exception {
                checkingBindLogin = false;
                getView().hideLoading();
                getView().showError6(ErrorCode.fromThrowable(t), t.getMessage());
            }
        }));
    }

    @Override
    public void switchAccountType(int type) {
        // Per-type guard over unbindSmsType0 and unbindSmsType1. The only value sent to the model
        // is the type itself.
        if (unbindSmsType0 && type == 0) return;
        if (unbindSmsType1 && type == 1) return;

        if (type == 0) {
            unbindSmsType0 = true;
        } else if (type == 1) {
            unbindSmsType1 = true;
        }
        addDisposable(udbModel.requestUnbindMobileSmsCode(type, new Consumer<AppUnbindMobileSmscodeResp>() {
            @Override
            public void accept(AppUnbindMobileSmscodeResp rsp) throws Exception {
                if (type == 0) {
                    unbindSmsType0 = false;
                    getView().showMessage(rsp.sessionData);
                } else if (type == 1) {
                    unbindSmsType1 = false;
                    getView().showToast(rsp.sessionData);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable t) throws Exception {
                if (type == 0) {
                    unbindSmsType0 = false;
                } else if (type == 1) {
                    unbindSmsType1 = false;
                }
                getView().showErrorWithCode(ErrorCode.fromThrowable(t), t.getMessage(), type);
            }
        }));
    }

    @Override
    public void loginWithCredentials(String verifyCode, String udbToken) {
        // Guarded by checkingUnbindSms. verifyUnbindMobileSmsCode gets the code and token, and the
        // sessionData from its reply goes to showNotice.
        if (checkingUnbindSms) return;
        checkingUnbindSms = true;
        getView().showLoading(ResourceUtils.getString(R.string.checking_sms_code));

        addDisposable(udbModel.verifyUnbindMobileSmsCode(verifyCode, udbToken, new Consumer<AppUnbindMobileSmscodeVerifyResp>() {
            @Override
            public void accept(AppUnbindMobileSmscodeVerifyResp rsp) throws Exception {
                checkingUnbindSms = false;
                getView().hideLoading();
                getView().showNotice(rsp.sessionData);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable t) throws Exception {
                checkingUnbindSms = false;
                getView().hideLoading();
                getView().showError6(ErrorCode.fromThrowable(t), t.getMessage());
            }
        }));
    }

    @Override
    public void verifyCode(String userId, String userName, String newVerifyCode, int type) {
        // Per-type guard over bindNewSmsType0 and bindNewSmsType1. The model takes type first,
        // then userId, userName and newVerifyCode.
        if (bindNewSmsType0 && type == 0) return;
        if (bindNewSmsType1 && type == 1) return;

        if (type == 0) {
            bindNewSmsType0 = true;
        } else if (type == 1) {
            bindNewSmsType1 = true;
        }
        addDisposable(udbModel.requestBindNewMobileSmsCode(type, userId, userName, newVerifyCode, new Consumer<AppBindNewMobileSmscodeResp>() {
            @Override
            public void accept(AppBindNewMobileSmscodeResp rsp) throws Exception {
                if (type == 0) {
                    bindNewSmsType0 = false;
                    getView().showMessage(rsp.sessionData);
                } else if (type == 1) {
                    bindNewSmsType1 = false;
                    getView().showToast(rsp.sessionData);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable t) throws Exception {
                if (type == 0) {
                    bindNewSmsType0 = false;
                } else if (type == 1) {
                    bindNewSmsType1 = false;
                }
                getView().showErrorWithCode(ErrorCode.fromThrowable(t), t.getMessage(), type);
            }
        }));
    }

    @Override
    public void resetPassword(String smsCode, String udbToken, String secretKey, String encryptedPassword) {
        // Guarded by bindingNewMobile. smsCode, udbToken, secretKey and encryptedPassword go to
        // bindNewMobile in that order, and the reply's sessionData goes to showNotice.
        if (bindingNewMobile) return;
        bindingNewMobile = true;
        getView().showLoading(ResourceUtils.getString(R.string.checking_sms_code));

        addDisposable(udbModel.bindNewMobile(smsCode, udbToken, secretKey, encryptedPassword, new Consumer<AppBindNewMobileResp>() {
            @Override
            public void accept(AppBindNewMobileResp rsp) throws Exception {
                bindingNewMobile = false;
                getView().hideLoading();
                getView().showNotice(rsp.sessionData);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable t) throws Exception {
                bindingNewMobile = false;
                getView().hideLoading();
                getView().showError6(ErrorCode.fromThrowable(t), t.getMessage());
            }
        }));
    }

    @Override
    public void loadAccountByType(int type) {
        // Per-type guard over regSmsType0 and regSmsType1. Unlike the other per-type senders, both
        // callbacks here call hideLoading before anything else.
        if (regSmsType0 && type == 0) return;
        if (regSmsType1 && type == 1) return;

        if (type == 0) {
            regSmsType0 = true;
        } else if (type == 1) {
            regSmsType1 = true;
        }
        addDisposable(udbModel.requestRegisterSmsCode(type, new Consumer<RegServSmsSendResp>() {
            @Override
            public void accept(RegServSmsSendResp rsp) throws Exception {
                getView().hideLoading();
                if (type == 0) {
                    regSmsType0 = false;
                    getView().showMessage(rsp.sessiondData);
                } else if (type == 1) {
                    regSmsType1 = false;
                    getView().showToast(rsp.sessiondData);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable t) throws Exception {
                getView().hideLoading();
                // The flag for the failed type is cleared before the error is shown, matching the
                // success path.
                if (type == 0) regSmsType0 = false;
                else if (type == 1) regSmsType1 = false;
                getView().showErrorWithCode(ErrorCode.fromThrowable(t), t.getMessage(), type);
            }
        }));
    }

    @Override
    public void changePassword(String userId, String userName) {
        // Guarded by checkingRegVerify. verifyRegisterSmsCode receives userId and userName, and
        // the sessiondData from its reply goes to showNotice.
        if (checkingRegVerify) return;
        checkingRegVerify = true;
        getView().showLoading(ResourceUtils.getString(R.string.checking_sms_code));

        addDisposable(udbModel.verifyRegisterSmsCode(userId, userName, new Consumer<RegServVerifySmsResp>() {
            @Override
            public void accept(RegServVerifySmsResp rsp) throws Exception {
                checkingRegVerify = false;
                getView().hideLoading();
                getView().showNotice(rsp.sessiondData);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable t) throws Exception {
                checkingRegVerify = false;
                getView().hideLoading();
                getView().showError6(ErrorCode.fromThrowable(t), t.getMessage());
            }
        }));
    }

    @Override
    public void checkAccountExists(String mobile, String newPassword, String udbToken) {
        // Guarded by changingPasswordBySms with the modifying_password text. changePasswordBySms
        // is sent mobile, newPassword and udbToken, and the reply is not read.
        if (changingPasswordBySms) return;
        changingPasswordBySms = true;
        getView().showLoading(ResourceUtils.getString(R.string.modifying_password));

        addDisposable(udbModel.changePasswordBySms(mobile, newPassword, udbToken, new Consumer<SmsChangePasswordResp>() {
            @Override
            public void accept(SmsChangePasswordResp rsp) throws Exception {
                changingPasswordBySms = false;
                getView().hideLoading();
                getView().onRequestStart();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable t) throws Exception {
                changingPasswordBySms = false;
                getView().hideLoading();
                getView().showServerError(ErrorCode.fromThrowable(t), t.getMessage());
            }
        }));
    }

    @Override
    public void submitBindCode(String mobile, String verifyCode, String openId) {
        // Guarded by loggingInByPassword with the be_logging_in text; udbModel.updatePassword is
        // sent mobile, verifyCode and openId.
        if (loggingInByPassword) return;
        loggingInByPassword = true;
        getView().showLoading(ResourceUtils.getString(R.string.be_logging_in));

        addDisposable(udbModel.updatePassword(mobile, verifyCode, openId, new Consumer<Void>() {
            @Override
            public void accept(Void rsp) throws Exception {
                loggingInByPassword = false;
                getView().hideLoading();
                // Success calls hideLoading and then hideLoading3; failure calls showFailure
                // instead.
                getView().hideLoading3();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable t) throws Exception {
                loggingInByPassword = false;
                getView().hideLoading();
                getView().showFailure(ErrorCode.fromThrowable(t), t.getMessage());
            }
        }));
    }

    @Override
    public void bindOpenAccount(String userKey, String presentId, String accessToken, String iconUrl, String lineUserId, Long tId, OpenType vkAuthType) {
        // No busy flag is checked here. tId is unboxed with longValue, so a null tId throws before
        // any request starts.
        addDisposable(udbModel.bindThirdPartyAccount(userKey, presentId, accessToken, iconUrl, lineUserId, tId.longValue(), vkAuthType));

        // The bind call carries no callbacks; its outcome arrives through LoginShareDataManager's
        // subscribe2 stream, with no reset beforehand. On success only hideLoading3 runs.
        addDisposable(LoginShareDataManager.getInstance().subscribe2(new Consumer<TokenLoginResponse>() {
            @Override
            public void accept(TokenLoginResponse response) throws Exception {
                getView().hideLoading3();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Clearing loggingInByPlatform here lets loginByOpenType run again after a failed
                // bind. The message comes from ErrorCode.getUdbErrorMessage rather than from the
                // throwable's own message.
                loggingInByPlatform = false;
                getView().showFailure(ErrorCode.fromThrowable(throwable), ErrorCode.getUdbErrorMessage(throwable));
            }
        }));
    }

    @Override
    public void loginByOpenType(OpenType openType) {
        // Guarded by loggingInByPlatform, which bindOpenAccount's failure path also clears.
        if (loggingInByPlatform) return;
        loggingInByPlatform = true;
        // LINE logins skip the loading dialog, while every other OpenType, compared by value(),
        // shows be_logging_in. Both callbacks still call hideLoading.
        if (openType.value() != OpenType.LINE.value()) {
            getView().showLoading(ResourceUtils.getString(R.string.be_logging_in));
        }

        // The login call carries no callbacks and passes 0L; its result is read from the
        // LoginShareDataManager stream subscribed below.
        addDisposable(udbModel.loginWithOpenType(openType, 0L));
        // The manager is reset after the login is started and before subscribe2 is called, so the
        // subscription is made on the manager as reset.
        LoginShareDataManager.getInstance().reset();
        addDisposable(LoginShareDataManager.getInstance().subscribe2(new Consumer<TokenLoginResponse>() {
            @Override
            public void accept(TokenLoginResponse response) throws Exception {
                // Success clears the flag and calls both hideLoading and hideLoading3; failure
                // clears it and reports through showFailure.
                loggingInByPlatform = false;
                getView().hideLoading();
                getView().hideLoading3();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                loggingInByPlatform = false;
                getView().hideLoading();
                getView().showFailure(ErrorCode.fromThrowable(throwable), ErrorCode.getUdbErrorMessage(throwable));
            }
        }));
    }

    /**
     * 获取第三方平台账号列表
     */
    @Override
    public void loadAccount() {
        // Language and region are read at call time, so a reload after either changes asks for the
        // list that matches.
        String appInnerLan = LanguageUtil.getAppLanguageId();
        String lan = RegionHelper.getInstance().getCurrentRegion().getFinalLan();
        String regionCode = RegionHelper.getInstance().getCurrentRegion().getRegionCode();

        addDisposable(udbModel.getThirdPlatformList2(appInnerLan, lan, regionCode, new Consumer<ThirdPlatformListBean>() {
            @Override
            public void accept(ThirdPlatformListBean bean) throws Exception {
                //空值检查
                if (getView() != null && bean != null && bean.getData() != null) {
                    // The list is shown only when the view, the bean and its data are all present.
                    // The content passes through filterPlatforms first, so a null content list
                    // reaches the view as null.
                    getView().showPlatforms(filterPlatforms(bean.getData().getContent()));
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable t) throws Exception {
                // Failures surface through showWarning, and only while a view is attached.
                if (getView() != null) {
                    getView().showWarning(ErrorCode.fromThrowable(t), t.getMessage());
                }
            }
        }));
    }

    @Override
    public void refreshAccount() {
        // Asks the model for an age check and enables or disables login from its ageLegalCheck
        // flag.
        udbModel.checkPersonLegal(new Consumer<CheckForPersonLegalResponse>() {
            @Override
            public void accept(CheckForPersonLegalResponse response) throws Exception {
                // Any code other than 200, or a missing data object, leaves the login state
                // untouched. For example, code 500 changes nothing, while code 200 with
                // ageLegalCheck false disables login.
                if (response.code != 200 || response.data == null) return;

                IAccountView view = getView();
                if (view != null) {
                    view.setLoginEnabled(response.data.ageLegalCheck);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable t) throws Exception {
                // A failed check disables login rather than leaving it as it was.
                IAccountView view = getView();
                if (view != null) {
                    view.setLoginEnabled(false);
                }
            }
        });
    }

    /**
     * Keeps only entries whose type is google, facebook, line, instagram or twitter, in their
     * original order, and skips null entries. For example, [google, null, vk, line] becomes
     * [google, line]. A null list gives null, and an empty list gives a new empty list.
     */
    private List<PlatformInfo> filterPlatforms(List<PlatformInfo> list) {
        if (list != null) {
            List<PlatformInfo> filterList = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                PlatformInfo info = list.get(i);
                if (info == null) continue;
                // equals is called on the literal, so an entry whose type is null is simply not
                // matched.
                if ("google".equals(info.getType()) || "facebook".equals(info.getType())
                        || "line".equals(info.getType())
                        || "instagram".equals(info.getType())
                        || "twitter".equals(info.getType())) {
                    filterList.add(info);
                }
            }
            return filterList;
        }
        return null;
    }
}
