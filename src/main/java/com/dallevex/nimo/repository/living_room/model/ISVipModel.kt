/*
 * Contract with one parameterless fetch that returns an Observable with no declared element type.
 */
package com.dallevex.nimo.repository.living_room.model

import io.reactivex.Observable

interface ISVipModel {
    fun fetchSVipInfo(): Observable<*>
}
