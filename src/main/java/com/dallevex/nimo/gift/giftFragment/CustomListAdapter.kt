/*
 * Binds customized-gift entries to grid cells. It looks up each entry's GiftItem in GiftManager by
 * ID and shows its price, name, expired marker and selection state. Selection lives in the
 * CustomGiftSelected singleton: a tap stores the tapped entry there and refreshes both the old and
 * new cells, and a long press does the same and also opens a tips dialog. A selected cell gets a
 * highlight background, a larger icon, a pop-and-bounce animation and a looping Lottie effect when
 * one exists. GiftSelected.selectedFrom records which gift last played the animation, so rebinding
 * the same selection does not replay it.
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
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.common.widget.PathLottieView
import com.dallevex.nimo.gift.R
import com.dallevex.nimo.livingroom.bean.GiftAnimationEffectPath
import com.dallevex.nimo.gift.manager.CustomGiftSelected
import com.dallevex.nimo.gift.manager.GiftManager
import com.dallevex.nimo.gift.manager.GiftSelected
import com.dallevex.nimo.gift.manager.NewGiftIconHelper
import com.dallevex.nimo.gift.view.GiftTipsDialog
import com.dallevex.nimo.livingroom.widget.giftdialog.view.SpringInterpolator
import com.dallevex.nimo.messagebus.NiMoMessageBus
import com.dallevex.nimo.utils.CommonUtil
import com.dallevex.nimo.utils.CommonViewUtil
import com.dallevex.nimo.utils.FileUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.giftlist.CustomizeGiftInfo
import com.calnorel.wup.nimobase.GiftItem
import huya.com.image.manager.ImageLoadManager

class CustomListAdapter(
    private val isLand: Boolean,
    private val context: Context?,
    private val roomType: Int
) : RecyclerView.Adapter<CustomListAdapter.ItemViewHolder>() {

    private val spacingSmall = ResourceUtils.getDimensionPixelSizeFrom(context, R.dimen.dp6)
    private val spacingMedium = ResourceUtils.getDimensionPixelSizeFrom(context, R.dimen.dp16)
    private val spacingLarge = ResourceUtils.getDimensionPixelSizeFrom(context, R.dimen.dp29)
    private val negativeOffset = -ResourceUtils.getDimensionPixelSizeFrom(context, R.dimen.dp22)
    /**
     * Icon edge length in pixels for the selected cell; normalSize below is used for every other
     * cell.
     */
    private val selectedSize = ResourceUtils.getDimensionPixelSizeFrom(context, R.dimen.dp64)
    private val normalSize = ResourceUtils.getDimensionPixelSizeFrom(context, R.dimen.dp56)
    private var tipsDialog: GiftTipsDialog? = null

    private val items = arrayListOf<CustomizeGiftInfo>()

    /**
     * The holder sizes its own cell. In landscape it is fixed at dp105 by dp110. In portrait the
     * width is a quarter of the screen, for example 1080 px gives 270 px, with a height of dp110.
     * If the computed width is 0, no params are set.
     */
    inner class ItemViewHolder(itemView: View, isLand: Boolean) :
        RecyclerView.ViewHolder(itemView) {
        val nameView: TextView = itemView.findViewById(R.id.tv_name)
        val bgView: ImageView = itemView.findViewById(R.id.img_gift_item_bg)
        val priceView: TextView = itemView.findViewById(R.id.tv_price)
        val iconView: PathLottieView = itemView.findViewById(R.id.iv_icon)
        val unitIconView: ImageView = itemView.findViewById(R.id.iv_unit_icon)
        val layout: ConstraintLayout = itemView.findViewById(R.id.ll_original)  //礼物原始模板
        val expiredView: TextView = itemView.findViewById(R.id.tv_expired)

        init {
            // On an RTL locale the gift template is laid out mirrored.
            if (CommonUtil.isRtlLocale(itemView.context)) {
                CommonUtil.applyLayoutDirection(layout, true)
            }
            if (isLand) {
                val rawWith: Int = ResourceUtils.getDimensionPixelSizeFrom(
                    itemView.context,
                    R.dimen.dp105
                )
                val rawHeight: Int = ResourceUtils.getDimensionPixelSizeFrom(
                    itemView.context,
                    R.dimen.dp110
                )
                itemView.layoutParams = ViewGroup.LayoutParams(rawWith, rawHeight)
            } else {
                val w: Int = CommonUtil.getScreenWidth(itemView.context) / 4
                val h: Int = ResourceUtils.getDimensionPixelSizeFrom(
                    itemView.context,
                    R.dimen.dp110
                )
                if (w > 0) {
                    itemView.layoutParams = ViewGroup.LayoutParams(w, h)
                }
            }
        }
    }

    override fun getItemCount(): Int = items.size


    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        // A position past the end of the list yields null, and the cell is hidden below.
        val customInfo = if (items.size <= position) null else items[position]
        val propsItem =
            if (customInfo == null) null else GiftManager.instance.getGiftItem(customInfo.iGiftID)
        if (propsItem == null || customInfo == null) {
            // INVISIBLE rather than GONE keeps the cell's slot in the grid. This also happens when
            // GiftManager has no GiftItem for the entry's ID.
            holder.itemView.visibility = View.INVISIBLE
            return
        } else {
            holder.itemView.visibility = View.VISIBLE
        }

        if (isLand) {
            holder.nameView.setTextColor(ResourceUtils.getColor2(R.color.common_text_white))
        }
        holder.nameView.text = propsItem.sGiftName
        holder.apply {
            val diamond = propsItem.iCostDiamond > 0
            val chips = propsItem.iCostBean > 0
            val coin = propsItem.iFCoin > 0
            // The first positive cost wins, in the order coin, diamond, bean, FCoin. For example,
            // coin 0 and diamond 10 shows "10" with the diamond icon. The else branch blanks text
            // and icon left over from a reused holder.
            when {
                propsItem.iCostCoin > 0 -> {
                    priceView.text = propsItem.iCostCoin.toString()
                    unitIconView.setImageResource(R.drawable.ic_gift_coin)
                }
                diamond -> {
                    priceView.text = propsItem.iCostDiamond.toString()
                    unitIconView.setImageResource(R.drawable.gift_dialog_bottom_diamond)
                }
                chips -> {
                    if (propsItem.iCostBean > 0) {
                        priceView.text = propsItem.iCostBean.toString()
                    }
                    unitIconView.setImageResource(R.drawable.ic_account_unit_chips)
                }
                coin -> {
                    priceView.text = propsItem.iFCoin.toString()
                    unitIconView.setImageResource(R.drawable.ic_world_cup_coin)
                }
                else -> {
                    priceView.text = ""
                    unitIconView.setImageResource(0)
                }
            }
        }
        // Without a gift resource, the else branch clears the listeners, background and icon, so a
        // reused holder shows nothing stale.
        if (null != propsItem.tGiftResource) {
            //状态改变
            holder.itemView.setOnClickListener {
                updateSelection(position, customInfo)
            }
            holder.itemView.setOnLongClickListener { v ->
                updateSelection(position, customInfo)
                showTips(propsItem, v)
                false
            }
            // The icon side length stays normalSize unless this cell is the selected one.
            var newWidth = normalSize
            val selection = CustomGiftSelected.instance.selectedGift
            // Compares the selected entry's iGiftID with the looked-up item's iGiftId.
            if (selection != null && selection.iGiftID == propsItem.iGiftId) {
                holder.expiredView.visibility = View.GONE
                // Selecting a gift flagged as new marks it read and posts true on the
                // "living_room_gift_mark_old" channel.
                if (NewGiftIconHelper.getInstance().containsNewGift(propsItem)) {
                    NewGiftIconHelper.getInstance().markGiftRead(propsItem)
                    NiMoMessageBus.getInstance().getOrCreateObservable("living_room_gift_mark_old", Boolean::class.java).value = true
                }
                val manager: GiftManager = GiftManager.instance
                val path: GiftAnimationEffectPath = manager.getGiftAnimationEffectPath(propsItem.tGiftResource.sDynamicResource)
                holder.bgView.setImageResource(R.drawable.bg_give_gift_item_enabled_new)
                // The template scales from 0.4 to 1.1 and back to 1.0 over 200 ms. At the same
                // time, the icon moves down by spacingMedium and back over 800 ms with a spring
                // interpolator.
                val animator = ObjectAnimator.ofPropertyValuesHolder(
                    holder.layout,
                    PropertyValuesHolder.ofFloat("scaleX", 0.4f, 1.1f, 1.0f),
                    PropertyValuesHolder.ofFloat("scaleY", 0.4f, 1.1f, 1.0f)
                )
                animator.duration = 200
                val translateAnim =
                    ObjectAnimator.ofFloat(holder.iconView,
                        "translationY",
                        *floatArrayOf(0.0f, spacingMedium.toFloat(), 0.0f)
                    )
                translateAnim.duration = 800
                translateAnim.interpolator = SpringInterpolator()
                val set = AnimatorSet()
                set.playTogether(animator, translateAnim)
                // This plays only when the selected gift differs from the last one animated. Full
                // rebinds, such as after submitItems, therefore do not replay it.
                if (GiftSelected.getInstance().selectedFrom != propsItem.iGiftId) {
                    set.start()
                    GiftSelected.getInstance().selectedFrom = propsItem.iGiftId
                }
                bindEffect(holder, path, propsItem)
                newWidth = selectedSize.toInt()
                holder.nameView.visibility = View.VISIBLE
            } else {
                // The expired label appears only on unselected entries whose iStatus is 0. The
                // selected branch always hides it.
                holder.expiredView.visibility =
                    if (customInfo.iStatus == 0) View.VISIBLE else View.GONE
                holder.bgView.setImageResource(0)
                // This stops any Lottie effect left from when the holder showed the selected gift,
                // before the static icon loads.
                holder.iconView.pauseAnimation()
                loadGiftIcon(propsItem, holder)
                holder.nameView.visibility = View.VISIBLE
            }
            // The new size is applied only when the icon has margin layout params.
            if (holder.iconView.layoutParams is ViewGroup.MarginLayoutParams) {
                val marginLayoutParams = holder.iconView.layoutParams as ViewGroup.MarginLayoutParams
                marginLayoutParams.width = newWidth
                marginLayoutParams.height = newWidth
            }
        } else {
            holder.itemView.setOnClickListener(null)
            holder.itemView.setOnLongClickListener(null)
            holder.bgView.setImageResource(0)
            holder.iconView.pauseAnimation()
            holder.iconView.setImageResource(0)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // Inflating without a parent means the root's XML layout params are not applied;
        // ItemViewHolder's init assigns the cell size instead.
        return ItemViewHolder(
            layoutInflater.inflate(R.layout.custom_gift_view_item_layout, null),
            isLand = isLand
        )
    }

    /**
     * Replaces the whole list and rebinds every cell.
     */
    fun submitItems(list: List<CustomizeGiftInfo>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    private fun bindEffect(
        holder: ItemViewHolder,
        path: GiftAnimationEffectPath,
        item: GiftItem
    ) {
        // A non-empty Lottie JSON file loops the effect with an effectively unlimited repeat
        // count. Otherwise the static icon URL is loaded.
        if (FileUtil.isNonEmptyFile(path.json)) {
            holder.iconView.setImageResource(0)
            holder.iconView.setRepeatCount(Int.MAX_VALUE)
            holder.iconView.setResource(path.json, path.imagesFolder)
        } else {
            loadGiftIcon(item, holder)
        }
    }

    private fun loadGiftIcon(item: GiftItem, holder: ItemViewHolder) {
        // The icon is only loaded into an Activity context that is not finishing. Otherwise the
        // view keeps whatever it showed before.
        if (context is Activity) {
            if (CommonViewUtil.isActivityFinishing(context)) {
                return
            }
            ImageLoadManager.getInstance().with(context).url(item.tGiftResource.sIcon)
                .into(holder.iconView)
        }
    }

    private fun showTips(propsItem: GiftItem, v: View) {
        // The dialog is created on the first long press and reused after that.
        if (tipsDialog == null) {
            tipsDialog =
                GiftTipsDialog(context, roomType, isLand)
        }
        if (tipsDialog != null) {
            tipsDialog!!.show(v, propsItem, null)
        }
    }

    /**
     * The previously selected cell is found by gift ID (first match only) and marked changed, then
     * the selection is replaced and the tapped cell is marked changed. Binding runs after both
     * steps, so the old cell draws as unselected and the new one as selected. Tapping the
     * already-selected gift notifies the same position twice.
     */
    private fun updateSelection(index: Int, itemGift: CustomizeGiftInfo) {
        CustomGiftSelected.instance.selectedGift?.also { selectedGift ->
            run loop@{
                items.forEachIndexed { index, customizeGiftInfo ->
                    if (customizeGiftInfo.iGiftID == selectedGift.iGiftID) {
                        notifyItemChanged(index)
                        return@loop
                    }
                }
            }
        }
        CustomGiftSelected.instance.selectedGift = itemGift
        notifyItemChanged(index)
    }
}
