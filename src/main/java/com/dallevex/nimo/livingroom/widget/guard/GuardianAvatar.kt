/*
 * Shows a circular avatar with an optional border image drawn over it and an optional count badge.
 * showAvatar either loads the avatar URL as a circle or falls back to a drawable, and shows the
 * badge only when a URL is present. The border is shown only when its URL is non-empty. Each size
 * change re-pads the avatar so it sits inside the border.
 */
package com.dallevex.nimo.livingroom.widget.guard

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.dallevex.nimo.commons.utils.setGone
import com.dallevex.nimo.commons.utils.setPaddings
import com.dallevex.nimo.commons.utils.setVisible
import com.dallevex.nimo.component.buss_views.R
import com.dallevex.nimo.component.buss_views.databinding.NimoShowGuardianAvatarBinding
import com.dallevex.nimo.utils.ResourceUtils
import huya.com.image.manager.ImageLoadManager

class GuardianAvatar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Inflated with this frame as parent, so the layout's views are attached when the view is
     * constructed.
     */
    var binding: NimoShowGuardianAvatarBinding =
        NimoShowGuardianAvatarBinding.inflate(LayoutInflater.from(context), this)

    companion object {
        // Padding on each side is width / 6, so width 120 gives 20 px per side and an 80 px image.
        // A width of 0 or less uses the dp7 dimension.
        private fun setAvatarPadding(width: Int, avatar: GuardianAvatar) {
            val padding: Int = if (width > 0) {
                (width / 6.0).toInt()
            } else {
                ResourceUtils.getDimensionPixelSizeFrom(avatar.context, R.dimen.dp7).toInt()
            }
            avatar.binding.ivAvatar.setPaddings(padding, padding, padding, padding)
        }
    }


    /**
     * Passes no fallback drawable and no count, so the badge always stays hidden.
     */
    fun setAvatarUrls(avatarUrl: String?, boxUrl: String?) {
        showAvatar(avatarUrl, boxUrl, 0, 0)
    }

    fun showAvatar(avatarUrl: String?, boxUrl: String?, defaultDrawableRes: Int = 0, count: Int = 0) {
        // A null or empty URL shows the given drawable only if its id is positive, otherwise the
        // circle placeholder. The badge is hidden whatever the count is.
        if (TextUtils.isEmpty(avatarUrl)) {
            if (defaultDrawableRes <= 0) {
                binding.ivAvatar.setImageResource(R.drawable.place_holder_avatar_circle)
            } else {
                binding.ivAvatar.setImageResource(defaultDrawableRes)
            }
            binding.tvGuardianMoney.setGone()
        } else {
            ImageLoadManager.getInstance().with(context).url(avatarUrl).asCircle().into(binding.ivAvatar)
            // A count of zero or less hides the badge.
            if (count > 0) {
                binding.tvGuardianMoney.setVisible()
                binding.tvGuardianMoney.text = count.toString()
            } else {
                binding.tvGuardianMoney.setGone()
            }
        }

        // A null or empty border URL hides the border view rather than leaving an old image
        // visible.
        if (TextUtils.isEmpty(boxUrl)) {
            binding.ivAvatarBorder.setGone()
        } else {
            binding.ivAvatarBorder.setVisible()
            ImageLoadManager.getInstance().with(context).url(boxUrl).into(binding.ivAvatarBorder)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Posted so the padding is applied after the current layout pass, using the new width w.
        post { setAvatarPadding(w, this) }
    }


}
