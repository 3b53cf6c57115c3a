/*
 * Wraps four Retrofit service calls as RxJava Observables: two identical union-info requests for
 * an anchor, a union-account check, and an anchor user-info fetch. Each method builds its request
 * body, calls the service obtained from RetrofitManager, and composes
 * RxThreadComposeUtil.applySchedulers.
 */
package com.dallevex.nimo.livingroom.model.impl;

import com.dallevex.nimo.homepage.util.RegionHelper;
import com.dallevex.nimo.livingroom.serviceapi.api.AnchorUnionService;
import com.dallevex.nimo.livingroom.serviceapi.api.livingShowAnchorDetailService;
import com.dallevex.nimo.livingroom.serviceapi.request.AnchorUnionInfoRequest;
import com.dallevex.nimo.repository.living_room.bean.AnchorUnionResponse;
import com.dallevex.nimo.usersystem.serviceapi.api.GetWhatsAppUrlService;
import com.dallevex.nimo.usersystem.serviceapi.request.CheckUnionAccountRequest;
import com.dallevex.nimo.usersystem.serviceapi.request.UserInfoUnAesRequest;
import com.dallevex.nimo.usersystem.serviceapi.response.UnionAccountResponse;
import com.dallevex.nimo.usersystem.serviceapi.response.UserPageUserInfoRsp;

import huya.com.libcommon.utils.LanguageUtil;
import huya.com.network.manager.RetrofitManager;
import huya.com.network.rx.RxThreadComposeUtil;
import huya.com.nimoarch.base.BaseModuleImpl;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public class AnchorUnionModelImpl extends BaseModuleImpl {

    /**
     * 获取公会信息
     */
    public Observable<AnchorUnionResponse> getAnchorUnionInfo2(long mAnchorId) {
        // The anchor id goes into the request body and is also passed as a separate argument,
        // together with the app language id, the region code and a literal 0.
        AnchorUnionInfoRequest request = new AnchorUnionInfoRequest();
        request.mAnchorId = mAnchorId;
        // subscribeOn(Schedulers.io()) moves the subscription to the RxJava io scheduler before
        // the shared schedulers are applied.
        return RetrofitManager.getInstance().get(AnchorUnionService.class)
                .getAnchorUnionInfo(request,mAnchorId, LanguageUtil.getAppLanguageId(), RegionHelper.getInstance().getRegionCode(),0)
                .subscribeOn(Schedulers.io())
                .compose(RxThreadComposeUtil.applySchedulers());
    }

    /**
     * Builds exactly the same request and call as getAnchorUnionInfo2, so the two methods return
     * equivalent Observables.
     */
    public Observable<AnchorUnionResponse> refreshAnchorUnionInfo(long mAnchorId) {
        AnchorUnionInfoRequest request = new AnchorUnionInfoRequest();
        request.mAnchorId = mAnchorId;
        return RetrofitManager.getInstance().get(AnchorUnionService.class)
                .getAnchorUnionInfo(request,mAnchorId, LanguageUtil.getAppLanguageId(), RegionHelper.getInstance().getRegionCode(),0)
                .subscribeOn(Schedulers.io())
                .compose(RxThreadComposeUtil.applySchedulers());
    }

    public Observable<UnionAccountResponse> checkUnionAccount(){
        // No fields of the request body are set here.
        CheckUnionAccountRequest requestBody = new CheckUnionAccountRequest();
        return RetrofitManager.getInstance().get(GetWhatsAppUrlService.class)
                .boolUnionAccount(requestBody)
                .subscribeOn(Schedulers.io())
                .compose(RxThreadComposeUtil.applySchedulers());
    }

    public Observable<UserPageUserInfoRsp> getAnchorUserInfo(long userId) {
        // The user id is passed through the UserInfoUnAesRequest constructor rather than set as a
        // field.
        UserInfoUnAesRequest requestBody = new UserInfoUnAesRequest(userId);
        // Unlike the other calls in this class, there is no subscribeOn(Schedulers.io()) step
        // before composing.
        return RetrofitManager.getInstance().get(livingShowAnchorDetailService.class)
                .getUserInfo(requestBody)
                .compose(RxThreadComposeUtil.applySchedulers());
    }

}
