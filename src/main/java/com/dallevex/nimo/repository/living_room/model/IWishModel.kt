/*
 * Contract with a single anchor-id lookup that returns an untyped Observable.
 */
package com.dallevex.nimo.repository.living_room.model

import io.reactivex.Observable

/**
 *Desc    : 愿望光环
 */
interface IWishModel {
    fun fetchWishByAnchor(anchorId:Long): Observable<*>
}
