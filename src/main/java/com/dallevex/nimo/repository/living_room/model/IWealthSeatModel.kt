/*
 * Three lookup routes, by payNum, by seat id string, or by anchor and room, each returning an
 * untyped Observable.
 */
package com.dallevex.nimo.repository.living_room.model

import io.reactivex.Observable

/**
 *Desc    : 财富座位
 */
interface IWealthSeatModel {
    fun fetchWealthSeatByPayNum(payNum: Long) : Observable<*>
    fun fetchWealthSeatById(wealthSeatId: String): Observable<*>
    fun fetchWealthSeatByRoom(anchorId: Long, roomId: Long) : Observable<*>
}
