/*
 * Handles an anchor's social profile: binding and unbinding third-party accounts, switching their
 * display, editing the bio, and loading live room records. Each method builds a request,
 * subscribes through the social model, or through the personal repository for third-party login,
 * and hands the response or a mapped error code to IAnchorSocialView. thirdLogin chains into
 * bindThirdAccount, so a login result is bound at once with the returned name, URL and avatar. For
 * the bind, list, display-switch and unbind calls, a code of 200 in the response body marks
 * success, and other codes go to the view.
 */
package com.dallevex.nimo.mine.ui.presenter;

import androidx.fragment.app.FragmentActivity;

import com.dallevex.nimo.IPersonalRepository;
import com.dallevex.nimo.entity.OpenType;
import com.dallevex.nimo.impl.FeatureManager;
import com.dallevex.nimo.login.thirdlogin.bean.ThirdLoginResult;
import com.dallevex.nimo.mine.ui.view.IAnchorSocialView;
import com.dallevex.nimo.repository.account.bean.LiveRoomRecordResponse;
import com.dallevex.nimo.usersystem.bean.AnchorBindThirdAccountResponse;
import com.dallevex.nimo.repository.mine.bean.AnchorThirdAccountListDataBean;
import com.dallevex.nimo.repository.mine.bean.AnchorThirdAccountListResponse;
import com.dallevex.nimo.usersystem.bean.AnchorThirdAccountSwitchResponse;
import com.dallevex.nimo.usersystem.bean.AnchorUnbindThirdAccountResponse;
import com.dallevex.nimo.repository.mine.model.IAnchorSocialModel;
import com.dallevex.nimo.repository.mine.model.impl.AnchorSocialModelImpl;
import com.dallevex.nimo.repository.mine.request.AnchorBindThirdAccountRequest;
import com.dallevex.nimo.repository.mine.request.AnchorThirdAccountDisplaySwitchRequest;
import com.dallevex.nimo.repository.mine.request.AnchorThirdAccountListRequest;
import com.dallevex.nimo.repository.mine.request.AnchorUnbindThirdAccountRequest;
import com.dallevex.nimo.utils.LogUtil;
import com.calnorel.wup.nimo_buss.UpdateUserBioReq;
import com.calnorel.wup.nimo_buss.UserViewTaf;

import huya.com.network.api.ErrorCode;
import huya.com.network.manager.NetworkCoreManager;

import io.reactivex.functions.Consumer;

/**
 * Description: 个人社交，后台获取第三方的用户数据承接层实现类
 */
public class AnchorSocialPresenterImpl extends AbsAnchorSocialPresenter {
    private IAnchorSocialModel socialModel = new AnchorSocialModelImpl();
    private IPersonalRepository personalRepository = FeatureManager.getFeature(IPersonalRepository.class);

    /**
     * 第三方账户绑定
     */
    public void bindThirdAccount(final int accountType, String nickName, String accountUrl, String avatarUrl) {
        // This local record mirrors the request and is what the view receives on success, with
        // display set to 1. avatarUrl goes only into the request.
        final AnchorThirdAccountListDataBean.ThirdAccountData data = new AnchorThirdAccountListDataBean.ThirdAccountData();
        data.setAccountType(accountType);
        data.setNickname(nickName);
        data.setDirectUrl(accountUrl);

        AnchorBindThirdAccountRequest request = new AnchorBindThirdAccountRequest();
        request.setNickname(nickName);
        request.setAvatarUrl(avatarUrl);
        request.setBindAccountType(accountType);
        request.setDirectUrl(accountUrl);

        // The view must be attached at call time. The callbacks check getView() again before
        // hiding the loading state.
        getView().showLoading("");
        addDisposable(socialModel.bindThirdAccount(request)
                    .subscribe(new Consumer<AnchorBindThirdAccountResponse>() {
                        @Override
                        public void accept(AnchorBindThirdAccountResponse response) throws Exception {
                            if (getView() != null) {
                                getView().hideLoading();
                                // A non-200 code only hides the loading state and the view is not
                                // told of the failure; a thrown error does the same.
                                if (response.code == 200) {
                                    data.setDisplay(1);
                                    getView().showThirdAccountData(data);
                                }
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            if (getView() != null) {
                                getView().hideLoading();
                            }
                        }
                    }));
    }

    /**
     * 第三方登录及获信息
     *
     * @param accountType 第三方类型
     */
    public void thirdLogin(final int accountType) {
        // The call runs only when the view is itself a FragmentActivity. Otherwise nothing happens
        // and no loading state is shown.
        if (getView() != null && getView() instanceof FragmentActivity) {
            // Account type 6 maps to OpenType.INS; every other value, such as 5, maps to
            // OpenType.TW.
            OpenType type = accountType == 6 ? OpenType.INS : OpenType.TW;
            getView().showLoading("");
            addDisposable(personalRepository.thirdLogin(type).subscribe(new Consumer<ThirdLoginResult>() {
                @Override
                public void accept(ThirdLoginResult result) throws Exception {
                    // The loading state is hidden here and then shown again by bindThirdAccount.
                    // That call sends the login's username, account URL and avatar URL with the
                    // same account type.
                    if (getView() != null) getView().hideLoading();
                    bindThirdAccount(accountType, result.username, result.accountUrl, result.avatorUrl);
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    if (getView() != null) getView().hideLoading();
                }
            }));
        }
    }

    /**
     * 修改用户Bio
     */
    public void editBio(final long userId, final long anchorId, final String bio) {
        if(getView() == null)
            return;
        // The request carries only the network base parameters and the new bio.
        UpdateUserBioReq request = new UpdateUserBioReq();
        request.setBaseParam(NetworkCoreManager.getInstance().getBaseParam());
        request.setBio(bio);

        addDisposable(socialModel.updateUserBio2(request)
                    .subscribe(new Consumer<UserViewTaf>() {
                        @Override
                        public void accept(UserViewTaf userViewTaf) throws Exception {
                            LogUtil.debugWithTag("AnchorSocialPresenterImpl", "editBio accept");
                            // On success the view gets the returned UserViewTaf with error code 0.
                            // On failure it gets null with the mapped error code.
                            if (getView() != null)
                                getView().showUserView(userViewTaf, 0);

                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // ErrorCode.fromThrowable turns the throwable into the int code that
                            // is both logged and sent to the view.
                            int errorCode = ErrorCode.fromThrowable(throwable);
                            LogUtil.error("AnchorSocialPresenterImpl", "editBio throwable code: " + errorCode);
                            getView().showUserView(null, errorCode);
                        }
                    }));
    }

    /**
     * 加载直播间记录
     */
    public void loadLiveRoomRecord(long anchorId, String countryCode) {
        if (getView() == null)
            return;
        // The anchor id and country code are forwarded unchanged, and on success the view receives
        // the response's data field.
        addDisposable(socialModel.fetchSocialAccounts(anchorId, countryCode)
                .subscribe(new Consumer<LiveRoomRecordResponse>() {
                    @Override
                    public void accept(LiveRoomRecordResponse response) throws Exception {
                        if (getView() != null) {
                            getView().showLiveRoomRecord(response.data);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getView();
                    }
                }));
    }

    /**
     * 加载第三方账号列表
     */
    public void loadThirdAccountList() {
        // When no view is attached, this method and the two after it return at once and send no
        // request.
        if (getView() == null) return;
        final AnchorThirdAccountListRequest request = new AnchorThirdAccountListRequest();
        // The request is sent with no fields set here.
        getView().showLoading("");
        addDisposable(socialModel.fetchThirdAccountList(request)
                .subscribe(new Consumer<AnchorThirdAccountListResponse>() {
                    @Override
                    public void accept(AnchorThirdAccountListResponse response) throws Exception {
                        if (getView() != null) {
                            getView().hideLoading();
                            // Example: a response with code 200 but null data, or a null account
                            // detail, falls to the else branch, so showThirdAccountBind receives
                            // 200.
                            if (response.code == 200 &&
                                    response.data != null && response.data.getAccountDetail() != null) {
                                getView().showLiveRecords(response.data.getAccountDetail());
                            } else {
                                getView().showThirdAccountBind(response.code);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (getView() != null) {
                            getView().hideLoading();
                            getView().showThirdAccountBind(ErrorCode.fromThrowable(throwable));
                        }
                    }
                }));
    }

    /**
     * 更新第三方账号的显示与直播展示状态
     */
    public void setThirdAccountDisplay(final int accountType, int displayStatus) {
        if (getView() == null) return;
        AnchorThirdAccountDisplaySwitchRequest request = new AnchorThirdAccountDisplaySwitchRequest();
        // accountType is final because the success callback passes it back to the view.
        request.setBindAccountType(accountType);
        request.setDisplayStatus(displayStatus);

        addDisposable(socialModel.setThirdAccountDisplaySwitch(request)
                .subscribe(new Consumer<AnchorThirdAccountSwitchResponse>() {
                    @Override
                    public void accept(AnchorThirdAccountSwitchResponse response) throws Exception {
                        if (getView() != null && response != null) {
                            // On 200 the account type goes to showTabIndex. Any other code goes to
                            // showPageState, as does the mapped code of a thrown error. A null
                            // response is ignored.
                            if (response.code == 200)
                                getView().showTabIndex(accountType);
                            else {
                                getView().showPageState(response.code);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (getView() != null) {
                            getView().showPageState(ErrorCode.fromThrowable(throwable));
                        }
                    }
                }));
    }

    /**
     * 解除第三方账号绑定
     *
     * @param accountType 第三方账号类型
     */
    public void unbindThirdAccount(final int accountType) {
        if (getView() == null) return;
        AnchorUnbindThirdAccountRequest request = new AnchorUnbindThirdAccountRequest();
        request.setBindAccountType(accountType);

        addDisposable(socialModel.unBindThirdAccount(request)
                .subscribe(new Consumer<AnchorUnbindThirdAccountResponse>() {
                    @Override
                    public void accept(AnchorUnbindThirdAccountResponse response) throws Exception {
                        if (getView() != null && response != null) {
                            // On 200 the account type, not a code, is passed to showErrorCode.
                            // Other codes, and the mapped code of a thrown error, go to
                            // showThirdAccountUnbind.
                            if (response.code == 200){
                                getView().showErrorCode(accountType);
                            } else {
                                getView().showThirdAccountUnbind(response.code);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (getView() != null) {
                            getView().showThirdAccountUnbind(ErrorCode.fromThrowable(throwable));
                        }
                    }
                }));
    }
}
