/*
 * Renders one streamer row in the search results and handles taps on the row and on its follow
 * button. bind fills the views from a SearchUserBean, chooses the background, divider and tracking
 * event from showType, wires both click handlers and reports the row as shown. The companion
 * handlers either open the live room or personal page and report the click, or report a follow tap
 * and pass the current follow state to the OnUserClickListener set through setClickListener. The
 * holder never changes the follow state itself.
 */
package com.dallevex.nimo.search.adapter.viewholder

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.common.widget.AvatarView
import com.dallevex.nimo.commons.views.widget.NiMoAnimationView
import com.dallevex.nimo.commons.views.widget.VerticalImageSpan
import com.dallevex.nimo.data_track.datastats.DataTrackerManager
import com.dallevex.nimo.repository.search.bean.SearchUserBean
import com.dallevex.nimo.repository.search.manager.SearchManager
import com.dallevex.nimo.search.utils.SearchDataReporter
import com.dallevex.nimo.search.utils.SearchPageHelper
import com.dallevex.nimo.userinfo.VipIdView
import com.dallevex.nimo.usersystem.util.PersonalUtil
import com.dallevex.nimo.utils.BitmapPoolUtil
import com.dallevex.nimo.utils.BitmapUtils
import com.dallevex.nimo.utils.DensityUtil
import com.dallevex.nimo.utils.ResourceUtils
import huya.com.libcommon.CommonApplication
import huya.com.libcommon.R

class UserCommonViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val avatarView: AvatarView = itemView.findViewById(R.id.avatar_view)
    private val liveAnimationView: NiMoAnimationView = itemView.findViewById(R.id.view_emotion)
    private val followersText: TextView = itemView.findViewById(R.id.followers_text)
    private val nameText: TextView = itemView.findViewById(R.id.name_text)
    private val vipIdView: VipIdView = itemView.findViewById(R.id.view_vip_code)

    private val authBadgeView: View = itemView.findViewById(R.id.auth_badge_view)
    private val lastGameText: TextView = itemView.findViewById(R.id.last_game_text)
    private val dividerView: View = itemView.findViewById(R.id.divider)
    private val followButton: ImageView = itemView.findViewById(R.id.img_follow)

    private val badgeSizePx = DensityUtil.dip2px(itemView.context, 16f)

    /**
     * Set through setClickListener. While it is null, follow taps are still reported, but nothing
     * else happens.
     */
    private var clickListener: OnUserClickListener? = null

    fun bind(user: SearchUserBean, userPosition: Int, showType: String, tab: String) {
        // A royal level above 5 is written back to the bean as 5, so level 8 draws the NobleVIP_5
        // badge. A level of 0 or below leaves the plain nickname.
        if (user.getRoyalLevel() > 0) {
            if (user.getRoyalLevel() > 5) {
                user.setRoyalLevel(5)
            }
            val iconKey = "NobleVIP_${user.getRoyalLevel()}"
            val badgeBitmap = BitmapPoolUtil.getInstance().get(iconKey)
            // A missing or recycled pooled bitmap falls back to the plain nickname.
            if (badgeBitmap != null && !badgeBitmap.isRecycled) {
                val badgeBitmapDraw = BitmapUtils.scaleBitmap(badgeBitmap, badgeSizePx)
                val imageSpan = VerticalImageSpan(CommonApplication.getContext(), badgeBitmapDraw, true)
                // The 0 is only a slot for the badge span covering index 0 to 1, and the space
                // keeps the nickname off the badge.
                val spannableString = SpannableStringBuilder("0 ${user.getNickName()}")
                spannableString.setSpan(imageSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                nameText.text = spannableString
            } else {
                nameText.text = user.getNickName()
            }
        } else {
            nameText.text = user.getNickName()
        }

        // Both branches set the drawable and the badge visibility, so a reused row never keeps a
        // previous user's verification mark.
        if (user.authed == 1) {
            nameText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.anchor_avtor_certifation_pic, 0)
            nameText.compoundDrawablePadding = DensityUtil.dip2px(itemView.context, 2f)
            authBadgeView.visibility = View.VISIBLE
        } else {
            nameText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            authBadgeView.visibility = View.GONE
        }

        // The VIP id shows only for a non-empty personalizedId, drawn at its personalizedIdLevel.
        // Otherwise the view is hidden, so reused rows don't keep an old id.
        if(!TextUtils.isEmpty(user.personalizedId)){
            vipIdView.setVipId(user.personalizedId,user.personalizedIdLevel)
            vipIdView.visibility = View.VISIBLE
        } else {
            vipIdView.visibility = View.GONE
        }

        followersText.text = String.format(ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.followers), user.getFollowers().toString())

        val game: String = user.getLastLiveGame()
        if (game.isBlank()) {
            // INVISIBLE keeps the space of the game text, so rows without a last game keep the
            // same layout.
            lastGameText.visibility = View.INVISIBLE
        } else {
            lastGameText.visibility = View.VISIBLE
            lastGameText.text = game
        }

        if (user.liveStatus == 1) {
            liveAnimationView.visibility = View.VISIBLE
            avatarView.background = itemView.resources.getDrawable(2131231737)
        } else {
            liveAnimationView.visibility = View.GONE
            avatarView.background = null
        }
        avatarView.loadAvatar(user.getAvatarUrl(), "")
        followButton.visibility = View.VISIBLE
        // A status of 1 or 2 shows the followed icon, and 0 or any other value shows the follow
        // icon. The same 1-or-2 test decides the state passed to the follow listener.
        when (user.userFollowStatus) {
            1, 2 -> {
                followButton.setImageResource(R.drawable.ic_anchor_had_follow)
            }
            else -> {
                followButton.setImageResource(R.drawable.ic_anchor_follow)
            }
        }

        // eventId is captured by the row click listener and becomes the source argument of
        // openLivingRoom: hot_offline gives search_hot_streamer, and any other showType gives
        // search_streamer.
        var eventId = ""
        when (showType) {
            "hot_offline" -> {
                // hot_offline rows get a highlight colour and no divider. The else branch clears
                // the background and shows the divider again for reused holders.
                itemView.setBackgroundColor(itemView.context.resources.getColor(R.color.color_match_item))
                dividerView.visibility = View.GONE
                eventId = "search_hot_streamer"
            }
            else -> {
                itemView.background = null
                dividerView.visibility = View.VISIBLE
                eventId = "search_streamer"
            }
        }

        // Both listeners are rebuilt on each bind so they capture this row's bean, position,
        // showType and tab. The follow handler also receives the holder, so it reads clickListener
        // at tap time.
        itemView.setOnClickListener {
            handleItemClick(user, eventId, userPosition, showType, tab, it)
        }
        followButton.setOnClickListener {
            handleFollowClick(user, userPosition, showType, tab, this, it)
        }

        // The search word comes from SearchManager.keyword, not from a parameter; a null nickname
        // is reported as an empty string.
        SearchDataReporter.reportStreamerShow(SearchManager.getInstance().keyword,
            userPosition, user.udbUserId, user.getNickName() ?: "", user.liveStatus == 1, user.authed, showType, tab)
    }

    fun setClickListener(clickListener: OnUserClickListener?) {
        this.clickListener = clickListener
    }

    companion object {
        /**
         * Navigates first, then reports. The second room screenshot goes to the live room only
         * when at least two exist. An anchorStatus of 1 opens the room, and other values open the
         * personal page.
         */
        private fun handleItemClick(bean: SearchUserBean, eventId: String, position: Int,
                                    showType: String, tab: String, itemView: View) {
            val roomScreenshotsArray = bean.roomScreenshotsArray
            val screenshot: String = if (roomScreenshotsArray != null && roomScreenshotsArray.size >= 2) {
                roomScreenshotsArray[1]
            } else {
                ""
            }
            if (bean.anchorStatus == 1) {
                SearchPageHelper.openLivingRoom(itemView.context, bean.userId,
                    bean.udbUserId, bean.roomType, bean.getmStreamPkg(), bean.businessType, bean.getTemplateType(),
                    screenshot, eventId, bean.liveStatus == 1)
            } else {
                PersonalUtil.openPersonalPage(itemView.context, bean.udbUserId, PersonalUtil.FromEnum.FROM_SEARCH.ordinal)
            }
            // The result click is keyed by udbUserId and uses SearchManager's current keyword and
            // search type name, not values captured in bind.
            SearchDataReporter.reportResultClick("streamer",
                bean.udbUserId.toString() + "", SearchManager.getInstance().keyword, SearchManager.getInstance().searchTypeName)
            // Verified streamers send one extra tracking event with no parameters.
            if (bean.authed == 1) {
                DataTrackerManager.getInstance().track("search_streamer_bigstreamer_click", null)
            }
            SearchDataReporter.reportStreamerClick(SearchManager.getInstance().keyword, position,
                bean.udbUserId, bean.getNickName() ?: "", bean.liveStatus == 1, bean.authed, showType, tab)
        }

        private fun handleFollowClick(bean: SearchUserBean, position: Int, showType: String,
                                      tab: String, holder: UserCommonViewHolder, itemView: View) {
            // The first argument is true only for status 0, that is, when the user was not
            // followed before this tap.
            SearchDataReporter.reportFollowClick(bean.userFollowStatus == 0, SearchManager.getInstance().keyword,
                position, bean.udbUserId, bean.getNickName() ?: "", bean.liveStatus == 1, bean.authed, showType, tab)
            // The listener is read when the button is tapped, so one set after bind is still used.
            // It receives true for status 1 or 2, which is the state before the tap.
            if (holder.clickListener != null) {
                holder.clickListener!!.onFollowChanged(bean.userFollowStatus == 1
                        || bean.userFollowStatus == 2,
                    bean, position)
            }
        }
    }

}
