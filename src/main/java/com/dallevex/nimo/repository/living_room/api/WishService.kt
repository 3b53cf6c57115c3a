/*
 * Declares two WUP calls on the wish list, one adding a like and one fetching all wishes. Both use
 * ItemTallyReq and ItemTallyRsp, and only the like call accepts a null request.
 */
package com.dallevex.nimo.repository.living_room.api

import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.wup.WupFunc
import com.dallevex.mtp.hyns.wup.WupProtocol
import com.dallevex.mtp.hyns.wup.WupServant
import com.duowan.NimoStreamer.ItemTallyReq
import com.duowan.NimoStreamer.ItemTallyRsp

import io.reactivex.Observable

@NSApi(WupProtocol::class)
@WupServant("nimoui")
interface WishService {
    /**
     * 点赞
     */
    @WupFunc(value = "addItemTally", servant = "nimoui")
    fun addItemTally(req: ItemTallyReq?) : Observable<ItemTallyRsp>

    /**
     * 获取心愿单心愿列表
     */
    @WupFunc("getAllItemTally")
    fun getAllItemTally(tReq : ItemTallyReq) : Observable<ItemTallyRsp>
}
