/*
 * Binds a list of VirtualPropsInfo backpack items into cells that show an icon, a name, the
 * remaining validity and an in-use mark. The selection lives in the shared
 * PropsSelected.instance.selectedItem. A tap, debounced to 200 ms, refreshes the previously
 * selected row and the tapped row, then stores the tapped item. Binding compares each item's sID
 * with the stored item: the selected cell plays a bounce-and-drop animation, and the other cells
 * play a shrink-back animation. updateUsingState changes iIsUsing flags locally and redraws only
 * the rows it touched.
 */
package com.dallevex.nimo.gift.giftFragment

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dallevex.nimo.common.config.imageurlreplace.ListCoverImageRequestUrlReplaceImpl
import com.dallevex.nimo.commons.utils.setGone
import com.dallevex.nimo.commons.utils.setVisible
import com.dallevex.nimo.commons.views.base.BaseRcvAdapter
import com.dallevex.nimo.gift.R
import com.dallevex.nimo.gift.utils.TimeUtil
import com.dallevex.nimo.livingroom.widget.giftdialog.view.SpringInterpolator
import com.dallevex.nimo.utils.DensityUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.virtualprops.VirtualPropsInfo

import huya.com.image.manager.ImageLoadManager

/**
 * @Desc 我的背包box信息
 *
 */
class BackpackAdapter : BaseRcvAdapter<VirtualPropsInfo, BackpackAdapter.BackpackViewHolder>() {

    companion object {
        private const val TAG = "BackpackAdapter"
    }

    private var lastClickTime = 0L
    /**
     * Marks the row that holds the currently selected item (matched by sID, first match only) as
     * changed, then the tapped row. notifyItemChanged only schedules a rebind, so both rows bind
     * after the caller has stored the new selection.
     */
    private fun refreshSelection(position: Int) {//切换选中状态
        PropsSelected.instance.selectedItem?.apply {
            for ((index, info) in dataList.withIndex()) {
                if (info != null && info.sID == sID) {
                    notifyItemChanged(index)
                    break
                }
            }
        }
        notifyItemChanged(position)
    }

    /**
     * Treats time as seconds and rounds down to whole days from 86400 upward, otherwise to whole
     * hours. For example, 90000 gives 1 day, 7200 gives 2 hours, and anything under 3600 gives 0
     * hours.
     */
    private fun formatValidTime(time: Int): String {
        val str = time.let {
            if (it >= 3600 * 24){
                val day = it / (3600 * 24)
                ResourceUtils.getFormattedString(R.string.mybag_day, day)
            }else {
                val hour = it / (3600)
                ResourceUtils.getFormattedString(R.string.mybag_hour, hour)
            }
        }
        return str
    }

    /**
     * Read only while binding, so rows that are already bound keep their name color until they are
     * rebound.
     */
    private var isLand: Boolean = false
    fun setLandscape(isLand: Boolean) {
        this.isLand = isLand
    }

    /**
     * scale is where the reset animation ends, and upgradeScale is where the bounce settles and
     * where the reset starts.
     */
    private var scale = 1f //原始比例 恢复大小
    private val upgradeScale = 1.142f
    /**
     * Splits iValidTime with TimeUtil.convertSeconds. It shows days plus hours when at least one
     * full day remains, hours alone from one hour up, and otherwise minutes followed by the minute
     * unit string.
     */
    private fun bindValidTime(propsData: VirtualPropsInfo, holder: BackpackViewHolder) {
        propsData.run {
            val time = TimeUtil.convertSeconds(iValidTime.toLong())
            if (time.days > 0) {//天
                val dayStr = ResourceUtils.getFormattedString(R.string.mybag_day, time.days)
                val hourStr = ResourceUtils.getFormattedString(R.string.mybag_hour, time.hours)
                val str = "$dayStr$hourStr"
                holder.validTimeView.text = str
            } else if (time.hours >= 1) {//1小时
                holder.validTimeView.text = ResourceUtils.getFormattedString(R.string.mybag_hour, time.hours)
            } else {//分钟
                val str = time.minutes.toString() + ResourceUtils.getString2(R.string.common_timeunit_min)
                holder.validTimeView.text = str
            }
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): BackpackViewHolder {
        val itemView = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_backpack_pannel, viewGroup, false)
        return BackpackViewHolder(itemView)
    }

    /**
     * A null list yields zero rows.
     */
    override fun getItemCount(): Int {
        return dataList?.size ?: 0
    }

    override fun onBindViewHolder(holder: BackpackViewHolder, position: Int) {
        // A position past the end binds nothing, so the holder keeps its previous content and gets
        // no click listener.
        if (dataList != null && position < dataList.size) {
            val data = dataList[position]
            // runCatching swallows any exception thrown while filling the views, and the click
            // listener below is still attached.
            runCatching {
                if (!TextUtils.isEmpty(data.sIcon)) {
                    ImageLoadManager.getInstance().with(holder.itemView.context)
                        .placeHolder(R.drawable.place_holder_list)
                        .error(R.drawable.place_holder_list)
                        .imageRequestUrlReplace(ListCoverImageRequestUrlReplaceImpl.getInstance())
                        .url(data.sIcon)
                        .into(holder.iconView)
                } else {
                    holder.iconView.setImageResource(R.drawable.place_holder_list)
                }

                // Only the landscape case sets a text color here.
                if (isLand) {
                    holder.nameView.setTextColor(ResourceUtils.getColor2(R.color.common_text_white))
                }

                holder.nameView.text = data.sName
                bindValidTime(data, holder)

                //更新使用标志
                if (data.iIsUsing == 1) {
                    holder.selectedView.visibility = View.VISIBLE
                } else {
                    holder.selectedView.visibility = View.GONE
                }
                // The selected item hides the in-use mark and the garage timer even when it is in
                // use. The bounce restarts each time this row is rebound.
                if (PropsSelected.instance.selectedItem != null
                    && PropsSelected.instance.selectedItem!!.sID == data.sID) {
                    startBounceAnimation(holder)
                    holder.selectedView.visibility = View.GONE
                    holder.borderView.setImageResource(R.drawable.bg_give_gift_item_enabled_new)
                    setGone(holder.garageTimeView)
                } else {
                    // Every bind of an unselected row animates the scale from upgradeScale back to
                    // scale, clears the drop offset and removes the highlight backgrounds.
                    animateScaleReset(holder.iconView)
                    holder.iconView.translationY = 0f
                    holder.propsLayout.setBackgroundResource(0)
                    holder.borderView.setImageResource(0)
                    //如果展示升级有效期
                    if (data.iShowUpgrade == 1) {
                        setVisible(holder.garageTimeView)
                        holder.garageTimeView.text = formatValidTime(data.iUpgradeValidTime)
                    } else {
                        setGone(holder.garageTimeView)
                    }
                }
            }
            // The listener captures position and data as they were at bind time.
            holder.itemView.setOnClickListener {
                // 忽略 200ms 内的重复点击
                if (lastClickTime > 0L && System.currentTimeMillis() - lastClickTime < 200L) {
                    return@setOnClickListener
                }
                lastClickTime = System.currentTimeMillis()
                // Must run before selectedItem is replaced, because refreshSelection looks up the
                // old selection to redraw its row.
                refreshSelection(position)
                PropsSelected.instance.selectedItem = data
            }
        }

    }

    /**
     * Looks up each child view once per holder, so binding does not repeat findViewById.
     */
    class BackpackViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val iconView: ImageView = itemView.findViewById(R.id.iv_backpack_icon)
        val nameView: TextView = itemView.findViewById(R.id.tv_backpack_name)
        val validTimeView: TextView = itemView.findViewById(R.id.tv_backpack_valid_time)
        val selectedView: ImageView = itemView.findViewById(R.id.iv_props_selected)
        val propsLayout: View = itemView.findViewById(R.id.props_layout)
        val borderView: ImageView = itemView.findViewById(R.id.border_view)
        val garageTimeView: TextView = itemView.findViewById(R.id.iv_time_garage)
    }

    /**
     * Scales the icon from 0.4 through 1.3 to upgradeScale in 200 ms. At the same time it slides
     * the icon down 22 dp over 800 ms with the spring interpolator, and both animations start
     * together.
     */
    private fun startBounceAnimation(holder: BackpackViewHolder) {
        val valuesHolder = ObjectAnimator.ofPropertyValuesHolder(
            holder.iconView,
            PropertyValuesHolder.ofFloat("scaleX", 0.400f, 1.300f, upgradeScale),
            PropertyValuesHolder.ofFloat("scaleY", 0.400f, 1.300f, upgradeScale)
        )
        val end = DensityUtil.dpToPx(holder.propsLayout.context, 22F)
        valuesHolder.duration = 200L

        val translationY = ObjectAnimator.ofFloat(holder.iconView, "translationY", 0.0f, end.toFloat())
        translationY.duration = 800L
        translationY.interpolator = SpringInterpolator()
        val set = AnimatorSet()
        set.playTogether(valuesHolder, translationY)
        set.start()
    }


    /**
     * 恢复按钮大小动画
     */
    private fun animateScaleReset(viewToAnimate: ImageView) {
        // Scales X and Y together from upgradeScale to scale over 200 ms at a constant rate. It
        // always starts from upgradeScale, whatever the view's current size.
        val scaleX = ObjectAnimator.ofFloat(viewToAnimate, "scaleX", upgradeScale, scale)
        val scaleY = ObjectAnimator.ofFloat(viewToAnimate, "scaleY", upgradeScale, scale)
        scaleX.duration = 200L
        scaleY.duration = 200L
        val animatorSet = AnimatorSet()
        animatorSet.play(scaleX).with(scaleY)
        animatorSet.interpolator = LinearInterpolator()

        animatorSet.start()
    }

    /**
     * Sets props to 2 when unUse is true and to 1 otherwise, matching by sID. Other items of the
     * same iType that are in use are set to 2, except for type 3, where several items can stay in
     * use. Only changed rows are redrawn. For example, using B of iType 1 while A of iType 1 is in
     * use sets A to 2 and B to 1.
     */
    fun updateUsingState(unUse: Boolean, props: VirtualPropsInfo) {//点击属性，进行更新
        val count = dataList.size
        for (i in 0 until count) {
            val data = dataList[i]
            if (props.sID.equals(data.sID)) {
                if (unUse) {
                    data.iIsUsing = 2
                } else {
                    data.iIsUsing = 1
                }
                notifyItemChanged(i)
            } else if (data.iType == props.iType) {
                if (data.iIsUsing == 1 && data.iType != 3) {
                    data.iIsUsing = 2
                    notifyItemChanged(i)
                }
            }
        }
    }

}
