/*
 * Declares one request for the decoration info list that takes no arguments, as a BaseModule
 * interface delegated by @ProxyDelegate to DecorationInfoImpl and returning a ModuleCoreCall.
 */
package com.dallevex.nimo.livingroom.model;

import com.dallevex.nimo.livingroom.model.impl.DecorationInfoImpl;

import com.calnorel.wup.nimobase.GetDecorationInfoListRsp;
import huya.com.nimoarch.anotation.ProxyDelegate;
import huya.com.nimoarch.base.BaseModule;
import huya.com.nimoarch.core.ModuleCoreCall;

@ProxyDelegate(DecorationInfoImpl.class)
public interface IDecorationInfoModel extends BaseModule {

    ModuleCoreCall<GetDecorationInfoListRsp> getDecorationInfoList();

}
