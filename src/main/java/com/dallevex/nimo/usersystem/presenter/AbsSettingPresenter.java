/*
 * Abstract presenter tied to ISettingView that declares calls to read and change the push switch,
 * settings loading, cache clearing, changing an item by position and account-country cancellation.
 */
package com.dallevex.nimo.usersystem.presenter;

import com.dallevex.nimo.usersystem.serviceapi.request.CancelAccountCountryRequest;
import com.dallevex.nimo.usersystem.serviceapi.request.ChangePushSwitchStatusRequest;
import com.dallevex.nimo.usersystem.serviceapi.request.ObtainPushSwitchStatusRequest;
import com.dallevex.nimo.usersystem.view.ISettingView;

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;

/**
 * 更多Tab设置页面
 */
public abstract class AbsSettingPresenter extends AbsBasePresenter<ISettingView> {

    public abstract void changePushSwitch(ChangePushSwitchStatusRequest cancelAccountCountryRequest);

    public abstract void obtainPushSwitch(ObtainPushSwitchStatusRequest cancelAccountCountryRequest);

    public abstract void loadSettings();

    public abstract void clearCache();

    /**
     * Selects the item by a plain int position rather than by an id or a request object.
     */
    public abstract void changeSettingItem(int position);

    public abstract void cancelCountry(CancelAccountCountryRequest request);
}
