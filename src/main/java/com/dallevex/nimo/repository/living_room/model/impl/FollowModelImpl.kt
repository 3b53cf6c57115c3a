/*
 * Implements IFollowInfoApi by building a GetAnchorFollowOrFanListReq for each call and sending it
 * through the FollowInfoService that NS.get supplies. The follow and fan methods differ only in
 * the remote function they call.
 */
package com.dallevex.nimo.repository.living_room.model.impl

import com.dallevex.mtp.hyns.NS
import com.dallevex.nimo.repository.living_room.api.FollowInfoService
import com.dallevex.nimo.repository.living_room.model.IFollowInfoApi
import com.dallevex.nimo.repository.utils.RepositoryUtil
import com.calnorel.wup.nimo_buss.GetAnchorFollowOrFanListReq
import com.calnorel.wup.nimo_buss.GetAnchorFollowOrFanListRsp
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class FollowModelImpl : IFollowInfoApi {

  override fun getFollowList(
    targetUdbUserId: Long, pos: Long, size: Int
  ): Observable<GetAnchorFollowOrFanListRsp> {
    val req = GetAnchorFollowOrFanListReq()
    // A fresh request and fresh base parameters are made on every call, so calls share no request
    // state. pos and size are passed through without any check.
    req.baseParam = RepositoryUtil.getBaseParam()
    req.targetUdbUserId = targetUdbUserId
    req.size = size
    req.pos = pos
    // Work is subscribed on Schedulers.io() and results are delivered on the Android main thread,
    // so callers can touch views.
    return NS.get(FollowInfoService::class.java).getAnotherAnchorFollowList(req).subscribeOn(
      Schedulers.io()
    ).observeOn(AndroidSchedulers.mainThread())
  }

  override fun getFanList(
    targetUdbUserId: Long, pos: Long, size: Int
  ): Observable<GetAnchorFollowOrFanListRsp> {
    val req = GetAnchorFollowOrFanListReq()
    req.baseParam = RepositoryUtil.getBaseParam()
    req.targetUdbUserId = targetUdbUserId
    req.size = size
    req.pos = pos
    // Uses the same threading as getFollowList, so subscribers receive fan list results on the
    // main thread.
    return NS.get(FollowInfoService::class.java).getAnotherAnchorFanList(req).subscribeOn(
      Schedulers.io()
    ).observeOn(AndroidSchedulers.mainThread())
  }
}
