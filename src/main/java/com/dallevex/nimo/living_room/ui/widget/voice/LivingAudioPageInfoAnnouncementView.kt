/*
 * The announcement row of an audio room info page. setAnnouncement stores the raw text and
 * displays it, or a placeholder tip when it is empty. Tapping the content area passes the stored
 * raw value to the click listener, not the displayed text. updateActionText sets the action label
 * from whether the viewer is the owner and from global login and live-playing state. The arrow is
 * mirrored in right-to-left layouts.
 */
package com.dallevex.nimo.living_room.ui.widget.voice

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.living_room.databinding.LivingAudioPageInfoAnnouncementBinding
import com.dallevex.nimo.living_room.ui.fragment.audio.LivingAudioPageInfoFragment
import com.dallevex.nimo.livingroom.manager.LivingRoomManager
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.utils.CommonUtil

class LivingAudioPageInfoAnnouncementView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Assigned by initBinding in the init block, before any public method can be called.
     */
    private lateinit var binding: LivingAudioPageInfoAnnouncementBinding
    private var mySelf = false

    private var clickListener: LivingAudioPageInfoFragment.IClickListener? = null
    private var hasEditPermission =  false

    /**
     * Holds the raw value from the last setAnnouncement, so the click listener can receive null or
     * "" but never the placeholder text.
     */
    private var announcement: String? = null

    fun setAnnouncement(value: String?) {
        announcement = value
        val tvAnnouncement = binding.headerText
        runCatching {
            // TextUtils.isEmpty is true for both null and "", which shows the placeholder; a
            // string of only spaces is not empty and is shown as it is.
            tvAnnouncement.text = if (TextUtils.isEmpty(value)) {
                tvAnnouncement.context?.resources?.getString(R.string.voiceroom_room_announcement_tips) ?: ""
            } else {
                value
            }
        }
    }
    init {
        initBinding()
        bindClickListener()
    }

    private fun initBinding() {
        binding = LivingAudioPageInfoAnnouncementBinding.inflate(LayoutInflater.from(context), this)
        // RTL 布局下水平翻转
        if (CommonUtil.isLayoutRTL()) {
            // A scaleX of -1 mirrors the arrow horizontally; this is applied once at inflation, so
            // a later layout-direction change is not reflected.
            binding.arrowImage.scaleX = -1.0f
        } else {
            binding.arrowImage.scaleX = 1.0f
        }
    }

    private fun bindClickListener() {
        binding.contentLayout.setOnClickListener(::onAnnouncementClick)
    }

    private fun onAnnouncementClick(v: View) {
        clickListener?.onAnnouncementClick(announcement)
    }

    fun updateActionText(isMySelf: Boolean) {
        this.mySelf = isMySelf
        // Recomputed on every call from global state: true only when user info exists and the room
        // is live playing.
        hasEditPermission = UserMgr.getInstance().hasUserInfo() && LivingRoomManager.getInstance().isLivePlaying
        // The "more" label appears only when the viewer is neither the owner nor permitted to
        // edit. For example, mySelf false with no user info gives "more", while mySelf true gives
        // the edit label whatever the permission.
        if (!mySelf && !hasEditPermission) {
            binding.editText.text = context?.resources?.getString(R.string.tag_3_more) ?: ""
        } else {

            binding.editText.text = context?.resources?.getString(R.string.app_clip_edit)?: ""
        }
    }

    /**
     * An overload with a different parameter type from View.setOnClickListener; it only stores the
     * listener, which is reached through taps on contentLayout.
     */
    fun setOnClickListener(iOnClickListener: LivingAudioPageInfoFragment.IClickListener?) {
        clickListener = iOnClickListener
    }
}
