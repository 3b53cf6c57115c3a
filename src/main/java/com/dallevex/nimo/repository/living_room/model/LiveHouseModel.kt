/*
 * Contract for one lookup keyed by director anchor id, returning an untyped Observable.
 */
package com.dallevex.nimo.repository.living_room.model

import io.reactivex.Observable

/**
 *Desc    : 直播间装修
 */
interface LiveHouseModel {
    fun fetchLiveHouseByDirectorAnchor(directorAnchorId: Long): Observable<*>
}
