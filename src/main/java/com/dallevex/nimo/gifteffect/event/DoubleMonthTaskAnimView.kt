/*
 * Shows a level-up banner for a double-month task. bindLevel fills the inflated layout from a
 * LevelBean with the level name, colors, avatar, background and a message that ends in the stage
 * icon. Bitmaps come from BitmapPoolUtil when it has them. Otherwise the background falls back to
 * a bundled drawable, and the icon is loaded asynchronously, with a bundled default icon if that
 * load fails. Layout direction is applied first, so right-to-left locales get a mirrored
 * background and message.
 */
package com.dallevex.nimo.gifteffect.event

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.dallevex.nimo.baseapi.manager.ComponentFeatureManager
import com.dallevex.nimo.common.widget.webp.HeightSpan
import com.dallevex.nimo.commons.utils.mirrorForRtl
import com.dallevex.nimo.component.buss_views.R
import com.dallevex.nimo.component.buss_views.databinding.GiftEffectDoubleMonthTaskUpgradeBinding
import com.dallevex.nimo.utils.BitmapPoolUtil
import com.dallevex.nimo.utils.CommonUtil
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ResourceUtils
import huya.com.image.config.RequestConfig
import huya.com.image.manager.ImageLoadManager

class DoubleMonthTaskAnimView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
        FrameLayout(context, attrs) {

    /**
     * Inflated and attached to this view at construction, so the child views exist before
     * bindLevel runs.
     */
    val binding: GiftEffectDoubleMonthTaskUpgradeBinding = GiftEffectDoubleMonthTaskUpgradeBinding.inflate(LayoutInflater.from(context), this, true)

    private fun setTextWithImage(bitmap: Bitmap?, tips: String) {
        // Appends a three-character placeholder after the tips and spans exactly those characters
        // with the image. Example: 10-character tips give a 13-character string with the span
        // covering positions 10 to 13.
        val span = HeightSpan(ComponentFeatureManager.getContext(), bitmap, 20)
        val spannable = SpannableStringBuilder().apply {
            append(tips + "img")
            setSpan(span, length - 3, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        binding.mtvMsg.text = spannable
    }

    fun bindLevel(levelBean: DoubleMonthTaskLevelUpEffectEvent.LevelBean) {
        CommonUtil.applyLayoutDirection(binding.clTips, true)
        // Both branches set the message's layout and text direction, so it is always set
        // explicitly for the current locale. Only the right-to-left branch mirrors the background.
        if(CommonUtil.isRtlLocale()){
           binding.viewBg.mirrorForRtl()
           binding.mtvMsg.layoutDirection = 1
           binding.mtvMsg.textDirection = 4
        }else{
            binding.mtvMsg.layoutDirection = 0
            binding.mtvMsg.textDirection = 3
        }
        binding.tvLevel.text = "${levelBean.stageName} ${levelBean.subLevel}"
        binding.tvLevel.setTextColor(ResourceUtils.parseColorOrDefault(levelBean.fontColor))
        // The background is looked up only in the pool; unlike the stage icon, no load is started
        // when it is missing.
        val bitmap = BitmapPoolUtil.getInstance().get(levelBean.backgroundUrl)
        binding.avAvatar.setAvatar(levelBean.avatarUrl)
        binding.avAvatar.setBorderColor(ResourceUtils.parseColorOrDefault(levelBean.color))
        if (bitmap != null) {
            binding.viewBg.background = BitmapDrawable(resources, bitmap)
        } else {
            binding.viewBg.setBackgroundResource(R.drawable.bg_double_month_task_effect)
        }
        val tips = ResourceUtils.getFormattedString(R.string.upgrad_tips2, "")
        val bitmap2 = BitmapPoolUtil.getInstance().get(levelBean.stageLevelNameIcon)
        // On a pool miss the message text is set only when the asynchronous callback runs, so
        // until then the view shows whatever text it had before.
        if (bitmap2 == null) {
            //没有拿到缓存，就去请求原图进行展示
            ImageLoadManager.getInstance().with(context).url(levelBean.stageLevelNameIcon).asBitmap(object : RequestConfig.BitmapListener<Bitmap> {
                override fun onSuccess(btimap: Bitmap) {
                    setTextWithImage(btimap, tips!!)
                }

                override fun onFail(s: String, drawable: Drawable) {
                    LogUtil.error("DoubleMonthTaskAnimView", "asBitmap fail s=$s")
                    // A bundled default icon is decoded so the message still ends with an image
                    // after a failed load.
                    val bitmap = BitmapFactory.decodeResource(resources, R.drawable.icon_double_month_default)
                    setTextWithImage(bitmap, tips!!)
                }
            })
        } else {
            //取到了缓存的bitmap
            setTextWithImage(bitmap2, tips!!)
        }
    }

}
