/*
 * Routes audience-side push packets into the app's event dispatch. onPushMessage checks that a
 * packet's uri maps to a registered JceStruct class, drops JServer packets, parses the rest and
 * passes the result to dispatchMessage. dispatchMessage tries the local type-based routing in
 * dispatchNotice first and falls back to the PublicMessageParse base only when no branch matched.
 * Anchor, room and role values are read from LivingRoomManager's current state on every call.
 * Events sent from this class go through MessageDispatchManager, either at once or, for one
 * turntable case, on its delayed path.
 */
package com.dallevex.nimo.common.websocket

import android.util.Log
import com.duowan.taf.jce.JceStruct
import com.dallevex.nimo.entity.transdown.TransDownRankUpRsp
import com.dallevex.nimo.event.EventCenter
import com.dallevex.nimo.impl.event.LivingRoomMessageEvent
import com.dallevex.nimo.impl.parse.PublicMessageParse
import com.dallevex.nimo.livingroom.manager.LivingRoomManager
import com.dallevex.nimo.login.manager.UserMgr
import com.calnorel.wup.newuseractivityservant.NewUserRewardNotice
import com.calnorel.wup.nimo_buss.TransDownUserFollow
import com.calnorel.wup.nimobase.BGWinnerNotice
import com.calnorel.wup.nimobase.DOWN_PACKET
import com.calnorel.wup.nimobase.FansLevelUpNotice
import com.duowan.NimoStreamer.RoomManagerNotice
import com.dallevex.nimo.entity.jce.ActivitySignNotice
import com.calnorel.wup.turntableservant.TurntableBroadcastSysMsg
import com.duowan.Nimo.RoomWelcomeNotice
import com.calnorel.wup.voiceroomclub.JoinRoomClubNotice

class AudiencePublicMessageParse : PublicMessageParse() {
    /**
     * Read live on each call, so the value reflects whichever room is current when a notice is
     * dispatched.
     */
    override fun getAnchorUid(): Long {
        return LivingRoomManager.getInstance().currentAnchorId
    }

    override fun getRoomId2(): Long {
        return LivingRoomManager.getInstance().currentRoomId
    }

    override fun getRoleType(): Int {
        return LivingRoomManager.getInstance().roomTypeIndex
    }

    override fun sendEvent(message: Any) {
        MessageDispatchManager.getInstance().postEvent(message)
    }

    /**
     * Only LivingRoomMessageEvent instances are added to room message history before posting; any
     * other object is posted without being recorded.
     */
    override fun sendLivingRoomEvent(message: Any) {
        if (message is LivingRoomMessageEvent<*>) {
            MessageDispatchManager.getInstance().addToRoomMessageHistory(message)
        }
        sendEvent(message)
    }

    /**
     * The base parser is always told the viewer is not the anchor.
     */
    override fun isAnchor(): Boolean {
        return false
    }

    /**
     * Returns true whenever the notice's type matched a branch, even when a filter inside that
     * branch dropped it, so a matched notice never reaches the base parser. A null notice or an
     * unmatched type returns false. These branches post through sendEvent, not
     * sendLivingRoomEvent, so none of them add to room message history.
     */
    private fun dispatchNotice(uri: Long, notice: Any?): Boolean {
        when (notice) {
            is TransDownRankUpRsp -> {
                // Rank-ups for other rooms are consumed silently: a notice with roomId 5 while the
                // current room is 7 sends nothing but still returns true.
                if (notice.roomId == getRoomId2()) {
                    val msg = LivingRoomMessageEvent<Any>(11, notice)
                    sendEvent(msg)
                }
                return true
            }
            is ActivitySignNotice -> {
                val msg = LivingRoomMessageEvent<Any>(34, notice)
                sendEvent(msg)
                return true
            }
            is JoinRoomClubNotice -> {
                val msg = LivingRoomMessageEvent<Any>(46, notice)
                sendEvent(msg)
                return true
            }
            is NewUserRewardNotice -> {
                //不通知给自己
                if (notice.lUID != UserMgr.getInstance().userId) {
                    val msg = LivingRoomMessageEvent<Any>(55, notice)
                    sendEvent(msg)
                }
                return true
            }
            is BGWinnerNotice -> {
                val msg = LivingRoomMessageEvent<Any>(21, notice)
                sendEvent(msg)
                return true
            }
            is FansLevelUpNotice -> {
                val msg = LivingRoomMessageEvent<Any>(24, notice)
                sendEvent(msg)
                return true
            }
            is RoomWelcomeNotice -> {
                val msg = LivingRoomMessageEvent<Any>(31, notice)
                sendEvent(msg)
                return true
            }
            is TransDownUserFollow -> {
                sendEvent(LivingRoomMessageEvent<Any>(51, notice))
                return true
            }
            is TurntableBroadcastSysMsg -> {
               // Only activity type 2 is posted, and on the delayed path. Any other type is
               // swallowed, because the branch still returns true.
               if (notice.iActivityType == 2){
                   postSpecialMessage(LivingRoomMessageEvent<Any>(49, notice))
               }
                return true
            }
            is RoomManagerNotice -> {
                // Sent as a plain EventCenter rather than a LivingRoomMessageEvent.
                sendEvent(EventCenter<Any>(18, notice))
                return true
            }
            else -> {
                return false
            }
        }
    }

    private fun isIgnored(notice: Any?, uri: Long): Boolean = false

    /**
     * Order matters: the ignore check runs first, then local routing, and the base class sees only
     * notices that neither step handled.
     */
    override fun dispatchMessage(uri: Long, notice: Any?) {
        if (isIgnored(notice, uri)) return
        if (dispatchNotice(uri, notice)) return
        super.dispatchMessage(uri, notice)
    }

    /**
     * 本板块的[DOWN_PACKET]的[DOWN_PACKET.iUri]是否支持转换成有效数据
     *
     * @param uri
     * [DOWN_PACKET.iUri]
     * @return 如果支持解析返回true，否则返回false
     */
    protected fun isUriSupported(uri: Long): Boolean {
        // A uri passes this first check if it has a registered packet class or is a JServer uri.
        // Either way, the class from getPacketClass must then be a JceStruct subtype.
        if (!ProtoMapper.hasPacketClass(uri) && !ProtoMapper.isJServerPacket(uri)) {
            Log.w("PublicMessageParse", "onPushMessage: no class registered for uri $uri")
            return false
        }
        if (!JceStruct::class.java.isAssignableFrom(ProtoMapper.getPacketClass(uri))) return false
        return true
    }

    fun onPushMessage(downPacket: DOWN_PACKET) {
        val uri = downPacket.iUri.toLong()
        if (!isUriSupported(uri)) return
        // JServer packets that passed the support check are dropped here, without being parsed or
        // dispatched.
        if (ProtoMapper.isJServerPacket(uri)) {
            return
        }
        // A null parse result still goes to dispatchMessage and ends up with the base class.
        val notice = parsePacket(downPacket)
        dispatchMessage(uri, notice)
    }

    protected fun parsePacket(message: DOWN_PACKET): Any? = ProtoParser.parsePacket(message)

    /**
     * Posts through the dispatcher's delayed path; the delay itself is set inside
     * MessageDispatchManager.
     */
    protected fun postSpecialMessage(message: Any) {
        MessageDispatchManager.getInstance().postEventDelayed(message)
    }
}
