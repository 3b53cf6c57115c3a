/*
 * Declares settings operations: fetching a flag and a string, reading and changing push switch
 * status, and setting the IM notification switch, with results pushed to Observers under an
 * activity lifecycle manager.
 */
package com.dallevex.nimo.usersystem.model.udp;

import com.dallevex.nimo.usersystem.serviceapi.request.ChangePushSwitchStatusRequest;
import com.dallevex.nimo.usersystem.serviceapi.request.ObtainPushSwitchStatusRequest;
import com.dallevex.nimo.usersystem.serviceapi.response.ObtainPushSwitchResponse;
import com.dallevex.nimo.usersystem.serviceapi.response.SetImNotifiSwitchRsp;

import huya.com.libcommon.view.manager.rxmanager.RxActivityLifeManager;

import io.reactivex.Observer;

public interface ISettingModel {

    void fetchSettingFlag(RxActivityLifeManager manager, Observer<Boolean> observer);

    void fetchSettingString(RxActivityLifeManager manager, Observer<String> observer);

    void getPushSwitchStatus(RxActivityLifeManager manager, ObtainPushSwitchStatusRequest request,
                             Observer<ObtainPushSwitchResponse> observer);

    /**
     * Takes neither a lifecycle manager nor an observer, so a caller gets no result or error back
     * through this signature.
     */
    void changePushSwitchStatus(ChangePushSwitchStatusRequest request);

    void setImNotifySwitch(RxActivityLifeManager manager, int t, Observer<SetImNotifiSwitchRsp> observer);

}
