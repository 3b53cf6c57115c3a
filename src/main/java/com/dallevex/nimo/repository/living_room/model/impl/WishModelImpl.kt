/*
 * Requests item tallies for one anchor through WishService, subscribing on the IO scheduler and
 * delivering on the Android main thread.
 */
package com.dallevex.nimo.repository.living_room.model.impl

import com.dallevex.mtp.hyns.NS
import com.dallevex.nimo.repository.living_room.api.WishService
import com.dallevex.nimo.repository.living_room.model.IWishModel
import com.duowan.NimoStreamer.ItemTallyRecord
import com.duowan.NimoStreamer.ItemTallyReq
import com.duowan.NimoStreamer.ItemTallyRsp

import huya.com.network.manager.NetworkCoreManager

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class WishModelImpl :IWishModel{

    override fun fetchWishByAnchor(anchorId: Long): Observable<ItemTallyRsp> {
        // Adds one ItemTallyRecord for each of modes 1, 2 and 3, with only iMode set, so the
        // request lists three records in mode order.
        val list = ArrayList<ItemTallyRecord>().apply {
            add(ItemTallyRecord().apply {
                iMode = 1
            })
            add(ItemTallyRecord().apply {
                iMode = 2
            })
            add(ItemTallyRecord().apply {
                iMode = 3
            })
        }

        // The arguments are positional: the user id from NetworkCoreManager, the record list, the
        // anchor id and the literal 3. Their order must match the ItemTallyReq constructor.
        val req = ItemTallyReq(NetworkCoreManager.getInstance().userId, list, anchorId,3)

        return (NS.get(WishService::class.java) as WishService).getAllItemTally(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

}
