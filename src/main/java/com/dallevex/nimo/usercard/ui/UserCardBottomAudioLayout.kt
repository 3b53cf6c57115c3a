/*
 * Builds the bottom bar of the audio user card. In the black theme it shows a compact, icon-only
 * follow button next to a gift entry; otherwise it shows a wider follow button with a text label
 * and follower count. Views are looked up lazily, on first access. refreshFollowLayout sets the
 * theme-dependent sizing and visibility and wires the gift, chat and follow clicks. The three
 * follow-state setters then redraw the button. Each of them reads cardHost.isBlackTheme again, so
 * the theme must be final before any of them runs.
 */
package com.dallevex.nimo.usercard.ui

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.dallevex.nimo.homepage.util.NumberConvertUtil
import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.userinfocard.GetUserInfoCardRsp

class UserCardBottomAudioLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0) : AbsUserCardBottomLayout(context, attrs, defStyleAttr) {

    override fun getLayoutId() = R.layout.layout_user_card_bottom_audio

    /**
     * NONE drops locking around the first lookup, so these fields must only be read from the
     * thread that owns the view.
     */
    private val tvFollow by lazy(LazyThreadSafetyMode.NONE) { findTvFollow() }

    private val tvFollowCount by lazy(LazyThreadSafetyMode.NONE) { findTvFollowCount() }

    private val ivFollow by lazy(LazyThreadSafetyMode.NONE) { findIvFollow() }

    private val flFollowContainer by lazy(LazyThreadSafetyMode.NONE) { findFlFollowContainer() }

    private val chatContainer by lazy(LazyThreadSafetyMode.NONE) { findChatContainer() }

    private val giftContainer by lazy(LazyThreadSafetyMode.NONE) { findGiftContainer() }

    private fun  findTvFollow(): TextView = findViewById(R.id.tv_follow)

    private fun  findTvFollowCount(): TextView = findViewById(R.id.tv_follow_count)

    private fun  findIvFollow(): ImageView = findViewById(R.id.iv_follow)

    private fun  findFlFollowContainer(): View = findViewById(R.id.fl_follow_container)

    private fun  findChatContainer(): View = findViewById(R.id.ll_chat_container)

    private fun  findGiftContainer(): View = findViewById(R.id.ll_gift_container)

    /**
     * Card data is ignored here; this layout changes only through the follow-state and count
     * overrides.
     */
    override fun onUserCardBound(userCardHelper: UserCardHelper?, userCardType: UserCardHelper.UserCardType?, userCardSubType: UserCardHelper.UserCardSubType?, rsp: GetUserInfoCardRsp?) {

    }

    override fun refreshFollowLayout() {
        // INVISIBLE hides extraView but keeps its space in the row, unlike GONE.
        extraView?.visibility = View.INVISIBLE

        val flContainerLayoutParams = flFollowContainer.layoutParams
        // Sizing is adjusted only when the parent gives LinearLayout params; any other params type
        // leaves width and weight untouched.
        val flContainerLoadParam = if (flContainerLayoutParams is LinearLayout.LayoutParams) {
            flContainerLayoutParams
        } else {
            null
        }
        flContainerLoadParam?.apply {
            val isBlack = cardHost.isBlackTheme
            // Black theme uses weight 0 with WRAP_CONTENT, so the button hugs its icon; otherwise
            // width 0 with weight 1 makes it share the leftover row width.
            weight = if (isBlack) {
                0.0f
            } else {
                1.0f
            }
            width = if (isBlack) {
                LinearLayout.LayoutParams.WRAP_CONTENT
            } else {
                0
            }
        }

        if (cardHost.isBlackTheme) {
            giftContainer.visibility = View.VISIBLE
            tvFollow.visibility = View.GONE
            tvFollowCount.visibility = View.GONE
        } else {
            giftContainer.visibility = View.GONE
            tvFollow.visibility = View.VISIBLE
            tvFollowCount.visibility = View.VISIBLE
        }

        flFollowContainer.setBackgroundResource(if (cardHost.isBlackTheme) R.drawable.black_primary_corners4 else R.drawable.primary_corners4)

        // Each refresh replaces the previous listeners, so repeated calls do not stack handlers.
        giftContainer.setOnClickListener(::onGiftClick)
        chatContainer.setOnClickListener(::onChatClick)
        flFollowContainer.setOnClickListener(::onFollowClick)
    }

    private fun onGiftClick(view: View) {
        showGiftPanel()
    }

    private fun onChatClick(view: View) {
        openChat()
    }

    private fun onFollowClick(view: View) {
        cardHost.doFollow(false)
    }

    override fun setFollowedState() {
        // In the black theme the followed state shows only the check icon; in the light theme it
        // shows only the "has_follow" text. The count is hidden in both themes.
        ivFollow.setImageResource(R.drawable.ic_black_right)
        ivFollow.visibility = if (cardHost.isBlackTheme) {
            View.VISIBLE
        } else {
            View.GONE
        }

        tvFollow.visibility = if (cardHost.isBlackTheme) {
            View.GONE
        } else {
            View.VISIBLE
        }
        tvFollow.text = ResourceUtils.getString2(R.string.has_follow)

        tvFollowCount.visibility = View.GONE
        // Selected is true for followed and mutual states and false for unfollowed, letting a
        // state-aware background tell them apart.
        flFollowContainer.isSelected = true
    }

    override fun setUnfollowState() {
        // Unfollowed is the only state that keeps the follower count, and only in the light theme.
        // The icon stays visible in both themes.
        ivFollow.setImageResource(if (cardHost.isBlackTheme) {
            R.drawable.ic_black_add
        } else {
            R.drawable.ic_follow_user_info
        })
        ivFollow.visibility = View.VISIBLE

        tvFollow.visibility = if (cardHost.isBlackTheme) {
            View.GONE
        } else {
            View.VISIBLE
        }
        tvFollow.text = ResourceUtils.getString2(R.string.follow)

        tvFollowCount.visibility = if (cardHost.isBlackTheme) {
            View.GONE
        } else {
            View.VISIBLE
        }

        flFollowContainer.isSelected = false
    }

    override fun setBothFollowState() {
        // Mutual follow shows the icon alone, with no label or count, in either theme.
        ivFollow.setImageResource(if (cardHost.isBlackTheme) {
            R.drawable.ic_black_both_follow
        } else {
            R.drawable.ic_user_both_follow
        })
        ivFollow.visibility = View.VISIBLE

        tvFollow.visibility = View.GONE
        tvFollowCount.visibility = View.GONE
        flFollowContainer.isSelected = true
    }

    @SuppressLint("SetTextI18n")
    override fun setFollowCount(followCount: Int) {
        // Wraps the shortened count in parentheses after a leading space, so a formatter result of
        // "1.2K" becomes " (1.2K)" beside the label.
        tvFollowCount.text = " ("+ NumberConvertUtil.formatShortCountWithBillions(followCount.toLong()) + ")"
    }
}
