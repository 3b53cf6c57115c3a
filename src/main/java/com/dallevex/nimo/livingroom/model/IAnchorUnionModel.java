/*
 * Declares union lookups for anchors as a BaseModule interface tied by @ProxyDelegate to
 * AnchorUnionModelImpl. getUnionAccount takes no id, while the three other queries each take an
 * anchorId and return a ModuleCoreCall of their response type.
 */
package com.dallevex.nimo.livingroom.model;

import com.dallevex.nimo.livingroom.model.impl.AnchorUnionModelImpl;
import com.dallevex.nimo.repository.living_room.bean.AnchorUnionResponse;
import com.dallevex.nimo.usersystem.serviceapi.response.UnionAccountResponse;
import com.dallevex.nimo.usersystem.serviceapi.response.UserPageUserInfoRsp;

import huya.com.nimoarch.anotation.ProxyDelegate;
import huya.com.nimoarch.base.BaseModule;
import huya.com.nimoarch.core.ModuleCoreCall;

@ProxyDelegate(AnchorUnionModelImpl.class)
public interface IAnchorUnionModel extends BaseModule{
    ModuleCoreCall<UnionAccountResponse> getUnionAccount();
    ModuleCoreCall<AnchorUnionResponse> getAnchorUnion(long anchorId);
    /**
     * Shares the AnchorUnionResponse type with getAnchorUnion, so callers can read both results
     * the same way.
     */
    ModuleCoreCall<AnchorUnionResponse> getAnchorUnionDetail(long anchorId);
    ModuleCoreCall<UserPageUserInfoRsp> getUnionUserInfo(long anchorId);
}
