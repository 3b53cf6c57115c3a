/*
 * Abstract base for the user-card host. Subclasses supply per-user actions keyed by udbUserId and
 * nimoId, plus the card's layout, type, style and MP4 animation view. Dismissal is forwarded to a
 * separately registered UserCardCallback.
 */
package com.dallevex.nimo.callback

import android.view.View

abstract class Callback2UserCard : UserCardCallback {

    abstract fun onAddFriend(udbUserId: Long, nimoId: Long)

    abstract fun onRemoveFriend(udbUserId: Long, nimoId: Long)

    abstract fun onSendMessage(udbUserId: Long, nimoId: Long)

    abstract fun onReport(udbUserId: Long, nimoId: Long)

    abstract fun onBlock(udbUserId: Long, nimoId: Long)

    abstract fun onMuteUser(udbUserId: Long, nimoId: Long)

    abstract fun getCardLayoutRes(): Int

    abstract fun isCurrentUser():Boolean

    abstract fun canShowManage(): Boolean

    abstract fun getCardType(): Int

    abstract fun createAnimationView(mp4Url: String): View

    abstract fun getCardStyle():Int

    abstract fun setManager(udbUserId: Long, isManager: Boolean)

    abstract fun setBanned(udbUserId: Long, isBaned: Boolean)

    abstract fun setRelation(udbUserId: Long, relation: Int)

    abstract fun onKickUser(udbUserId: Long, nimoId: Long)

    abstract fun onShareUser(udbUserId: Long, nimoId: Long)

    abstract fun playMp4Animation(view: View, mp4Url: String)

    abstract fun onGiftUser(udbUserId: Long, nimoId: Long)

    /**
     * Stays null until setCardCallback is called, so dismiss does nothing before then.
     */
    private var cardCallback: UserCardCallback? = null

    fun setCardCallback(cardCallback: UserCardCallback) {
        this.cardCallback = cardCallback
    }

    /**
     * Delegates instead of closing anything itself. The callback most recently passed to
     * setCardCallback decides what dismissal does.
     */
    override fun dismiss() {
        cardCallback?.dismiss()
    }
}
