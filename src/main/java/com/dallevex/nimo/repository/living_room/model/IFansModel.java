/*
 * Declares the fan-club calls, most of them keyed by anchor id. They read counts, lists, rank,
 * level, tasks, badge, config and relation, and they also name, follow, cancel and batch-update
 * fans. Every method returns an untyped Observable, so callers must know what each one emits.
 */
package com.dallevex.nimo.repository.living_room.model;

import io.reactivex.Observable;

import java.util.ArrayList;

public interface IFansModel {

    Observable setFansNickname(long anchorId, String nickName);

    Observable getFansCount(long anchorId);

    Observable getFansList(long anchorId);

    Observable getFansRank(long anchorId);

    Observable getFansLevel(long anchorId);

    /**
     * Unlike its neighbours, this call takes a page number before the anchor id.
     */
    Observable getFansTask(int pageNum, long anchorId);

    /**
     * This is the only lookup here not keyed by an anchor id.
     */
    Observable getFansGiftRecord(long base, int pageConfig, int expireTime);

    Observable getFansBadge(long anchorId);

    Observable cancelFans(long anchorId);

    Observable followFans(long anchorId);

    Observable getFansConfig();

    /**
     * ups is a raw ArrayList, so its element type is not checked at compile time.
     */
    Observable batchUpdateFans(long anchorId, ArrayList ups, long updateTime, int actionCount);

    Observable searchFans(String keyWord);

    Observable getFansDetail(long uid);
    Observable getFansRelation(long anchorId);

}
