/*
 * Shows a list of followed anchors, each with a toggle for whether their push notifications are
 * received, and keeps an in-memory list of the anchor ids switched off. Pages of beans arrive
 * through appendItems, which first marks beans whose ids are already in pushOffIds as off.
 * setPushOffIds and setAnchorPushChecked change flags from outside and refresh rows. A tap on a
 * row's info area or on its toggle flips the bean's flag, updates pushOffIds and reports through
 * one of two listeners.
 */
package com.dallevex.nimo.features.push.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.ToggleButton

import androidx.recyclerview.widget.RecyclerView

import com.dallevex.nimo.common.widget.AvatarView
import com.dallevex.nimo.commons.views.base.AbsViewHolder
import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.usersystem.bean.AnchorInfoBean
import com.dallevex.nimo.utils.DensityUtil
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ResourceUtils

class PushFollowListAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


	private var itemClickListener: OnFollowItemViewClickListener? = null
	private var pushCheckListener: OnPushCheckedChangeListener? = null
	/**
	 * Beans in display order; the click handlers change their isReceivePushNotification in place,
	 * so the list is the source of truth for rebinding.
	 */
	private val anchorItems = ArrayList<AnchorInfoBean>()
	/**
	 * Ids whose pushes are off; appendItems and setPushOffIds apply it to beans, so later pages
	 * keep the off state.
	 */
	val pushOffIds = mutableListOf<Long>()
	private var itemsEnabled = true

	val isItemsEnabled: Boolean
		get() = itemsEnabled

	override fun getItemCount(): Int {
		return anchorItems.size
	}

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		val size = anchorItems.size
		if (holder is FollowAnchorViewHolder && size > 0) {
			val itemView = holder.itemView
			itemView.tag = 0
			holder.selected = true
			val bean = anchorItems[position]
			val isReceivePush = bean.isReceivePushNotification
			holder.avatarView.setAvatarAndCrown(bean.anchorImage, bean.dynamicAvatarBoxUrl)
			holder.nameView.text = bean.anchorName ?: "null"
			holder.fansView.text = String.format(
					ResourceUtils.getString2(R.string.follow_nolive_streamer_fans),
					bean.fanCount
			)
			val toggleButton = holder.toggleButton
			// The toggle may still carry the listener from a recycled row here; that listener's
			// isPressed guard keeps this programmatic set from flipping any bean.
			toggleButton.isChecked = isReceivePush
			// Setting isChecked below fires the toggle listener with isPressed false, so the flag
			// is flipped once, not twice.
			holder.containerView.setOnClickListener {
				bean.isReceivePushNotification = !bean.isReceivePushNotification
				toggleButton.isChecked = bean.isReceivePushNotification
				if (!bean.isReceivePushNotification) {
					pushOffIds.add(bean.anchorID)
				} else {
					pushOffIds.remove(bean.anchorID)
				}
				itemClickListener?.onItemCheckedChanged(toggleButton, bean.isReceivePushNotification, position, bean)
			}
			// isPressed limits this to user touches; the bean's flag is flipped from its stored
			// value, and the toggle's new isChecked is what gets reported.
			toggleButton.setOnCheckedChangeListener { buttonView, isChecked ->
				if (buttonView.isPressed) {
					val isReceivePush = bean.isReceivePushNotification
					bean.isReceivePushNotification = !isReceivePush
					if (isReceivePush) {
						pushOffIds.add(bean.anchorID)
					} else {
						pushOffIds.remove(bean.anchorID)
					}
					pushCheckListener?.onPushCheckedChanged(buttonView, isChecked, position, bean.anchorID)
				}
			}
			// With items disabled, the row, info area and toggle all stop taking input and the
			// badge is shown instead of hidden.
			itemView.isEnabled = itemsEnabled
			holder.containerView.isEnabled = itemsEnabled
			toggleButton.isEnabled = itemsEnabled
			holder.badgeView.visibility = if (itemsEnabled) View.GONE else View.VISIBLE
		} else {
			LogUtil.debugFormat(TAG, "onBindViewHolder empty?%s", size)
		}
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		val holder: AbsViewHolder
		if (viewType == 0) {
			val contentView = LayoutInflater.from(parent.context).inflate(R.layout.layout_item_payment_follow_tab_receive_push, parent, false)
			holder = FollowAnchorViewHolder(contentView)
		} else {
			val contentView = View(parent.context)
			contentView.layoutParams = ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					DensityUtil.dpToPx(context, 30f)
			)
			holder = EmptyPanelViewHolder(contentView)
		}
		return holder
	}

	fun appendItems(dataList: List<AnchorInfoBean>) {
		// Incoming beans are marked off before being added, so ids switched off on earlier pages
		// stay off in new pages.
		for (anchorID in pushOffIds) {
			dataList.filter { anchorID == it.anchorID }.forEach {
				it.isReceivePushNotification = false
			}
		}
		val originalCount = anchorItems.size
		val appendSize = dataList.size
		anchorItems.addAll(dataList)
		// A ranged insert is sent only when appending to a non-empty list; e.g. 20 rows plus 10
		// gives notifyItemRangeInserted(20, 10), while a first page or an empty page gets a full
		// refresh.
		if (originalCount > 0 && appendSize > 0) {
			notifyItemRangeInserted(originalCount, appendSize)
		} else {
			notifyDataSetChanged()
		}

	}

	/**
	 * 如果设置为false，开关按钮将处于禁用状态
	 *
	 * @param enabled
	 */
	fun setItemsEnabled(enabled: Boolean) {
		// No refresh is triggered, so the new state shows on rows bound after this call.
		itemsEnabled = enabled
	}

	fun setOnFollowItemViewClickListener(itemViewClickListener: OnFollowItemViewClickListener) {
		itemClickListener = itemViewClickListener
	}


	fun setOnPushCheckedChangeListener(onCheckChangeListener: OnPushCheckedChangeListener) {
		pushCheckListener = onCheckChangeListener
	}

	/**
	 * Replaces the off list and marks matching current beans off; beans whose ids are absent keep
	 * their current flag. A null list just clears it.
	 */
	fun setPushOffIds(ids: List<Long>?) {
		with(pushOffIds) {
			clear()
			ids?.let { addAll(it) }
		}
		with(pushOffIds) {
			this.forEach { anchorId ->
				anchorItems.filter { anchorId == it.anchorID }.forEach {
					it.isReceivePushNotification = false
				}
			}
			notifyDataSetChanged()
		}
	}

	/**
	 * Updates only the first bean with this id and refreshes that one position; if no bean
	 * matches, nothing changes.
	 */
	fun setAnchorPushChecked(isChecked: Boolean, anchorId: Long) {
		val itr = anchorItems.listIterator()
		var index = 0
		while (itr.hasNext()) {
			val next = itr.next()
			if (anchorId == next.anchorID) {
				next.isReceivePushNotification = isChecked
				if (!isChecked) {
					pushOffIds.add(next.anchorID)
				} else {
					pushOffIds.remove(next.anchorID)
				}
				notifyItemChanged(index)
				break
			}
			index++
		}
	}

	override fun getItemViewType(position: Int): Int {
		// Every position reports type 0, so onCreateViewHolder inflates the anchor row layout.
		return 0
	}

	/**
	 * The views are looked up once per holder; the !! makes construction throw if the layout lacks
	 * any of these ids.
	 */
	class FollowAnchorViewHolder(itemView: View) : AbsViewHolder(itemView) {

		val avatarView = itemView.findViewById<AvatarView>(R.id.pm_iv_user_icon)!!
		val nameView = itemView.findViewById<TextView>(R.id.pm_tv_user_nickname)!!
		val fansView = itemView.findViewById<TextView>(R.id.pm_tv_fans)!!
		val containerView = itemView.findViewById<FrameLayout>(R.id.pm_tv_user_info)!!
		val toggleButton = itemView.findViewById<ToggleButton>(R.id.pm_tb_push)!!
		val badgeView = itemView.findViewById<ImageView>(R.id.pm_im_check_level)!!
	}

	class EmptyPanelViewHolder(itemView: View) : AbsViewHolder(itemView)

	/**
	 * 监听item被选中的监听接口
	 */
	fun interface OnFollowItemViewClickListener {

		/**
		 * Called after a tap on the info area, with the bean's new flag and the bound position.
		 */
		fun onItemCheckedChanged(buttonView: CompoundButton, isChecked: Boolean, position: Int, infoBean: AnchorInfoBean)
	}


	fun interface OnPushCheckedChangeListener {

		/**
		 * Called only for toggle changes made by a press, with the toggle's checked state and the
		 * anchor id.
		 */
		fun onPushCheckedChanged(buttonView: CompoundButton, isChecked: Boolean, position: Int, anchorId: Long)
	}

	companion object {

		private val TAG = "dq-push-m"
	}
}
