/*
 * Shows the user's package gifts as a grid of RecyclerView cells, one for each
 * PackageGiftInfosViewsBean in giftList. setPageList replaces that list wholesale, and
 * updateTimeLeft patches it in place. The adapter does not store the selection itself: each bind
 * asks PackageViewModel's package model which gift is selected. That cell gets a larger, animated
 * icon, while the others get a static icon and an expiry badge. A click calls refreshSelection to
 * invalidate the old and new rows, then records the tapped gift in the model, so the rebinds see
 * the new choice. A long press does the same and also opens a shared GiftTipsDialog.
 */
package com.dallevex.nimo.gift.giftFragment

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.dallevex.nimo.common.widget.PathLottieView
import com.dallevex.nimo.commons.views.widget.LightingAnimationView
import com.dallevex.nimo.gift.R
import com.dallevex.nimo.livingroom.bean.GiftAnimationEffectPath
import com.dallevex.nimo.gift.bean.PackageBean
import com.dallevex.nimo.gift.manager.GiftManager
import com.dallevex.nimo.gift.manager.GiftSelected
import com.dallevex.nimo.gift.view.GiftTipsDialog
import com.dallevex.nimo.livingroom.widget.giftdialog.view.SpringInterpolator
import com.dallevex.nimo.gift.viewmodel.PackageViewModel
import com.dallevex.nimo.utils.CommonUtil
import com.dallevex.nimo.utils.CommonViewUtil
import com.dallevex.nimo.utils.FileUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.nimobase.GiftItem

import huya.com.image.manager.ImageLoadManager

/**
 * 背包礼物列表Adapter
 */
class PkgGiftListAdapter(private val context: Context, private val isLandscape: Boolean, private val roomType: Int) : RecyclerView.Adapter<PkgGiftListAdapter.GiftItemViewHolder>() {

    private val itemSpacing = ResourceUtils.getDimensionPixelSize(context, R.dimen.dp6)
    private val bounceDistance = ResourceUtils.getDimensionPixelSize(context, R.dimen.dp16)
    private val tipOffset = ResourceUtils.getDimensionPixelSize(context, R.dimen.dp29)
    private val negativeOffset = -ResourceUtils.getDimensionPixelSize(context, R.dimen.dp22)
    /**
     * Icon edge length in pixels for the selected cell (64dp) and for every other cell (56dp).
     * Binding writes one of them into the icon's layout params.
     */
    private val selectedItemSize = ResourceUtils.getDimensionPixelSize(context, R.dimen.dp64)
    private val normalItemSize = ResourceUtils.getDimensionPixelSize(context, R.dimen.dp56)

    /**
     * Backing data for getItemCount and binding. Only setPageList replaces its contents;
     * updateTimeLeft edits its beans in place.
     */
    private val giftList = mutableListOf<PackageBean.DataBean.PackageGiftInfosViewsBean>()

    /**
     * Created on the first long press and reused for every later one, so all cells share one
     * dialog instance.
     */
    private var giftTipsDialog:GiftTipsDialog? = null

    override fun getItemCount(): Int {
        return giftList.size
    }

    override fun onBindViewHolder(holder: GiftItemViewHolder, position: Int) {
        // Skips binding when position is past the end of giftList, which leaves the recycled view
        // showing whatever it had before.
        if (giftList.size > position && giftList?.get(position)!=null) {
            giftList?.get(position)?.let {
                holder.itemView.visibility = View.VISIBLE
                if (isLandscape) {
                    holder.itemName.setTextColor(ResourceUtils.getColor2(R.color.common_text_white))
                }
                val businessIdStr = it.businessId.toString()
                holder.itemName.text = it.giftName
                holder.itemCount.text = it.price.toString()
                // Picks the currency icon from businessId: 1002 shows the diamond drawable, 1003
                // the coin, 3008 the chips, and any other id clears the image with resource 0.
                when(businessIdStr) {
                    "1002" -> {
                        holder.iv_unit_icon.setImageResource(R.drawable.gift_dialog_bottom_diamond)
                    }
                    "1003" -> {
                        holder.iv_unit_icon.setImageResource(R.drawable.ic_gift_coin)
                    }
                    "3008" -> {
                        holder.iv_unit_icon.setImageResource(R.drawable.ic_account_unit_chips)
                    }
                    else -> {
                        holder.iv_unit_icon.setImageResource(0)
                    }
                }
                // A recycled cell may still show badges from an earlier gift, so the subscript,
                // timer, avatar and box views are hidden here. Only the unselected branch below
                // turns the timer back on.
                holder.subscriptTypeView.visibility = View.GONE
                holder.timeTypeView.visibility = View.GONE
                holder.avatarLayout.visibility = View.GONE
                holder.boxView.visibility = View.GONE
                val giftAnimationEffectPath = GiftManager.instance
                    .getGiftAnimationEffectPath(it.dynamicIcon)
                val giftId = it.giftId
                var itemSize = normalItemSize

                // The owned-count badge is shown only for a positive amount, and its text is
                // capped: 1234567 renders as 999999+. Zero or less hides the badge.
                val giftCount = PackageViewModel.getPackageModel().getAmountByGiftId(it.giftId);
                if (giftCount > 0) {
                    holder.tvGiftCount.visibility = View.VISIBLE
                    if (giftCount > 999999) {
                        holder.tvGiftCount.text = "999999+"
                    } else {
                        holder.tvGiftCount.text = "$giftCount"
                    }
                } else {
                    holder.tvGiftCount.visibility = View.GONE
                }

                // The model's selected gift is matched by giftId, not by position, so the
                // highlight follows the gift when the list changes. The selected cell gets the
                // 64dp icon, the enabled background and the animated effect.
                if (PackageViewModel.getPackageModel().getSelectedPackageGift()!=null && PackageViewModel.getPackageModel().getSelectedPackageGift().giftId == giftId) {
                    itemSize = selectedItemSize
                    holder.iconBg.setImageResource(R.drawable.bg_give_gift_item_enabled_new)
                    // GiftSelected remembers which giftId last played the pop-in, so rebinding the
                    // same selected cell (for example after updateTimeLeft) does not replay it.
                    // The id is stored right after the animation starts.
                    if (GiftSelected.getInstance().getSelectedFrom() != giftId) {
                        // Scale runs 0.4 → 1.1 → 1.0 over 200 ms. At the same time the icon drops
                        // by bounceDistance (16dp) and returns over 800 ms with a spring
                        // interpolator.
                        val giftIconScaleAnim = ObjectAnimator.ofPropertyValuesHolder(holder.llOriginal,
                            PropertyValuesHolder.ofFloat("scaleX", 0.4f, 1.1f, 1.0f),
                            PropertyValuesHolder.ofFloat("scaleY", 0.4f, 1.1f, 1.0f))
                        giftIconScaleAnim.duration = 200
                        val giftIconBounceAnim = ObjectAnimator.ofFloat(holder.iconView, "translationY", 0f, bounceDistance.toFloat(), 0f)
                        giftIconBounceAnim.duration = 800
                        giftIconBounceAnim.interpolator = SpringInterpolator()
                        val giftIconAnimSet = AnimatorSet()
                        giftIconAnimSet.playTogether(giftIconScaleAnim, giftIconBounceAnim)
                        giftIconAnimSet.start()
                        GiftSelected.getInstance().setSelectedFrom(giftId)
                    }
                    bindEffect(holder, giftAnimationEffectPath, it)
                } else {
                    holder.iconBg.setImageResource(0)
                    holder.iconView?.pauseAnimation()
                    loadIcon(it, holder)
                    // The expiry badge reads the first sub-package's timeLeft, divides it by 1000
                    // into seconds, and rounds up into the largest fitting unit. For example, 125
                    // becomes 3 min, 3601 becomes 2 h, 90000 becomes 2 d, and zero or below shows
                    // 0 min.
                    if (it.subPackageGiftViews != null && it.subPackageGiftViews.isNotEmpty()) {
                        val timeLeft = it.subPackageGiftViews[0].timeLeft / 1000
                        if (timeLeft <= 0) {
                            holder.timeTypeView.text = "0 min"
                            holder.timeTypeView.visibility = View.VISIBLE
                        } else if (timeLeft <= 60 * 60) {
                            // In this branch the value held in seconds is a count of minutes. It
                            // is rounded up when there is any remainder and is never below 1.
                            var seconds = timeLeft / 60
                            if (timeLeft % 60 != 0.toLong()) {
                                seconds += 1
                            }
                            if (seconds == 0.toLong()) {seconds = 1}
                            holder.timeTypeView.text = "$seconds min"
                            holder.timeTypeView.visibility = View.VISIBLE
                        } else if (timeLeft <= 24 * 60 * 60) {
                            var seconds = timeLeft / (60 * 60)
                            if (timeLeft % (60 * 60) != 0.toLong()) {
                                seconds += 1
                            }
                            holder.timeTypeView.text = "$seconds h"
                            holder.timeTypeView.visibility = View.VISIBLE
                        } else {
                            var seconds = timeLeft / (60 * 60 * 24)
                            if (timeLeft % (60 * 60 * 24) != 0.toLong()) {
                                seconds += 1
                            }
                            holder.timeTypeView.text = "${seconds.toInt()} d"
                            holder.timeTypeView.visibility = View.VISIBLE
                        }
                    }
                }

                // The cast requires the icon's layout params to be MarginLayoutParams. Only width
                // and height change here, to 64dp or 56dp.
                val iconViewLayoutParams = holder.iconView.layoutParams
                val layoutParams = iconViewLayoutParams as ViewGroup.MarginLayoutParams
                layoutParams.width = itemSize
                layoutParams.height = itemSize

                // refreshSelection runs before the model is updated. This works because
                // notifyItemChanged only schedules a rebind, so the model already holds the tapped
                // gift when onBindViewHolder runs again. The position is captured at bind time.
                holder.itemView.setOnClickListener { view ->
                    refreshSelection(position)
                    PackageViewModel.getPackageModel().setSelectedPackageGift(it)
                }

                // Repeats the click's selection steps, then opens the tips dialog if GiftManager
                // has a GiftItem for this giftId. Returning false leaves the long press
                // unconsumed.
                holder.itemView.setOnLongClickListener { view ->
                    refreshSelection(position)
                    PackageViewModel.getPackageModel().setSelectedPackageGift(it)
                    val item = GiftManager.instance.getGiftItem(it.giftId)
                    item?.let { item -> showTipsDialog(item, it, view) }
                    false
                }

                // In right-to-left locales the timer badge's background is mirrored and its layout
                // direction is flipped.
                if (CommonUtil.isRtlLocale(holder.itemView.context)){
                    holder.timeTypeView.background.setAutoMirrored(true)
                    CommonUtil.applyLayoutDirection(holder.timeTypeView, true)
                }

            }
        }

    }

    /**
     * 更新列表礼物的倒计时
     */
    fun updateTimeLeft(giftId: Int, availableRemainSec: Long) {
        // Updates every row whose giftId matches and that has a sub-package, then rebinds only
        // those rows. The value is written unchanged into timeLeft, which binding divides by 1000.
        val size = giftList.size
        for (i in 0 until size) {
            val bean = giftList[i]
            if (bean != null && bean.giftId == giftId) {
                if (bean.subPackageGiftViews != null && bean.subPackageGiftViews.size > 0) {
                    bean.subPackageGiftViews[0].timeLeft = availableRemainSec
                    notifyItemChanged(i)
                }
            }
        }
    }

    /**
     * Copies pageList into giftList rather than keeping the caller's list, then redraws every row.
     */
    fun setPageList(pageList : MutableList<PackageBean.DataBean.PackageGiftInfosViewsBean>) {
        giftList.clear()
        giftList.addAll(pageList)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): GiftItemViewHolder {
        // The view is inflated without a parent, so GiftItemViewHolder's init sets the cell size
        // itself.
        val itemView = LayoutInflater.from(viewGroup.context).inflate(R.layout.gift_view_item_layout, null)
        return GiftItemViewHolder(itemView, isLandscape)
    }

    /**
     * If the gift's animation json file exists and is non-empty, this clears any static image and
     * loops the animation for Int.MAX_VALUE repeats. Otherwise it falls back to the static icon.
     */
    private fun bindEffect(vh: GiftItemViewHolder, giftAnimationEffectPath: GiftAnimationEffectPath, propsItem: PackageBean.DataBean.PackageGiftInfosViewsBean) {
        if (FileUtil.isNonEmptyFile(giftAnimationEffectPath.json)) {
            vh.iconView.setImageResource(0)
            vh.iconView.setRepeatCount(Int.MAX_VALUE)
            vh.iconView.setResource(giftAnimationEffectPath.json, giftAnimationEffectPath.imagesFolder)
        } else {
            loadIcon(propsItem, vh)
        }
    }

    /**
     * Loads the icon URL only when context is an Activity that is not destroyed. In any other case
     * the icon view keeps what it showed before.
     */
    private fun loadIcon(propsItem: PackageBean.DataBean.PackageGiftInfosViewsBean, vh: GiftItemViewHolder) {
        val activity = context
        if (activity is Activity && !CommonViewUtil.isActivityDestroyed(activity)) {
            ImageLoadManager.getInstance().with(activity)
                .url(propsItem.icon)
                .into(vh.iconView)
        }
    }

    private fun showTipsDialog(propsItem: GiftItem, item: PackageBean.DataBean.PackageGiftInfosViewsBean, view: View) {
        if (giftTipsDialog == null) {
            giftTipsDialog = GiftTipsDialog(context, roomType, isLandscape)
        }
        giftTipsDialog?.show(view, propsItem,item)
    }

    /**
     * Rebinds the row of the gift that is selected now (the first giftId match) and the tapped
     * row. When both are the same row, it is notified twice. The method must run before the
     * model's selection changes, because it reads the old selection.
     */
    private fun refreshSelection(selectedPosition: Int) {
        val selectedGift = PackageViewModel.getPackageModel().getSelectedPackageGift()
        if (selectedGift!=null) {
            val size = giftList.size
            for (i in 0 until size) {
                val bean = giftList[i]
                if (bean != null && bean.giftId == selectedGift.giftId) {
                    this.notifyItemChanged(i)
                    break
                }
            }
        }
        this.notifyItemChanged(selectedPosition)

    }

    /**
     * 礼物项目VH
     */
    class GiftItemViewHolder(itemView: View, mIsLandscape: Boolean) : RecyclerView.ViewHolder(itemView) {
        /**
         * 礼物名
         */
        val itemName: TextView
        /**
         * 礼物项目背景视图
         */
        val iconBg: ImageView
        /**
         * 礼物数量
         */
        val tvGiftCount: TextView
        /**
         * 礼物价格
         */
        val itemCount: TextView
        /**
         * 礼物图标
         */
        val iconView: PathLottieView

        /**
         * Currency icon shown next to the price, chosen from businessId during binding.
         */
        val iv_unit_icon : ImageView

        /**
         * Hidden by the adapter on every bind, like avatarLayout.
         */
        val boxView: ImageView

        /**
         * The container the selection pop-in scales; init flips it to right-to-left in RTL
         * locales.
         */
        val llOriginal : ConstraintLayout

        /**
         * 角标类型视图
         */
        val subscriptTypeView : ImageView

        /**
         * 倒计时视图
         */
        val timeTypeView : TextView

        val avatarLayout : FrameLayout

        /**
         * 贡献users头像
         */
        private val avatarView : ImageView

        /**
         * 贡献users昵称。
         */
        private val contributeUserName : TextView

        private val contributeUserSlash : LightingAnimationView

        init {
            itemName = itemView.findViewById(R.id.tv_name)
            iconBg = itemView.findViewById(R.id.img_gift_item_bg)
            iconView = itemView.findViewById(R.id.iv_icon)
            tvGiftCount = itemView.findViewById(R.id.tv_gift_count)
            itemCount = itemView.findViewById(R.id.tv_price)
            subscriptTypeView = itemView.findViewById(R.id.iv_subScript_type)
            timeTypeView = itemView.findViewById(R.id.tv_subScript_timer)
            iv_unit_icon = itemView.findViewById(R.id.iv_unit_icon)
            boxView = itemView.findViewById(R.id.flt_box_gift)
            avatarLayout = itemView.findViewById(R.id.flt_contribute_user_avatar)
            avatarView = itemView.findViewById(R.id.iv_contribute_user_avatar)
            llOriginal = itemView.findViewById(R.id.ll_original)
            contributeUserName = itemView.findViewById(R.id.tv_contribute_user_name)
            contributeUserSlash = itemView.findViewById(R.id.la_contribute_user_slash)
            if (CommonUtil.isRtlLocale(itemView.context)){
                CommonUtil.applyLayoutDirection(llOriginal, true)
            }

            // Landscape cells are fixed at 105dp by 110dp. Portrait cells take a quarter of the
            // screen width, so a 1080 px screen gives 270 px. If that width comes out as 0, the
            // cell gets no explicit params here.
            if (mIsLandscape) {
                itemView.layoutParams = ViewGroup.LayoutParams(
                    ResourceUtils.getDimensionPixelSize(itemView.context, R.dimen.dp105),
                    ResourceUtils.getDimensionPixelSize(itemView.context, R.dimen.dp110)
                )
            } else {
                var parentWidth = CommonUtil.getScreenWidth(itemView.context)
                parentWidth /= 4
                if (parentWidth > 0) {
                    itemView.layoutParams = ViewGroup.LayoutParams(
                        parentWidth,
                        ResourceUtils.getDimensionPixelSize(itemView.context, R.dimen.dp110)
                    )
                }
            }
        }
    }

}
