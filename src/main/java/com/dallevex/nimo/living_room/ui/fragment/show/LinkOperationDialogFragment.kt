/*
 * Shows a bottom dialog of operations for an audience link session, such as mic, camera, viewer
 * card and quit, laid out as grid pages in a ViewPager. When the view is created, the items are
 * built from the current AudienceLinkManager state. They are then split by paginate into
 * pageItems, turned into indicator dots and copied into the pager adapter. A tap on a grid cell is
 * routed by the item id to a handler. The handler posts a numbered LinkFragmentEvent through
 * EventBusManager and may edit the shared item in place and refresh the pager.
 */
package com.dallevex.nimo.living_room.ui.fragment.show

import android.os.Bundle
import android.util.SparseArray
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.dallevex.nimo.EventBusManager
import com.dallevex.nimo.commons.base.BaseDialogFragment
import com.dallevex.nimo.commons.utils.setWindowAttributes
import com.dallevex.nimo.event.LinkFragmentEvent
import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.living_room.ui.widget.MoreFunctionBean
import com.dallevex.nimo.living_room.ui.widget.MoreFunctionGridView
import com.dallevex.nimo.livingroom.manager.AudienceLinkManager
import com.dallevex.nimo.livingroom.manager.LivingRoomManager
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.usercard.ui.UserCardDialog
import com.dallevex.nimo.utils.DensityUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.dallevex.nimo.utils.ToastUtil

/**
 * The lateinit views are assigned in onCreateView, so any code touching them must run after that.
 */
class LinkOperationDialogFragment : BaseDialogFragment() {
    lateinit var mViewPager: ViewPager
    lateinit var mCloseIcon: ImageView
    lateinit var indicatorContainer: LinearLayout

    /**
     * Holds the flat list from buildFunctionItems, and paginate reads it once. The single-item
     * fields below refer to the same objects that end up inside the pages.
     */
    private var functionItems: List<MoreFunctionBean>? = null
    private var pagerAdapter: FunctionPagerAdapter? = null

    private var micItem: MoreFunctionBean? = null
    private var cameraItem: MoreFunctionBean? = null
    private var quitItem: MoreFunctionBean? = null
    private var viewerCardItem: MoreFunctionBean? = null
    private var switchCameraItem: MoreFunctionBean? = null

    /**
     * These ids decide which branch of setViewItemEvent runs. Each must be unique among the items,
     * or a tap would run the wrong action.
     */
    private val micItemId = 1
    private val cameraItemId = 2
    private val quitItemId = 3
    private val viewerCardItemId = 4
    private val switchCameraItemId = 5

    override fun onConfigureWindow(window: Window) {
        window.setWindowAttributes(0.0f, Gravity.BOTTOM, -1, -2, null)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with a null parent, so the root layout's own layout params are not applied
        // against a container.
        val inflater = LayoutInflater.from(activity)
        val root = inflater.inflate(R.layout.live_link_operation_layout, null, false)
        mViewPager = root.findViewById(R.id.vp_content)
        mCloseIcon = root.findViewById(R.id.icon_close)
        indicatorContainer = root.findViewById(R.id.indicator_container)
        // Uses the state-loss-tolerant dismiss, so tapping close after the state is saved does not
        // throw.
        mCloseIcon.setOnClickListener {
            dismissAllowingStateLoss()
        }
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Order matters here. The items are built first, then paginated into pageItems, and both
        // the indicator and the adapter are fed from that same SparseArray.
        functionItems = buildFunctionItems()
        pagerAdapter = FunctionPagerAdapter()
        mViewPager.adapter = pagerAdapter
        // Page size is twice the grid's column count, so each page holds at most two full rows.
        paginate(functionItems!!, pageItems, MoreFunctionGridView.defaultNumColumns * 2)
        updateIndicator(pageItems)
        pagerAdapter!!.setPageData(pageItems)
        pagerAdapter!!.notifyDataSetChanged()

    }
    /**
     * Keeps its own copy of the page map, keyed by page index. getCount is therefore the page
     * count, and each page view is a MoreFunctionGridView.
     */
    private inner class FunctionPagerAdapter : PagerAdapter() {
        private val pages = SparseArray<List<MoreFunctionBean>>()

        override fun getCount(): Int = pages.size()

        override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
        }

        /**
         * Returning POSITION_NONE makes notifyDataSetChanged destroy and re-create every page. The
         * toggle handlers rely on this so the grid re-reads the edited titles and icons.
         */
        override fun getItemPosition(`object`: Any): Int = POSITION_NONE

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val dataList = getPageItems(position)
            val view = LayoutInflater.from(context)
                .inflate(R.layout.more_function_dialog_grid_view_layout, container, false) as MoreFunctionGridView
            // A missing page gives an empty grid instead of failing.
            if (dataList != null) {
                view.setData(dataList.toMutableList())
            } else {
                view.setData(ArrayList())
            }

            container.addView(view)
            // The click listener captures this page's list, so a grid position maps straight to an
            // item on that page.
            setViewItemEvent(view, dataList)
            return view
        }

        /**
         * 设置显示具体的数据
         */
        fun setPageData(data: SparseArray<List<MoreFunctionBean>>?) {
            // Clears first, so a null or empty argument leaves the adapter with zero pages.
            pages.clear()
            if (data != null && data.size() > 0) {
                val size = data.size()
                for (i in 0 until size) {
                    pages.put(data.keyAt(i), data.valueAt(i))
                }
            }
        }

        fun getPageItems(position: Int): List<MoreFunctionBean>? {
            // Works as an index check only because paginate stores keys 0 to n-1 with no gaps. For
            // example, with 2 pages, position 1 passes (2 >= 2) and position 2 returns null.
            return if (pages.size() >= position + 1) {
                pages.get(position)
            } else {
                null
            }
        }
        /**
         * 设置每一个页面下面每一个GridView根据选中处理的事件
         *
         * @param dataList
         */
        private fun setViewItemEvent(view: MoreFunctionGridView, dataList: List<MoreFunctionBean>?) {
            view.onItemClickListener =
                AdapterView.OnItemClickListener { parent, view, position, id ->
                    when (dataList!![position].id) {
                        micItemId -> {
                            toggleMic()
                        }
                        cameraItemId -> {
                            toggleCamera()
                        }
                        quitItemId -> {
                            dismissAndNotify()
                        }
                        viewerCardItemId -> {
                            showViewerCard()
                        }
                        switchCameraItemId -> {
                            notifyDisconnect()
                        }
                        else -> {
                        }
                    }
                }
        }
    }

    /**
     * Dismisses before posting, so subscribers get the event after the dialog has started closing.
     */
    private fun dismissAndNotify() {
        dismissAllowingStateLoss()
        EventBusManager.postIfHasSubscriber(LinkFragmentEvent<Any>(109))
    }

    /**
     * Posts event 126 without dismissing, so the dialog stays open.
     */
    private fun notifyDisconnect() {
        EventBusManager.postIfHasSubscriber(LinkFragmentEvent<Any>(126))
    }

    /**
     * 更新指示点
     */
    private fun updateIndicator(dataList: SparseArray<*>?) {
        // Clears the old dots first, so calling this again does not pile up duplicates.
        indicatorContainer.removeAllViews()
        // Dots are shown only when there are at least two pages. For zero or one page the
        // container becomes INVISIBLE, which keeps its space in the layout.
        if (dataList != null && dataList.size() > 1) {
            val size = dataList.size()
            val weight = DensityUtil.dpToPx(context, 5f)
            val params = LinearLayout.LayoutParams(weight, weight)
            params.leftMargin = DensityUtil.dpToPx(context, 6f)
            for (i in 0 until size) {
                val textView = TextView(context)
                textView.setBackgroundResource(R.drawable.live_indicator_selector)
                // Only the first dot starts enabled, which marks page 0 as current through the
                // selector's states.
                if (i == 0) {
                    textView.isEnabled = true
                } else {
                    textView.isEnabled = false
                }
                textView.layoutParams = params
                indicatorContainer.addView(textView)
            }
            indicatorContainer.visibility = View.VISIBLE
        } else {
            indicatorContainer.visibility = View.INVISIBLE
        }
    }

    private fun buildFunctionItems(): List<MoreFunctionBean> {
        val items = ArrayList<MoreFunctionBean>()

        val audienceLinkManager = AudienceLinkManager.getInstance()
        // The mic label shows the action, not the state. While the mic is on, the title offers to
        // turn it off and the icon shows it as on.
        val micValue = if (audienceLinkManager.microphoneOn) {
            R.string.viewer_connection_viewers_off_mic
        } else {
            R.string.viewer_connection_viewers_on_mic
        }
        val micTitle = ResourceUtils.getString2(micValue)
        val drawableId = if (audienceLinkManager.microphoneOn) {
            R.drawable.icon_show_microphone_on
        } else {
            R.drawable.icon_show_microphone_off
        }

        micItem = MoreFunctionBean(micTitle, drawableId, micItemId)

        // The camera counts as on only if cameraOn is set and video links are allowed. If video is
        // not allowed, the item shows the turn-on title and off icon even when cameraOn is true.
        val camTitle = ResourceUtils.getString2(

            if (audienceLinkManager.cameraOn && audienceLinkManager.isVideoLinkAllowed()) {
                R.string.viewer_connection_viewers_off_video
            } else {
                R.string.viewer_connection_viewers_on_video
            }
        )
        val camDrawableId = if (audienceLinkManager.cameraOn && audienceLinkManager.isVideoLinkAllowed()) {
            R.drawable.icon_show_camera_on
        } else {
            R.drawable.icon_show_camera_off
        }


        cameraItem = MoreFunctionBean(camTitle, camDrawableId, cameraItemId)

        val quitTitle = ResourceUtils.getString2(
            R.string.viewer_connection_streamer_disconnect
        )

        quitItem = MoreFunctionBean(quitTitle, R.drawable.icon_show_quit, quitItemId)

        val viewerCardTitle = ResourceUtils.getString2(
                R.string.viewer_connection_viewer_card
        )

        viewerCardItem = MoreFunctionBean(viewerCardTitle, R.drawable.icon_show_info_card, viewerCardItemId)
        var switchCameraTilte = ResourceUtils.getString2(
                R.string.viewer_connection_viewer_switch
        )

        switchCameraItem = MoreFunctionBean(switchCameraTilte, R.drawable.icon_show_camera_flip, switchCameraItemId)

        // These are added in the order mic, camera, viewer card, quit, switch. reverse then makes
        // the grid show switch, quit, viewer card, camera, mic.
        items.add(micItem!!)
        items.add(cameraItem!!)
        items.add(viewerCardItem!!)
        items.add(quitItem!!)
        items.add(switchCameraItem!!)
        items.reverse()
        return items
    }

    /**
     * A shared field that paginate fills and that both the indicator and the adapter read. Because
     * paginate clears it first, rebuilding does not leave stale pages behind.
     */
    private val pageItems: SparseArray<List<MoreFunctionBean>> = SparseArray<List<MoreFunctionBean>>()

    private fun paginate(list: List<MoreFunctionBean>, dataList: SparseArray<List<MoreFunctionBean>>, columnValue: Int) {

        // columnValue must be positive, or the division below fails.
        dataList.clear()
        var total = list.size
        // Rounds up to a whole number of pages. For example, 5 items with 4 per page give 5 / 4 +
        // 1 = 2 pages, and 4 items give exactly 1. An empty list gives 0 pages and no entries.
        var totalPage: Int = if (total % columnValue == 0) {
            total / columnValue
        } else {
            total / columnValue + 1
        }
        var start: Int = 0
        var end: Int = 0
        for (index in 0 .. totalPage- 1) {
            start = index * columnValue
            end = start + columnValue
            // Clamps the last page. With 5 items and 4 per page, page 1 starts at 4 and its end of
            // 8 is cut to 5, so it holds only item 4.
            if (end >= total) {
                end = total
            }
            var newList = ArrayList<MoreFunctionBean>()
            // The end index is exclusive, and the same item objects go into each page, so later
            // edits to them show up in the pager.
            for (i in start..end - 1) {
                newList.add(list.get(i))
            }
            dataList.put(index, newList)
        }
    }

    private fun showViewerCard() {
        // Opens the card for the current user against the current anchor, as a child dialog of
        // this fragment.
        UserCardDialog.AudienceUserCardBuilder(UserMgr.getInstance().udbUserId)
                .setAnchorId(LivingRoomManager.getInstance().currentAnchorId)
                .build()
                .show(childFragmentManager, "LivingAnchorInfoDetailDialogFragment")
    }

    private fun toggleCamera() {
        // When video links are not allowed, it shows a toast and returns before posting any event
        // or changing the item.
        if (!AudienceLinkManager.getInstance().isVideoLinkAllowed()) {
            ToastUtil.showShortResource(R.string.viewer_connection_toast1)
            return
        }
        var item = this.cameraItem
        if (item == null) return
        // The current state is read from the item's icon, not from AudienceLinkManager. The icon
        // must therefore always be set to exactly the camera on or off drawable for the branch to
        // flip correctly.
        if (item.imageResourceId == R.drawable.icon_show_camera_on) {
            EventBusManager.postIfHasSubscriber(LinkFragmentEvent<Any>(103))
            item.imageResourceId = R.drawable.icon_show_camera_off
            item.title = ResourceUtils.getString2(R.string.viewer_connection_viewers_on_video)
        } else {
            EventBusManager.postIfHasSubscriber(LinkFragmentEvent<Any>(104))
            item.imageResourceId = R.drawable.icon_show_camera_on
            item.title = ResourceUtils.getString2(R.string.viewer_connection_viewers_off_video)
        }
        // Edits the item in place and then refreshes. Because of POSITION_NONE, the pages are
        // rebuilt with the new title and icon.
        pagerAdapter?.notifyDataSetChanged()
    }

    private fun toggleMic() {
        var item = this.micItem
        if (item == null) return
        // Like the camera handler, this reads the state from the icon and posts 106 or 107. It
        // then flips both the icon and the title so the next tap takes the other branch.
        if (item.imageResourceId == R.drawable.icon_show_microphone_on) {
            EventBusManager.postIfHasSubscriber(LinkFragmentEvent<Any>(106))
            item.imageResourceId = R.drawable.icon_show_microphone_off
            item.title = ResourceUtils.getString2(R.string.viewer_connection_viewers_on_mic)
        } else {
            EventBusManager.postIfHasSubscriber(LinkFragmentEvent<Any>(107))
            item.imageResourceId = R.drawable.icon_show_microphone_on
            item.title = ResourceUtils.getString2(R.string.viewer_connection_viewers_off_mic)
        }
        pagerAdapter?.notifyDataSetChanged()
    }

    companion object
}
