/*
 * Shows the top three fans on each side of a team PK, filling the shared rank-PK layout from a
 * SyncTeamPKTop3Fans snapshot. newInstance packs the snapshot, PK mode and side flag into
 * arguments, and initViews unpacks them into syncFans, currencyType and pkFlag before the parent
 * builds its views. Event 9006 swaps in a new snapshot and 9002 only redraws. loadRankData does
 * nothing, so data comes only from arguments and events.
 */
package com.dallevex.nimo.living_room.ui.fragment.show

import android.os.Bundle
import com.dallevex.nimo.event.EventCenter
import com.calnorel.wup.pkbase.PKFanData
import com.calnorel.wup.pkbase.SyncTeamPKTop3Fans
import huya.com.libcommon.utils.Constant
import java.util.ArrayList

class ShowTeamPkTop3Fragment : AbsLivingShowRankPKTopFragment() {

    /**
     * May be null; every getter below returns null or false in that case.
     */
    private var syncFans: SyncTeamPKTop3Fans? = null

    companion object {
        fun newInstance(syncPKTop3Fans: SyncTeamPKTop3Fans?, pkMode: Int, leftIsFrom: Boolean): ShowTeamPkTop3Fragment {
            val fragment = ShowTeamPkTop3Fragment()
            val bundle = Bundle()
            bundle.putParcelable("syncTeamPKTop3Fans", syncPKTop3Fans)
            bundle.putInt("pkMode", pkMode)
            bundle.putBoolean("leftIsFrom", leftIsFrom)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Team mode only when the snapshot's PK source type is 3.
     */
    override fun isTeamMode(): Boolean {
        return syncFans != null &&
                syncFans!!.pk != null &&
                syncFans!!.pk.iPKSourceType == 3
    }

    override fun initViews() {
        arguments?.let {
            // Read before super.initViews so the parent sees these fields when it builds its
            // views.
            syncFans = it.getParcelable("syncTeamPKTop3Fans")
            currencyType = it.getInt("pkMode")
            pkFlag = it.getBoolean("leftIsFrom")
        }
        super.initViews()
    }

    override fun isEventBusEnabled(): Boolean {
        return true
    }

    override fun onEventComing(eventCenter: EventCenter<*>?) {
        // Events that arrive while the fragment is not added are ignored.
        if (isAdded && eventCenter != null) {
            when (eventCenter.eventCode) {
                9002 -> {
                    refreshAll()
                }
                9006 ->{
                    // Cast directly, so a 9006 event must carry a non-null SyncTeamPKTop3Fans.
                    syncFans = eventCenter.data as SyncTeamPKTop3Fans
                    refreshAll()
                }
            }
        }
    }

    override fun getLeftRankList(): ArrayList<*>? {
        // pkFlag true puts the "from" side's fans on the left; getRightRankList takes the opposite
        // side.
        return if (pkFlag) syncFans?.vFromFans else syncFans?.vToFans
    }

    override fun getMvpFan(): PKFanData? {
        // An MVP counts only with a fan whose uid is positive and whose user data is present.
        return if (syncFans != null && syncFans!!.tMVPFan != null && syncFans!!.tMVPFan.fan != null
                && syncFans!!.tMVPFan.fan.lUid > 0 && syncFans!!.tMVPFan.fan.user != null) {
            syncFans!!.tMVPFan
        } else {
            null
        }
    }

    override fun getRightRankList(): ArrayList<*>? {
        return if (pkFlag) syncFans?.vToFans else syncFans?.vFromFans
    }

    override fun loadRankData() {

    }

    override fun getRuleUrl(): String {
        return Constant.PK_RULE_URL
    }


}
