/*
 * Declares two PK queries that return ModuleCoreCall results, with ProxyDelegate pointing at
 * LivingShowPkModelImpl.
 */
package com.dallevex.nimo.livingroom.model;

import com.duowan.Nimo.PKFanListRsp;
import com.duowan.Nimo.PKSummaryRsp;
import com.dallevex.nimo.livingroom.model.impl.LivingShowPkModelImpl;

import huya.com.nimoarch.anotation.ProxyDelegate;
import huya.com.nimoarch.base.BaseModule;
import huya.com.nimoarch.core.ModuleCoreCall;

@ProxyDelegate(LivingShowPkModelImpl.class)
public interface IShowPkModel extends BaseModule {
    ModuleCoreCall<PKSummaryRsp> getPkSummary(long presenterUid);

    /**
     * Keyed by a PK id, whereas getPkSummary is keyed by presenter uid.
     */
    ModuleCoreCall<PKFanListRsp> getPkFanList(long pkId);
}
