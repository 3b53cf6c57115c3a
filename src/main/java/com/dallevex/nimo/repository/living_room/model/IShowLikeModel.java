/*
 * Declares two like calls. likeShow takes anchor and room ids plus a like flag.
 */
package com.dallevex.nimo.repository.living_room.model;

import io.reactivex.Observable;

/**
 * 点赞相关Model
 */
public interface IShowLikeModel {

    Observable likeShow(long anchorId,long roomId,boolean like);
    Observable setShowLike(int type, long uid, long roomId, boolean auto);
}
