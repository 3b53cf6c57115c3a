/*
 * Shows a user's followers and followings in two tabs: a ViewPager of two PersonalFollowFragments
 * with a MagicIndicator tab strip whose titles carry counts. initData3 fills followData, either
 * from a serialized bean or from loose extras. onBindingComplete creates the pager, the adapters
 * and the navigator, and initView then adds the fragments, binds listeners and picks the starting
 * tab; every view step uses safe calls, so anything still null is skipped. Counts arrive through
 * onFollowListLoaded, onFanListLoaded or PersonalFollowChangeEvent, are kept in fanCount and
 * followingCount, rendered into both titles, and posted in a PersonalFollowEvent on destroy.
 */
package com.dallevex.nimo.mine.ui.personal.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.dallevex.nimo.EventBusManager
import com.dallevex.nimo.common.base.BaseShareActivity
import com.dallevex.nimo.commons.views.widget.titlendicator.MagicIndicator
import com.dallevex.nimo.commons.views.widget.titlendicator.ViewPagerHelper
import com.dallevex.nimo.commons.views.widget.titlendicator.buildins.commonnavigator.CommonNavigator
import com.dallevex.nimo.entity.common.PersonalFollowDataBean
import com.dallevex.nimo.event.EventCenter
import com.dallevex.nimo.event.PersonalFollowEvent
import com.dallevex.nimo.homepage.data.PersonalUserInfoBean
import com.dallevex.nimo.homepage.util.NumberConvertUtil
import com.dallevex.nimo.impl.FeatureManager
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.mine.ui.personal.adapter.PersonalFollowPagerTitleAdapter
import com.dallevex.nimo.mine.ui.personal.adapter.PersonalViewAdapter
import com.dallevex.nimo.mine.ui.personal.event.PersonalFollowChangeEvent
import com.dallevex.nimo.mine.ui.personal.fragment.PersonalFollowFragment
import com.dallevex.nimo.mine.ui.personal.iInterface.IPersonalFollowListView
import com.dallevex.nimo.mine.ui.personal.module.PersonalFollowPresenterImpl
import com.dallevex.nimo.personal_impl.R
import com.dallevex.nimo.utils.ResourceUtils
import com.dallevex.nimo.view.IPersonal
import com.calnorel.wup.nimo_buss.GetAnchorFollowOrFanListRsp
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PersonalFollowListActivity : BaseShareActivity<IPersonalFollowListView, PersonalFollowPresenterImpl<IPersonalFollowListView>>(), IPersonalFollowListView {

    companion object {
        /**
         * A null context does nothing, and a null data leaves the extras empty, so initData3 takes
         * its fallback branch; any exception while starting is swallowed by runCatching.
         */
        fun start(context: Context?, data: PersonalFollowDataBean?) {runCatching {
            context?.apply {
                val intent = Intent(this, PersonalFollowListActivity::class.java)
                intent.putExtras(Bundle().apply {
                    if (null != data) {
                        putSerializable("personalFollowData", data)
                    }
                })
                startActivity(intent)
            }
        }
        }
    }

    private var backImage: ImageView? = null

    private var titleText: TextView? = null

    private var inviteImage: ImageView? = null

    private var tabIndicator: MagicIndicator? = null

    private var commonNavigator: CommonNavigator? = null
    private var viewPager: ViewPager? = null
    private var titleAdapter: PersonalFollowPagerTitleAdapter? = null
    private var pagerAdapter: PersonalViewAdapter? = null

    private var followerFragment: PersonalFollowFragment? = null

    private var followingFragment: PersonalFollowFragment? = null

    private var followData: PersonalFollowDataBean? = null
    private var personalFeature: IPersonal? = null

    /**
     * A localized label followed by " (%s)"; formatCountText fills the %s with the count formatted
     * by NumberConvertUtil.
     */
    private var followerTitleFormat: String? = ResourceUtils.getString(R.string.user_followlist_followerslist) + " (%s)"
    private var followingTitleFormat: String? = ResourceUtils.getString(R.string.user_followlist_followinglist) + " (%s)"
    /**
     * Last known counts. Index 0 of the titles shows fanCount and index 1 shows followingCount;
     * both are reset to 0 by refreshTitles.
     */
    private var fanCount: Long? = 0
    private var followingCount: Long? = 0

    override fun shouldSetupToolbar(): Boolean {
        return false
    }

    override fun getToolbarLayoutId(): Int {
        return -1
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_personal_follow_list
    }

    override fun getLoadingTargetView(): View? {
        return null
    }

    override fun createPresenter(): PersonalFollowPresenterImpl<IPersonalFollowListView> {
        return PersonalFollowPresenterImpl()
    }

    override fun isEventBusEnabled(): Boolean {
        return true
    }

    override fun useBackStack(): Boolean {
        return false
    }

    override fun onEventReceived(eventCenter: EventCenter<*>?) {

    }

    override fun onNetworkStateChanged(type: Int) {

    }

    override fun onNetworkAvailable() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If no IPersonal feature is found this stays null, and shareProfile then does nothing.
        personalFeature = FeatureManager.getFeature(IPersonal::class.java) as IPersonal?
    }

    override fun initData3(extras: Bundle?) {
        super.initData3(extras)
        extras?.runCatching {
            // Without a serialized bean the fallback reads position, udbId and nickName: missing
            // numbers become 0, a missing name becomes null, and the current user's id is passed
            // as the third argument.
            if (containsKey("personalFollowData") and
                    (extras.getSerializable("personalFollowData") is PersonalFollowDataBean)) {
                followData = getSerializable("personalFollowData") as PersonalFollowDataBean
            } else {
                val position = getInt("position")
                val udbId = getLong("udbId")
                val name = getString("nickName")
                followData = PersonalFollowDataBean(position, udbId, UserMgr.getInstance().userId, name, true, true)
            }
        }
    }

    /**
     * runCatching returns a non-null Result, so the run branch runs only when rsp is null and
     * resets both counts to 0. An exception inside the block is swallowed and leaves the titles
     * unchanged.
     */
    override fun onFollowListLoaded(rsp: GetAnchorFollowOrFanListRsp?) {
        rsp?.runCatching {
            // The label is needed because inside the block the receiver is rsp, whose fanCount
            // would otherwise shadow the field.
            this@PersonalFollowListActivity.fanCount = this.fanCount
            followingCount = this.subscribeCount.toLong()
            titleAdapter?.updateTitle(formatCountText(followerTitleFormat, fanCount), 0)
            titleAdapter?.updateTitle(formatCountText(followingTitleFormat, followingCount), 1)
        } ?: run {
            refreshTitles()
        }

    }

    /**
     * Handled exactly like onFollowListLoaded; updateFollowCount also routes event data through
     * here.
     */
    override fun onFanListLoaded(rsp: GetAnchorFollowOrFanListRsp?) {
        rsp?.runCatching {
            this@PersonalFollowListActivity.fanCount = this.fanCount
            followingCount = this.subscribeCount.toLong()
            titleAdapter?.updateTitle(formatCountText(followerTitleFormat, fanCount), 0)
            titleAdapter?.updateTitle(formatCountText(followingTitleFormat, followingCount), 1)
        } ?: run {
            refreshTitles()
        }

    }

    override fun getActivity(): PersonalFollowListActivity {
        return this
    }

    override fun initView2() {
        // Only starts the presenter observing; nothing runs when mPresenter is null.
        mPresenter?.observeViewModel()
    }

    override fun onBindingComplete() {
        backImage = findViewById(R.id.back_img)
        titleText = findViewById(R.id.title_text)
        inviteImage = findViewById(R.id.invite_img)
        tabIndicator = findViewById(R.id.tab_follow)
        viewPager = findViewById(R.id.view_pager)

        pagerAdapter = PersonalViewAdapter(supportFragmentManager)
        viewPager?.adapter = pagerAdapter
        titleAdapter = PersonalFollowPagerTitleAdapter(viewPager, pagerAdapter)
        commonNavigator = CommonNavigator(this)
        commonNavigator?.isReselectWhenLayout = false
        commonNavigator?.isSkimOver = false
        commonNavigator?.isAdjustMode = true
        commonNavigator?.adapter = titleAdapter
        tabIndicator?.navigator = commonNavigator

        // Keeps the tab indicator in step with the pager's scrolling and selection.
        ViewPagerHelper.bind(tabIndicator, viewPager)

        titleText?.text = followData?.nickName.orEmpty()

        // The invite button appears only when a user is logged in and their udbUserId equals the
        // profile owner's.
        inviteImage?.visibility = if (isOwnProfile()) View.VISIBLE else View.GONE
    }

    override fun initView() {
        setupFragments()
        bindListeners()

        // The tab is applied only if it falls within 0 until the page count. With two pages,
        // positionTab 1 selects the followings tab, while 2 or -1 leaves the current page. If the
        // pager or adapter is null the count is 0 and nothing is selected.
        val positionViewPager = followData?.positionTab ?: 0
        if (positionViewPager >= 0 && positionViewPager < viewPager?.adapter?.count ?: 0) {
            viewPager?.currentItem = followData?.positionTab ?: 0
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // When killed is set, the count event is not posted.
        if (killed) {
            return
        }
        // Sends the final counts, with null mapped to 0, through postIfHasSubscriber.
        EventBusManager.postIfHasSubscriber(PersonalFollowEvent(fanCount ?: 0, followingCount ?: 0))
    }

    private fun setupFragments() {
        // Page 0 is the follower list and page 1 the following list, matching title indexes 0 and
        // 1. A missing owner id becomes 0, and the open flags default to true.
        followerFragment = PersonalFollowFragment.newInstance(followData?.ownerUdbUserId ?: 0, 0, followData?.isFollowerOpen ?: true)
        followingFragment = PersonalFollowFragment.newInstance(followData?.ownerUdbUserId ?: 0, 1, followData?.isFollowingOpen ?: true)
        viewPager?.offscreenPageLimit = 2
        pagerAdapter?.setFragments(listOf(followerFragment!!, followingFragment!!))
        commonNavigator?.notifyDataSetChanged()
        // Zeroes both counts, so the titles show 0 until a list response arrives.
        refreshTitles()
    }

    private fun bindListeners() {
        viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            // On each page selection, both titles are rebuilt from the stored counts.
            override fun onPageSelected(position: Int) {
                titleAdapter?.updateTitle(formatCountText(followerTitleFormat, fanCount), 0)
                titleAdapter?.updateTitle(formatCountText(followingTitleFormat, followingCount), 1)
            }
        })
        backImage?.setOnClickListener {
            finish()
        }
        inviteImage?.setOnClickListener {
            // Passes 26 explicitly; shareProfile uses 25 only when the argument is null.
            shareProfile(26)
        }

    }

    /**
     * Returns an empty string when the format is null or empty, or when formatting throws. A null
     * count is formatted as 0.
     */
    private fun formatCountText(originText: String?, num: Long?): String? {
        try {
            if (!TextUtils.isEmpty(originText)) {
                return String.format(originText ?: "", NumberConvertUtil.formatCountWithSpacedK(num
                        ?: 0))
            }
        } catch (ignore: Throwable) {
        }
        return ""
    }

    private fun isOwnProfile(): Boolean {
        return UserMgr.getInstance().hasUserInfo() && (followData?.ownerUdbUserId
                ?: 0) == UserMgr.getInstance().udbUserId
    }

    private fun refreshTitles() {
        fanCount = 0
        // Copies the already zeroed fanCount, so both counts end at 0.
        followingCount = fanCount
        titleAdapter?.updateTitle(formatCountText(followerTitleFormat, fanCount), 0)
        titleAdapter?.updateTitle(formatCountText(followingTitleFormat, followingCount), 1)
    }

    fun shareProfile(shareActionType: Int?) {
        val personalUserInfoBean = PersonalUserInfoBean()
        personalUserInfoBean.udbUserId = followData?.ownerUdbUserId ?: 0
        personalUserInfoBean.roomId = followData?.roomId ?: 0
        personalUserInfoBean.nickName = followData?.nickName
        // The share note is the localized string formatted with the owner's nickname; nothing is
        // shared when personalFeature is null.
        personalFeature?.share(this, personalUserInfoBean, null, null, shareActionType ?: 25, ResourceUtils.getFormattedString(R.string.user_followlist_sharenote, personalUserInfoBean.nickName))

    }

    /**
     * Delivered on the main thread. Null event data goes through onFanListLoaded's null branch and
     * resets both titles to 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateFollowCount(event: PersonalFollowChangeEvent) {
        this.onFanListLoaded(event.data)
    }
}
