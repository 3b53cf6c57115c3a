/*
 * Shows one streamer suggestion in the search suggestion list and handles taps on it. bind fills
 * the row from a SearchNimoUser: the nickname with an optional noble badge, the verification mark,
 * the follower count, the last game and the live state. It then installs a click listener and
 * reports the suggestion as shown. The companion click handler opens the live room or the personal
 * page, posts the nickname on the message bus and sends three click reports.
 */
package com.dallevex.nimo.search.adapter.viewholder

import android.graphics.Bitmap
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.common.widget.AvatarView
import com.dallevex.nimo.commons.views.widget.NiMoAnimationView
import com.dallevex.nimo.commons.views.widget.VerticalImageSpan
import com.dallevex.nimo.messagebus.NiMoMessageBus
import com.dallevex.nimo.search.utils.SearchDataReporter
import com.dallevex.nimo.search.utils.SearchPageHelper
import com.dallevex.nimo.usersystem.util.PersonalUtil
import com.dallevex.nimo.utils.BitmapPoolUtil
import com.dallevex.nimo.utils.BitmapUtils
import com.dallevex.nimo.utils.DensityUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.tafsearchuimodel.SearchNimoUser
import huya.com.libcommon.CommonApplication
import huya.com.libcommon.R

class SearchHotAnchorViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val avatarView: AvatarView = itemView.findViewById(R.id.avatar_view)
    private val liveAnimationView: NiMoAnimationView = itemView.findViewById(R.id.view_emotion)
    private val followersText: TextView = itemView.findViewById(R.id.followers_text)
    private val nameText: TextView = itemView.findViewById(R.id.name_text)
    private val authBadgeView: View = itemView.findViewById(R.id.auth_badge_view)
    private val lastGameText: TextView = itemView.findViewById(R.id.last_game_text)
    private val moreView: TextView = itemView.findViewById(R.id.more_text)

    /**
     * Badge edge length in pixels, computed once per holder from 16dp. The pooled noble bitmap is
     * scaled to this size before it is placed in the name.
     */
    private val badgeSizePx = DensityUtil.dip2px(itemView.context, 16f)

    /**
     * Each branch below sets both the shown and the hidden state of its view, because a recycled
     * holder still carries the previous row's name span, drawable, visibility and background.
     */
    fun bind(searchword: String, user: SearchNimoUser, position: Int) {
        // The royal level is clamped to 5 on the bean itself. A level of 7 looks up the bitmap
        // under NobleVIP_5, and later readers of the bean also see 5. A level of 0 or less shows
        // the plain nickname.
        if (user.getRoyalLevel() > 0) {
            if (user.getRoyalLevel() > 5) {
                user.setRoyalLevel(5)
            }
            val iconKey = "NobleVIP_${user.getRoyalLevel()}"
            val badgeBitmap: Bitmap? = BitmapPoolUtil.getInstance().get(iconKey)
            // If the pooled bitmap is missing or already recycled, the name falls back to plain
            // text instead of drawing an unusable bitmap.
            if (badgeBitmap != null && !badgeBitmap.isRecycled) {
                val badgeBitmapDraw = BitmapUtils.scaleBitmap(badgeBitmap, badgeSizePx)
                val imageSpan = VerticalImageSpan(CommonApplication.getContext(), badgeBitmapDraw, true)
                // The leading 0 is only a slot character: the span over index 0 to 1 draws the
                // badge in its place, and the space keeps the nickname apart from the badge.
                val spannableString = SpannableStringBuilder("0 ${user.getNickName()}")
                spannableString.setSpan(imageSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                nameText.text = spannableString
            } else {
                nameText.text = user.getNickName()
            }
        } else {
            nameText.text = user.getNickName()
        }

        if (user.authed == 1) {
            // Verified users get the certification drawable at the end of the name with 2dp
            // padding. The else branch clears it so reused rows drop the mark.
            nameText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.anchor_avtor_certifation_pic, 0)
            nameText.compoundDrawablePadding = DensityUtil.dip2px(itemView.context, 2f)
            authBadgeView.visibility = View.VISIBLE
        } else {
            nameText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            authBadgeView.visibility = View.GONE
        }

        followersText.text = String.format(ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.followers), user.getFollowers().toString())

        val game: String = user.getLastLiveGame()
        if (game.isBlank()) {
            // INVISIBLE rather than GONE keeps the row layout unchanged when there is no last
            // game.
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
        avatarView.loadAvatar(user.avatarUrl, "")
        moreView.visibility = View.VISIBLE
        // The listener is replaced on each bind, so a tap uses this row's user, search word and
        // position, not those of an item bound earlier.
        itemView.setOnClickListener {
            onItemClick(user, searchword, position, it)
        }

        SearchDataReporter.reportSuggestShow(searchword, true, user.getNickName(), user.getUserId(), position)
    }

    companion object {
        private fun onItemClick(user: SearchNimoUser, searchword: String, position: Int, itemView: View) {
            val roomScreenshotsArray = user.roomScreenshotsArray
            // The second room screenshot is passed on only when the array has at least two
            // entries. Otherwise an empty string is passed.
            val screenshot: String = if (roomScreenshotsArray != null && roomScreenshotsArray.size >= 2) {
                roomScreenshotsArray[1]
            } else {
                ""
            }
            // An anchorStatus of 1 opens the live room, tagged with the search_suggest source and
            // the live flag. Any other status opens the user's personal page from search.
            if (user.anchorStatus == 1) {
                SearchPageHelper.openLivingRoom(itemView.context, user.userId, user.udbUserId,
                    user.roomType, user.mStreamPkg, user.businessType, user.getTemplateType(),
                    screenshot, "search_suggest", user.liveStatus == 1)
            } else {
                PersonalUtil.openPersonalPage(itemView.context, user.udbUserId, PersonalUtil.FromEnum.FROM_SEARCH.ordinal)
            }
            // The nickname is posted on the search_association_gotoliving channel after either
            // kind of navigation, followed by the suggest, result and page click reports.
            NiMoMessageBus.getInstance().getOrCreateObservable("search_association_gotoliving", String::class.java).post(user.getNickName())
            SearchDataReporter.reportSuggestClick(searchword, true, user.getNickName(), user.getUserId(), position)
            SearchDataReporter.reportResultClick("streamer", user.userId.toString(), searchword, "suggest")
            SearchDataReporter.reportResultPageClick("suggest")
        }
    }

}
