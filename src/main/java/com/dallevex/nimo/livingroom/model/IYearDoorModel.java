/*
 * Exposes one call that returns a GetCheckinInfoRsp for a uid as a ModuleCoreCall, with
 * ProxyDelegate pointing at YearDoorImpl.
 */
package com.dallevex.nimo.livingroom.model;

import com.dallevex.nimo.livingroom.model.impl.YearDoorImpl;
import com.dallevex.nimo.livingroom.serviceapi.response.GetCheckinInfoRsp;

import huya.com.nimoarch.anotation.ProxyDelegate;
import huya.com.nimoarch.base.BaseModule;
import huya.com.nimoarch.core.ModuleCoreCall;

@ProxyDelegate(YearDoorImpl.class)
public interface IYearDoorModel extends BaseModule {

    ModuleCoreCall<GetCheckinInfoRsp> getCheckinInfo(long uid);

}
