/*
 * Builds the landscape panel shown when the anchor's live stream has ended: a horizontal list of
 * recommended live rooms, optionally led by one ad at index 0, above a pager of notice pages (an
 * offline notice and, when match data fits the room, a match notice). loadData drives setup in a
 * fixed order: the RecyclerView and adapter first, then the follow-state subscription, then the
 * recommendation and ad observers, then the room, match and recommend-control observers. Whether
 * the live has ended comes from a sticky EventBus status event and is kept in the companion flag
 * isLiveEnd, which is shared by every instance. Ad insertion is guarded by hasAddAdToList and
 * adData, so at most one ad entry exists; removeAdFromList resets both flags.
 */
package com.dallevex.nimo.living_room.ui.fragment.landscape

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Rect
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import br.com.soltatia.keyboard.DisplayUtil
import butterknife.BindView
import butterknife.OnClick
import com.dallevex.adbusiness.HyAdCallbackParam
import com.dallevex.adbusiness.IHyAdCallBack
import com.dallevex.nimo.EventBusManager
import com.dallevex.nimo.R
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView
import com.dallevex.nimo.demand.activity.DemandPlayerActivity
import com.dallevex.nimo.entity.LivingStatus
import com.dallevex.nimo.entity.common.AdRspUserIdV2
import com.dallevex.nimo.entity.common.FullScreenBean
import com.dallevex.nimo.entity.common.GameRecommendData
import com.dallevex.nimo.entity.common.LivingRoomAdVideoStatus
import com.dallevex.nimo.event.EventCenter
import com.dallevex.nimo.event.FullScreenEvent
import com.dallevex.nimo.event.LivingEvent.OnLivingStatusChanged
import com.dallevex.nimo.homepage.PageDispatcher
import com.dallevex.nimo.homepage.listener.OnLiveItemClickListener
import com.dallevex.nimo.homepage.splash.SplashAdHelper
import com.dallevex.nimo.homepage.splash.model.AdHyReport
import com.dallevex.nimo.homepage.splash.model.AdViewModel
import com.dallevex.nimo.homepage.util.AdUrlDispatcher
import com.dallevex.nimo.living_room.ui.adapter.NewGameLandLiveRecommendAdapter
import com.dallevex.nimo.living_room.ui.adapter.NoticePageAdapter
import com.dallevex.nimo.living_room.ui.fragment.base.LivingRoomBaseFragment
import com.dallevex.nimo.living_room.ui.fragment.base.LivingRoomNoteAnimatorFragment
import com.dallevex.nimo.living_room.ui.utils.LivingTempUtil
import com.dallevex.nimo.living_room.ui.utils.note.LivingNoteType
import com.dallevex.nimo.living_room.ui.widget.enterRoom.IOffLineView
import com.dallevex.nimo.living_room.ui.widget.enterRoom.MatchLandNoticeView
import com.dallevex.nimo.living_room.ui.widget.enterRoom.MatchNoticeView
import com.dallevex.nimo.living_room.ui.widget.enterRoom.OfflineLandNoticeView
import com.dallevex.nimo.livingroom.bean.RecommendRspBean
import com.dallevex.nimo.livingroom.manager.LivingRoomManager
import com.dallevex.nimo.livingroom.manager.statistics.LiveRoomRecommendDataTracker
import com.dallevex.nimo.livingroom.utils.GameRoomUtils
import com.dallevex.nimo.livingroom.utils.LivingRoomUtil
import com.dallevex.nimo.livingroom.viewmodel.LivingRoomViewModel
import com.dallevex.nimo.livingroom.viewmodel.NiMoLivingRoomInfoViewModel
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.messagebus.NiMoMessageBus
import com.dallevex.nimo.repository.home.bean.RoomBean
import com.dallevex.nimo.repository.living_room.bean.FollowResult
import com.dallevex.nimo.tracker.VideoReporter
import com.dallevex.nimo.utils.CommonViewUtil
import com.dallevex.nimo.utils.DensityUtil
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.UpdateUtil
import com.calnorel.wup.adxserver.Ad
import com.calnorel.wup.nimo_buss.Card
import com.calnorel.wup.nimo_buss.LiveRoomView
import com.calnorel.wup.nimo_buss.LiveVideoView
import com.calnorel.wup.nimo_buss.MatchRecommendView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 直播结束态(主播下播) 直播推荐
 */
class LandLiveEndRecommendFragment : LivingRoomNoteAnimatorFragment<Any, AbsBasePresenter<Any>>() {

    /**
     * Horizontal list of recommendGroup entries; its visibility follows hasRecommend through
     * updateRecommendVisibility.
     */
    @BindView(R.id.rv_live_recommend)
    lateinit var rvLiveRecommend: SnapPlayRecyclerView
    /**
     * Whole panel; setLiveEndRecommendVisible shows it only while the live has ended, and clicks
     * on it reach onViewClicked without matching any branch.
     */
    @BindView(R.id.layout_root_content)
    lateinit var mRootContainer: View
    @BindView(R.id.iv_close_live_room)
    lateinit var ivLandCloseLiveRoom: ImageView
    @BindView(R.id.tv_rec_tip)
    lateinit var tvRecommendTitle: TextView
    private var recommendAdapter: NewGameLandLiveRecommendAdapter? = null
    private lateinit var mLivingRoomViewModel: LivingRoomViewModel
    private lateinit var adViewModel: AdViewModel
    private lateinit var linearLayoutManager: LinearLayoutManager
    /**
     * Backing list handed to the adapter through setData. An ad entry has a null card and sits
     * only at index 0; every other entry holds a card and a null ad.
     */
    private val recommendList: MutableList<GameRecommendData> = ArrayList()
    /**
     * Ad currently inserted into recommendList. showAd sets it together with hasAddAdToList, and
     * removeAdFromList clears both.
     */
    private var adData: Ad? = null
    private var adUserId: Long = 0
    /**
     * Guard that keeps a second ad entry out of recommendList; the recommendation observer resets
     * it when it rebuilds the list.
     */
    private var hasAddAdToList = false
    /**
     * Replaced each time the adapter binds an ad view, then handed to clickAd2.
     */
    private var adCallback: IHyAdCallBack? = null
    /**
     * Set by the adapter through isComplete and passed back to it before each setData. A new room
     * resets it to false.
     */
    private var isVideoComplete = false

    /**
     * Counts only card entries. An ad on its own leaves this false, so the title and list stay
     * hidden.
     */
    private var hasRecommend = false // 底部是否有推荐列表


    /**
     * Stays null until the ViewStub is inflated in initRecommend. setMatchNoticeVisible uses it to
     * choose between inflating and toggling visibility.
     */
    private var matchNoticeRoot: View? = null
    private var noticePager: ViewPager? = null
    private var pageIndicator: LinearLayout? = null
    private var noticeAdapter: NoticePageAdapter? = null
    private var offlineNoticeView: OfflineLandNoticeView? = null
    private var matchNoticeView: MatchLandNoticeView? = null
    /**
     * Pages of noticePager. A match page, when present, is kept at index 0, ahead of the offline
     * page.
     */
    private var noticeViews: ArrayList<View> = ArrayList<View>()
    /**
     * Latest value from matchRecommendLiveData; refreshMatchNotice checks it against roomBean
     * before a match page is shown.
     */
    private var matchRecommendView: MatchRecommendView? = null
    /**
     * Activity-scoped ViewModel, assigned in initRecommend or observeViewModels2, whichever runs
     * first.
     */
    private var mRoomInfoViewModel: NiMoLivingRoomInfoViewModel? = null

    @BindView(R.id.match_notice_stub)
    lateinit var vsMatchNotice: ViewStub
    /**
     * Time of the last accepted live-room click, used for the 1000 ms debounce. Only the live-room
     * branch updates it.
     */
    private var lastItemClickTime: Long = 0
    private var followStateDisposable: Disposable? = null
    override fun getLayoutId(): Int = R.layout.simplelive_fragment_recommend_playback

    override fun getLoadingTargetView(): View? = null

    /**
     * Returns null, so no presenter is created for this fragment.
     */
    override fun createPresenter(): AbsBasePresenter<Any>? {
        return null
    }

    /**
     * Opens the notice area when the views are created, which inflates the match notice stub on
     * first use.
     */
    override fun initViews() {
        // 判断是否初始化赛事数据
        setMatchNoticeVisible(true)
    }

    /**
     * Room from currentRoomLiveData. showAd and refreshMatchNotice compare anchor ids against it,
     * and onAdClosed uses it to tag the close status.
     */
    private var roomBean: RoomBean? = null
    /**
     * Inflates the notice stub and builds its pages. A match page is created only if
     * matchRecommendView is already known, and it is added before the offline page. For example,
     * with no match data noticeViews becomes [offline], its size is 1, and the indicator is
     * hidden. Any exception is only printed, so fields assigned before the failure stay assigned.
     */
    private fun initRecommend() {
        if (::vsMatchNotice.isInitialized && context != null) {
            if (!CommonViewUtil.isActivityDestroyed(activity)) {
                // After inflation the stub has no parent. setMatchNoticeVisible checks this, so
                // inflation happens only once.
                matchNoticeRoot = vsMatchNotice.inflate()
                val matchNoticeLayout: RelativeLayout? = matchNoticeRoot?.findViewById(R.id.rl_match_notice)

                noticePager = matchNoticeLayout?.findViewById(R.id.vp_match_notice)
                pageIndicator = matchNoticeLayout?.findViewById(R.id.ll_page_indicator_container)
                val indicatorOffline: View? = matchNoticeLayout?.findViewById(R.id.v_offline_indicator)
                val indicatorMatch: View? = matchNoticeLayout?.findViewById(R.id.v_recommend_indicator)
                if (noticeViews == null) {
                    noticeViews = ArrayList()
                }
                val context: Context = vsMatchNotice.context ?: return
                try {
                    // 页面填充
                    offlineNoticeView = OfflineLandNoticeView(context, this@LandLiveEndRecommendFragment, isLiveEnd)
                    // Copied to a local so the null check and the use see the same value.
                    val recommendView = matchRecommendView
                    if (recommendView != null) {
                        matchNoticeView = MatchLandNoticeView(context)
                        matchNoticeView?.matchRecommendView = recommendView
                        noticeViews.add(matchNoticeView!!)
                    }
                    noticeViews.add(offlineNoticeView!!)
                    noticeAdapter  = NoticePageAdapter(context)
                    noticePager?.setAdapter(noticeAdapter)
                    noticeAdapter?.setPages(noticeViews, noticePager)
                    // 赛事推荐
                    if (mRoomInfoViewModel == null && getActivity() != null) {
                        mRoomInfoViewModel = ViewModelProviders.of(requireActivity()).get(NiMoLivingRoomInfoViewModel::class.java)
                        if (mRoomInfoViewModel?.matchRecommendLiveData == null) {
                            mRoomInfoViewModel?.fetchAssociateRecommend(LivingRoomManager.getInstance().getRoomId(),
                                    LivingRoomManager.getInstance().getAnchorId(), LivingRoomManager.getInstance().getFromType())
                        }
                    }
                    // With one page or fewer the indicator is hidden. Later changes to it are made
                    // only in refreshMatchNotice and removeMatchNotice.
                    if (pageIndicator != null && noticeViews.size <= 1) {
                        pageIndicator?.setVisibility(View.GONE)
                    }
                    // The offline indicator starts selected before any page change is reported.
                    if (indicatorOffline != null) {
                        indicatorOffline.setSelected(true)
                    }
                    noticePager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
                        // Maps the selected page to an indicator: identity with offlineNoticeView
                        // for one, type MatchLandNoticeView for the other. For an out-of-range
                        // position getOrNull returns null, so both indicators are deselected.
                        override fun onPageSelected(position: Int) {
                            if (indicatorOffline != null) {
                                indicatorOffline.setSelected(noticeViews.getOrNull(position) === offlineNoticeView)
                            }
                            if (indicatorMatch != null) {
                                indicatorMatch.setSelected(noticeViews.getOrNull(position) is MatchLandNoticeView)
                            }
                        }

                        override fun onPageScrollStateChanged(state: Int) {}
                    })

                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
        }
    }


    /**
     * Sets up the horizontal list and its adapter over recommendList, the ad view callbacks, a
     * trailing spacing decoration, two scroll listeners and the item click listener. It also
     * assigns linearLayoutManager, which reportExposure and onLiveRoomClick read later. It returns
     * early when no activity is attached.
     */
    private fun initRecyclerView() {
        val activity: FragmentActivity = activity ?: return
        linearLayoutManager = LinearLayoutManager(activity)
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL)
        rvLiveRecommend.layoutManager = linearLayoutManager
        // With no item animator, list replacements through setData apply without change
        // animations.
        rvLiveRecommend.itemAnimator = null

        val itemHeight: Int = DensityUtil.dip2px(activity, 215f)
        val lp = rvLiveRecommend.layoutParams as RelativeLayout.LayoutParams
        recommendAdapter = NewGameLandLiveRecommendAdapter(activity, true)
        recommendAdapter?.setOffLineAdComplete(isVideoComplete)
        recommendAdapter?.setData(recommendList)
        rvLiveRecommend.adapter = recommendAdapter
        recommendAdapter?.setOffLineView(object : IOffLineView {
            // Posts a FullScreenEvent, then registers a click callback through clickAd2. When the
            // callback receives a non-null param, it is moved to the main thread with
            // Observable.just(...).observeOn before openAdUrl launches a page.
            override fun bindAd(view: View, ad: Ad) {
                val bean = FullScreenBean(false, true, false)
                EventBusManager.post(FullScreenEvent(1001, bean))
                adCallback = IHyAdCallBack { _, param, _ ->
                    if (param != null) {
                        // The id is captured at bind time, so the click report names the ad that
                        // was bound here.
                        val adId: String = ad.id
                        Observable.just(param)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe({ callbackParam -> openAdUrl(adId, callbackParam) }, { e ->
                                    e.printStackTrace()
                                    LogUtil.log("NewGameLandLiveRecommendAdapter", "NewGameLandLiveRecommendAdapter clickAd : error : " + e.message)
                                })
                    }
                }
                SplashAdHelper.getInstance().clickAd2(ad.sdkConf, view, null, null, adCallback)
            }

            override fun onAdShown() {}

            // Removes the ad entry, then publishes a close status for this room tagged "land". The
            // status observer in initViewModels ignores "land" statuses, and showAd refuses to
            // re-add an ad while a close status matches the current room and anchor.
            override fun onAdClosed() {
                removeAdFromList("close click removeVideoView")
                if (mRoomInfoViewModel != null && mRoomInfoViewModel?.adVideoStatusLiveData != null) {
                    val bean = roomBean
                    if (bean != null) {
                        mRoomInfoViewModel?.adVideoStatusLiveData?.value = LivingRoomAdVideoStatus(bean.id, bean.anchorId, true, "land")
                    }
                }
            }

            override fun isComplete() {
                isVideoComplete = true
            }
        })
        // 间距处理
        val space = DisplayUtil.a(context, 16f)
        rvLiveRecommend.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                val position: Int = parent.getChildAdapterPosition(view)
                if (position == parent.getAdapter()!!.itemCount - 1) {
                    outRect.right = space
                    return
                }
                outRect.right = 0
            }
        })
        rvLiveRecommend.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // When the scroll settles at offset 0 and an ad is present, the adapter's
                // pauseAdVideo is called. Any other settled position, or no ad, calls
                // recycleAdVideo.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 滚动结束
                    if (recyclerView.computeHorizontalScrollOffset() <= 0 && adData != null) {
                        // 移动到了首位，且有广告
                        recommendAdapter?.pauseAdVideo()
                    } else {
                        recommendAdapter?.recycleAdVideo()
                    }
                }
            }
        })

        recommendAdapter?.setClickListener(object : OnLiveItemClickListener {
            override fun onCardClick(view: View, position: Int, card: Card?) {
                onRecommendItemClick(position, view)
            }

            // Finds the entry whose first liveRoomView equals the clicked one. With no match
            // indexOfFirst gives -1, findViewByPosition(-1) returns null, and the click is
            // dropped.
            override fun onLiveRoomClick(liveRoomView: LiveRoomView?) {
                val position = recommendList.indexOfFirst { it.card?.liveRoomView?.getOrNull(0) == liveRoomView }
                val view = linearLayoutManager.findViewByPosition(position) ?: return
                onRecommendItemClick(position, view)
            }

            override fun onLiveRoomReport(view: View, position: Int, liveRoomView: LiveRoomView?) {}
        })
        // A second listener, so exposure is reported each time scrolling stops, independently of
        // the ad handling above.
        rvLiveRecommend.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    reportExposure()
                }
            }
        })
    }

    /**
     * 打开广告点击后的链接并上报
     */
    private fun openAdUrl(adId: String, param: HyAdCallbackParam) {
        val url = param.getData()
        val resultUrl = AdUrlDispatcher.getResultUrl(url, "gamevideo")
        val isMarketUrl = AdUrlDispatcher.isMarketUrl(url)
        LogUtil.log("NewGameLandLiveRecommendAdapter", "NewGameLandLiveRecommendAdapter : clickAd url : " + url + "resultUrl : " + resultUrl)
        val targetUrl = if (isMarketUrl && !UpdateUtil.canResolvePackage(resultUrl, "com.android.vending")) AdUrlDispatcher.getFallbackUrl(url) else resultUrl
        PageDispatcher.Builder().setContext(context).build().launchUri(Uri.parse(targetUrl))
        AdHyReport.reportClick(adId, "gamevideo", "0", "huya", url, LivingRoomManager.getInstance().getAnchorId().toString(),
                LivingRoomManager.getInstance().getStreamId().toString(), null)
    }

    /**
     * 点击Item
     *
     */
    private fun onRecommendItemClick(adapterPosition: Int, view: View) {
        if (System.currentTimeMillis() - lastItemClickTime < 1000) return
        // Positions past the end of the list are dropped.
        if (adapterPosition > recommendList.size - 1) return
        NiMoMessageBus.getInstance()
                .with("messagebus_land_enter_show_live")
                .post(false)
        val data = recommendList[adapterPosition]
        val card: Card? = data?.card
        if (card != null && card.cardType == 1 && card.liveRoomView != null && card.liveRoomView.isNotEmpty()) {
            val clickData: LiveRoomView = card.liveRoomView[0] as LiveRoomView
            val newRoomId: Long = clickData.id
            val newHuYaAnchorID: Long = clickData.anchorId
            LogUtil.logFormat("dq-live-end", "adapterPosition=%d,newRoomId=%d,anchorId=%d", adapterPosition, newRoomId, newHuYaAnchorID)
            //数据上报
            LiveRoomRecommendDataTracker.trackRecommendClick(1, adapterPosition, clickData)
            lastItemClickTime = System.currentTimeMillis()
            // The adapter learns the new anchor before the room is opened.
            updateAnchor(newHuYaAnchorID)
            val templateType: Int = clickData.templateType
            // Template types 2 and 3 use the tracking opener. Any other template first passes a
            // bitmap of the clicked item's main image to recycleCaptureFrame.
            if (templateType == 2 || templateType == 3) {
                GameRoomUtils.openGameLiveRoomWithTracking(getActivity(), newRoomId, newHuYaAnchorID, templateType, "game_recommend_jump", clickData.mStreamPkg, clickData.roomType)
            } else {
                val mainImage: ImageView? = view.findViewById(R.id.iv_game_main_image)
                LivingTempUtil.recycleCaptureFrame(LivingRoomUtil.getBitmapFromView(mainImage), true)
                GameRoomUtils.openNewGameLiveRoom(getActivity(), clickData, "game_recommend_on")
            }
        } else if (card != null && card.cardType == 2 && card.liveVideoView != null && card.liveVideoView.isNotEmpty()) {
            LiveRoomRecommendDataTracker.trackVideoRoomClick(1, adapterPosition, card.liveVideoView[0] as LiveVideoView, isLiveEnd)
            DemandPlayerActivity.launchFromVideo(getActivity(), card.liveVideoView[0] as LiveVideoView?, "liveroom_recommend")
            VideoReporter.reportVideoClick(adapterPosition, "liveroom_recommend", card.liveVideoView[0] as LiveVideoView, false)
        }
    }

    /**
     * Reports the visible range only in landscape, after the live has ended, and with a non-empty
     * list. Ad entries have no card and are left out of the card list passed to the tracker.
     */
    private fun reportExposure() {
        if (!isLandscape) {
            return
        }
        if (!isLiveEnd) {
            return
        }
        if (recommendList.isEmpty()) {
            return
        }
        val firstPosition: Int = linearLayoutManager.findFirstVisibleItemPosition()
        val lastPosition: Int = linearLayoutManager.findLastVisibleItemPosition()
        if (firstPosition == RecyclerView.NO_POSITION
                || lastPosition == RecyclerView.NO_POSITION) {
            return
        }
        val temp: MutableList<Card> = ArrayList()
        for (data in recommendList) {
            val card: Card? = data?.card
            if (card != null) {
                temp.add(card)
            }
        }
        LiveRoomRecommendDataTracker.trackRecommendRange(firstPosition, lastPosition, 1, temp, isLiveEnd)
    }

    /**
     * Shows or removes the match page for the current room. A match page is inserted only when
     * none of type MatchLandNoticeView exists. The indicator is visible exactly when more than one
     * page remains; for example, [offline] plus a match page becomes [match, offline], size 2, and
     * the indicator becomes VISIBLE.
     */
    fun refreshMatchNotice() {
        val view = matchRecommendView
        if (view == null || roomBean == null || context == null){
            return
        }
        // 赛事不存在
        if (view.matchStatus <= 1 || view.matchAnchorInfo == null || view.matchAnchorInfo.udbUserId != roomBean?.anchorId) {
            removeMatchNotice()
            return
        }
        // 添加赛事
        if (noticeViews == null) {
            noticeViews = ArrayList()
        }
        val childCount = noticeViews.size
        var hasMatch = false
        for (item in noticeViews) {
            if (item is MatchLandNoticeView) {
                hasMatch = true
                break
            }
        }
        if (!hasMatch) {
            val context = context ?: return
            try {
                matchNoticeView = MatchLandNoticeView(context)
                matchNoticeView?.matchRecommendView = matchRecommendView
                // Both branches place the match page at index 0.
                if (childCount == 0) {
                    noticeViews.add(matchNoticeView!!)
                } else if (childCount >= 1) {
                    noticeViews.add(0, matchNoticeView!!)
                }
                noticeAdapter?.setPages(noticeViews, noticePager)
                if (pageIndicator != null) {
                    if (noticeViews.size <= 1) {
                        pageIndicator?.visibility = View.GONE
                    } else {
                        pageIndicator?.visibility = View.VISIBLE
                    }
                }

            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 移除赛事
     */
    private fun removeMatchNotice() {
        var exist = false
        var matchNotice: View? = null
        for (item in noticeViews) {
            if (item is MatchNoticeView) {
                matchNotice = item
                exist = true
                break
            }
        }
        if (noticePager != null) {
            if (exist && matchNotice != null) {
                noticePager?.removeAllViews()
                noticeViews.remove(matchNotice)
            }
            if (pageIndicator != null) {
                if (noticeViews.size <= 1) {
                    pageIndicator?.visibility = View.GONE
                } else {
                    pageIndicator!!.visibility = View.VISIBLE
                }
            }
            noticeAdapter?.setPages(noticeViews, noticePager)
        }
    }

    override fun onNetworkStateChanged(connectedType: Int) {}
    override fun onNetworkAvailable() {}
    override fun isEventBusEnabled(): Boolean {
        return true
    }

    override fun onEventComing(eventCenter: EventCenter<*>?) {}

    /**
     * 设置直播结束推荐 visible 取决去开关
     *
     */
    private fun setLiveEndRecommendVisible(isEnd: Boolean) {
        if (roomBean != null && isEnd && mRoomInfoViewModel?.nextLiveNoticeLiveData?.getValue() == null) {
            mRoomInfoViewModel?.fetchNextLiveNotice(roomBean?.anchorId ?: 0L)
        }
        // Skips the visibility change while the bound root view is not yet assigned.
        if (::mRootContainer.isInitialized) {
            val visible: Int = if (isEnd) View.VISIBLE else View.GONE
            mRootContainer.visibility = visible
        }
        LogUtil.log("LandLiveEndRecommendFragment", "LandLiveEndRecommendFragment : setLiveEndRecommendVisible manager roomId: ${LivingRoomManager.getInstance().getRoomId()}, now roomId: ${roomBean?.id}, isEnd: $isEnd, isInitialized: ${::adViewModel.isInitialized}")
    }
    /**
     * 直播结束、列表中还没有广告且已有广告数据时，把广告加入列表并上报展示
     */
    private fun showAdForData(where: String?) {
        // Reads adViewModel, so this returns until initViewModels has assigned it.
        if (!::adViewModel.isInitialized) return
        // Logs the state of every guard below before any of them returns.
        LogUtil.log("LandLiveEndRecommendFragment", "LandLiveEndRecommendFragment : showAdForData from: $where, mIsLiveEnd: $isLiveEnd, hasAddAdToList: $hasAddAdToList, adData is null: ${adData == null}, is adFromGameOffLineVideo null : ${adViewModel.gameVideoAd?.value == null}")
        if (!isLiveEnd) {
            return
        }
        if (hasAddAdToList) {
            return
        }
        if (adData != null) {
            return
        }
        if (adViewModel.gameVideoAd?.value == null) {
            return
        }
        val splashAdFromViewModel: AdRspUserIdV2 = adViewModel.gameVideoAd?.value ?: return
        showAd(splashAdFromViewModel)
        // A null adData here means showAd refused the ad, for example because of an anchor
        // mismatch or an earlier close.
        if (adData == null) return
        // The show report is sent only when showAd inserted the ad. Both paths read the
        // same first ad of the first data entry.
        splashAdFromViewModel.adRspV2?.data?.getOrNull(0)?.ads?.getOrNull(0)?.let {
            showAdView(it, rvLiveRecommend)
        }
    }

    /**
     * 从推荐列表中移除广告
     */
    private fun removeAdFromList(from: String?) {
        recommendAdapter?.clearData()
        if (recommendList.isEmpty()) return
        if (recommendList[0]?.ad == null) return
        val iter: MutableIterator<GameRecommendData?> = recommendList.iterator()
        while (iter.hasNext()) {
            val item = iter.next() ?: continue
            if (item.ad == null) continue
            iter.remove()
            recommendAdapter?.setOffLineAdComplete(isVideoComplete)
            recommendAdapter?.setData(recommendList)
            hasAddAdToList = false
            adData = null
            LogUtil.log("LandLiveEndRecommendFragment",  "LandLiveEndRecommendFragment : removeAdVideoView removeAd from\uff1a $from")
            break
        }
    }

    /**
     * Registers all observers through observeViewModels once the base class loads data.
     */
    override fun loadData() {
        super.loadData()
        observeViewModels()
    }

    /**
     * The callback checks that the manager's anchor has not changed during the request, so a late
     * result for an earlier anchor is dropped. The follow button shows unless the result succeeded
     * or carries response code 16004.
     */
    fun checkFollowStatus() {
        val anchorId: Long = LivingRoomManager.getInstance().getAnchorId()
        val roomId: Long = LivingRoomManager.getInstance().getRoomId()
        val enterFrom = LivingRoomManager.getInstance().getEnterFrom()
        addDisposable(LivingRoomUtil.checkFollow(anchorId, roomId, LivingRoomUtil.ContentType.LIVE, enterFrom) { result: FollowResult? ->
            if (anchorId == LivingRoomManager.getInstance().getAnchorId()) {
                val isFollowed = result != null && (result.isSuccess || result.responseCode == 16004)
                offlineNoticeView?.setFollowBtnVisible(!isFollowed)
            }
        })
    }

    /**
     * Order matters: initRecyclerView creates the adapter and layout manager used by later
     * observers, and initViewModels assigns adViewModel, which the control-status subscriber in
     * observeViewModels2 reads.
     */
    private fun observeViewModels() {
        initRecyclerView()
        observeFollowState()
        initViewModels()
        observeViewModels2()
        NiMoMessageBus.getInstance()
                .with("messagebus_land_enter_show_live")
                .post(false)
    }

    /**
     * ViewModels
     */
    private fun observeViewModels2() {
        if (activity == null) return
        mRoomInfoViewModel = ViewModelProviders.of(requireActivity()).get(NiMoLivingRoomInfoViewModel::class.java)
        mRoomInfoViewModel?.currentRoomLiveData?.observe(this, Observer { roomBean1: RoomBean? ->
            if (isAdded && roomBean1 != null) {
                this.roomBean = roomBean1
                setLiveEndRecommendVisible(isLiveEnd)
                updateAnchor(roomBean1.anchorId)
                offlineNoticeView?.bindRoom(roomBean1)
                isVideoComplete = false
                recommendAdapter?.setOffLineAdComplete(isVideoComplete)
                // The old room's ad must be removed first. That resets hasAddAdToList and adData,
                // which would otherwise block showAdForData for the new room.
                removeAdFromList("roomBeanMutableLiveData")
                showAdForData("roomBeanMutableLiveData")
            }
        })
        mRoomInfoViewModel?.matchRecommendLiveData?.observe(this, Observer { matchRecommendView: MatchRecommendView? ->
            this@LandLiveEndRecommendFragment.matchRecommendView = matchRecommendView
            try {
                refreshMatchNotice()
            } catch (e: Exception) {
                e.printStackTrace()
            }

        })
        addDisposable(LivingRoomBaseFragment.mRecommendControlStatus
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { aBoolean: Boolean? ->
                    if (aBoolean == false) {
                        // 取消推荐直接移除广告
                        removeAdFromList("mFullScreen no land")
                    } else {
                        showAd(adViewModel.gameVideoAd?.value)
                    }
                })
    }


    /** adviewmodel */
    private fun initViewModels() {
        val activity: Activity = activity ?: return
        hasRecommend = false
        updateRecommendVisibility()
        mLivingRoomViewModel = ViewModelProviders.of(requireActivity()).get(LivingRoomViewModel::class.java)
        adViewModel = ViewModelProviders.of(requireActivity()).get(AdViewModel::class.java)
        mLivingRoomViewModel.gameRecommendData.observe(this, Observer { recommendRspBean: RecommendRspBean? ->
            val liveRecommendData: ArrayList<Card> = recommendRspBean!!.gameRoomRecommend
            recommendList.clear()
            hasAddAdToList = false
            if (liveRecommendData.isNotEmpty()) {
                val temp: MutableList<Card> = ArrayList()
                for (card in liveRecommendData) {
                    if (card.cardType == 1) {
                        temp.add(card)
                    }
                }
                val localRecommendList: MutableList<GameRecommendData> = ArrayList()
                for (card in temp) {
                    localRecommendList.add(GameRecommendData(card, null))
                }
                recommendList.addAll(localRecommendList)
                // Exposure is reported 200 ms later rather than immediately, and only when the
                // response held cards.
                postDelayedTask(Runnable { reportExposure() }, 200)
            }
            // Computed before the ad is re-inserted, so an ad alone does not count as a
            // recommendation.
            hasRecommend = !recommendList.isEmpty()
            if (!hasAddAdToList && adData != null) {
                recommendList.add(0, GameRecommendData(null,adData!!))
                hasAddAdToList = true
            }
            recommendAdapter?.setOffLineAdComplete(isVideoComplete)
            recommendAdapter?.setData(recommendList)
            updateRecommendVisibility()
        })

        mRoomInfoViewModel?.adVideoStatusLiveData?.observe(this, object: Observer<LivingRoomAdVideoStatus?> {
         override fun onChanged(liveRoomAdVideoStatus: LivingRoomAdVideoStatus?) {
            if (liveRoomAdVideoStatus!= null) {
               LogUtil.log("LandLiveEndRecommendFragment", "LandLiveEndRecommendFragment : liveRoomAdVideoStatus 1")
               // Only closes from a source other than "land" remove the ad here, because this
               // fragment's own close already removed it in onAdClosed.
               if (liveRoomAdVideoStatus.roomId == roomBean?.id && liveRoomAdVideoStatus.anchorId == roomBean?.anchorId && liveRoomAdVideoStatus.isClose && "land" != liveRoomAdVideoStatus.from) {
                  LogUtil.log("LandLiveEndRecommendFragment", "LandLiveEndRecommendFragment : liveRoomAdVideoStatus 2")
                  removeAdFromList("livingRoomAdVideoStatusData")
               }
            }
         }
      })
        // Each new game video ad value retries insertion through showAdForData.
        adViewModel.let {
            if (it.gameVideoAd != null) {
                it.gameVideoAd?.observe(this, Observer {
                    LogUtil.log("LandLiveEndRecommendFragment", "LandLiveEndRecommendFragment : initLivingRoomModel isEnd: $isLiveEnd")
                    showAdForData("adFromGameOffLineVideo")
                })
            }
        }
    }

    private fun updateRecommendVisibility() {
        tvRecommendTitle.visibility = if (hasRecommend) View.VISIBLE else View.GONE
        rvLiveRecommend.visibility = if (hasRecommend) View.VISIBLE else View.GONE
    }

    /**
     * Sends the exposure to the ad helper, using the given view as the exposed view, then reports
     * the show with the manager's current anchor and stream ids.
     */
    private fun showAdView(ad: Ad?, imageView: View?) {
        if (ad == null || imageView == null) {
            return
        }
        SplashAdHelper.getInstance().exposureAd2(ad.sdkConf, imageView)
        AdHyReport.reportShow(ad.id, "gamevideo","0","huya", LivingRoomManager.getInstance().getAnchorId().toString(), LivingRoomManager.getInstance().getStreamId().toString(), null)
    }


    /**
     * Inserts the first ad of the first data entry only when all of these hold: the ad's user id
     * equals roomBean's anchor id, no close status matches this room and anchor, the live has
     * ended, and no ad is already inserted. For example, udbUserId 100 against anchorId 200
     * returns without change.
     */
    private fun showAd(adFromGameOffLineVideo: AdRspUserIdV2?) {
        if(adFromGameOffLineVideo == null) {
            return
        }
        val adRspV2 = adFromGameOffLineVideo.adRspV2 ?: return
        LogUtil.log("LandLiveEndRecommendFragment", "LandLiveEndRecommendFragment : showAd from adFromGameOffLineVideo")
        val realAd: Ad? = adRspV2.data?.getOrNull(0)?.ads?.getOrNull(0)
        if (realAd == null) {
            LogUtil.log("LandLiveEndRecommendFragment", "LandLiveEndRecommendFragment : adFromGameOffLineVideo ad null")
            return
        }
        // 请求的主播不是当前主播时，不加广告
        if (roomBean == null || adFromGameOffLineVideo.udbUserId != roomBean!!.anchorId) {
            LogUtil.log("LandLiveEndRecommendFragment",  "LandLiveEndRecommendFragment : adFromGameOffLineVideo request id: ${adFromGameOffLineVideo.udbUserId}, anchorId: ${roomBean?.anchorId}")
            return
        }
        val liveRoomAdVideoStatus = mRoomInfoViewModel?.adVideoStatusLiveData?.value
        if ( liveRoomAdVideoStatus != null && liveRoomAdVideoStatus.roomId == roomBean?.id && liveRoomAdVideoStatus.anchorId == roomBean?.anchorId && liveRoomAdVideoStatus.isClose) {
           LogUtil.log("LandLiveEndRecommendFragment", "LandLiveEndRecommendFragment : offLineAdVideoView close from : ${liveRoomAdVideoStatus.from}")
           return
        }
        if (!isLiveEnd) {
            LogUtil.log("LandLiveEndRecommendFragment",  "LandLiveEndRecommendFragment : offLineAdVideoView close from : mIsLiveEnd false")
            return
        }
        LogUtil.log("LandLiveEndRecommendFragment", "LandLiveEndRecommendFragment : showAd hasAddAdToList: $hasAddAdToList, adData is null: ${adData == null}")
        if (!hasAddAdToList && adData == null) {
            LogUtil.log("LandLiveEndRecommendFragment", "LandLiveEndRecommendFragment : showAd addView to List")
            recommendList.add(0, GameRecommendData(null, realAd))
            hasAddAdToList = true
            recommendAdapter?.setOffLineAdComplete(isVideoComplete)
            recommendAdapter?.setData(recommendList)
            updateRecommendVisibility()
            adData = realAd
            adUserId = adFromGameOffLineVideo.udbUserId
        }
    }

    /**
     * 是否开关赛事和专题
     */
    private fun setMatchNoticeVisible(showVisible: Boolean) {
        try {
            if (offlineNoticeView != null) {
                offlineNoticeView?.setmIsLiveEnd(offlineNoticeView?.mIsLiveEnd == true)
            }
            if (showVisible) {
                // A stub without a parent has already been inflated, so only the visibility branch
                // runs after the first call.
                if (matchNoticeRoot == null && vsMatchNotice != null && vsMatchNotice.parent != null) {
                    // 需要添加
                    initRecommend()
                } else {
                    if (matchNoticeRoot != null) {
                        matchNoticeRoot!!.setVisibility(View.VISIBLE)
                    }
                }
            } else {
                if (matchNoticeRoot != null && matchNoticeRoot!!.visibility == View.VISIBLE) {
                    matchNoticeRoot!!.setVisibility(View.GONE)
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Any earlier subscription is disposed before a new one is added, so repeated calls keep one
     * live subscription. The follow button shows while the anchor is not followed, and values
     * arriving while the fragment is detached are ignored.
     */
    private fun observeFollowState() {
        val followObservable = LivingRoomManager.getInstance().getFollowStateProperty()
        val followFun: (Boolean?) -> Unit = { bFollow ->
            if (isAdded && bFollow != null) {
                offlineNoticeView?.setFollowBtnVisible(!bFollow)
            }
        }
        followStateDisposable?.dispose()
        followStateDisposable = followObservable.subscribe { followed -> followFun.invoke(followed as Boolean?) }.also { addDisposable(it) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 直播页面的登录
        if (requestCode == 4017) {
            // Follow status is queried again only for request code 4017 with an OK result and a
            // logged-in user.
            if (resultCode == Activity.RESULT_OK && UserMgr.getInstance().isLogin()) {
                // 更新粉丝状态
                checkFollowStatus()
            }
        }
    }


    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The follow stream is subscribed again on every configuration change, replacing the last
        // subscription.
        observeFollowState()
        // Portrait hides the panel. Landscape reports exposure, restores visibility from
        // isLiveEnd, and updates the adapter with the manager's anchor.
        if (!isLandscape) {
            setLiveEndRecommendVisible(false)
        } else {
            reportExposure()
            setLiveEndRecommendVisible(isLiveEnd)
            updateAnchor(LivingRoomManager.getInstance().getAnchorId())
        }
    }

    private fun updateAnchor(anchorId: Long) {
        recommendAdapter?.setAnchorId(anchorId)
    }

    /**
     * Sticky delivery hands over the last posted status when the fragment registers. Only
     * Channel_Failed and GetLineFailed count as ended; any other status sets the shared flag to
     * false, which hides the panel and blocks ad insertion.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onMediaStatusUpdated(liveStatus: OnLivingStatusChanged?) {
        if (liveStatus == null) {
            return
        }
        isLiveEnd = liveStatus.status == LivingStatus.Channel_Failed || liveStatus.status == LivingStatus.GetLineFailed
        setLiveEndRecommendVisible(isLiveEnd)
        showAdForData("onMediaStatusUpdated")
    }

    override fun getType(): LivingNoteType? {
        return null
    }

    /**
     * Resets the shared live-end flag and disposes every collected subscription, then nulls the
     * container.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        isLiveEnd = false
        if (disposables != null) {
            disposables!!.dispose()
            disposables = null
        }
    }

    @OnClick(R.id.layout_root_content, R.id.iv_close_live_room)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.iv_close_live_room -> {
                // 打点
                LiveRoomRecommendDataTracker.trackCloseRoomOff()
                // An all-false FullScreenBean is posted before the activity finishes.
                val mCurFullScreenBean = FullScreenBean(false, false, false)
                EventBusManager.post(FullScreenEvent(1001, mCurFullScreenBean))
                if (activity != null) {
                    activity?.finish()
                }
            }
        }
    }

    companion object {
        @JvmField
        val LOG_TAG: String = LandLiveEndRecommendFragment::class.java.simpleName + "-dq-land-"
        /**
         * Companion field, so one value is shared by every instance in the process; onDestroyView
         * and onMediaStatusUpdated both write it.
         */
        @JvmField
        var isLiveEnd = false
        @JvmStatic
        fun newInstance(): LandLiveEndRecommendFragment {
            return LandLiveEndRecommendFragment()
        }
    }
}
