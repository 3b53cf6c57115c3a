/*
 * Drives a personal-info screen: each public method builds a request, subscribes to an observable
 * from a model or a Retrofit service, checks the response code and calls IPersonalInfoView. Every
 * subscription goes through addDisposable. Most update methods capture getView() once before
 * subscribing, so their callbacks use that reference; the load methods instead re-check getView()
 * when results arrive. Avatar upload chains three requests: an S3 pre-signed credential, the file
 * upload, then a user-info update with the uploaded URL. loadRecommendations consumes a deep-link
 * anchor id from SharedPreferences, and batchFollow reports one analytics event per followed
 * anchor.
 */
package com.dallevex.nimo.mine.ui.presenter;

import android.text.TextUtils;

import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.baseapi.manager.DataReportManager;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.mine.ui.personal.iInterface.NewUserRecommendService;
import com.dallevex.nimo.mine.ui.view.IPersonalInfoView;
import com.dallevex.nimo.personal_repository.R;
import com.dallevex.nimo.repository.account.bean.AccountCancelWhileListResponse;
import com.dallevex.nimo.repository.account.bean.ItemBean;
import com.dallevex.nimo.repository.account.bean.ItemDataBean;
import com.dallevex.nimo.repository.account.bean.S3PresignedBean;
import com.dallevex.nimo.repository.common.bean.CommonResponseBean;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.repository.mine.model.IPersonalInfoModel;
import com.dallevex.nimo.repository.mine.model.IUserPageModel;
import com.dallevex.nimo.repository.mine.model.impl.PersonalInfoInfoModelImpl;
import com.dallevex.nimo.repository.mine.model.impl.UserPageModel;
import com.dallevex.nimo.repository.mine.request.CancelAccountCountryRequest;
import com.dallevex.nimo.repository.mine.request.S3PreSignedRequest;
import com.dallevex.nimo.repository.mine.request.UpdateAvatarRequest;
import com.dallevex.nimo.repository.mine.request.UpdateBirthdayRequest;
import com.dallevex.nimo.repository.mine.request.UpdateNicknameRequest;
import com.dallevex.nimo.repository.mine.request.UpdateSexRequest;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.SharedPreferenceManager;
import com.dallevex.nimo.utils.ToastUtil;
import com.calnorel.wup.nimo_buss.BaseParam;
import com.calnorel.wup.nimo_buss.BatchFollowParam;
import com.calnorel.wup.nimo_buss.BatchFollowRequestView;
import com.calnorel.wup.nimo_buss.CancelAccountWhiteListRsp;
import com.calnorel.wup.nimo_buss.FollowRequestView;
import com.calnorel.wup.nimo_buss.NewUserRecommendationsRsp;
import com.calnorel.wup.nimo_buss.NewUserStreamerRecommendParam;
import com.calnorel.wup.personalplatformservant.CheckUserAuthReq;
import com.calnorel.wup.personalplatformservant.CheckUserAuthRsp;

import huya.com.network.api.ErrorCode;
import huya.com.network.exception.ProhibitionProfileException;
import huya.com.network.manager.NetworkCoreManager;
import huya.com.network.manager.RetrofitManager;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;

public class PersonalInfoPresenterImpl extends AbsPersonalInfoPresenter {

    /**
     * Serves most calls here: the cancel white lists, the S3 credential and upload, the birthday,
     * sex, nickname and avatar updates, the auth check and the mine items.
     */
    private IPersonalInfoModel infoModel = new PersonalInfoInfoModelImpl();

    private IUserPageModel pageModel = new UserPageModel();

    /**
     * The view is updated only when the code is 200 and data is non-null, and then it gets the
     * room's lcid and anchor country code.
     */
    public void loadRoomInfo(long roomId, long anchorId) {
        addDisposable(pageModel
                .fetchUserPage(roomId, anchorId)
                .subscribe(new Consumer<CommonResponseBean<RoomBean>>() {
                    @Override
                    public void accept(CommonResponseBean<RoomBean> bean) throws Exception {
                        if (getView() != null && bean.getCode() == 200 && bean.getData() != null) {
                            getView().showUpdateResult(bean.getData().getLcid(), bean.getData().getAnchorCountryCode());
                        }

                    }
                }, new Consumer<Throwable>() {
                    // Passing an error consumer keeps RxJava from routing failures to its global
                    // error handler; a failure leaves the view unchanged.
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                }));
    }

    public void fetchCancelWhiteList(BaseParam baseParam) {
        addDisposable(infoModel.fetchUserProfile(baseParam)
                .subscribe(new Consumer<CancelAccountWhiteListRsp>() {
                    @Override
                    public void accept(CancelAccountWhiteListRsp response) throws Exception {
                        // Only a non-empty white list reaches the view; a null response, a null
                        // list or an empty list produce no call.
                        if (response != null && response.cancelAccountWhiteList != null &&
                                response.cancelAccountWhiteList.size() > 0) {
                            if (getView() != null) {
                                getView().showTagList(response.cancelAccountWhiteList);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtil.errorFormat("PersonalInfoPresenterImpl", "getWhiteListAccount fail : %s",
                                throwable.getMessage());
                    }
                }));
    }

    /**
     * Returns without any request when no view is attached or UserMgr has no user info; after
     * that, hideLoading runs on both the success and error paths.
     */
    public void uploadAvatar(String avatarLocalUrl) {
        final IPersonalInfoView view = getView();
        if (view == null || !UserMgr.getInstance().hasUserInfo())
            return;
        //0、获取上传凭证
        S3PreSignedRequest request = new S3PreSignedRequest();
        //1、上传到AWS回参 2.将AWS地址set到 上传userinfo的接口中
        addDisposable(infoModel.getS3PreSignedUrl(request)
                .flatMap(new Function<S3PresignedBean, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(S3PresignedBean bean) throws Exception {
                        LogUtil.info("PersonalInfoPresenterImpl", "avatar getS3PreSignedUrl result:" + bean.toString());
                        // A 10412 code with data.result true aborts the chain: the thrown
                        // ProhibitionProfileException carries blacklistInterceptFinishTime as its
                        // message, which the error consumer passes to showSaveFailed with the code
                        // from ErrorCode.fromThrowable.
                        if (bean.getCode() == 10412 && bean.getData().result) {
                            //黑名单拦截
                            throw new ProhibitionProfileException(bean.getCode(), String.valueOf(bean.getData().blacklistInterceptFinishTime));
                        }
                        // The pre-signed URL, object key and local file path go to
                        // fetchUserAuthInfo, whose emitted String becomes the avatar URL in the
                        // next step.
                        return infoModel.fetchUserAuthInfo(bean.getData().getUrl()
                                , bean.getData().getObjectKet(), avatarLocalUrl);
                    }
                })
                .flatMap(new Function<String, ObservableSource<com.dallevex.nimo.repository.mine.bean.CommonResponseBean>>() {
                    @Override
                    public ObservableSource<com.dallevex.nimo.repository.mine.bean.CommonResponseBean> apply(String awsFileUrl) throws Exception {
                        //2、更新user info中的头像地址
                        UpdateAvatarRequest updateAvatarRequest = new UpdateAvatarRequest();
                        // User info is read again when the upload finishes; hasUserInfo was
                        // checked only when the method started.
                        updateAvatarRequest.setUserId(UserMgr.getInstance().getUserInfo().userId);
                        updateAvatarRequest.setAvatarUrl(awsFileUrl);
                        return infoModel.updateAvatar(updateAvatarRequest);
                    }
                })
                .subscribe(new Consumer<com.dallevex.nimo.repository.mine.bean.CommonResponseBean>() {
                    @Override
                    public void accept(com.dallevex.nimo.repository.mine.bean.CommonResponseBean bean) throws Exception {
                        if (bean.getCode() == 200) {
                            view.showAvatarUrl(bean.getData().avatarUrl);
                        } else {
                            LogUtil.info("PersonalInfoPresenterImpl", "updateAvatar fail:" + bean.getCode() + "," + bean.getMessage());
                            // For 11104 or 10478 the server message is toasted when non-empty and
                            // showSaveFailed is not called; any other non-200 code calls
                            // showSaveFailed with an empty message.
                            if (bean.getCode() == 11104
                                    || bean.getCode() == 10478) {
                                if (!TextUtils.isEmpty(bean.getMessage())) {
                                    ToastUtil.showLongTextToast(bean.getMessage());
                                }
                            } else {
                                view.showSaveFailed(bean.getCode(), "");
                            }
                        }
                        // Runs after every response code, including 200.
                        view.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtil.info("PersonalInfoPresenterImpl", "updateAvatar throwable:" + throwable.getMessage());
                        view.showSaveFailed(ErrorCode.fromThrowable(throwable), throwable.getMessage());
                        view.hideLoading();
                    }
                }));
    }

    public void saveBirthday(UpdateBirthdayRequest param) {
        final IPersonalInfoView view = getView();
        if (view == null) {
            return;
        }
        // A 200 code calls showSaveSuccess; any other code calls showGenderOption(-1), and a
        // thrown error calls it with ErrorCode.fromThrowable, so the view receives a code on both
        // failure paths.
        addDisposable(infoModel.updateBirthday(param)
                .subscribe(new Consumer<com.dallevex.nimo.repository.mine.bean.CommonResponseBean>() {
                    @Override
                    public void accept(com.dallevex.nimo.repository.mine.bean.CommonResponseBean bean) throws Exception {
                        if (bean.getCode() == 200) {
                            view.showSaveSuccess();
                        } else {
                            view.showGenderOption(-1);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        view.showGenderOption(ErrorCode.fromThrowable(e));
                    }
                }));
    }

    public void loadRecommendations() {
        NewUserStreamerRecommendParam param = new NewUserStreamerRecommendParam();
        param.baseParam = NetworkCoreManager.getInstance().getBaseParam();
        // A stored value of 0, the default, means no deep-link anchor is pending.
        long anchorId = SharedPreferenceManager.getLong("home_preference", "deeplink_living_anchor_id", 0L);
        if (anchorId > 0) {
            // The deep-link anchor is only used once
            param.anchorId = anchorId;
            // The key is removed before the request is sent, so the id is gone even if the request
            // fails.
            SharedPreferenceManager.removeKey("home_preference", "deeplink_living_anchor_id");
        }

        // The request runs on Schedulers.io() and results arrive on the Android main thread, where
        // showRecommendations updates the view.
        addDisposable(RetrofitManager.get(NewUserRecommendService.class).getStreamerRecommendations4NewUser(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rsp -> showRecommendations(rsp), PersonalInfoPresenterImpl::onRecommendListError));
    }

    /**
     * A null response is ignored; otherwise the game and show room lists are passed together to
     * showBirthdayOptions.
     */
    private void showRecommendations(NewUserRecommendationsRsp rsp) {
        if (rsp == null) {
            return;
        }
        if (getView() != null) {
            getView().showBirthdayOptions(rsp.gameLiveRoomViewList, rsp.showLiveRoomViewList);
        }
    }

    /**
     * Failures are only logged; the view is not told.
     */
    private static void onRecommendListError(Throwable e) {
        LogUtil.errorFormat("PersonalInfoPresenterImpl", "getRecommendList fail: %s", e.getMessage());
    }

    public void saveSex(UpdateSexRequest param) {
        final IPersonalInfoView view = getView();
        if (view == null) {
            return;
        }
        // The response code is logged first; 200 calls hidePersonalLoading, any other code calls
        // showAvatarState(-1), and a thrown error calls showAvatarState with
        // ErrorCode.fromThrowable.
        addDisposable(infoModel.updateSex(param)
                .subscribe(new Consumer<com.dallevex.nimo.repository.mine.bean.CommonResponseBean>() {
                    @Override
                    public void accept(com.dallevex.nimo.repository.mine.bean.CommonResponseBean bean) throws Exception {
                        LogUtil.info("PersonalInfoPresenterImpl", "updateSex code:" + bean.getCode());
                        if (bean.getCode() == 200) {
                            view.hidePersonalLoading();
                        } else {
                            view.showAvatarState(-1);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        LogUtil.info("PersonalInfoPresenterImpl", "onUpdateSexFail :" + e.getMessage());
                        view.showAvatarState(ErrorCode.fromThrowable(e));
                    }
                }));
    }

    public void loadCancelWhiteListByCountry(CancelAccountCountryRequest request) {
        final IPersonalInfoView view = getView();
        if (view == null)
            return;
        addDisposable(infoModel.cancelAccountCountry(request)
                .subscribe(new Consumer<AccountCancelWhileListResponse>() {
                    @Override
                    public void accept(AccountCancelWhileListResponse response) throws Exception {

                        // Only a 200 code with non-null data passes the white list to showTagList;
                        // other codes and errors, which are only debug-logged, leave the view
                        // unchanged.
                        if (response.code == 200 && response.getData() != null) {
                            AccountCancelWhileListResponse.DataBean data = response.getData();
                            view.showTagList(data.getWhiteList());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtil.debugFormat("pzy1001", "errorMessage=%s", throwable.getMessage());
                    }
                }));
    }

    public void saveNickname(UpdateNicknameRequest request) {
        final IPersonalInfoView view = getView();
        if (view == null) {
            return;
        }
        // The loading text is shown before the request, and both callbacks hide it first, so a
        // null response still clears it.
        view.showLoading(ResourceUtils.getString2(R.string.nickname_editing));
        addDisposable(infoModel.updateNickname(request)
                .subscribe(new Consumer<com.dallevex.nimo.repository.mine.bean.CommonResponseBean>() {
                    @Override
                    public void accept(com.dallevex.nimo.repository.mine.bean.CommonResponseBean bean) throws Exception {
                        view.hideLoading();
                        if (null == bean) {
                            return;
                        }
                        int code = bean.getCode();
                        String message = bean.getMessage();
                        if (code == 200) {
                            //成功
                            view.showPermissionDenied();
                        } else if (code == 10408) {
                            ToastUtil.showShortText(ResourceUtils.getString2(R.string.personal_bio_word2));
                        } else {
                            // For 10411 with data.result true, the server message is replaced by
                            // the blacklistInterceptFinishTime string before showSaveFailed.
                            if (code == 10411 && bean.getData().result) {
                                //黑名单拦截
                                message = String.valueOf(bean.getData().blacklistInterceptFinishTime);
                            }
                            view.showSaveFailed(code, message);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        view.hideLoading();
                        // Unlike uploadAvatar, the thrown error's message is not forwarded; the
                        // view gets a null message.
                        view.showSaveFailed(ErrorCode.fromThrowable(e), null);
                    }
                }));
    }


    /**
     * Nothing is sent when the request or the view is null.
     */
    public void checkUserAuth(CheckUserAuthReq request) {
        final IPersonalInfoView view = getView();
        if (request == null || view == null) {
            return;
        }
        addDisposable(infoModel.checkUserAuth(request)
                .subscribe(new Consumer<CheckUserAuthRsp>() {
                    @Override
                    public void accept(CheckUserAuthRsp checkUserAuthRsp) throws Exception {
                        // Only iAuth == 1 gives showVisibility(false, true, level); a null
                        // response or any other iAuth value gives showVisibility(true, false,
                        // level), with level 100 when the response is null.
                        if (checkUserAuthRsp!=null && checkUserAuthRsp.iAuth == 1) {
                            //授权过的
                            view.showVisibility(false,true,checkUserAuthRsp.iAuthLevel);
                        }else {
                            int iAuthLevel =100;
                            if(checkUserAuthRsp!=null){
                                iAuthLevel = checkUserAuthRsp.iAuthLevel;
                            }
                            view.showVisibility(true,false,iAuthLevel);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        // A failed call is handled like a null response: showVisibility(true,
                        // false, 100).
                        view.showVisibility(true,false,100);
                    }
                }));

    }

    public void loadMineItems() {
        if (getView() == null) {
            return;
        }
        addDisposable(infoModel.fetchPersonalInfo()
                .subscribe(new Consumer<ItemBean>() {
                    @Override
                    public void accept(ItemBean itemBean) throws Exception {
                        // Each item's content is first treated as a string resource name; for
                        // example, content "anchor_page" shows the localized text when a string
                        // resource of that name exists, and otherwise the raw content is shown.
                        for (ItemDataBean itemDataBean : itemBean.getMineItemBeanList()) {
                            // Show the localized string when the content is a string resource name
                            int id = NiMoAppApi.application.getResources().getIdentifier(itemDataBean.getContent(), "string",
                                    NiMoAppApi.application.getPackageName());
                            if (id > 0) {
                                itemDataBean.setShowContent(NiMoAppApi.application.getResources().getString(id));
                            } else {
                                itemDataBean.setShowContent(itemDataBean.getContent());
                            }
                            // These two items are enabled exactly when the user is an anchor;
                            // items with other content keep the enable state they came with.
                            if ("connected_account".equals(itemDataBean.getContent()) || "anchor_page".equals(itemDataBean.getContent())) {
                                itemDataBean.setEnable(UserMgr.getInstance().isAnchor());
                            }
                            if("social_link".equals(itemDataBean.getContent())){
                                // Disabled by default and enabled only when user info exists, is
                                // non-null and the user is an anchor.
                                itemDataBean.setEnable(false);
                                if (UserMgr.getInstance().hasUserInfo() && UserMgr.getInstance().getUserInfo() != null && UserMgr.getInstance().isAnchor()) {
                                    itemDataBean.setEnable(true);
                                }
                            }
                        }
                        // The view is checked again because it may have detached while the request
                        // ran.
                        if (getView()!=null && itemBean.getMineItemBeanList() != null) {
                            getView().showRegionList(itemBean.getMineItemBeanList());
                        }
                    }
                }));
    }

    /**
     * The anchor ids go out as given, tagged with the follow source "new_recommend"; the request
     * runs on Schedulers.io() and results arrive on the Android main thread.
     */
    public void batchFollow(ArrayList anchorIds) {
        BatchFollowParam param = new BatchFollowParam();
        param.baseParam = NetworkCoreManager.getInstance().getBaseParam();
        param.followSource = "new_recommend";
        param.anchorIds = anchorIds;

        addDisposable(RetrofitManager.get(NewUserRecommendService.class).batchFollowAnchor(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rsp -> reportBatchFollow(rsp), err -> onBatchFollowError(err)));
    }

    /**
     * One live_follow_success event is reported per non-null relationship in the response, not per
     * requested id; for example, relationships for anchors 5 and 7 give two events, with
     * stream_uid "5" and "7".
     */
    private static void reportBatchFollow(BatchFollowRequestView rsp) {
        if (null != rsp && null != rsp.relationships) {
            LogUtil.info("PersonalInfoPresenterImpl", "batchFollow: " + rsp.relationships);
            for (FollowRequestView view : rsp.relationships) {
                if (null == view) {
                    continue;
                }
                HashMap<String, String> eventMaps = new HashMap<>();
                eventMaps.put("from",   "new_recommend");
                eventMaps.put("stream_uid", String.valueOf(view.anchorId));
                DataReportManager.getInstance().reportEvent("live_follow_success", eventMaps);
            }
        }
    }

    /**
     * Failures are only logged, and no follow events are reported.
     */
    private static void onBatchFollowError(Throwable e) {
        LogUtil.errorFormat("PersonalInfoPresenterImpl", "batchFollow fail: %s", e.getMessage());
    }

}
