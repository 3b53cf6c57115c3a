/*
 * Abstract presenter tied to IPersonalInfoView that declares edits to sex, nickname and birthday,
 * each wrapped in its own request type. It also declares a personal text update, account-country
 * cancellation, info and profile loading, and following a user.
 */
package com.dallevex.nimo.usersystem.presenter;

import com.dallevex.nimo.usersystem.serviceapi.request.CancelAccountCountryRequest;
import com.dallevex.nimo.usersystem.serviceapi.request.UpdateBirthdayRequest;
import com.dallevex.nimo.usersystem.serviceapi.request.UpdateNicknameRequest;
import com.dallevex.nimo.usersystem.serviceapi.request.UpdateSexRequest;
import com.dallevex.nimo.usersystem.view.IPersonalInfoView;

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;

/**
 * 个人信息
 */
public abstract class AbsPersonalInfoPresenter extends AbsBasePresenter<IPersonalInfoView>{

    public abstract void updateSex(UpdateSexRequest updateSexRequest);

    public abstract void updateNickname(UpdateNicknameRequest updateNicknameRequest);

    public abstract void updateBirthday(UpdateBirthdayRequest updateBirthdayRequest);

    /**
     * Takes uid as a String, whereas loadUserProfile and followUser take it as a primitive long.
     */
    public abstract void updatePersonalText(String uid);

    public abstract void cancelAccountCountry(CancelAccountCountryRequest cancelAccountCountryRequest);

    public abstract void loadPersonalInfo();

    public abstract void loadUserProfile(long uid);

    public abstract void followUser(long uid,long anchorUid);
}
