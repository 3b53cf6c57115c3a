/*
 * Fills one streamer search result from a SearchUserBean: the name with an optional noble icon and
 * verified mark, follower count, avatar, VIP id, a schedule or last-stream line, replay videos and
 * a follow button. Each bind replaces every click listener with lambdas that capture the current
 * bean and position, so a recycled holder never acts on an earlier row. Book and follow taps go to
 * the optional OnUserClickListener. Vote, more-videos and row taps open pages directly. Show
 * events are reported to SearchDataReporter on every bind, and click events when a button is
 * tapped.
 */
package com.dallevex.nimo.search.adapter.viewholder

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dallevex.nimo.LoginUtil
import com.dallevex.nimo.common.utils.JsUrlBuilder
import com.dallevex.nimo.common.utils.TimeUtils
import com.dallevex.nimo.common.utils.UrlUtil
import com.dallevex.nimo.common.webview.WebBrowserActivity
import com.dallevex.nimo.common.widget.AvatarView
import com.dallevex.nimo.commons.views.widget.VerticalImageSpan
import com.dallevex.nimo.config.AppConfig
import com.dallevex.nimo.data_track.datastats.DataTrackerManager
import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.repository.search.bean.SearchUserBean
import com.dallevex.nimo.repository.search.manager.SearchManager
import com.dallevex.nimo.search.adapter.HorizontalVideoAdapter
import com.dallevex.nimo.search.utils.SearchDataReporter
import com.dallevex.nimo.search.utils.SearchPageHelper
import com.dallevex.nimo.userinfo.VipIdView
import com.dallevex.nimo.usersystem.util.PersonalUtil
import com.dallevex.nimo.utils.BitmapPoolUtil
import com.dallevex.nimo.utils.BitmapUtils
import com.dallevex.nimo.utils.DensityUtil
import com.dallevex.nimo.utils.ResourceUtils

import huya.com.libcommon.CommonApplication
import huya.com.libcommon.utils.Constant

import java.text.SimpleDateFormat
import java.util.Locale

class AuthedUserOfflineViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val avatarView: AvatarView = itemView.findViewById(R.id.search_preview_live_item_avatar)
    private val followersText: TextView = itemView.findViewById(R.id.search_anchor_followers)
    private val nickNameText: TextView = itemView.findViewById(R.id.search_anchor_name)
    private val authedBadge: View = itemView.findViewById(R.id.search_anchor_authed_badge)
    private val lastLiveGameText: TextView = itemView.findViewById(R.id.search_anchor_last_game)
    private val followButton: ImageView = itemView.findViewById(R.id.search_follow)
    private val vipIdView: VipIdView = itemView.findViewById(R.id.search_vip_id)
    private val streamerClickArea: View = itemView.findViewById(R.id.search_streamer_area)
    private val timeIcon: ImageView = itemView.findViewById(R.id.search_time_icon)
    private val timeText: TextView = itemView.findViewById(R.id.search_next_schedule_time)
    private val bookButton: ImageView = itemView.findViewById(R.id.search_book_button)
    private val voteButton: ImageView = itemView.findViewById(R.id.search_vote_button)
    private val videosLayout: RelativeLayout = itemView.findViewById(R.id.search_streamer_videos_layout)
    private val moreVideosText: TextView = itemView.findViewById(R.id.search_more_videos_text)
    private val videosList: RecyclerView = itemView.findViewById(R.id.search_streamer_video_list)

    /**
     * The 16dp noble icon size in pixels, computed once per holder and used to scale the pooled
     * bitmap before it is placed in the name.
     */
    private val iconSize = DensityUtil.dip2px(itemView.context, 16.0f)
    /**
     * Formats schedule and last-stream times as month/day hour:minute, for example 03/07 21:30,
     * with English locale rules.
     */
    private val dateFormat = SimpleDateFormat("MM/dd HH:mm", Locale.ENGLISH)

    /**
     * Set by the hosting adapter; while it is null, book and follow taps are still reported but
     * nothing else happens.
     */
    var clickListener: OnUserClickListener? = null

    fun bind(user: SearchUserBean, userPosition: Int, showType: String, tab: String) {
        if (user.royalLevel > 0) {
            // Levels above 5 are capped at 5 and written back to the bean, so the pool key runs
            // from NobleVIP_1 to NobleVIP_5.
            if (user.royalLevel > 5) {
                user.royalLevel = 5
            }
            var bitmap = BitmapPoolUtil.getInstance().get("NobleVIP_" + user.royalLevel)
            // A missing or recycled pooled bitmap falls back to the plain nickname, so no icon is
            // shown.
            if (null != bitmap && !bitmap.isRecycled) {
                bitmap = BitmapUtils.scaleBitmap(bitmap, iconSize)
                val bitmapSpan = VerticalImageSpan(CommonApplication.getContext(), bitmap, true)
                // The leading "0" is a placeholder that the image span covers over [0,1), and the
                // space separates the icon from the name; for example "Ann" becomes "0 Ann", shown
                // as icon, space, Ann.
                val spannableStr = SpannableStringBuilder("0 " + user.nickName)
                spannableStr.setSpan(bitmapSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                nickNameText.setText(spannableStr)
            } else {
                nickNameText.setText(user.nickName)
            }
        } else {
            nickNameText.setText(user.nickName)
        }
        // Both branches set the compound drawable and the badge, so a recycled row never keeps the
        // verified mark of a previous streamer.
        if (user.authed == 1) {
            nickNameText.setCompoundDrawablesWithIntrinsicBounds(0, 0, huya.com.libcommon.R.drawable.anchor_avtor_certifation_pic, 0)
            nickNameText.setCompoundDrawablePadding(DensityUtil.dip2px(itemView.context, 2f))
            authedBadge.visibility = View.VISIBLE
        } else {
            nickNameText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            authedBadge.visibility = View.GONE
        }
        // The followers string resource is a format template that takes the count as a string
        // argument.
        followersText.text = ResourceUtils.getString(R.string.followers).format(user.followers.toString())
        val lastLiveGame: String = user.lastLiveGame
        if (lastLiveGame.isNullOrBlank()) {
            // INVISIBLE rather than GONE keeps the line's space, so the row height does not change
            // when there is no game name.
            lastLiveGameText.visibility = View.INVISIBLE
        } else {
            lastLiveGameText.visibility = View.VISIBLE
            lastLiveGameText.text = lastLiveGame
        }

        avatarView.setAvatarAndCrown(user.avatarUrl, "")
        if (!TextUtils.isEmpty(user.personalizedId)) {
            vipIdView.setVipId(user.personalizedId, user.personalizedIdLevel)
            vipIdView.visibility = View.VISIBLE
        } else {
            vipIdView.visibility = View.GONE
        }

        // A future schedule exists only when scheduleInfo is present and its timestamp is
        // positive; otherwise the row shows the last stream time instead.
        if (user.scheduleInfo != null && user.scheduleInfo.nextLiveNoticeTimestamp > 0) {
            val time = TimeUtils.formatWithLocalZone(user.scheduleInfo.nextLiveNoticeTimestamp, dateFormat)
            timeIcon.setImageResource(R.drawable.icon_search_next_stream_time)
            // 显示下次的预约信息
            timeText.text = "${ResourceUtils.getString(R.string.live_preview_nextlive)}:${time}"
            timeText.setTextColor(itemView.resources.getColor(huya.com.libcommon.R.color.common_text_purple))
            bookButton.visibility = View.VISIBLE
            // A bookStatus of 1 shows the subscribed icon, and any other value shows the subscribe
            // icon.
            if (user.scheduleInfo.bookStatus == 1) {
                bookButton.setImageResource(R.drawable.icon_search_anchor_subscribed)
            } else {
                bookButton.setImageResource(R.drawable.icon_search_anchor_subscribe)
            }
            SearchDataReporter.reportScheduleShow(user.nickName?:"", user.udbUserId, user.scheduleInfo.bookStatus)

            // The vote button and its show report depend only on voteSwitchStatus being 1.
            if (user.scheduleInfo.voteSwitchStatus == 1) {
                voteButton.visibility = View.VISIBLE
                SearchDataReporter.reportVoteShow(user.nickName?:"", user.udbUserId, user.scheduleInfo.voteStatus)
            } else {
                voteButton.visibility = View.GONE
            }

        } else {
            voteButton.visibility = View.GONE
            bookButton.visibility = View.GONE
            timeIcon.setImageResource(R.drawable.icon_search_last_stream_time)
            // The end time is multiplied by 1000 before formatting, whereas
            // nextLiveNoticeTimestamp above is passed as-is.
            val time = TimeUtils.formatWithLocalZone(user.getEndLiveTime() * 1000, dateFormat)
            timeText.text = "Last Stream:${time} ${user.lastLiveGame}"
            timeText.setTextColor(itemView.resources.getColor(huya.com.libcommon.R.color.common_text_level2))
        }

        bookButton.setOnClickListener {
            // The first argument is the requested new state: bookStatus 0 gives true (book) and
            // bookStatus 1 gives false (cancel).
            clickListener?.onBookClick(user.scheduleInfo.bookStatus != 1, user.udbUserId, user.scheduleInfo.nextLiveNoticeTimestamp)
            SearchDataReporter.reportScheduleClick(user.nickName?:"", user.udbUserId)
        }
        voteButton.setOnClickListener {
            // A logged-in user is sent to the vote web page for this anchor, and anyone else is
            // sent to login tagged "search_tab"; the click is reported in both cases.
            if (UserMgr.getInstance().hasUserInfo()) {
                JsUrlBuilder().startUrl(AppConfig.voteForSchedule.get()).append("_anchorId", user.udbUserId.toString()).
                        gotoWebActivity(itemView.context, ResourceUtils.getString(R.string.schedule_vote_entrance1))
            } else {
                val bundle = Bundle()
                bundle.putString("from", "search_tab")
                LoginUtil.openLoginFromContext(itemView.context, bundle);
            }
            SearchDataReporter.reportVoteClick(user.nickName?:"", user.udbUserId)
        }

        if (user.videos.size > 0) {
            // A new adapter and LayoutManager are attached on each bind, so the video list always
            // shows this streamer's videos.
            val adapter = HorizontalVideoAdapter()
            videosList.layoutManager = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
            videosList.adapter = adapter
            videosLayout.visibility = View.VISIBLE
            adapter.updateData(user.videos, false)

            moreVideosText.setOnClickListener {
                // Builds the streamer's video page URL from the streamer id and the URL-encoded
                // nickname, adds locale parameters, and opens it in the in-app browser.
                val urlDetail = UrlUtil.appendLocaleParams(
                    Constant.TAG_VIDEO_URL + "?_streamerId=${user.udbUserId}&_title=${UrlUtil.encodeUrl(user.nickName)}&_tabId=1&_layout=0&_rank=5", false)
                WebBrowserActivity.launch(itemView.context, urlDetail, "")
            }
        } else {
            videosLayout.visibility = View.GONE
        }

        followButton.visibility = View.VISIBLE
        // Statuses 1 and 2 both count as followed; every other value shows the follow icon.
        if (user.userFollowStatus == 1 || user.userFollowStatus == 2) {
            followButton.setImageResource(huya.com.libcommon.R.drawable.ic_anchor_had_follow)
        } else {
            followButton.setImageResource(huya.com.libcommon.R.drawable.ic_anchor_follow)
        }

        var pageSource = "search_hot_streamer"

        streamerClickArea.setOnClickListener {
            var backgroundImg = ""
            val screenshots = user.roomScreenshotsArray
            // The live room background is the second screenshot, so it needs at least two entries,
            // and otherwise it stays empty.
            if (null != screenshots && screenshots.size >= 2) {
                backgroundImg = screenshots[1]
            }
            // anchorStatus 1 opens the live room, and the last argument tells it whether the
            // stream is live; any other status opens the personal page.
            if (user.anchorStatus == 1) {
                SearchPageHelper.openLivingRoom(
                    it.context,
                    user.userId,
                    user.udbUserId,
                    user.roomType,
                    user.getmStreamPkg(),
                    user.businessType,
                    user.templateType,
                    backgroundImg,
                    pageSource,
                    user.liveStatus == 1
                )
            } else {
                PersonalUtil.openPersonalPage(it.context, user.udbUserId, PersonalUtil.FromEnum.FROM_SEARCH.ordinal)
            }

            SearchDataReporter.reportResultClick("streamer", "" + user.udbUserId, SearchManager.getInstance().keyword, SearchManager.getInstance().searchTypeName)
            // Verified streamers also get a separate tracking event on top of the generic result
            // and streamer click reports.
            if (user.authed == 1) {
                DataTrackerManager.getInstance().track("search_streamer_bigstreamer_click", null)
            }

            SearchDataReporter.reportStreamerClick(SearchManager.getInstance().keyword, userPosition, user.udbUserId, user.nickName?:"", user.liveStatus == 1, user.authed, showType, tab)

        }

        followButton.setOnClickListener {
            // The report's first flag is true only for status 0, when the tap is a follow rather
            // than an unfollow.
            SearchDataReporter.reportFollowClick(
                user.userFollowStatus == 0,
                SearchManager.getInstance().keyword, userPosition, user.udbUserId, user.nickName?:"", user.liveStatus == 1, user.authed, showType, tab)

            // The listener receives the state before the tap (followed or not) and is expected to
            // toggle it and refresh this position.
            clickListener?.onFollowChanged(user.userFollowStatus == 1 || user.userFollowStatus == 2, user, userPosition)
        }

        // Fires on every bind, so a row scrolled back into view is reported again.
        SearchDataReporter.reportStreamerShow(SearchManager.getInstance().keyword, userPosition, user.udbUserId, user.nickName?:"", user.liveStatus == 1, user.authed, showType, tab)
    }

    companion object

}
