/*
 * Shows a paged list of VIP viewers for the current live room, with a header holding the VIP
 * count, an empty panel showing the room avatar, and a bottom tip with a join button. initViews
 * sets up the recycler view, adapter and listeners, then calls onRefresh, which resets paging and
 * loads page 1; onLoadMore asks for the next page. Each response goes through showAudienceList,
 * which replaces or appends adapter rows and keeps load-more on while loadedCount is below the
 * reported total. Pushed rank updates arrive through onVipRankChanged and redraw the rows only
 * while the list is still on page 1. Subclasses supply onSelfJoinRequested and may override the
 * open loading and display steps.
 */
package com.dallevex.nimo.component.rank.ui.fragment.base

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.dallevex.nimo.EventBusManager
import com.dallevex.nimo.base.NiMoAppApi
import com.dallevex.nimo.common.widget.CommonLoaderMoreView
import com.dallevex.nimo.commons.base.BaseFragmentKt
import com.dallevex.nimo.commons.utils.setOnDebounceClickListener
import com.dallevex.nimo.commons.views.widget.OnLoadMoreListener
import com.dallevex.nimo.commons.views.widget.OnRefreshListener
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView
import com.dallevex.nimo.commons.views.widget.shadowlayout.ShadowFrameLayout
import com.dallevex.nimo.component.rank.R
import com.dallevex.nimo.component.rank.converter.RoomAudienceListDataMapper
import com.dallevex.nimo.component.rank.event.LivingVipCountEvent
import com.dallevex.nimo.component.rank.ui.adapter.LivingRoomAudienceListAdapter
import com.dallevex.nimo.component.rank.ui.viewmodel.LivingVipRankViewModel
import com.dallevex.nimo.component.rank_api.IMysteryApi
import com.dallevex.nimo.component.rank_api.IRankApi
import com.dallevex.nimo.component.rank_api.RankFeatureSdk
import com.dallevex.nimo.component.rank_api.listener.IVipRankChangeListener
import com.dallevex.nimo.homepage.util.NumberConvertUtil
import com.dallevex.nimo.impl.FeatureManager
import com.dallevex.nimo.live_api.LiveFeatureSdk
import com.dallevex.nimo.live_api.info.RoomInfo
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.login.server.event.LoginStateEvent
import com.dallevex.nimo.messagebus.NiMoMessageBus
import com.dallevex.nimo.utils.CommonViewUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.duowan.NimoStreamer.GetRoomAudienceListRsp
import huya.com.libcommon.udb.bean.taf.RoomListUserInfo
import com.duowan.NimoStreamer.VipBarListRsp
import huya.com.image.manager.ImageLoadManager
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * @Describe: vip榜单-base
 */
abstract class BaseLivingVipFragment : BaseFragmentKt(), OnRefreshListener, OnLoadMoreListener, IVipRankChangeListener {

    /**
     * Fetched in initViews and only read there for isLand; when the feature is absent, landscape
     * stays false.
     */
    private var rankApi : IRankApi? = null
    /**
     * Set once in initViews; when true, the bottom tip and the list header get dark backgrounds
     * and light text colours.
     */
    private var landscape = false

    /**
     * 外部UI
     */
    protected lateinit var  mRecyclerView : SnapPlayRecyclerView
    protected lateinit var  mAdapter : LivingRoomAudienceListAdapter
    protected lateinit var ivAvatar : ImageView
    protected lateinit var fltNotRank : RelativeLayout
    protected lateinit var infoLayout : LinearLayout
    protected lateinit var btnGift : TextView
    protected lateinit var layBottomTip : ShadowFrameLayout
    protected lateinit var ivDiscount : ImageView
    protected lateinit var ivRoyal : ImageView

    /**
     * 分页
     */
    protected var pageIndex = 1

    /**
     * Re-read from LiveFeatureSdk.getRoomId() before every request, so each page is asked for with
     * the room id current at that moment.
     */
    protected var anchorId : Long = 0L

    protected lateinit var mLivingVipRankViewModel: LivingVipRankViewModel

    /**
     * Running count of rows received since the last page-1 load; compared with lTotalAudienceNum
     * to decide whether more pages exist.
     */
    protected var loadedCount = 0

    /**
     * Footer view whose LOADING status keeps a second load-more request from starting while one is
     * pending; the response observer sets it back to GONE.
     */
    protected lateinit var mLoaderMoreView: CommonLoaderMoreView

    /**
     * Null until addListHeader inflates the header; setVipCountText does nothing while it is null.
     */
    var vipCountText: TextView? = null

    fun isLand() = landscape

    override protected fun isEventBusEnabled() = true




    /**
     * Binds the lateinit views that initViews and every later step read, so these fields must be
     * set before any of them runs.
     */
    override protected fun onViewReady(view: View) {
        mRecyclerView = view.findViewById(R.id.audience_list)
        ivAvatar = view.findViewById(R.id.iv_avatar)
        fltNotRank = view.findViewById(R.id.flt_not_rank)
        btnGift = view.findViewById(R.id.btn_gift)
        infoLayout = view.findViewById(R.id.flt_info)
        layBottomTip = view.findViewById(R.id.lay_bottom_tip)
        ivDiscount = view.findViewById(R.id.iv_discount)
        ivRoyal = view.findViewById(R.id.iv_royal)
    }


    override protected fun initViews() {
        // A missing feature gives null here, and landscape then falls back to false.
        rankApi = FeatureManager.getFeature(IRankApi::class.java) as IRankApi?
        landscape = rankApi?.isLand() ?: false
        mLivingVipRankViewModel = ViewModelProviders.of(this).get(LivingVipRankViewModel::class.java)

        anchorId = LiveFeatureSdk.getRoomId()

        // The cast throws ClassCastException if the recycler view's footer is not a
        // CommonLoaderMoreView.
        mLoaderMoreView = mRecyclerView.loadMoreFooterView as CommonLoaderMoreView
        mAdapter = LivingRoomAudienceListAdapter(false)
        mRecyclerView.layoutManager = LinearLayoutManager(context)
        mRecyclerView.setRecycleViewAdapter(mAdapter)
        mRecyclerView.setOnLoadMoreListener(this)
        mRecyclerView.setOnRefreshListener(this)

        mAdapter.setHorizontal(false)
        // Each item is cast to RoomListUserInfo; iMysteror == 1 is passed as the mystery flag when
        // opening the user card.
        mAdapter.setOnItemClickListener { parent, info, position ->
            openAnchorRoom((info as RoomListUserInfo).lUserId, info.iMysteror == 1)
        }

        // Taps on any device type other than 1 are ignored.
        btnGift.setOnClickListener {
            // device type 1: mobile
            if(NiMoAppApi.getDeviceType() == 1) {
                onSelfJoinRequested()
            }
        }

        // The header is added before the first load so vipCountText exists when the first response
        // sets the count; addListHeader adds nothing if a header is already there.
        addListHeader()
        onRefresh()

        // Bound to the view lifecycle; only a posted true on this key reloads from page 1, while
        // false or null is ignored.
        NiMoMessageBus.getInstance().getOrCreateObservable("messagebus_vip_rank_fragment", Boolean::class.java).observe(viewLifecycleOwner, androidx.lifecycle.Observer {
            if(it != null && it == true) {
                onRefresh()
            }
        })

        setupBottomTip()
        // Registered here and removed in onDestroyView, so pushed rank updates reach this fragment
        // only while its view exists.
        RankFeatureSdk.addVipRankListener(this)
        val mysteryApi = FeatureManager.getFeature(IMysteryApi::class.java) as IMysteryApi?
        mysteryApi?.observeMysteryOpen()?.observe(viewLifecycleOwner, androidx.lifecycle.Observer {
            // Any change to the mystery-open value redraws every row.
            mAdapter?.notifyDataSetChanged()
        })
    }

    override fun onRefresh() {
        pageIndex = 1
        loadedCount = 0
        this.loadAudienceList()
    }

    override fun onLoadMore() {
        // The page number grows only when no load is pending, so fast repeated scrolls cannot skip
        // a page.
        if(mLoaderMoreView.status != CommonLoaderMoreView.Status.LOADING) {
            ++pageIndex
            mLoaderMoreView.status = CommonLoaderMoreView.Status.LOADING
            this.loadAudienceList()
        }
    }

    override fun onScrollLoad(scrolledDistance: Int, totalDistance: Int, upOrDown: Boolean) {

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // On RESULT_OK this only sets the refreshing flag on the recycler view; no load is started
        // from here.
        if(resultCode == Activity.RESULT_OK) {
            mRecyclerView.isRefreshing = true
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        RankFeatureSdk.removeVipRankListener(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onLoginStateEvent(event : LoginStateEvent) {
        onRefresh()

        val royalLevel = RankFeatureSdk.getUserRoyalLevel()
        if (royalLevel > 0) {
            layBottomTip.visibility = View.GONE
        }
    }

    /**
     * Device type 3 hides the tip; on every other type it is shown, styled and given a join
     * button.
     */
    private fun setupBottomTip() {
        // device type 3: TV
        if(NiMoAppApi.getDeviceType() == 3) {
            layBottomTip.visibility = View.GONE
        }
        else{
            layBottomTip.visibility = View.VISIBLE
            ivRoyal.visibility = View.VISIBLE

            val tipContent: TextView = layBottomTip.findViewById(R.id.tv_content)
            val selfJoinButton: TextView = layBottomTip.findViewById(R.id.tv_self_join)
            selfJoinButton.setBackgroundResource(R.drawable.bg_royal_btn)
            selfJoinButton.setTextColor(ResourceUtils.getColor2(R.color.color_1a1a1a))
            // With a royal discount, the discount badge appears and the royal icon is shrunk.
            if (RankFeatureSdk.hasRoyalDiscount()) {
                resizeRoyalIcon()
            }

            if (landscape) {
                layBottomTip?.getShadowBuilder()?.backgroundColor(ResourceUtils.getColor2(R.color.color_333333))
                tipContent?.setTextColor(ResourceUtils.getColor2(R.color.color_f0ffffff));
            }

            tipContent.setText(ResourceUtils.getString2(R.string.liveroom_leaderboard5))
            selfJoinButton.setText(ResourceUtils.getString2(R.string.liveroom_leaderboard3))
            // Debounced; the royal H5 page opens only when user info exists, and otherwise the tap
            // does nothing.
            selfJoinButton.setOnDebounceClickListener() {
                if (UserMgr.getInstance().hasUserInfo()) {
                    RankFeatureSdk.showRoyalH5(requireActivity())
                }
            }
        }
    }

    private fun resizeRoyalIcon() {
        ivDiscount.visibility = View.VISIBLE
        ivRoyal.visibility = View.VISIBLE
        // The size is written into the view's existing layout params; if it has none, the icon
        // keeps its size.
        val layoutParams = ivRoyal.layoutParams
        if(layoutParams != null) {
            layoutParams.width = ResourceUtils.getDimensionPixelSize2(R.dimen.dp16)
            layoutParams.height = ResourceUtils.getDimensionPixelSize2(R.dimen.dp16)
        }
    }


    /**
     * vip人数修改父类面板也要修改。
     */
    private fun updateVipCount(vipCount : Int) {
        setVipCountText(vipCount)
        // Publishes the same count on the "ekvc" bus key, so observers of that key see each pushed
        // total.
        NiMoMessageBus.getInstance().getOrCreateObservable("ekvc", Int::class.java).value = vipCount
    }

    companion object {
    }


    /**
     * The count is passed to formatCountWithSpacedK, the result is placed into the first string as
     * a format argument, and the second string is appended.
     */
    private fun setVipCountText(vipCount: Int) {
        if (vipCountText != null) {
            val line1 = ResourceUtils.getString2(R.string.vip_audience_onlist_num)
            val formattedCount = NumberConvertUtil.formatCountWithSpacedK(vipCount.toLong())
            vipCountText!!.text = String.format(line1, formattedCount) + ResourceUtils.getString2(R.string.vip_audience_onlist)
        }
    }

    override fun onVipRankChanged(vipBarListRsp: VipBarListRsp) {
        // Pushed lists are applied only on page 1, so rows already appended from later pages are
        // not replaced; the count below updates on every page.
        if (pageIndex == 1) {
            val transform = RoomAudienceListDataMapper().transform(vipBarListRsp)
            if (transform.vUserList.size > 0) {
                // Pushed lists are cut to 20 rows; with 35 users, rows 20 to 34 are cleared and
                // showAudienceList then sets loadedCount to 20.
                if (transform.vUserList.size > 20) {
                    transform.vUserList.subList(20, transform.vUserList.size).clear()
                }
                showAudienceList(transform)
            }
        }
        updateVipCount(vipBarListRsp.iTotal)
    }

    protected abstract fun onSelfJoinRequested()

    protected open fun loadAudienceList() {
        anchorId = LiveFeatureSdk.getRoomId()
        // Each call adds an observer on the LiveData that the view model returns, tied to the
        // fragment's lifecycle.
        mLivingVipRankViewModel.loadVipRank(anchorId,pageIndex).observe(this, object : androidx.lifecycle.Observer<GetRoomAudienceListRsp?> {
            override fun onChanged(roomAudienceListRsp: GetRoomAudienceListRsp?) {
                mRecyclerView?.setRefreshing(false)
                mLoaderMoreView?.setStatus(CommonLoaderMoreView.Status.GONE)

                // An empty or null first page shows the empty panel, posts a count of 0 and
                // returns before the header and count are touched; an empty later page falls
                // through.
                if (pageIndex == 1) {
                    val size = if ((roomAudienceListRsp?.vUserList != null)) roomAudienceListRsp!!.vUserList.size else 0
                    if(size == 0) {
                        setEmptyVisible(true)
                        EventBusManager.postIfHasSubscriber(LivingVipCountEvent(0))
                        return
                    }
                }

                // A null response on a later page only resets the refresh indicator and the
                // footer.
                if (roomAudienceListRsp != null) {
                    addListHeader()
                    EventBusManager.postIfHasSubscriber(LivingVipCountEvent(roomAudienceListRsp.lTotalAudienceNum))
                    setVipCountText(roomAudienceListRsp.lTotalAudienceNum)
                    showAudienceList(roomAudienceListRsp);
                }

            }
        })
    }

    protected open fun addListHeader() {
        // The header container's child count keeps the header from being inflated twice.
        if (mRecyclerView.headerContainer.childCount == 0) {
            val head = layoutInflater.inflate(R.layout.living_vip_list_head, null)
            val tips = head?.findViewById<View>(R.id.llt_tips) as ViewGroup?
            mRecyclerView?.addHeaderView(head)
            vipCountText = head?.findViewById<View>(R.id.vip_num_text) as TextView

            // The header shows 0 until a response or a push supplies the real count.
            setVipCountText(0)

            // Landscape styling is applied only when a context with resources is present, since
            // requireContext would throw otherwise.
            if (landscape && (getContext()?.resources != null)) {
                tips?.setBackground(requireContext().getResources().getDrawable(R.drawable.bg_343434_6_radius))
                vipCountText?.setTextColor(requireContext().getResources().getColor(R.color.color_666666))
            }
        }
    }


    protected open fun loadRoomAvatar() {
        var roomInfo : RoomInfo? = LiveFeatureSdk.getRoomInfoLiveData().value
        // The avatar loads only when the room has a non-empty avatar URL and the empty panel is
        // visible.
        if(roomInfo?.avatarUrl != null && roomInfo?.avatarUrl != "" && fltNotRank.visibility == View.VISIBLE){
            ImageLoadManager.getInstance().with(context).url(roomInfo?.avatarUrl).into(ivAvatar)
        }
    }

    override fun onPositionChanged(firstPositionTop: Int) {

    }

    protected open fun openAnchorRoom(anchorId : Long, isMystery: Boolean) {
        // A finished or invalid activity stops the user card from opening.
        if(CommonViewUtil.isActivityInvalid(activity)){
            return
        }
        activity?.let { LiveFeatureSdk.showUserCard(it, anchorId,"from_game_rank",isMystery) }
    }

    protected open fun setEmptyVisible(visible : Boolean) {
        fltNotRank.visibility = if(visible) View.VISIBLE else View.GONE
        // INVISIBLE rather than GONE keeps the list's space in the layout while the empty panel is
        // shown.
        mRecyclerView.visibility = if(visible) View.INVISIBLE else View.VISIBLE
        if(visible){
            loadRoomAvatar()
        }
    }


    protected open fun showAudienceList(rsp : GetRoomAudienceListRsp) {
        // A response with a null user list returns without changing the adapter, the count or the
        // paging state.
        var datas : ArrayList<RoomListUserInfo> = if ((rsp.vUserList != null)) rsp.vUserList else return
        if(pageIndex == 1) {
            loadedCount = 0
            mAdapter.setData(datas)
        } else {
            mAdapter.appendData(datas)
        }
        loadedCount += datas.size
        // Example with a total of 45 and pages of 20 rows: loadedCount goes 20, 40, 45, so
        // load-more turns off after the third page.
        var hasMore = loadedCount < rsp.lTotalAudienceNum
        mRecyclerView.setLoadMoreEnabled(hasMore)
        // Emptiness is judged by the adapter's item count, not by this response, so an empty later
        // page keeps the rows already shown.
        setEmptyVisible(mAdapter.itemCount <= 0)
    }
}
