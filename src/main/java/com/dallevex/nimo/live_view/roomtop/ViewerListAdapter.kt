/*
 * Shows the room's viewer ranking as a RecyclerView list of avatars with money badges, where each
 * row's look depends on its position and on its neighbour. setViewerList copies the entries into
 * the adapter's own list and onBindViewHolder renders one entry from it. For each row the binder
 * picks an avatar source: the signed-in user's own or mystery avatar, another user's mystery
 * avatar, or a plain avatar with its dynamic box. It then colours the first three badges as ranks.
 * Start and end margins are applied later, once the row's window is attached, and depend on
 * whether this row and the one before it have a dynamic box (crown).
 */
package com.dallevex.nimo.live_view.roomtop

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
import com.dallevex.nimo.live_view.R
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.utils.BadTokenHandler
import com.dallevex.nimo.utils.ResourceUtils
import huya.com.libcommon.udb.bean.taf.RoomListUserInfo

class ViewerListAdapter : RecyclerView.Adapter<ViewerListAdapter.ViewerItemViewHolder>() {

    /**
     * Read once when the adapter is built; dp7Margin also serves as the baseline that
     * setItemMargins subtracts from every margin it sets.
     */
    private val dp6Margin = ResourceUtils.getDimensionPixelSize2(R.dimen.dp6)
    private val dp3Margin = ResourceUtils.getDimensionPixelSize2(R.dimen.dp3)
    private val dp7Margin = ResourceUtils.getDimensionPixelSize2(R.dimen.dp7)
    private val dp4Margin = ResourceUtils.getDimensionPixelSize2(R.dimen.dp4)

    /**
     * Owned by the adapter: setViewerList copies entries into it and clearViewers empties it,
     * while applyCrownMargin reads the previous entry to size a row's start margin.
     */
    private var viewerList = ArrayList<RoomListUserInfo>()
    private var onCallbackListener: OnCallbackListener? = null

    /**
     * Asks for a dp6 start margin only when neither this row nor the previous one has a crown, and
     * for dp7+dp3 in the other three cases. After the dp7 offset in setItemMargins, two plain rows
     * get a start margin of dp6-dp7 and any row next to a crown gets dp3.
     */
    private fun updateCrownMargin(itemView: View, beforeCrown: String, crown: String){
        if(!hasCrown(beforeCrown) && !hasCrown(crown)){
            setItemMargins(itemView,dp6Margin,0)
        }
        else if(!hasCrown(beforeCrown) && hasCrown(crown)){
            setItemMargins(itemView,dp7Margin+dp3Margin,0)
        }else if(hasCrown(beforeCrown) && !hasCrown(crown)){
            setItemMargins(itemView,dp7Margin+dp3Margin,0)
        }else if(hasCrown(beforeCrown) && hasCrown(crown)){
            setItemMargins(itemView,dp7Margin+dp3Margin,0)
        }
    }

    /**
     * Null and empty strings both count as no crown.
     */
    private fun hasCrown(crown: String?):Boolean{
        return !TextUtils.isEmpty(crown)
    }

    /**
     * Both margins are shifted by -dp7, so asking for dp7 gives 0 and asking for 0 gives -dp7,
     * which makes neighbouring rows overlap. The view's layoutParams must be
     * RecyclerView.LayoutParams, or the cast throws.
     */
    private fun setItemMargins(itemView: View,dpMarginStart:Int,dpMarginEnd:Int){
        var layoutParams = itemView.layoutParams as RecyclerView.LayoutParams
        layoutParams.marginEnd = dpMarginEnd-dp7Margin
        layoutParams.marginStart = dpMarginStart-dp7Margin
    }
    /**
     * Set through setOnCallbackListener; clicks are dropped while it is null.
     */
    interface OnCallbackListener {
        fun onItemClick(view: View, info: RoomListUserInfo)
    }

    override fun getItemCount(): Int {
        return viewerList.size
    }

    /**
     * Picks the avatar source first, then defers the margins, then fills the money badge for this
     * position.
     */
    override fun onBindViewHolder(holder: ViewerItemViewHolder, position: Int) {
        val model = viewerList[position]
        val avatarView = holder.avatarView

        val sDynamicAvatarBoxUrl = model.getSDynamicAvatarBoxUrl()

        // The signed-in user's own row never has a border, whatever the row's mystery flag says.
        if(model.lUserId == UserMgr.getInstance().getUdbUserId()){
            avatarView.setBorderWidth(0)
            var mysteryApi = FeatureManager.getFeature(IMysteryApi::class.java) as IMysteryApi
            // With mystery mode on, the user sees their mystery avatar and no crown; if the API
            // returns an empty URL, the bundled mystery icon is used.
            if(mysteryApi.isMysteryOpen()){
                var mysteryAvatarUrl = mysteryApi.mysteryAvatarUrl(true)
                if(!TextUtils.isEmpty(mysteryAvatarUrl)){
                    avatarView.setAvatarAndCrown(mysteryAvatarUrl,null)
                }else{
                    //兜底取不到icon链接 由客户端提供默认图标
                    avatarView.setAvatarResAndCrownUrl(R.drawable.icon_mystery_avatar,null)
                }
            }
            else{
                // Uses the locally held avatar URL with the row's dynamic box, and falls back to
                // the row's own avatar URL only when the user info is null.
                val uerInfo = UserMgr.getInstance().userInfo
                if (model.lUserId != UserMgr.getInstance().udbUserId || uerInfo == null)
                    avatarView.setAvatarAndCrown(model.getSAvatarUrl(),sDynamicAvatarBoxUrl)
                else
                    avatarView.setAvatarAndCrown(uerInfo.avatarUrl,sDynamicAvatarBoxUrl)
            }
        }
        else{
            // Another user with iMysteror equal to 1 gets a dp1 border and a mystery avatar with
            // no crown; everyone else gets no border and their avatar with its box.
            if(model.iMysteror == 1 ){
                avatarView.setBorderWidth(ResourceUtils.getDimensionPixelSize2(R.dimen.dp1))
                avatarView.setMysteryAvatar(model.getSAvatarUrl())
            }else{
                avatarView.setBorderWidth(0)
                avatarView.setAvatarAndCrown(model.getSAvatarUrl(),sDynamicAvatarBoxUrl)
            }
        }

        // The margin pass waits until layRoot is attached to a window and uses the position and
        // crown captured at this bind.
        BadTokenHandler.runWhenWindowAttached(holder.layRoot) {
            applyCrownMargin(position, this, holder, sDynamicAvatarBoxUrl)
        }


        // The listener holds the model bound here, so a click reports this entry even if the list
        // is replaced before the row is bound again.
        holder.itemView.setOnClickListener { v -> onItemClicked(this, model, v) }
        // The badge is hidden when the amount is zero or less, but its text and colours are still
        // set below.
        if (model.iMoney > 0) {
            holder.moneyView.visibility = View.VISIBLE
        } else {
            holder.moneyView.visibility = View.GONE
        }
        var bgRes= R.drawable.bg_show_viewer_rank_on
        var textColor=ResourceUtils.getColor2(R.color.color_ffffff)
        // Only the first three positions get their own background and text colour. For example,
        // position 1 gets bg_show_viewer_rank2 with color_253e6f, and position 5 keeps
        // bg_show_viewer_rank_on with white text.
        when(position){
            0 ->{
                bgRes= R.drawable.bg_show_viewer_rank1
                textColor=ResourceUtils.getColor2(R.color.color_8d2d07)
            }
            1 ->{
                bgRes= R.drawable.bg_show_viewer_rank2
                textColor=ResourceUtils.getColor2(R.color.color_253e6f)
            }
            2 ->{
                bgRes= R.drawable.bg_show_viewer_rank3
                textColor=ResourceUtils.getColor2(R.color.color_83250f)
            }
            else -> {}
        }
        holder.moneyView.setTextColor(textColor)
        holder.moneyView.setText(NumberConvertUtil.formatCountRounded(model.iMoney.toLong()))
        holder.moneyView.setBackgroundResource(bgRes)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewerItemViewHolder {
        // With a null root the layout's own layout_ attributes are dropped, and RecyclerView gives
        // the row its own LayoutParams when it adds it.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.nimo_top_list_item_view, null, false)
        return ViewerItemViewHolder(view)
    }

    /**
     * The removal is announced with the old size before the list is emptied; RecyclerView applies
     * the change on its next layout, when the list is already empty.
     */
    fun clearViewers() {
        notifyItemRangeRemoved(0, viewerList.size)
        viewerList.clear()
    }

    fun setOnCallbackListener(onCallbackListener: OnCallbackListener?) {
        this.onCallbackListener = onCallbackListener
    }

    /**
     * A null list clears the rows as clearViewers does. A non-null list replaces all entries and
     * redraws every row, so bounds from earlier binds become invalid.
     */
    fun setViewerList(viewerList: List<RoomListUserInfo>?) {
        if (viewerList == null) {
            notifyItemRangeRemoved(0, this.viewerList.size)
            this.viewerList.clear()
        } else {
            this.viewerList.clear()
            this.viewerList.addAll(viewerList)
            notifyDataSetChanged()
        }
    }


    /**
     * The three views are looked up once per holder and reused on every bind.
     */
    class ViewerItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val avatarView: AvatarView = itemView.findViewById(R.id.iv_avatar)

        val moneyView: TextView = itemView.findViewById(R.id.tv_money)
        val layRoot : View = itemView.findViewById(R.id.lay_root)

    }

    private companion object {
        /**
         * Works on layRoot after attachment. Row 0 asks for dp7 when it has a crown, which gives a
         * start margin of 0, and dp4 otherwise, which gives dp4-dp7. Later rows compare against
         * the previous entry, but only while the position is still inside the current list. The
         * last row's end margin is reset to 0 so it does not overlap past the list's end.
         */
        fun applyCrownMargin(position: Int, adapter: ViewerListAdapter, holder: ViewerItemViewHolder, crown: String?) {
            if(position>=0){
                when (position) {
                    0 -> {
                        adapter.setItemMargins(holder.layRoot, if (crown.isNullOrEmpty()) adapter.dp4Margin else adapter.dp7Margin, 0)
                    }
                    else -> {
                        if(position<adapter.viewerList.size){
                            adapter.updateCrownMargin(holder.layRoot, adapter.viewerList[position - 1].sDynamicAvatarBoxUrl, crown!!)
                        }
                    }
                }
                if(position == adapter.viewerList.size-1){
                    (holder.layRoot.layoutParams as RecyclerView.LayoutParams).marginEnd = 0
                }
            }
        }

        /**
         * Forwards the click only when a listener is set.
         */
        fun onItemClicked(adapter: ViewerListAdapter, model: RoomListUserInfo, v: View) {
            if (adapter.onCallbackListener != null) {
                adapter.onCallbackListener!!.onItemClick(v, model)
            }
        }
    }
}
