/*
 * Forwards the anchor relationship status-and-count query to the ILiveApi feature that
 * FeatureManager returns when this model is created, returning its Observable without adding a
 * scheduler switch.
 */
package com.dallevex.nimo.repository.living_room.model.impl;

import com.dallevex.nimo.impl.FeatureManager;
import com.dallevex.nimo.live_api.ILiveApi;
import com.dallevex.nimo.repository.living_room.model.ILivingShowAnchorDetailModel;

import io.reactivex.Observable;

public class LivingShowAnchorModelImpl implements ILivingShowAnchorDetailModel {
    private ILiveApi liveApi = FeatureManager.getFeature(ILiveApi.class);

    @Override
    public Observable getRelationShipStatusAndCount(long anchorId) {
        return liveApi.getRelationShipStatusAndCount(anchorId);
    }

}
