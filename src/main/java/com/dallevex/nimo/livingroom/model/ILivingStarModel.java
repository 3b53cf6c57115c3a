/*
 * Declares one star-rank request by pid and limit that returns a ModuleCoreCall of
 * StarRankListResponse, as a BaseModule interface delegated to LivingStarRankImpl.
 */
package com.dallevex.nimo.livingroom.model;

import com.dallevex.nimo.livingroom.model.impl.LivingStarRankImpl;
import com.dallevex.nimo.repository.living_room.bean.StarRankListResponse;

import huya.com.nimoarch.anotation.ProxyDelegate;
import huya.com.nimoarch.base.BaseModule;
import huya.com.nimoarch.core.ModuleCoreCall;

@ProxyDelegate(LivingStarRankImpl.class)
public interface ILivingStarModel extends BaseModule {
    ModuleCoreCall<StarRankListResponse> getStarRankList(long pid, int limit);
}
