/*
 * Reports the size of the app cache, clears local caches, and reads or changes push and IM
 * notification switches on the server. fetchSettingString and fetchSettingFlag wrap local disk
 * work in a one-item Observable so it runs through the shared schedulers. Both turn a failure into
 * a fallback value, not an error for the observer. getPushSwitchStatus and setImNotifySwitch tie
 * their request to the DESTROY event and hand the result to the caller's observer.
 * changePushSwitchStatus has no lifecycle binding and no caller observer, and it only logs the
 * response code.
 */
package com.dallevex.nimo.usersystem.model.udp.impl;

import android.os.Environment;

import com.dallevex.nimo.usersystem.model.udp.ISettingModel;
import com.dallevex.nimo.usersystem.serviceapi.api.PushMessageSwitchStatusService;
import com.dallevex.nimo.usersystem.serviceapi.request.ChangePushSwitchStatusRequest;
import com.dallevex.nimo.usersystem.serviceapi.request.ObtainPushSwitchStatusRequest;
import com.dallevex.nimo.usersystem.serviceapi.request.SetImNotifiSwitchReq;
import com.dallevex.nimo.usersystem.serviceapi.response.ChangePushSwitchStatusResponse;
import com.dallevex.nimo.usersystem.serviceapi.response.ObtainPushSwitchResponse;
import com.dallevex.nimo.usersystem.serviceapi.response.SetImNotifiSwitchRsp;
import com.trello.rxlifecycle2.android.ActivityEvent;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.CommonApplication;
import huya.com.libcommon.log.LogManager;
import huya.com.libcommon.utils.CommonViewUtil;
import huya.com.libcommon.view.manager.rxmanager.RxActivityLifeManager;
import huya.com.network.manager.RetrofitManager;
import huya.com.network.rx.RxThreadComposeUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public class SettingModelImpl implements ISettingModel {
    /**
     * Log tag used by changePushSwitchStatus.
     */
    public static String TAG = "SettingModelImpl";

    @Override
    public void fetchSettingString(RxActivityLifeManager rxActivityLifeManager, Observer<String> observer) {
        Observable.just(true)
                .compose(rxActivityLifeManager.bindUntilEvent(ActivityEvent.DESTROY))
                .map(new Function<Boolean, String>() {
                    @Override
                    public String apply(@NonNull Boolean aBoolean) throws Exception {
                        // "0.0B" is the text emitted when getCacheSize throws, so the observer
                        // gets a size string even on failure.
                        String cacheStr = "0.0B";
                        try {
                            cacheStr = CommonViewUtil.getCacheSize(CommonApplication.getContext().getCacheDir());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return cacheStr;
                    }
                }).compose(RxThreadComposeUtil.<String>applySchedulers()).subscribe(observer);
    }

    @Override
    public void fetchSettingFlag(RxActivityLifeManager rxActivityLifeManager, Observer<Boolean> observer) {
        Observable.just(true)
                .compose(rxActivityLifeManager.bindUntilEvent(ActivityEvent.DESTROY))
                .map(new Function<Boolean, Boolean>() {
                    @Override
                    public Boolean apply(@NonNull Boolean aBoolean) throws Exception {
                        // Clears the image disk cache, downloaded APKs and the app cache folder
                        boolean isSuccess = false;
                        try {
                            // The three clean-up steps run in order inside one try. If any throws,
                            // the later steps are skipped and false is emitted, although deletions
                            // already made stay done.
                            ImageLoadManager.getInstance().clearDiskCache();
                            CommonViewUtil.deleteApkFile(Environment
                                    .getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath());
                            CommonViewUtil.deleteFolderFile(CommonApplication.getContext().getCacheDir().getAbsolutePath(),
                                    false);
                            isSuccess = true;
                        } catch (Exception e) {

                        }
                        return isSuccess;
                    }
                }).compose(RxThreadComposeUtil.<Boolean>applySchedulers()).subscribe(observer);
    }

    @Override
    public void changePushSwitchStatus(ChangePushSwitchStatusRequest request) {
        // This call is not bound to any lifecycle and uses internal consumers, so it still runs if
        // the screen closes and the caller never learns the outcome.
        RetrofitManager.getInstance().get(PushMessageSwitchStatusService.class)
                .anchorPushChangeSwitchStatus(request)
                .compose(RxThreadComposeUtil.<ChangePushSwitchStatusResponse>applySchedulers())
                .subscribe(new Consumer<ChangePushSwitchStatusResponse>() {
                    @Override
                    public void accept(ChangePushSwitchStatusResponse response) throws Exception {
                        // Both branches log the same line with the response code.
                        if (response.code == 200) {
                            LogManager.d(TAG, "anchorPushChangeSwitchStatus.code=%d", response.code);
                        } else {
                            LogManager.d(TAG, "anchorPushChangeSwitchStatus.code=%d", response.code);
                            Observable.error(new Exception("" + response.code));
                        }
                    }

                }, new Consumer<Throwable>() {
                    // Passing an error consumer keeps a network failure from reaching RxJava's
                    // global error handler as OnErrorNotImplementedException.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Observable.error(throwable);
                    }
                });
    }

    @Override
    public void getPushSwitchStatus(RxActivityLifeManager rxActivityLifeManager, ObtainPushSwitchStatusRequest request, Observer<ObtainPushSwitchResponse> observer) {
        RetrofitManager.getInstance().get(PushMessageSwitchStatusService.class)
                .obtainPushSwitchStatus(request)
                .compose(rxActivityLifeManager.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(RxThreadComposeUtil.<ObtainPushSwitchResponse>applySchedulers())
                .subscribe(observer);
    }

    @Override
    public void setImNotifySwitch(RxActivityLifeManager rxActivityLifeManager, int status, Observer<SetImNotifiSwitchRsp> observer) {
        SetImNotifiSwitchReq req = new SetImNotifiSwitchReq();
        // platform is always set to 1 here; only status comes from the caller.
        req.platform = 1;
        req.status = status;
        // The request is sent immediately, and the result or error goes only to the given
        // observer.
        RetrofitManager.getInstance().get(PushMessageSwitchStatusService.class)
                .setImNotifiSwitchReq(req)
                .compose(rxActivityLifeManager.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(RxThreadComposeUtil.<SetImNotifiSwitchRsp>applySchedulers())
                .subscribe(observer);
    }
}
