/*
 * Declares the anchor-level queries as a BaseModule interface whose @ProxyDelegate annotation
 * names AnchorLevelModelImpl. Every method returns a ModuleCoreCall typed to its response, so
 * callers get a call object rather than the data itself.
 */
package com.dallevex.nimo.livingroom.model;

import com.duowan.Nimo.AnchorPrivilegeConfigRsp;
import com.dallevex.nimo.livingroom.model.impl.AnchorLevelModelImpl;
import com.dallevex.nimo.usersystem.bean.anchorLevel.AnchorLevelDetailData;

import huya.com.nimoarch.anotation.ProxyDelegate;
import huya.com.nimoarch.base.BaseModule;
import huya.com.nimoarch.core.ModuleCoreCall;

@ProxyDelegate(AnchorLevelModelImpl.class)
public interface IAnchorLevelModel extends BaseModule{
    ModuleCoreCall<AnchorLevelDetailData> getAnchorLevelDetail();
    /**
     * Gives the same AnchorLevelDetailData result as getAnchorLevelDetail, but for the anchor
     * given by anchorId.
     */
    ModuleCoreCall<AnchorLevelDetailData> getAnchorLevelDetailFor(long anchorId);
    ModuleCoreCall<AnchorPrivilegeConfigRsp> getAnchorPrivilegeConfig(long anchorId);

}
