/*
 * Contract for the live-room feature that LiveFeatureSdk fetches through FeatureManager and
 * forwards to, covering room queries, login, the gift panel, the user card, fans and the voice mic
 * status.
 */
package com.dallevex.nimo.live_api

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.dallevex.nimo.provider.Commons
import io.reactivex.Observable

interface ILiveApi {

    fun getRoomId(): Long

    fun getAnchorId(): Long

    fun getRoomViewerNum(): Int

    fun getRoomStatus(): Int

    fun getRoomType(): Long

    fun getRoomFullScreen(): Boolean

    fun isMultiNodeLottery(): Boolean

    fun getFacebookAppId(): String

    fun launchLogin(activity: Activity, requestCode: Int, bundle: Bundle?)

    fun getCommonUserInfo(): Commons.UserInfo?

    fun showGiftPanel(context: Context, businessType: Int)

    fun showUserCard(context: Context, udbUserId: Long,
                     from: String,
                     isMystery: Boolean)

    fun joinFans(context: Context, anchorId: Long, from: String)

    /**
     * The result is nullable and typed Observable<*>, so callers have to check for null and cast
     * what it emits.
     */
    fun getRelationShipStatusAndCount(anchorId: Long): Observable<*>?

    fun getMyVoiceMicStatus(): Int
}
