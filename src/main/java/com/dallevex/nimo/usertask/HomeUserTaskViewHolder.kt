/*
 * Binds one day card of the new-user check-in strip for the home adapter. bindItemView takes a day
 * bean and its status and first resets the card's shared layout. It then shows a checked icon, the
 * first reward's inactive icon, or the reward images, and finally styles the day label. Day 7 gets
 * a wider card and, when it has at most two rewards, two static icons instead of a flipping
 * carousel. State is reset at the top of each bind and set again in every branch, because holders
 * are recycled across days.
 */
package com.dallevex.nimo.usertask

import android.content.Context
import android.graphics.Typeface
import android.view.ViewGroup
import br.com.soltatia.keyboard.DisplayUtil
import com.dallevex.nimo.common.utils.safeGet
import com.dallevex.nimo.commons.utils.setGone
import com.dallevex.nimo.commons.utils.setLayoutWidth
import com.dallevex.nimo.commons.utils.setVisible
import com.dallevex.nimo.databinding.ItemMineNewUserSignTaskBinding
import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.newusercheckinbase.NewUserCheckInReward
import huya.com.image.manager.ImageLoadManager

class HomeUserTaskViewHolder(binding: ItemMineNewUserSignTaskBinding) : NewUserTaskViewHolder(binding) {
    override fun bindItemView(context: Context, bean: NewUserTaskBean, status: Status) {
        // Only day 7 counts as the double card; day 6, for example, keeps a wrap-content width and
        // always uses the carousel.
        val showDoublePic = bean.day == 7
        bindCardLayout(bean, showDoublePic)
        when (status) {
            Status.Checked -> {
                bindCheckedState(context)
                // The typeface is reset here and in the other branches that are not today's,
                // because a recycled holder may still carry the bold face set for TodayUnCheck.
                binding.tvDay.typeface = Typeface.DEFAULT
                binding.tvDay.setTextColor(ResourceUtils.getColor(huya.com.libcommon.R.color.color_bfbfbf))
            }
            Status.Expired -> {
                bindExpiredState(context, bean)
                binding.tvDay.typeface = Typeface.DEFAULT
                binding.tvDay.setTextColor(ResourceUtils.getColor(huya.com.libcommon.R.color.color_bfbfbf))
            }
            Status.Future -> {
                bindRewardImages(context, bean, showDoublePic, status)
                binding.tvDay.typeface = Typeface.DEFAULT
                binding.tvDay.setTextColor(ResourceUtils.getColor(huya.com.libcommon.R.color.color_1a1a1a))
            }
            Status.TodayUnCheck -> {
                bindRewardImages(context, bean, showDoublePic, status)
                // This overrides the white background that bindCardLayout set at the start of this
                // bind.
                binding.llRoot.setBackgroundResource(R.drawable.shape_1a_to_straight_corner_6_solid_f4efff)
                binding.tvDay.setTextColor(ResourceUtils.getColor(huya.com.libcommon.R.color.color_6c47ff))
                binding.tvDay.typeface = Typeface.DEFAULT_BOLD
            }
        }
    }

    private fun bindCardLayout(bean: NewUserTaskBean, showDoublePic: Boolean) {
        // tvCheck and the white background are reset on every bind, so the today background does
        // not carry over into a recycled card.
        binding.tvCheck.setGone()
        binding.llRoot.setBackgroundResource(R.drawable.shape_1a_to_straight_corner_6_solid_ffffff)
        binding.tvDay.text = bean.day.toString()
        if (showDoublePic) {
            // cardWidth comes from the base holder.
            binding.llRoot.setLayoutWidth(cardWidth)
        } else {
            binding.llRoot.setLayoutWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    private fun bindCheckedState(context: Context) {
        binding.flImages.setGone()
        binding.flFlipper.setGone()
        binding.ivReceive.setVisible()
        ImageLoadManager.getInstance().with(context)
                .res(R.drawable.icon_new_user_sign_in_checked)
                .rectRoundCorner(DisplayUtil.a(context, 6f))
                .into(binding.ivReceive)
    }

    private fun bindExpiredState(context: Context, bean: NewUserTaskBean) {
        binding.flImages.setGone()
        binding.flFlipper.setGone()
        binding.ivReceive.setVisible()
        // Only the first reward's inactive icon is shown; when the reward list is empty, nothing
        // is loaded into ivReceive.
        bean.checkRewardList.safeGet(0)?.let { reward ->
            ImageLoadManager.getInstance().with(context).url(reward.sInActiveIcon).rectRoundCorner(DisplayUtil.a(context, 6f)).into(binding.ivReceive)
        }
    }

    /**
     * Shows the sIcon of each reward. Day 7 with one or two rewards uses the static pair: two
     * rewards fill tvIcon1 and tvIcon2, and one reward hides tvIcon2. Any other case, such as day
     * 7 with three rewards or day 3 with one, goes to the flipper.
     */
    private
    fun bindRewardImages(context: Context, bean: NewUserTaskBean, showDoublePic: Boolean, status: Status) {
        val imgList = bean.checkRewardList.map { it.sIcon }
        binding.ivReceive.setGone()
        binding.flFlipper.setVisible()
        if (showDoublePic && imgList.size <= 2) {
            // 双图
            binding.flImages.setVisible()
            binding.flipper.setGone()
            imgList.safeGet(0)?.let { img ->
                ImageLoadManager.getInstance().with(context).url(img).rectRoundCorner(DisplayUtil.a(context, 4f)).into(binding.tvIcon1)
            }
            imgList.safeGet(1)?.let { img ->
                ImageLoadManager.getInstance().with(context).url(img).rectRoundCorner(DisplayUtil.a(context, 4f)).into(binding.tvIcon2)
                binding.tvIcon2.setVisible()
            } ?: binding.tvIcon2.setGone()
        } else {
            // 轮播
            binding.flImages.setGone()
            binding.flipper.setVisible()
            binding.flipper.apply {
                // A new adapter is set on every bind, and a tap on any image reports this bean and
                // status, not the image position, through the holder's itemClickListener.
                adapter = ImgFlipperAdapter(context, imgList).apply {
                    setOnItemClickListener(object : ImgFlipperAdapter.OnItemClickListener {
                        override fun onItemClick(position: Int) {
                            itemClickListener?.onItemClick(bean, status)
                        }
                    })
                }
            }
            binding.flipper.apply {
                setInAnimation(context, R.anim.anim_in_bottom)
                setOutAnimation(context, R.anim.anim_out_top)
                // Flipping starts on every bind that takes the carousel branch.
                startFlipping()
            }
        }
    }
}
