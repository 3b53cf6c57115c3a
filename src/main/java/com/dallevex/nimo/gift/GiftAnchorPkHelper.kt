/*
 * Singleton that tracks the two sides of an anchor PK, which of their users sit on link-mic seats,
 * and the room's current link status. setPkTeams splits a TeamPKPosInfo into my and opponent team
 * maps by finding the current anchor's uid. setSeatUids stores the seat uid set. Both of them then
 * call updateLinkMicFlags, which writes iInLinkMic on every PKUserBase in both maps and fires
 * onSeatsChanged. getLinkedUserIds later reads those flags back, and setLinkStatus notifies
 * onStatusChanged only on a real change.
 */
package com.dallevex.nimo.gift

import com.dallevex.nimo.gift.manager.GiftManager
import com.dallevex.nimo.utils.LogUtil
import com.duowan.Nimo.PKUserBase
import com.calnorel.wup.pkbase.TeamPKPosInfo

/**
 * <p>
 * 描述： 主播PK辅助类
 */
object GiftAnchorPkHelper {
    /**
     * Side that contains the current anchor, as chosen by setPkTeams; null after a null PK info;
     * its PKUserBase values are mutated in place by updateLinkMicFlags.
     */
    var myTeamUsers: Map<Int, PKUserBase>? = null
        private set
    var opponentTeamUsers: Map<Int, PKUserBase>? = null
        private set

    /**
     * 连麦用户uid
     */
    private var seatUids: HashSet<Long>? = null

    /**
     * 是否优先取我方队伍的连麦用户
     */
    var preferFromTeam = true

    /**
     * Starts at LinkStatus.current (0) and changes only through setLinkStatus, which accepts any
     * Int, not just the LinkStatus values.
     */
    private var linkStatus: Int = LinkStatus.current
    /**
     * Single listener, called synchronously from setLinkStatus and updateLinkMicFlags on the
     * caller's thread.
     */
    var statusCallback: RoomStatusChangeCallback? = null

    object LinkStatus {
        /**
         * 观看主播在线
         */
        val current = 0

        /**
         * 主播间连麦
         */
        val stateOne = 1

        /**
         * pk
         */
        val stateTwo = 2

        /**
         * 主播+嘉宾
         */
        val stateThree = 3

        /**
         * 嘉宾+嘉宾
         */
        val stateFour = 4

        /**
         * 主播+嘉宾+嘉宾
         */
        val stateFive = 5

        /**
         * 主播回到puppet
         */
        val stateSix = 6
    }

    /**
     * 房间pk状态改变事件
     */
    interface RoomStatusChangeCallback {
        /**
         * Fired only when setLinkStatus receives a value different from the stored one.
         */
        fun onStatusChanged()
        /**
         * Fired after every flag refresh, even if no flag changed, but never while the seat set is
         * null.
         */
        fun onSeatsChanged()
    }

    /**
     * Passing null clears the stored set but leaves existing iInLinkMic flags as they were,
     * because updateLinkMicFlags returns early.
     */
    fun setSeatUids(value: HashSet<Long>?) {
        seatUids = value
        updateLinkMicFlags()
    }

    /**
     * With preferFromTeam and a non-empty my team, returns only my team's linked uids and does not
     * fall back, even if that list is empty; otherwise it scans the opponent team. Example: my
     * team {1: uid 10 linked, 2: uid 11 not} gives [10].
     */
    fun getLinkedUserIds() : ArrayList<Long> {
        val ids = ArrayList<Long>()
        if (preferFromTeam) {
            if (myTeamUsers!=null && myTeamUsers!!.isNotEmpty()) {
                myTeamUsers!!.forEach {
                    if (it.value.iInLinkMic == 1) {
                        ids.add(it.value.lUid)
                    }
                }
                return ids
            }
        }
        if (opponentTeamUsers!=null && opponentTeamUsers!!.isNotEmpty()) {
            opponentTeamUsers!!.forEach {
                if (it.value.iInLinkMic == 1) {
                    ids.add(it.value.lUid)
                }
            }
        }
        return ids
    }

    fun isStateTwo(): Boolean {
        return linkStatus == LinkStatus.stateTwo
    }

    fun isStateTwoOrFive(): Boolean {
        return linkStatus == LinkStatus.stateTwo || linkStatus == LinkStatus.stateFive
    }

    fun isStateFive(): Boolean {
        return linkStatus == LinkStatus.stateFive
    }

    /**
     * False when the gift is unknown to GiftManager, has no tGiftPlay, or its iPlay is anything
     * other than 26.
     */
    fun isPkGift(giftId: Int): Boolean {
        val giftItem = GiftManager.instance.getGiftItem(giftId)
        return giftItem?.tGiftPlay?.iPlay == 26
    }

    /**
     * 设置pk信息
     *
     * @param teamPKPosInfo Wup对象
     */
    fun setPkTeams(teamPKPosInfo: TeamPKPosInfo?) {
        // Resets both teams and the seat set; flags on previously returned PKUserBase objects are
        // not cleared.
        if (teamPKPosInfo == null) {
            myTeamUsers = null
            opponentTeamUsers = null
            setSeatUids(null)
            return
        }
        //teamPKPosInfo为我和对方主播的信息，其中fromTeam始终是我自己，toTeam是对方的，但是观察者可能看的是对方，所以需要过滤
        var my: PKUserBase? = null
        if (teamPKPosInfo.fromTeam != null){
            for (pkUserInfo in teamPKPosInfo.fromTeam.values) {
                if (pkUserInfo.lUid == GiftManager.instance.getAnchorId()) {
                    my = pkUserInfo
                    break
                }
            }
        }
        // If fromTeam is null or lacks the anchor uid, toTeam is taken as my team.
        if (my != null) {

            myTeamUsers  = teamPKPosInfo.fromTeam

            opponentTeamUsers = teamPKPosInfo.toTeam

        } else {
            myTeamUsers  = teamPKPosInfo.toTeam
            opponentTeamUsers = teamPKPosInfo.fromTeam
        }
        // Reapplies the last seat set so the newly assigned user objects get correct flags;
        // skipped while seatUids is null.
        updateLinkMicFlags()
    }

    fun setLinkStatus(value: Int) {
        if (linkStatus != value) {
            linkStatus = value
            statusCallback?.onStatusChanged()
        }
    }

    /**
     * 根据seatUids更新连麦标记字段
     */
    private fun updateLinkMicFlags() {
        // No seat set means no flag update and no onSeatsChanged callback.
        val seats = seatUids ?: return
        LogUtil.info("GiftAnchorPkHelper", "onSeatUidList:$seats")
        // Each user gets 1 if its uid is in the seat set, else 0; e.g. seats {10} and team uids
        // 10, 11 give flags 1 and 0.
        myTeamUsers?.entries?.forEach { (_, value) ->
            if (!seats.contains(value.lUid)) {
                value.iInLinkMic = 0
            } else {
                value.iInLinkMic = 1
            }
        }
        opponentTeamUsers?.entries?.forEach { (_, value) ->
            if (!seats.contains(value.lUid)) {
                value.iInLinkMic = 0
            } else {
                value.iInLinkMic = 1
            }
        }
        statusCallback?.onSeatsChanged()
    }
}
