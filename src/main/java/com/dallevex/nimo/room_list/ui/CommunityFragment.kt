/*
 * Shows the community feed: a horizontal row of category tabs above a vertical list. The list is
 * built from sections: an entry header, a hot-hashtag block that appears only on the "All" tab, a
 * sort header, and the posts. loadData asks CommunityViewModel for the tab config.
 * onTabConfigLoaded picks a tab, and onRefresh then requests posts, which come back through the
 * LiveData observers set up in initListenerKt and go into listAdapter. The selected gameId and tab
 * index live in the companion object, so every instance shares them. One PersonalVideoView is
 * moved into whichever visible post can autoplay after a refresh or when scrolling stops. EventBus
 * subscribers keep like, comment, hashtag-follow and mute state in step with other screens.
 */
package com.dallevex.nimo.room_list.ui

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import com.dallevex.nimo.EventBusManager
import com.dallevex.nimo.PersonalSdk
import com.dallevex.nimo.RegionProvider
import com.dallevex.nimo.app_main.reporter.CommunityReporter
import com.dallevex.nimo.app_main.viewmodel.CommunityHashTagViewModule
import com.dallevex.nimo.app_main.viewmodel.HomeMainViewModel
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager
import com.dallevex.nimo.common.SwitchConfig.business.PersonalABTestManager
import com.dallevex.nimo.common.service.player.IPlayerCallback
import com.dallevex.nimo.common.service.player.IPlayerView
import com.dallevex.nimo.common.subscribe.event.PersonalPostEvent
import com.dallevex.nimo.common.utils.requireLogin
import com.dallevex.nimo.common.utils.UrlUtil
import com.dallevex.nimo.common.webview.WebBrowserActivity
import com.dallevex.nimo.common.webview.utils.SpecialUrlUtils
import com.dallevex.nimo.common.widget.CommonLoaderMoreView
import com.dallevex.nimo.common.widget.dialog.CommonTextDialog
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog
import com.dallevex.nimo.commons.base.BaseViewPagerFragment
import com.dallevex.nimo.commons.base.adapter.HostAdapter
import com.dallevex.nimo.commons.utils.setOnDebounceClickListener
import com.dallevex.nimo.commons.utils.StatusBarUtil
import com.dallevex.nimo.commons.views.widget.OnRefreshEndListener
import com.dallevex.nimo.commons.views.widget.OnRefreshListener
import com.dallevex.nimo.commons.views.widget.OnSimpleLoadMoreListener
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView
import com.dallevex.nimo.data_track.datastats.DataTrackerManager
import com.dallevex.nimo.demand.activity.DemandPlayerActivity
import com.dallevex.nimo.event.AudioKeyDownEvent
import com.dallevex.nimo.event.ClosePostDetailEvent
import com.dallevex.nimo.event.CommunityClickFollowEvent
import com.dallevex.nimo.event.EventCenter
import com.dallevex.nimo.event.OpenPostDetailEvent
import com.dallevex.nimo.event.PersonalAudioChangeEvent
import com.dallevex.nimo.event.ResourceLanguageChangeEvent
import com.dallevex.nimo.homepage.ui.adapter.CommunityPostHeaderAdapter
import com.dallevex.nimo.homepage.ui.adapter.CommunityPostListAdapter
import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.livingroom.floating.manager.LivingFloatingMediaManager
import com.dallevex.nimo.livingroom.floating.utils.LivingFloatingVideoUtil
import com.dallevex.nimo.livingroom.view.IClickListener
import com.dallevex.nimo.livingroom.viewmodel.CommunityViewModel
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.personal.bean.CommunityPostListBean
import com.dallevex.nimo.personal.bean.HashTagFollowEvent
import com.dallevex.nimo.personal.bean.LikeOrFavorRsp
import com.dallevex.nimo.personal.util.PersonalDataReport
import com.dallevex.nimo.personal.view.base.BasePersonalDynamicAdapter
import com.dallevex.nimo.personal.view.base.IPersonalVideoView
import com.dallevex.nimo.personal.view.widget.PersonalDynamicAutoViewContainer
import com.dallevex.nimo.player.ui.PersonalVideoView
import com.dallevex.nimo.provider.AppProvider
import com.dallevex.nimo.push.utils.parseIntOrZero
import com.dallevex.nimo.repository.living_room.bean.FollowResult
import com.dallevex.nimo.room_list.ui.adapter.CommunityEntryAdapter
import com.dallevex.nimo.room_list.ui.adapter.CommunityHashTagAdapter
import com.dallevex.nimo.room_list.ui.adapter.CommunityTagAdapter
import com.dallevex.nimo.room_list.ui.utils.CommunityPostReporter
import com.dallevex.nimo.router.PageFly
import com.dallevex.nimo.tracker.VideoReporter
import com.dallevex.nimo.utils.CommonViewUtil
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.nimo_buss.BookRsp
import com.calnorel.wup.nimo_buss.CommunityCategory
import com.calnorel.wup.nimo_buss.CommunityHashTagView
import com.calnorel.wup.nimo_buss.CommunityHashTagViewList
import com.calnorel.wup.nimo_buss.CommunityTabConfigRsp
import com.calnorel.wup.nimo_buss.FollowHashTagRsp
import com.calnorel.wup.nimo_buss.GetHotHashTagRsp
import com.calnorel.wup.nimo_buss.InformationFeedVo
import com.calnorel.wup.nimo_buss.UnFollowHashTagRsp
import huya.com.libcommon.utils.Constant
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The fragment is its own refresh, refresh-end and load-more listener for rvContent, so the list
 * widget calls back into onRefresh, onRefreshEnd and onLoadMore below.
 */
class CommunityFragment : BaseViewPagerFragment(),OnRefreshListener,
    OnRefreshEndListener, OnSimpleLoadMoreListener {
    @BindView(R.id.rv_tag)
    lateinit var rvTag: RecyclerView

    @BindView(R.id.rv_content)
    lateinit var rvContent: SnapPlayRecyclerView

    @BindView(R.id.post_img)
    lateinit var postImg: ImageView

    private var homeViewModel: HomeMainViewModel? = null
    private var hashTagViewModel: CommunityHashTagViewModule? = null
    /**
     * True while hashTagAdapter is inserted as section 1 of contentAdapter. onTabSelected toggles
     * it, and onRefresh only loads hot hashtags while it is set.
     */
    private var hashTagAdded: Boolean = false
    private lateinit var loadMoreView: CommonLoaderMoreView
    /**
     * The one player shared by every video post. playVisibleVideos hands it to a list item with
     * setVideoView, and isVideoPlaying judges playback by whether it has a parent.
     */
    private var playerView: IPlayerView? = null
    /**
     * Read once in initViews. It gates autoplay both in the scroll listener and in onRefreshEnd.
     */
    private var abTestEnabled: Boolean = true
    /**
     * Set when an image or video detail page is opened and cleared by ClosePostDetailEvent. While
     * it is true, stopVideoPlayback and resumeFromState return at once.
     */
    private var isDetailFragmentShowing: Boolean = false
    private var isResumeForReload: Boolean = false
    /**
     * Set by a ResourceLanguageChangeEvent with code 4000. The next resumeFromState reloads the
     * tab config and clears it.
     */
    private var languageChanged: Boolean = false
    /**
     * Copied from homeViewModel.postId in onRefresh. handlePushJump jumps only when the first
     * loaded post has an empty contentId or this same id.
     */
    private var pendingPushPostId: String = ""
    /**
     * The post whose follow button was last pressed through event 3012. onFollowResult reports
     * tracking only when the result's anchorId matches this post's authorId.
     */
    private var currentPost: InformationFeedVo? = null
    /**
     * Sort mode sent with every post-list request and every OpenPostDetailEvent. It starts at 1
     * and changes only through the sort header.
     */
    private var mSortType: Int = 1
    private var hashTagAdapter: CommunityHashTagAdapter? = null
    private var pendingFollowEvent: CommunityClickFollowEvent? = null
    private var viewModel: CommunityViewModel? = null
    private var clickListener : IClickListener?  = null
    private val tagAdapter = CommunityTagAdapter(ArrayList())
    /**
     * Sections are added in the order entry, sort, list. The hashtag adapter is later inserted at
     * index 1, between entry and sort.
     */
    private val contentAdapter = HostAdapter()
    private val entryAdapter = CommunityEntryAdapter()
    private val listAdapter = CommunityPostListAdapter(3)
    private val sortAdapter = CommunityPostHeaderAdapter()
    private var data: List<Any> = ArrayList()
    /**
     * True means the next post-list result replaces the list instead of appending to it. onRefresh
     * sets it; onLoadMore and the first result clear it.
     */
    private var isFirst = true
    /**
     * Starts true. onKeyDown sets it to false the first time a key event arrives while a video
     * plays, and audioMuteChange sets it from the event only while a video is playing.
     */
    private var volumeTurnOff = true

    override fun getLayoutId(): Int {
        return R.layout.fragment_community
    }

    override fun initViews() {
        this.setMargins(StatusBarUtil.getStatusBarHeight(context) +
                ResourceUtils.getDimension2(context, huya.com.libcommon.R.dimen.dp48).toInt(),
            ResourceUtils.getDimension2(context, huya.com.libcommon.R.dimen.dp27).toInt())

        // Read once per view creation, so a change to the test config takes effect only when the
        // view is rebuilt.
        abTestEnabled = PersonalABTestManager.isAutoVideoEnabled()
        viewModel =
            ViewModelProviders.of(requireActivity()).get(CommunityViewModel::class.java)
        homeViewModel = ViewModelProviders.of(requireActivity()).get(HomeMainViewModel::class.java)
        hashTagViewModel = ViewModelProviders.of(requireActivity()).get(CommunityHashTagViewModule::class.java)
        // The footer must be a CommonLoaderMoreView, or this cast throws. onPostListLoaded and
        // onLoadMore drive its status.
        loadMoreView = rvContent.loadMoreFooterView as CommonLoaderMoreView
        // A new player is made each time the views are created. The callback set next stays
        // attached to it for its whole life.
        playerView = PersonalVideoView(context!!)
        playerView?.setPlayerCallback(object: IPlayerCallback{
            override fun complete() {
                //视频播放结束的时候不做任何处理
            }

            override fun onStart() {
                LogUtil.info(TAG, "video ready, isVisibleToUser: $isVisibleToUser, isOnResume: $isResumed")
                // Applies only when playback becomes ready while the fragment is not visible to
                // the user or not resumed.
                if (!isVisibleToUser || !isResumed) {
                    playerView?.setFullScreen(true)
                }
            }

            override fun onError() {
                // rvContent's layout manager is set to a LinearLayoutManager below, so this branch
                // runs unless that assignment changes.
                val rvLayoutManager = rvContent.layoutManager
                if (rvLayoutManager is LinearLayoutManager) {
                    val firstVisibleItem = rvLayoutManager.findFirstVisibleItemPosition()
                    val lastVisibleItem = rvLayoutManager.findLastVisibleItemPosition()
                    // Every video item in the visible range is released, not just the one holding
                    // the player. The failure is then reported with no extras.
                    releaseVisibleVideos(rvLayoutManager, firstVisibleItem, lastVisibleItem)
                    CommunityPostReporter.reportPlayFailWithExtras(COMMUNITY_POST, null)
                }
            }
        })
        rvTag.adapter = tagAdapter
        rvTag.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)

        rvContent.setRecycleViewAdapter(contentAdapter)
        rvContent.layoutManager = LinearLayoutManager(requireContext())
        rvContent.setOnRefreshListener(this)
        rvContent.setOnLoadMoreListener(this)
        rvContent.setOnRefreshEndListener(this)
        // With no item animator, like, follow and book updates redraw rows in place without change
        // animations.
        rvContent.itemAnimator = null

        // Created here but not added to contentAdapter. onTabSelected inserts or removes it as the
        // tab changes.
        hashTagAdapter = CommunityHashTagAdapter(context!!)
        contentAdapter.addSection(entryAdapter)
        contentAdapter.addSection(sortAdapter)
        contentAdapter.addSection(listAdapter)
        listAdapter.setContext(requireContext())
        // The post button stays hidden unless this AB flag is on, and the show event is reported
        // only when it is shown.
        if (ABTestManager.getInstance().isCommunityPostEnabled) {
            postImg.visibility = View.VISIBLE
            CommunityReporter.reportPostShow()
        }
        //自动视频播放逻辑
        rvContent.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val rvLayoutManager = recyclerView.layoutManager
                // Work happens only when scrolling comes to rest. Flings and drags that are still
                // in progress do nothing.
                if (abTestEnabled && newState == RecyclerView.SCROLL_STATE_IDLE && rvLayoutManager is LinearLayoutManager) {
                    val firstVisibleItem = rvLayoutManager.findFirstVisibleItemPosition()
                    val lastVisibleItem = rvLayoutManager.findLastVisibleItemPosition()
                    LogUtil.info(TAG, "onScrolled firstPosition: " + firstVisibleItem + ", lastPosition: " + lastVisibleItem + ", start: " + listAdapter.getSectionStart())
                    // The visible range is captured now, but the play attempt runs later through
                    // postTask, after the current frame's work.
                    postTask{
                        playVisibleVideos("rvContent", rvLayoutManager, firstVisibleItem, lastVisibleItem)
                    }
                }
            }
        })

    }

    override fun initListenerKt() {
        sortAdapter.setOnSortChanged {
            // The sort header passes an untyped value. Anything that is not an Int makes this cast
            // throw.
            onSortTypeSelected(it as Int)
        }
        hashTagViewModel?.hotHashTags?.observe(this, Observer { rsp: GetHotHashTagRsp? ->
            onHotHashTagsLoaded(rsp)
        })
        hashTagViewModel?.followResult?.observe(this, Observer { rsp: Any? ->
            onHashTagFollowed(rsp as? FollowHashTagRsp)
        })
        hashTagViewModel?.unfollowResult?.observe(this, Observer { rsp: UnFollowHashTagRsp? ->
            onHashTagUnfollowed(rsp)
        })

        // Connects each post-card action in listAdapter to a fragment method. Like and follow both
        // go through a login check first.
        clickListener = object : IClickListener {
            override fun onFeedClick(
                data: InformationFeedVo?,
                nowPosition: Int,
                clicktype: Int,
                dynamicType: Int
            ) {
                openLivingRoom(data,dynamicType)
            }

            override fun onFeedExpose(
                data: InformationFeedVo,
                pagePosition: Int,
                nowPosition: Int,
                clicktype: Int,
                dynamicType: Int
            ) {
                try {
                    // Click type 3 opens the in-app detail. Any other type launches the standalone
                    // player, and only when the post has video content.
                    if (clicktype == 3) {
                        openVideoDetail(data,pagePosition,nowPosition)
                    } else {
                        val videoContentVo = data.videoContentVo
                        if (videoContentVo != null) {
                            // pagePosition goes into the bundle's position argument. nowPosition
                            // and contentId are added as extra keys after the bundle is built.
                            val bundle = DemandPlayerActivity.buildVideoBundle(
                                videoContentVo.videoUrl,
                                videoContentVo.resourceId,
                                videoContentVo.title,
                                videoContentVo.businessType,
                                videoContentVo.cdnFlag,
                                videoContentVo.videoResolution,
                                videoContentVo.roomId,
                                videoContentVo.anchorId,
                                0L,
                                COMMUNITY_POST,
                                pagePosition,
                                "",
                                "",
                                0,
                                0,
                                videoContentVo.loopTime
                            )
                            bundle.putInt("positionId", nowPosition)
                            bundle.putString("contentId", data.contentId)
                            DemandPlayerActivity.launch(context, bundle)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFeedShare(
                data: InformationFeedVo?,
                nowPosition: Int,
                clicktype: Int,
                dynamicType: Int,
            ) {
                // The share callback drives the follow-or-book action on the post's author, after
                // a login check.
                checkLoginThenFollow(data)
            }

            override fun onFeedImagesClick(
                data: InformationFeedVo,
                infoImgUrls: ArrayList<String>,
                nowPosition: Int
            ) {
                try {
                    openImageDetail(data,nowPosition)
                    val contentId = data.contentId
                    val postSource = data.postSource
                    // Posts with no hashtag report an empty name.
                    val hashtagName = if (data.hashTagVo != null) data.hashTagVo.hashTagName else ""
                    var authorId = 0L
                    // An authorId that is not numeric is reported as 0 instead of aborting the
                    // report.
                    try {
                        authorId = data.authorId.toLong()
                    } catch (e: NumberFormatException) {
                        e.printStackTrace()
                        authorId = 0L
                    }
                    // Positions are reported starting at 1, so the first card (nowPosition 0) is
                    // sent as 1.
                    PersonalDataReport.reportPostPosition(
                        "usr/click/picture/post_card",
                        authorId,
                        contentId,
                        "2",
                        AppProvider.getAppInfo().languageId,
                        nowPosition + 1,
                        BasePersonalDynamicAdapter.getFromName(3),
                        postSource,
                        hashtagName,
                        data.tagIdList,
                        "")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFeedComment(
                data: InformationFeedVo,
                nowPosition: Int,
                clicktype: Int,
                dynamicType: Int,
            ) {
                try {
                    // A comment tap opens the web detail page and reports the card click. Click
                    // type 11 also sends a comment event.
                    reportPostCardClick(data,nowPosition,clicktype,dynamicType)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFeedLike(
                data: InformationFeedVo,
                position: Int,
                dynamicType: Int,
            ) {
                try {
                    checkLoginAndToggleLike(data,position,dynamicType)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onReportTrack(type: Int, map: HashMap<String, String>?) {

            }
        }
        // Safe to force here, since clickListener was assigned just above.
        listAdapter.setClickListener(clickListener!!)
        tagAdapter.setOnItemClickListener { view, position ->
            onTabClicked(view, position)
        }
        viewModel?.likeResult?.observe(this, Observer  { rsp: LikeOrFavorRsp? ->
            onLikeResult(rsp)
        })
        viewModel?.followResult?.observe(this, Observer { rsp: FollowResult? ->
            onFollowResult(rsp)
        })
        viewModel?.postListResult?.observe(this, Observer{ data: CommunityPostListBean? ->
            onPostListLoaded(data)
        })
        homeViewModel?.communityPostTypeData?.observe(this, Observer { postId: String? ->
            onPendingPostIdChanged(postId)
        })
        viewModel?.tabConfig?.observe(this, Observer { rsp: CommunityTabConfigRsp? ->
            onTabConfigLoaded(rsp)
        })
        homeViewModel?.gameIdData?.observe(this, Observer { gameId: Int? ->
            onGameIdSelected(gameId)
        })
        postImg.setOnDebounceClickListener { v: View? ->
            onPostButtonClick(v)
        }
    }

    /**
     * Selecting a tab updates gameId and the hashtag section, then the entry header, and then
     * scrollToTop starts a refresh that uses the new gameId.
     */
    private fun onTabClicked(view: View?, position: Int) {
        onTabSelected(position)
        updateEntry(position)
        scrollToTop()
    }

    private fun onLikeResult(rsp: LikeOrFavorRsp?) {
        if (rsp == null) {
            return
        }
        try {
            // A failed request leaves the list untouched but is still tracked, with result "fail".
            if (!rsp.isFail) {
                listAdapter.getPostUpdater().updateLikeStatus(rsp.contentId, rsp.isPost, rsp.isLike)
            }
            // 点赞埋点
            var result = if (!rsp.isLike) "cancel" else "like"
            if (rsp.isFail) {
                result = "fail"
            }
            listAdapter.reportPostEvent(
                "usr/click/like/post_card",
                rsp.data,
                result,
                rsp.dynamicType,
                BasePersonalDynamicAdapter.getFromName(3))
        } catch(e: Throwable){

        }
    }

    /**
     * Failed results are ignored. A successful one updates every card by that anchor and, when it
     * matches currentPost, sends a tracking event.
     */
    private fun onFollowResult(result: FollowResult?){
        if (result == null) {
            return
        }
        val followResult = if (result.isSuccess()) result else null
        if(followResult != null){
            listAdapter.getPostUpdater().updateFollowStatus(followResult.anchorId.toString(), result.relationShip)
            val data = currentPost
            if (data != null) {
                try {
                    if (result.anchorId == data.authorId.toLong()) {
                        val map: MutableMap<String, String> = HashMap()
                        map["traceid"] = data.traceId
                        map["postid"] = data.contentId
                        map["uid"] = data.authorId
                        map["content"] = AppProvider.getAppInfo().languageId
                        if (!TextUtils.isEmpty(data.videoContentVo.resourceId)) {
                            map["vid"] = data.videoContentVo.resourceId
                        }
                        var post_type = "1"
                        // Type 3 or 103 wins over 2. For example, [2, 3] gives "3", [2] gives "2",
                        // and [1] gives "1".
                        if (data.postTypeList.contains(3) || data.postTypeList.contains(103)) {
                            post_type = "3"
                        } else if (data.postTypeList.contains(2)) {
                            post_type = "2"
                        }
                        map["post_type"] = post_type
                        map["source"] = data.postSource.toString()
                        val hashTagId = data.hashTagVo?.hashTagId ?: ""
                        map["hashtagid"] = hashTagId
                        var tagid = ""
                        // Tags are joined with "/". ["a","b"] builds "a/b/", and the trailing
                        // slash is cut to give "a/b". An empty or null list leaves out the tagid
                        // key.
                        if (data.tagIdList != null && !data.tagIdList.isEmpty()) {
                            for (str in data.tagIdList) {
                                tagid += "$str/"
                            }
                            // 去除字符串末尾最后一位 “/”
                            tagid = tagid.substring(0, tagid.length - 1)
                            map["tagid"] = tagid
                        }
                        map["activityid"] = ""
                        // Relationship 1 or 2 is tracked as "success". Any other value is tracked
                        // as "cancle".
                        map["result"] = if (result.relationShip == 1 || result.relationShip == 2) "success" else "cancle"
                        map["from"] = "discover_comunities"
                        DataTrackerManager.getInstance().track("usr/click/post_follow_success", map)
                    }
                } catch (e: Throwable) {

                }
            }
        }
    }

    private fun onPostListLoaded(data: CommunityPostListBean?){
        // The refresh spinner stops and the footer hides even when the result or its list is null.
        rvContent.complete()
        loadMoreView.setStatus(CommonLoaderMoreView.Status.GONE)
        val list = data?.list
        if (list != null) {
            try {
                val newList: MutableList<Any> = ArrayList()
                newList.addAll(list)
                LogUtil.info("CommunityFragment", "observePostList length: " + newList.size + ", language: " + RegionProvider.getCountryCode())
                // On a first page, the sort header is reset, the list is replaced and a pending
                // push jump is tried. Later pages are appended.
                if (isFirst) {
                    isFirst = false
                    sortAdapter.setHeaderData(mSortType)
                    listAdapter.setData(newList)
                    handlePushJump(newList)
                } else {
                    listAdapter.addData(newList)
                    // An empty page after the first one shows the tips footer and turns off
                    // load-more. onRefresh turns it back on. An empty first page leaves load-more
                    // on.
                    if (list.isEmpty()) {
                        loadMoreView.setStatus(CommonLoaderMoreView.Status.TIPS)
                        rvContent.setLoadMoreEnabled(false)
                    }
                }
            } catch (e: Throwable) {

            }
        }
    }

    /**
     * Handles a push post id that arrives after the list has already loaded. handlePushJump runs
     * against the posts the view model already holds.
     */
    private fun onPendingPostIdChanged(postId: String?){
        val list = viewModel?.postListResult?.value?.list
        if (list != null && postId != null && postId.length > 0) {
            handlePushJump(list)
        }
    }

    /**
     * The hot-hashtag list is trimmed in place to two items, and currentPage rotates through the
     * list on each load. For size 5, successive loads show [0,1], [2,3], [4,0], [1,2]. A list with
     * fewer than two items is passed through unchanged.
     */
    private fun onHotHashTagsLoaded(rsp: GetHotHashTagRsp?){
        if(rsp != null) {
            val hotHashTagViewList: CommunityHashTagViewList? = rsp.hashTagViewList
            val list = hotHashTagViewList?.communityHashTagViews
            if (hotHashTagViewList != null && list != null) {
                LogUtil.info(TAG, "initListenerKt nowPositionForHot: " + hashTagViewModel?.currentPage)
                if (list.size >= 2) {
                    var nowPositionForHot: Int = hashTagViewModel?.currentPage ?: 0
                    // A page past the end restarts at 0. Otherwise the next load starts two items
                    // later.
                    if (nowPositionForHot >= list.size) {
                        //positionForHot置为0 为了展示第一第二
                        hashTagViewModel?.currentPage = 0
                        nowPositionForHot = 0
                    } else {
                        hashTagViewModel?.currentPage = nowPositionForHot + 2
                    }
                    var nowPositionForHot2 = nowPositionForHot + 1
                    // When the second slot runs past the end it wraps to item 0, and the next load
                    // starts at 1.
                    if (nowPositionForHot2 >= list.size) {
                        hashTagViewModel?.currentPage = 1
                        nowPositionForHot2 = 0
                    }
                    val temp: MutableList<CommunityHashTagView> = ArrayList<CommunityHashTagView>()
                    temp.add(list.get(nowPositionForHot))
                    temp.add(list.get(nowPositionForHot2))
                    list.clear()
                    list.addAll(temp)
                }
            } else {
                // The adapter is cleared here, but setHashTagData below still runs with the same
                // response.
                hashTagAdapter?.clearItems()
            }
            hashTagAdapter?.setHashTagData(rsp, CommunityHashTagItemClickListener(this))
        } else {
            hashTagAdapter?.clearItems()
        }
    }

    private fun onHashTagFollowed(rsp: FollowHashTagRsp?){
        // A null response updates and reports hashtag id 0 and an empty name. The feedback field
        // is always FOLLOW_SUCCESS.
        hashTagAdapter?.updateFollowStatus(rsp?.hashTagId ?: 0, true)
        val data = PersonalDataReport.hashTagMap(rsp?.hashTagName ?: "", (rsp?.hashTagId ?: 0).toString()).apply {
            put("status","1")
            put("feedback",FOLLOW_SUCCESS)
        }
        PersonalDataReport.reportEvent(
            "click/hashtag_subscribe",
            "community",
            data
        )
    }

    private fun onHashTagUnfollowed(rsp: UnFollowHashTagRsp?){
        // Same as the follow handler, with status "0" and follow state false.
        hashTagAdapter?.updateFollowStatus(rsp?.hashTagId ?: 0, false)
        val data = PersonalDataReport.hashTagMap(rsp?.hashTagName ?: "", (rsp?.hashTagId ?: 0).toString()).apply {
            put("status","0")
            put("feedback",FOLLOW_SUCCESS)
        }
        PersonalDataReport.reportEvent(
            "click/hashtag_subscribe",
            "community",
            data
        )
    }

    /**
     * The response's category list is changed in place. A synthetic "All" category with gameId 0
     * goes to index 0, so every later read of the tab config, including onGameIdSelected, sees it.
     * A response whose first category already has gameId 0 is left as it is.
     */
    private fun onTabConfigLoaded(rsp: CommunityTabConfigRsp?){

        // The spinner is stopped before the null check, so a failed config request still ends the
        // refresh.
        rvContent.complete()
        if (rsp == null) {
            return
        }
        try {
            val start = 0
            if (rsp.communityCategoryList.isEmpty() || rsp.communityCategoryList[start].gameId != 0) {
                rsp.communityCategoryList.add(
                    start, CommunityCategory(
                        0, "All",
                        ArrayList()
                    )
                )
            }
            tagAdapter.replaceData(rsp.communityCategoryList)

            // gameIdData of -1 selects the "All" tab. Otherwise the first category with the same
            // gameId is chosen. For example, gameId 5 with [All(0), A(3), B(5)] gives index 2.
            var index = -1
            if (homeViewModel != null && homeViewModel?.gameIdData != null && homeViewModel?.gameIdData?.value != null
                && homeViewModel?.gameIdData?.value == -1
            ) {
                index = start
            } else {
                for ((i, v) in rsp.communityCategoryList.withIndex()) {
                    if (homeViewModel != null && homeViewModel?.gameIdData != null && homeViewModel?.gameIdData?.value != null &&
                        v.gameId == homeViewModel?.gameIdData?.value
                    ) {
                        index = i
                        break
                    }
                }
            }
            // When no category matches, the "All" tab at index 0 is selected.
            if (index == -1) {
                //直播大厅没有该分区，则去掉选中状态
                index = 0
            }
            // onTabSelected must come before onRefresh. onRefresh does nothing while the shared
            // gameId is still -1, and it requests posts for whatever gameId the tab sets.
            onTabSelected(index)
            updateEntry(index)
            onRefresh()
        } catch (e: Throwable) {

        }
    }

    private fun onGameIdSelected(gameId: Int?){
        // Ignored until a tab config has loaded, and ignored for -1. A null gameId passes this
        // check, matches no category, and so selects index 0.
        if (viewModel?.tabConfig != null && viewModel?.tabConfig?.value != null
            && (gameId == null || gameId != -1)
        ) {
            val size = viewModel?.tabConfig?.value?.communityCategoryList!!.size
            var index = 0
            // Matching stops at the first equal gameId. If the last category is reached without a
            // match, index becomes -1 and then falls back to 0.
            for ((i, v) in viewModel?.tabConfig?.value?.communityCategoryList!!.withIndex()) {
                if (gameId == v.gameId) {
                    index = i
                    break
                }
                if (i == size - 1) {
                    //直播大厅没有该分区，则去掉选中状态
                    index = -1
                }
            }
            if (index == -1) {
                index = 0
            }
            onTabSelected(index)
            updateEntry(index)
            onRefresh()
        }
    }

    private fun onPostButtonClick(v: View?){
        requireLogin(
            requireActivity()
        ) { openNewPost() }
    }

    /**
     * 打开发帖页面
     */
    private fun openNewPost() {
        val bundle = Bundle()
        bundle.putInt("from", 1)
        // 点击发帖按钮埋点
        PersonalDataReport.reportPostEntranceClick("discover_comunities")
        // Opened for a result with DYNAMIC_POST_BUTTON_REQUEST. The class is looked up by tag
        // through PersonalSdk.
        PageFly.startFragmentPageForResult(
            this,
            PersonalSdk.getActivityClassForTag("DYNAMIC_POST_ACTIVITY"),
            bundle,
            DYNAMIC_POST_BUTTON_REQUEST
        )
        // 跳转到发帖页面埋点
        PersonalDataReport.reportPageShow(
            "sys/pageshow/newpost",
            UserMgr.getInstance().udbUserId,
            UserMgr.getInstance().isAnchor,
            "discover_comunities"
        )
        CommunityReporter.reportPostClick()
    }

    override fun isEventBusEnabled(): Boolean {
        return true
    }

    /**
     * The tab config request and the list refresh start together. onRefresh returns early until a
     * gameId is set, unless a previous instance already set the shared companion gameId.
     */
    override fun loadData() {
        viewModel?.loadTabConfig()
        rvContent.startRefresh()
    }

    override fun onEventComing(eventCenter: EventCenter<*>?) {
        val code = eventCenter?.code
        // Events that arrive while the fragment is detached are dropped. Of the events, only code
        // 3012 is handled, and only after login.
        if(!isAdded) {return}
        if (code == 3012) {
            requireLogin(
                requireActivity()
            ) { onFollowEvent(eventCenter) }
        }
    }

    override fun onRefreshEnd() {
        // After a refresh settles, autoplay is tried for the visible items, deferred the same way
        // as after a scroll.
        if (abTestEnabled) {
            postTask {
                val rvLayoutManager = rvContent.layoutManager
                if (rvLayoutManager is LinearLayoutManager) {
                    val firstVisibleItem = rvLayoutManager.findFirstVisibleItemPosition()
                    val lastVisibleItem = rvLayoutManager.findLastVisibleItemPosition()
                    playVisibleVideos("refresh", rvLayoutManager, firstVisibleItem, lastVisibleItem)
                }
            }
        }
    }

    private fun onFollowEvent(eventCenter: EventCenter<*>?){
        try{
            // A wrong event or data type throws here and is swallowed by the catch, so nothing
            // happens.
            val clickEvent = eventCenter as CommunityClickFollowEvent
            val data = clickEvent.data as InformationFeedVo
            val anchorId: Long = data.authorId.toLong()
            // Recorded before the self check, so tapping follow on your own post still replaces
            // currentPost.
            currentPost = data
            if (anchorId == UserMgr.getInstance().udbUserId) {
                return
            }
            pendingFollowEvent = clickEvent
            // Already following (follow of 1 or more) asks for confirmation before unfollowing.
            // Otherwise the follow request goes out at once.
            if (data.follow >= 1) {
                showUnfollowDialog(anchorId, data.contentId)
            } else {
                viewModel?.followAnchor2(anchorId, 0, data.contentId)
            }
        }catch (e: Throwable){

        }
    }

    private fun showUnfollowDialog(anchorId: Long, contentId: String?) {
        CommonTextDialog(activity)
            .setNegativeText(ResourceUtils.getString2(R.string.never_mind))
            .setPositiveText(ResourceUtils.getString2(R.string.unfollow))
            .setMessage(ResourceUtils.getString2(R.string.unfollow_dialog))
            .setButtonClickListener(object : BaseCommonDialog.DialogButtonClickListener {
                override fun onNegativeClick(dialog: BaseCommonDialog, view: View) {
                    dialog.dismiss()
                }

                override fun onPositiveClick(dialog: BaseCommonDialog, view: View) {
                    // Unfollow is only requested from the positive button. The negative button
                    // just closes the dialog.
                    viewModel?.unfollowAnchor(anchorId, contentId)
                    dialog.dismiss()
                }
            }).show()
    }

    /**
     * 打开动态详情页
     */
    private fun  openVideoDetail(data: InformationFeedVo?, infoTabIndex: Int, positionId: Int){
        // Does nothing for posts without video content.
        if (data == null) return

        val videoContentVo = data.videoContentVo
        if (videoContentVo != null) {
            // Playback is stopped before the flag is set, because stopVideoPlayback returns early
            // once isDetailFragmentShowing is true.
            this.stopVideoPlayback("jumpToVideoDetails")
            isDetailFragmentShowing = true
            // The event carries the shared companion gameId and the current sort, along with the
            // content id.
            val event = OpenPostDetailEvent(gameId, mSortType, data.contentId)
            EventBusManager.postIfHasSubscriber(event)
            var resourceId = videoContentVo.resourceId
            // A "v-" or "V-" prefix is removed for reporting, so "v-123" becomes "123". A bare
            // "v-" of length 2 is left as it is.
            if (resourceId != null && resourceId.length > 2 &&
                (resourceId.startsWith("v-") || resourceId.startsWith("V-")) ) {
                resourceId = resourceId.substring(2)
            }
            val hashTagId = if (data.hashTagVo != null) data.hashTagVo.hashTagId else ""
            val authorId: Long = if (data.authorId != null) data.authorId.toLong() else 0L
            PersonalDataReport.reportPost(
                "usr/click/post_card",
                authorId,
                data.contentId,
                "3",
                AppProvider.getAppInfo().languageId,
                resourceId,
                BasePersonalDynamicAdapter.getFromName(3),
                data.postSource,
                hashTagId,
                data.tagIdList,
                "")
        }
    }

    /**
     * 打开直播间
     */
    private fun openLivingRoom( data: InformationFeedVo?,dynamicType: Int){
        if (data == null) {
            return
        }
        try {
            if (data.authorId != null) {
                val intent = Intent()
                // The activity is named by a string, so renaming that class breaks this jump
                // silently inside the catch below.
                intent.setClassName(activity!!, "com.dallevex.nimo.living_room.ui.LivingRoomActivity")
                val extras = Bundle()
                extras.putString("from", FROM_PERSONAL_POST)
                // The room id comes from nimoId, and the anchor is the post author parsed to Long.
                // A non-numeric authorId throws and the jump is skipped.
                extras.putLong("roomId", data.nimoId)
                extras.putLong("anchorId", data.authorId.toLong())
                intent.putExtras(extras)
                LivingFloatingVideoUtil.gotoLivingRoom(activity, intent)
                listAdapter.reportPostEvent(
                    "usr/click/like/post_card",
                    data,
                    "streaming",
                    dynamicType,
                    BasePersonalDynamicAdapter.getFromName(3))
            }
        } catch (e: Throwable) {

        }
    }

    private fun checkLoginThenFollow(data: InformationFeedVo?) {

        // Login is required before the follow or book action in followOrBookAuthor runs.
        requireLogin(
            requireActivity()
        ) { followOrBookAuthor(data) }
    }

    /**
     * 订阅预约时间戳
     * 1.没预约，订阅时调用新的2个接口，传入时间戳
     * 2.已预约，再次点击时取消时间戳，则预约变成未预约
     */
    private fun followOrBookAuthor(postFeed: InformationFeedVo?){
        if(postFeed == null){
            return
        }
        //订阅预约时间戳
        val postLiveNoticeTimestamp = postFeed.postLiveNoticeTimestamp ?: return
        try {
            // Book status 1 means already booked, so the notice is unsubscribed. Otherwise the
            // author is followed first when not followed yet, and the notice is subscribed.
            if(postLiveNoticeTimestamp.bookStatus == 1){
                // The callbacks write the book status from the response into every card with this
                // contentId, falling back to a default when the response is not a BookRsp.
                viewModel?.unsubscribeLiveNotice(postFeed.authorId.toLong(), postLiveNoticeTimestamp.nextLiveNoticeTimestamp,
                    { rsp -> onBookSuccess(postFeed, rsp as? BookRsp) },
                    { tr -> onBookError(tr) }
                )
            } else {
                if(postFeed.follow == 0) {
                    viewModel?.followAnchor2(
                        postFeed.authorId.toLong(),
                        0,
                        postFeed.contentId)
                }
                viewModel?.subscribeLiveNotice(postFeed.authorId.toLong(), postLiveNoticeTimestamp.nextLiveNoticeTimestamp,
                    {rsp -> onUnbookSuccess(postFeed, rsp as? BookRsp)},
                    {tr -> onUnbookError(tr)},
                )
            }
        } catch (e: Throwable){

        }

    }
    private fun onBookSuccess(postFeed: InformationFeedVo, rsp: BookRsp?){
        listAdapter.getPostUpdater().updateBookStatus(postFeed.contentId, rsp?.bookStatus ?: 1)
    }
    private fun onBookError(tr: Throwable?){
    }
    private fun onUnbookSuccess(postFeed: InformationFeedVo, rsp: BookRsp?){
        listAdapter.getPostUpdater().updateBookStatus(postFeed.contentId, rsp?.bookStatus ?: 0)
    }
    private fun onUnbookError(tr: Throwable?){
    }


    private fun checkLoginAndToggleLike(data: InformationFeedVo,position: Int,dynamicType: Int){
        // A fresh holder starts false on each tap. toggleLike sets it from the post's favor value.
        val ref = Ref.BooleanRef()
        requireLogin(
            requireActivity()
        ) { toggleLike(data,ref,dynamicType) }
    }

    /**
     * 点赞
     */
    private fun toggleLike(data: InformationFeedVo?,ref: Ref.BooleanRef,dynamicType: Int){
        try {
            if (data == null) {
                return
            }
            // favor 0 means like and favor 1 means unlike. Any other value leaves the holder
            // false, so the unlike path runs.
            if (data.favor == 0) {
                ref.element = true
            } else if (data.favor == 1) {
                ref.element = false
            }
            // Only a post typed 3 without 2 uses the video like endpoints, keyed by resourceId.
            // For example, [3] is treated as video, while [2, 3] is treated as a topic keyed by
            // contentId.
            val isVideo = data.postTypeList.contains(3) && !data.postTypeList.contains(2)
            if (ref.element) {
                if (isVideo) { // 视频点赞
                    viewModel?.likePost(UserMgr.getInstance().udbUserId, data.videoContentVo.resourceId, data,dynamicType)
                } else {
                    viewModel?.likeTopic(UserMgr.getInstance().udbUserId, data.contentId, data,dynamicType)
                }
            } else {
                if (isVideo) {
                    viewModel?.dislikePost(
                        UserMgr.getInstance().udbUserId,
                        data.videoContentVo.resourceId,
                        data,
                        dynamicType
                    )
                } else {
                    viewModel?.unlikeTopic(UserMgr.getInstance().udbUserId, data.contentId, data,dynamicType)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun reportPostCardClick(data: InformationFeedVo?, nowPosition: Int, clicktype: Int, dynamicType: Int) {
        if (data == null) {
            return
        }
        try {
            // The web detail page opens before any reporting, so a reporting exception does not
            // block navigation.
            openPostDetailWeb(data.traceId, data.contentId)
            if (clicktype == 11) {
                PersonalDataReport.reportPageComments(
                    "usr/click/post/comment",
                    data.authorId.toLong(),
                    data.commentCount,
                    UserMgr.getInstance().udbUserId
                )
            }
            var resourceId: String? = if (data.videoContentVo != null) data.videoContentVo.resourceId else ""
            if (resourceId != null && resourceId.length > 2 &&
                (resourceId.startsWith("v-") || resourceId.startsWith("V-"))) {
                resourceId = resourceId.substring(2)
            }
            val hashTagId = data.hashTagVo?.hashTagId ?: ""
            val authorId: Long = if (data.authorId != null) data.authorId.toLong() else 0L
            val nextLiveNoticeTimestamp = data.postLiveNoticeTimestamp?.nextLiveNoticeTimestamp ?: 0L
            PersonalDataReport.reportPostLive(
                "usr/click/post_card",
                authorId,
                data.contentId,
                if (dynamicType == 101) "2" else "1",
                AppProvider.getAppInfo().languageId,
                resourceId,
                BasePersonalDynamicAdapter.getFromName(3),
                data.postSource,
                hashTagId,
                data.tagIdList,
                "",
                nowPosition,
                null,
                mapOf(
                    "traceid" to (data.traceId ?: ""),
                    "from" to "discover_comunities",
                    "is_live_preview" to (if (nextLiveNoticeTimestamp <= 0L) "0" else "1")
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun openImageDetail(values: InformationFeedVo,position: Int){
        // Stopped before the flag is set, for the same early-return reason as in openVideoDetail.
        this.stopVideoPlayback("jumpToImageDetail")
        isDetailFragmentShowing = true
        // Includes the clicked image position. A push jump passes 0.
        var event = OpenPostDetailEvent(gameId, mSortType, values.contentId,position)
        EventBusManager.postIfHasSubscriber(event)
    }




    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onClosePostDetail(event: ClosePostDetailEvent) {
        // The flag is cleared first so later stop and resume calls work again. The list then
        // scrolls back to the post that was closed.
        isDetailFragmentShowing = false
        scrollToPost(event.contentId)
        val rvLayoutManager = rvContent.layoutManager
        if (rvLayoutManager is LinearLayoutManager) {
            val firstVisibleItem = rvLayoutManager.findFirstVisibleItemPosition()
            val lastVisibleItem = rvLayoutManager.findLastVisibleItemPosition()
            resumeVisibleVideos(rvLayoutManager, firstVisibleItem, lastVisibleItem)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onContentLanguageChanged(event: ResourceLanguageChangeEvent?) {
        // Only code 4000 marks the change. The reload waits for the next resumeFromState.
        if (event != null && event.code == 4000) {
            languageChanged = true
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun hashTagChange(event: HashTagFollowEvent?) {
        // Ignored when the activity is gone, the fragment is detached, or the id is empty. A
        // non-numeric id turns into 0.
        if (event != null && !CommonViewUtil.isActivityInvalid(activity) && isAdded && event.mHashTagId.length > 0) {
            hashTagAdapter?.updateFollowStatus(event.mHashTagId.parseIntOrZero(), event.mIsFollow)
        }
    }

    private fun resumeVisibleVideos(rvLayoutManager: LinearLayoutManager, firstVisibleItem: Int, lastVisibleItem: Int) {
        for (i in firstVisibleItem..lastVisibleItem) {
            val child = rvLayoutManager.findViewByPosition(i)
            if (child is IPersonalVideoView) {
                LogUtil.info(TAG, "resumeVideo 1")
                child.stop()
            }
        }
    }

    private fun releaseVisibleVideos(rvLayoutManager: LinearLayoutManager, firstVisibleItem: Int, lastVisibleItem: Int) {
        for (i in firstVisibleItem..lastVisibleItem) {
            val child = rvLayoutManager.findViewByPosition(i)
            if (child is IPersonalVideoView) {
                // Used by the player error callback on every visible video item.
                child.release()
            }
        }
    }

    private fun scrollToPost(contentId: String?) {

        // The target position is the list section start, plus the post index, plus one, clamped to
        // the valid range. With sectionStart 2 and index 4 it is 7, and an id that is not found
        // does nothing.
        if (TextUtils.isEmpty(contentId)) {
            return
        }
        val index = listAdapter.indexOfContent(contentId!!)
        if (index < 0) {
            return
        }
        var newPos: Int = listAdapter.getSectionStart() + index + 1
        if (newPos < 0) {
            newPos = 0
        }
        if (newPos >= contentAdapter.getItemCount()) {
            newPos = contentAdapter.getItemCount() - 1
        }
        // An instant jump brings the target close, and a smooth scroll posted after it fine-tunes
        // the final position.
        rvContent.scrollToPosition(newPos)
        postTask { smoothScrollTo(newPos) }
    }

    private fun smoothScrollTo(newPos: Int) {
        val rvLayoutManager = rvContent.layoutManager
        if (rvLayoutManager != null) {
            val targetItemScroller = object : LinearSmoothScroller(context) {
                override fun getVerticalSnapPreference(): Int {
                    // Aligns the target item's top with the top of the list.
                    return SNAP_TO_START
                }
            }
            targetItemScroller.targetPosition = newPos
            rvLayoutManager.startSmoothScroll(targetItemScroller)
        }
    }

    /**
     * Keeps the shared player on a post that is still visible, or hands it to a visible post whose
     * item reports it can play. Each video item in the range answers through setCallback.
     */
    fun playVisibleVideos(fromMethod: String, rvLayoutManager: LinearLayoutManager, firstVisibleItem: Int, lastVisibleItem: Int) {
        val isVisitable = Ref.BooleanRef()
        val isPlaying = Ref.BooleanRef().apply { element = isVideoPlaying() }
        LogUtil.info(TAG, "onScrolled from: " + fromMethod + ", firstPosition: " + firstVisibleItem + ", lastPosition: " + lastVisibleItem + ", isPlaying:" + isPlaying.element)

        if (isPlaying.element) {
            val player = playerView
            // When the player is playing inside an auto container, the container is asked whether
            // it is still visible. If it is not, the container restarts play from position -1.
            if (player is View && (player as View?)!!.getParent() is PersonalDynamicAutoViewContainer) {
                val parent = (player as View?)!!.getParent() as PersonalDynamicAutoViewContainer
                parent.dispatchCallback {
                    isVisitable.element = it
                    LogUtil.info(TAG, "onScrolled from: " + fromMethod + ", isVideoCompleteAndPlaying isVisitable: " + isVisitable.element)
                    if (!isVisitable.element) {
                        parent.playFromPosition("onScrollStateChanged_isVideoCompleteAndPlaying", -1)
                    }
                }
            }
            // This early return only applies if dispatchCallback runs its callback before it
            // returns. Otherwise the flag is still false here.
            if (isVisitable.element) {
                return
            }
        }

        if (isPlaying.element && !isVisitable.element) {
            // Re-reads the playing state, since the container may have just changed it.
            isPlaying.element = isVideoPlaying()
            LogUtil.info(TAG, "onScrolled from: " + fromMethod + " isPlaying isVideoCompleteAndPlaying: " + isPlaying.element)
        }

        for (i in firstVisibleItem..lastVisibleItem) {
            val child = rvLayoutManager.findViewByPosition(i)
            if (child is IPersonalVideoView) {
                val postion = i
                (child as IPersonalVideoView).setCallback {
                    // An item reporting true gets the shared player when nothing is playing, after
                    // any floating window is stopped. An item reporting false is told to play from
                    // its own position.
                    if (it) {
                        LogUtil.info(TAG, "onScrolled 0 from: " + fromMethod + " position: " + postion + ", isPlaying: " + isPlaying.element)
                        // isPlaying is read inside these callbacks, not updated by them.
                        if (!isPlaying.element) {
                            LogUtil.info(TAG, "onScrolled 1 from: " + fromMethod + " position: " + postion)
                            showFloatingWindowIfNeeded()
                            val player = playerView
                            if(player != null) {
                                (child as IPersonalVideoView).setVideoView(player)
                            }
                        } else {
                            LogUtil.info(TAG, "onScrolled 2 from: " + fromMethod + " position: " + postion)
                        }
                    } else {
                        LogUtil.info(TAG, "onScrolled 4 from: " + fromMethod + " position: " + postion)
                        (child as IPersonalVideoView).playFrom("onScrollStateChanged", postion)
                    }
                }
            }
        }
    }


    override fun onFragmentShow() {
        resumeFromState("isFragmentVisible")
    }

    private fun resumeFromState(from: String) {

        LogUtil.info(TAG, "resume from: " + from + ", player visible: " + playerView?.playerIsVisibility + ", playing: " + playerView?.isPlaying() + ", isDetailFragmentShowing: " + isDetailFragmentShowing)
        // Nothing happens while a detail page covers the list, including a pending language
        // reload.
        if (isDetailFragmentShowing) return
        //语言改变，强制请求一次
        if (languageChanged) {
            // The language flag is consumed before the view check below. scrollToTop also starts a
            // refresh.
            viewModel?.loadTabConfig()
            scrollToTop()
            languageChanged = false
        }
        // Can be reached before the views are bound, and rvContent is lateinit.
        if (!this::rvContent.isInitialized) return

        val rvLayoutManager = rvContent.layoutManager
        if (rvLayoutManager is LinearLayoutManager) {
            val firstVisibleItem = rvLayoutManager.findFirstVisibleItemPosition()
            val lastVisibleItem = rvLayoutManager.findLastVisibleItemPosition()
            for (i in firstVisibleItem..lastVisibleItem) {
                val child = rvLayoutManager.findViewByPosition(i)
                if (child is IPersonalVideoView) {
                    LogUtil.info(TAG, "resumeVideo 2 from: " + from)
                    child.stop()
                }
            }
        }
    }

    private fun handlePushJump(values: List<Any?>?) {
        if (values == null) return
        if (values.isEmpty()) return
        // Needs a non-empty list and a non-empty jump type from the home view model. Only the
        // first post in the list is considered.
        if (homeViewModel?.communityPostTypeData?.value == null ||
            homeViewModel?.communityPostTypeData?.value?.length == 0) {
            return
        }
        val value = values.get(0) as InformationFeedVo?
        if (value == null) return
        // A first post with a different non-empty id returns without clearing the jump type, so a
        // later list can still match.
        if (value.contentId!!.length > 0 && value.contentId != pendingPushPostId) {
            return
        }
        // Type "1" always opens the web detail. Type "2" picks the page by post type. Other values
        // jump nowhere but are still cleared below.
        when (homeViewModel?.communityPostTypeData?.value) {
            "1" -> {
                postTask({ jumpToPostDetail(value) })
            }
            "2" -> {
                postTask({ jumpToDetailByType(value) })
            }
        }
        if (homeViewModel?.communityPostTypeData == null) return
        // Setting the value synchronously notifies onPendingPostIdChanged, which sees an empty
        // string and returns. This keeps the jump from running twice.
        homeViewModel?.communityPostTypeData?.value = ""
    }

    private fun jumpToPostDetail(value: InformationFeedVo) {
        LogUtil.info(TAG, "jumpToDetailForPush 1")
        openPostDetailWeb(value.traceId, value.contentId)
    }

    private fun jumpToDetailByType(value: InformationFeedVo) {
        // Cases are checked in order. For example, [1] opens the web page, [1,2] opens the image
        // detail, [3] opens the video detail, [2,3] opens the web page, and [2,3,5] or [5] opens
        // the video detail, which does nothing without video content.
        if (value.postTypeList != null && value.postTypeList.size == 1 && value.postTypeList.get(0) == 1) {
            LogUtil.info(TAG, "jumpToDetailForPush 2")
            openPostDetailWeb(value.traceId, value.contentId)
            return
        }
        if (value.postTypeList != null && value.postTypeList.contains(2) && !value.postTypeList.contains(3) && !value.postTypeList.contains(4)) {
            LogUtil.info(TAG, "jumpToDetailForPush 3")
            openImageDetail(value, 0)
            return
        }
        val hasVideo = value.postTypeList != null && (value.postTypeList.contains(3) || value.postTypeList.contains(4))
        if (hasVideo && value.postTypeList != null && !value.postTypeList.contains(2)) {
            LogUtil.info(TAG, "jumpToDetailForPush 4")
            openVideoDetail(value, 0, 0)
            return
        }
        if (value.postTypeList == null || !value.postTypeList.contains(5)) {
            LogUtil.info(TAG, "jumpToDetailForPush 5")
            openPostDetailWeb(value.traceId, value.contentId)
            return
        }
        LogUtil.info(TAG, "jumpToDetailForPush 4")
        openVideoDetail(value, 0, 0)
    }

    private fun openPostDetailWeb(traceId: String?, contentId: String) {
        // Builds POST_DETAIL_LINK/contentId?from=…&traceid=…, using an empty traceid when it is
        // null, before the app parameters are appended.
        val url = UrlUtil.appendAppParams(
            Constant.POST_DETAIL_LINK + "/" + contentId + "?from=" + BasePersonalDynamicAdapter.getFromName(3) + "&traceid=" + (traceId
                ?: "")
        )
        val extras: Bundle? = SpecialUrlUtils.buildPostDetailBundle("postDetail", traceId, contentId)
        WebBrowserActivity.launch(context, url, "", extras)
    }

    override fun onPause() {
        super.onPause()
        // Runs after super.onPause, and its early return still applies while a detail page is
        // showing.
        stopVideoPlayback("onPause")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        LogUtil.info(TAG, "onDestroyView video release")
        playerView?.play()
    }

    private fun stopVideoPlayback(from: String) {


        LogUtil.info(TAG, "stop from: " + from + ", player visible: " + playerView?.playerIsVisibility + ", playing: " + playerView?.isPlaying() + ", isDetailFragmentShowing: " + isDetailFragmentShowing)

        // Does nothing while a detail page is showing, before views are bound, or when the player
        // is not playing.
        if (isDetailFragmentShowing) return
        if (this::rvContent.isInitialized && playerView?.isPlaying() == true) {
            playerView?.setFullScreen(true)
        }
    }

    override fun onFragmentHide() {
        stopVideoPlayback("isFragmentInVisible")
    }

    override fun onResume() {
        super.onResume()
        resumeFromState("onResume")
    }

    private fun showFloatingWindowIfNeeded() {
        // A floating live player that is active is stopped on a posted task before this list's
        // player is attached.
        if (LivingFloatingMediaManager.getInstance().isActive) {
            postTask { showFloatingWindow() }
        }
    }

    private fun showFloatingWindow() {
        if (CommonViewUtil.isActivityValid(activity)) {
            LivingFloatingMediaManager.getInstance().stop(true)
        }
    }

    private fun isVideoPlaying(): Boolean {
        val videoView = playerView
        // Playback only counts when the player view is attached to a parent ViewGroup, meaning it
        // sits inside a list item.
        return videoView is View && videoView.parent is ViewGroup && videoView.isPlaying()
    }

    private fun onSortTypeSelected(sort: Int){
        // The sort is shared with both reporters, and scrollToTop then refreshes the list with the
        // new mode.
        mSortType = sort
        CommunityPostReporter.setRankMode(sort)
        PersonalDataReport.rankType = mSortType
        scrollToTop()
    }
    private fun scrollToTop() {
        // Jumps only when the list has items, but always starts a refresh.
        if(contentAdapter.getItemCount() > 0){
            rvContent.scrollToPosition(0)
        }
        rvContent.startRefresh()
    }

    private fun onTabSelected(position: Int) {
        if (tagAdapter.getDataList().size < position) {
            return
        }
        // Both values are written to the companion object, so other screens and the detail event
        // read the last tab chosen here.
        tabPosition = position
        // Items must be CommunityCategory, or this cast throws.
        val category = tagAdapter.getDataList()[position] as CommunityCategory
        gameId = category.gameId
        tagAdapter.notifyDataSetChanged()
        CommunityReporter.reportTabClick(category.gameId, position)
        // Going to "All" (gameId 0) inserts the hashtag block between the entry and sort sections.
        // Leaving "All" removes it. The flag keeps it from being added or removed twice.
        if (gameId == 0 && !hashTagAdded) {
            contentAdapter.addSectionAt(1, hashTagAdapter!!)
            contentAdapter.notifyDataSetChanged()
            hashTagAdded = true
            VideoReporter.reportCategoryShow("all", "discover")
        } else if (gameId != 0 && hashTagAdded) {
            contentAdapter.removeSection(hashTagAdapter!!)
            contentAdapter.notifyDataSetChanged()
            hashTagAdded = false
        }
    }

    private fun updateEntry(position: Int) {
        if (tagAdapter.getDataList().size < position) {
            return
        }
        // The entry header shows the category at the same index as the selected tab.
        entryAdapter.setHeaderData((tagAdapter.getDataList()[position] ))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onKeyDown(event: AudioKeyDownEvent) {
        // Acts only on the first key event while volumeTurnOff is true and a video plays. After
        // the flip, later events return until audioMuteChange sets it back.
        if (!volumeTurnOff) {
            return
        }
        if (!isVideoPlaying()) {
            return
        }
        volumeTurnOff = false
        val rvLayoutManager = rvContent.layoutManager
        if (rvLayoutManager is LinearLayoutManager) {
            val firstVisibleItem = rvLayoutManager.findFirstVisibleItemPosition()
            val lastVisibleItem = rvLayoutManager.findLastVisibleItemPosition()
            // The visible range is captured now and applied on a posted task, so visible items
            // receive setMute(false).
            postTask {

                applyAudioStateAt(rvLayoutManager, firstVisibleItem, lastVisibleItem)
            }
        }
    }

    private fun applyAudioStateAt(rvLayoutManager: RecyclerView.LayoutManager?, firstVisibleItem: Int, lastVisibleItem: Int) {
        // The cast matches the caller, which has already checked for LinearLayoutManager.
        applyMuteToVisibleItems(rvLayoutManager as LinearLayoutManager, firstVisibleItem, lastVisibleItem)
    }

    private fun applyMuteToVisibleItems(rvLayoutManager: LinearLayoutManager, firstVisibleItem: Int, lastVisibleItem: Int) {

        for (i in firstVisibleItem..lastVisibleItem) {
            val child = rvLayoutManager.findViewByPosition(i)
            if (child is IPersonalVideoView) {
                (child as IPersonalVideoView).setMute(volumeTurnOff)
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun audioMuteChange(event: PersonalAudioChangeEvent?) {
        if (event == null) {
            return
        }
        // Mute events are ignored unless a video is playing, so they cannot re-arm onKeyDown
        // otherwise.
        if (isVideoPlaying()) {
            volumeTurnOff = event.isMute
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPostUpdate(personalPostEvent: PersonalPostEvent) {
        if (CommonViewUtil.isActivityInvalid(activity) || !isAdded) {
            return
        }
        try {
            // Types 2, 3 and 5 update like state and both counts, and type 4 updates only the
            // comment count. Other types are ignored, and counts are narrowed from Long to Int.
            when (personalPostEvent.type) {
                2, 3, 5 -> listAdapter.getPostUpdater().updateLikeByContentId(
                    personalPostEvent.contentId,
                    personalPostEvent.isLike,
                    personalPostEvent.likeCount.toInt(),
                    personalPostEvent.commentCount.toInt()
                )
                4 -> listAdapter.getPostUpdater().updateCommentCount(
                    personalPostEvent.contentId,
                    personalPostEvent.commentCount.toInt()
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        private const val TAG = "CommunityFragment"
        private const val COMMUNITY_POST = "comunities_post"
        private const val DYNAMIC_POST_BUTTON_REQUEST = 2035
        private const val FOLLOW_SUCCESS = "follow_success"
        private const val FROM_PERSONAL_POST = "community_post"

        /**
         * Static, so every instance and any caller of getTabPosition or getGameId share one value
         * that lasts beyond this view.
         */
        private var tabPosition = 0
        /**
         * -1 means no category has been chosen yet. onRefresh and onLoadMore return early while it
         * holds.
         */
        private var gameId = -1

        fun getTabPosition(): Int {
            return tabPosition
        }

        fun getGameId():Int{
            return  gameId
        }

        /**
         * Exposes the private hashtag view model to outside code that holds a fragment reference.
         */
        fun getHashTagViewModule(fragment: CommunityFragment) = fragment.hashTagViewModel
    }

    override fun onRefresh() {
        if (gameId == -1) {
            return
        }
        isFirst = true
        isResumeForReload = true
        var topPostList: ArrayList<String> = ArrayList()
        var postId = ""
        // A push post id is used once. It moves into pendingPushPostId and is cleared on the home
        // view model, so the next refresh loads normally.
        if (!TextUtils.isEmpty(homeViewModel?.postId)) {
            postId = homeViewModel?.postId ?: ""
            pendingPushPostId = postId
            homeViewModel?.postId = ""
        }
        // Only String entries are kept, and the shared list is emptied so the pinned posts are
        // requested a single time.
        if (homeViewModel?.pendingDiscoveryItems != null && !homeViewModel?.pendingDiscoveryItems!!.isEmpty()) {
            topPostList.addAll(homeViewModel?.pendingDiscoveryItems?.filterIsInstance<String>() ?: ArrayList())
            homeViewModel?.pendingDiscoveryItems?.clear()
        }
        LogUtil.info("CommunityFragment", "onRefresh postId : $postId， mSortType: $mSortType")
        // Pinned posts take priority. When there are any, the push postId is not sent on this
        // request.
        if(topPostList.isNotEmpty()){
            viewModel?.loadTopPostList(gameId, topPostList, mSortType, isFirst)
        } else {
            viewModel?.loadPostList(gameId, postId, mSortType, isFirst)
        }

        // Hot hashtags reload with the feed only while the "All" tab and its section are shown.
        if (gameId == 0 && hashTagAdded == true) {
            hashTagViewModel?.loadHotHashTags()
        }
        // Re-enables paging that an empty page had turned off.
        rvContent.setLoadMoreEnabled(true)
    }

    override fun onLoadMore() {
        // Cleared before the gameId check, so the next result appends even if this call returns
        // early.
        isFirst = false
        if (gameId == -1) {
            return
        }
        // Only one page request runs at a time. While the footer shows LOADING, further calls do
        // nothing until onPostListLoaded hides it.
        if (loadMoreView.getStatus() !== CommonLoaderMoreView.Status.LOADING) {
            loadMoreView.setStatus(CommonLoaderMoreView.Status.LOADING)
            // Later pages send no push post id.
            viewModel?.loadPostList(gameId, "", mSortType, isFirst)
        }
    }

}
