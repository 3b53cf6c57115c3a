/*
 * Builds a gift wall request for one anchor and fetches it through the NS service. The Observable
 * it returns already has its threads set.
 */
package com.dallevex.nimo.gift.model

import com.dallevex.mtp.hyns.NS
import com.dallevex.nimo.gift.api.GiftWallServiceNs
import com.calnorel.wup.giftwallv2.GiftWallEntryRsp
import com.calnorel.wup.giftwallv2.GiftWallReq
import huya.com.network.manager.NetworkCoreManager
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class GiftWallModelImpl {

    fun fetchGiftWall(anchorId: Long): Observable<GiftWallEntryRsp> {
        val req = GiftWallReq().apply {
            this.anchorId = anchorId
            // subUid gets the same anchor id. user is the current network user id, read when this
            // method runs rather than at subscription.
            this.subUid = anchorId
            this.user = NetworkCoreManager.getInstance().userId
        }
        // Subscribed on Schedulers.io(), results delivered on AndroidSchedulers.mainThread().
        return NS.get(GiftWallServiceNs::class.java)
            .getGiftWallEntry(req)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
