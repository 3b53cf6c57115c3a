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

/**
 * Bottom bar with two alternative areas, settingLayout and llJoinRoom. Clicks are forwarded to
 * layoutClickListener.
 */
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

    var layoutClickListener: LayoutClickListener? = null

    private var joinLayoutSelected = false

    private val binding: LivingAudioPageInfoBottomSettingLayoutBinding

    init {
        // Inflating with this as the parent attaches the layout's views directly to this
        // container.
        binding = LivingAudioPageInfoBottomSettingLayoutBinding.inflate(LayoutInflater.from(context), this)
        bindClickListeners()
    }

    private fun bindClickListeners(){
        binding.settingLayout.setOnClickListener(::onSettingLayoutClick)
        // Clicks on favouriteLayout are reported through onJoinRoomClick.
        binding.favouriteLayout.setOnClickListener(::onJoinRoomClick)
        binding.joinLayout.setOnClickListener(::onJoinLayoutClick)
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
     * settingLayout and llJoinRoom are shown in turn, never both at once.
     */
    fun showJoinRoomLayout() {
        binding.settingLayout.setGone()
        binding.llJoinRoom.setVisible()
    }
    fun showSettingLayout() {
        binding.settingLayout.setVisible()
        binding.llJoinRoom.setGone()
    }
    /**
     * true shows the cancel text and hides the icon; false does the reverse. A toast appears only
     * when showSuccessToast is set, and any exception is swallowed.
     */
    fun updateFavourite(isHasStore: Boolean, showSuccessToast: Boolean) {
        val favouriteLayout = binding.favouriteLayout
        runCatching {
            if (isHasStore) {
                binding.favouriteIcon.visibility = View.GONE
                binding.tvFavourite.text = favouriteLayout.context?.resources?.getString(R.string.voiceroom_room_info_cancel_favourite) ?: ""
                if (showSuccessToast) {
                    ToastUtil.showShortText(favouriteLayout.context?.resources?.getString(R.string.voiceroom_room_info_favourite_tip1) ?: "")
                }
            } else {
                binding.favouriteIcon.visibility = View.VISIBLE
                binding.tvFavourite.text = favouriteLayout.context?.resources?.getString(R.string.voiceroom_room_info_favourite) ?: ""
                if (showSuccessToast) {
                    ToastUtil.showShortText(favouriteLayout.context?.resources?.getString(R.string.voiceroom_room_info_favourite_tip2) ?: "")
                }
            }
        }
    }
    /**
     * The getter reads the view's selected state. The setter writes both the field and the view.
     */
    var joinLayoutIsSelected: Boolean
        get() = binding.joinLayout.isSelected
        set(value) {
            joinLayoutSelected = value
            binding.joinLayout.isSelected = value
        }
    /**
     * Returns an empty string when the text is null.
     */
    fun getJoinText(): CharSequence{  return binding.tvJoin.text ?: "" }
    /**
     * The listener is cleared on detach. After reattaching, clicks report nothing until a listener
     * is set again.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        layoutClickListener?.let {
            layoutClickListener = null
        }
    }

    fun setJoinTextStr(str: String) { binding.tvJoin.text = str }
    fun setJoinTextStr(str: SpannableStringBuilder) { binding.tvJoin.text = str }
}
