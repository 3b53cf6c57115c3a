/*
 * Builds a full-screen dialog that pages through live-room activity web pages, one tab per
 * activity. On view creation it reads the current values of five activity-scoped ViewModels and
 * the host room, and adds a page for each activity whose data qualifies, in a fixed order. A
 * nested adapter keeps each page's fragment, float id, activity id, title and tab view in matching
 * positions. The pager opens on the page whose float id matches the "id" argument. Each page
 * selection is tracked as a page show plus a click or slide report, told apart by a flag that the
 * tab strip sets.
 */
package com.dallevex.nimo.living_room.ui.fragment

import android.content.Context
import android.content.res.Configuration
import android.graphics.Typeface
import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager
import com.dallevex.nimo.common.utils.UrlUtil
import com.dallevex.nimo.common.webview.main.bridge.H5InfoUtil
import com.dallevex.nimo.commons.base.BaseDialogFragment
import com.dallevex.nimo.commons.base.BaseFragment
import com.dallevex.nimo.commons.views.widget.NiMoAnimationView
import com.dallevex.nimo.commons.views.widget.NiMoPagerSlidingTabStrip
import com.dallevex.nimo.commons.views.widget.NiMoViewPager
import com.dallevex.nimo.config.AppConfig
import com.dallevex.nimo.data_track.datastats.DataTrackerManager
import com.dallevex.nimo.homepage.util.NotificationsUtils
import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.living_room.ui.viewmodel.BoxGiftViewModel
import com.dallevex.nimo.living_room.ui.viewmodel.FansViewModel
import com.dallevex.nimo.living_room.ui.viewmodel.GroupUpViewModel
import com.dallevex.nimo.living_room.ui.viewmodel.LotteryViewModel
import com.dallevex.nimo.living_room.ui.viewmodel.OperationActivitiesViewModel
import com.dallevex.nimo.living_room.ui.widget.FloatingIconTabView
import com.dallevex.nimo.living_room.ui.widget.dialog.ResourcePositionH5WebViewFragment
import com.dallevex.nimo.livingroom.manager.LivingRoomManager
import com.dallevex.nimo.messagebus.NiMoMessageBus
import com.dallevex.nimo.repository.home.bean.RoomBean
import com.calnorel.wup.activityhelpservant.GetActivityHelpDataRsp
import com.calnorel.wup.nimo_buss.RoomActivityListRsp
import com.calnorel.wup.nimosailactivity.QueryShareRewardRsp
import com.calnorel.wup.sailregularactivityapi.BirthdayActivityEntryRsp
import huya.com.libcommon.utils.Constant

/**
 * 直播间半屏运营公告H5页面
 */
class LivingOperationActivityFragment : BaseDialogFragment() {

    lateinit var tab: NiMoPagerSlidingTabStrip
    lateinit var pager: NiMoViewPager
    lateinit var shadow: View
    lateinit var contentLayout: LinearLayout
    lateinit var animationView: NiMoAnimationView
    lateinit var pagerAdapter: OperationPagerAdapter
    private var boxGiftViewModel: BoxGiftViewModel? = null
    private var lotteryViewModel: LotteryViewModel? = null
    private var operationActivitiesViewModel: OperationActivitiesViewModel? = null
    private var groupUpViewModel : GroupUpViewModel? = null
    private var fansViewModel: FansViewModel? = null
    var tabClicked = false
    private var roomBean: RoomBean? = null
    /**
     * Holds the "id" argument. It is matched against page float ids to choose the first page
     * shown, and falls back to index 0 when no page has that float id.
     */
    private var initialId: Int? = 0
    /**
     * Tab views keyed by float id. One entry is kept per key, so pages that share a floatingId
     * count once, and the GroupUp page is never put here. Its size sets the pager's offscreen page
     * limit.
     */
    private var floatingTabViews = SparseArray<FloatingIconTabView?>()

    /**
     * Sends a page-show event. The position is reported one-based, so index 0 is reported as "1".
     */
    private fun reportPageShow(position: Int, floatId: Int, activity_id: Long) {
        val params = HashMap<String, String>()
        params["user_id"] = "${roomBean?.anchorId}"
        params["status"] = "common"
        params["type"] = when {
            // A null roomBean is reported as show. templateType 1 maps to game, 3 to voice, and any
            // other value to show.
            roomBean?.templateType == 1 -> "game"
            roomBean?.templateType == 3 -> "voice"
            else -> "show"
        }
        params["position"] = "${position + 1}"
        // Only float id 180, float id 80 and any float id of 300 or more set a tab value. For
        // example, 305 gives "common", while 1, 240, 260 or 70 leave "tab" out.
        when {
            floatId == 180 -> params["tab"] = "boost"
            floatId == 80 -> params["tab"] = "special"
            floatId >= 300 -> params["tab"] = "common"
        }
        params["id"] = "$activity_id"
        DataTrackerManager.getInstance().track("sys/pageshow/activity_board", params)
    }

    /**
     * Sends the same fields as reportPageShow plus "way". It is called with slideWay false when a
     * tab tap caused the selection and true otherwise.
     */
    private fun reportActivityClick(position: Int, floatId: Int, activity_id: Long, slideWay: Boolean) {
        val params = HashMap<String, String>()
        params["user_id"] = "${roomBean!!.anchorId}"
        params["status"] = "common"
        params["type"] = when {
            roomBean!!.templateType == 1 -> "game"
            roomBean!!.templateType == 3 -> "voice"
            else -> "show"
        }
        params["position"] = "${position + 1}"
        when {
            floatId == 180 -> params["tab"] = "boost"
            floatId == 80 -> params["tab"] = "special"
            floatId >= 300 -> params["tab"] = "common"
        }
        params["way"] = if (slideWay) "slide" else "click"
        params["id"] = "$activity_id"
        DataTrackerManager.getInstance().track("usr/click/activity_board", params)
    }

    /**
     * Adds pages in a fixed order: birthday party, game box, match boost, fan day, new task,
     * public H5 entries, then GroupUp. Tab order follows this order. Each block reads a LiveData
     * value once, so data that arrives later adds no page.
     */
    private fun initAdapter() {
        // 生日会
        val birthdayData = operationActivitiesViewModel?.birthdayEntry?.value as BirthdayActivityEntryRsp?
        if (birthdayData != null && birthdayData.status == 1) {
            // The birthday page is stored under key 1 and added with activity id 0.
            val iconTabView = FloatingIconTabView(context)
            iconTabView.setIconResId(R.drawable.ic_birthday_party)
            iconTabView.setTitle(getString(R.string.birthdayparty_02))
            floatingTabViews.put(1, iconTabView)
            val url = UrlUtil.urlWithCommonParams(Constant.BIRTHDAY_PARTY_URL)
            val fragment = ResourcePositionH5WebViewFragment.newInstance(
                url.replace("{roomId}", LivingRoomManager.getInstance().getRoomId().toString()), 2
            )
            pagerAdapter.addPage(fragment!!, 1, 0, getString(R.string.birthdayparty_02), iconTabView)
        }
        //单独开箱固定悬浮icon index ：80
        val gameBoxData = (operationActivitiesViewModel?.activityList
                ?.value as RoomActivityListRsp?)?.positionListMap?.get(4)
        // Only the first entry of positionListMap[4] is used. Its tab view is keyed by the entry's
        // floatingId, but the page itself is given the fixed float id 80.
        if (gameBoxData != null) {
            val data = gameBoxData.firstOrNull()
            // The entry needs a positive id and jump equal to 0. Any other entry adds no page.
            if (data != null && data.id > 0 && data.jump == 0)
            {
                val iconTabView = FloatingIconTabView(context)
                iconTabView.setIconUrl(data.picture)
                iconTabView.setTitle(data.title)
                floatingTabViews.put(data.floatingId,iconTabView)
                val fragment = ResourcePositionH5WebViewFragment.newInstance(H5InfoUtil.buildH5Url(data.redirectUrl,LivingRoomManager.getInstance().getHostRoomProperty().value,2),
                        2)
                pagerAdapter.addPage(fragment!!, 80, data.id, data.title, iconTabView)
            }
        }

        // 战队升级
        val matchBoostData = boxGiftViewModel?.matchBoostLiveData?.value as GetActivityHelpDataRsp?
        if (matchBoostData != null && matchBoostData.lRoundId > 0 && matchBoostData.lMatchId > 0) {
            val url = H5InfoUtil.buildH5Url(Constant.TEAM_SUPPORT_URL, roomBean, 2)
            val content = LivingWebFragment.newInstance(true)
            content.setUrl(url)
            content.setFullScreen(true)
            val iconTabView = FloatingIconTabView(context)
            iconTabView.setIconResId(R.drawable.ic_match_boost)
            iconTabView.setTitle(getString(R.string.esport_booster))
            floatingTabViews.put(180, iconTabView)
            pagerAdapter.addPage(content!!, 180, 0, getString(R.string.esport_booster), iconTabView)
        }

        // fan day
        val liveData = fansViewModel?.dayIntimateData
        val fansDayData = liveData?.value
        // The page shows only when isFansDay equals 1. Its page title is the fixed text "Fan day",
        // not the localized string used for the tab view.
        if (fansDayData != null && fansDayData.isFansDay == 1) {
            val url = H5InfoUtil.buildH5Url(Constant.FANDAY_URL, roomBean, 2)
            val content = LivingWebFragment.newInstance(true)
            content.setUrl(url)
            content.setFullScreen(true)
            val iconTabView = FloatingIconTabView(context)
            iconTabView.setIconResId(R.drawable.ic_living_room_tab_fan_day)
            iconTabView.setTitle(getString(R.string.fan_day_3312))
            floatingTabViews.put(240, iconTabView)
            pagerAdapter.addPage(content!!, 240, 0, "Fan day", iconTabView)
        }

        // 新手任务
        if (ABTestManager.getInstance().isNewTaskLiveShow()) {
            var url = UrlUtil.urlWithCommonParams(AppConfig.NEW_TASK_URL.get())
            val isNotificationEnabled: Boolean = NotificationsUtils.isNotificationEnabled(context)
            val sb: StringBuilder = StringBuilder(url)
            // The extra parameters are joined with "&" straight onto the URL returned by
            // urlWithCommonParams. _isOpenNotify is "1" or "0" depending on whether notifications
            // are enabled.
            sb.append("&_v2=1&_isOpenNotify=" + (if (isNotificationEnabled) "1" else "0") + "&_type=1")

            val content = LivingWebFragment.newInstance(true)
            // Of the four callbacks, only the gift panel ones do anything. Opening posts the tab
            // type on "open_gift_dialog_by_tabtype", and closing posts the gift id on
            // "open_gift_dialog".
            content.setOpenDialogListener(object : ActivityWebFragment.IOpenDialog {
                override fun onOpenFragment(type: String) {}
                override fun onOpenDialog(url: String, type: String, mask: String) {}
                override fun onGiftPanelOpened(tabType: Int) {
                    NiMoMessageBus.getInstance().getObservable("open_gift_dialog_by_tabtype").setValue(tabType)
                }
                override fun onGiftPanelClosed(giftId: Int) {
                    NiMoMessageBus.getInstance().getObservable("open_gift_dialog").setValue(giftId)
                }
            })
            content.setUrl(sb.toString())
            content.setFullScreen(true)
            // The web page can close the whole dialog through this listener.
            content.setListener { dismissAllowingStateLoss() }
            val iconTabView = FloatingIconTabView(context)
            iconTabView.setIconResId(R.drawable.new_user_task_game_bg)
            iconTabView.setTitle(getString(R.string.daily_task_center34))
            floatingTabViews.put(260, iconTabView)
            pagerAdapter.addPage(
                content!!,
                260,
                0,
                getString(R.string.daily_task_center34),
                iconTabView
            )
        }

        //其他public_H5页面
        val publicH5Data = (operationActivitiesViewModel?.activityList
                ?.value as RoomActivityListRsp?)?.positionListMap?.get(1)
        // Every entry in positionListMap[1] is checked in list order, using the same id and jump
        // filter as the game box. Each page uses the entry's own floatingId as its float id.
        publicH5Data?.let {
            it.forEach { data ->
                if (data != null && (data.id > 0) && (data.jump == 0)) {
                    val iconTabView = FloatingIconTabView(context)
                    iconTabView.setIconUrl(data.picture)
                    iconTabView.setTitle(data.title)
                    floatingTabViews.put(data.floatingId, iconTabView)
                    val fragment = ResourcePositionH5WebViewFragment.newInstance(
                        H5InfoUtil.buildH5Url(
                            data.redirectUrl,
                            LivingRoomManager.getInstance().getHostRoomProperty().value,
                            2
                        ), 2
                    )
                    pagerAdapter.addPage(
                        fragment!!,
                        data.floatingId, data.id, data.title, iconTabView
                    )
                }
            }
        }
        // groupUp
        val teamResult = groupUpViewModel?.getShareRewardLiveDataField()?.value as QueryShareRewardRsp?
        val resultCode = teamResult?.status?: 0
        if(resultCode in 1..2){
            val iconTabView = FloatingIconTabView(context)
            iconTabView.setIconResId(R.drawable.icon_games_share)
            iconTabView.setTitle("GroupUp")
            val url = H5InfoUtil.buildH5Url(Constant.GROUP_URL, roomBean, 2)
            val content = LivingWebFragment.newInstance(true)
            content.setUrl(url)
            content.setFullScreen(true)
            // The page gets float id 70 and an empty title, and its tab view is not stored in
            // floatingTabViews.
            pagerAdapter.addPage(content!!, 70, 0, "", iconTabView)
        }


        // The adapter is attached only after every page is added, because its lists are read once
        // the pager has it.
        pager.adapter = pagerAdapter
        pager.offscreenPageLimit = floatingTabViews.size()
        // The adapter's list holds float ids in the order pages were added. Example: with birthday
        // (1), game box (80) and boost (180) pages, initialId 180 gives index 2. An id with no
        // matching page gives -1, which coerceAtLeast turns into 0.
        val selectIndex = pagerAdapter.indexOfFloatId(initialId).coerceAtLeast(0)
        // The page change listener is added later in initListener, so this first selection does
        // not produce a click report.
        pager.setCurrentItem(selectIndex, false)
        // The tab strip is bound after the adapter and current item are set, so it builds tabs
        // from the final page list.
        tab.setViewPager(pager)
        tab.setTypeface(null, Typeface.BOLD)
        // The flag tells onPageSelected that the next selection came from a tap rather than a
        // swipe.
        tab.setOnTabClickListener { _: View?, _: Int -> tabClicked = true }
        // The first page is reported as a show only, with no click event.
        reportPageShow(selectIndex, pagerAdapter.getFloatId(selectIndex), pagerAdapter.getActivityId(selectIndex))
    }


    private fun initListener() {
        pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {


            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // Both branches send a click report and then a page show. A tab tap is reported as
            // "click" and clears the flag. Any other selection, such as a swipe, is reported as
            // "slide".
            override fun onPageSelected(position: Int) {
                if (tabClicked) {
                    // tab 点击事件
                    reportActivityClick(position, pagerAdapter.getFloatId(position),
                        pagerAdapter.getActivityId(position), false)
                    reportPageShow(position, pagerAdapter.getFloatId(position)
                        , pagerAdapter.getActivityId(position))
                    tabClicked = false
                } else {
                    reportActivityClick(position,  pagerAdapter.getFloatId(position),
                        pagerAdapter.getActivityId(position), true)
                    reportPageShow(position,  pagerAdapter.getFloatId(position)
                        , pagerAdapter.getActivityId(position))
                }
            }
        })
    }

    /**
     * A configuration change, such as a rotation, closes the dialog whenever canShowDialog returns
     * true for the host activity.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (canShowDialog(activity)) {
            dismissAllowingStateLoss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.LandInputDialog)
        setCancelable(true)
        // Bundle.getInt returns 0 for a missing key, and a null arguments bundle also falls back
        // to 0.
        initialId = arguments?.getInt("id") ?: 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The room is read before initAdapter because the reports and several page URLs use it.
        roomBean = LivingRoomManager.getInstance().getHostRoomProperty().propertiesValue
        val rootView = LayoutInflater.from(context).inflate(
            R.layout.dialog_living_operation_activity,
            null, false
        )
        shadow = rootView.findViewById(R.id.shadow_view)
        shadow.setOnClickListener { dismissAllowingStateLoss() }
        contentLayout = rootView.findViewById(R.id.ll_content)
        animationView = rootView.findViewById(R.id.animation_view)
        tab = rootView.findViewById(R.id.tab_content)
        pager = rootView.findViewById(R.id.pager_content)
        // Pages are child fragments of this dialog, so they are managed by its own fragment
        // manager.
        pagerAdapter = OperationPagerAdapter(childFragmentManager, context!!)
        // The ViewModels are scoped to the host activity, so this dialog reads data that other
        // screens of that activity have already loaded.
        boxGiftViewModel = ViewModelProviders.of(requireActivity()).get(BoxGiftViewModel::class.java)
        lotteryViewModel = ViewModelProviders.of(requireActivity()).get(LotteryViewModel::class.java)
        operationActivitiesViewModel = ViewModelProviders.of(requireActivity()).get(OperationActivitiesViewModel::class.java)
        groupUpViewModel = ViewModelProviders.of(requireActivity()).get(GroupUpViewModel::class.java)
        fansViewModel = ViewModelProviders.of(requireActivity()).get(FansViewModel::class.java)
        // The gradient background is applied when there is no room or its businessType is not 1.
        if (roomBean == null || roomBean!!.businessType != 1) {
            tab.setBackgroundResource(R.drawable.gradient_overseas_towhite_dialog)
        }
        // initAdapter must run before initListener, so the first page selection is not reported as
        // a click or slide.
        initAdapter()
        initListener()
        return rootView
    }

    override fun onStart() {
        super.onStart()
        // Stretches the dialog window to fill the screen in both directions each time the dialog
        // starts.
        dialog?.window?.let {
            val lp = it.attributes
            lp?.width = WindowManager.LayoutParams.MATCH_PARENT
            lp?.height = WindowManager.LayoutParams.MATCH_PARENT
            it.attributes = lp
        }
    }

    /**
     * Skips showing once the manager has saved its state, because showNow would throw at that
     * point.
     */
    override fun showNow(manager: FragmentManager, tag: String?) {
        if (!manager.isStateSaved) {
            super.showNow(manager, tag)
        }
    }

    /**
     * Five parallel lists describe the pages, one entry per page in each. addPage is the only
     * place that appends, so the lists stay the same length and index i in each refers to the same
     * page.
     */
    class OperationPagerAdapter(fm: FragmentManager, private val context: Context) :
        FragmentPagerAdapter(fm),
        NiMoPagerSlidingTabStrip.CustomTabProvider {
        private val fragments = ArrayList<BaseFragment<*, *>>()
        private val titles = ArrayList<CharSequence>()
        private val floatIds = ArrayList<Int>()
        private val activityIds = ArrayList<Long>()
        private val tabViews = ArrayList<FloatingIconTabView>()

        /**
         * Returns 0 for an index at or beyond the list size.
         */
        fun getActivityId(index: Int): Long {
            return if (index < this.activityIds.size) this.activityIds[index] else 0
        }

        fun getFloatId(index: Int): Int {
            return if (index < this.floatIds.size) this.floatIds[index] else 0
        }

        fun addPage(
            fragment: BaseFragment<*, *>,
            floatId: Int,
            activityId: Long,
            title: CharSequence,
            tabView: FloatingIconTabView
        ) {
            fragments.add(fragment)
            floatIds.add(floatId)
            activityIds.add(activityId)
            titles.add(title)
            tabViews.add(tabView)
        }

        override fun getCount(): Int {
            return fragments.size
        }

        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        override fun getPageTitle(position: Int): CharSequence {
            return titles[position]
        }

        /**
         * Returns an empty tab view for a position beyond the stored tab views.
         */
        override fun getPageView(position: Int): View {
            return if (tabViews.size > position) tabViews[position] else FloatingIconTabView(
                context
            )
        }

        override fun getPageWeight(position: Int): Float {
            return -1f
        }

        /**
         * Returns the first page with this float id, or -1 when no page has it or the argument is
         * null.
         */
        fun indexOfFloatId(floatId: Int?): Int {
            return floatIds.indexOf(floatId)
        }
    }
}
