/*
 * Shows a gift or emoji message in a voice room's chat list, reusing the show-room gif game holder
 * and adding a tappable avatar. The constructor rebinds the base content and gift views to this
 * layout. Each bind lets the base class handle the message first, then wires the avatar from the
 * `notice` it leaves.
 */
package com.dallevex.nimo.living_room.ui.adapter.viewholder

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dallevex.nimo.EventBusManager
import com.dallevex.nimo.common.widget.AvatarView
import com.dallevex.nimo.impl.event.LivingPublicAtEvent
import com.dallevex.nimo.impl.event.LivingRoomMessageEvent
import com.dallevex.nimo.impl.viewholder.BaseLivingRoomViewHolder
import com.dallevex.nimo.living_room.R
import com.dallevex.nimo.utils.CommonUtil
import com.calnorel.wup.nimobase.UidNickName

class LivingRoomVoiceGifGameViewHolder(context: Context?, itemView: View?, mRoomType : Int) : LivingRoomShowGifGameViewHolder(context, itemView, mRoomType){

    private var avatarView : AvatarView

    /**
     * `itemView!!` throws if no view is passed; `contentView` and `emojiView` are base-class
     * fields pointed at this layout's ids.
     */
    init {
        contentView = itemView!!.findViewById<TextView>(R.id.datacontent)
        emojiView = itemView.findViewById<ImageView>(R.id.iv_gift)
        avatarView = itemView.findViewById(R.id.sdv_header)
        CommonUtil.setTextDirectionForLocale(contentView)
    }

    override fun onLivingRoomMessage(messageEvent: LivingRoomMessageEvent<*>?){
        // Runs first so the code below reads `notice` after base handling.
        super.onLivingRoomMessage(messageEvent)

        // Listeners are replaced on every bind and read `notice` at click time, so a recycled
        // holder acts on its latest message.
        avatarView.setOnClickListener {
            notice?.tUserInfo?.let { user ->
                if(notice?.tMessageBussInfo != null){
                    // The mystery flag is true only when `iIsMysteryMan` is 1; without business
                    // info it is false.
                    BaseLivingRoomViewHolder.showUserInfoDialog(user.lUid, 1, isShowRoom, notice?.tMessageBussInfo?.iIsMysteryMan == 1);
                }else{
                    BaseLivingRoomViewHolder.showUserInfoDialog(user.lUid, 1, isShowRoom, false);
                }
            }
        }
        // Posts an @-mention only for a non-empty nickname, and returns true to consume the long
        // press.
        avatarView.setOnLongClickListener {
            notice?.tUserInfo?.let { user ->
                if(!TextUtils.isEmpty(user.sNickName)){
                    EventBusManager.postIfHasSubscriber(LivingPublicAtEvent(UidNickName(user.lUid, user.sNickName)))
                }
            }
            true
        }

        // With a null notice the avatar keeps whatever it showed before.
        notice?.let {
            // A missing avatar URL or avatar box URL is passed as an empty string.
            avatarView.setAvatarAndCrown(it.sAvatar ?: "", it.tAvatarBox?.sAvatarBoxUrl ?: "")
        }
    }

}
