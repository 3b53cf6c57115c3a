/*
 * Declares one call that fetches relationship status and count for a user id.
 */
package com.dallevex.nimo.repository.living_room.model;

import io.reactivex.Observable;

public interface ILivingShowAnchorDetailModel {
    Observable getRelationShipStatusAndCount(long uid);
}
