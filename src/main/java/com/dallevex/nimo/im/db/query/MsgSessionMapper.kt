/*
 * Converts between the MsgItem/MsgSession structs and the stored MsgItemBean/MsgSessionBean by
 * copying each field to a partner field, often one with an unrelated name. toMsgItem and
 * toItemBean use the same pairs in opposite directions, as do toMsgSession and toSessionBean, so a
 * round trip keeps every paired field. The to-bean direction also fills fields that the reverse
 * direction never reads back. The list helpers keep input order and map each element once.
 */
package com.dallevex.nimo.im.db.query

import com.dallevex.nimo.base.NiMoAppApi
import com.dallevex.nimo.im.db.bean.MsgItemBean
import com.dallevex.nimo.im.db.bean.MsgSessionBean
import com.calnorel.wup.msgcenterstruct.MsgItem
import com.duowan.NimoStreamer.MsgSession

class MsgSessionMapper {

    fun toMsgItem(msgItemBean: MsgItemBean): MsgItem {
        return MsgItem().apply {
            lMsgId = msgItemBean.msgId
            // The as cast throws ClassCastException if the stored list is not an ArrayList; a null
            // list stays null.
            atUids = msgItemBean.atUids as ArrayList<Long>?
            lClientMsgId = msgItemBean.expireTime
            bRead = msgItemBean.isRead
            iDataType = msgItemBean.msgType
            iNoticeMsgType = msgItemBean.retryCount
            iNotifcationType = msgItemBean.version
            iSenderNimoOfficial = msgItemBean.status
            lRcvrUid = msgItemBean.sendTime
            lSrcMsgId = msgItemBean.sessionId
            lSndrUid = msgItemBean.toUid
            // lTime comes from seqId, and MsgCenterDBHelper sorts sessions by this value.
            lTime = msgItemBean.seqId
            sSenderAvatar = msgItemBean.text
            sSenderNick = msgItemBean.title
            vData = msgItemBean.payload
        }
    }

    fun toMsgSession(msgSessionBean: MsgSessionBean): MsgSession {
        return MsgSession().apply {
            lId = msgSessionBean.uid
            iNewMsgCount = msgSessionBean.msgCount
            iSessionType = msgSessionBean.type
            sPic = msgSessionBean.sessionName
            sTitle = msgSessionBean.lastMsg
            iMuteSession = msgSessionBean.state.toInt()
            lUidLocal = msgSessionBean.createTime
            lLastSenderUid = msgSessionBean.lastMsgId
            sLastSenderNick = msgSessionBean.avatar
            // The same cast rule as for atUids applies: members must be stored as an ArrayList or
            // be null.
            vAtMsgIds = msgSessionBean.members as ArrayList<Long>?
            iAuthType = msgSessionBean.role
            iStrangerSettingNotice = msgSessionBean.priority
            iDisplayArea = msgSessionBean.status
            iSpecialVipService = msgSessionBean.flags
            iSpecialNoticeUser = msgSessionBean.level
        }
    }

    fun toMsgItems(msgItemBeans: List<MsgItemBean>): ArrayList<MsgItem> {
        var result = arrayListOf<MsgItem>()
        msgItemBeans.forEach { result.add(toMsgItem(it))  }
        return result
    }

    fun toItemBeans(sessionId: Long, msgItems: MutableList<MsgItem>): MutableList<MsgItemBean> {
        var result = mutableListOf<MsgItemBean>()
        msgItems.forEach { result.add(toItemBean(sessionId, it)) }
        return result
    }

    fun toItemBean(sessionId: Long, msgItem: MsgItem): MsgItemBean {
        return MsgItemBean().apply {
            // fromUid and lastModified have no counterpart in toMsgItem. They record the current
            // user's lUid and the sessionId argument, which can differ from msgItem.lSrcMsgId, the
            // value stored in this.sessionId.
            fromUid = NiMoAppApi.getUserId().lUid
            lastModified = sessionId
            msgId = msgItem.lMsgId
            atUids = msgItem.atUids
            expireTime = msgItem.lClientMsgId
            isRead = msgItem.bRead
            msgType = msgItem.iDataType
            retryCount = msgItem.iNoticeMsgType
            version = msgItem.iNotifcationType
            status = msgItem.iSenderNimoOfficial
            sendTime = msgItem.lRcvrUid
            this.sessionId = msgItem.lSrcMsgId
            toUid = msgItem.lSndrUid
            seqId = msgItem.lTime
            text = msgItem.sSenderAvatar
            title = msgItem.sSenderNick
            payload = msgItem.vData
        }
    }

    fun toSessionBean(msgSession: MsgSession): MsgSessionBean {
        return MsgSessionBean().apply {
            uid = msgSession.lId
            msgCount = msgSession.iNewMsgCount
            type = msgSession.iSessionType
            sessionName = msgSession.sPic
            lastMsg = msgSession.sTitle
            state = msgSession.iMuteSession
            createTime = msgSession.lUidLocal
            lastMsgId = msgSession.lLastSenderUid
            avatar  = msgSession.sLastSenderNick
            members = msgSession.vAtMsgIds
            role    = msgSession.iAuthType
            priority= msgSession.iStrangerSettingNotice
            status  = msgSession.iDisplayArea
            flags   = msgSession.iSpecialVipService
            level   = msgSession.iSpecialNoticeUser
            // lastTime is set to the current user's lUid and is not read back by toMsgSession.
            lastTime= NiMoAppApi.getUserId().lUid
        }
    }
}
