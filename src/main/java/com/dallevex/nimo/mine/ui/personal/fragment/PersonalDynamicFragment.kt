/*
 * Shows one user's posts as a paged list and handles every tap on them, loading pages through a
 * PersonalViewModel that is shared across the host activity. newInstance stores the user fields in
 * the arguments, and onCreate rebuilds userInfo from them. initViews then sets up the list. The
 * lazy loadData call registers the LiveData observers and requests the first page. Each response
 * goes to onDynamicListLoaded, which fills the adapter and keeps syncKey as the cursor for the
 * next page. The clickListener handed to the adapter routes item actions to navigation, sharing,
 * likes, booking and the more dialog. EventBus events patch single items or mark the list for a
 * reload in onResume, and app bar events switch pull-to-refresh on or off.
 */
package com.dallevex.nimo.mine.ui.personal.fragment

import android.content.Intent
import android.graphics.PointF
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.dallevex.nimo.base.NiMoAppApi
import com.dallevex.nimo.common.service.player.IPlayerView
import com.dallevex.nimo.common.subscribe.event.PersonalPostEvent
import com.dallevex.nimo.common.utils.PersonalJsUrlBuilder
import com.dallevex.nimo.common.utils.PersonalUrlUtil
import com.dallevex.nimo.common.widget.CommonLoaderMoreView
import com.dallevex.nimo.common.widget.dialog.CommonTextDialog
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog
import com.dallevex.nimo.commons.base.BaseActivity
import com.dallevex.nimo.commons.base.BaseViewPagerFragment
import com.dallevex.nimo.commons.views.widget.OnLoadMoreListener
import com.dallevex.nimo.commons.views.widget.OnRefreshListener
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView
import com.dallevex.nimo.homepage.data.PersonalUserInfoBean
import com.dallevex.nimo.impl.FeatureManager
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.mine.ui.personal.activity.PersonalActivity
import com.dallevex.nimo.mine.ui.personal.activity.PersonalDynamicImageAlbumActivity
import com.dallevex.nimo.mine.ui.personal.adapter.PersonalDynamicAdapter
import com.dallevex.nimo.mine.ui.personal.bean.PersonalDynamicDeleteBean
import com.dallevex.nimo.mine.ui.personal.event.PersonalAppBarStateChangedEvent
import com.dallevex.nimo.mine.ui.personal.module.PersonalViewModel
import com.dallevex.nimo.mine.ui.personal.utils.requireLogin
import com.dallevex.nimo.mine.ui.personal.weiget.NormalItemDecoration
import com.dallevex.nimo.mine.ui.widget.AppBarStateChangeListener
import com.dallevex.nimo.personal.bean.LikeOrFavorRsp
import com.dallevex.nimo.personal.util.PersonalDataReport
import com.dallevex.nimo.personal.view.base.BasePersonalDynamicAdapter
import com.dallevex.nimo.personal.view.base.IPersonalDynamicClick
import com.dallevex.nimo.personal_impl.R
import com.dallevex.nimo.repository.api.PersonalHostUrl
import com.dallevex.nimo.usersystem.util.PersonalUtil
import com.dallevex.nimo.utils.CommonViewUtil
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.dallevex.nimo.utils.ToastUtil
import com.dallevex.nimo.view.IPersonal
import com.calnorel.wup.nimo_buss.BookRsp
import com.calnorel.wup.nimo_buss.GetInformationFeedByAuthorIdRsp
import com.calnorel.wup.nimo_buss.InformationFeedVo
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

// 个人动态子页面

class PersonalDynamicFragment : BaseViewPagerFragment(),
        OnLoadMoreListener, OnRefreshListener {

    companion object {
        /**
         * Builds the arguments from a bean that may be null: a null bean gives user id 0, room id
         * 0, not followed and tab "AboutPage". No "from" key is written, so onCreate reads 0 and
         * turns it into 1.
         */
        fun newInstance(personalUserInfoData: PersonalUserInfoBean?): PersonalDynamicFragment {
            val profileFragment = PersonalDynamicFragment()
            val bundle = Bundle()
            bundle.putLong("personalUserUdbUserId", personalUserInfoData?.udbUserId ?: 0)
            bundle.putLong("personalUserRoomId", personalUserInfoData?.roomId ?: 0)
            bundle.putBoolean("personalUserIsFollow", personalUserInfoData?.isFollow ?: false)
            bundle.putString("personalUserTab", personalUserInfoData?.currentTabPosition ?: "AboutPage")
            profileFragment.arguments = bundle
            return profileFragment
        }

        /**
         * Same as the overload above, but also stores the caller's "from" value. Passing 0 here
         * acts like the one-argument version, because onCreate maps 0 to 1.
         */
        fun newInstance(personalUserInfoData: PersonalUserInfoBean?, from: Int): PersonalDynamicFragment {
            val profileFragment = PersonalDynamicFragment()
            val bundle = Bundle()
            bundle.putLong("personalUserUdbUserId", personalUserInfoData?.udbUserId ?: 0)
            bundle.putLong("personalUserRoomId", personalUserInfoData?.roomId ?: 0)
            bundle.putBoolean("personalUserIsFollow", personalUserInfoData?.isFollow ?: false)
            bundle.putString("personalUserTab", personalUserInfoData?.currentTabPosition ?: "AboutPage")
            bundle.putInt("from", from)
            profileFragment.arguments = bundle
            return profileFragment
        }

    }

    /**
     * Source code passed to BasePersonalDynamicAdapter.getFromName for report events and for the
     * "from" query parameter of detail and share URLs. onCreate never leaves it at 0.
     */
    private var from = 1
    /**
     * Paging cursor taken from the last non-empty response. null means the next request starts
     * from the first page. It is cleared by clean reloads and by post event type 1.
     */
    private var syncKey: String? = null
    /**
     * Number of posts requested per page. It is also the threshold for paging: a page shorter than
     * this turns load-more off.
     */
    private var pageSize = 10
    /**
     * Set once loadData has run; read through isDataLoaded.
     */
    private var dataLoaded = false
    /**
     * Set by post event type 1 and consumed once in onResume.
     */
    private var needRefresh: Boolean = false
    /**
     * Makes reportPagePosts fire at most once per fragment instance: on the first response,
     * whichever branch handles it.
     */
    private var hasReportedProfile: Boolean = false
    /**
     * Scoped to the activity, so every fragment of the same activity that asks for
     * PersonalViewModel gets this same instance and its LiveData.
     */
    private var viewModel: PersonalViewModel? = null
    private var isFirstLoad = true
    /**
     * Adapter position of the item last opened through onPostCardClick or jumpToVideoDetails. Post
     * event type 3 is applied to this position.
     */
    private var clickPosition: Int = 0
    /**
     * Content id of the video last opened through jumpToVideoDetails.
     */
    private var lastContentId: String? = ""
    private var playerView : IPlayerView? = null

    /**
     * Looked up in onCreate. Every use goes through a safe call, so navigation, sharing and login
     * do nothing while it is null.
     */
    private var personalFeature: IPersonal? = null

    // UI控件
    private var recyclerView: SnapPlayRecyclerView? = null
    /**
     * Only set when the list footer is a CommonLoaderMoreView. Its LOADING status stops onLoadMore
     * from sending a second request while one is pending.
     */
    private var loadMoreView: CommonLoaderMoreView? = null
    /**
     * Made visible when there are no posts to show, and hidden once a non-empty page arrives.
     */
    private var emptyLayout: ConstraintLayout? = null
    private var emptyText: TextView? = null

    private var adapter: PersonalDynamicAdapter? = null
 
    // 加载错误标记，由 ViewModel 回传
    private var errorCode = 0
    /**
     * Counts automatic retries in checkErrorRetry. Nothing resets it, so its cap holds for the
     * whole life of the fragment.
     */
    private var retryCount = 0

    /**
     * Rebuilt in onCreate from the arguments and patched in place by updateUserInfo. Its udbUserId
     * picks whose feed is loaded and is compared with the logged-in user in isSelf.
     */
    private var userInfo: PersonalUserInfoBean? = null

    override fun getLayoutId(): Int {
        return R.layout.personal_dynamic_fragment
    }

    /**
     * 需要转圈圈时的View
     */
    override fun getLoadingTargetView(): View? {
        return null
    }

    /**
     * 重新拉取动态列表
     */
    fun refreshData(cleanData: Boolean){
        recyclerView?.setRefreshing(true)
        // cleanData true drops the cursor and the current items before reloading. false keeps both
        // and asks for the page after syncKey.
        loadDynamicList(cleanData)
    }

    /**
     * 是否已触发懒加载
     */
    fun isDataLoaded(): Boolean {
        return dataLoaded
    }

    override fun loadData() {
        super.loadData()
        // The flag is set before the first request, so isDataLoaded reports true from the moment
        // loading starts.
        dataLoaded = true
        initDynamicData()
    }

    /**
     * 在可见的时候一些操作的控制
     */
    override fun onFragmentShow() {
        super.onFragmentShow()
    }

    /**
     * 在不可见的时候一些操作的控制
     */
    override fun onFragmentHide() {
        super.onFragmentHide()
    }

    /**
     * 初始化view
     */
    override fun initViews() {
        // All view and adapter setup is skipped when the fragment has no context.
        context?.let {

            viewModel = ViewModelProviders.of(requireActivity()).get(PersonalViewModel::class.java)
            playerView = personalFeature?.getIPlayerView(requireContext())

            emptyLayout = view?.findViewById(R.id.empty_layout)
            emptyText = view?.findViewById(R.id.empty_text)
            recyclerView = view?.findViewById(R.id.dynamic_recycler_view)
            // With any other footer type loadMoreView stays null. onLoadMore then never sends a
            // request, even when load-more is enabled.
            if (recyclerView?.loadMoreFooterView is CommonLoaderMoreView) {
                loadMoreView = recyclerView?.loadMoreFooterView as CommonLoaderMoreView
            }
            // With no item animator, the adapter's item updates and removals appear without the
            // default animations.
            recyclerView?.itemAnimator = null
            recyclerView?.layoutManager = LinearLayoutManager(context)
            recyclerView?.addItemDecoration(NormalItemDecoration(R.id.dynamic_recycler_view,
                    ResourceUtils.getColor2(R.color.common_color_00000000)))
            adapter = PersonalDynamicAdapter().also {
                recyclerView?.setRecycleViewAdapter(it)
            }
            recyclerView?.setOnRefreshListener(this)
            recyclerView?.setOnLoadMoreListener(this)
            // Load-more stays off until a full page with hasMore set arrives in
            // onDynamicListLoaded.
            recyclerView?.setLoadMoreEnabled(false)
            // The empty-state text depends on isSelf. This works here because onCreate has already
            // filled userInfo from the arguments.
            if (isSelf()) {
                emptyText?.text = it.resources.getString(R.string.personalpage_post_guide)
            } else {
                emptyText?.text = it.resources.getString(R.string.qa_not_content)
            }

        }
        // Runs outside the context block, so the base initData is called for streamers even when
        // the views were not set up.
        if(personalFeature?.isStreamer == true){
            initData()
        }
    }

    /**
     * 自动检测错误次数控制重试机制
     */
    fun checkErrorRetry() {
        LogUtil.debugWithTag("PersonalDynamicFragment","PersonalActivity PersonalDynamicFragment : needUpdate IS_DATA_ERROR : $errorCode, maxError : 16, retryCount : $retryCount")
        // Passes the error code shifted left by five bits, together with 32, to
        // PersonalActivity.isErrorCodeMatch. A retry is tried only on a match.
        if(PersonalActivity.isErrorCodeMatch(errorCode shl 5, 32)){
            // The check before the increment allows at most three retries: retryCount 0, 1 and 2
            // pass, and 3 stops. Each retry keeps the current cursor and items.
            if (retryCount <= 2) {
                retryCount++
                loadDynamicList(false)
            }
        }
    }

    fun clearState() {

    }

    /**
     * 去顶部
     */
    fun scrollToTop() {
        // A local copy is needed because a mutable property cannot be smart-cast to non-null.
        val recyclerView = recyclerView
        if (recyclerView != null) {
            // Scrolling is skipped while the adapter is empty.
            if ((adapter?.itemCount ?: 0) > 0) {
                recyclerView.scrollToPosition(0)
            }
        }
    }

    override fun isEventBusEnabled() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast to a nullable type leaves personalFeature null when no IPersonal feature is
        // registered.
        personalFeature = FeatureManager.getFeature(IPersonal::class.java) as IPersonal?
        arguments?.let {
            userInfo = PersonalUserInfoBean()
            val udbUserId = it.getLong("personalUserUdbUserId")
            val roomId = it.getLong("personalUserRoomId")
            val isFollow = it.getBoolean("personalUserIsFollow")
            val tab = it.getString("personalUserTab")
            // getInt returns 0 when the key is missing, as with the one-argument newInstance. That
            // 0 is then normalised to 1.
            from = it.getInt("from")
            if (from == 0) {
                from = 1
            }
            userInfo?.apply {
                this.udbUserId = udbUserId
                this.roomId = roomId
                this.isFollow = isFollow
                this.currentTabPosition = tab ?: "AboutPage"
            }
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPostUpdate(personalPostEvent: PersonalPostEvent?) {
        // Events that arrive after the activity has died, or before the fragment is added, are
        // ignored.
        if (!CommonViewUtil.isActivityAlive(activity) || !isAdded) {
            return
        }
        personalPostEvent?.let { event ->
            when(event.type) {
                // 有新动态，下次可见时整体刷新
                1 -> {
                    // Clearing the cursor here means any load before the next onResume also starts
                    // from the first page.
                    syncKey = null
                    needRefresh = true
                }
                // 按事件中的位置更新条目
                2 -> {
                    // The position in the event is bounds-checked against the current item count,
                    // so a stale index is dropped rather than passed to the adapter.
                    if(event.position >= 0 && event.position< (adapter?.itemCount ?: 0)){
                        LogUtil.debugWithTag("PersonalDynamicFragment","PersonalDynamicFragment : onPostUpdate video contentId: ${event.contentId}, positionInDynamic: ${clickPosition}")
                        adapter?.updateItemLike(event.position, event.contentId, event.isLike, event.likeCount.toInt(), event.commentCount.toInt())
                    }
                }
                // 按最近点击的位置更新或删除条目
                3 -> {
                    // Unlike type 2, this uses clickPosition, the item this fragment last opened,
                    // and then either removes it or updates its counts. The bounds check drops the
                    // event when the list has since shrunk.
                    if(0 <= clickPosition && clickPosition < (adapter?.itemCount ?: 0)){
                        LogUtil.debugWithTag("PersonalDynamicFragment","PersonalDynamicFragment : onPostUpdate contentId: ${event.contentId}, positionInDynamic: ${clickPosition}")
                        if(event.isDelete){
                            adapter?.removeItem(clickPosition, event.contentId)
                        }else{
                            adapter?.updateItemLike(clickPosition, event.contentId, event.isLike, event.likeCount.toInt(), event.commentCount.toInt())
                        }
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Pull-to-refresh always does a clean reload from the first page.
     */
    override fun onRefresh() {
        loadDynamicList(true)
    }


    override fun onResume() {
        super.onResume()
        // Consumes the flag set by post event type 1, so the reload happens once, on the first
        // resume after the event.
        if(needRefresh){
            loadDynamicList(true)
            needRefresh = false
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStateChange(personalAppBarStateChangedEvent: PersonalAppBarStateChangedEvent?) {
        // Pull-to-refresh is allowed only while the app bar is EXPANDED. COLLAPSED and every other
        // state turn it off.
        personalAppBarStateChangedEvent?.let {
            when(it.state){
                AppBarStateChangeListener.State.COLLAPSED -> {
                    recyclerView?.setRefreshEnabled(false)
                }
                AppBarStateChangeListener.State.EXPANDED -> {
                    recyclerView?.setRefreshEnabled(true)
                }
                else -> {
                    recyclerView?.setRefreshEnabled(false)
                }
            }
        }
    }

    override fun onLoadMore() {
        loadMoreView?.apply {
            // The status acts as a lock. onDynamicListLoaded resets it to GONE, and until then
            // further load-more callbacks do nothing.
            if (status != CommonLoaderMoreView.Status.LOADING) {
                status = CommonLoaderMoreView.Status.LOADING
                loadDynamicList(false)
            }
        }
    }

    override fun onPositionChanged(firstPositionTop: Int) {
    }

    override fun onScrollLoad(scrolledDistance: Int, totalDistance: Int, upOrDown: Boolean) {
    }

    override fun isLazyLoadEnabled(): Boolean {
        return true
    }


    /**
     * 根据新的用户信息覆盖之前的信息
     */
    fun updateUserInfo(newData: PersonalUserInfoBean?) {
        // Clearing errorCode stops checkErrorRetry from acting on an error that belongs to the
        // previous user.
        errorCode = 0
        // Fields are copied into the existing object, keeping its identity. If either bean is null
        // nothing changes, and no reload is started.
        userInfo?.let {oldData ->
            newData?.let {
                oldData.udbUserId = it.udbUserId
                oldData.isFollow = it.isFollow
                oldData.roomId = it.roomId
                oldData.currentTabPosition = it.currentTabPosition
            }
        }
    }

    /**
     * 加载动态列表
     */
    private fun loadDynamicList(cleanData :Boolean) {
        // Resetting errorCode before each request means only an error reported for this request
        // can start a retry.
        errorCode = 0
        if(cleanData){
            syncKey = null
            adapter?.cleanData()
        }
        recyclerView?.setRefreshing(true)
        // The result does not come back here. It arrives through informationFeedLiveData, which
        // bindClicksAndObservers routes to onDynamicListLoaded.
        viewModel?.loadInformationFeed(userInfo?.udbUserId?.toString() ?: "0", syncKey, pageSize)
    }

    private fun initDynamicData() {
        // Observers are registered before the first request is sent.
        bindClicksAndObservers()
        loadDynamicList(false)
    }

    private fun isSelf(): Boolean {
        // False when no user is logged in, or when userInfo is null, since null never equals the
        // logged-in id.
        return UserMgr.getInstance().hasUserInfo() && userInfo?.udbUserId == UserMgr.getInstance().udbUserId
    }

    /**
     * Handed to the adapter with every page in onDynamicListLoaded. The items call it for both
     * extra events and clicks.
     */
    private var clickListener: IPersonalDynamicClick? = object : IPersonalDynamicClick{
        override fun onExtraEvent(type: Int, map: HashMap<*, *>?) {
            when (type) {
                1 -> {
                    // Position and play flag arrive as map values. A missing position becomes -1,
                    // and isPlay is true only when the value reads as 1.
                    val position: Int = map?.get("position")?.toString()?.toInt() ?: -1
                    val isPlay = (map?.get("isPlay") ?: "0").toString().toInt() == 1
                    LogUtil.info("PersonalDynamicAutoVideoItemView", "PersonalDynamicAutoVideoItemView : video callBack position: $position")
                    viewModel?.setVideoPlaying(position, isPlay)
                }
                else -> {}
            }
        }

        override fun onItemClick(dynamicType: Int, clicktype: Int, data: InformationFeedVo?, nowPosition: Int, point: PointF?, extrasMap: HashMap<String, String>?) {
            when (clicktype) {
                // For these click types, a 102 item opens video details only when the feature
                // exists and reports non-streamer; otherwise it opens the post detail page. Click
                // type 11 passes 1 as the player position argument, and the other types pass 0.
                // For 100, 101, 103 and 104 the click goes through onPostCardClick, and any other
                // dynamic type has no navigation.
                1, 2, 3, 5, 7, 11 -> {
                    when (dynamicType) {
                        102 -> {
                            if(personalFeature?.isStreamer == false){
                                jumpToVideoDetails(data, nowPosition, if(clicktype == 11) 1 else 0)
                            }else{
                                gotoPostDetail(data?.traceId, data?.contentId)
                            }
                        }
                        100, 101, 103, 104 -> {
                            onPostCardClick(data, nowPosition, clicktype, dynamicType)
                        }
                    }
                    // The comment-click report is sent for click type 11 whatever the dynamic
                    // type, even when nothing was opened.
                    if (clicktype == 11) {
                        reportPostEvent("usr/click/comment/post_card", data, "", dynamicType, BasePersonalDynamicAdapter.getFromName(from))
                    }
                }
                // 分享
                10 -> {
                    when (dynamicType) {
                        100, 101, 103, 104 -> {
                            // The post URL uses the content id, which is empty when missing, plus
                            // the from name, and is shared with action type 30. A 102 item instead
                            // shares the anchor page URL with action type 29.
                            val url = PersonalUrlUtil.appendCommonParams(PersonalHostUrl.POST_DETAIL_LINK.serverUrl+"/"+(data?.contentId ?: "")+"?from="+BasePersonalDynamicAdapter.getFromName(from))
                            sharePost(data, url, 30, dynamicType)
                        }
                        102 -> {
                            sharePost(data, PersonalHostUrl.USER_PAGER_ANCHOR_URL.serverUrl, 29, dynamicType)
                        }
                    }
                    // The share report is sent for every dynamic type, including types that shared
                    // nothing above.
                    reportPostEvent("usr/click/share/post_card", data, "", dynamicType, BasePersonalDynamicAdapter.getFromName(from))
                }
                // 点赞
                12 -> {
                    toggleLike(data, nowPosition, dynamicType)
                }
                4 -> { // 进入图片集详情页
                    // Returns from the whole onItemClick when the fragment has no context.
                    if (context == null) {
                        return
                    }
                    // Type 101 opens the album at the tapped picture. The report sends nowPosition
                    // + 1, so tapping the third picture (index 2) reports 3.
                    if (dynamicType == 101) {
                        val intent = android.content.Intent(context, PersonalDynamicImageAlbumActivity::class.java)
                        val bundle = Bundle()
                        bundle.putStringArrayList("picture_list", data?.pictures ?: arrayListOf())
                        bundle.putInt("nowPosition", nowPosition)
                        bundle.putBoolean("is_uri", false)
                        intent.putExtras(bundle)
                        context?.startActivity(intent)
                        PersonalDataReport.reportPostPosition("usr/click/picture/post_card", data?.authorId?.toLong() ?: 0, data?.contentId
                                ?: "", "2", NiMoAppApi.getLanguageId(), nowPosition + 1, BasePersonalDynamicAdapter.getFromName(from), data?.postSource
                                ?: 0, data?.hashTagVo?.hashTagId, data?.tagIdList, "")
                    } else if (dynamicType == 104) {
                        val jumpUrl = data?.jumpUrl
                        if (jumpUrl.isNullOrEmpty()) {
                            return
                        }
                        // A URL that fails to parse, or a failing jump, is caught here and the tap
                        // does nothing.
                        runCatching {
                            val uri: Uri = Uri.parse(jumpUrl)
                            personalFeature?.jumpToOtherPage(context!!, uri)
                        }
                    }
                }
                6 -> {
                    // 进入话题页面
                    val encodedTopic = PersonalUrlUtil.urlEncode(data?.hashTagVo?.hashTagName)
                    // The hashtag name is URL-encoded, while the hashtag id is inserted as it is.
                    val topicUrl = PersonalHostUrl.TAG_VIDEO_URL.serverUrl + "?_tagId=${data?.hashTagVo?.hashTagId}&_tagType=12&_title=$encodedTopic&_layout=1&_isImgPost=1"
                    val url = PersonalUrlUtil.appendCommonParams(topicUrl)
                    personalFeature?.gotoWebActivity(requireContext(), url, "")
                    PersonalDataReport.reportHashTagPost("usr/click/hashtag/post_card", data?.hashTagVo?.hashTagId, data?.hashTagVo?.hashTagName, data?.contentId, BasePersonalDynamicAdapter.getFromName(from))
                }
                8 -> { //直播状态的去直播间，其他去个人页
                    extrasMap?.let {
                        runCatching {
                            // Ids come from extras that default to "0". A non-numeric value throws
                            // and is caught by runCatching, so the tap does nothing.
                            val anchorId = (it["anchorId"] ?: "0").toLong()
                            val roomId = (it["roomId"] ?: "0").toLong()
                            val isStreaming = it["isStreaming"] == "1"
                            // This inline-lambda return leaves onItemClick when either id is 0, so
                            // neither the living room nor the personal page opens.
                            if (anchorId == 0L || roomId == 0L) return
                            // A live anchor opens the living room. Any other value of isStreaming
                            // opens the personal page.
                            if (isStreaming) {
                                jumpToLivingRoom(anchorId, roomId)
                            } else {
                                PersonalUtil.openPersonalPage(context, anchorId, "DynamicPage", PersonalUtil.FromEnum.FROM_PERSONAL.ordinal)
                            }
                        }
                    }
                }
                // 更多
                13 -> {
                    // Offline only when the extras contain isOffLine with the exact value "1". A
                    // missing map or key counts as online.
                    val isOffLine = extrasMap != null && extrasMap.containsKey("isOffLine") && ("1" == extrasMap["isOffLine"])
                    isOffLine.let {
                        jumpMore(data, dynamicType, isOffLine, nowPosition)
                    }
                }
                // 开播预约
                9 -> {
                    toggleBookWithLogin(data)
                }
            }
        }
    }

    /**
     * Sends nothing when data is null. Any exception while building the report, such as a
     * non-numeric authorId, is caught and the report is dropped.
     */
    private fun reportPostEvent(eventId:String, data: InformationFeedVo?, status: String, type: Int, from: String) {
        data?.let {
            runCatching {
                // Maps the dynamic type to a picture type: 100 gives "1", 101 gives "2", and every
                // other type gives "3".
                val pictureType = when(type){
                    100 -> {
                        "1"
                    }
                    101 -> {
                        "2"
                    }
                    else -> {
                        "3"
                    }
                }
                // Strips a v- or V- prefix when the resource id is longer than two characters:
                // "v-123" becomes "123", "V-9" becomes "9", while "v-" alone and "abc" stay as
                // they are. A missing id becomes "".
                val videoId = if(data.videoContentVo?.resourceId?.length ?: 0 > 2 && ((data.videoContentVo?.resourceId ?: "").startsWith("v-") || (data.videoContentVo?.resourceId ?: "").startsWith("V-"))) (data.videoContentVo?.resourceId ?: "").substring(2) else data.videoContentVo?.resourceId ?: ""
                // The like event reports with the given status. Every other event goes to
                // reportPostLive, with is_live_preview "1" only when the next live-notice
                // timestamp is above 0.
                if(eventId == "usr/click/like/post_card"){
                    PersonalDataReport.reportPostLikeStatus(eventId, data.authorId?.toLong() ?: 0, data.contentId ?: "", pictureType, NiMoAppApi.getLanguageId(), videoId, from, data.postSource, status, data.hashTagVo?.hashTagId, data.tagIdList, "", 0,
                            hashMapOf("traceid" to (data.traceId ?: "")))
                }else{
                    PersonalDataReport.reportPostLive(eventId, data.authorId?.toLong() ?: 0, data.contentId ?: "", pictureType, NiMoAppApi.getLanguageId(), videoId, from, data.postSource, data.hashTagVo?.hashTagId, data.tagIdList, "", 0, data.postLiveNoticeTimestamp,
                            hashMapOf("traceid" to (data.traceId ?: ""), "is_live_preview" to if ((data.postLiveNoticeTimestamp?.nextLiveNoticeTimestamp ?: 0L) <= 0L) "0" else "1"))
                }
            }
        }
    }

    private fun bookLiveNotice(vo: InformationFeedVo?) {
        // Nothing happens for a missing item or one without live-notice data.
        vo ?: return
        val postLiveNoticeTimestamp = vo.postLiveNoticeTimestamp ?: return
        runCatching {
            // bookStatus 1 calls loadBookStatus, and any other value calls loadBookInfo. Both
            // success callbacks write the returned bookStatus into the adapter item with the same
            // contentId.
            if (postLiveNoticeTimestamp.bookStatus == 1) {
                viewModel?.loadBookStatus(vo.authorId.toLong(), postLiveNoticeTimestamp.nextLiveNoticeTimestamp, { onBookSuccess(vo, it!!) }, { onBookError(it!!) })
            } else {
                viewModel?.loadBookInfo(vo.authorId.toLong(), postLiveNoticeTimestamp.nextLiveNoticeTimestamp, { onUnbookSuccess(vo, it!!) }, { onUnbookError(it!!) })
            }
        }
    }

    private fun toggleBookWithLogin(data: InformationFeedVo?) {
        // The booking request is handed to requireLogin as a callback rather than sent directly.
        requireActivity().requireLogin { bookLiveNotice(data) }
    }

    private fun onBookSuccess(vo: InformationFeedVo, rsp: BookRsp) {
        adapter?.updateBookStatus(vo.contentId, rsp.bookStatus)
    }

    private fun onUnbookSuccess(vo: InformationFeedVo, rsp: BookRsp) {
        adapter?.updateBookStatus(vo.contentId, rsp.bookStatus)
    }

    private fun onBookError(e: Throwable) {}

    private fun onUnbookError(e: Throwable) {}

    private fun bindClicksAndObservers() {
        // All four observers are bound to the fragment's lifecycle, so they stop delivering once
        // the fragment is destroyed.
        viewModel?.informationFeedLiveData?.observe(this) { rsp ->
            onDynamicListLoaded(rsp)
        }
        viewModel?.deleteDynamicLiveData?.observe(this) { bean ->
            onDeleteResult(bean)
        }
        viewModel?.likeOrFavorLiveData?.observe(this) { onLikeResult(it) }
        viewModel?.loadingStateLiveData?.observe(this){ onErrorCodeChanged(it) }
        // This runs before initDynamicData sends the first request. If loadingStateLiveData
        // already holds a value and the fragment is started, observe delivers it at once, so the
        // check can act on an error code left in the shared ViewModel.
        checkErrorRetry()
    }

    private fun onDeleteResult(bean: PersonalDynamicDeleteBean?) {
        bean?.let {
            val positionInAdapter = it.positionInAdapter
            // An item is removed only when a delete response is present and the stored position
            // still lies inside the list.
            if (it.deleteRsp != null && positionInAdapter >= 0 && positionInAdapter < (adapter?.itemCount ?: 0)) {
                adapter?.removeItem(positionInAdapter, it.contentId)
            }
        }
    }

    private fun onDynamicListLoaded(rsp: GetInformationFeedByAuthorIdRsp?) {
        // Every response, even a null one, ends the load-more and refresh indicators first.
        loadMoreView?.status = CommonLoaderMoreView.Status.GONE
        recyclerView?.setRefreshing(false)
        // A null response shows the empty layout and turns paging off. It sends the page report
        // with a count of 0 only the first time.
        if (rsp == null) {
            emptyLayout?.visibility = View.VISIBLE
            LogUtil.info("PersonalDynamicFragment", "PersonalDynamicFragment : dynamicListData null")
            recyclerView?.setLoadMoreEnabled(false)
            if (hasReportedProfile) {
                return
            }
            hasReportedProfile = true
            PersonalDataReport.reportPagePosts("usr/click/porfile/post", userInfo?.udbUserId, 0, UserMgr.getInstance().udbUserId)

        }
        rsp?.let {
            runCatching {
                if (it.content?.isNotEmpty() == true) {
                    emptyLayout?.visibility = View.GONE
                    syncKey = rsp.syncKey
                    adapter?.updateItems(rsp.content, clickListener)
                    LogUtil.info("PersonalDynamicFragment", "PersonalDynamicFragment : dynamicListData size: ${rsp.content.size}")
                    // Paging continues only after a full page with hasMore not 0. With pageSize
                    // 10, ten items and hasMore 1 enable load-more. Seven items, or hasMore 0,
                    // disable it and show the TIPS footer.
                    if (rsp.content.size >= pageSize && rsp.hasMore != 0) {
                        recyclerView?.setLoadMoreEnabled(true)
                        loadMoreView?.status = CommonLoaderMoreView.Status.GONE
                    } else {
                        recyclerView?.setLoadMoreEnabled(false)
                        loadMoreView?.status = CommonLoaderMoreView.Status.TIPS
                    }
                } else {
                    // The cursor is not updated on an empty page, so syncKey is null here only for
                    // a request that started from the first page. Only then, with an empty
                    // adapter, is the empty layout shown.
                    if (syncKey == null && (adapter?.itemCount ?: 0) <= 0) {
                        emptyLayout?.visibility = View.VISIBLE
                        LogUtil.info("PersonalDynamicFragment", "PersonalDynamicFragment : dynamicListData pageNum: $syncKey")
                    }
                    recyclerView?.setLoadMoreEnabled(false)
                }
                if (hasReportedProfile) {
                    // Leaves only the runCatching block, skipping the report that has already been
                    // sent.
                    return@runCatching
                }
                hasReportedProfile = true
                PersonalDataReport.reportPagePosts("usr/click/porfile/post", userInfo?.udbUserId, rsp.content?.size
                        ?: 0, UserMgr.getInstance().udbUserId)
            }.onFailure {
                LogUtil.info("PersonalDynamicFragment", "PersonalDynamicFragment : dynamicListData error")
                recyclerView?.setLoadMoreEnabled(false)
                if (hasReportedProfile) {
                    return@onFailure
                }
                hasReportedProfile = true
                PersonalDataReport.reportPagePosts("usr/click/porfile/post", userInfo?.udbUserId, 0, UserMgr.getInstance().udbUserId)
            }
        }
    }

    private fun onErrorCodeChanged(integer: Int?) {
        // The value is stored here and read by checkErrorRetry.
        errorCode = integer!!
        LogUtil.debugWithTag("PersonalDynamicFragment","PersonalDynamicFragment : initData IS_DATA_ERROR : $errorCode")
    }

    private fun toggleLike(data: InformationFeedVo?, position: Int, dynamicType: Int) {
        // A guest gets a toast and the login screen instead of a like request.
        if (UserMgr.getInstance().hasUserInfo()) {
            data ?: return
            runCatching {
                // favor 0 sends a like, and any other value sends an unlike. Posts whose type list
                // has 3 but not 2 are liked by videoContentVo.resourceId, and all others by
                // contentId. The result comes back through likeOrFavorLiveData to onLikeResult.
                val isLike = data.favor == 0
                val isVideo = data.postTypeList?.contains(3) == true && data.postTypeList?.contains(2) == false
                if (isLike) {
                    if(isVideo){
                        viewModel?.likeResource(userInfo?.udbUserId, data.videoContentVo?.resourceId, data, dynamicType)
                    }else{
                        viewModel?.likeDynamic(userInfo?.udbUserId, data.contentId, data, dynamicType)
                    }
                } else {
                    if(isVideo){
                        viewModel?.unlikeResource(userInfo?.udbUserId, data.videoContentVo?.resourceId, data, dynamicType)
                    }else{
                        viewModel?.unlikeDynamic(userInfo?.udbUserId, data.contentId, data, dynamicType)
                    }
                }
            }
        } else {
            ToastUtil.showShortResource(R.string.login_first)
            activity?.let {
                val bundle = Bundle().apply {
                    putString("from", "follow_anchor")
                    putInt("businessType", 1)
                }
                personalFeature?.launchLogin(it, 2029, bundle)
            }
        }
    }

    private fun onLikeResult(rsp: LikeOrFavorRsp?) {
        rsp?.let {
            // The adapter changes only on success, but the report is sent either way: "fail" on
            // failure, otherwise "like" or "cancel" from isLike.
            if(!it.isFail){
                adapter?.updateLikeStatus(it.contentId, it.isPost, it.isLike)
            }
            val status = if(!it.isLike) "cancel" else "like"

            reportPostEvent("usr/click/like/post_card", it.data, if(it.isFail) "fail" else status, it.dynamicType, BasePersonalDynamicAdapter.getFromName(from))
        }
    }

    /**
     * Does nothing for a null item. clickPosition is recorded before navigating so that post event
     * type 3 can later update or remove this item.
     */
    private fun onPostCardClick(data: InformationFeedVo?, nowPosition: Int, clicktype: Int, dynamicType: Int) {
        data ?: return
        runCatching {
            clickPosition = nowPosition
            gotoPostDetail(data.traceId, data.contentId)
            if(clicktype == 11){
                PersonalDataReport.reportPageComments("usr/click/post/comment", userInfo?.udbUserId, data.commentCount, UserMgr.getInstance().udbUserId)
            }
            val videoId = if(data.videoContentVo?.resourceId?.length ?: 0 > 2 && ((data.videoContentVo?.resourceId ?: "").startsWith("v-") || (data.videoContentVo?.resourceId ?: "").startsWith("V-"))) (data.videoContentVo?.resourceId ?: "").substring(2) else data.videoContentVo?.resourceId ?: ""
            // The picture type here is "2" for 101 and "1" for everything else. The position is
            // sent zero-based, unlike the album report, which adds 1.
            PersonalDataReport.reportPostLive("usr/click/post_card", data.authorId?.toLong() ?: 0, data.contentId
                    ?: "", if(dynamicType == 101) "2" else "1", NiMoAppApi.getLanguageId(), videoId,
                    BasePersonalDynamicAdapter.getFromName(from), data.postSource, data.hashTagVo?.hashTagId, data.tagIdList, "",
                    nowPosition, data.postLiveNoticeTimestamp, hashMapOf("traceid" to (data.traceId ?: ""), "from" to "personal_page", "is_live_preview" to if ((data.postLiveNoticeTimestamp?.nextLiveNoticeTimestamp ?: 0L) <= 0L) "0" else "1"))
        }
    }

    /**
     * 打开动态详情页
     */
    private fun gotoPostDetail(traceId: String?, contentId: String?) {
        // Nothing opens without a content id. A null traceId becomes an empty traceid parameter,
        // and when the feature gives no extra bundle an empty Bundle is passed.
        contentId ?: return
        val url = PersonalUrlUtil.appendCommonParams(PersonalHostUrl.POST_DETAIL_LINK.serverUrl+"/"+contentId+"?from="+BasePersonalDynamicAdapter.getFromName(from)+"&traceid=${traceId ?: ""}")
        val bundle = personalFeature?.getSpecialUrl("POST_DETAIL", traceId ?: "", contentId) ?: Bundle()
        personalFeature?.gotoWebActivity(requireContext(), url, "", bundle)
    }

    private fun jumpToVideoDetails(data: InformationFeedVo?, nowPosition: Int, toDemandPlayerActivityPosition: Int) {
        // Items without video content do not open.
        if(data == null || data.videoContentVo == null){
            return
        }
        runCatching {
            clickPosition = nowPosition
            LogUtil.debugWithTag("PersonalDynamicFragment", "PersonalDynamicFragment : jumpToVideoDetails contentId: ${data.contentId}")
            lastContentId = data.contentId
            personalFeature?.jumpToVideoDetails(requireContext(), data, nowPosition, toDemandPlayerActivityPosition)
        }
    }

    private fun jumpToLivingRoom(anchorId: Long, roomId: Long) {
        val intent = Intent()
        val activity = requireActivity()
        // The living room opens only when the feature returns a class name for "LIVING_ROOM". The
        // intent targets that class and carries the room id, anchor id and "personal_page" as
        // from.
        personalFeature?.getPages("LIVING_ROOM")?.let {
            intent.setClassName(activity, it)
            val bundle = Bundle()
            bundle.putString("from", "personal_page")
            bundle.putLong("roomId", roomId)
            bundle.putLong("anchorId", anchorId)
            intent.putExtras(bundle)
            personalFeature?.gotoLivingRoom( requireActivity(),intent)
        }
    }

    //更多点击
    private fun jumpMore(data: InformationFeedVo?, dynamicType: Int, isOffLineVideo: Boolean, nowPosition: Int) {
        // Option indices follow the list built here. An online post offers share first, then
        // delete when it is the user's own page or report otherwise. For example, someone else's
        // online post gives share and report, and an offline post on another user's page gives an
        // empty list.
        activity?.let {
            val arrayList = ArrayList<String>()
            // The anchor id for the dialog comes from the video content and is 0 when absent.
            val anchorId = data?.videoContentVo?.anchorId ?: 0L
            if (!isOffLineVideo) {    //分享
                arrayList.add(ResourceUtils.getString2(R.string.user_profile_post_sharepost))
            }
            if (isSelf()) {   //删除
                arrayList.add(ResourceUtils.getString2(R.string.user_profile_post_deletepost))
            } else if (!isOffLineVideo) { //举报
                arrayList.add(ResourceUtils.getString2(R.string.report))
            }
            PersonalMoreDialog.newInstanceWithTitles(anchorId, arrayList).showWithListener(object : PersonalMoreDialog.IMoreClickListener {
                override fun onFirstOptionClick() {}

                override fun onUnblockClick() {}

                override fun onSecondOptionClick() {}

                override fun onChatUnbanClick() {}

                override fun onBlockClick() {}

                override fun onTitleItemClick(position: Int?) {
                    // For offline posts, any title tap deletes, but only on the user's own page.
                    if (isOffLineVideo) {
                        if (isSelf()) {
                            delete(data, nowPosition)
                        }
                    } else {
                        // Index 0 is always share, and index 1 is delete or report, matching the
                        // list order above.
                        when(position){
                            0 -> {
                                when (dynamicType) {
                                    102 -> {
                                        sharePost(data, PersonalHostUrl.USER_PAGER_ANCHOR_URL.serverUrl, 29, dynamicType)
                                    }
                                    100, 101, 103, 104 -> {
                                        val url = PersonalUrlUtil.appendCommonParams(PersonalHostUrl.POST_DETAIL_LINK.serverUrl+"/"+(data?.contentId ?: "")+"?from="+BasePersonalDynamicAdapter.getFromName(from))
                                        sharePost(data, url, 30, dynamicType)
                                    }
                                }
                            }
                            1 -> {
                                if (isSelf()) {
                                    delete(data, nowPosition)
                                } else {
                                    gotoReport()
                                }
                            }
                        }
                    }
                }
            }, it.supportFragmentManager, "PersonalDynamicFragmentmore")
        }
    }

    private fun delete(data: InformationFeedVo?, position: Int?) {
        if (!CommonViewUtil.isActivityAlive(activity) || !isAdded) {
            return
        }
        // The positive button carries the cancel text and only closes the dialog. The negative
        // button carries the delete text and sends the delete request.
        CommonTextDialog(activity)
                .setTitleText(ResourceUtils.getString2(R.string.user_profile_panel_title_notice))
                .setPositiveText(ResourceUtils.getString2(R.string.user_profile_cancel))
                .setNegativeText(ResourceUtils.getString2(R.string.user_profile_delete))
                .setMessage(ResourceUtils.getString2(R.string.user_profile_post_deleteprompt))
                .setButtonClickListener(object : BaseCommonDialog.DialogButtonClickListener {
                    override fun onPositiveClick(dialog: BaseCommonDialog, view: View) {
                        dialog.dismiss()
                    }

                    override fun onNegativeClick(dialog: BaseCommonDialog, view: View) {
                        data?.let {
                            // A null position becomes 0. The result returns through
                            // deleteDynamicLiveData to onDeleteResult, which removes the item.
                            viewModel?.deleteDynamic(position ?: 0, it.contentId, it.authorId)
                        }
                        dialog.dismiss()
                    }
                }).show()
    }

    private fun gotoReport() {
        // The report page targets the user whose page this is, with room id fixed to "0".
        PersonalJsUrlBuilder()
                .start(PersonalHostUrl.NEW_REPORT.serverUrl)
                .appendParam("reportedUid", userInfo?.udbUserId?.toString() ?: "0")
                .appendParam("roomId", "0")
                .openWebPage(activity, "")
    }

    private fun sharePost(data: InformationFeedVo?, url: String?, actionType: Int?, dynamicType: Int) {
        // Posts by blocked authors only show a toast and are not shared.
        if (data != null && data.isAuthorBlock == 1) {
            ToastUtil.showShortText(ResourceUtils.getString2(R.string.block_08))
            return
        }
        // A null URL falls back to the anchor page URL. A null actionType gives 29 for the share
        // type but 0 for the later action argument.
        val shareUrl = url ?: PersonalHostUrl.USER_PAGER_ANCHOR_URL.serverUrl
        val type = actionType ?: 29
        // Sharing happens only when the host activity is a BaseActivity; otherwise nothing is
        // shared.
        if(activity is BaseActivity<*,*>){
            personalFeature?.shareForPost((activity as BaseActivity<*,*>), userInfo!!, data!!, shareUrl, type, actionType ?: 0, dynamicType)
        }
    }


}
