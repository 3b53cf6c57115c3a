/*
 * Connects the personal-info screen to its models. Each public method starts one request through
 * the personal-info model or the user-page model and turns the result into calls on
 * IPersonalInfoView. Most methods first check that a view is attached. Most requests pass the
 * view's Rx activity lifecycle manager and a DefaultObservableSubscriber, whose onStart, onNext,
 * onError and onComplete callbacks drive the loading indicator and what is displayed.
 * updatePersonalText is the multi-step flow: it chains a presign request, a fetchStringValue call
 * and an avatar update with RxJava flatMap. The presenter's own fields are just the two models,
 * created in the constructor.
 */
package com.dallevex.nimo.usersystem.presenter.impl;

import com.dallevex.nimo.R;
import com.dallevex.nimo.homepage.data.bean.RoomBean;
import com.dallevex.nimo.repository.mine.bean.CommonResponseBean;
import com.dallevex.nimo.usersystem.bean.ItemBean;
import com.dallevex.nimo.repository.account.bean.S3PresignedBean;
import com.dallevex.nimo.usersystem.manager.UserMgr;
import com.dallevex.nimo.usersystem.model.IUserPageModel;
import com.dallevex.nimo.usersystem.model.impl.UserPageModel;
import com.dallevex.nimo.usersystem.model.udp.IPersonalInfoModel;
import com.dallevex.nimo.usersystem.model.udp.impl.PersonalInfoInfoModelImpl;
import com.dallevex.nimo.usersystem.presenter.AbsPersonalInfoPresenter;
import com.dallevex.nimo.usersystem.serviceapi.request.CancelAccountCountryRequest;
import com.dallevex.nimo.usersystem.serviceapi.request.S3PreSignedRequest;
import com.dallevex.nimo.usersystem.serviceapi.request.UpdateAvatarRequest;
import com.dallevex.nimo.usersystem.serviceapi.request.UpdateBirthdayRequest;
import com.dallevex.nimo.usersystem.serviceapi.request.UpdateNicknameRequest;
import com.dallevex.nimo.usersystem.serviceapi.request.UpdateSexRequest;
import com.dallevex.nimo.repository.account.bean.AccountCancelWhileListResponse;
import com.dallevex.nimo.usersystem.serviceapi.response.UserPageUserInfoRsp;
import com.dallevex.nimo.usersystem.view.IPersonalInfoView;

import huya.com.libcommon.log.LogManager;
import huya.com.libcommon.utils.ResourceUtils;
import huya.com.network.exception.ProhibitionProfileException;
import huya.com.network.subscriber.DefaultObservableSubscriber;
import huya.com.network.subscriber.SubscriberObservableListener;

import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public class PersonalInfoPresenterImpl extends AbsPersonalInfoPresenter {

    /**
     * Serves item loading, the text upload chain, nickname, sex and birthday updates, and the
     * account-cancel white list request.
     */
    private IPersonalInfoModel personalInfoModel;
    /**
     * Serves the profile-status and relation lookups, which are subscribed without a lifecycle
     * manager.
     */
    private IUserPageModel userPageModel;

    public PersonalInfoPresenterImpl() {
        personalInfoModel = new PersonalInfoInfoModelImpl();
        userPageModel = new UserPageModel();
    }

    @Override
    public void loadPersonalInfo() {
        // Without an attached view nothing is requested, since both the lifecycle manager and the
        // display target come from the view.
        if(getView() != null) {
            personalInfoModel.getItems(getView().getRxActivityLifeManager(), new DefaultObservableSubscriber<ItemBean>(new SubscriberObservableListener<ItemBean>() {
                @Override
                public void onNext(ItemBean items) {
                    handleItems(items);
                }

                private void handleItems(ItemBean items) {
                    // The view is checked again here because the response arrives later. An item
                    // bean without a mine item list shows nothing.
                    if(getView() != null && items != null && items.getMineItemBeanList() != null) {
                        getView().showInfoItems(items.getMineItemBeanList());
                    }
                }

                @Override
                public void onComplete() {
                }

                @Override
                public void onStart() {
                }
            }));
        }
    }

    @Override
    public void updatePersonalText(String text) {
        IPersonalInfoView view = getView();
        // Logged-out users and detached views get no request, so no loading indicator appears
        // either.
        if (view == null || !UserMgr.getInstance().isLoggedIn()) {
            return;
        }
        // The observer is built first and subscribed at the end of the chain. Its callbacks
        // therefore see only the final avatar-update response, or an error from any step before
        // it.
        DefaultObservableSubscriber<CommonResponseBean> observer = new DefaultObservableSubscriber<>(new SubscriberObservableListener<CommonResponseBean>(){
            @Override
            public void onStart() {
                view.showLoading(ResourceUtils.getString(R.string.uploading));
            }

            @Override
            public void onNext(CommonResponseBean commonResponseBean) {
                handleResponse(commonResponseBean);

            }


            private void handleResponse(CommonResponseBean commonResponseBean) {
                // A non-200 code goes to showFieldError with an empty message. Both branches then
                // call hideLoading.
                if (commonResponseBean.getCode() == 200) {
                    view.setNickname(commonResponseBean.getData().avatarUrl);
                } else {
                    view.showFieldError(commonResponseBean.getCode(), "");
                }
                view.hideLoading();
            }

            @Override
            public void onError(int errorType, String message) {
                // Errors from the chain arrive as an error type and message. The indicator is
                // cleared here just as on the other paths.
                view.showFieldError(errorType, message);
                view.hideLoading();
            }

            @Override
            public void onComplete() {
                // On success hideLoading runs twice, once in handleResponse and once here, so the
                // indicator is cleared on every outcome.
                view.hideLoading();
            }
        });

        // The presign request is sent with no fields set. Its response supplies the URL and object
        // key used by the next step.
        S3PreSignedRequest request = new S3PreSignedRequest();

        personalInfoModel.getS3PresignedUrl(getView().getRxActivityLifeManager(), request)
                .flatMap(new Function<S3PresignedBean, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(@NonNull S3PresignedBean s3PresignedBean) throws Exception {
                        // Code 10412 with data.result true stops the chain: throwing from a
                        // flatMap mapper makes RxJava emit an error instead of running the later
                        // steps. The exception carries the code and blacklistInterceptFinishTime
                        // as a string. With code 10412 but result false, the flow continues as for
                        // any other code.
                        if (s3PresignedBean.getCode()== 10412){
                            if (s3PresignedBean.getData().result){
                                throw new ProhibitionProfileException(s3PresignedBean.getCode(),String.valueOf(s3PresignedBean.getData().blacklistInterceptFinishTime));
                            }
                        }
                        // The text is sent with the presigned URL and the object key read through
                        // getObjectKet. The String this emits becomes the input of the next
                        // flatMap.
                        return personalInfoModel.fetchStringValue(getView().getRxActivityLifeManager(), s3PresignedBean.getData().getUrl(), s3PresignedBean.getData().getObjectKet(),text);
                    }
                }).flatMap(new Function<String, ObservableSource<CommonResponseBean>>() {
            @Override
            public ObservableSource<CommonResponseBean> apply(@NonNull String s) throws Exception {
                // The string from the previous step is used as the avatar URL. The user id is read
                // from UserMgr at this point, not when the method started.
                UpdateAvatarRequest request = new UpdateAvatarRequest();
                request.setUserId(UserMgr.getInstance().getUserInfo().userId);
                request.setAvatarUrl(s);
                return personalInfoModel.updateAvatar2(getView().getRxActivityLifeManager(), request);
            }
        })
        .subscribe(observer);
    }

    @Override
    public void updateNickname(UpdateNicknameRequest request) {
        IPersonalInfoView view = getView();
        if(view != null) {
            personalInfoModel.updateNickname2(getView().getRxActivityLifeManager(), request, new DefaultObservableSubscriber<>(new
                    SubscriberObservableListener<CommonResponseBean>() {

                        @Override
                        public void onNext(CommonResponseBean responseBean) {
                            handleResponse(responseBean);
                        }

                        private void handleResponse(CommonResponseBean responseBean) {
                            // A null response returns before hideLoading is reached, and
                            // onComplete then clears the indicator.
                            if(responseBean == null) {
                                return;
                            }
                            view.hideLoading();
                            int code=responseBean.getCode();
                            // Code 200 counts as saved, and the view is told showEmpty.
                            if (code== 200){
                                view.showEmpty();
                            }else{
                                String msg =responseBean.getMessage();
                                // For code 10411 with data.result true, the server message is
                                // replaced by the blacklist end time as a string: a
                                // blacklistInterceptFinishTime of 1234 gives msg "1234". Otherwise
                                // the server message is kept.
                                if (code==10411){
                                    if (responseBean.getData().result){
                                        msg = String.valueOf(responseBean.getData().blacklistInterceptFinishTime);
                                    }
                                }
                                view.showSaveError(code,msg);
                            }
                        }

                        @Override
                        public void onStart() {
                            view.showLoading(ResourceUtils.getString(R.string.nickname_editing));
                        }

                        @Override
                        public void onError(int errorType, String message) {
                            view.hideLoading();
                            // Transport errors pass their type with a null message, while rejected
                            // responses carry a message.
                            view.showSaveError(errorType, null);
                        }

                        @Override
                        public void onComplete() {
                            view.hideLoading();
                        }
                    }));
        }
    }

    @Override
    public void updateSex(UpdateSexRequest request) {
        IPersonalInfoView view = getView();
        if(view != null) {
            personalInfoModel.updateSex2(getView().getRxActivityLifeManager(), request, new DefaultObservableSubscriber<>(new
                    SubscriberObservableListener<CommonResponseBean>() {

                        @Override
                        public void onNext(CommonResponseBean responseBean) {
                            handleResponse(responseBean);
                        }

                        private void handleResponse(CommonResponseBean responseBean) {
                            // Code 200 calls hideLoading4. Any other code sends -1 to setGender,
                            // while onError passes its error type to setGender. No loading
                            // indicator is shown when this request starts.
                            if (responseBean.getCode()==200){
                                view.hideLoading4();
                            }else{
                                view.setGender(-1);
                            }
                        }

                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onError(int errorType, String message) {
                            view.setGender(errorType);
                        }

                        @Override
                        public void onComplete() {
                        }
                    }));
        }
    }

    @Override
    public void updateBirthday(UpdateBirthdayRequest request) {
        IPersonalInfoView view = getView();
        if(view != null) {
            personalInfoModel.updateBirthday2(getView().getRxActivityLifeManager(), request, new DefaultObservableSubscriber<>(new
                    SubscriberObservableListener<CommonResponseBean>() {
                        @Override
                        public void onNext(CommonResponseBean responseBean) {
                            handleResponse(responseBean);
                        }

                        private void handleResponse(CommonResponseBean responseBean) {
                            // Code 200 refreshes the view. Any other code sends -1 to
                            // showPrivacyState, while onError passes its error type to the same
                            // method.
                            if (responseBean.getCode()==200){
                                view.refreshView();
                            }else{
                                view.showPrivacyState(-1);
                            }
                        }

                        @Override
                        public void onError(int errorType, String message) {
                            view.showPrivacyState(errorType);
                        }

                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onStart() {
                        }
                    }));
        }
    }

    @Override
    public void loadUserProfile(long targetId) {
        // Subscribed without a view check or lifecycle manager. The view is checked only when the
        // result arrives.
        userPageModel.getUserStatus(targetId).subscribe(new Consumer<UserPageUserInfoRsp>() {
            @Override
            public void accept(UserPageUserInfoRsp userPageUserInfoRsp) throws Exception {
                handleRsp(userPageUserInfoRsp);
            }

            private void handleRsp(UserPageUserInfoRsp userPageUserInfoRsp) throws Exception {
                // Only the first entry of the user view list is shown. A non-200 code, null data,
                // or a null or empty list leaves the view untouched.
                if(getView() != null && userPageUserInfoRsp.getCode() == 200
                        && userPageUserInfoRsp.getData() != null
                        && userPageUserInfoRsp.getData().getUserViewList() != null
                        && userPageUserInfoRsp.getData().getUserViewList().size() >0) {
                    getView().showUserViews(userPageUserInfoRsp.getData().getUserViewList().get(0));
                }
            }
        }, new Consumer<Throwable>() {
            // Supplying an error consumer keeps RxJava from treating a failure as unhandled. Its
            // handler is empty, so a failed lookup leaves the view unchanged.
            @Override
            public void accept(Throwable throwable) throws Exception {
                handleError(throwable);
            }

            private void handleError(Throwable throwable) throws Exception {
            }
        });
    }

    @Override
    public void followUser(long myUserId, long targetId) {
        userPageModel.getUserRelation(myUserId,targetId)
                .subscribe(new Consumer<com.dallevex.nimo.repository.common.bean.CommonResponseBean<RoomBean>>() {
            @Override
            public void accept(com.dallevex.nimo.repository.common.bean.CommonResponseBean<RoomBean> roomResponseBean) throws Exception {
                handleCountry(roomResponseBean);
            }

            private void handleCountry(com.dallevex.nimo.repository.common.bean.CommonResponseBean<RoomBean> roomResponseBean) throws Exception {
                // With code 200 and data present, the room's lcid and anchor country code go to
                // setField. Any other response is ignored.
                if (getView()!=null && roomResponseBean.getCode()==200 && roomResponseBean.getData()!=null){
                    getView().setField(roomResponseBean.getData().getLcid(),roomResponseBean.getData()
                    .getAnchorCountryCode());
                }
            }
        }, new Consumer<Throwable>() {
            // As in loadUserProfile, the error consumer receives failures, and the view is not
            // updated.
            @Override
            public void accept(Throwable throwable) throws Exception {
                handleError(throwable);
            }

            private void handleError(Throwable throwable) throws Exception {

            }
        });
    }

    @Override
    public void cancelAccountCountry(CancelAccountCountryRequest cancelAccountCountryRequest) {
        IPersonalInfoView view = getView();
        if (view!=null){
            personalInfoModel.cancelAccount(getView().getRxActivityLifeManager(), cancelAccountCountryRequest,
                    new DefaultObservableSubscriber<>(new SubscriberObservableListener<AccountCancelWhileListResponse>() {
                @Override
                public void onNext(AccountCancelWhileListResponse accountCancelWhileListResponse) {
                    handleResponse(accountCancelWhileListResponse);
                }

                private void handleResponse(AccountCancelWhileListResponse accountCancelWhileListResponse) {
                    // Only a 200 response with data shows its white list as tags.
                    if (accountCancelWhileListResponse.code==200 && accountCancelWhileListResponse.getData()!=null){
                        AccountCancelWhileListResponse.DataBean data = accountCancelWhileListResponse.getData();
                        view.showTags(data.getWhiteList());
                    }
                }

                @Override
                public void onError(int errorType, String errorMessage) {
                    // Failures are only logged at debug level with their message, and the view is
                    // not updated.
                    LogManager.d("dev1001", "errorMessage=%s", errorMessage);
                }

                @Override
                public void onComplete() {
                }

                @Override
                public void onStart() {
                }
            }));
        }
    }
}
