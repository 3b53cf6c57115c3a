/*
 * Shows a two-page hashtag screen for one user: a swipeable pager holds a hot-hashtag fragment and
 * a my-hashtag fragment, with a tab indicator above it. initData3 reads the user id and source
 * type from the launch bundle. initView then builds the pager, the title adapter and the
 * navigator, binds the indicator to the pager and passes the id and type into both fragments. The
 * presenter comes from createPresenter, and most other base-class hooks are left empty or return
 * -1 or false.
 */
package com.dallevex.nimo.mine.ui.personal.activity

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.viewpager.widget.ViewPager
import com.dallevex.nimo.baseapi.manager.DataReportManager
import com.dallevex.nimo.common.base.BaseShareActivity
import com.dallevex.nimo.commons.base.BaseFragmentKt
import com.dallevex.nimo.commons.views.widget.titlendicator.MagicIndicator
import com.dallevex.nimo.commons.views.widget.titlendicator.ViewPagerHelper
import com.dallevex.nimo.commons.views.widget.titlendicator.buildins.commonnavigator.CommonNavigator
import com.dallevex.nimo.event.EventCenter
import com.dallevex.nimo.mine.ui.personal.adapter.PersonalFollowPagerTitleAdapter
import com.dallevex.nimo.mine.ui.personal.adapter.PersonalViewAdapter
import com.dallevex.nimo.mine.ui.personal.fragment.PersonalHotHashTagFragment
import com.dallevex.nimo.mine.ui.personal.fragment.PersonalMyHashTagFragment
import com.dallevex.nimo.mine.ui.personal.iInterface.IPersonalHashTagView
import com.dallevex.nimo.mine.ui.personal.module.PersonalHashTagPresenter
import com.dallevex.nimo.personal_impl.R

class PersonalHashTabActivity : BaseShareActivity<IPersonalHashTagView, PersonalHashTagPresenter>() {

    companion object

    private var titleAdapter: PersonalFollowPagerTitleAdapter? = null
    private var hotFragment: PersonalHotHashTagFragment? = null
    private var myFragment: PersonalMyHashTagFragment? = null
    /**
     * Stays 0 if the bundle is null or lacks the key. initView passes it to both fragments, so
     * initData3 has to run before initView.
     */
    private var userId = 0L

    /**
     * Read from the "from" key and passed unchanged to both fragments as their source type.
     */
    private var fromType = 0

    override fun shouldApplyNightShift(): Boolean {
        return false
    }

    override fun initData3(bundle: Bundle?) {
        super.initData3(bundle)
        bundle?.let {
            // If one read fails, runCatching keeps setup going: any value read before the failure
            // is kept, and the rest keep their 0 defaults.
            kotlin.runCatching {
                userId = it.getLong("udbUserId")
                fromType = it.getInt("from")
            }
        }
    }

    override fun initView2() {
    }

    override fun createPresenter(): PersonalHashTagPresenter =
        PersonalHashTagPresenter()

    override fun useBackStack(): Boolean = false

    override fun getToolbarLayoutId(): Int = -1

    override fun getLayoutId(): Int = R.layout.personal_hash_tag_activity

    /**
     * Returns loadingLayout, which is null until initView has found it in the layout.
     */
    override fun getLoadingTargetView(): View? = loadingLayout

    override fun getStatusBarColor(): Int = -1

    private var titleLayout: FrameLayout? = null
    private var backImg: ImageView? = null
    private var loadingLayout: FrameLayout? = null
    private var magicIndicator: MagicIndicator? = null
    private var viewPager: ViewPager? = null
    private var viewAdapter: PersonalViewAdapter? = null
    private var navigator: CommonNavigator? = null

    override fun initView() {
        titleLayout = findViewById(R.id.title_layout)
        backImg = findViewById(R.id.back_img)
        loadingLayout = findViewById(R.id.loading_layout)
        magicIndicator = findViewById(R.id.tab)
        viewPager = findViewById(R.id.view_pager)
        viewAdapter = PersonalViewAdapter(supportFragmentManager)
        viewPager?.adapter = viewAdapter
        // Built only after the pager has its page adapter, because it takes both as arguments.
        titleAdapter = PersonalFollowPagerTitleAdapter(viewPager, viewAdapter)
        navigator = CommonNavigator(this)
        navigator?.setReselectWhenLayout(false)
        navigator?.isSkimOver = false
        navigator?.isAdjustMode = true
        navigator?.adapter = titleAdapter
        magicIndicator?.navigator = navigator
        // Forwards the pager's scroll and selection events to the indicator, so the highlighted
        // tab follows swipes.
        ViewPagerHelper.bind(magicIndicator, viewPager)
        hotFragment = PersonalHotHashTagFragment.newInstance(userId, fromType)
        myFragment = PersonalMyHashTagFragment.newInstance(userId, fromType)
        // With only two pages, a limit of 2 keeps both fragments alive once created, so switching
        // tabs does not rebuild either one.
        viewPager?.offscreenPageLimit = 2
        // Page 0 is the hot list and page 1 is the user's own list. The updateTitle calls below
        // rely on these same indices.
        viewAdapter?.setFragments(
            listOf(
                hotFragment as BaseFragmentKt,
                myFragment as BaseFragmentKt
            )
        )
        titleAdapter?.updateTitle(resources?.getString(R.string.topic_subscribe_4), 0)
        titleAdapter?.updateTitle(resources?.getString(R.string.topic_subscribe_5), 1)
        // Rebuilds the tab views from the title adapter now that both titles are set.
        navigator?.notifyDataSetChanged()
        viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // re-apply both tab titles whenever the page changes
                titleAdapter?.updateTitle(resources?.getString(R.string.topic_subscribe_4), 0)
                titleAdapter?.updateTitle(resources?.getString(R.string.topic_subscribe_5), 1)
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })

        backImg?.setOnClickListener { this.finish() }
        // Sends the page-show event once per initView, with no extra parameters.
        DataReportManager.getInstance().reportEvent("show/hashtag_list_page", null)
    }

    override fun onEventReceived(eventCenter: EventCenter<*>?) {

    }

    override fun onNetworkStateChanged(networkState: Int) {
    }

    override fun onNetworkAvailable() {
    }
}
