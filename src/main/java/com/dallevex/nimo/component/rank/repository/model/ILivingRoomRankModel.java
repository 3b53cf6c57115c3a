/*
 * Declares three fan group rank fetches, each returning an untyped Observable and taking a page
 * id.
 */
package com.dallevex.nimo.component.rank.repository.model;

import io.reactivex.Observable;

public interface ILivingRoomRankModel {
    Observable fetchFanGroupUserRank(long anchorId, int pageId);

    Observable fetchFanGroupAnchorRank(long anchorId, long roomId, int pageId);

    Observable fetchFanGroupKeyRank(long anchorId, int pageId, int pageLimit);
}
