package com.dallevex.nimo.share.model

import io.reactivex.Observable

/**
 * Paged follow and fan lists of a user; implementations return typed observables.
 */
interface IFollowInfoApi {
    fun getAnchorFanList(udbUserId: Long, pageIndex: Long, pageCount: Int):Observable<*>
    fun getAnchorFollowList(udbUserId: Long, pageIndex: Long, pageCount: Int):Observable<*>
}
