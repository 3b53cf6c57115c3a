/*
 * Holds the state of a team PK session: team positions, gift tallies, follow flags, link-mic seat
 * info and the PK mode. Each getter answers a lookup against that state. updateTeamPkInfo stores
 * the positions, records whether the current anchor is in fromTeam, and passes the teams to
 * GiftAnchorPkHelper; reset clears the PK state and also clears those teams. assignSeatUids reads
 * the stored positions, so updateTeamPkInfo must run first for empty seats to be filled, and it
 * writes the chosen uids into the SeatInfo items it is given.
 */
package com.dallevex.nimo.living_room.ui.manager

import com.dallevex.nimo.gift.GiftAnchorPkHelper
import com.dallevex.nimo.livingroom.manager.LivingRoomManager
import com.dallevex.nimo.livingroom.utils.link.SeatInfo
import com.calnorel.wup.linkmicserverbase.LinkMicPosInfo
import com.duowan.NimoStreamer.LinkMicUserInfo
import com.calnorel.wup.pkbase.PKBaseInfo
import com.duowan.Nimo.PKUserBase
import com.calnorel.wup.pkbase.SyncTeamPKGifts
import com.calnorel.wup.pkbase.TeamPKPosInfo

/**
 * 组队PK状态管理器，负责组队PK相关的状态数据。
 */
class TeamPkHelper {

    companion object {
        private const val linkModeKey = "link_mode"
        val teamPkTwoKey = "team_link_pk_two"
        private const val teamPkFourKey = "team_link_pk_four"
        private const val teamPkSixKey = "team_link_pk_six"

        /**
         * Null info is not a team PK; only source types 1 and 2 count.
         */
        fun isTeamPk(pkBaseInfo: PKBaseInfo?): Boolean {
            return pkBaseInfo != null && (pkBaseInfo.iPKSourceType == 1 ||
                    pkBaseInfo.iPKSourceType == 2)
        }

        fun getLinkModeKey(): String {
            return linkModeKey
        }
    }

    private val followMap = HashMap<Long, Boolean>()
    private var teamPkPosInfo: TeamPKPosInfo? = null
    private var teamPkGifts: SyncTeamPKGifts? = null
    private var pkActive: Boolean = false
    private var selfInFromTeam: Boolean = false

    //连麦状态
    private var linkMicOn = false
    private var linkMicPosInfo: LinkMicPosInfo? = null

    /**
     * With the default mode 2, getUserTeamSide returns 2 for every uid.
     */
    private var pkMode: Int = 2

    fun getLinkMicPosInfo(): LinkMicPosInfo? {
        return linkMicPosInfo
    }

    fun isLinkMicOn(): Boolean {
        return linkMicOn
    }

    fun isFollowing(aid: Long): Boolean {
        val fFlag = followMap.get(aid)
        // A uid with no stored entry counts as not followed.
        return fFlag == true
    }

    /**
     * 按当前模式返回用户所在阵营：模式 0、1 返回 0 或 1，其他模式返回 2
     */
    fun getUserTeamSide(uid: Long): Int {
        val fromTeamFirst =
            teamPkPosInfo?.fromTeam?.values?.firstOrNull { it.lUid == uid }

        // Mode 0 gives fromTeam members 0 and everyone else 1, including uids in no team or when
        // no positions are stored; mode 1 reverses this.
        return when (pkMode) {
            0 -> if (fromTeamFirst == null) 1 else 0
            1 -> if (fromTeamFirst != null) 1 else 0
            else -> 2
        }
    }

    /**
     * Uses the first entry matching the uid; yields 0 when no gifts are synced or the uid is
     * absent.
     */
    fun getGiftCount(uid: Long): Int {
        return teamPkGifts
            ?.vGifts
            ?.firstOrNull { it.lUid == uid }
            ?.iGift ?: 0
    }

    fun isPkActive(): Boolean {
        return pkActive
    }

    fun isTopGiver(uid: Long): Boolean {
        // Only the entry at index 0 is checked, so this is true only when the uid is first in
        // vGifts as received and that entry has a positive gift count.
        return teamPkGifts?.vGifts != null
                && teamPkGifts?.vGifts?.size ?: 0 > 0
                && teamPkGifts?.vGifts?.get(0)?.lUid == uid
                && teamPkGifts?.vGifts?.get(0)?.iGift ?: 0 > 0
    }

    fun setLinkMicOn(on: Boolean) {
        linkMicOn = on
    }

    fun putFollow(aid: Long, follow: Boolean) {
        followMap[aid] = follow
    }

    fun setLinkMicPosInfo(linkMicPosInfo: LinkMicPosInfo?) {
        this.linkMicPosInfo = linkMicPosInfo
    }

    fun setTeamPkGifts(teamPkGifts: SyncTeamPKGifts?) {
        this.teamPkGifts = teamPkGifts
    }

    fun setPkActive(active: Boolean) {
        this.pkActive = active
    }

    fun setPkMode(mode: Int) {
        this.pkMode = mode
    }

    /**
     * Follow flags and link-mic state are kept; clearFollows and the setters change them
     * separately.
     */
    fun reset() {
        pkActive = false
        teamPkGifts = null
        teamPkPosInfo = null
        GiftAnchorPkHelper.setPkTeams(null)
    }

    fun clearFollows() {
        followMap.clear()
    }

    fun findLinkMicUserInfo(uid: Long): LinkMicUserInfo? {
        // Uid 0 returns null without searching.
        if (uid == 0L) return null
        return linkMicPosInfo
            ?.mUserInfo
            ?.values
            ?.firstOrNull { it.lUID == uid }
    }

    fun findPkUser(uid: Long): PKUserBase? {
        val fromTeam =
            teamPkPosInfo?.fromTeam?.values?.firstOrNull { it.lUid == uid }
        // fromTeam is searched first, so a uid in both teams resolves to its fromTeam entry.
        if (fromTeam != null) return fromTeam

        return teamPkPosInfo?.toTeam?.values?.firstOrNull { it.lUid == uid }
    }

    // ===== WUP 团队连麦座位 =====

    fun assignSeatUids(seatList: List<SeatInfo>?) {
        if (seatList.isNullOrEmpty()) return
        val emptyList = arrayListOf<SeatInfo>()
        val onSeatUidList = HashSet<Long>()

        for (item in seatList) {
            // A seat with uid 0 is treated as empty and may be filled below.
            if (item.uid == 0L) {
                emptyList.add(item)
            } else {
                onSeatUidList.add(item.uid)
            }
        }
        // Only seats that were already occupied are handed over here, before any empty seat is
        // filled.
        GiftAnchorPkHelper.setSeatUids(onSeatUidList)

        if (emptyList.isEmpty()) return

        // 获取 fromTeam 人数
        val fromTeam = teamPkPosInfo?.fromTeam
        val fromTeamSize = fromTeam?.size ?: 0

        for (item in emptyList) {
            val pos = wrapPosition(item.pos)

            // 按位置决定从哪一方阵营补位
            when (fromTeamSize) {
                2 -> {
                    val isSelfSide = pos <= 2
                    fillEmptySeat(isSelfSide, item, onSeatUidList)
                }
                3 -> {
                    val isSelfSide = pos <= 3
                    fillEmptySeat(isSelfSide, item, onSeatUidList)
                }
                else -> {
                }
            }
        }
    }

    /**
     * When the anchor is not in fromTeam, positions rotate by one team length. With size 2 the
     * range is 4: 1→3, 2→4 (since 4 % 4 = 0 maps to 4), 3→1 and 4→2. Otherwise the position is
     * returned unchanged.
     */
    private fun wrapPosition(posInSei: Int): Int {
        val segmentSize = teamPkPosInfo?.fromTeam?.size ?: 0
        var pos = posInSei
        if (!selfInFromTeam && segmentSize > 0) {
            val segmentRange = segmentSize * 2
            pos = (pos + segmentSize) % segmentRange
            if (pos == 0) pos = segmentRange
        }
        return pos
    }

    /**
     * @param isSelfSide 是否从 fromTeam 中补位
     */
    private fun fillEmptySeat(
        isSelfSide: Boolean,
        emptySeatItem: SeatInfo,
        onSeatUidList: HashSet<Long>
    ) {
        // 拿到需要查询的阵营
        val playerList = if (isSelfSide) {
            // Returns without changes when no position info is stored.
            teamPkPosInfo?.fromTeam?.values
        } else {
            teamPkPosInfo?.toTeam?.values
        } ?: return


        // 然后在该阵营中找出第一个未在座的用户
        for (item in playerList) {
            // Takes the first unseated player in the map's iteration order. Adding that player to
            // the set stops a later empty seat from getting the same uid. If every player is
            // seated, extra stays as it was.
            if (!onSeatUidList.contains(item.lUid)) {
                emptySeatItem.extra = item.lUid
                onSeatUidList.add(emptySeatItem.extra)
                break
            }
        }
    }


    fun updateTeamPkInfo(teamPKPosInfo: TeamPKPosInfo?) {
        this.teamPkPosInfo = teamPKPosInfo
        val currentAid = LivingRoomManager.getInstance().getCurrentAnchorId()
        // The result is read by wrapPosition to decide whether seat positions are rotated.
        selfInFromTeam = teamPkPosInfo?.fromTeam?.values?.firstOrNull { it.lUid == currentAid } != null
        GiftAnchorPkHelper.setPkTeams(teamPKPosInfo)
    }
}
