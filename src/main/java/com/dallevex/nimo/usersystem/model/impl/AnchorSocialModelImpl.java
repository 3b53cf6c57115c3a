/*
 * Wraps the anchor's third-party account endpoints, the room-description edit and the live-room
 * record lookup as Retrofit calls on RxJava streams. bindThirdAccount2 returns its Observable with
 * the thread transform applied and no lifecycle binding, so the caller decides when to subscribe
 * and when to stop. Each of the other methods subscribes the given Observer itself, applying the
 * thread transform first and then binding to the activity so the stream ends at DESTROY. No state
 * is kept between calls.
 */
package com.dallevex.nimo.usersystem.model.impl;

import com.dallevex.nimo.usersystem.bean.AnchorBindThirdAccountResponse;
import com.dallevex.nimo.usersystem.bean.AnchorStreamerDescEditResponse;
import com.dallevex.nimo.usersystem.bean.AnchorThirdAccountListResponse;
import com.dallevex.nimo.usersystem.bean.AnchorThirdAccountSwitchResponse;
import com.dallevex.nimo.usersystem.bean.AnchorUnbindThirdAccountResponse;
import com.dallevex.nimo.usersystem.model.IAnchorSocialModel;
import com.dallevex.nimo.usersystem.serviceapi.api.AnchorCenterService;
import com.dallevex.nimo.usersystem.serviceapi.api.AnchorSocialService;
import com.dallevex.nimo.usersystem.serviceapi.request.AnchorBindThirdAccountRequest;
import com.dallevex.nimo.usersystem.serviceapi.request.AnchorStreamerDescEditRequest;
import com.dallevex.nimo.usersystem.serviceapi.request.AnchorThirdAccountDisplaySwitchRequest;
import com.dallevex.nimo.usersystem.serviceapi.request.AnchorThirdAccountListRequest;
import com.dallevex.nimo.usersystem.serviceapi.request.AnchorUnbindThirdAccountRequest;
import com.dallevex.nimo.usersystem.serviceapi.request.LivingRoomRecordRequest;
import com.dallevex.nimo.usersystem.serviceapi.response.LiveRoomRecordResponse;
import com.trello.rxlifecycle2.android.ActivityEvent;

import huya.com.libcommon.view.manager.rxmanager.RxActivityLifeManager;
import huya.com.network.manager.RetrofitManager;
import huya.com.network.rx.RxThreadComposeUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;

public class AnchorSocialModelImpl implements IAnchorSocialModel {

    /**
     * 主播绑定三方账号
     *
     * @param request    请求信息
     * @param manager    RxActivityLifeManager
     * @return 请求结果
     */
    @Override
    public Observable<AnchorBindThirdAccountResponse> bindThirdAccount2(AnchorBindThirdAccountRequest request, RxActivityLifeManager manager) {
        // Unlike the other methods here, this one does not subscribe: the caller receives the
        // Observable with the thread transform already applied, must subscribe to it, and handles
        // any lifecycle binding itself.
        return RetrofitManager.getInstance().get(AnchorSocialService.class)
                .bindThirdAccount(request)
                .compose(RxThreadComposeUtil.<AnchorBindThirdAccountResponse>applySchedulers());
    }

    /**
     * 主播解绑三方账号
     *
     * @param request    请求信息
     * @param manager    RxActivityLifeManager
     * @param observable 观察者
     */
    @Override
    public void unbindThirdAccount(AnchorUnbindThirdAccountRequest request, RxActivityLifeManager manager, Observer<AnchorUnbindThirdAccountResponse> observable) {
        // The thread transform is composed before the DESTROY binding, which makes the binding the
        // last operator before the Observer; every subscribing method in this class uses this
        // order.
        RetrofitManager.getInstance().get(AnchorSocialService.class)
                .unBindThirdAccount(request)
                .compose(RxThreadComposeUtil.<AnchorUnbindThirdAccountResponse>applySchedulers())
                .compose(manager.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(observable);
    }

    /**
     * 主播设置三方账号展示状态
     *
     * @param request    请求信息
     * @param manager    RxActivityLifeManager
     * @param observable 观察者
     */
    @Override
    public void switchThirdAccountDisplay(AnchorThirdAccountDisplaySwitchRequest request, RxActivityLifeManager manager, Observer<AnchorThirdAccountSwitchResponse> observable) {
        // Sends the display-switch request; the response reaches the Observer unless the activity
        // is destroyed first.
        RetrofitManager.getInstance().get(AnchorSocialService.class)
                .setThirdAccountDisplaySwitch(request)
                .compose(RxThreadComposeUtil.<AnchorThirdAccountSwitchResponse>applySchedulers())
                .compose(manager.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(observable);
    }

    /**
     * 主播三方账号列表信息
     *
     * @param request    请求信息
     * @param manager    RxActivityLifeManager
     * @param observable 观察者
     */
    @Override
    public void listThirdAccounts(AnchorThirdAccountListRequest request, RxActivityLifeManager manager, Observer<AnchorThirdAccountListResponse> observable) {
        // Fetches the bound third-party account details through the service's
        // getThirdAccountDetail call; all result handling is left to the Observer.
        RetrofitManager.getInstance().get(AnchorSocialService.class)
                .getThirdAccountDetail(request)
                .compose(RxThreadComposeUtil.<AnchorThirdAccountListResponse>applySchedulers())
                .compose(manager.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(observable);
    }

    /**
     * 主播修改直播间简介
     *
     * @param request    请求信息
     * @param manager    RxActivityLifeManager
     * @param observable 观察者
     */
    @Override
    public void editStreamerDesc2(AnchorStreamerDescEditRequest request, RxActivityLifeManager manager, Observer<AnchorStreamerDescEditResponse> observable) {
        // Submits the edited room description carried in the request; the Observer gets the server
        // response, or nothing once the activity is destroyed.
        RetrofitManager.getInstance().get(AnchorSocialService.class)
                .editStreamerDesc(request)
                .compose(RxThreadComposeUtil.<AnchorStreamerDescEditResponse>applySchedulers())
                .compose(manager.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(observable);
    }

    @Override
    public void getLiveRoomRecord(RxActivityLifeManager manager, long anchorId, String language, Observer<LiveRoomRecordResponse> subscriber) {
        // anchorId and language are sent both inside the request object and as separate call
        // arguments. The stream completes at activity DESTROY.
        LivingRoomRecordRequest request = new LivingRoomRecordRequest();
        request.setAnchorId(anchorId);
        request.setLanguage(language);
        // Uses AnchorCenterService rather than AnchorSocialService, with the same call
        // AnchorCenterModelImpl makes, but here the thread transform comes before the lifecycle
        // binding.
        RetrofitManager.getInstance().get(AnchorCenterService.class)
                .gotoLivingRoom(request, anchorId, language)
                .compose(RxThreadComposeUtil.<LiveRoomRecordResponse>applySchedulers())
                .compose(manager.<LiveRoomRecordResponse>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(subscriber);
    }
}
