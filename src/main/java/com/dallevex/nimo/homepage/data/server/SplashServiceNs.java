/*
 * Declares the WupProtocol form of the splash config call. It sends FlashParam to function
 * flashViews on servant nimojavaui and emits a FlashListView.
 */
package com.dallevex.nimo.homepage.data.server;

import com.calnorel.wup.nimo_buss.FlashListView;
import com.calnorel.wup.nimo_buss.FlashParam;
import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupServant;

import io.reactivex.Observable;

import retrofit2.http.Body;

@WupServant("nimojavaui")
@NSApi(WupProtocol.class)
public interface SplashServiceNs {
    @WupFunc("flashViews")
    Observable<FlashListView> getSplashConfig(@Body FlashParam data);
}
