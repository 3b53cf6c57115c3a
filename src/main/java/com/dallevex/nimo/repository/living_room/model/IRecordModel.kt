/*
 * Contract to fetch, for a given anchor id, an Observable of a possibly null UserRecordSwitchRsp.
 */
package com.dallevex.nimo.repository.living_room.model

import com.calnorel.wup.nimo_buss.UserRecordSwitchRsp
import io.reactivex.Observable

/**
 *Desc    : 逛播放记录
 */
interface IRecordModel {
    fun fetchRecordByAnchor(anchorId:Long): Observable<UserRecordSwitchRsp?>
}
