/*
 * Renders one room user in the invite list and drives that row's invite button. bindData fills
 * nickname, sex icon, role icon, royal badge, level and avatar, then calls updateInviteButton,
 * which sets the button from LivingAudioManager's seat state. A tap reports the position to the
 * adapter's click listener and redraws the button with invites disabled. Role and self checks
 * compare lUserId with the current anchor id from LivingRoomManager and the logged-in id from
 * UserMgr.
 */
package com.dallevex.nimo.living_room.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.dallevex.nimo.common.utils.loadNobleVipBadge
import com.dallevex.nimo.common.widget.AvatarView
import com.dallevex.nimo.commons.list.BaseViewHolder
import com.dallevex.nimo.commons.views.widget.NiMoUserLevelView
import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.livingroom.manager.LivingAudioManager
import com.dallevex.nimo.livingroom.manager.LivingRoomManager
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.utils.ResourceUtils
import huya.com.libcommon.udb.bean.taf.RoomListUserInfo

class InviteUserViewHolder(itemView: View) : BaseViewHolder<RoomListUserInfo>(itemView) {
    private val avatarView: AvatarView = itemView.findViewById(com.dallevex.nimo.living_room.R.id.iv_avatar)
    private val roleIcon: ImageView = itemView.findViewById(com.dallevex.nimo.living_room.R.id.iv_role)
    private val royalBadge: ImageView = itemView.findViewById(com.dallevex.nimo.living_room.R.id.iv_royal_badge)
    private val levelView: NiMoUserLevelView = itemView.findViewById(com.dallevex.nimo.living_room.R.id.level_view)
    private val sexIcon: ImageView = itemView.findViewById(com.dallevex.nimo.living_room.R.id.iv_sex)
    private val nickView: TextView = itemView.findViewById(com.dallevex.nimo.living_room.R.id.tv_nick_name)
    private val inviteButton: TextView = itemView.findViewById(com.dallevex.nimo.living_room.R.id.tv_admin_button)
    private val micIcon: ImageView = itemView.findViewById(com.dallevex.nimo.living_room.R.id.iv_mic)

    override fun bindData(param: RoomListUserInfo?, pos: Int) {
        param?.run {
            nickView.text = sNickName

            // 1 and 2 give the male and female icons; 0 or any other value gets the other icon.
            when (iSex) {
                1 -> sexIcon.setImageResource(huya.com.libcommon.R.drawable.icon_sex_male)
                2 -> sexIcon.setImageResource(huya.com.libcommon.R.drawable.icon_sex_female)
                else -> sexIcon.setImageResource(huya.com.libcommon.R.drawable.icon_sex_other)
            }

            // The anchor check runs first, so an anchor viewing their own row sees the anchor
            // icon, not the admin icon.
            if (LivingRoomManager.getInstance().currentAnchorId == lUserId) {
                roleIcon.setImageResource(R.drawable.icon_audio_role_anchor)
                roleIcon.visibility = View.VISIBLE
            } else if (lUserId == UserMgr.getInstance().udbUserId && LivingRoomManager.getInstance().isLivePlaying) {
                roleIcon.setImageResource(R.drawable.icon_audio_role_admin)
                roleIcon.visibility = View.VISIBLE
            } else {
                roleIcon.visibility = View.GONE
            }

            royalBadge.loadNobleVipBadge(iRoyalLevel)
            levelView.setUserLevel(iUserLevel)
            avatarView.setAvatarAndCrown(sAvatarUrl, sDynamicAvatarBoxUrl)

            // enable is true at bind time, so another user who is not seated shows an active
            // invite button.
            updateInviteButton(micIcon, inviteButton, lUserId, true)

            inviteButton.setOnClickListener {
                // The listener runs before the redraw. The redraw passes enable false, so another
                // user's button switches to the disabled invited state at once, without waiting
                // for a rebind.
                itemClickListener.onItemClick(it, pos)
                updateInviteButton(micIcon, inviteButton, lUserId, false)
            }
        }
    }

    /**
     *  修改邀请按钮自身显示文案及状态
     */

    private fun updateInviteButton(ivMic: ImageView, btn: TextView, userUid: Long, enable: Boolean) {
        // Hidden by default; only the current user's own row, when seated, shows the mic icon.
        ivMic.visibility = View.GONE
        // The current user's own row ignores enable, and the button stays enabled whether or not
        // they are seated.
        if (UserMgr.getInstance().udbUserId == userUid) {
            if (LivingAudioManager.getInstance().isUserSeated(userUid)) {
                ivMic.visibility = View.VISIBLE
                btn.isEnabled = true
                // Seated: the button shows no text over the okay background, next to the mic icon.
                btn.text = ""
                btn.setBackgroundResource(com.dallevex.nimo.living_room.R.drawable.wolf_voice_admin_button_okay_bg)
            } else {
                btn.isEnabled = true
                btn.text = ResourceUtils.getString2(R.string.fan_activity_2531)
                btn.setBackgroundResource(com.dallevex.nimo.living_room.R.drawable.room_host_bg)
            }
        } else {
            // Example: another user who is not seated, with enable true, gets the invite label;
            // after a tap enable is false, so the button shows invited and is disabled even though
            // the user is still not seated.
            if (!LivingAudioManager.getInstance().isUserSeated(userUid) && enable) {
                btn.isEnabled = true
                btn.text = ResourceUtils.getString2(R.string.voice_admin_invite)
                btn.setBackgroundResource(com.dallevex.nimo.living_room.R.drawable.room_host_bg)
            } else {
                btn.isEnabled = false
                btn.text = ResourceUtils.getString2(R.string.voice_admin_invited)
                btn.setBackgroundResource(com.dallevex.nimo.living_room.R.drawable.wolf_voice_admin_button_disable_bg)
            }
        }

    }
}
