/*
 * The bottom action bar of an audio room info page. It inflates its layout into itself and reports
 * taps on three areas to a LayoutClickListener. showSettingLayout and showJoinRoomLayout swap the
 * third and second areas as a pair. updateFavourite sets the fourth area's icon and title from the
 * favourite state and can show a toast. The top area's selected state and title are read and
 * written through joinLayoutIsSelected, getJoinText and setJoinTextStr, and the listener is
 * cleared when the view is detached.
 */
package com.dallevex.nimo.living_room.ui.widget.voice

import android.content.Context
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.dallevex.nimo.commons.utils.setGone
import com.dallevex.nimo.commons.utils.setVisible
import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.living_room.databinding.LivingAudioPageInfoBottomSettingLayoutBinding
import com.dallevex.nimo.utils.ToastUtil

class LivingAudioPageBottomSettingLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    interface LayoutClickListener {
        /**
         * BottomSetting被点击
         */
        fun onSettingLayoutClick()
        /**
         * 入房点击
         */
        fun onJoinRoomClick()
        /**
         * joinLayout被点击
         */
        fun onJoinLayoutClick()
    }

    /**
     * Set by the host, and taps are ignored while it is null; it is cleared on detach, so a host
     * that re-attaches this view must set it again.
     */
    var layoutClickListener: LayoutClickListener? = null

    private var joinLayoutSelected = false

    private val binding: LivingAudioPageInfoBottomSettingLayoutBinding

    init {
        // Passing this as the parent attaches the inflated views as children of this layout; this
        // must run before bindClickListeners, which reads binding.
        binding = LivingAudioPageInfoBottomSettingLayoutBinding.inflate(LayoutInflater.from(context), this)
        bindClickListeners()
    }

    private fun bindClickListeners(){
        // Method references turn the private handlers into View.OnClickListener; the clicked View
        // argument is not used.
        binding.thirdLayout.setOnClickListener(::onSettingLayoutClick)
        // Taps on fourthLayout, the area whose icon and title updateFavourite changes, are
        // reported through onJoinRoomClick.
        binding.fourthLayout.setOnClickListener(::onJoinRoomClick)
        binding.topLayout.setOnClickListener(::onJoinLayoutClick)
    }

    private fun onSettingLayoutClick(v: View) {
        layoutClickListener?.onSettingLayoutClick()
    }

    private fun onJoinRoomClick(v: View) {
        layoutClickListener?.onJoinRoomClick()
    }

    private fun onJoinLayoutClick(v: View) {
        layoutClickListener?.onJoinLayoutClick()
    }

    /**
     * Touches only the third and second areas: this method hides the third and shows the second,
     * and showSettingLayout does the reverse.
     */
    fun showJoinRoomLayout() {
        binding.thirdLayout.setGone()
        binding.secondLayout.setVisible()
    }
    fun showSettingLayout() {
        binding.thirdLayout.setVisible()
        binding.secondLayout.setGone()
    }
    /**
     * A true isHasStore hides the icon and shows the cancel-favourite title; false shows the icon
     * and the favourite title. A toast appears only when showSuccessToast is true, using the tip
     * text for the current state. If the context is missing, the texts fall back to "", and
     * runCatching drops any exception.
     */
    fun updateFavourite(isHasStore: Boolean, showSuccessToast: Boolean) {
        val favouriteLayout = binding.fourthLayout
        runCatching {
            if (isHasStore) {
                binding.fourthIcon.visibility = View.GONE
                binding.fourthTitle.text = favouriteLayout.context?.resources?.getString(R.string.voiceroom_room_info_cancel_favourite) ?: ""
                if (showSuccessToast) {
                    ToastUtil.showShortText(favouriteLayout.context?.resources?.getString(R.string.voiceroom_room_info_favourite_tip1) ?: "")
                }
            } else {
                binding.fourthIcon.visibility = View.VISIBLE
                binding.fourthTitle.text = favouriteLayout.context?.resources?.getString(R.string.voiceroom_room_info_favourite) ?: ""
                if (showSuccessToast) {
                    ToastUtil.showShortText(favouriteLayout.context?.resources?.getString(R.string.voiceroom_room_info_favourite_tip2) ?: "")
                }
            }
        }
    }
    /**
     * The getter reads the top area's selected state from the view itself, so it returns whatever
     * the setter last applied.
     */
    var joinLayoutIsSelected: Boolean
        get() = binding.topLayout.isSelected
        set(value) {
            joinLayoutSelected = value
            binding.topLayout.isSelected = value
        }
    /**
     * Falls back to "" if the title text is null.
     */
    fun getJoinText(): CharSequence{  return binding.topTitle.text ?: "" }
    /**
     * Drops the listener reference on detach so the view no longer holds the host once it leaves
     * the window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        layoutClickListener?.let {
            layoutClickListener = null
        }
    }

    /**
     * Two overloads: one takes a plain string, the other a SpannableStringBuilder so that its
     * styling spans reach the title.
     */
    fun setJoinTextStr(str: String) { binding.topTitle.text = str }
    fun setJoinTextStr(str: SpannableStringBuilder) { binding.topTitle.text = str }
}
