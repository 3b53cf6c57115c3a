/*
 * Declares one call that fetches an anchor's associate recommendation list, returned as an untyped
 * Observable.
 */
package com.dallevex.nimo.repository.living_room.model;

import io.reactivex.Observable;

public interface IAnchorAssociateRecommendModel {
    Observable getAssociateRecommendList(long requestId,long userId,long anchorId);
}
