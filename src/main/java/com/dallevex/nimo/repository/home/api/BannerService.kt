/*
 * Declares the category banner call on WUP servant "nimojavaui", sending a BannerForCategoryParam
 * body.
 */
package com.dallevex.nimo.repository.home.api

import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.wup.WupFunc
import com.dallevex.mtp.hyns.wup.WupProtocol
import com.dallevex.mtp.hyns.wup.WupServant
import com.calnorel.wup.nimo_buss.BannerForCategoryParam
import com.calnorel.wup.nimo_buss.BannerForCategoryView

import io.reactivex.Observable

import retrofit2.http.Body

@NSApi(WupProtocol::class)
@WupServant("nimojavaui")
interface BannerService {

    /**
     * The Kotlin name bannerListForCategory maps to the wire function bannerForCategory, and the
     * response comes back bare, not wrapped.
     */
    @WupFunc("bannerForCategory")
    fun bannerListForCategory(@Body tReq: BannerForCategoryParam): Observable<BannerForCategoryView>
}
