/*
 * Declares one Wup protocol call on the nimojavaui servant that sends a FlashParam to the
 * flashViews function and returns the splash configuration as a FlashListView Observable.
 */
package com.dallevex.nimo.repository.home.api;

import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupServant;
import com.calnorel.wup.nimo_buss.FlashListView;
import com.calnorel.wup.nimo_buss.FlashParam;

import io.reactivex.Observable;

import retrofit2.http.Body;

@NSApi(WupProtocol.class)
@WupServant("nimojavaui")
public interface SplashServiceNs {

    @WupFunc("flashViews")
    Observable<FlashListView> getSplashConfig(@Body FlashParam flashParam);

}
