/*
 * Declares one WUP call to the servant set on the interface, which fetches the goods list an
 * anchor selected for the shelf and returns an RxJava Observable of the reply.
 */
package com.dallevex.nimo.repository.living_room.api

import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.wup.WupFunc
import com.dallevex.mtp.hyns.wup.WupProtocol
import com.dallevex.mtp.hyns.wup.WupServant
import com.calnorel.wup.yellowcartservant.GetAnchorShelfGoodsListReq
import com.calnorel.wup.yellowcartservant.GetAnchorShelfGoodsListRsp

import io.reactivex.Observable

import retrofit2.http.Body

@NSApi(WupProtocol::class)
@WupServant("xyzui")
interface YellowCartService {

    /*获取主播机选中的黄车项目*/
    @WupFunc("getAnchorShelfGoodsList")
    fun getAnchorShelfGoodsList(@Body req:GetAnchorShelfGoodsListReq):Observable<GetAnchorShelfGoodsListRsp>

}
