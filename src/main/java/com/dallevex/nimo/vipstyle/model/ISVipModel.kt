/*
 * Declares the one call that fetches SVip info as an Observable.
 */
package com.dallevex.nimo.vipstyle.model

import com.calnorel.wup.svipservant.GetSVipInfoRsp
import io.reactivex.Observable

interface ISVipModel  {

    fun getSVipInfo2(): Observable<GetSVipInfoRsp>
}
