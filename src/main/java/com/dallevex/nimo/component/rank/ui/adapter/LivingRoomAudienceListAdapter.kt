/*
 * Shows a live room's audience as a RecyclerView list in which each RoomListUserInfo becomes
 * either a mystery row or a regular row, chosen by its iMysteror flag. setData and appendData
 * never notify wholesale: they compute a DiffUtil diff keyed on lUserId and dispatch it, so only
 * changed rows rebind. The horizontal flag is read on every bind for margins, but each holder
 * copies it once at creation, so setHorizontal must be called before rows are created for text
 * colour and backgrounds to match. A regular row's bind first hides every badge, then applies
 * exactly one style: SVip, then guardian, then royal. The subscription badge goes into whichever
 * icon slot that style left free.
 */
package com.dallevex.nimo.component.rank.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.libnightshift.manager.NightShiftManager
import com.dallevex.nimo.base.NiMoAppApi
import com.dallevex.nimo.common.config.imageurlreplace.ImageRequestUrlReplaceImpl
import com.dallevex.nimo.common.widget.AvatarView
import com.dallevex.nimo.common.widget.FansBadgeView
import com.dallevex.nimo.commons.utils.mirrorForRtl
import com.dallevex.nimo.commons.views.base.BaseRcvAdapter
import com.dallevex.nimo.commons.views.widget.NiMoUserLevelView
import com.dallevex.nimo.component.rank.R
import com.dallevex.nimo.component.rank.databinding.AudienceListItemViewVerLayoutBinding
import com.dallevex.nimo.component.rank.databinding.AudienceListItemViewVerMysteryLayoutBinding
import com.dallevex.nimo.component.rank_api.IRankApi
import com.dallevex.nimo.impl.FeatureManager
import com.dallevex.nimo.livingroom.utils.NobleVipStyleUtil
import com.dallevex.nimo.utils.BitmapPoolUtil
import com.dallevex.nimo.utils.CommonUtil
import com.dallevex.nimo.utils.ResourceUtils
import huya.com.libcommon.udb.bean.taf.RoomListUserInfo
import huya.com.image.manager.ImageLoadManager

class LivingRoomAudienceListAdapter(private val fromLand: Boolean) :
    BaseRcvAdapter<RoomListUserInfo, RecyclerView.ViewHolder>() {

    /**
     * Mystery rows use 2; onCreateViewHolder treats every other value, including 1, as a regular
     * row.
     */
    private val VIEW_TYPE_MYSTERY = 2
    private val VIEW_TYPE_ITEM = 1

    /**
     * Read by applyItemMargins on each bind and copied into each holder when it is created.
     * Holders created before a change keep the old value.
     */
    private var horizontal = false

    /**
     * Resolved once in init. When the feature is not registered, land stays false.
     */
    private var rankApi: IRankApi?
    private var land: Boolean = false

    init {
        rankApi = FeatureManager.getFeature(IRankApi::class.java)
        land = rankApi?.isLand() ?: false
    }

    /**
     * A null argument does nothing. Example: with 3 rows and 2 appended users whose lUserId values
     * are new, the diff yields insertions at positions 3 and 4.
     */
    override fun appendData(newData: MutableList<RoomListUserInfo>?) {
        newData?.run {
            // The snapshot must be taken before addAll. Otherwise both diff lists would be the
            // same mutated object and no change would be dispatched.
            val oldData = ArrayList(mDataList)
            mDataList.addAll(this)

            val diffResult = DiffUtil.calculateDiff(AudienceListDiffCallback(oldData, mDataList))
            diffResult.dispatchUpdatesTo(this@LivingRoomAudienceListAdapter)
        }
    }

    /**
     * Margins are applied on every bind because applyItemMargins reads the current horizontal
     * flag. The click listener reports the row's index in the list at the time of the tap; the
     * holder's adapter position would count the header rows of a wrapping list.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, pos: Int) {
        // A null entry in the list throws NullPointerException here.
        val info = mDataList[pos]!!

        // Rows recycled across a setHorizontal change pick up the new margins here, unlike the
        // holder's own copy of the flag.
        applyItemMargins(viewHolder)

        if (viewHolder is MysteryItemViewHolder) {
            viewHolder.bind(info)
        } else if (viewHolder is AudienceItemViewHolder) {
            viewHolder.bind(info)
        }
        itemClickListener?.let {
            // indexOf matches with equals, so when two entries are equal the first one's index is
            // reported.
            viewHolder.itemView.setOnClickListener { v: View -> onItemClick(this, info, mDataList.indexOf(info), v) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            VIEW_TYPE_MYSTERY -> {
                // Binding inflation may return null by type, and the !! turns a failed inflation
                // into an immediate exception.
                val mysteryBinding: AudienceListItemViewVerMysteryLayoutBinding? = DataBindingUtil.inflate(
                    inflater, R.layout.audience_list_item_view_ver_mystery_layout, parent, false)
                MysteryItemViewHolder(mysteryBinding!!, horizontal)
            }
            else -> {
                val binding: AudienceListItemViewVerLayoutBinding? = DataBindingUtil.inflate(
                    inflater, R.layout.audience_list_item_view_ver_layout, parent, false
                )
                // The holder copies horizontal and land now, so later setHorizontal calls do not
                // restyle it.
                AudienceItemViewHolder(binding!!, horizontal, land)
            }
        }
    }

    override fun getItemCount(): Int {
        return if (mDataList.isEmpty()) 0 else mDataList.size
    }

    /**
     * A null list leaves the rows unchanged, and an empty list removes every row. The diff must be
     * computed before clear(): the callback reads mDataList as its old list, and toList() keeps
     * the new side stable while mDataList is refilled. Dispatching last means the notifications
     * see the new contents.
     */
    override fun setData(newData: MutableList<RoomListUserInfo>?) {
        newData ?: return
        val diffResult = DiffUtil.calculateDiff(AudienceListDiffCallback(mDataList, newData.toList()))
        mDataList.clear()
        mDataList.addAll(newData)
        diffResult.dispatchUpdatesTo(this)
    }

    /**
     * Nothing is notified here. Existing rows change margins only when they are next rebound.
     */
    fun setHorizontal(horizontal: Boolean){
        this.horizontal = horizontal
    }

    override fun getItemViewType(position: Int): Int {
        val item = dataList[position]
        // Only the exact value 1 selects the mystery layout.
        return if (item.iMysteror == 1) {
            VIEW_TYPE_MYSTERY
        } else {
            VIEW_TYPE_ITEM
        }
    }

    /**
     * A row with the same lUserId but an unequal object is reported as a change and rebound. A
     * different lUserId at a position counts as a removal plus an insertion, not a change.
     */
    private inner class AudienceListDiffCallback(
        private val oldList: List<RoomListUserInfo>,
        private val newList: List<RoomListUserInfo>
    ) : DiffUtil.Callback() {

        override fun getOldListSize(): Int = oldList.size

        override fun getNewListSize(): Int = newList.size

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition].lUserId == newList[newItemPosition].lUserId
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition] == newList[newItemPosition]
        }
    }

    private fun applyItemMargins(holder: RecyclerView.ViewHolder) {
        // The holder's existing layout params are changed in place. Example: when horizontal, the
        // left and right margins are dp13 and the bottom is dp8; otherwise all three are dp8. The
        // top margin is always 0.
        val layoutParams = holder.itemView.layoutParams as RecyclerView.LayoutParams
        if (horizontal) {
            layoutParams.setMargins(
                ResourceUtils.getDimensionPixelSize(R.dimen.dp13),
                0,
                ResourceUtils.getDimensionPixelSize(R.dimen.dp13),
                ResourceUtils.getDimensionPixelSize(R.dimen.dp8)
            )
        } else {
            layoutParams.setMargins(
                ResourceUtils.getDimensionPixelSize(R.dimen.dp8),
                0,
                ResourceUtils.getDimensionPixelSize(R.dimen.dp8),
                ResourceUtils.getDimensionPixelSize(R.dimen.dp8)
            )
        }
    }

    companion object {

        /**
         * Forwards the tapped view, the item and the index computed at bind time to the adapter's
         * itemClickListener.
         */
        private fun onItemClick(adapter: LivingRoomAudienceListAdapter, info: RoomListUserInfo, pos: Int, v: View) {
            adapter.itemClickListener.run {
                onItemClick(v, info, pos)
            }
        }

    }

    /**
     * Draws the same mystery background and icon for every mystery user. Only the avatar and
     * nickname come from the data.
     */
    class MysteryItemViewHolder(
        private val binding: AudienceListItemViewVerMysteryLayoutBinding,
        private val horizontal: Boolean
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(info: RoomListUserInfo) {
            binding.avatar.setMysteryAvatar(info.sAvatarUrl)
            binding.tvName.text = info.sNickName

            binding.ivBg.mirrorForRtl()
            binding.ivBg.setBackgroundResource(R.drawable.bg_vip_mystery)
            binding.ivRoyalBg.setImageResource(R.drawable.ic_vip_item_mystery)

            // The text colour is set only when horizontal. Otherwise the layout's colour applies,
            // since this holder's flag never changes.
            if (horizontal) {
                binding.tvName.setTextColor(ResourceUtils.getColor(R.color.white))
            }
        }

    }

    /**
     * Looks up every child view once per holder, and the bind methods reuse them across recycling.
     * Each bind must therefore set or reset every field it touches.
     */
    class AudienceItemViewHolder(
        binding: AudienceListItemViewVerLayoutBinding,
        private val isHorizontal: Boolean,
        private val isLand: Boolean
    ) : RecyclerView.ViewHolder(binding.root) {

        private val avatar: AvatarView = itemView.findViewById(R.id.iv_audience_avatar)
        private val nameView: TextView = itemView.findViewById(R.id.tv_audience_name)
        private val genderIcon: ImageView = itemView.findViewById(R.id.iv_gender)
        private val royalIcon: ImageView = itemView.findViewById(R.id.iv_royal)
        private val royalBgIcon: ImageView = itemView.findViewById(R.id.iv_royal_bg)
        private val background: ImageView = itemView.findViewById(R.id.iv_bg)
        private val fansBadge: FansBadgeView = itemView.findViewById(R.id.llt_fbv)
        private val subscribeIcon: ImageView = itemView.findViewById(R.id.iv_subscibe)
        private val rootLayout: View = itemView.findViewById(R.id.lay_root)
        private val userLevelView: NiMoUserLevelView = itemView.findViewById(R.id.user_level_view)
        private val nobleLevelIcon: ImageView = itemView.findViewById(R.id.iv_noble_level)
        private val guardianLevelView: TextView = itemView.findViewById(R.id.tv_guardian_level)

        /**
         * 绑定守护类型用户样式
         */
        private fun applyGuardianStyle(holder: AudienceItemViewHolder?, iGuardianLv: Int) {
            // Does nothing for a level of 0 or less or a null holder.
            if (iGuardianLv > 0 && holder != null) {
                holder.royalIcon.context?.let { context ->
                    holder.royalIcon.layoutParams.apply {
                        // The icon size is reset to 28dp because a recycled holder may still carry
                        // the larger 51x34dp SVip size.
                        width = ResourceUtils.getDimensionPixelSizeFrom(context, R.dimen.dp28)
                        height = ResourceUtils.getDimensionPixelSizeFrom(context, R.dimen.dp28)
                    }.also {
                        holder.royalIcon.layoutParams = it
                    }
                    holder.royalIcon.setImageResource(R.drawable.ic_icon_guardian_big)
                    holder.royalIcon.visibility = View.VISIBLE
                }
                // Clears any royal decoration left from a previous bind.
                holder.royalBgIcon.setImageResource(R.color.color_transparent)

                holder.background.mirrorForRtl()
                // Horizontal lists always get the night background, as do vertical lists in night
                // mode.
                if (isHorizontal || NightShiftManager.getInstance().isNightMode) {
                    holder.background.setBackgroundResource(R.drawable.bg_guardian_living_room_night)
                } else {
                    holder.background.setBackgroundResource(R.drawable.bg_guardian_living_room)
                }
            }
        }

        /**
         * 绑定皇室类型用户样式
         */
        private fun applyRoyalStyle(holder: AudienceItemViewHolder, level: Int) {
            holder.background.mirrorForRtl()

            // The day artwork applies only to a vertical list outside night mode. Horizontal lists
            // always use the night variants.
            val isDefaultStyle = !isHorizontal && !NightShiftManager.getInstance().isNightMode

            if (isDefaultStyle) {
                // Levels 1 to 5 each have their own background and icon. Any other level,
                // including 0, falls to the plain branch.
                when (level) {
                    1 -> {
                        holder.background.setBackgroundResource(R.drawable.bg_vip_item_royal1)
                        holder.royalBgIcon.setImageResource(R.drawable.ic_vip_item_royal1)
                    }
                    2 -> {
                        holder.background.setBackgroundResource(R.drawable.bg_vip_item_royal2)
                        holder.royalBgIcon.setImageResource(R.drawable.ic_vip_item_royal2)
                    }
                    3 -> {
                        holder.background.setBackgroundResource(R.drawable.bg_vip_item_royal3)
                        holder.royalBgIcon.setImageResource(R.drawable.ic_vip_item_royal3)
                    }
                    4 -> {
                        holder.background.setBackgroundResource(R.drawable.bg_vip_item_royal4)
                        holder.royalBgIcon.setImageResource(R.drawable.ic_vip_item_royal4)
                    }
                    5 -> {
                        holder.background.setBackgroundResource(R.drawable.bg_vip_item_royal5)
                        holder.royalBgIcon.setImageResource(R.drawable.ic_vip_item_royal5)
                    }
                    else -> {
                        holder.background.setBackgroundResource(R.color.common_bg)
                        holder.royalBgIcon.setImageResource(R.color.color_transparent)
                    }
                }
            } else {
                when (level) {
                    1 -> {
                        // Only the background differs from the day branch; the icon resources are
                        // the same.
                        holder.background.setBackgroundResource(R.drawable.bg_vip_item_royal1_night)
                        holder.royalBgIcon.setImageResource(R.drawable.ic_vip_item_royal1)
                    }
                    2 -> {
                        holder.background.setBackgroundResource(R.drawable.bg_vip_item_royal2_night)
                        holder.royalBgIcon.setImageResource(R.drawable.ic_vip_item_royal2)
                    }
                    3 -> {
                        holder.background.setBackgroundResource(R.drawable.bg_vip_item_royal3_night)
                        holder.royalBgIcon.setImageResource(R.drawable.ic_vip_item_royal3)
                    }
                    4 -> {
                        holder.background.setBackgroundResource(R.drawable.bg_vip_item_royal4_night)
                        holder.royalBgIcon.setImageResource(R.drawable.ic_vip_item_royal4)
                    }
                    5 -> {
                        holder.background.setBackgroundResource(R.drawable.bg_vip_item_royal5_night)
                        holder.royalBgIcon.setImageResource(R.drawable.ic_vip_item_royal5)
                    }
                    else -> {
                        // A vertical list in night mode gets common_bg. A horizontal list
                        // overrides it with a transparent background.
                        holder.background.setBackgroundResource(R.color.common_bg)
                        if (isHorizontal) {
                            holder.background.setBackgroundResource(R.color.color_transparent)
                        }
                        holder.royalBgIcon.setImageResource(R.color.color_transparent)
                    }
                }
            }
        }

        /**
         * 处理非SVip的皇室徽标展示
         */
        private fun bindRoyalBadge(holder: AudienceItemViewHolder?, info: RoomListUserInfo) {
            // 预设徽标尺寸
            if (holder != null) {
                // Sets the royal icon to 28dp even when no royal badge is shown, so a subscription
                // badge placed in this slot later gets that size.
                holder.royalIcon.context?.let { context ->
                    holder.royalIcon.layoutParams.apply {
                        width = ResourceUtils.getDimensionPixelSizeFrom(context, R.dimen.dp28)
                        height = ResourceUtils.getDimensionPixelSizeFrom(context, R.dimen.dp28)
                    }
                }
            }

            val royalLevel = info.iRoyalLevel
            if (royalLevel > 0) {
                // Example: level 2 looks up the pooled bitmap under the key "NobleVIP_2". A
                // missing or recycled bitmap falls back to loading the URL that getPendingStyles
                // maps to that level.
                val bitmap = BitmapPoolUtil.getInstance().get("NobleVIP_$royalLevel")
                if (bitmap != null && !bitmap.isRecycled) {
                    holder!!.royalIcon.setImageBitmap(bitmap)
                } else {
                    val url = NobleVipStyleUtil.getPendingStyles()[royalLevel] as String?
                    ImageLoadManager.getInstance()
                        .with(NiMoAppApi.getApplication())
                        .url(url)
                        .asCircle()
                        .into(holder!!.royalIcon)
                }

                // Reached only for a positive level. Otherwise the icon stays hidden and bind may
                // reuse this slot for the subscription badge.
                holder.royalIcon.visibility = View.VISIBLE
            }
        }

        /**
         * 处理贵族徽标展示
         */
        private fun bindNobleBadge(holder: AudienceItemViewHolder, info: RoomListUserInfo) {
            // Uses iRoyalLevel and the same pool key as the royal badge, but draws into
            // nobleLevelIcon, so the royalIcon slot stays free for the SVip or guardian badge.
            val nobleLevel = info.iRoyalLevel
            if (nobleLevel > 0) {
                val bitmap = BitmapPoolUtil.getInstance().get("NobleVIP_$nobleLevel")
                if (bitmap != null && !bitmap.isRecycled) {
                    holder.nobleLevelIcon.setImageBitmap(bitmap)
                } else {
                    val url = NobleVipStyleUtil.getPendingStyles()[nobleLevel] as String?
                    ImageLoadManager.getInstance()
                        .with(NiMoAppApi.getApplication())
                        .url(url)
                        .asCircle()
                        .into(holder.nobleLevelIcon)
                }
                // Stays hidden for a level of 0 or less, because bind reset it.
                holder.nobleLevelIcon.visibility = View.VISIBLE
            }
        }

        /**
         * 处理 SVip 相关展示
         */
        private fun bindSvipBadge(holder: AudienceItemViewHolder, info: RoomListUserInfo) {
            val sVipLevel = info.iSVipLevel
            // The background is left untouched, but bind only calls this method for a positive
            // level.
            if (sVipLevel <= 0) return  // 不是SVip，直接退出

            // 统一设置背景
            holder.royalBgIcon.setImageResource(R.color.color_transparent)
            holder.background.mirrorForRtl()
            // Replaces any royal or guardian background left from a previous bind.
            holder.background.setBackgroundResource(R.drawable.bg_svip_living_room)

            // 选择SVip徽标资源
            val sVipIconUrl = if (!info.sSVipIconWebp.isNullOrEmpty()) info.sSVipIconWebp else info.sSVipIcon
            if (!sVipIconUrl.isNullOrEmpty()) {
                holder.royalIcon.context?.let { context ->
                    holder.royalIcon.layoutParams =  holder.royalIcon.layoutParams.apply {
                        // SVip badges use a 51x34dp box, wider than the 28dp square used by the
                        // other styles.
                        width = ResourceUtils.getDimensionPixelSizeFrom(context, R.dimen.dp51)
                        height = ResourceUtils.getDimensionPixelSizeFrom(context, R.dimen.dp34)
                    }
                }
                // 加载 SVip 徽标图标
                ImageLoadManager.getInstance()
                    .with(holder.royalIcon.context)
                    .imageRequestUrlReplace(ImageRequestUrlReplaceImpl.getInstance())
                    .placeHolder(R.drawable.icon_svip_level_default)
                    .url(sVipIconUrl)
                    .into(holder.royalIcon)

                holder.royalIcon.visibility = View.VISIBLE
            }
        }

        /**
         * Recycled holders keep the previous user's visibility. That is why every optional icon is
         * hidden before the branches below decide what to show.
         */
        fun bind(info: RoomListUserInfo) {
            // 隐藏所有徽标
            subscribeIcon.visibility = View.GONE
            royalIcon.visibility = View.GONE
            nobleLevelIcon.visibility = View.GONE
            guardianLevelView.visibility = View.GONE

            // 设置头像
            avatar.setAvatarAndCrown(info.sAvatarUrl, info.sDynamicAvatarBoxUrl)

            // 处理守护用户逻辑
            if (info.iGuardianLv > 0) {
                // The guardian number is shown whichever style branch runs below.
                guardianLevelView.visibility = View.VISIBLE
                guardianLevelView.text = info.iGuardianLv.toString()
            }

            // 处理SVip用户
            if (info.iSVipLevel > 0) {
                // SVip takes priority. Example: a user with iSVipLevel 1 and iGuardianLv 3 gets
                // the SVip background and badge; the guardian number still shows, but the guardian
                // background does not.
                bindSvipBadge(this, info)
                bindNobleBadge(this, info)
            }else if (info.iGuardianLv > 0) {
                // Reached only when there is no SVip level and the guardian level is positive.
                applyGuardianStyle(this, info.iGuardianLv)
                bindNobleBadge(this,info)
            } else {
                // 普通用户皇室徽标展示
                applyRoyalStyle(this, info.iRoyalLevel)
                // Ordinary users always get this branch, even at royal level 0, which resets the
                // background and the royal icon.
                bindRoyalBadge(this, info)
            }

            // 处理订阅徽标
            val targetIcon = if (royalIcon.visibility == View.VISIBLE) subscribeIcon else royalIcon
            if (info.iSubscribeLv > 0) {
                val imageBitmap = BitmapPoolUtil.getInstance().get("NobleSubVIP_" + info.iSubscribeLv)
                if (imageBitmap != null && !imageBitmap.isRecycled) {
                    targetIcon.setImageBitmap(imageBitmap)
                } else {
                    // The fallback URL comes from getShowStyles, not the getPendingStyles map used
                    // for royal badges.
                    val url = NobleVipStyleUtil.getShowStyles()[info.iSubscribeLv] as String?
                    ImageLoadManager.getInstance()
                        .with(NiMoAppApi.getApplication())
                        .url(url)
                        .asCircle()
                        .into(targetIcon)
                }
                targetIcon.visibility = View.VISIBLE
            }

            // 用户等级
            userLevelView.setUserLevel(info.iUserLevel)

            // 粉丝徽章处理
            if (info.iFanLv > 0 &&
                (!CommonUtil.isEmptyString(info.sBadgeName) || !CommonUtil.isEmptyString(info.sBadgeIcon))) {
                fansBadge.setLeftIcon(info.sLeftBadgeIconV2)
                fansBadge.setBadge(info.iFanLv, info.sBadgeName, info.sBadgeIcon, 1)
                fansBadge.visibility = View.VISIBLE
            } else {
                fansBadge.visibility = View.GONE
            }

            // 性别展示
            genderIcon.visibility = View.VISIBLE
            // Codes 1, 2 and 3 each select an icon. Any other value hides the gender icon that was
            // just made visible.
            when (info.iSex) {
                1 -> genderIcon.setImageResource(R.drawable.ic_male)
                2 -> genderIcon.setImageResource(R.drawable.ic_female)
                3 -> genderIcon.setImageResource(R.drawable.ic_user_info_other)
                else -> genderIcon.visibility = View.GONE
            }

            // 昵称
            nameView.text = info.sNickName
            // Non-horizontal rows keep the layout's text colour. This holder's flag is fixed, so
            // the colour never needs resetting.
            if (isHorizontal) {
                nameView.setTextColor(ResourceUtils.getColor(R.color.white))
            }
        }



    }

}
