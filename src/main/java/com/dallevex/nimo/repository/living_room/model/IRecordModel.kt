package com.dallevex.nimo.repository.living_room.model

import io.reactivex.Observable

/**
 *Desc    : 逛播放记录
 */
interface IRecordModel {
    /**
     * The star projection leaves the emitted type unchecked by the compiler.
     */
    fun fetchRecordByAnchor(anchorId:Long): Observable<*>
}
