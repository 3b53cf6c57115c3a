/*
 * Paged follow and fan list lookups for a target user; FollowModelImpl copies pos and size
 * unchanged into the request.
 */
package com.dallevex.nimo.repository.living_room.model

import com.calnorel.wup.nimo_buss.GetAnchorFollowOrFanListRsp
import io.reactivex.Observable

interface IFollowInfoApi {

  fun getFollowList(
    targetUdbUserId: Long, pos: Long, size: Int
  ): Observable<GetAnchorFollowOrFanListRsp>

  fun getFanList(
    targetUdbUserId: Long, pos: Long, size: Int
  ): Observable<GetAnchorFollowOrFanListRsp>
}
