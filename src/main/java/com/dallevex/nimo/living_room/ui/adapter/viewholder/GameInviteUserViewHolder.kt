/*
 * Binds one game-hall user into an invite row: nickname, gender icon, level, circular avatar and
 * an invite button. The button's state comes from GamePanelInviteViewModel.inviteCache, which maps
 * the user's lUID to a millisecond timestamp. A row rebound within five minutes of that timestamp
 * stays disabled. A tap disables the button on the spot and passes the view and position to
 * itemClickListener; this class never writes the cache.
 */
package com.dallevex.nimo.living_room.ui.adapter.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dallevex.nimo.commons.list.BaseViewHolder
import com.dallevex.nimo.commons.views.widget.NiMoUserLevelView
import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.living_room.ui.viewmodel.GamePanelInviteViewModel
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.gamehallbase.GameHallUserInfo
import huya.com.image.manager.ImageLoadManager

/**
 * 游戏观众邀请列表项，邀请状态按邀请缓存时间判断。
 */
class GameInviteUserViewHolder(
    itemView: View
) : BaseViewHolder<GameHallUserInfo>(itemView) {

    private val avatarView = itemView.findViewById<ImageView>(R.id.iv_avatar)
    private val levelView = itemView.findViewById<NiMoUserLevelView>(R.id.iv_level)
    private val genderView = itemView.findViewById<ImageView>(R.id.iv_gender)
    private val nicknameText = itemView.findViewById<TextView>(R.id.tv_name)
    private val inviteButton = itemView.findViewById<TextView>(R.id.btn_invite)

    override fun bindData(data: GameHallUserInfo?, position: Int) {
        data ?: return
        nicknameText.text = data.sNickname
        // 1 and 2 get the male and female icons. Any other value, including 0 or a negative, gets
        // the other icon.
        when (data.iGender) {
            1 -> genderView.setImageResource(huya.com.libcommon.R.drawable.icon_sex_male)
            2 -> genderView.setImageResource(huya.com.libcommon.R.drawable.icon_sex_female)
            else -> genderView.setImageResource(huya.com.libcommon.R.drawable.icon_sex_other)
        }
        levelView.setUserLevel(data.iUserLevel)
        ImageLoadManager.getInstance().with(avatarView.context).url(data.sAvatarUrl).asCircle().into(avatarView)
        // The button is reset on every bind because a recycled row would otherwise keep the
        // previous user's disabled look.
        updateInviteButton(inviteButton, data.lUID)
        // The listener is replaced on each bind, so it reports the position from this bind.
        inviteButton.setOnClickListener { view ->
            // 点击后置为已邀请状态并回调
            inviteButton.isEnabled = false
            inviteButton.text = ResourceUtils.getString2(R.string.voice_admin_invited)
            inviteButton.setBackgroundResource(R.drawable.red_item_can_never_click_circle)
            itemClickListener.onItemClick(view, position)
        }
    }

    /**
     * 根据邀请缓存设置按钮状态
     */
    private fun updateInviteButton(btn: TextView, userUid: Long) {
        // Example: a user is invited at time T. A bind at T+4 min sees 240000 ≤ 300000 and
        // disables the button. A bind at T+6 min falls through and enables it again. A gap of
        // exactly five minutes still counts as invited.
        val CACHE_MAX_TIME = 5 * 60 * 1000L
        // 缓存中存在且 < 5 min，则本地直接判 disabled
        if (GamePanelInviteViewModel.inviteCache[userUid] != null &&
            System.currentTimeMillis() - GamePanelInviteViewModel.inviteCache[userUid]!! <= CACHE_MAX_TIME
        ) {
            btn.isEnabled = false
            btn.text = ResourceUtils.getString2(R.string.voice_admin_invited)
            btn.setBackgroundResource(R.drawable.red_item_can_never_click_circle)
            return
        }
        // 不在缓存（或已过期） -> 重置为可邀请状态
        btn.isEnabled = true
        btn.text = ResourceUtils.getString2(R.string.voice_admin_invite)
        btn.setBackgroundResource(R.drawable.bg_get_major_red)
    }
}
