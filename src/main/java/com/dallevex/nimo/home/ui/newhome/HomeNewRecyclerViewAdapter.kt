/*
 * Feeds a home page RecyclerView from a list of cards, keeping only a few card types and mapping
 * each one to a row layout: live rooms, a banner carousel, activity tiles, a follow ranking pager,
 * post recommendations and a mini-game strip. setData replaces the rows and rebuilds the banner
 * list, while appendData adds rows at the end. onBindViewHolder sends each holder to the bind
 * method for its type, and those methods attach click handlers and send click and exposure
 * reports. The banner row shares bannerList, currentBannerPosition and the page listener with
 * AdBannerHelper, and ad beans can be put into or taken out of that list after data arrives.
 * setRecyclerView must be called before the ad methods can check the list's scroll position or
 * scroll it.
 */
package com.dallevex.nimo.home.ui.newhome

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewpager.widget.ViewPager
import com.dallevex.nimo.EventBusManager
import com.dallevex.nimo.LoginUtil
import com.dallevex.nimo.common.config.imageurlreplace.ImageRequestUrlReplaceImpl
import com.dallevex.nimo.common.utils.UrlUtil
import com.dallevex.nimo.common.utils.safeGet
import com.dallevex.nimo.common.webview.GameWebDialogFragment
import com.dallevex.nimo.common.webview.WebBrowserActivity
import com.dallevex.nimo.common.webview.web.manager.WebPreLoadManager
import com.dallevex.nimo.common.widget.nimo.banner.BannerViewContainer
import com.dallevex.nimo.common.widget.shape.NiMoShapeView
import com.dallevex.nimo.commons.utils.setRoundCorners
import com.dallevex.nimo.commons.utils.showSafely
import com.dallevex.nimo.commons.views.widget.SnapPlayAdapter
import com.dallevex.nimo.event.HomeTabEvent
import com.dallevex.nimo.home.ui.utils.AdBannerHelper
import com.dallevex.nimo.home.ui.widget.HomeFollowRankPager
import com.dallevex.nimo.home.ui.widget.HomeMiniGameLayout
import com.dallevex.nimo.home.ui.widget.HomePostViewPager
import com.dallevex.nimo.homepage.data.AdMaxBannerBean
import com.dallevex.nimo.homepage.data.AdTpBannerBean
import com.dallevex.nimo.homepage.exposure.HomeLiveItemExposure
import com.dallevex.nimo.homepage.listener.OnLiveItemClickListener
import com.dallevex.nimo.homepage.util.getItemHeight
import com.dallevex.nimo.homepage.viewholer.HomeLiveGameViewHolder
import com.dallevex.nimo.homepage.viewholer.HomeLiveShowRecommendViewHolder
import com.dallevex.nimo.homepage.viewholer.HomeLiveShowViewHolder
import com.dallevex.nimo.homepage.viewholer.LiveAudioViewHolder
import com.dallevex.nimo.livingroom.utils.LivingRoomUtil
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.repository.home.bean.BaseCard
import com.dallevex.nimo.repository.home.bean.GetFeedHomeData
import com.dallevex.nimo.tracker.HomeDataReport
import com.dallevex.nimo.tracker.NiMoWebViewCollectorHelper
import com.dallevex.nimo.usersystem.util.PersonalUtil
import com.dallevex.nimo.utils.DensityUtil
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.nimo_buss.Card
import com.calnorel.wup.nimo_buss.FollowListPostRecommendView
import com.calnorel.wup.nimo_buss.HomeGameDetail
import com.calnorel.wup.nimo_buss.HomeGameDetailList
import com.calnorel.wup.nimo_buss.LiveRoomView
import com.tradplus.ads.open.nativead.TPNativeBanner
import huya.com.image.manager.ImageLoadManager
import huya.com.libcommon.CommonApplication
import huya.com.libcommon.R
import huya.com.libcommon.utils.Constant

class HomeNewRecyclerViewAdapter(context: Context?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        private const val TAG = "HomeNewRecyclerViewAdapter"

        // 列表的 view type
        private const val TYPE_LIVE_SHOW = 1
        private const val TYPE_LIVE_GAME = 2
        private const val TYPE_ACTIVITY = 6
        private const val TYPE_AUDIO_HOME = 7
        private const val TYPE_POST_RECOMMEND = 8
        private const val TYPE_POST_RECOMMEND_HEAD = 9
        private const val TYPE_LIVE_SHOW_RECOMMEND = 10
        private const val TYPE_RECOMMEND_GAME = 11
        private const val TYPE_LIVE_FOLLOW_RANK = 12
        private const val TYPE_BANNER = 536870911
        /**
         * Besides being a row type, this is the fallback card type in the setData and appendData
         * filters, and isDisplayedType rejects it, so a null BaseCard or one with a null card
         * never reaches mCardList.
         */
        private const val TYPE_EMPTY = 536870912
    }

    private val mContext: Context? = context
    /**
     * Shared list of carousel items: banner beans from the feed, plus at most one AdMaxBannerBean
     * placeholder and AdTpBannerBean entries added later. bindBannerItems copies it into
     * AdBannerHelper, so a change here shows up only after the banner row is bound again.
     */
    private var bannerList = mutableListOf<Any>()
    private var mCardList = mutableListOf<BaseCard?>() //首页对外暴露的数据，比较稳定
    private var mIsRefresh = true
    /**
     * Grows by one entry for each distinct mini-game layout that gets bound, and entries are never
     * removed, so visibility changes can start or stop every one of them.
     */
    private var miniGameLayouts = mutableListOf<HomeMiniGameLayout>()
    private val cornerRadius = CommonApplication.getContext().resources.getDimension(R.dimen.dp12).toInt()
    private val defaultRankHeight = DensityUtil.dpToPx(context, 296f)
    /**
     * Created on the first bind, because onBindViewHolder reads it before dispatching to any
     * holder.
     */
    private val liveItemExposure = lazy { HomeLiveItemExposure("new_home") }
    private var mImageUrlReplacer: ImageRequestUrlReplaceImpl? = ImageRequestUrlReplaceImpl.createBanner()
    private var mGameImageUrlReplacer: ImageRequestUrlReplaceImpl? = ImageRequestUrlReplaceImpl.createThumbnail()
    private var mShapeImageUrlReplacer = ImageRequestUrlReplaceImpl()
    /**
     * The constructor accepts a null context, but this initializer and the next one assert that it
     * is non-null, so building the adapter with null throws.
     */
    private val adBannerHelper = AdBannerHelper(context!!)
    private val imagePreLoadHelper = ImagePreLoadHelper(context!!, mImageUrlReplacer!!, mGameImageUrlReplacer!!)
    /**
     * Placeholder that setData creates when the feed holds an AdMaxBannerBean. showAdMaxBanner
     * gives it a view and inserts it into bannerList, and removeMaxBanner takes it out but keeps
     * this reference.
     */
    private var maxBannerAd: AdMaxBannerBean? = null
    /**
     * Index in bannerList where the placeholder goes, counted as the number of non-MAX beans that
     * came before it in the feed.
     */
    private var maxBannerPosition = 0
    /**
     * Last selected carousel page, always reduced modulo the banner count. setData resets it to 0,
     * and bindBannerItems uses it again only when it is still below bannerList.size.
     */
    private var currentBannerPosition = 0
    /**
     * Replaced on every banner bind, so pageChangeListener always forwards to the closure of the
     * most recently bound banner holder.
     */
    private var listener: IPageListener? = null
    /**
     * Needed by isAdBannerAtTop, refreshAdBannerRow and showAdTpBanner; while it is null they skip
     * their scroll checks and scrolling.
     */
    private var mRecyclerView: RecyclerView? = null
    interface IPageListener {
        fun onPageSelected(position: Int)
    }

    interface OnCardClickListener {
        fun onCardClick(type: Int, functionType: String, position: Int, data: Card)
        fun onLiveRoomClick(type: Int, functionType: String, position: Int, data: LiveRoomView?)
    }

    interface OnGameGridScrollListener
    /**
     * Readable from outside, but only setCardClickListener can assign it.
     */
    var mCardClickListener: OnCardClickListener? = null
        private set
    private var mOnGameGridScrollListener: OnGameGridScrollListener? = null
    private var mLiveItemClickListener: OnLiveItemClickListener? = null
    /**
     * Run by setData after the lists are rebuilt and just before notifyDataSetChanged.
     */
    private var mDataChangedCallback: (() -> Unit)? = null

    /**
     * Returns true only when the list is idle and either cannot scroll up at all or has the banner
     * row's top edge at or below the top padding. A scroll in progress, a missing banner row, a
     * layout manager that is not staggered, or a banner view that is not laid out all give false.
     */
    private fun isAdBannerAtTop(): Boolean {
        val recyclerView = mRecyclerView ?: return false
        // A list that is still flinging is not treated as resting at the top, even if it is
        // passing the banner.
        if (recyclerView.scrollState != RecyclerView.SCROLL_STATE_IDLE) {
            return false
        }
        // No room to scroll upward means the first row is fully shown, so no view lookup is
        // needed.
        if (!recyclerView.canScrollVertically(-1)) {
            return true
        }

        val layoutManager = recyclerView.layoutManager as? StaggeredGridLayoutManager ?: return false
        val bannerCardPosition = mCardList.indices.firstOrNull { getItemViewType(it) == TYPE_BANNER } ?: return false
        // Positions in this adapter are shifted by the wrapping SnapPlayAdapter's start position.
        // The view lookup uses that shifted index.
        val snapOffset = (recyclerView.adapter as? SnapPlayAdapter)?.wrappedStartPosition ?: 0
        val wrappedPosition = bannerCardPosition + snapOffset
        val bannerView = layoutManager.findViewByPosition(wrappedPosition) ?: return false
        // Decorated top includes item decorations. Example: paddingTop 0 and a banner top of -12
        // means the banner is partly scrolled off, so the result is false.
        return layoutManager.getDecoratedTop(bannerView) >= recyclerView.paddingTop
    }

    /**
     * Pushes the current bannerList into AdBannerHelper and redraws the first banner row. It is
     * called after the MAX ad is added or removed, and it can optionally pin the list to the top.
     */
    private fun refreshAdBannerRow(resetToTopWhenFilled: Boolean = false) {
        // The cache is updated even when no banner row exists and the method returns on the next
        // line.
        adBannerHelper.setCachedBanners(bannerList)
        // Only the first TYPE_BANNER row is refreshed. getItemViewType decides the row type, so
        // this follows the same card rules.
        val position = mCardList.indices.firstOrNull { getItemViewType(it) == TYPE_BANNER } ?: return
        notifyItemChanged(position)
        // Set only when the ad fills a carousel that was empty while the list rested at the top,
        // so the new content does not leave the list scrolled partway.
        if (resetToTopWhenFilled) {
            (mRecyclerView?.layoutManager as? StaggeredGridLayoutManager)?.scrollToPositionWithOffset(0, 0)
            LogUtil.info(TAG, "MAX banner filled empty row, keep list at top")
        }
    }

    /**
     * Starts auto-scrolling only on layouts that are currently attached, so recycled or detached
     * layouts in miniGameLayouts stay idle.
     */
    private fun showMiniGames() {
        miniGameLayouts.forEach { miniGameLayout ->
            if (miniGameLayout.parent != null && miniGameLayout.isAttachedToWindow) {
                miniGameLayout.startAutoScroll()
            }
        }
    }

    /**
     * The counterpart of showMiniGames, stopping only attached layouts.
     */
    private fun hideMiniGames() {
        miniGameLayouts.forEach { miniGameLayout ->
            if (miniGameLayout.parent != null && miniGameLayout.isAttachedToWindow) {
                miniGameLayout.stopAutoScroll()
            }
        }
    }

    /**
     * 是不是需要显示的卡片类型
     */
    private fun isDisplayedType(type: Int): Boolean {
        // Card types kept from the feed: 1, 4, 5, 6 and 7. getItemViewType has no branch for 5, so
        // such a card becomes a TYPE_EMPTY row.
        return arrayOf(1, 4, 6, 7, 5).contains(type)
    }

    /**
     * 更新活动栏数据
     */
    private fun bindActivityCard(position: Int, holder: LiveActivityViewHolder, cardData: Card?) {
        if (cardData == null) {
            return
        }
        if (mContext == null) {
            return
        }

        //处理数据
        var redirectType = cardData.localRedirect?.get(0)?.type
        // The same map is captured by the click handler and used for the exposure report below, so
        // both carry the same "type" value.
        var reportParams = HashMap<String, String>()

        // 更新一下高度
        holder.root?.layoutParams?.height = getItemHeight("134", holder.root)

        // The redirect types 6, 7 and 5 match the values that getItemViewType turns into
        // TYPE_ACTIVITY; each one picks a background drawable and a report type of activity,
        // family or top.
        when (redirectType) {
            6 -> {
                //更新样式
                holder.root?.background = ResourceUtils.getDrawable(com.dallevex.nimo.libpayment.R.drawable.home_new_activity)
                reportParams["type"] = "activity"

                holder.root?.setOnClickListener {
                    // Every branch passes 6 as the click type; only the functionType string tells
                    // the three tiles apart.
                    mCardClickListener?.onCardClick(6, "activity", position, cardData);
                    HomeDataReport.reportHomeEvent("usr/click/special_card/click", "new_home", position, reportParams)
                }
                //曝光事件
                HomeDataReport.reportHomeEvent("sys/pageshow/special_card/view", "new_home", position, reportParams)
            }
            7 -> {
                //更新样式
                holder.root?.background = ResourceUtils.getDrawable(com.dallevex.nimo.libpayment.R.drawable.home_new_family)
                reportParams["type"] = "family"

                holder.root?.setOnClickListener {
                    mCardClickListener?.onCardClick(6, "family", position, cardData);
                    HomeDataReport.reportHomeEvent("usr/click/special_card/click", "new_home", position, reportParams)
                }
                //曝光事件
                HomeDataReport.reportHomeEvent("sys/pageshow/special_card/view", "new_home", position, reportParams)

            }
            5 -> {
                //更新样式
                holder.root?.background = ResourceUtils.getDrawable(com.dallevex.nimo.libpayment.R.drawable.home_new_top)
                reportParams["type"] = "top"
                holder.root?.setOnClickListener {
                    mCardClickListener?.onCardClick(6, "top", position, cardData);
                    HomeDataReport.reportHomeEvent("usr/click/special_card/click", "new_home", position, reportParams)
                }
                //曝光事件
                HomeDataReport.reportHomeEvent("sys/pageshow/special_card/view", "new_home", position, reportParams)
            }
            else -> {
                // Any other redirect type clears the texts and puts a no-op click handler in place
                // of one a recycled holder might still carry.
                holder.titleView?.text = ""
                holder.subtitleView?.text = ""
                //其他活动处理, 没有活动展示空界面
                holder.root?.setOnClickListener { }
            }
        }
    }

    /**
     * 绑定banner卡片
     *
     * @param position
     * @param holder
     * @param cardData
     */
    private fun bindBannerCard(position: Int, holder: BaseBannerViewViewHolder, cardData: Card?) {
        if (cardData == null) {
            return
        }
        if (mContext == null) {
            return
        }

        LogUtil.debugWithTag(TAG, "${TAG} : updateBannerItem position: $position")

        // Only BannerViewHolder is handled, so a plain BaseBannerViewViewHolder binds nothing.
        when (holder) {
            is BannerViewHolder -> {
                bindBannerItems(position, holder, cardData)
            }
        }
    }

    /**
     * Hands the banner container and a copy of bannerList to AdBannerHelper, restores the last
     * selected page, reports the show and installs a page listener that keeps
     * currentBannerPosition and the ad reports in step with swipes. Any exception is caught and
     * printed, leaving the row partly bound.
     */
    private fun bindBannerItems(position: Int, holder: BannerViewHolder, cardData: Card) {
        val bannerContainer: BannerViewContainer = holder.bannerContainer ?: return

        try {
            val list = mutableListOf<Any?>()

            // The helper gets a snapshot, so later changes to bannerList reach the carousel only
            // through a new bind.
            list.addAll(bannerList)
            adBannerHelper.setBannerView(bannerContainer, holder.itemView)
            adBannerHelper.setCachedBanners(bannerList)

            //轮播图和广告频道之间的数据状态同步
            var curPosition = 0
            // Falls back to page 0 when the saved page is out of range. Example: 3 banners and
            // currentBannerPosition 5 gives curPosition 0.
            if (currentBannerPosition in 0 until bannerList.size) {
                curPosition = currentBannerPosition
            }
            LogUtil.debugWithTag(TAG, "${TAG} : updateBannerItem curPosition: $curPosition")

            adBannerHelper.updateBanners(list, true, curPosition)

            HomeDataReport.reportNewHomeBannerShow("new_home", curPosition, list)
            // A new click listener object is built on each bind, so the latest one replaces the
            // earlier one in the helper.
            adBannerHelper.setAdTpBannerClickListener(HomeNewAdTpBannerClickListener(this))

            //首页的banner的listener
            listener = object : IPageListener {
                // Runs through pageChangeListener each time the carousel selects a page, and does
                // nothing while the container reports no banners.
                override fun onPageSelected(position: Int) {
                    try {
                        val listSize = bannerContainer.getBannerSize()
                        if (listSize > 0) {
                            // Keeps the stored page inside the banner count. Example: page 7 with
                            // 3 banners stores 1.
                            currentBannerPosition = position % listSize
                            LogUtil.debugWithTag(TAG, "${TAG} : onPageSelected position: $currentBannerPosition")

                            //选中后更新广告
                            adBannerHelper.getBannerContainer()?.setPagerPosition(currentBannerPosition)
                            val item = adBannerHelper.getAdByPosition(currentBannerPosition)
                            if (item != null) {
                                adBannerHelper.reportBannerAddUp(item, currentBannerPosition)
                            }

                            // Reads the data the container currently holds, and falls back to
                            // bannerList only when the holder has no container.
                            holder.bannerContainer?.let {
                                HomeDataReport.reportNewHomeBannerShow("new_home", currentBannerPosition, it.getBannerData())
                                HomeDataReport.reportHomeBannerShow(currentBannerPosition, it.getBannerData())
                                HomeDataReport.reportHomeBannerUpShow(currentBannerPosition, it.getBannerData())
                            } ?: run {
                                HomeDataReport.reportHomeBannerUpShow(currentBannerPosition, bannerList)
                            }
                        }
                    } catch (e: Throwable) {
                        // 页面切换时的异常直接忽略
                    }
                }
            }

            //绑定页面切换监听
            bannerContainer.removeOnPageChangeListener(pageChangeListener)
            // Removing before adding keeps the shared pageChangeListener from being registered
            // twice when the same container is bound again.
            bannerContainer.addOnPageChangeListener(pageChangeListener)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * 迷你游戏
     */
    private fun bindMiniGameCard(position: Int, holder: MiniGameViewHolder, data: HomeGameDetailList?) {
        //1. 记录布局，可见性变化时统一处理
        if (!miniGameLayouts.contains(holder.miniGameLayout)) {
            // The holder's layout is the view it was built with, so it is not null here. The
            // contains check keeps repeated binds of one holder from adding duplicates.
            miniGameLayouts.add(holder.miniGameLayout!!)
        }

        //3. 预加载，web页面预加载
        data?.gameDetails?.forEach {
            // Queues every game URL for web preloading before the user taps, including URLs of
            // games that are never opened.
            WebPreLoadManager.enqueueUrl(it.jumpUrl)
        }

        //2. 更新数据
        holder.miniGameLayout?.setGameList(data)

        //4. 点击事件处理
        holder.miniGameLayout?.setClickListener(object : HomeMiniGameLayout.GameItemClickListener {
            // Reports the click first, then either opens login for users without user info or
            // opens the game page in a GameWebDialogFragment.
            override fun onItemClick(pos: Int, data: HomeGameDetail) {
                var reportParams = HashMap<String, String>()
                reportParams["type"] = "game_diversion"
                HomeDataReport.reportHomeEvent("usr/click/special_card/click", "new_home", position, reportParams)
                // With no user info loaded, the login screen opens with from=other and the game is
                // not opened, even after a later login.
                if (!UserMgr.getInstance().hasUserInfo()) {
                    var bundle = Bundle()
                    bundle.putString("from", "other")
                    LoginUtil.openLoginFromContext(mContext, bundle)
                    return
                }
                var url = UrlUtil.appendAppParams(data.jumpUrl);
                // The "&" join assumes the URL returned by appendAppParams already has a query
                // string.
                url = "${url}&_fromPage=home"

                // 对新首页游戏推荐进行统计,mark一下
                NiMoWebViewCollectorHelper.markPending(url)
                var bundle = Bundle()
                bundle.putString("url", url)
                var dialog = GameWebDialogFragment()
                dialog.arguments = bundle
                // mContext must be a FragmentActivity at this point, or the cast throws inside the
                // click handler.
                dialog.showSafely((mContext as FragmentActivity).supportFragmentManager, GameWebDialogFragment::class.java.simpleName)
            }
        })

        //5. 上报曝光
        var reportParams = HashMap<String, String>()
        reportParams["type"] = "game_diversion"
        HomeDataReport.reportHomeEvent("sys/pageshow/special_card/view", "new_home", position, reportParams)
    }

    /**
     * 绑定关注的头
     */
    private fun bindPostHeadCard(position: Int, holder: PostRecommendHeadViewHolder, data: FollowListPostRecommendView?) {
        if (data == null) {
            return
        }
        // Shows one image slot for each picture URL, up to three. A count above three matches the
        // empty branch, which leaves the slots as the recycled holder had them.
        val maxRecommend = data.picUrls?.size ?: 0
        val urls = data.picUrls
        holder.root?.layoutParams?.height = getItemHeight("134", holder.root)
        when (maxRecommend) {
            0 -> {
                holder.firstShape?.visibility = View.GONE
                holder.secondShape?.visibility = View.GONE
                holder.thirdShape?.visibility = View.GONE
            }
            1 -> {
                holder.firstShape?.visibility = View.VISIBLE
                holder.secondShape?.visibility = View.GONE
                holder.thirdShape?.visibility = View.GONE
                ImageLoadManager.getInstance().with(mContext).imageRequestUrlReplace(mImageUrlReplacer).url(urls!![0]).into(holder.firstImage)
            }
            2 -> {
                holder.firstShape?.visibility = View.VISIBLE
                holder.secondShape?.visibility = View.VISIBLE
                holder.thirdShape?.visibility = View.GONE
                ImageLoadManager.getInstance().with(mContext).imageRequestUrlReplace(mImageUrlReplacer).url(urls!![0]).into(holder.firstImage)
                ImageLoadManager.getInstance().with(mContext).imageRequestUrlReplace(mImageUrlReplacer).url(urls!![1]).into(holder.secondImage)
            }
            3 -> {
                holder.firstShape?.visibility = View.VISIBLE
                holder.secondShape?.visibility = View.VISIBLE
                holder.thirdShape?.visibility = View.VISIBLE
                ImageLoadManager.getInstance().with(mContext).imageRequestUrlReplace(mImageUrlReplacer).url(urls!![0]).into(holder.firstImage)
                ImageLoadManager.getInstance().with(mContext).imageRequestUrlReplace(mImageUrlReplacer).url(urls!![1]).into(holder.secondImage)
                ImageLoadManager.getInstance().with(mContext).imageRequestUrlReplace(mImageUrlReplacer).url(urls!![2]).into(holder.thirdImage)
            }
            else -> {

            }
        }
        holder.root?.setOnClickListener {
            // jumpType 1 posts a HomeTabEvent with tab index 1 and the post ids, but only when
            // something is subscribed; jumpType 2 opens a tag web page. Any other value only sends
            // the click report.
            if (data?.jumpType == 1) {
                data?.postIds?.let {
                    val event: HomeTabEvent = HomeTabEvent("com.dallevex.nimo.room_list.ui.DiscoveryFragment")
                    event.tabIndex = 1
                    event.items = ArrayList(it)
                    EventBusManager.postIfHasSubscriber(event)
                }
            } else if (data?.jumpType == 2) {
                // The title is URL-encoded before it goes into the query. The tag type and layout
                // flags are fixed values.
                val tagId = data.hashTagId.toString()
                val title = UrlUtil.encodeUrl(data.title)
                val url = UrlUtil.appendAppParams(Constant.TAG_VIDEO_URL + "?_tagId=" +
                        "$tagId&_tagType=12&_title=${title}&_layout=1&_isImgPost=1")
                WebBrowserActivity.startWebPage(mContext, url, "");
            }
            var reportParams = HashMap<String, String>()
            reportParams["type"] = "follow"
            HomeDataReport.reportHomeEvent("usr/click/special_card/click", "new_home", position, reportParams)
        }
        // The click handler is set before the title, and both are set again on every bind, so a
        // recycled holder never keeps old handlers.
        holder.titleView?.text = data?.title ?: ""

        //曝光事件
        var reportParams = HashMap<String, String>()
        reportParams["type"] = "follow"
        HomeDataReport.reportHomeEvent("sys/pageshow/special_card/view", "new_home", position, reportParams)
    }

    /**
     * 绑定关注的贴的推荐
     */
    private fun bindPostRecommendCard(position: Int, holder: PostRecommendViewHolder, data: FollowListPostRecommendView?) {
        if (data == null) {
            return
        }
        // Shared by the root click, which passes page 0, and the pager's item clicks. The report
        // always uses the adapter position, never the page index.
        val onItemClick = { pagePosition: Int, data: FollowListPostRecommendView? ->
            if (data?.jumpType == 1) {
                data?.postIds?.let {
                    val event: HomeTabEvent = HomeTabEvent("com.dallevex.nimo.room_list.ui.DiscoveryFragment")
                    event.tabIndex = 1
                    event.items = ArrayList(it)
                    EventBusManager.postIfHasSubscriber(event)
                }
            } else if (data?.jumpType == 2) {
                val tagId = data.hashTagId.toString()
                val title = UrlUtil.encodeUrl(data.title)
                val url = UrlUtil.appendAppParams(Constant.TAG_VIDEO_URL + "?_tagId=" +
                        "$tagId&_tagType=12&_title=${title}&_layout=1&_isImgPost=1")
                WebBrowserActivity.startWebPage(mContext, url, "");
            }
            if (data != null) {
                // Only a non-null recommendation is reported, while the jump branches above
                // already do nothing for null.
                var reportParams = HashMap<String, String>()
                reportParams["type"] = "follow"
                HomeDataReport.reportHomeEvent("usr/click/special_card/click", "new_home", position, reportParams)
            }
        }

        /**
         * 适配高度
         */
        holder.root?.layoutParams?.height = getItemHeight("282", holder.root)

        // The whole card opens the recommendation passed to this bind, not the page the pager
        // currently shows.
        holder.root?.setOnClickListener {
            onItemClick.invoke(0, data)
        }
        holder.titleView?.text = data.title ?: ""
        // The pager always starts at page 0 when bound.
        holder.postPager?.bindData(data, 0)
        holder.postPager?.setListener(object: HomePostViewPager.HomePostAdapter.IOnItemClick {
            override fun onItemClick(realPosition: Int, data: FollowListPostRecommendView?) {
                onItemClick.invoke(realPosition, data)
            }
        })

        //曝光事件
        var reportParams = HashMap<String, String>()
        reportParams["type"] = "follow"
        HomeDataReport.reportHomeEvent("sys/pageshow/special_card/view", "new_home", position, reportParams)
    }

    /**
     * 绑定用户关注排行数据
     */
    private fun bindRankCard(position: Int, holder: LiveStreamerFollowRankViewHolder, cardData: Card?) {
        if (cardData == null) {
            return
        }
        if (mContext == null) {
            return
        }
        holder.rankPager?.let {
            it.setRoundCorners(cornerRadius)
        }
        // Only the first redirect's topLiveRoom entries are used. A missing or empty redirect list
        // gives an empty pager instead of an error.
        val list = ArrayList<LiveRoomView>()
        if (!cardData.localRedirect.isNullOrEmpty()) {
            if (!cardData.localRedirect[0].topLiveRoom.isNullOrEmpty()) {
                list.addAll(cardData.localRedirect[0].topLiveRoom)
            }
        }

        // The click and exposure reports use position - 1, while the live-room callback gets the
        // unchanged position.
        holder.rankPager?.bindData(list, object : HomeFollowRankPager.IOnClickListener {
            override fun onPageItemClick(pageIndex: Int, data: LiveRoomView?, positionInOneIndex: Int) {
                data ?: return
                var reportParams = HashMap<String, String>()
                // liveStreamStatus 1 counts as live: click_type 0 opens the room through
                // onLiveRoomClick with type 12, and click_type 1 opens the anchor's personal page.
                val isLiving = (data.liveStreamStatus == 1)
                reportParams["type"] = "new_follow_ranking"
                reportParams["ayyuid"] = "${data.anchorId}";
                reportParams["click_type"] = "${if (isLiving) 0 else 1}"
                //点击事件
                HomeDataReport.reportHomeEvent("usr/click/special_card/click", "new_home", position - 1, reportParams)
                if (isLiving) {
                    //进入直播间
                    mCardClickListener?.onLiveRoomClick(12, "", position, data);
                } else {
                    //进入主播个人主页
                    PersonalUtil.launchByUserId(mContext, data.anchorId, PersonalUtil.FromEnum.FROM_OTHER.ordinal)
                }
            }
        })

        //曝光事件
        var reportParams = HashMap<String, String>()
        reportParams["type"] = "new_follow_ranking"
        // Reported on every bind, so scrolling the rank card back into view reports it again.
        HomeDataReport.reportHomeEvent("sys/pageshow/special_card/view", "new_home", position - 1, reportParams)
    }

    /**
     * Common base so bindBannerCard can accept any banner holder and then narrow it to the
     * subtypes it supports.
     */
    open class BaseBannerViewViewHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * Provide a reference to the type of views that you are using
     * (custom ViewHolder)
     */
    class EmptyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val contentView: ViewGroup? = view.findViewById(R.id.root)
        private val emptyText: TextView? = view.findViewById(R.id.empty_text)
    }

    /**
     * Holds the carousel container that bindBannerItems hands to AdBannerHelper.
     */
    class BannerViewHolder(view: View) : BaseBannerViewViewHolder(view) {
        val bannerContainer: BannerViewContainer? = view.findViewById(R.id.bannerContainer)

        init {
            bannerContainer?.setBannerBackGroundColor(R.color.color_transparent)
            // Gives the banner row's view the tag "home_banner".
            itemView.tag = "home_banner"
        }
    }

    //用户关注 begin
    class LiveStreamerFollowRankViewHolder(view: HomeFollowRankPager) : RecyclerView.ViewHolder(view) {
        val rankPager: HomeFollowRankPager? = view
    }

    /**
     * Activity tile holder. bindActivityCard sets its background and click handler, and clears the
     * texts only for redirect types it does not know.
     */
    class LiveActivityViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val root: ViewGroup? = view.findViewById(R.id.root)
        val titleView: TextView? = view.findViewById(R.id.activityTitle)
        val subtitleView: TextView? = view.findViewById(R.id.subtitle)
    }
    /**
     * Three image slots wrapped in shapes that bindPostHeadCard shows or hides by how many picture
     * URLs the card has.
     */
    class PostRecommendHeadViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val root: ViewGroup? = view.findViewById(R.id.root)
        val titleView: TextView? = view.findViewById(R.id.title)
        val firstShape: NiMoShapeView? = view.findViewById(R.id.firstShape)
        val secondShape: NiMoShapeView? = view.findViewById(R.id.secondShape)
        val thirdShape: NiMoShapeView? = view.findViewById(R.id.thirdShape)
        val firstImage: ImageView? = view.findViewById(R.id.firstImage)
        val secondImage: ImageView? = view.findViewById(R.id.secondImage)
        val thirdImage: ImageView? = view.findViewById(R.id.thirdImage)
    }
    /**
     * Post recommendation holder whose pager gets the card data and an item click listener on each
     * bind.
     */
    class PostRecommendViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val root: ViewGroup? = view.findViewById(R.id.root)
        val titleView: TextView? = view.findViewById(R.id.title)
        val postPager: HomePostViewPager? = view.findViewById(R.id.postPager)
    }

    /**
     * The mini-game layout is the item view itself; it is also recorded in miniGameLayouts when
     * bound.
     */
    class MiniGameViewHolder(view: HomeMiniGameLayout) : RecyclerView.ViewHolder(view) {
        val miniGameLayout: HomeMiniGameLayout? = view
    }

    init {
        // Sets a 30 by 30 size on the shape image replacer.
        mShapeImageUrlReplacer.setWidth(30)?.setHeight(30)
    }

    /**
     * Clears only the card rows; bannerList, the MAX placeholder and currentBannerPosition stay as
     * they were.
     */
    fun clearCards() {
        mCardList?.clear()
        notifyDataSetChanged()
    }

    /**
     * Bounds-checked access that returns null for any index outside mCardList instead of throwing.
     */
    fun getCardAt(position: Int): BaseCard? {
        if (position in 0 until mCardList.size) {
            return mCardList[position]
        }
        return null
    }

    /**
     * Stays true after removeMaxBanner, because the placeholder is kept. Only a setData whose
     * banner list lacks a MAX bean sets it back to false.
     */
    fun hasMaxBanner(): Boolean {
        return maxBannerAd != null
    }

    /**
     * Takes the MAX ad out of the carousel and drops its view and page listener. The placeholder
     * stays, so showAdMaxBanner can put it back later.
     */
    fun removeMaxBanner() {
        val ad = maxBannerAd ?: return
        val removed = bannerList.remove(ad)
        ad.setAdView(null)
        ad.setPrimaryPageListener(null)
        // The banner row is redrawn only when the ad was actually in bannerList; otherwise the
        // view is cleared without a redraw.
        if (removed) {
            refreshAdBannerRow()
        }
    }

    /**
     * Replaces every row with the displayable cards from newDataList and, when newData has a
     * banner list, rebuilds bannerList. A null newDataList makes the whole call a no-op, banners
     * included.
     */
    fun setData(newDataList: MutableList<BaseCard?>?, newData: GetFeedHomeData?, isRefresh: Boolean) {
        mIsRefresh = isRefresh
        adBannerHelper.setRefreshing(isRefresh)
        if (newDataList != null) {
            mCardList.clear()
            // Filtering drops null cards and unsupported types, so positions here differ from
            // positions in newDataList.
            mCardList.addAll(newDataList.filter {
                val cardType = it?.card?.cardType ?: TYPE_EMPTY
                isDisplayedType(cardType)
            })
            // Worked out only for the log line below: true when the first card is type 4 with a
            // non-empty bannerViewList in its first redirect.
            var hasBanner = false
            if (mCardList.isNotEmpty()) {
                //暂时定义第一个在Feed列表的是banner.
                if (mCardList[0]?.card?.localRedirect != null) {
                    val localRedirectSize = mCardList[0]?.card?.localRedirect?.size ?: 0
                    if (localRedirectSize > 0) {
                        val redirect = mCardList[0]?.card?.localRedirect?.get(0)
                        if (redirect != null) {
                            hasBanner = (mCardList[0]?.card?.cardType == 4) &&
                                (!redirect.bannerViewList.isNullOrEmpty() && redirect.bannerViewList.size > 0)
                        }
                    }
                }

                //预加载图片
                imagePreLoadHelper.preloadImages(mCardList)
            }

            //banner
            newData?.let {
                if (it.bannerList != null) {
                    bannerList.clear()
                    // Cleared before the loop, so a feed without any AdMaxBannerBean leaves no
                    // placeholder and hasMaxBanner returns false.
                    maxBannerAd = null
                    // MAX beans are kept out of bannerList and only their first slot is recorded.
                    // Example: [A, MAX, B, MAX] gives bannerList [A, B] and maxBannerPosition 1.
                    for (bean in it.bannerList) {
                        if (bean is AdMaxBannerBean) {
                            if (maxBannerAd == null) {
                                // A new empty placeholder replaces any earlier ad, so
                                // showAdMaxBanner has to be called again to show an ad after each
                                // refresh.
                                maxBannerAd = AdMaxBannerBean(null)
                                maxBannerPosition = bannerList.size
                            }
                        } else {
                            bannerList.add(bean)
                        }
                    }
                    LogUtil.info(TAG, "$TAG : setData banner size: ${bannerList.size}, hasBanner: $hasBanner")
                }
            }

            //通知更新
            mDataChangedCallback?.invoke()
            // The carousel restarts at its first page after every full data replacement, before
            // the rows are redrawn.
            currentBannerPosition = 0
            notifyDataSetChanged()
        }
    }

    /**
     * Receives the activity tile clicks and live-room clicks from the rank card.
     */
    fun setCardClickListener(listener: OnCardClickListener) {
        this.mCardClickListener = listener
    }

    fun setGameGridScrollListener(mOnGameGridScrollListener: OnGameGridScrollListener) {
        this.mOnGameGridScrollListener = mOnGameGridScrollListener
    }

    /**
     * Passed to every live-room holder on bind, so it applies to rows bound after it is set.
     */
    fun setLiveItemClickListener(liveItemViewClickListener: OnLiveItemClickListener?) {
        this.mLiveItemClickListener = liveItemViewClickListener
    }
    fun setDataChangedCallback(callback: (() -> Unit)?) {
        this.mDataChangedCallback = callback
    }

    /**
     * Must be called before the ad methods can check or change the list's scroll position.
     */
    fun setRecyclerView(recycleView: RecyclerView?) {
        this.mRecyclerView = recycleView
    }

    /**
     * Pauses or resumes the carousel and the mini-game auto-scroll together.
     */
    fun setUserVisible(visible: Boolean) {
        if (visible) {
            adBannerHelper.resumeBanner()
            showMiniGames()
        } else {
            adBannerHelper.pauseBanner()
            hideMiniGames()
        }
    }

    /**
     * Passes the ad list and positions straight to AdBannerHelper without changing bannerList.
     */
    fun showAdBannerData(adBannerList: List<*>?, positionList: List<Int>?) {
        LogUtil.info(TAG, "$TAG : adBannerList size: ${adBannerList?.size}")
        adBannerHelper.showAdBanners("showAdBannerData", adBannerList, positionList, 0)
    }

    /**
     * Attaches a view to the MAX placeholder and puts it into bannerList if it is not there yet.
     * The banner row is redrawn only when the ad is new to the list or its view changed. It does
     * nothing before setData has created the placeholder.
     */
    fun showAdMaxBanner(adView: View, onPrimaryPageChanged: (Boolean) -> Unit) {
        val ad = maxBannerAd ?: return
        // Reference comparison: passing the same view object again counts as unchanged.
        val isAdViewChanged = ad.getAdView() !== adView
        val hasAdBanner = bannerList.contains(ad)
        // Worked out before the insert, so it is true only when the ad fills a carousel that was
        // empty while the list rested at the top.
        val shouldResetToTop = !hasAdBanner && bannerList.isEmpty() && isAdBannerAtTop()

        LogUtil.info(TAG, "$TAG : showAdMaxBanner")
        ad.setAdView(adView)
        // The page listener is rewired only when the view changed or the ad is being inserted, so
        // repeat calls with the same view keep the first callback.
        if (isAdViewChanged || !hasAdBanner) {
            ad.setPrimaryPageListener { onPrimaryPageChanged(it) }
        }

        if (!hasAdBanner) {
            // The saved slot is clamped to the current list. Example: maxBannerPosition 3 with one
            // banner inserts at index 1.
            bannerList.add(maxBannerPosition.coerceIn(0, bannerList.size), ad)
        }
        // The same view already in the carousel needs no redraw.
        if (!isAdViewChanged && hasAdBanner) {
            return
        }
        refreshAdBannerRow(resetToTopWhenFilled = shouldResetToTop)
    }

    /**
     * Adds a TPNativeBanner bean as the second carousel item, or as the only or last item when
     * fewer than two are present. It then refreshes row 0 and scrolls the list to the top. A null
     * banner does nothing.
     */
    fun showAdTpBanner(adTpNativeBanner: TPNativeBanner?) {
        LogUtil.info(TAG, "$TAG : showAdTpBanner banner size: ${bannerList.size}")
        if (adTpNativeBanner != null) {
            val adTybanner = AdTpBannerBean(adTpNativeBanner)
            // Treats a TP bean at index 0 of a one-item list, or at index 1 of a longer list, as
            // already shown. Example: [A] becomes [A, Tp], and a second call then finds Tp at
            // index 1 and returns.
            if ((bannerList.size == 1 && bannerList[0] is AdTpBannerBean) || (bannerList.size > 1 && bannerList[1] is AdTpBannerBean)) {
                LogUtil.info(TAG, "$TAG : showAdTpBanner has adtp banner")
                return
            } else if (bannerList.size > 1) {
                bannerList.add(1, adTybanner)
            } else {
                bannerList.add(adTybanner)
            }
            adBannerHelper.showTpAdBanner("showAdTpBanner", adTybanner, 0)

            // Refreshes adapter position 0 directly instead of looking up the banner row as
            // refreshAdBannerRow does.
            notifyItemChanged(0)
            mRecyclerView?.smoothScrollToPosition(0)
        }
    }

    override fun getItemCount() = mCardList.size

    override fun getItemViewType(position: Int): Int {
        // Out-of-range positions, and entries with no card, fall through to super, whose value has
        // no case in onCreateViewHolder, so they get the empty holder.
        if (position >= 0 && position < mCardList.size) {
            //先处理自动播放的直播卡片
            if (mCardList[position]?.autoplayLiveRoom != null) {
                // An autoplay live room takes priority over the card type, so even a card of
                // another type gets the recommend layout.
                return TYPE_LIVE_SHOW_RECOMMEND
            }
            val card = mCardList[position]?.card
            if (card != null) {
                return when (card.cardType) {
                    1 -> {
                        // 处理直播卡片布局
                        if ((card.liveRoomView?.size ?: 0) > 0) {
                            // The type comes from the first live room's cover style; a value that
                            // has no case in onCreateViewHolder produces an empty holder.
                            LivingRoomUtil.resolveViewCoverStyle(card.liveRoomView?.get(0))
                        } else {
                            TYPE_EMPTY
                        }
                    }
                    //轮播图、活动及关注排行卡片
                    4 -> {
                        val localRedirectSize = card.localRedirect?.size ?: 0
                        if (localRedirectSize > 0) {
                            val type = card.localRedirect?.get(0)?.type
                            // Redirect types map this way: 2 and 8 give the rank pager, 4 the
                            // banner, and 5 to 7 the activity tile. Anything else, or no
                            // redirects, gives an empty row.
                            when (type?.toInt()) {
                                2, 8 -> {
                                    TYPE_LIVE_FOLLOW_RANK
                                }
                                4 -> TYPE_BANNER
                                5, 6, 7 -> TYPE_ACTIVITY
                                else -> TYPE_EMPTY
                            }
                        } else {
                            TYPE_EMPTY
                        }
                    }
                    //推荐帖子
                    6 -> {
                        val isValidPost = !card.postRecommend.isNullOrEmpty() &&
                                (card.postRecommend.size > 0)
                        if (isValidPost) {
                            val maxRecommend = card.postRecommend[0]
                            // Only picType 2 selects the head layout; picType 1, any other value
                            // and a missing list all give TYPE_POST_RECOMMEND.
                            return if (maxRecommend?.picType == 1) {
                                TYPE_POST_RECOMMEND
                            } else if (maxRecommend?.picType == 2) {
                                TYPE_POST_RECOMMEND_HEAD
                            } else {
                                TYPE_POST_RECOMMEND
                            }
                        }
                        // Reached for a card with no recommendations; onBindViewHolder then finds
                        // nothing to bind, so the inflated layout stays unbound.
                        TYPE_POST_RECOMMEND
                    }
                    //推荐游戏分流
                    7 -> {
                        // A game card without recommendations becomes an empty row instead of an
                        // empty mini-game strip.
                        val isValidGamePost = !card.gameRecommend.isNullOrEmpty() &&
                                (card.gameRecommend.size > 0)
                        if (isValidGamePost) {
                            TYPE_RECOMMEND_GAME
                        } else {
                            TYPE_EMPTY
                        }
                    }
                    else -> {
                        TYPE_EMPTY
                    }
                }
            }
        }
        return super.getItemViewType(position)
    }

    /**
     * Adds the displayable cards after the existing rows and announces only that range, leaving
     * bannerList and currentBannerPosition alone. Null or empty input changes nothing.
     */
    fun appendData(newDataList: MutableList<BaseCard?>?, newData: GetFeedHomeData?, isRefresh: Boolean) {
        mIsRefresh = isRefresh
        adBannerHelper.setRefreshing(isRefresh)
        if (newDataList != null) {
            // Taken before the add, so it is the first inserted position. Example: 10 rows and 4
            // kept cards gives positionStart 10 and itemCount 4.
            val oldListSize = mCardList.size
            if (newDataList.size > 0) {
                val filterList = newDataList.filter {
                    val cardType = it?.card?.cardType ?: TYPE_EMPTY
                    isDisplayedType(cardType)
                }
                val filterListSize = filterList.size
                if (filterList.isNotEmpty()) {
                    mCardList.addAll(filterList)
                    if (filterListSize > 0) {
                        LogUtil.debugWithTag(TAG, "${TAG} updateData positionStart: $oldListSize, itemCount: $filterListSize, list size: ${mCardList.size}")
                        notifyItemRangeInserted(oldListSize, filterListSize)
                    }
                } else {
                    LogUtil.debugWithTag(TAG, "${TAG} updateData filterList is null or empty")
                }

                //预加载
                imagePreLoadHelper.preloadImages(filterList.toMutableList())
            } else {
                LogUtil.debugWithTag(TAG, "${TAG} updateData itemCount is 0")
            }
        }
    }

    /**
     * Binds one row by holder class, not by view type. Each holder returns early when its data is
     * missing, and any exception is caught and printed, leaving that row partly bound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        try {
            if (position < 0 || position >= mCardList.size) return
            if (mCardList[position] == null) return

            val cardData: Card? = mCardList[position]?.card

            // Touching value creates the exposure tracker on the first bind and resets its report
            // page on each bind.
            liveItemExposure.value.setReportPage(liveItemExposure.value.getFromPage())
            when (holder) {
                is EmptyViewHolder -> {
                    //data binding
                }
                is HomeLiveShowViewHolder -> {
                    // Live rows bind only the first live room; a card without one leaves the
                    // recycled holder as it was.
                    val liveRoomView = cardData?.liveRoomView ?: return
                    val itemData: LiveRoomView = safeGet(liveRoomView, 0) ?: return
                    holder.groupContainer?.setBackgroundColor(ResourceUtils.getColor(R.color.color_transparent))
                    holder.updateLiveShowItem(mContext, position, itemData, mImageUrlReplacer, true, mLiveItemClickListener, liveItemExposure.value, true)
                }
                is LiveAudioViewHolder -> {
                    val liveRoomView = cardData?.liveRoomView ?: return
                    val itemData: LiveRoomView = safeGet(liveRoomView, 0) ?: return
                    holder.bgView?.setBackgroundColor(ResourceUtils.getColor(R.color.color_transparent))
                    holder.bindRoomView(mContext, position, itemData, mImageUrlReplacer, true, mLiveItemClickListener, liveItemExposure.value)
                }
                is HomeLiveGameViewHolder -> {
                    val liveRoomView = cardData?.liveRoomView ?: return
                    val itemData: LiveRoomView = safeGet(liveRoomView, 0) ?: return
                    holder.bgView?.setBackgroundColor(ResourceUtils.getColor(R.color.color_transparent))
                    // Game rows use the thumbnail replacer while the show and audio rows use the
                    // banner replacer.
                    holder.updateLiveGameItem(mContext, position, itemData, mGameImageUrlReplacer, true, mLiveItemClickListener, liveItemExposure.value, true)
                }
                is HomeLiveShowRecommendViewHolder -> {
                    // Checked again because the holder class alone does not prove that the card at
                    // this position still has an autoplay room.
                    if (mCardList[position]?.autoplayLiveRoom == null) return
                    holder.bindAutoplayCard(mContext, position, mCardList[position]?.autoplayLiveRoom!!, mImageUrlReplacer, mLiveItemClickListener, liveItemExposure.value)
                }
                is LiveStreamerFollowRankViewHolder -> {
                    bindRankCard(position, holder, cardData)
                }
                is BannerViewHolder -> {
                    bindBannerCard(position, holder, cardData)
                }
                is LiveActivityViewHolder -> {
                    bindActivityCard(position, holder, cardData)
                }
                is HomeNewRecyclerViewAdapter.PostRecommendHeadViewHolder -> {
                    // Only the first post recommendation is bound; further entries are ignored.
                    val maxRecommend = cardData?.postRecommend?.size ?: 0
                    val onePostRecommend = if (maxRecommend > 0) {
                        cardData?.postRecommend?.get(0)
                    } else {
                        null
                    }
                    onePostRecommend?.let {
                        bindPostHeadCard(position, holder, it)
                    }
                }
                is HomeNewRecyclerViewAdapter.PostRecommendViewHolder -> {
                    val maxRecommend = cardData?.postRecommend?.size ?: 0
                    val onePostRecommend = if (maxRecommend > 0) {
                        cardData?.postRecommend?.get(0)
                    } else {
                        null
                    }
                    onePostRecommend?.let {
                        bindPostRecommendCard(position, holder, it)
                    }
                }
                is HomeNewRecyclerViewAdapter.MiniGameViewHolder -> {
                    val maxRecommend = cardData?.gameRecommend?.size ?: 0
                    val gamesList = if (maxRecommend > 0) {
                        cardData?.gameRecommend?.get(0)
                    } else {
                        null
                    }
                    // The game strip binds only the first recommended game list and skips cards
                    // that have none.
                    if (maxRecommend > 0) {
                        bindMiniGameCard(position, holder, gamesList)
                    }
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * Builds one holder for each view type; any unknown type, including super's value for rows
     * without a card, inflates the empty layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            TYPE_LIVE_SHOW -> {
                val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.home_item_live_show_layout_new, parent, false)
                return HomeLiveShowViewHolder(view)
            }
            TYPE_LIVE_GAME -> {
                val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.home_item_live_game_layout_new, parent, false)
                return HomeLiveGameViewHolder(view)
            }
            TYPE_AUDIO_HOME -> {
                val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.home_item_live_audio_layout_new, parent, false)
                return LiveAudioViewHolder(view)
            }
            TYPE_LIVE_SHOW_RECOMMEND -> {
                val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.home_item_live_show_recommend_layout, parent, false)
                return HomeLiveShowRecommendViewHolder(view)
            }
            TYPE_LIVE_FOLLOW_RANK -> {
                val rankFollowPager = HomeFollowRankPager(parent.context, null)
                var itemHeight = getItemHeight("282", rankFollowPager)
                // Falls back to 296dp when getItemHeight gives zero or less.
                if (itemHeight <= 0) {
                    itemHeight = defaultRankHeight
                }
                // A view made in code may have no layout params yet, so full-width params with the
                // chosen height are created in that case.
                val layoutParams = rankFollowPager.layoutParams
                if (layoutParams != null) {
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                    layoutParams.height = itemHeight
                    rankFollowPager.layoutParams = layoutParams
                } else {
                    rankFollowPager.layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, itemHeight);
                }
                return LiveStreamerFollowRankViewHolder(rankFollowPager)
            }
            TYPE_BANNER -> {
                val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.home_item_banner_layout, parent, false)
                return BannerViewHolder(view)
            }
            TYPE_ACTIVITY -> {
                val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.home_item_activity_layout, parent, false)
                return LiveActivityViewHolder(view)
            }
            TYPE_POST_RECOMMEND_HEAD -> {
                val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.home_item_post_recommend_head_layout, parent, false)
                return PostRecommendHeadViewHolder(view)
            }
            TYPE_POST_RECOMMEND -> {
                val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.home_item_post_recommend_layout, parent, false)
                return PostRecommendViewHolder(view)
            }
            TYPE_RECOMMEND_GAME -> {
                // Built in code with no layout params of its own, unlike the rows that are
                // inflated from XML.
                val homeMiniGameLayout = HomeMiniGameLayout(parent.context, null)
                return MiniGameViewHolder(homeMiniGameLayout)
            }
            else -> {
                val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.home_item_empty, parent, false)
                return EmptyViewHolder(view)
            }
        }
    }

    /**
     * Registered once per banner container and delegating to the replaceable listener field, so
     * page changes reach the latest bound banner state. Before the first banner bind that field is
     * null and page changes are ignored.
     */
    private val pageChangeListener: ViewPager.OnPageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageSelected(position: Int) {
            // Only page selection is forwarded; scroll progress and state changes are ignored.
            listener?.onPageSelected(position)
        }

        override fun onPageScrollStateChanged(state: Int) {
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        }
    }
}
