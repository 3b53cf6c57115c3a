/*
 * Fetches the current user's recent contacts for sharing through ShareService.
 */
package com.dallevex.nimo.repository.share.model

import com.dallevex.mtp.hyns.NS
import com.dallevex.nimo.helper.BaseModel
import com.dallevex.nimo.helper.CommonRequestParamsHelper
import com.dallevex.nimo.repository.share.api.ShareService
import com.calnorel.wup.msgcenterstruct.RecentContactsReq
import com.calnorel.wup.msgcenterstruct.RecentContactsRsp
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * @desc : 分享业务Model
 */
class ShareModel : BaseModel() {

  /**
   * 获取联系人列表
   *
   */
  fun getRecentContacts2(): Observable<RecentContactsRsp> {
    // The user id is read from CommonRequestParamsHelper each time this method is called, not
    // cached. Work runs on Schedulers.io() and results arrive on the Android main thread.
    return NS.get(ShareService::class.java)
      .getRecentContacts(RecentContactsReq().apply {
        tUserId = CommonRequestParamsHelper.getUserId()
      })
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
  }
}
