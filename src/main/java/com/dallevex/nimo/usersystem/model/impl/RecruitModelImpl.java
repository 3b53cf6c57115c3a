/*
 * Issues the three recruit requests (switch status, maximum id and list) through RecruitService.
 * Each method reads the app language id, the current region's final language and its region code
 * at call time, and passes them with the request object. It then binds the stream to a DESTROY
 * event and applies the shared schedulers before subscribing the observer.
 */
package com.dallevex.nimo.usersystem.model.impl;

import com.dallevex.nimo.homepage.util.RegionHelper;
import com.dallevex.nimo.usersystem.bean.RecruitListResponse;
import com.dallevex.nimo.usersystem.bean.RecruitMaxIdResponse;
import com.dallevex.nimo.usersystem.bean.RecruitSwitchResponse;
import com.dallevex.nimo.usersystem.model.IRecruitModel;
import com.dallevex.nimo.usersystem.serviceapi.api.RecruitService;
import com.dallevex.nimo.usersystem.serviceapi.request.RecruitListRequest;
import com.dallevex.nimo.usersystem.serviceapi.request.RecruitMaxIdRequest;
import com.dallevex.nimo.repository.mine.request.RecruitSwitchRequest;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.FragmentEvent;

import huya.com.libcommon.utils.LanguageUtil;
import huya.com.libcommon.view.manager.rxmanager.RxActivityLifeManager;
import huya.com.libcommon.view.manager.rxmanager.RxFragmentLifeManager;
import huya.com.network.manager.RetrofitManager;
import huya.com.network.rx.RxThreadComposeUtil;

import io.reactivex.Observer;

public class RecruitModelImpl implements IRecruitModel {

    @Override
    public void switchRecruit(RxFragmentLifeManager mRxManager, RecruitSwitchRequest request, Observer<RecruitSwitchResponse> observer) {
        // Values are read on each call, so a language or region change takes effect on the next
        // request without rebuilding the model.
        String lan = LanguageUtil.getAppLanguageId();
        String finalLan = RegionHelper.getInstance().getCurrentRegion().getFinalLan();
        String country = RegionHelper.getInstance().getCurrentRegion().getRegionCode();
        // The service takes these in the order lan, country, finalLan, which differs from the
        // order the locals are declared in; keep that order when editing.
        RetrofitManager.getInstance().get(RecruitService.class).getRecruitSwitchStatus(request, lan, country, finalLan)
                .compose(mRxManager.bindUntilEvent(FragmentEvent.DESTROY))
                .compose(RxThreadComposeUtil.applySchedulers())
                .subscribe(observer);
    }

    @Override
    public void getRecruitMaxId2(RxFragmentLifeManager mRxManager, RecruitMaxIdRequest request, Observer<RecruitMaxIdResponse> observer){
        String lan = LanguageUtil.getAppLanguageId();
        String finalLan = RegionHelper.getInstance().getCurrentRegion().getFinalLan();
        String country = RegionHelper.getInstance().getCurrentRegion().getRegionCode();
        RetrofitManager.getInstance().get(RecruitService.class).getRecruitMaxId(request, lan, country, finalLan)
                .compose(mRxManager.bindUntilEvent(FragmentEvent.DESTROY))
                .compose(RxThreadComposeUtil.applySchedulers())
                .subscribe(observer);
    }

    @Override
    public void getRecruitList2(RxActivityLifeManager mRxManager, RecruitListRequest request, Observer<RecruitListResponse> observer){
        String lan = LanguageUtil.getAppLanguageId();
        String finalLan = RegionHelper.getInstance().getCurrentRegion().getFinalLan();
        String country = RegionHelper.getInstance().getCurrentRegion().getRegionCode();
        RetrofitManager.getInstance().get(RecruitService.class).getRecruitList(request, lan, country, finalLan)
                .compose(mRxManager.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(RxThreadComposeUtil.applySchedulers())
                .subscribe(observer);

    }
}
