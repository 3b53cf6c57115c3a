/*
 * Builds one switch-config request from the shared network base params, a fixed client type, the
 * location code and the numeric locale id, then returns the service's Observable for it. The call
 * runs on the IO scheduler and retries on failure.
 */
package com.dallevex.nimo.switch_config.model;

import com.dallevex.mtp.hyns.NS;
import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.switch_config.serviceapi.SwitchServiceNS;
import com.calnorel.wup.nimo_buss.ConfigListView;
import com.calnorel.wup.nimo_buss.GetConfigSwitchListReq;

import huya.com.network.manager.NetworkCoreManager;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

/**
 * 总开关相关的model
 */
public class SwitchModel implements ISwitchModel {

    @Override
    public Observable<ConfigListView> getSwitchConfig2() {
        GetConfigSwitchListReq webReq = new GetConfigSwitchListReq();
        webReq.baseParam = NetworkCoreManager.getInstance().getBaseParam();
        webReq.clientType = 1;
        webReq.countryCode = NiMoAppApi.getLocationCode();
        // Stays 1033 when getLcid() does not return a parseable integer.
        int lcid = 1033;
        try {
            lcid = Integer.parseInt(NiMoAppApi.getLcid());
        } catch (NumberFormatException nfe) {
            // 解析失败时使用默认语言
        }
        webReq.language = lcid;
        // retry(3) resubscribes with the same request object, so a failing call is tried at most
        // four times before the error reaches the subscriber.
        return NS.get(SwitchServiceNS.class).getSwitchConfig(webReq)
                .subscribeOn(Schedulers.io())
                .retry(3);
    }
}
