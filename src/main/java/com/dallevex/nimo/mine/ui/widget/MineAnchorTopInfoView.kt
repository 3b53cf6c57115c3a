/*
 * A header bar for the mine page that inflates its layout into itself, pads it below the status
 * bar and forwards taps on four child views to an optional OnViewClickListener. It has two looks:
 * a transparent one showing the enlarged tvMe title, and a scrolled one with a solid background
 * where the nickname and avatar appear only when UserMgr reports user info. setScrollStatus
 * switches between the looks and ignores repeated calls with the same value. bindUserInfo fills
 * the avatar and nickname content, while their visibility is mostly left to whichever look is
 * active.
 */
package com.dallevex.nimo.mine.ui.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.dallevex.nimo.commons.utils.StatusBarUtil
import com.dallevex.nimo.commons.utils.setGone
import com.dallevex.nimo.commons.utils.setInvisible
import com.dallevex.nimo.commons.utils.setPaddings
import com.dallevex.nimo.commons.utils.setVisible
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.login.server.bean.UserInfo
import com.dallevex.nimo.mine.databinding.LayoutMineAnchorInfoTopBinding
import huya.com.libcommon.R

class MineAnchorTopInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    interface OnViewClickListener {
        fun onMeClick()
        fun onSettingsClick()
        fun onEntranceClick()
        fun onAvatarClick()
    }

    /**
     * The two-argument inflate adds the layout's views with this view as their parent.
     */
    private val binding: LayoutMineAnchorInfoTopBinding = LayoutMineAnchorInfoTopBinding.inflate(LayoutInflater.from(context), this)
    var onViewClickListener: OnViewClickListener? = null

    private var scrolled: Boolean = false

    init {
        binding.root.apply {

            // 在 ui 中添加 padding
            val top = StatusBarUtil.getStatusBarHeight(context)
            // The top padding equals the status bar height, so the children start below the status
            // bar.
            setPaddings(0, top, 0, 0)

            binding.tvMe.apply {
                typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                textSize = 16f

                // With the pivot at the top-left corner, the 1.12 scale grows the title right and
                // down and keeps its top-left edge in place. A 16 sp text then renders at about
                // 17.9 sp.
                pivotY = 0f
                pivotX = 0f
                val size = 1.12f
                scaleX = size
                scaleY = size
            }

            // The view starts transparent, which matches scrolled = false, so a first
            // setScrollStatus(false) is skipped.
            applyTransparentStyle()
        }

        // The listener is read at click time, so it can be set after construction, and clicks do
        // nothing while it is null.
        binding.vipIcon.setOnClickListener { onViewClickListener?.onMeClick() }

        binding.levelIcon.setOnClickListener { onViewClickListener?.onSettingsClick() }

        binding.rankIcon.setOnClickListener { onViewClickListener?.onEntranceClick() }

        binding.ivAvatar.setOnClickListener { onViewClickListener?.onAvatarClick() }
    }

    private fun applyScrolledStyle() {
        binding.root.setBackgroundResource(R.color.common_bg)
        binding.tvMe.setGone()

        // The nickname and avatar are shown only when a user is known; otherwise they are GONE and
        // take no space.
        if (UserMgr.getInstance().hasUserInfo()) {
            binding.tvNickName.setVisible()
            binding.ivAvatar.setVisible()
        } else {
            binding.tvNickName.setGone()
            binding.ivAvatar.setGone()
        }
    }

    private fun applyTransparentStyle() {
        binding.root.setBackgroundResource(R.color.color_transparent)
        binding.tvMe.setVisible()
        binding.tvNickName.setGone()
        binding.ivAvatar.setGone()
    }

    /**
     * A null user makes the avatar and nickname INVISIBLE, which keeps their space, and still
     * clears them with an empty URL and text. A non-null user does not make them visible again; a
     * later style change does that.
     */
    fun bindUserInfo(userInfo: UserInfo?) {
        if (userInfo == null) {
            binding.ivAvatar.setInvisible()
            binding.tvNickName.setInvisible()
        }
        binding.ivAvatar.setAvatarAndCrown(userInfo?.avatarUrl ?: "", "")

        binding.tvNickName.text = userInfo?.nickName ?: ""
    }

    fun setScrollStatus(isScrolled: Boolean) {
        // 防止重复设置
        if (scrolled == isScrolled) {
            return
        }

        scrolled = isScrolled
        if (scrolled) {
            applyScrolledStyle()
        } else {
            applyTransparentStyle()
        }
    }
}
