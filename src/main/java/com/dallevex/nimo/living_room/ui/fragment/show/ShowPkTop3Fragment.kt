/*
 * Supplies the top-three fan data for both sides of a PK to AbsLivingShowRankPKTopFragment.
 * newInstance packs a SyncPKTop3Fans snapshot, a mode and a side flag into arguments. initViews
 * unpacks them before the base class sets up. Event 9002 redraws, while 9003 first replaces the
 * snapshot. pkFlag decides which side's fans appear on the left.
 */
package com.dallevex.nimo.living_room.ui.fragment.show

import android.os.Bundle
import com.dallevex.nimo.event.EventCenter
import com.dallevex.nimo.livingroom.manager.AnchorLinkManager
import com.calnorel.wup.pkbase.PKFanData
import com.calnorel.wup.pkbase.PKFanSyncData
import com.calnorel.wup.pkbase.SyncPKTop3Fans
import huya.com.libcommon.utils.Constant

class ShowPkTop3Fragment : AbsLivingShowRankPKTopFragment(){
    private var top3Fans: SyncPKTop3Fans? = null


    companion object {
        fun newInstance(syncPKTop3Fans:SyncPKTop3Fans?,pkMode:Int,leftIsFrom:Boolean): ShowPkTop3Fragment {
            val args = Bundle()
            val fragment = ShowPkTop3Fragment()
            args.putParcelable("syncPKTop3Fans", syncPKTop3Fans)
            args.putInt("pkMode", pkMode)
            args.putBoolean("leftIsFrom", leftIsFrom)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * The arguments are copied into top3Fans, currencyType and pkFlag before calling
     * super.initViews, so they are set by the time the base setup runs.
     */
    override fun initViews() {
        arguments?.run {
            top3Fans = getParcelable("syncPKTop3Fans")
            currencyType = getInt("pkMode")
            pkFlag = getBoolean("leftIsFrom")
        }
        super.initViews()
    }

    override fun onEventComing(eventCenter: EventCenter<*>?) {
        // Ignores events while the fragment isn't attached, or when there is no event.
        if (!isAdded || eventCenter == null) return
        when (eventCenter.code) {
            9002 -> {
                refreshAll()
            }
            9003 -> {
                // Code 9003 is expected to carry a SyncPKTop3Fans; any other data type throws
                // ClassCastException here.
                val sync = eventCenter.data as SyncPKTop3Fans
                top3Fans = sync
                refreshAll()
            }
        }
    }

    override fun isEventBusEnabled(): Boolean {
        return true
    }

    override fun getLeftRankList(): java.util.ArrayList<PKFanSyncData>? {
        // When pkFlag is true the "from" fans go on the left and the "to" fans on the right.
        // getRightRankList mirrors this, so the two sides never show the same list.
        return if (pkFlag) {
            top3Fans?.vFromFans
        } else {
            top3Fans?.vToFans
        }
    }

    override fun getMvpFan(): PKFanData? {
        // Returns the MVP only when its fan exists, has a uid above 0 and has a user. A missing
        // uid falls back to 0L and so yields null.
        return if (top3Fans?.tMVPFan != null &&
            top3Fans?.tMVPFan?.fan != null &&
            (top3Fans?.tMVPFan?.fan?.lUid ?: 0L) > 0L &&
            top3Fans?.tMVPFan?.fan?.getUser()!= null
        ) {
            top3Fans?.tMVPFan
        } else {
            null
        }
    }

    override fun getRightRankList(): java.util.ArrayList<PKFanSyncData>? {
        return if (pkFlag) {
            top3Fans?.vToFans
        } else {
            top3Fans?.vFromFans
        }
    }

    override fun getRuleUrl(): String {
        return Constant.PK_RULE_URL
    }

    override fun isTeamMode(): Boolean {
        return false
    }

    override fun loadRankData() {
        // Loads the fan list for the first linked user and the PK list for the second, each only
        // when that user is present.
        if (AnchorLinkManager.getInstance().firstLinkUser!= null){
            rankViewModel.loadFanList(AnchorLinkManager.getInstance().firstLinkUser.lUID)
        }
        if (AnchorLinkManager.getInstance().secondLinkUser != null){
            rankViewModel.loadPkList(AnchorLinkManager.getInstance().secondLinkUser.lUID)
        }
    }
}
