/*
 * Draws one sign-in day as a card whose look follows the Status passed to bindItemView.
 * bindItemView first resets height, margin, day number and background, then chooses one of three
 * icon layouts: a flipper through every reward icon for Future and today's unchecked day, the
 * first reward's inactive icon for Expired, and a fixed checked image for Checked. Today's
 * unchecked day is also highlighted and reported as shown. It pulses once after the shared
 * UserTaskHelper.dialogShown flag was set, and clears that flag.
 */
package com.dallevex.nimo.usertask

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.widget.LinearLayout
import br.com.soltatia.keyboard.DisplayUtil
import com.dallevex.libnightshift.manager.NightShiftManager
import com.dallevex.nimo.common.utils.safeGet
import com.dallevex.nimo.commons.utils.setGone
import com.dallevex.nimo.commons.utils.setLayoutHeight
import com.dallevex.nimo.commons.utils.setVisible
import com.dallevex.nimo.databinding.ItemMineNewUserSignTaskBinding
import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.libpayment.utils.AppFlyerSdk
import com.dallevex.nimo.usersign.NewUserSignInManager
import com.dallevex.nimo.usersign.UserTaskHelper
import com.dallevex.nimo.utils.ResourceUtils
import huya.com.image.manager.ImageLoadManager

class MineUserTaskViewHolder(binding: ItemMineNewUserSignTaskBinding): NewUserTaskViewHolder(binding) {

    /**
     * Baseline every status starts from: no check label and the plain background, which
     * TodayUnCheck and a checked today later override.
     */
    private fun bindDay(bean: NewUserTaskBean) {
        setGone(binding.tvCheck)
        binding.llRoot.setBackgroundResource(R.drawable.bg_new_user_task_item)

        binding.tvDay.text = bean.day.toString()
    }

    /**
     * Hides the static icon views and installs a new flipper adapter on every bind. Tapping any
     * flipped image forwards this bean and status to itemClickListener.
     */
    private fun bindFlipper(context: Context, bean: NewUserTaskBean, itemStatus: Status) {
        setGone(binding.flImages)
        setGone(binding.ivReceive)
        setVisible(binding.flFlipper)
        setVisible(binding.flipper)

        val imgList = bean.checkRewardList.map {
            it.sIcon
        }

        binding.flipper.adapter = ImgFlipperAdapter(context, imgList).apply {
            this.setOnItemClickListener(object : ImgFlipperAdapter.OnItemClickListener {
                override fun onItemClick(position: Int) {
                    itemClickListener?.onItemClick(bean, itemStatus)
                }
            })
        }
        // Incoming icons slide in from the bottom while the outgoing one leaves at the top.
        binding.flipper.setInAnimation(context, R.anim.slide_bottom_in)
        binding.flipper.setOutAnimation(context, R.anim.slide_top_out)
    }

    private fun bindChecked(context: Context) {
        setGone(binding.flImages)
        setGone(binding.flFlipper)

        setVisible(binding.ivReceive)
        ImageLoadManager.getInstance()
                .with(context)
                .res(R.drawable.icon_new_user_sign_in_checked)
                .rectRoundCorner(DisplayUtil.a(context, 6f))
                .into(binding.ivReceive)
    }

    private fun bindInactiveIcon(context: Context, bean: NewUserTaskBean) {
        setGone(binding.flImages)
        setGone(binding.flFlipper)

        setVisible(binding.ivReceive)

        // Only the first reward's inactive icon is used; with an empty reward list nothing is
        // loaded into the image view.
        val reward = bean.checkRewardList.safeGet(0)

        reward?.let {
            ImageLoadManager.getInstance()
                    .with(context)
                    .url(it.sInActiveIcon)
                    .rectRoundCorner(DisplayUtil.a(context, 6f))
                    .into(binding.ivReceive)
        }
    }

    /**
     * One pulse: both axes grow to 1.2 times and back together over 400 ms.
     */
    private fun playScaleAnimation(view: View) {
        val animatorSet = AnimatorSet()
        val objectAnimator1 = ObjectAnimator.ofFloat(view, "scaleX", 1.0f, 1.2f, 1.0f)
        val objectAnimator2 = ObjectAnimator.ofFloat(view, "scaleY", 1.0f, 1.2f, 1.0f)

        animatorSet.duration = 400
        animatorSet.play(objectAnimator1).with(objectAnimator2)
        animatorSet.start()
    }

    override fun bindItemView(context: Context, bean: NewUserTaskBean, itemStatus: Status) {
        // Card height and the day label's top margin are reapplied on each bind; the cast requires
        // the label to sit in a LinearLayout.
        binding.llRoot.setLayoutHeight(DisplayUtil.a(context, 78f))
        binding.tvDay.layoutParams?.apply {
            (this as LinearLayout.LayoutParams).topMargin = DisplayUtil.a(context, 6f)
            binding.tvDay.layoutParams = this
        }
        bindDay(bean)

        // Every branch sets typeface and text colour itself, because a recycled holder may still
        // carry the previous status's styling.
        when (itemStatus) {
            Status.Future -> {
                bindFlipper(context, bean, itemStatus)
                binding.tvDay.typeface = Typeface.DEFAULT

                // Future days use plain text, with the colour chosen by night mode.
                if (NightShiftManager.getInstance().isNightMode) {
                    binding.tvDay.setTextColor(ResourceUtils.getColor2(huya.com.libcommon.R.color.color_ffffff))
                } else {
                    binding.tvDay.setTextColor(ResourceUtils.getColor2(huya.com.libcommon.R.color.color_1a1a1a))
                }
            }

            Status.TodayUnCheck -> {
                bindFlipper(context, bean, itemStatus)
                binding.llRoot.setBackgroundResource(R.drawable.bg_new_user_task_item_selected)
                binding.tvDay.setTextColor(ResourceUtils.getColor2(huya.com.libcommon.R.color.color_6c47ff))
                setVisible(binding.tvCheck)
                binding.tvDay.typeface = Typeface.DEFAULT_BOLD

                // Read and then cleared, so only the first TodayUnCheck bind after the flag was
                // set plays the pulse; later rebinds stay still.
                if (UserTaskHelper.dialogShown) {
                    playScaleAnimation(binding.root)
                    UserTaskHelper.dialogShown = false
                }

                // Runs on every bind of this row, so each rebind reports the icon as shown again.
                UserTaskReport.reportSignIconShow("my", bean.day.toString(), NewUserSignInManager.signInFlag, AppFlyerSdk.getInstance().source)
            }

            Status.Expired -> {
                // Expired days show the greyed reward icon instead of the flipper and cannot
                // trigger a click from the flipper.
                bindInactiveIcon(context, bean)
                binding.tvDay.typeface = Typeface.DEFAULT

                if (NightShiftManager.getInstance().isNightMode) {
                    binding.tvDay.setTextColor(ResourceUtils.getColor2(huya.com.libcommon.R.color.color_f5f5f5))
                } else {
                    binding.tvDay.setTextColor(ResourceUtils.getColor2(huya.com.libcommon.R.color.color_bfbfbf))
                }
            }

            Status.Checked -> {
                bindChecked(context)

                // A day checked today keeps today's highlight (selected background, accent bold
                // text) but without the check label. Older checked days get the same muted colours
                // as expired ones.
                if (bean.isToday) {
                    binding.llRoot.setBackgroundResource(R.drawable.bg_new_user_task_item_selected)
                    binding.tvDay.setTextColor(ResourceUtils.getColor2(huya.com.libcommon.R.color.color_6c47ff))
                    binding.tvDay.typeface = Typeface.DEFAULT_BOLD
                } else {
                    binding.tvDay.typeface = Typeface.DEFAULT
                    if (NightShiftManager.getInstance().isNightMode) {
                        binding.tvDay.setTextColor(ResourceUtils.getColor2(huya.com.libcommon.R.color.color_f5f5f5))
                    } else {
                        binding.tvDay.setTextColor(ResourceUtils.getColor2(huya.com.libcommon.R.color.color_bfbfbf))
                    }

                }
            }
        }
    }
}
