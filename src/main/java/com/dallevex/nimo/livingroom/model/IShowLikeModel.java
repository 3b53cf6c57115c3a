/*
 * Two room-scoped like calls, each returning an RxJava Disposable.
 */
package com.dallevex.nimo.livingroom.model;

import io.reactivex.disposables.Disposable;

public interface IShowLikeModel {
    Disposable likeShowWithType(int type, long roomId);
    Disposable likeShow(long roomId, long num);
}
