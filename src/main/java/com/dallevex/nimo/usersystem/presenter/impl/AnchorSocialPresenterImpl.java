/*
 * Manages an anchor's linked third-party social accounts: signing in with a third-party platform,
 * binding, unbinding, toggling display, listing, editing a streamer description and fetching a
 * live-room record. loadSocialPage chains into submitSocialInfo, so a successful third-party login
 * feeds its username, account URL and avatar URL into a bind request. removeSocialItem,
 * updateSocialStatus and loadSocialList key their requests on the logged-in user's id, while
 * sendSocialMessage and bindSocialAccount use ids passed in. Each method calls one socialModel
 * method with the view's lifecycle manager and maps the outcome to a view call. Most callbacks
 * re-check getView() before each use, so a view that is gone mid-request is skipped.
 */
package com.dallevex.nimo.usersystem.presenter.impl;

import android.support.v4.app.FragmentActivity;

import com.dallevex.nimo.usersystem.bean.AnchorBindThirdAccountResponse;
import com.dallevex.nimo.usersystem.bean.AnchorStreamerDescEditResponse;
import com.dallevex.nimo.usersystem.bean.AnchorThirdAccountListDataBean;
import com.dallevex.nimo.usersystem.bean.AnchorThirdAccountListResponse;
import com.dallevex.nimo.usersystem.bean.AnchorThirdAccountSwitchResponse;
import com.dallevex.nimo.usersystem.bean.AnchorUnbindThirdAccountResponse;
import com.dallevex.nimo.usersystem.manager.UserMgr;
import com.dallevex.nimo.usersystem.model.IAnchorSocialModel;
import com.dallevex.nimo.usersystem.model.impl.AnchorSocialModelImpl;
import com.dallevex.nimo.usersystem.presenter.AbsAnchorSocialPresenter;
import com.dallevex.nimo.usersystem.serviceapi.request.AnchorBindThirdAccountRequest;
import com.dallevex.nimo.usersystem.serviceapi.request.AnchorStreamerDescEditRequest;
import com.dallevex.nimo.usersystem.serviceapi.request.AnchorThirdAccountDisplaySwitchRequest;
import com.dallevex.nimo.usersystem.serviceapi.request.AnchorThirdAccountListRequest;
import com.dallevex.nimo.usersystem.serviceapi.request.AnchorUnbindThirdAccountRequest;
import com.dallevex.nimo.usersystem.serviceapi.response.LiveRoomRecordResponse;
import com.dallevex.nimo.usersystem.thirdlogin.ThirdLoginUtil;
import com.dallevex.nimo.usersystem.thirdlogin.bean.ThirdLoginResult;
import com.dallevex.nimo.usersystem.view.IAnchorSocialView;

import huya.com.libcommon.udb.bean.OpenType;
import huya.com.network.subscriber.DefaultObservableSubscriber;
import huya.com.network.subscriber.SubscriberObservableListener;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class AnchorSocialPresenterImpl extends AbsAnchorSocialPresenter {
    /**
     * Single model shared by every request this presenter makes.
     */
    private IAnchorSocialModel socialModel = new AnchorSocialModelImpl();

    @Override
    public void loadSocialPage(int accountType) {
        // Third-party login starts only when the view is a FragmentActivity; any other view, or
        // none, makes this a no-op.
        if (getView() != null && getView() instanceof FragmentActivity) {
            // Account type 6 selects OpenType.INS; every other value, for example 5, falls back to
            // OpenType.TW.
            OpenType type = accountType == 6 ? OpenType.INS : OpenType.TW;
            ThirdLoginUtil.getInstance().loginWith(type)
                    .subscribe(new Observer<ThirdLoginResult>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // The login subscription is registered through addDisposable as soon
                            // as it starts, before loading is shown.
                            addDisposable(d);
                            if (getView() != null) {
                                getView().showLoading("");
                            }
                        }

                        @Override
                        public void onNext(ThirdLoginResult result) {
                            handleThirdLoginResult(result);
                        }

                        public void handleThirdLoginResult(ThirdLoginResult result) {
                            // The same accountType that chose the login platform is passed on, so
                            // the bind request names the platform the user signed into.
                            submitSocialInfo(accountType, result.username, result.accountUrl, result.avatorUrl);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // On login failure the spinner is hidden with no message, and
                            // submitSocialInfo is never reached.
                            if (getView() != null) {
                                getView().hideLoading();
                            }
                        }

                        @Override
                        public void onComplete() {
                            // Completion of the login stream hides loading; the bind request
                            // started in onNext shows and hides its own loading separately.
                            if (getView() != null) {
                                getView().hideLoading();
                            }
                        }
                    });
        }
    }

    @Override
    public void submitSocialInfo(int accountType, final String userName, String accountUrl, String AvatorUrl) {
        // This local record mirrors what is sent and is what the view receives on success, so the
        // view can add the account without reloading the list.
        final AnchorThirdAccountListDataBean.ThirdAccountData data = new AnchorThirdAccountListDataBean.ThirdAccountData();
        data.setAccountType(accountType);
        data.setNickname(userName);
        data.setDirectUrl(accountUrl);
        AnchorBindThirdAccountRequest request = new AnchorBindThirdAccountRequest();
        request.setNickname(userName);
        request.setAvatarUrl(AvatorUrl);
        request.setAccountType(accountType);
        request.setAccountUrl(accountUrl);
        // The uid is always the logged-in user's id, whoever supplied the other fields.
        request.setUid(UserMgr.getInstance().getUdbUserId());
        // getView() is read here without a null check, so this method expects a view to be
        // attached when it is called.
        socialModel.bindThirdAccount2(request, getView().getRxActivityLifeManager()).subscribe(new DefaultObservableSubscriber<>(new SubscriberObservableListener() {
            @Override
            public void onStart() {
                if (getView() != null) {
                    getView().showLoading("");
                }
            }

            @Override
            public void onNext(Object t) {
                // The raw result is cast to AnchorBindThirdAccountResponse, so a different type
                // would throw ClassCastException.
                handleBindResponse((AnchorBindThirdAccountResponse) t);
            }

            public void handleBindResponse(AnchorBindThirdAccountResponse response) {
                if (getView() != null && response != null) {
                    if (response.code == 200) {
                        // Display is set to 1 only after a 200. Any other code, or a null
                        // response, leaves the view unchanged and the local record unused.
                        data.setDisplay(1);
                        getView().showThirdAccount(data);
                    }
                }
            }

            @Override
            public void onComplete() {
                if (getView() != null) {
                    getView().hideLoading();
                }
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                // Superclass handling runs first, then loading is hidden; no error is shown to the
                // view here.
                super.onError(errorCode, errorMessage);
                if (getView() != null) {
                    getView().hideLoading();
                }
            }
        }));
    }

    @Override
    public void removeSocialItem(int accountType) {
        if (getView() != null) {
            AnchorUnbindThirdAccountRequest request = new AnchorUnbindThirdAccountRequest();
            request.setAccountType(accountType);
            // The request carries only the account type and the user id.
            request.setUid(UserMgr.getInstance().getUdbUserId());

            socialModel.unbindThirdAccount(request, getView().getRxActivityLifeManager(), new DefaultObservableSubscriber(new SubscriberObservableListener() {
                @Override
                public void onStart() {

                }

                @Override
                public void onNext(Object t) {
                    handleUnbindResponse((AnchorUnbindThirdAccountResponse) t);
                }

                public void handleUnbindResponse(AnchorUnbindThirdAccountResponse response) {
                    if (getView() != null && response != null) {
                        if (response.code == 200) {
                            // On 200 the view gets the account type that was removed; on any other
                            // code it gets that code instead. For example, response code 500 leads
                            // to showFanCount(500).
                            getView().showFollowCount(accountType);
                        } else {
                            getView().showFanCount(response.code);
                        }
                    }
                }

                @Override
                public void onComplete() {

                }

                @Override
                public void onError(int errorCode, String errorMessage) {
                    super.onError(errorCode, errorMessage);
                    if (getView() != null) {
                        // Transport errors go to the same view method as a non-200 response,
                        // passing the error code.
                        getView().showFanCount(errorCode);
                    }
                }
            }));
        }
    }

    @Override
    public void updateSocialStatus(int accountType, int status) {
        if (getView() != null) {
            AnchorThirdAccountDisplaySwitchRequest request = new AnchorThirdAccountDisplaySwitchRequest();
            request.setAccountType(accountType);
            request.setUid(UserMgr.getInstance().getUdbUserId());
            // status is forwarded unchanged as the display flag; 1 is the value a fresh bind sets
            // locally in submitSocialInfo.
            request.setDisplay(status);
            socialModel.switchThirdAccountDisplay(request, getView().getRxActivityLifeManager(), new DefaultObservableSubscriber(new SubscriberObservableListener() {
                @Override
                public void onStart() {

                }

                @Override
                public void onNext(Object t) {
                    handleSwitchResponse((AnchorThirdAccountSwitchResponse) t);
                }

                public void handleSwitchResponse(AnchorThirdAccountSwitchResponse response) {
                    if (getView() != null && response != null) {
                        if (response.code == 200) {
                            // Mirrors removeSocialItem: success reports the account type, while a
                            // non-200 code or an error reports the code through showViewCount.
                            getView().showLikeCount(accountType);
                        } else {
                            getView().showViewCount(response.code);
                        }

                    }
                }

                @Override
                public void onComplete() {

                }

                @Override
                public void onError(int errorCode, String errorMessage) {
                    super.onError(errorCode, errorMessage);
                    if (getView() != null) {
                        getView().showViewCount(errorCode);
                    }
                }
            }));
        }
    }

    @Override
    public void loadSocialList() {
        if (getView() != null) {
            AnchorThirdAccountListRequest request = new AnchorThirdAccountListRequest();
            request.setUid(UserMgr.getInstance().getUdbUserId());

            socialModel.listThirdAccounts(request, getView().getRxActivityLifeManager(), new DefaultObservableSubscriber(new SubscriberObservableListener() {
                @Override
                public void onStart() {
                    if (getView() != null) {
                        // Loading is shown when the request starts and hidden in onComplete or
                        // onError.
                        getView().showLoading("");
                    }
                }

                @Override
                public void onNext(Object t) {
                    handleListResponse((AnchorThirdAccountListResponse) t);
                }

                @Override

                public void onComplete() {
                    if (getView() != null) {
                        getView().hideLoading();
                    }
                }

                public void handleListResponse(AnchorThirdAccountListResponse response) {
                    if (getView() != null && response != null) {
                        // The list is shown only when the code is 200 and both data and its
                        // account detail are non-null. For example, a 200 with null data is
                        // reported through showCommentCount(200).
                        if (response.code == 200 && response.data != null && response.data.getAccountDetail() != null) {
                            ((IAnchorSocialView) getView()).showThirdAccounts(response.data.getAccountDetail());
                        } else {
                            getView().showCommentCount(response.code);
                        }
                    }
                }

                @Override
                public void onError(int errorCode, String errorMessage) {
                    super.onError(errorCode, errorMessage);
                    if (getView() != null) {
                        // Loading is hidden before the error code is reported, matching what
                        // onComplete does on the success path.
                        getView().hideLoading();
                        getView().showCommentCount(errorCode);
                    }
                }
            }));
        }
    }

    @Override
    public void sendSocialMessage(long uid, long liveId, String message) {
        if (getView() != null) {
            AnchorStreamerDescEditRequest request = new AnchorStreamerDescEditRequest();
            request.setUid(uid);
            request.setLiveId(liveId);
            // uid and liveId come from the caller rather than from UserMgr, so the edit targets
            // whatever ids are passed.
            request.setDescription(message);

            socialModel.editStreamerDesc2(request, getView().getRxActivityLifeManager(), new DefaultObservableSubscriber(new SubscriberObservableListener() {
                @Override
                public void onStart() {
                    if (getView() != null) {
                        getView().showLoading("");
                    }
                }

                @Override
                public void onNext(Object t) {
                    handleDescEditResponse((AnchorStreamerDescEditResponse) t);
                }

                @Override
                public void onComplete() {
                    if (getView() != null) {
                        getView().hideLoading();
                    }
                }

                public void handleDescEditResponse(AnchorStreamerDescEditResponse response) {
                    if (getView() != null && response != null) {
                        // Success needs a non-null data payload as well as code 200. A 200 without
                        // data is reported through showShareCount(200).
                        if (response.code == 200 && response.data != null) {
                            getView().showEmpty();
                        } else {
                            getView().showShareCount(response.code);
                        }
                    }
                }

                @Override
                public void onError(int errorCode, String errorMessage) {
                    super.onError(errorCode, errorMessage);
                    if (getView() != null) {
                        getView().hideLoading();
                        getView().showShareCount(errorCode);
                    }
                }
            }));
        }
    }

    @Override
    public void bindSocialAccount(long anchorId, String languageId) {
        if (getView() != null) {
            // anchorId and languageId are passed through unchanged to the model.
            socialModel.getLiveRoomRecord(getView().getRxActivityLifeManager(), anchorId, languageId,
                    new DefaultObservableSubscriber(new SubscriberObservableListener() {
                        @Override
                        public void onStart() {
                            getView().showLoading("");
                        }

                        @Override
                        public void onNext(Object t) {
                            handleLiveRoomRecord((LiveRoomRecordResponse) t);
                        }

                        @Override
                        public void onComplete() {
                            if (getView() != null) {
                                getView().hideLoading();
                            }
                        }

                        @Override
                        public void onError(int errorCode, String errorMessage) {
                            super.onError(errorCode, errorMessage);
                            if (getView() != null) {
                                getView().hideLoading();
                            }
                        }

                        public void handleLiveRoomRecord(LiveRoomRecordResponse data) {
                            // The record is shown only when the response and its data are both
                            // present; otherwise nothing is reported to the view.
                            if (getView() != null && data != null && data.data != null) {
                                getView().showRecord(data.data);
                            }
                        }
                    }));
        }
    }
}
