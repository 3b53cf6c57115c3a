/*
 * Shows a full-screen dialog that ranks a room's fans by intimacy in pages, with the top three in
 * a list header and the viewer's own rank in a row below. PagingManager asks onPageRequest for
 * each page, which calls the activity-scoped FansViewModel using the anchorId from roomBean. The
 * Observer on fanKeyRankData handles each response: on the first load it fills the header, the
 * adapter and the personal row; on later loads it only appends rows. The observer then resets the
 * LiveData to null. setRoomBean must be called before paging starts, or no request is sent.
 */
package com.dallevex.nimo.living_room.ui.fragment

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dallevex.nimo.common.utils.FontCache
import com.dallevex.nimo.common.utils.JsUrlBuilder
import com.dallevex.nimo.common.widget.AvatarView
import com.dallevex.nimo.common.widget.FansBadgeView
import com.dallevex.nimo.common.widget.paging.PagingManager
import com.dallevex.nimo.commons.base.BaseDialogFragment
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView
import com.dallevex.nimo.component.rank.repository.bean.KeyRankBean
import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.living_room.ui.adapter.FanKeysRankAdapter
import com.dallevex.nimo.living_room.ui.viewmodel.FansViewModel
import com.dallevex.nimo.repository.home.bean.RoomBean
import com.dallevex.nimo.utils.CommonViewUtil
import com.dallevex.nimo.utils.DensityUtil
import com.dallevex.nimo.utils.ResourceUtils

import huya.com.libcommon.CommonApplication

import java.util.Locale

class FansKeysRankFragment : BaseDialogFragment(), PagingManager.OnPageLoadingListener {

    /**
     * Set through setRoomBean; only its anchorId is read, in onPageRequest, and while it is null
     * no page is loaded.
     */
    private var roomBean: RoomBean? = null

    /**
     * Scoped to the host activity in initView, so its LiveData outlives this dialog and is shared
     * with other fragments of that activity.
     */
    private lateinit var fansViewModel: FansViewModel

    private lateinit var pagingManager: PagingManager
    private lateinit var adapter: FanKeysRankAdapter
    private lateinit var recyclerView: SnapPlayRecyclerView
    private lateinit var emptyLayout: FrameLayout
    private lateinit var closeIcon: ImageView
    private lateinit var explainIcon: ImageView
    private lateinit var shadowView: View
    /**
     * HeaderView
     */
    private lateinit var topLayout1: RelativeLayout
    /**
     * One layout, avatar, nickname and badge per podium slot; all twelve are assigned in
     * initHeaderView from the inflated header and filled by bindTopRanks.
     */
    private lateinit var avatarView1: AvatarView
    private lateinit var nickName1: TextView
    private lateinit var fansBadgeView1: FansBadgeView

    private lateinit var topLayout2: RelativeLayout
    private lateinit var avatarView2: AvatarView
    private lateinit var nickName2: TextView
    private lateinit var fansBadgeView2: FansBadgeView

    private lateinit var topLayout3: RelativeLayout
    private lateinit var avatarView3: AvatarView
    private lateinit var nickName3: TextView
    private lateinit var fansBadgeView3: FansBadgeView


    fun setRoomBean(roomBean: RoomBean){
        this.roomBean = roomBean
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies the dialog theme before the dialog is created, which is why it runs in onCreate
        // rather than later.
        setStyle(STYLE_NORMAL, R.style.LandInputDialog)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Any configuration change, such as rotation, closes the dialog instead of rebuilding it;
        // state loss is allowed because this may run after state is saved.
        if (canShowDialog(activity)) {
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent, so the root's own layout params are not applied; onStart
        // sizes the window instead.
        val view = LayoutInflater.from(activity).inflate(R.layout.fragment_fan_key_rank, null, false)
        initView(view)
        return view
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            val window = dialog.window
            if (window != null) {
                val params = window.attributes
                if (params != null) {
                    // Stretches the dialog window to the full screen so the tappable shadow area
                    // and the list share one surface.
                    params.width = ViewGroup.LayoutParams.MATCH_PARENT
                    params.height = ViewGroup.LayoutParams.MATCH_PARENT
                    getDialog()?.window?.setAttributes(params)
                }
            }
        }
    }

    private fun initView(view: View) {
        // Requires the fragment to be attached: activity!! throws if it is null, and every
        // lateinit view below is assigned only here.
        activity!!.let {
            fansViewModel = ViewModelProviders.of(it).get(FansViewModel::class.java)
            adapter = FanKeysRankAdapter(it)
            shadowView = view.findViewById(R.id.shadow_view)
            recyclerView = view.findViewById(R.id.rv_fan_key_rank)
            emptyLayout = view.findViewById(R.id.fl_empty_layout)
            closeIcon = view.findViewById(R.id.ic_fan_key_rank_close)
            explainIcon = view.findViewById(R.id.ic_fan_key_rank_explain)
            recyclerView.layoutManager = LinearLayoutManager(it, RecyclerView.VERTICAL,false)
                recyclerView.setRecycleViewAdapter(adapter)
            closeIcon.setOnClickListener { dismissAllowingStateLoss() }
            shadowView.layoutParams.height =
                (DensityUtil.getScreenHeight(CommonApplication.getContext()) / 1.8f).toInt()
            shadowView.setOnClickListener { dismissAllowingStateLoss() }
            //添加header
            initHeaderView()
            //我的排行
            myRankLayout = view.findViewById(R.id.rl_my_fan_key_rank)
            myIndexView = view.findViewById(R.id.tv_my_fan_key_index)
            myAvatarView = view.findViewById(R.id.iv_my_fan_key_rank_avatar)
            myNickName = view.findViewById(R.id.tv_my_fan_key_rank_nickname)
            myDescView = view.findViewById(R.id.tv_my_fan_key_rank_next_upgrade_desc)
            myUpgradeLayout = view.findViewById(R.id.rl_key_rank_next_upgrade)
            myMaxBadgeView = view.findViewById(R.id.bv_my_key_rank_max_badge_view)
            myFansBadgeView = view.findViewById(R.id.bv_my_key_rank_badge_view)
            myNextBadgeView = view.findViewById(R.id.bv_my_key_rank_next_badge_view)
            // Paging starts counting at page 0, and this fragment is the listener that turns page
            // requests into ViewModel loads.
            pagingManager = PagingManager(recyclerView).apply {
                setFirstPage(0)
                setOnPageLoadingListener(this@FansKeysRankFragment)
            }
            recyclerView.setRefreshing(true)

            // A null value is the reset written after each handled response, so the early return
            // skips work when an old page has already been used.
            fansViewModel.fanKeyRankData.observe(this@FansKeysRankFragment, Observer { rsp ->
                if (rsp == null) {
                    return@Observer
                }
                rsp?.data?.let { data ->
                    data.ranks.takeIf { it.isNotEmpty() }?.let {
                        val size = data.ranks.size
                        // A current page below zero is treated as the first load. Taking the first
                        // page of 10 ranks as an example, entries 0 to 2 go to the header and
                        // entries 3 to 9 become 7 list rows. With only 2 ranks, the header shows
                        // two slots and the list stays empty.
                        if (pagingManager.getCurrentPage() < 0 ) {
                            adapter.clearItems()
                            //加载HeaderView
                            bindTopRanks(data.ranks)
                            if(size > 3){
                                adapter.addItems(data.ranks.subList(3,size))
                            }
                            //初始化本人排行
                            data.personalRank?.let { rank ->
                                bindMyRank(rank)
                            } ?: run { myRankLayout.visibility = View.GONE }
                        } else {
                            // Later pages are appended whole, since the top three already came
                            // from the first page.
                            adapter.addItems(data.ranks)
                        }
                        emptyLayout.visibility = View.GONE
                        // Passing !data.more tells the pager that no further pages exist once the
                        // server reports no more.
                        pagingManager.getPageLoadResult().onLoadSuccess(!data.more)
                        // Clearing the value stops LiveData from redelivering this page to a new
                        // observer, such as a later instance of this dialog on the same activity.
                        fansViewModel.fanKeyRankData.value = null
                        return@Observer
                    }
                }
                // Reached when data is null or ranks is empty; paging is ended either way, and the
                // empty layout shows only if no rows were ever added.
                if (adapter.isItemsEmpty()) {
                    emptyLayout.visibility = View.VISIBLE
                    pagingManager.getPageLoadResult().onLoadSuccess(true)
                } else {
                    pagingManager.getPageLoadResult().onLoadSuccess(true)
                }
                fansViewModel.fanKeyRankData.value = null
            })
            explainIcon.setOnClickListener {
                // The web page opens only while the activity is still valid, because the builder
                // needs a live context to start it.
                if (!CommonViewUtil.isActivityInvalid(activity)) {
                    if(activity != null ){
                        JsUrlBuilder().startUrl("https://article.streaming-app.example/p/seven-days-fans-upgrade-desc.html")
                            .gotoWebActivity(context, "")
                    }
                }
            }

        }
    }

    private lateinit var myIndexView: TextView
    private lateinit var myAvatarView: AvatarView
    private lateinit var myNickName: TextView
    private lateinit var myDescView: TextView
    private lateinit var myUpgradeLayout: RelativeLayout
    private lateinit var myMaxBadgeView: FansBadgeView
    private lateinit var myFansBadgeView: FansBadgeView
    private lateinit var myNextBadgeView: FansBadgeView
    /**
     * Views of the viewer's own rank row; assigned in initView and filled by bindMyRank.
     */
    private lateinit var myRankLayout: RelativeLayout

    /**
     * 排行信息
     */
    private fun bindMyRank(rankBean: KeyRankBean){
        // Stays false when nextLevel is null, so the badge binding below then takes the non-max
        // branch.
        var maxLevel: Boolean = false
        rankBean.nextLevel?.let {
            // A nextLevel of -1 marks the highest level: the upgrade text and next-level badges
            // are hidden, and only the max badge shows.
            if(it == -1){
                maxLevel = true
                myDescView.visibility = View.GONE
                myUpgradeLayout.visibility = View.GONE
                myMaxBadgeView.visibility =View.VISIBLE
            }else{
                maxLevel = false
                myDescView.visibility = View.VISIBLE
                myUpgradeLayout.visibility = View.VISIBLE
                myMaxBadgeView.visibility =View.GONE
                val descStr = ResourceUtils.getString2(R.string.fansclub_sevendays_upgrade_01)
                // The format string takes the intimacy still needed for the next level.
                myDescView.text = String.format(descStr,rankBean.nextNeedIntimate)
            }
        }
        // Without a fan card the whole personal row is hidden, whatever the rank values are.
        rankBean.fanCard?.let { card ->
            //设置粉丝牌信息
            myRankLayout.visibility = View.VISIBLE
            //排行信息
            if(rankBean.rank > 0){
                val typeface = FontCache.loadTypeface("fonts/rank.ttf", myIndexView.context)
                myIndexView.typeface = typeface
                // Ranks above zero are zero-padded to two digits with an English locale, e.g. 7
                // shows as "07" and 12 as "12"; zero or negative ranks show "--".
                myIndexView.text = String.format(Locale.ENGLISH,"%02d",rankBean.rank)
            }else{
                myIndexView.text = "--"
            }
            //头像
            myAvatarView.setAvatarAndCrown(rankBean.avatarUrl, "")
            //昵称
            myNickName.text = rankBean.nickName
            if(maxLevel){
                myMaxBadgeView.setLeftIcon(card.leftBadgeIconV2)
                myMaxBadgeView.setBadge(card.level, card.badgeName,
                    card.badgeIcon, 1)
            }else{
                myFansBadgeView.setLeftIcon(card.leftBadgeIconV2)
                myFansBadgeView.setBadge(card.level, card.badgeName,
                    card.badgeIcon, 1)
                myNextBadgeView.setLeftIcon(card.leftBadgeIconV2)
                // The next-level badge reuses the current card's name and icons and differs only
                // in the level passed.
                myNextBadgeView.setBadge(rankBean.nextLevel, card.badgeName,
                    card.badgeIcon, 1)
            }
        } ?: run {
            myRankLayout.visibility = View.GONE
        }
    }

    /**
     * 粉丝亲密榜TOP3展示
     **/
    private fun bindTopRanks(topData : MutableList<KeyRankBean>) {
        // All three slots are hidden first so that a shorter list leaves no stale entries from
        // earlier data.
        topLayout1.visibility = View.GONE
        topLayout2.visibility = View.GONE
        topLayout3.visibility = View.GONE
        for(index in 0 until topData.size){
            when(index){
                0->{
                    topLayout1.visibility = View.VISIBLE
                    avatarView1.setAvatarAndCrown(topData[0].avatarUrl, "")
                    nickName1.text = topData[0].nickName
                    // 粉丝排行icon
                    topData[0].fanCard?.run {
                        fansBadgeView1?.setLeftIcon(leftBadgeIconV2)
                        fansBadgeView1?.setBadge(level, badgeName,
                            badgeIcon, 1)
                    }
                }
                1->{
                    topLayout2.visibility = View.VISIBLE
                    avatarView2.setAvatarAndCrown(topData[1].avatarUrl, "")
                    nickName2.text = topData[1].nickName
                    // 粉丝排行icon
                    topData[1].fanCard?.run {
                        fansBadgeView2?.setLeftIcon(leftBadgeIconV2)
                        fansBadgeView2?.setBadge(level, badgeName,
                            badgeIcon, 1)
                    }
                }
                2->{
                    topLayout3.visibility = View.VISIBLE
                    avatarView3.setAvatarAndCrown(topData[2].avatarUrl, "")
                    nickName3.text = topData[2].nickName
                    // 粉丝排行icon
                    topData[2].fanCard?.run {
                        fansBadgeView3?.setLeftIcon(leftBadgeIconV2)
                        fansBadgeView3?.setBadge(level, badgeName,
                            badgeIcon, 1)
                    }
                }
                else->{
                    // Only the first three entries go to the header; the loop stops at index 3.
                    return
                }
            }
        }
    }

    /**
     * 初始化头部
     */
    fun initHeaderView() {
        val inflater = LayoutInflater.from(context)
        val headerView = inflater.inflate(R.layout.view_fan_key_header_lr, null)
        // Uses this.recyclerView, so it must run after initView assigns the list, and before any
        // response arrives, since bindTopRanks writes to these header views.
        this.recyclerView.addHeaderView(headerView)
        //获取头部控件
        topLayout1 = headerView.findViewById(R.id.rl_fan_key_top_avatar_1)
        topLayout2 = headerView.findViewById(R.id.rl_fan_key_top_avatar_2)
        topLayout3 = headerView.findViewById(R.id.rl_fan_key_top_avatar_3)
        avatarView1 = headerView.findViewById(R.id.iv_fan_key_rank_avatar_1)
        avatarView2 = headerView.findViewById(R.id.iv_fan_key_rank_avatar_2)
        avatarView3 = headerView.findViewById(R.id.iv_fan_key_rank_avatar_3)
        nickName1 = headerView.findViewById(R.id.tv_fan_key_rank_nickname_1)
        nickName2 = headerView.findViewById(R.id.tv_fan_key_rank_nickname_2)
        nickName3 = headerView.findViewById(R.id.tv_fan_key_rank_nickname_3)
        fansBadgeView1 = headerView.findViewById(R.id.bv_fan_key_rank_badge_view_1)
        fansBadgeView2 = headerView.findViewById(R.id.bv_fan_key_rank_badge_view_2)
        fansBadgeView3 = headerView.findViewById(R.id.bv_fan_key_rank_badge_view_3)
    }

    override fun onPageRequest(pageNo: Int, pageSize: Int) {
        // pageNo and pageSize come straight from PagingManager; the result arrives later through
        // fanKeyRankData, not as a return value.
        roomBean?.let { fansViewModel.loadFanKeyRank(it.anchorId, pageNo, pageSize) }
    }

}
