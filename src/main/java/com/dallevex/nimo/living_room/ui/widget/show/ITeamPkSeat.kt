package com.dallevex.nimo.living_room.ui.widget.show

import com.duowan.Nimo.PKUserBase
import com.duowan.NimoStreamer.LinkMicUserInfo

/**
 * A seat of the team PK layout: the PK user or link user it shows, its score, result and follow
 * state.
 */
interface ITeamPkSeat {

    fun resetPkScoreAnim()

    fun setLeaveState(leave: Boolean, inPk: Boolean)

    fun setFollowed(followed: Boolean)

    fun setPkResult(show: Boolean, result: Int)

    fun setScore(rankOne: Boolean, scoreValue: Long, anim: Boolean)

    fun bindPkUser(userInfo: PKUserBase?)

    fun bindLinkUser(userLinkInfo: LinkMicUserInfo?)
}
