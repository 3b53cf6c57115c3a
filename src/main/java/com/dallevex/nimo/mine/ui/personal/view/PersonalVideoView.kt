/*
 * Shows one tab of a user's videos as a two-column grid, with a title and a show-more link. A
 * caller builds it with a type, then calls setUdbId and feeds an AggregateVideoList into
 * setmDetailList. That call copies the items into videoList, hands them to the adapter and sets
 * the title. Item clicks either open the author's live room or personal page, or pass a play start
 * to jumpToDetails. The show-more link builds a web URL from udbUserId, tabId and the title as
 * they are at tap time, so both setters should run before it is tapped.
 */
package com.dallevex.nimo.mine.ui.personal.view

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.common.utils.PersonalUrlUtil
import com.dallevex.nimo.common.widget.CommonItemDecoration
import com.dallevex.nimo.impl.FeatureManager
import com.dallevex.nimo.mine.ui.personal.adapter.PersonalVideoItemAdapter
import com.dallevex.nimo.mine.ui.personal.bean.StartPersonalPlayer
import com.dallevex.nimo.mine.ui.personal.iInterface.IPersonalVideoClickListener
import com.dallevex.nimo.personal_impl.R
import com.dallevex.nimo.repository.api.PersonalHostUrl
import com.dallevex.nimo.usersystem.util.PersonalUtil
import com.dallevex.nimo.utils.DensityUtil
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.dallevex.nimo.view.IPersonal
import com.calnorel.wup.nimo_buss.AggregateVideoList
import com.calnorel.wup.nimo_buss.LiveVideoView

class PersonalVideoView : ConstraintLayout {

    var view: View? = null
    private var tabId = 0
    private var titleText: TextView? = null
    private var showMoreText: TextView? = null
    private var recyclerView: RecyclerView? = null
    private var adapter: PersonalVideoItemAdapter? = null
    private var videoList: MutableList<LiveVideoView>? = null
    var type: Int? = 0
    private var udbUserId: Long? = 0
    /**
     * Looked up once when the view is built; the live-room, web and detail jumps all go through it
     * with ?., so they do nothing when the lookup yields null.
     */
    private var personal: IPersonal? = FeatureManager.getFeature(IPersonal::class.java)

    constructor(context: Context) : this(
        0, context
    )

    /**
     * The body sets type before initViews because initViews hands type to the adapter.
     */
    constructor(type: Int? = 0, context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
            super(context, attrs, defStyleAttr) {
        this.type = type
        initViews()
    }

    private fun initViews() {
        view = View.inflate(context, R.layout.personal_video_view, this)
        titleText = findViewById(R.id.title_text)
        showMoreText = findViewById(R.id.show_more_text)
        recyclerView = findViewById(R.id.recyclerview)
        // The adapter gets type only here, so a later change to the public type property reaches
        // jumpToDetails but not the adapter.
        adapter = PersonalVideoItemAdapter(type, context)
        recyclerView?.layoutManager = GridLayoutManager(context, 2)
        // Spacings of 0, 2.5, 0 and 10 dp are converted to pixels for the grid's item decoration.
        recyclerView?.addItemDecoration(
            CommonItemDecoration(
                DensityUtil.dpToPx(context, 0f), DensityUtil.dpToPx(context, 2.5f),
                DensityUtil.dpToPx(context, 0f), DensityUtil.dpToPx(context, 10f)
            )
        )
        // Lets an enclosing scroll container move this grid instead of the grid scrolling on its
        // own.
        recyclerView?.isNestedScrollingEnabled = false
        recyclerView?.adapter = adapter
        adapter?.setClickListener(object : IPersonalVideoClickListener {
            override fun onVideoClick(videoData: LiveVideoView?) {

                // A live author goes to the live room, otherwise to the author's personal page
                if (videoData?.authorLiveRoomInfo != null && videoData.authorLiveRoomInfo.liveStreamStatus == 1
                    && videoData.authorLiveRoomInfo.id > 0 && videoData.authorLiveRoomInfo.anchorId > 0
                ) {
                    // Reached only when the status is 1 and both the room id and the anchor id are
                    // positive; "videocard_videolist" is passed as the entry source.
                    personal?.gotoLivingRoomWithMustParam(
                        context,
                        videoData.authorLiveRoomInfo.anchorId,
                        videoData.authorLiveRoomInfo.id,
                        videoData.authorLiveRoomInfo.templateType,
                        "videocard_videolist"
                    )
                } else {
                    // A null videoData falls through to here with author id 0.
                    PersonalUtil.openPersonalPage(
                        context,
                        videoData?.authorId ?: 0L,
                        PersonalUtil.FromEnum.FROM_OTHER.ordinal
                    )
                }
            }

            override fun onPlayerStart(position: Int, startPersonalPlayer: StartPersonalPlayer?) {
                jumpToDetails(startPersonalPlayer)
            }
        })
        showMoreText?.text = ResourceUtils.getString2(R.string.user_profile_video_showmore)
        showMoreText?.setOnClickListener { onMoreClick() }
    }

    private fun onMoreClick() {
        loadMoreH5()
    }


    /**
     * Example: with udbUserId 123, tabId 3 and title "My Videos", the query is
     * ?_streamerId=123&_tabId=3&_title=My%20Videos&_rank=3&_layout=0; any other tabId gives
     * _rank=2.
     */
    fun loadMoreH5() {
        val url = PersonalUrlUtil.appendParamsWithClang(
            PersonalHostUrl.TAG_VIDEO_URL.getServerUrl() + "?_streamerId=" + udbUserId
                    + "&_tabId=" + tabId + "&_title=" + Uri.encode(titleText?.text?.toString()) + "&_rank=" + (if (tabId != 3) 2 else 3) + "&_layout=" + 0,
            false
        )
        personal?.gotoWebActivity(context, url, "")
        LogUtil.info(TAG, "PersonalVideoView : loadMoreH5 url : " + url)
    }

    fun jumpToDetails(startPersonalPlayer: StartPersonalPlayer?) {
        // A null type is sent as an empty string.
        personal?.jumpToVideoDetails(startPersonalPlayer, type?.toString() ?: "")
    }

    fun setUdbId(udbUserId: Long?) {
        // Null is stored as 0, so the show-more URL then carries _streamerId=0.
        this.udbUserId = udbUserId ?: 0
    }

    fun setmDetailList(mDetailList: AggregateVideoList?) {
        // tabId is reset to 0 for a null list even though the items, title and visibility below
        // are left as they were.
        tabId = if (mDetailList != null) mDetailList.tabId else 0
        if (mDetailList != null && mDetailList.liveVideoViewList != null) {
            // The same videoList object is created once and refilled on every call, replacing the
            // old items rather than appending.
            if (videoList == null) {
                videoList = ArrayList()
            }
            videoList?.clear()
            videoList?.addAll(mDetailList.liveVideoViewList)
            adapter?.replaceItems(videoList)
            titleText?.apply {
                // An empty list hides the title and the show-more link, but not the grid itself.
                if ((videoList?.size ?: 0) <= 0) {
                    visibility = View.GONE
                    showMoreText?.visibility = View.GONE
                } else {
                    visibility = View.VISIBLE
                    text = mDetailList.tabName ?: ""
                    showMoreText?.visibility = View.VISIBLE
                }
            }
        }

    }

    companion object {
        private const val TAG = "PersonalVideoView"
    }
}
