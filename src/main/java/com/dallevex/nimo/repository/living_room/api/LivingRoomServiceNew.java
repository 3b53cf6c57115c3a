/*
 * Declares two remote calls on the nimojavaui servant that take the same LiveChannelToCParam. One
 * returns a channel tag's static data and the other its tab data, each as an RxJava Observable.
 */
package com.dallevex.nimo.repository.living_room.api;

import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupServant;
import com.calnorel.wup.nimo_buss.LiveChannelDynamicVo;
import com.calnorel.wup.nimo_buss.LiveChannelStaticVo;
import com.calnorel.wup.nimo_buss.LiveChannelToCParam;

import io.reactivex.Observable;

import retrofit2.http.Body;

@NSApi(WupProtocol.class)
@WupServant("nimojavaui")
public interface LivingRoomServiceNew {

    // 获取直播间标签静态信息
    @WupFunc("liveChannelStatic")
    Observable<LiveChannelStaticVo> liveChannelStatic(@Body LiveChannelToCParam param);

    // 获取直播间标签Tab页信息
    @WupFunc("liveChannelDynamic")
    Observable<LiveChannelDynamicVo> liveChannelDynamic(@Body LiveChannelToCParam param);

}
