package com.dallevex.nimo.im.ui.adapter.center

import com.duowan.NimoStreamer.MsgSession

/**
 * Makes the rows of the message center list for a view mode: 1 lists the stranger sessions, the
 * other modes the chat list. In the chat list the system sessions come first, then the title row,
 * then the chats (newest first) with the stranger sessions collapsed into one row; the
 * interaction sessions (display area 3) sit in the category grid unless the page is the floating
 * dialog (display type 2), which has no grid.
 */
object CenterAdapterDaoFactory {

    const val TITLE_SESSION_ID = -999L
    const val STRANGER_BOX_SESSION_ID = -998L

    @JvmStatic
    fun create(viewDaoMode: Int, displayType: Int): ICenterAdapterDao {
        return if (viewDaoMode == 1) StrangerAdapterDao() else ChatListAdapterDao(displayType)
    }

    private abstract class BaseAdapterDao : ICenterAdapterDao {
        protected val items = ArrayList<MsgSession>()
        protected val collapsed = ArrayList<MsgSession>()

        override fun getCount(): Int = items.size

        override fun getItem(position: Int): MsgSession? = items.getOrNull(position)

        override fun removeItem(position: Int) {
            if (position in items.indices) items.removeAt(position)
        }

        override fun getData(): MutableList<MsgSession> = items

        override fun getDividerPosition(): Int = items.indexOfFirst { it.lId == TITLE_SESSION_ID }

        override fun removeDivider() {
            items.removeAll { it.lId == TITLE_SESSION_ID }
        }

        override fun getDisplayCount(): Int = items.count { it.lId != TITLE_SESSION_ID }

        override fun getCollapsedItems(): MutableList<MsgSession> = collapsed
    }

    private class StrangerAdapterDao : BaseAdapterDao() {
        override fun replaceData(sessions: List<MsgSession>?) {
            items.clear()
            sessions?.filterTo(items) { it != null && it.iDisplayArea == 2 }
        }
    }

    private class ChatListAdapterDao(private val displayType: Int) : BaseAdapterDao() {
        override fun replaceData(sessions: List<MsgSession>?) {
            items.clear()
            collapsed.clear()
            val top = ArrayList<MsgSession>()
            val chats = ArrayList<MsgSession>()
            for (session in sessions ?: emptyList()) {
                if (session == null) continue
                when {
                    session.iDisplayArea == 3 && displayType != 2 -> {}
                    session.iDisplayArea == 1 || session.iDisplayArea == 3 -> top.add(session)
                    session.iDisplayArea == 2 -> {
                        if (collapsed.isEmpty()) {
                            chats.add(MsgSession().apply { lId = STRANGER_BOX_SESSION_ID })
                        }
                        collapsed.add(session)
                    }
                    else -> chats.add(session)
                }
            }
            items.addAll(top)
            if (top.isNotEmpty() && chats.isNotEmpty()) {
                items.add(MsgSession().apply { lId = TITLE_SESSION_ID })
            }
            items.addAll(chats)
        }
    }
}
