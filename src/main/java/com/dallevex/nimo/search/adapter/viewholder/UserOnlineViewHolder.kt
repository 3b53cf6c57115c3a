/*
 * Fills one streamer row in the search results from a SearchUserBean. bind sets the margins, text,
 * badges, follow icon and cover image, then attaches new click handlers that capture the bean. A
 * row tap opens the live room or the personal page and reports the click through
 * SearchDataReporter and DataTrackerManager. A follow tap is reported first and then passed to the
 * listener set by setUserClickListener. setCompactMargin has to be called before bind to take
 * effect, because bind reads the flag only once, while the listener is looked up at tap time.
 */
package com.dallevex.nimo.search.adapter.viewholder

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dallevex.nimo.common.widget.AvatarView
import com.dallevex.nimo.commons.views.widget.VerticalImageSpan
import com.dallevex.nimo.data_track.datastats.DataTrackerManager
import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.repository.search.bean.SearchUserBean
import com.dallevex.nimo.repository.search.manager.SearchManager
import com.dallevex.nimo.search.utils.SearchDataReporter
import com.dallevex.nimo.search.utils.SearchPageHelper
import com.dallevex.nimo.usersystem.util.PersonalUtil
import com.dallevex.nimo.utils.BitmapPoolUtil
import com.dallevex.nimo.utils.BitmapUtils
import com.dallevex.nimo.utils.DensityUtil
import com.dallevex.nimo.utils.ResourceUtils

import huya.com.image.manager.ImageLoadManager
import huya.com.libcommon.CommonApplication

class UserOnlineViewHolder constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {

    companion object

    /**
     * Follow taps are forwarded here; while it is null, follow taps are still reported but do
     * nothing else.
     */
    private var onUserClickListener: OnUserClickListener? = null

    private val lastLiveGameView: TextView = itemView.findViewById(R.id.game_name)
    val coverImage: ImageView = itemView.findViewById(R.id.flt_player_bg)
    private val topView: TextView = itemView.findViewById(R.id.tv_viewer_count)
    val coverContainer: FrameLayout = itemView.findViewById(R.id.flt_player)
    private val avatarView: AvatarView = itemView.findViewById(R.id.tv_anchor)
    private val nickNameView: TextView = itemView.findViewById(R.id.txt_user_name)
    private val authBadge: View = itemView.findViewById(R.id.view_authed_bg)
    private val followersView: TextView = itemView.findViewById(R.id.txt_follower_count)
    private val themeView: TextView = itemView.findViewById(R.id.tv_desc)
    private val followButton: ImageView = itemView.findViewById(R.id.iv_follow_btn)

    // When true, the item gets no bottom margin.
    private var compactMargin: Boolean? = false

    /**
     * 16dp in pixels; used for the side margins and also passed as the size when the noble badge
     * bitmap is resized.
     */
    private val horizontalMargin = DensityUtil.dpToPx(itemView.context, 16f)

    private val verticalMargin = DensityUtil.dpToPx(itemView.context, 12f)

    /**
     * Every view is written in both branches, so a recycled holder keeps nothing from the bean it
     * showed before.
     */
    fun bind(userBean: SearchUserBean) {
        val layoutParams = itemView.layoutParams as RecyclerView.LayoutParams
        // A null flag counts as not compact, so the row keeps its bottom margin.
        if (compactMargin == true) {
            layoutParams.setMargins(horizontalMargin, verticalMargin, horizontalMargin, 0)
        } else {
            layoutParams.setMargins(horizontalMargin, verticalMargin, horizontalMargin, verticalMargin)
        }

        nickNameView.text = userBean.nickName
        themeView.text = userBean.roomTheme
        topView.text = userBean.popularity.toString()
        // The count is turned into a string before it is formatted into the localized followers
        // template.
        followersView.text = String.format(ResourceUtils.getString(R.string.followers), userBean.followers.toString())
        if (userBean.lastLiveGame.isNullOrEmpty()) {
            lastLiveGameView.visibility = View.GONE
        } else {
            lastLiveGameView.text = userBean.lastLiveGame
            lastLiveGameView.visibility = View.VISIBLE
        }

        // The level is clamped in place on the bean, so a level of 7 becomes 5 and looks up the
        // "NobleVIP_5" pooled bitmap; zero or negative levels show the plain name.
        if (userBean.royalLevel > 0) {
            if (userBean.royalLevel > 5) {
                userBean.royalLevel = 5
            }
            val map = BitmapPoolUtil.getInstance().get("NobleVIP_" + userBean.royalLevel)
            // If the badge is missing from the pool or recycled, the code falls back to the plain
            // nickname rather than drawing an invalid bitmap.
            if (map != null && !map.isRecycled) {
                val imgTitle = BitmapUtils.resize(map, horizontalMargin)
                val vSpan = VerticalImageSpan(CommonApplication.getContext(), imgTitle, true)
                // The leading character is replaced by the noble badge image.
                val tt = SpannableStringBuilder("0 " + userBean.nickName)
                tt.setSpan(vSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                nickNameView.text = tt
            } else {
                nickNameView.text = userBean.nickName
            }
        } else {
            nickNameView.text = userBean.nickName
        }

        // Only authed == 1 adds the verification drawable; every other value clears all compound
        // drawables, so an old icon is removed.
        if (userBean.authed == 1) {
            nickNameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, huya.com.libcommon.R.drawable.anchor_avtor_certifation_pic, 0)
            nickNameView.compoundDrawablePadding = DensityUtil.dpToPx(itemView.context, 2f)
            authBadge.visibility = View.VISIBLE
        } else {
            nickNameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            authBadge.visibility = View.GONE
        }

        avatarView.setAvatarAndCrown(userBean.avatarUrl, "")
        // Status 1 or 2 shows the followed icon; 0 and any other value show the follow icon.
        if (userBean.userFollowStatus == 1 ||
                userBean.userFollowStatus == 2) {
            followButton.setImageResource(huya.com.libcommon.R.drawable.ic_anchor_had_follow)
        } else {
            followButton.setImageResource(huya.com.libcommon.R.drawable.ic_anchor_follow)
        }

        // The cover uses only the second screenshot, so the array needs at least two entries,
        // otherwise the placeholder is shown. The same url is also passed to openLivingRoom.
        var url = ""
        val list = userBean.roomScreenshotsArray
        if (list != null && list.size >= 2) {
            url = list[1]
        }
        if (url.isNotEmpty()) {
            ImageLoadManager.getInstance().with(itemView.context).placeHolder(huya.com.libcommon.R.drawable.place_holder_list).
                    error(huya.com.libcommon.R.drawable.place_holder_list).url(list[1]).into(coverImage)
        } else {
            coverImage.setImageResource(huya.com.libcommon.R.drawable.place_holder_list)
        }

        // The handler is replaced on every bind, so a tap always acts on the bean bound most
        // recently.
        itemView.setOnClickListener { view ->
            if (userBean.anchorStatus == 1) {
                SearchPageHelper.openLivingRoom(view.context, userBean.userId, userBean.udbUserId, userBean.roomType, userBean.getmStreamPkg(),
                        userBean.businessType, userBean.templateType, url, "search_hot_streamer", userBean.liveStatus == 1)
            } else {
                PersonalUtil.openPersonalPage(view.context, userBean.udbUserId, PersonalUtil.FromEnum.FROM_SEARCH.ordinal)
            }
            SearchDataReporter.reportResultClick("streamer", "" + userBean.udbUserId,
                    SearchManager.getInstance().keyword, SearchManager.getInstance().searchTypeName)
            if (userBean.authed == 1) {
                DataTrackerManager.getInstance().track("search_streamer_bigstreamer_click", null)
            }
            SearchDataReporter.reportStreamerClick(SearchManager.getInstance().keyword, 0, userBean.udbUserId,
                    userBean.nickName?:"", userBean.liveStatus == 1, userBean.authed, "hot_line", "all")
        }
        followButton.setOnClickListener { view ->
            val isFollow = userBean.userFollowStatus == 0
            SearchDataReporter.reportFollowClick(isFollow, SearchManager.getInstance().keyword, 0, userBean.udbUserId, userBean.nickName?:"",
                    userBean.liveStatus == 1, userBean.authed, "hot_line", "all")
            if (onUserClickListener == null) {
                return@setOnClickListener
            }
            // The current state is passed on unchanged, so the listener decides whether to follow
            // or unfollow; adapterPosition is read at tap time.
            val isFollowed = userBean.userFollowStatus == 1 || userBean.userFollowStatus == 2
            onUserClickListener?.onFollowChanged(isFollowed, userBean, adapterPosition)
        }
        // A show event is reported on every bind, so rebinding the same row reports it again.
        SearchDataReporter.reportStreamerShow(SearchManager.getInstance().keyword, 0, userBean.udbUserId,
                userBean.nickName?:"", userBean.liveStatus == 1, userBean.authed, "hot_line", "all")

    }

    fun setUserClickListener(listener: OnUserClickListener?) {
        onUserClickListener = listener
    }

    /**
     * Affects only the next bind call.
     */
    fun setCompactMargin(compact: Boolean?) {
        compactMargin = compact
    }

}
