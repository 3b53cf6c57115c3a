/*
 * Shows a ranked list of room viewers as avatars with a money badge. setViewerList or
 * clearViewerList replace the backing list and notify the RecyclerView, and onBindViewHolder reads
 * that list by position to choose the avatar, the spacing and the rank style. Spacing depends on
 * whether this entry and the previous one have an avatar-box URL, and every margin passes through
 * applyMargins. Row clicks go to the optional OnCallbackListener.
 */
package com.dallevex.nimo.live_impl

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dallevex.nimo.common.widget.AvatarView
import com.dallevex.nimo.component.rank_api.IMysteryApi
import com.dallevex.nimo.homepage.util.NumberConvertUtil
import com.dallevex.nimo.impl.FeatureManager
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.utils.BadTokenHandler
import com.dallevex.nimo.utils.ResourceUtils
import huya.com.libcommon.udb.bean.taf.RoomListUserInfo

class ViewerListAdapter : RecyclerView.Adapter<ViewerListAdapter.ViewerItemViewHolder>() {

    /**
     * Pixel sizes are resolved once per adapter and used by all the margin math below.
     */
    private val marginDp6: Int = ResourceUtils.getDimensionPixelSize(R.dimen.dp6)
    private val marginDp3: Int = ResourceUtils.getDimensionPixelSize(R.dimen.dp3)
    private val marginDp7: Int = ResourceUtils.getDimensionPixelSize(R.dimen.dp7)
    private val marginDp4: Int = ResourceUtils.getDimensionPixelSize(R.dimen.dp4)

    private val viewerList = mutableListOf<RoomListUserInfo>()

    /**
     * 设置间距
     */
    private fun applyMargins(v: View, startDp: Int, endDp: Int) {
        // Subtracts dp7 from both sides, so callers add it in first: startDp dp3 + dp7 gives a
        // start margin of dp3, and endDp 0 gives an end margin of minus dp7. The cast assumes the
        // view holds RecyclerView.LayoutParams.
        val layoutParams = v.layoutParams as RecyclerView.LayoutParams
        layoutParams.marginEnd = endDp - marginDp7
        layoutParams.marginStart = startDp - marginDp7
    }

    private fun hasText(value: String?): Boolean {
        return !TextUtils.isEmpty(value)
    }

    /**
     * 根据头像框更新间距
     */
    private fun updateItemMargins(v: View, url: String?, staticDressUp: String?) {
        // Only the case where neither URL has text differs: it gives a start margin of dp6 minus
        // dp7, while the other three cases all give dp3. The end margin is minus dp7 in every
        // case.
        when {
            !hasText(url) && !hasText(staticDressUp) -> applyMargins(v, startDp = marginDp6, endDp = 0)
            !hasText(url) && hasText(staticDressUp) -> applyMargins(v, startDp = marginDp3 + marginDp7, endDp = 0)
            hasText(url) && !hasText(staticDressUp) -> applyMargins(v, startDp = marginDp3 + marginDp7, endDp = 0)
            hasText(url) && hasText(staticDressUp) -> applyMargins(v, startDp = marginDp3 + marginDp7, endDp = 0)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setViewerList(newList: List<RoomListUserInfo>?) {
        // Null empties the list and notifies removal with the size read before clearing, so the
        // range covers every old row. Otherwise the entries are copied into the adapter's own list
        // and all rows redraw.
        if (newList == null) {
            notifyItemRangeRemoved(0, viewerList.size)
            viewerList.clear()
        } else {
            viewerList.clear()
            viewerList.addAll(newList)
            notifyDataSetChanged()
        }

    }

    override fun getItemCount(): Int {
        return viewerList.size
    }

    override fun onBindViewHolder(holder: ViewerItemViewHolder, position: Int) {
        val data = viewerList[position]
        val avatarView = holder.avatarView
        val staticDressUrl = data.sDynamicAvatarBoxUrl
        // For the user's own row the border is removed. The avatar comes from the mystery feature
        // when it is open, or else from the signed-in user's info, with the row's own URL used
        // when getUserInfo returns null.
        if (data.lUserId == UserMgr.k().a()) {
            avatarView.setBorderWidth(0)
            val mysteryApi = FeatureManager.getFeature(IMysteryApi::class.java) as IMysteryApi
            if (mysteryApi.isMysteryOpen()) {
                val avatar = mysteryApi.mysteryAvatarUrl(true)
                if (!TextUtils.isEmpty(avatar)) {
                    avatarView.c(avatar, null)
                } else {
                    avatarView.b(R.drawable.icon_mystery_avatar, null)
                }
            } else {
                val self = UserMgr.k().getUserInfo()
                if (data.lUserId == UserMgr.k().a() && self != null) {
                    avatarView.c(self.avatarUrl, staticDressUrl)
                } else {
                    avatarView.c(data.sAvatarUrl, staticDressUrl)
                }
            }
        } else {
            //神秘人显示神秘人头像
            if (data.iMysteror == 1) {
                avatarView.setBorderWidth(ResourceUtils.getDimensionPixelSize(R.dimen.dp1))
                avatarView.setMysteryAvatar(data.sAvatarUrl)
            } else {
                // The border is reset on every non-mystery path because recycled holders would
                // otherwise keep a border set for an earlier row.
                avatarView.setBorderWidth(0)
                avatarView.c(data.sAvatarUrl, staticDressUrl)
            }
        }

        BadTokenHandler.a.a(holder.layRoot) {
            // The first row gets a start margin of dp4 minus dp7 when it has no box URL, or 0 when
            // it has one. Later rows use the previous entry's box URL together with this one's.
            // The last row's end margin is then reset to 0, and a single-item list passes both
            // checks.
            if (position >= 0 && position == 0) {
                val marginDp = if (staticDressUrl.isNullOrEmpty()) marginDp4 else marginDp7
                applyMargins(holder.layRoot, marginDp, 0)
            } else if (position >= 0 && position < viewerList.size) {
                val lastItem = viewerList[position - 1]
                updateItemMargins(holder.layRoot, lastItem.sDynamicAvatarBoxUrl, staticDressUrl)
            }
            if (position >= 0 && position == viewerList.size - 1) {
                (holder.layRoot.layoutParams as RecyclerView.LayoutParams).apply {
                    marginEnd = 0
                }
            }
        }

        holder.itemView.setOnClickListener { v ->
            onCallbackListener?.onViewerClick(v, data)
        }
        // The badge shows only when iMoney is positive.
        if (data.iMoney > 0) {
            holder.moneyView.visibility = View.VISIBLE
        } else {
            holder.moneyView.visibility = View.GONE
        }
        // Rows past the third keep this background and white text, while positions 0 to 2 swap in
        // rank styles. All three properties are set on each bind, so a recycled holder drops an
        // earlier style.
        var bg = R.drawable.bg_show_viewer_rank_on
        var textColor = ResourceUtils.getColor(R.color.color_ffffff)
        when (position) {
            0 -> {
                bg = R.drawable.bg_show_viewer_rank1
                textColor = ResourceUtils.getColor(R.color.color_8d2d07)
            }
            1 -> {
                bg = R.drawable.bg_show_viewer_rank2
                textColor = ResourceUtils.getColor(R.color.color_253e6f)
            }
            2 -> {
                bg = R.drawable.bg_show_viewer_rank3
                textColor = ResourceUtils.getColor(R.color.color_83250f)
            }
            else -> {
            }
        }
        holder.moneyView.setTextColor(textColor)
        holder.moneyView.text = NumberConvertUtil.formatCountRounded(data.iMoney)
        holder.moneyView.setBackgroundResource(bg)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewerItemViewHolder {
        // The view is inflated with no parent, so the XML layout params of the layout root are
        // dropped.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.nimo_top_list_item_view, null, false)
        return ViewerItemViewHolder(view)
    }

    fun clearViewerList() {
        // Notifies with the old size before clearing, as setViewerList does for null.
        notifyItemRangeRemoved(0, viewerList.size)
        viewerList.clear()
    }

    class ViewerItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val moneyView: TextView = view.findViewById(R.id.tv_money)
        val avatarView: AvatarView = view.findViewById(R.id.iv_avatar)
        val layRoot: View = view.findViewById(R.id.lay_root)
    }

    /**
     * When this is null, row clicks do nothing.
     */
    private var onCallbackListener: OnCallbackListener? = null

    fun setOnCallbackListener(l: OnCallbackListener?) {
        this.onCallbackListener = l
    }

    interface OnCallbackListener {
        fun onViewerClick(view: View, contributeUser: RoomListUserInfo)
    }
}
