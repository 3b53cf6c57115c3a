/*
 * Shows followed anchors in a RecyclerView, each row with avatar, name, fan count and a
 * push-notification toggle. Callers fill the list through setAnchors, appendAnchors or
 * clearAnchors, and each one redraws the whole list. Row taps go to the item listener along with
 * the push state captured at bind time. Toggle changes reach the checked-change listener only when
 * the user pressed the button. Both listeners are read when an event fires, so they may be set at
 * any time, and events are dropped while they are unset.
 */
package com.dallevex.nimo.mine.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.ToggleButton
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.common.widget.AvatarViewV2
import com.dallevex.nimo.commons.views.base.AbsViewHolder
import com.dallevex.nimo.mine.R
import com.dallevex.nimo.usersystem.bean.AnchorInfoBean
import com.dallevex.nimo.utils.DensityUtil
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ResourceUtils

class PushFollowListAdapter constructor(mContext: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val context = mContext
    /**
     * Backing list for the rows; an adapter position indexes it directly.
     */
    private val anchors = ArrayList<AnchorInfoBean>()
    private var itemViewClickListener : OnFollowItemViewClickListener? = null
    private var checkedChangeListener : OnPushCheckedChangeListener? = null

    companion object {
        const val TYPE_FOLLOW_ANCHOR = 0
        const val TYPE_EMPTY_PANEL = 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_FOLLOW_ANCHOR) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.nm_push_follow_list_item, parent, false)
            FollowAnchorViewHolder(view)
        } else {
            // Blank spacer, 30dp high
            val view = View(parent.context)
            view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(context, 30f))
            EmptyPanelViewHolder(view)
        }
    }

    /**
     * Every position reports the anchor row type, so rows come from the first branch of
     * onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return TYPE_FOLLOW_ANCHOR
    }

    fun setItemViewClickListener(itemViewClickListener: OnFollowItemViewClickListener) {
        this.itemViewClickListener = itemViewClickListener
    }

    fun setCheckedChangeListener(onCheckChangeListener: OnPushCheckedChangeListener) {
        this.checkedChangeListener = onCheckChangeListener
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val size = anchors.size
        // An empty list logs its size instead of binding.
        if (holder is FollowAnchorViewHolder && size > 0) {
            holder.itemView.tag = TYPE_FOLLOW_ANCHOR
            holder.setSelected(true)

            val anchorBean = anchors[position]

            holder.avatarView.loadAvatar(anchorBean.anchorImage, anchorBean.dynamicAvatarBoxUrl)
            // A null name is shown as the literal text "null".
            holder.anchorNameView.text  = anchorBean.anchorName  ?: "null"
            holder.fansView.text = String.format(ResourceUtils.getString(com.dallevex.nimo.R.string.follow_nolive_streamer_fans), anchorBean.fanCount)
            // Captured here, so a later row tap reports the state at bind time even if the toggle
            // has since been flipped.
            val isReceivePush = anchorBean.isReceivePushNotification
            // The listener from this holder's previous bind is still attached here, but the
            // isPressed guard stops it from reporting this programmatic change.
            holder.pushSwitch.isChecked = isReceivePush
            holder.rootView.setOnClickListener {
                itemViewClickListener?.onItemViewClick(holder.pushSwitch, isReceivePush, position, anchorBean)
            }

            holder.pushSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
                if (buttonView != null && buttonView.isPressed) {
                    checkedChangeListener?.onCheckedChange(buttonView, isChecked, position, anchorBean.anchorID)
                }
            }
        } else {
            LogUtil.log("dq-push-m", "onBindViewHolder empty?%s", size)
        }
    }

    override fun getItemCount() = anchors.size

    /**
     * A null list leaves the adapter empty.
     */
    fun setAnchors(anchor: List<AnchorInfoBean>?) {
        anchors.clear()
        anchor?.let { anchors.addAll(it) }
        notifyDataSetChanged()
    }

    fun appendAnchors(anchor: List<AnchorInfoBean>?) {
        // Null or empty input returns without a redraw.
        if (anchor == null || anchor.isEmpty()) {
            return
        }
        anchors.addAll(anchor)
        notifyDataSetChanged()
    }

    fun clearAnchors() {
        anchors.clear()
        notifyDataSetChanged()
    }


    class FollowAnchorViewHolder(itemView: View) : AbsViewHolder(itemView) {
        /**
         * The views are looked up once per holder from the anchor row layout and reused on each
         * bind.
         */
        var avatarView: AvatarViewV2 = itemView.findViewById(R.id.iv_avatar)
        var anchorNameView: TextView = itemView.findViewById(R.id.tv_anchor_name)
        var fansView: TextView = itemView.findViewById(R.id.tv_anchor_fans)
        var rootView: RelativeLayout = itemView.findViewById(R.id.rl_root_view)
        var pushSwitch: ToggleButton = itemView.findViewById(R.id.tgb_push_switch_right)
    }

    class EmptyPanelViewHolder(view: View) : AbsViewHolder(view)

    interface OnFollowItemViewClickListener {
        fun onItemViewClick(toggleButton: CompoundButton, isChecked: Boolean, position: Int, anchor: AnchorInfoBean)
    }

    interface OnPushCheckedChangeListener {
        /**
         * Receives the anchor id rather than the whole bean, unlike the item click listener.
         */
        fun onCheckedChange(buttonView: CompoundButton, isChecked: Boolean, position: Int, anchorId: Long)
    }
}
