/*
 * Shows a two-tab pager of voice-room lists under a header that holds either the user's own
 * live-room card or a create-room button. initViews attaches the pager adapter, builds the tab
 * titles and underline from that adapter, sets the click handlers, and then observes room data
 * from a view model shared across the activity. Each data update chooses which header layout is
 * visible. While firstLoad is set, an update can also move the pager to the first or second tab.
 * An event with code 1, when user info is present, sets firstLoad again so a later update picks
 * the tab again.
 */
package com.dallevex.nimo.follow.ui

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ImageView

import androidx.lifecycle.ViewModelProviders

import butterknife.BindView

import com.dallevex.nimo.app_main.reporter.HomeVoiceRoomReporter
import com.dallevex.nimo.common.utils.AppMainPageHelper
import com.dallevex.nimo.commons.base.BaseFragmentKt
import com.dallevex.nimo.commons.views.widget.NimoNoScrollViewPager
import com.dallevex.nimo.commons.views.widget.titlendicator.MagicIndicator
import com.dallevex.nimo.commons.views.widget.titlendicator.ScaleTransitionPagerTitleView
import com.dallevex.nimo.commons.views.widget.titlendicator.ViewPagerHelper
import com.dallevex.nimo.commons.views.widget.titlendicator.buildins.commonnavigator.CommonNavigator
import com.dallevex.nimo.commons.views.widget.titlendicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import com.dallevex.nimo.commons.views.widget.titlendicator.buildins.commonnavigator.abs.IPagerIndicator
import com.dallevex.nimo.commons.views.widget.titlendicator.buildins.commonnavigator.abs.IPagerTitleView
import com.dallevex.nimo.commons.views.widget.titlendicator.buildins.commonnavigator.indicators.LinePagerIndicator
import com.dallevex.nimo.event.EventCenter
import com.dallevex.nimo.follow.ui.adapter.FollowVoiceAdapter
import com.dallevex.nimo.follow.ui.adapter.VoiceViewPagerAdapter
import com.dallevex.nimo.follow.ui.viewmodel.FollowVoiceViewModel
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.utils.DensityUtil
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.nimo_buss_carlist.MyVoiceRoomRsp

import huya.com.libcommon.R

class FollowVoiceFragment : BaseFragmentKt() {
    @BindView(R.id.rv_addRoom_layout)
    lateinit var mAddRoomLayout: ViewGroup
    @BindView(R.id.rv_curRoom_layout)
    lateinit var mCurRoomLayout: ViewGroup
    @BindView(R.id.bt_room_create)
    lateinit var mIvRoomCreate: ImageView
    @BindView(R.id.rv_magic_indicator)
    lateinit var mMagicIndicator: MagicIndicator
    @BindView(R.id.rv_vp_follow)
    lateinit var mViewPager: NimoNoScrollViewPager

    /**
     * Created once in initViews over mCurRoomLayout and reused for every update, so it must not be
     * read before initViews runs.
     */
    lateinit var mMyVoiceViewHolder: FollowVoiceAdapter.VoiceViewHolder
    private var viewModel: FollowVoiceViewModel? = null
    /**
     * Becomes false only once an update lands on a tab that has cards. If both lists are empty it
     * stays true, so every later update tries again.
     */
    private var firstLoad = true

    override fun initViews() {
        val fragment = this
        // The navigator below reads this adapter's count and page titles, so the number of tabs
        // and their labels always match the pager's pages.
        val adapter = VoiceViewPagerAdapter(childFragmentManager)
        mViewPager.adapter = adapter
        mViewPager?.pageMargin = DensityUtil.dip2px(context, 11f)
        // Links the indicator to the pager so that swiping pages moves the underline and changes
        // the selected title.
        ViewPagerHelper.bind(mMagicIndicator, mViewPager)
        mViewPager.pageMargin = DensityUtil.dip2px(requireContext(), 11f)

        val commonNavigator = CommonNavigator(activity)
        commonNavigator.isSkimOver = false
        // Called by the navigator to build the underline and one title view for each page index.
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return adapter.count
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.mode = 2
                indicator.lineHeight = resources.getDimension(R.dimen.dp3)
                indicator.lineWidth = resources.getDimension(R.dimen.dp18)
                indicator.roundRadius = resources.getDimension(R.dimen.dp3)
                indicator.yOffset = resources.getDimension(R.dimen.dp3)
                indicator.startInterpolator = LinearInterpolator()
                indicator.endInterpolator = LinearInterpolator()
                indicator.setColors(ResourceUtils.getColorOrDefault(context, R.color.color_622df7))
                return indicator
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView = ScaleTransitionPagerTitleView(activity)
                simplePagerTitleView.id = index
                simplePagerTitleView.text = adapter.getPageTitle(index)
                simplePagerTitleView.textSize = 14f
                simplePagerTitleView.minScale = 0.1428f
                simplePagerTitleView.gravity = Gravity.CENTER
                simplePagerTitleView.setNormalColor(
                    ResourceUtils.getColorOrDefault(
                        context,
                        R.color.common_text_level2
                    )
                )
                simplePagerTitleView.setSelectedColor(
                    ResourceUtils.getColorOrDefault(
                        context,
                        R.color.color_622df7
                    )
                )
                // The index is captured per title view, so a tap selects the page with the same
                // position.
                simplePagerTitleView.setOnClickListener { v ->
                    onTabClick(fragment, index, v)
                }
                return simplePagerTitleView
            }
        }
        commonNavigator.isAdjustMode = true
        mMagicIndicator.navigator = commonNavigator
        mViewPager.currentItem = 0

        // Every later data update binds onto this holder through bindCard.
        mMyVoiceViewHolder = FollowVoiceAdapter.VoiceViewHolder(mCurRoomLayout)
        mCurRoomLayout.setOnClickListener { v ->
            onCurRoomClick(fragment, v)
        }
        mIvRoomCreate.setOnClickListener { v ->
            onCreateRoomClick(fragment, v)
        }
        // Because the view model is scoped to the activity, any fragment in that activity that
        // uses FollowVoiceViewModel shares the same myRoomData. The observer is tied to this
        // fragment's lifecycle.
        viewModel =
            ViewModelProviders.of(requireActivity()).get(FollowVoiceViewModel::class.java).apply {
                this.myRoomData.observe(fragment) { voiceRoom ->
                    onMyVoiceRoomListChanged(fragment, voiceRoom)
                }
            }
    }

    private fun onMyVoiceRoomListChanged(
        fragment: FollowVoiceFragment,
        voiceRoom: MyVoiceRoomRsp?
    ) {
        // A null response is ignored entirely, so neither the header visibility nor the tab
        // changes.
        voiceRoom?.let {
            LogUtil.info("FollowVoiceFragment", "observeMyVoiceRoomList change")
            val liveRoomView = voiceRoom.myLiveRoom?.liveRoomView
            // A missing myLiveRoom or a missing list counts as 0, which shows the create-room
            // layout instead of the card.
            val roomCount = liveRoomView?.size ?: 0
            if (roomCount > 0) {
                mCurRoomLayout.visibility = View.VISIBLE
                mAddRoomLayout.visibility = View.GONE
                val myLiveRoom = voiceRoom.myLiveRoom
                mMyVoiceViewHolder.bindCard(myLiveRoom, -1)
            } else {
                mCurRoomLayout.visibility = View.GONE
                mAddRoomLayout.visibility = View.VISIBLE
            }

            // Only the first data after creation or login picks the initial tab
            if (firstLoad) {
                // Example: a join list with 3 cards selects tab 0. An empty join list with 2
                // favourite cards selects tab 1. If both are empty, the current tab is kept and
                // firstLoad stays true.
                val joinList = voiceRoom.joinList
                val joinCount = joinList?.cardList?.size ?: 0
                if (joinCount > 0) {
                    mViewPager.currentItem = 0
                    firstLoad = false
                } else {
                    val favList = voiceRoom.favList
                    val favCount = favList?.cardList?.size ?: 0
                    if (favCount > 0) {
                        mViewPager.currentItem = 1
                        firstLoad = false
                    }
                }
            }
        }
    }

    private fun onCreateRoomClick(fragment: FollowVoiceFragment, view:View) {
        AppMainPageHelper.showBroadcastMenuDialog(requireActivity())
        HomeVoiceRoomReporter.reportCreateClick("follow_tab")
    }

    private fun onCurRoomClick(fragment: FollowVoiceFragment, view: View) {
        viewModel?.let {
            val value = it.myRoomData.value
            // Reads the latest value held by the view model rather than a copy kept in the
            // fragment, so a tap always acts on the most recent data. Only the first room in the
            // list is entered, and any missing link in the chain makes the tap do nothing.
            val room = value?.myLiveRoom?.liveRoomView?.get(0)
            if (room != null) {
                AppMainPageHelper.enterLivingRoom(requireActivity(), room, "follow_lists")
                HomeVoiceRoomReporter.reportEnterOwnClick("follow_tab")
            }
        }
    }

    private fun onTabClick(fragment: FollowVoiceFragment, index: Int, view: View) {
        // Passing false switches pages without the smooth-scroll animation.
        mViewPager.setCurrentItem(index, false)
    }

    override fun getLayoutId(): Int {
        return R.layout.follow_header_fragment;
    }

    override fun isEventBusEnabled(): Boolean {
        return true
    }

    /**
     * Events are dropped while the fragment is not added or when the event or its code is null.
     */
    override fun onEventComing(eventCenter: EventCenter<*>?) {
        val code: Int? = eventCenter?.code
        if (this.isAdded && code != null) {
            if (code == 1 && UserMgr.getInstance().hasUserInfo()) {
                // This only arms the tab choice and does not request data itself. The tab moves on
                // the next myRoomData emission.
                firstLoad = true
            }
        }
    }
}
