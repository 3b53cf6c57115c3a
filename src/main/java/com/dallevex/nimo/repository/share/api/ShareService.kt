package com.dallevex.nimo.repository.share.api

import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.wup.WupFunc
import com.dallevex.mtp.hyns.wup.WupProtocol
import com.dallevex.mtp.hyns.wup.WupServant
import com.calnorel.wup.liveshareservant.LiveShareInternalReq
import com.calnorel.wup.liveshareservant.LiveShareInternalRsp
import com.calnorel.wup.msgcenterstruct.RecentContactsReq
import com.calnorel.wup.msgcenterstruct.RecentContactsRsp
import io.reactivex.Observable
import retrofit2.http.Body

/**
 * 分享相关业务
 */
@NSApi(WupProtocol::class)
@WupServant("nimoui")
interface ShareService {

  /**
   * 获取联系人分享列表
   */
  @WupFunc("getRecentContacts")
  fun getRecentContacts(
    @Body req: RecentContactsReq?
  ): Observable<RecentContactsRsp>

  /**
   * 内部调用分享
   */
  @WupFunc("liveShareInternal")
  fun liveShareInternal(
    @Body req: LiveShareInternalReq?
  ): Observable<LiveShareInternalRsp>
}
