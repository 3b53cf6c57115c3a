/*
 * Declares one request that takes a GetPushInfoReq and returns a ModuleCoreCall of
 * ShowRoomPullBean, as a BaseModule interface delegated to LivingShowMainModelImpl.
 */
package com.dallevex.nimo.livingroom.model;

import com.dallevex.nimo.livingroom.bean.ShowRoomPullBean;
import com.dallevex.nimo.livingroom.model.impl.LivingShowMainModelImpl;

import com.duowan.NimoStreamer.GetPushInfoReq;
import huya.com.nimoarch.anotation.ProxyDelegate;
import huya.com.nimoarch.base.BaseModule;
import huya.com.nimoarch.core.ModuleCoreCall;

@ProxyDelegate(LivingShowMainModelImpl.class)
public interface ILivingShowMainModel extends BaseModule {
    ModuleCoreCall<ShowRoomPullBean> getShowRoomPull(GetPushInfoReq request);
}
