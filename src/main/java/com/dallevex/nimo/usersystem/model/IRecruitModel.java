/*
 * Declares the recruitment calls: fetching the recruit list, fetching the recruit max id, and
 * sending a RecruitSwitchRequest. The list call is bound to an activity lifecycle and the other
 * two to a fragment lifecycle; every result goes to an Observer.
 */
package com.dallevex.nimo.usersystem.model;

import com.dallevex.nimo.usersystem.bean.RecruitListResponse;
import com.dallevex.nimo.usersystem.bean.RecruitMaxIdResponse;
import com.dallevex.nimo.usersystem.bean.RecruitSwitchResponse;
import com.dallevex.nimo.usersystem.serviceapi.request.RecruitListRequest;
import com.dallevex.nimo.usersystem.serviceapi.request.RecruitMaxIdRequest;
import com.dallevex.nimo.repository.mine.request.RecruitSwitchRequest;

import huya.com.libcommon.view.manager.rxmanager.RxActivityLifeManager;
import huya.com.libcommon.view.manager.rxmanager.RxFragmentLifeManager;

import io.reactivex.Observer;

public interface IRecruitModel {

    void getRecruitList2(RxActivityLifeManager rxActivityLifeManager, RecruitListRequest param, Observer<RecruitListResponse> observer);

    void getRecruitMaxId2(RxFragmentLifeManager rxFragmentLifeManager, RecruitMaxIdRequest param, Observer<RecruitMaxIdResponse> observer);

    void switchRecruit(RxFragmentLifeManager rxFragmentLifeManager, RecruitSwitchRequest param, Observer<RecruitSwitchResponse> observer);
}
