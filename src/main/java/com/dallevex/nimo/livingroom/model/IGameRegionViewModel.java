/*
 * Declares game-region requests as a BaseModule interface delegated by @ProxyDelegate to
 * GameRegionViewModelImpl, each returning a ModuleCoreCall.
 */
package com.dallevex.nimo.livingroom.model;

import com.dallevex.nimo.homepage.data.response.GameRegionResponse;
import com.dallevex.nimo.homepage.data.response.GameRegionStatusResponse;
import com.dallevex.nimo.repository.living_room.model.impl.GameRegionViewModelImpl;

import huya.com.nimoarch.anotation.ProxyDelegate;
import huya.com.nimoarch.base.BaseModule;
import huya.com.nimoarch.core.ModuleCoreCall;

/**
 * 游戏分区主播
 */
@ProxyDelegate(GameRegionViewModelImpl.class)
public interface IGameRegionViewModel extends BaseModule {
    /**
     * Status is fetched separately from the region list and is keyed by an int type.
     */
    ModuleCoreCall<GameRegionStatusResponse> getGameRegionStatus(int type);
    /**
     * Queries by countryCode and gender together.
     */
    ModuleCoreCall<GameRegionResponse> getGameRegion(final String countryCode, int gender);
}
