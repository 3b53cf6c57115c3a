/*
 * Shows a "say hello" system message in the live room: avatar, nickname, optional age and
 * location, message content, and a button that greets the current anchor. onLivingRoomMessage
 * stores the MessageNotice, fills the views, wires the listeners and tracks a "sys/show/sayhi"
 * impression. A button tap goes through sendSayHello. For guests it opens login. Otherwise it
 * tracks the click and calls SayHelloService on an IO thread, then delivers the result on the main
 * thread to handleSayHelloResponse or handleSayHelloError. The listeners read messageNotice with
 * !!, so they depend on a bind that stored a non-null notice.
 */
package com.dallevex.nimo.living_room.ui.adapter.viewholder

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import com.dallevex.mtp.hyns.NS
import com.dallevex.nimo.EventBusManager
import com.dallevex.nimo.LoginUtil
import com.dallevex.nimo.common.widget.AvatarView
import com.dallevex.nimo.data_track.datastats.DataTrackerManager
import com.dallevex.nimo.impl.event.LivingPublicAtEvent
import com.dallevex.nimo.impl.event.LivingRoomMessageEvent
import com.dallevex.nimo.impl.viewholder.BaseLivingRoomViewHolder
import com.dallevex.nimo.impl.viewholder.BaseMysteryViewHolder
import com.dallevex.nimo.impl.viewholder.LivingRoomChatWithAvatarViewHolder
import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.livingroom.manager.LivingRoomManager
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.repository.living_room.api.SayHelloService
import com.dallevex.nimo.repository.utils.RepositoryUtil
import com.dallevex.nimo.utils.CommonUtil
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.dallevex.nimo.utils.ToastUtil
import com.calnorel.wup.nimobase.MessageNotice
import com.calnorel.wup.nimobase.UidNickName
import com.calnorel.wup.sayhellobase.SayHelloReq
import com.calnorel.wup.sayhellobase.SayHelloRsp

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.util.HashMap

class LivingRoomSayHelloViewHolder constructor(context: Context, itemView: View, mRoomType: Int) :
    BaseMysteryViewHolder(context, itemView, mRoomType) {
    private val avatarView: AvatarView
    private val contentText: TextView
    private val sayHelloButton: FrameLayout
    private val nicknameText: TextView
    private val ageText: TextView
    private val locationText: TextView
    /**
     * Holds the notice from the latest bind. It is null before the first bind, or when the event
     * data was not a MessageNotice.
     */
    private var messageNotice: MessageNotice? = null
    private var messageTimestamp: Long = 0

    init {
        avatarView = itemView.findViewById(R.id.iv_avatar)
        contentText = itemView.findViewById(R.id.tv_message_content)
        sayHelloButton = itemView.findViewById(R.id.btn_say_hello)
        nicknameText = itemView.findViewById(R.id.tv_app_nickname)
        ageText = itemView.findViewById(R.id.tv_app_age)
        locationText = itemView.findViewById(R.id.tv_app_location)
        CommonUtil.applyLayoutDirection(itemView, true)
    }

    private fun openUserProfile(holder: LivingRoomSayHelloViewHolder, view: View) {
        // Opens the profile only when the notice carries user info. The uid, the constant 1 and
        // isShowRoom() are passed to the shared showUserInfo helper.
        if (holder.messageNotice!!.tUserInfo != null) {
            BaseLivingRoomViewHolder.showUserInfo(holder.messageNotice!!.tUserInfo.lUid, 1, holder.isShowRoom())
        }
    }

    private fun mentionUser(holder: LivingRoomSayHelloViewHolder, view: View): Boolean {
        // A long press mentions the user only when a non-empty nickname exists. It returns true in
        // every case, which consumes the long press so no click follows it.
        if (holder.messageNotice!!.tUserInfo != null && !TextUtils.isEmpty(holder.messageNotice!!.tUserInfo.sNickName)) {
            val name = UidNickName(holder.messageNotice!!.tUserInfo.lUid, holder.messageNotice!!.tUserInfo.sNickName)
            EventBusManager.postIfHasSubscriber(LivingPublicAtEvent(name))
        }

        return true
    }

    private fun onSayHelloClicked(holder: LivingRoomSayHelloViewHolder, view: View) {
        holder.sendSayHello()
    }


    private fun trackSayHelloSuccess() {
        val map: MutableMap<String, String> = HashMap()
        map["type"] = "sayhi"
        map["way"] = "game"
        // fan is "1" when the signed-in user wears a badge (wear == 1), otherwise "2".
        map["fan"] = if (UserMgr.getInstance().badgeInfo.wear == 1) "1" else "2"
        map["effect"] = "" + UserMgr.getInstance().awardStatus
        map["from"] = LivingRoomManager.getInstance().normalizedPageTag
        // If there is no room tag, datasource becomes an empty string.
        val roomTag = LivingRoomManager.getInstance()?.roomTag ?: ""
        map["datasource"] = roomTag
        map["category_id"] = "" + LivingRoomManager.getInstance().pendingAnchorId
        map["stream_uid"] = "" + LivingRoomManager.getInstance().currentAnchorId
        map["from"] = LivingRoomManager.getInstance().currentPageTag
        DataTrackerManager.getInstance()
            .track("live_talk_success", map)
    }

    private fun sendSayHello() {
        // Guests get the login screen, opened with from = live_talk, and nothing is sent. They
        // must tap again after logging in.
        if (!UserMgr.getInstance().hasUserInfo()) {
            val bundle = Bundle()
            bundle.putString("from", "live_talk")
            LoginUtil.openLoginFromContext(context, bundle)
            return
        }

        val map: MutableMap<String, String> = HashMap()
        map["content"] = messageNotice!!.sContent
        DataTrackerManager.getInstance()
            .track("usr/click/sayhi", map)

        val req = SayHelloReq()
        // The greeting goes to LivingRoomManager's current anchor, not to the user shown in the
        // notice.
        req.lAnchorUID = LivingRoomManager.getInstance().currentAnchorId
        req.tUser = RepositoryUtil.buildUserId()

        // The request runs on the IO scheduler and the results arrive on the main thread, so
        // toasts and tracking happen on the UI thread.
        NS.get(SayHelloService::class.java).sayHelloToAnchor(req)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                Consumer { rsp -> handleSayHelloResponse(this, rsp) },
                Consumer { e -> handleSayHelloError(this, e) })
    }

    private fun handleSayHelloError(holder: LivingRoomSayHelloViewHolder, e: Throwable) {
        // Any failure, network or otherwise, is logged and shown to the user as the generic
        // unknown-error toast.
        LogUtil.debugWithTag(holder.simpleName, "say hello error, e=" + e?.message)
        e.printStackTrace()
        ToastUtil.showShortResource(R.string.unknown_error_tips_text)
    }

    private fun handleSayHelloResponse(holder: LivingRoomSayHelloViewHolder, rsp: SayHelloRsp) {
        val iCode = rsp.iCode
        // Code 0 tracks success, and 313 shows the sayhi_text2 toast. Any other code gives no
        // feedback to the user.
        if (iCode == 0) {
            holder.trackSayHelloSuccess()
            LogUtil.debugWithTag("LivingRoomSayHelloViewHolder", "say hello success")
        } else if (iCode == 313) {
            ToastUtil.showShortText(ResourceUtils.getString2(R.string.sayhi_text2))
        }
    }

    override fun onLivingRoomMessage(messageEvent: LivingRoomMessageEvent<*>?) {
        super.onLivingRoomMessage(messageEvent)
        if (messageEvent == null) {
            return
        }

        // as? yields null for foreign data. The early return that follows leaves the views showing
        // the previous bind's content.
        messageNotice = messageEvent.data as? MessageNotice
        messageTimestamp = messageEvent.timestamp

        if (messageNotice == null || messageNotice!!.tUserInfo == null) {
            return
        }

        val holder = this
        // The hidden-avatar flag is a shared static on LivingRoomChatWithAvatarViewHolder. When it
        // is set, the avatar listeners are not bound again.
        if (LivingRoomChatWithAvatarViewHolder.isAvatarHidden) {
            avatarView.visibility = View.GONE
        } else {
            avatarView.visibility = View.VISIBLE
            avatarView.setOnClickListener { view -> openUserProfile(holder, view) }
            avatarView.setOnLongClickListener { view -> mentionUser(holder, view) }
            // A null avatar URL becomes an empty string, and the crown argument is always empty.
            avatarView.setAvatarAndCrown(messageNotice!!.sAvatar ?: "", "")
        }

        nicknameText.text = messageNotice?.tUserInfo?.sNickName

        // Age and location come from the ANCHOR_AGE and ANCHOR_LOCATION keys in mExtraData. Each
        // view is shown or set to GONE on every bind, so recycled rows do not keep stale values.
        var age = messageNotice?.mExtraData?.get("ANCHOR_AGE")
        if (age != null) {
            ageText.text = age
            ageText.visibility = View.VISIBLE
        } else {
            ageText.visibility = View.GONE
        }

        var location = messageNotice?.mExtraData?.get("ANCHOR_LOCATION")
        if (location != null) {
            locationText.text = location
            locationText.visibility = View.VISIBLE
        } else {
            locationText.visibility = View.GONE
        }

        contentText.text = messageNotice?.sContent


        // sendSayHello reads messageNotice when the tap happens, so the click always uses the most
        // recently bound notice.
        sayHelloButton.setOnClickListener { view -> onSayHelloClicked(holder, view) }

        // The impression is tracked on every successful bind, so a row that is bound again is
        // counted again.
        val map: MutableMap<String, String> = HashMap()
        map["content"] = messageNotice!!.sContent
        DataTrackerManager.getInstance()
            .track("sys/show/sayhi", map)
    }
}
