/*
 * Shows a bottom-sheet dialog where the user picks up to 15 people to mention, from a follower
 * tab, a following tab and, for anchors only, a weekly leaderboard tab. Each tab's fragment
 * reports toggles through fragmentListener, and those toggles are merged into selectedUsers. Each
 * toggle is also mirrored into the other list fragments so a person shows the same state
 * everywhere. The list fragments report their loaded responses through dataListener, which
 * refreshes the count shown in the tab titles. Confirming hands the ordered picks to the listener
 * passed to show, reports an analytics event and dismisses the dialog.
 */
package com.dallevex.nimo.mine.ui.personal.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import com.dallevex.nimo.baseapi.manager.DataReportManager
import com.dallevex.nimo.commons.base.BaseDialogFragment
import com.dallevex.nimo.commons.base.BaseFragmentKt
import com.dallevex.nimo.commons.utils.setWindowAttributes
import com.dallevex.nimo.commons.views.widget.titlendicator.MagicIndicator
import com.dallevex.nimo.commons.views.widget.titlendicator.ViewPagerHelper
import com.dallevex.nimo.commons.views.widget.titlendicator.buildins.commonnavigator.CommonNavigator
import com.dallevex.nimo.homepage.util.NumberConvertUtil
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.mine.ui.personal.adapter.PersonalFollowPagerTitleAdapter
import com.dallevex.nimo.mine.ui.personal.adapter.PersonalViewAdapter
import com.dallevex.nimo.mine.ui.personal.bean.PersonalAtRankBean
import com.dallevex.nimo.personal_impl.R
import com.dallevex.nimo.repository.mine.bean.PersonalAtBeanForSdk
import com.dallevex.nimo.repository.mine.bean.PersonalAtFollowBeanForSdk
import com.dallevex.nimo.utils.ResourceUtils
import com.dallevex.nimo.utils.ToastUtil
import com.calnorel.wup.nimo_buss.GetAnchorFollowOrFanListRsp

class PersonalAtDialog : BaseDialogFragment() {
    
    private var rootView: View? = null
    private var magicIndicator: MagicIndicator? = null 
    private var addText: TextView? = null
    private var viewPager: ViewPager? = null
    
    private var titleAdapter: PersonalFollowPagerTitleAdapter? = null
    private var viewAdapter: PersonalViewAdapter? = null
    private var commonNavigator: CommonNavigator? = null
    
    /**
     * Tab 0 holds the follower list (followType 0) and tab 1 holds the following list (followType
     * 1); both use the same fragment class.
     */
    private var followerFragment: PersonalPostAtFollowFragment? = null
    private var followingFragment: PersonalPostAtFollowFragment? = null
    private var rankFragment: PersonalAtRankFragment? = null
    
    /**
     * Both counts start at zero and are set back to zero by resetCounts whenever a null response
     * arrives.
     */
    private var followerCount: Long? = 0L
    private var followingCount: Long? = 0L
    /**
     * The appended " (%s)" placeholder is filled by formatCountTitle with the formatted count.
     */
    private var followerTitle: String = ResourceUtils.getString2(R.string.user_followlist_followerslist) + " (%s)"
    private var followingTitle: String = ResourceUtils.getString2(R.string.user_followlist_followinglist) + " (%s)"
    private var rankTitle: String = ResourceUtils.getString2(R.string.leaderboard_week)

    private var confirmListener: IOnClickListener? = null 
    private var fragmentListener: IOnClickListener? = null
    private var dataListener: IDataListener? = null
    
    /**
     * The map is keyed by the udbUserId string, so picking the same person from two tabs keeps one
     * entry. Because it is a LinkedHashMap, the confirmed list keeps the order of first selection,
     * and overwriting a key does not move it.
     */
    private var selectedUsers: MutableMap<String, PersonalAtBeanForSdk> = LinkedHashMap()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.Dialog_DatePicker)
        arguments?.let { }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = LayoutInflater.from(context).inflate(R.layout.fragment_at_user_dialog, null, false)
        addText = rootView?.findViewById(R.id.add_text)
        magicIndicator = rootView?.findViewById(R.id.tab)
        viewPager = rootView?.findViewById(R.id.view_pager)
        return rootView
    }
    
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        
        viewAdapter = PersonalViewAdapter(childFragmentManager)
        viewPager?.adapter = viewAdapter

        // The same check decides in initFragments whether the rank tab exists, so the title
        // adapter and the page list agree on the tab count.
        val isAnchor = UserMgr.getInstance().hasUserInfo() && UserMgr.getInstance().isAnchor
        titleAdapter = PersonalFollowPagerTitleAdapter(viewPager, viewAdapter, isAnchor)
        
        commonNavigator = CommonNavigator(context).apply {
            setReselectWhenLayout(false)
            setSkimOver(false)
            setAdjustMode(true)
            setAdapter(titleAdapter)
        }
        magicIndicator?.setNavigator(commonNavigator)
        ViewPagerHelper.bind(magicIndicator, viewPager)

        // This must run before the listeners are attached below, because initFragments creates
        // dataListener; attaching first would hand the fragments a null data listener.
        initFragments()
        
        addText?.setOnClickListener { submitSelection(it) }
        
        // Every selection passes through this listener, whichever tab it comes from, so the
        // 15-person cap is shared across all tabs.
        fragmentListener = object : IOnClickListener {
            override fun onFollowToggled(isSelected: Boolean, info: PersonalAtFollowBeanForSdk?, followType: Int, callback: ((Boolean) -> Unit)?) {
                info?.data?.let { user ->
                    // 1 = picked from the follower list, 2 = picked from the following list
                    val userMap = if (followType == 0) 1 else 2
                    // The udbUserId is turned into a string key, so ids from follow beans and rank
                    // beans match when they refer to the same person.
                    val userId = user.udbUserId.toString()
                    
                    if (isSelected) {
                        // The size is checked before any lookup, so at 15 entries every selecting
                        // toggle is refused, and callback(false) lets the fragment undo its
                        // checked state.
                        if (selectedUsers.size >= 15) {
                            ToastUtil.showTextToast(ResourceUtils.getString2(R.string.at_message_toast), Toast.LENGTH_SHORT)
                            callback?.invoke(false)
                            return
                        }
                        selectedUsers[userId] = PersonalAtBeanForSdk(user.udbUserId, user.name ?: "", userMap)
                    } else {
                        if (selectedUsers.containsKey(userId)) selectedUsers.remove(userId)
                    }

                    // A toggle in the follower list (type 0) is mirrored into the following list,
                    // and the other way round; the source fragment already shows its own change.
                    if (followType == 0) followingFragment?.updateSelected(user.udbUserId, isSelected)
                    else if (followType == 1) followerFragment?.updateSelected(user.udbUserId, isSelected)
                }
            }

            // Rank picks are stored with from = 3 and use nickName instead of name; the name falls
            // back to an empty string when it is null.
            override fun onRankToggled(isSelected: Boolean, info: PersonalAtRankBean?, callback: ((Boolean) -> Unit)?) {
                 info?.data?.let { user ->
                    val userId = user.udbUserId.toString()
                    if (isSelected) {
                        if (selectedUsers.size >= 15) {
                            ToastUtil.showTextToast(ResourceUtils.getString2(R.string.at_message_toast), Toast.LENGTH_SHORT)
                            callback?.invoke(false)
                            return
                        }
                        selectedUsers[userId] = PersonalAtBeanForSdk(user.udbUserId, user.nickName ?: "", 3)
                    } else {
                        if (selectedUsers.containsKey(userId)) selectedUsers.remove(userId)
                    }
                    
                    // The rank tab itself is not updated here, so only the two follow lists mirror
                    // a rank toggle.
                    followingFragment?.updateSelected(user.udbUserId, isSelected)
                    followerFragment?.updateSelected(user.udbUserId, isSelected)
                 }
            }
            
            override fun onPageSelected(position: Int) {}
            override fun onSelectionConfirmed(array: ArrayList<PersonalAtBeanForSdk>) {}
        }
        
        followerFragment?.setListeners(fragmentListener, dataListener)
        followingFragment?.setListeners(fragmentListener, dataListener)
        rankFragment?.setListener(fragmentListener)
    }

    /**
     * Places the window at the bottom, full width and wrapping its content height; any failure is
     * swallowed so a missing window cannot crash the dialog.
     */
    override fun onConfigureWindow(window: Window?) {
        if (window != null) {
            try { window.setWindowAttributes(0.3f, Gravity.BOTTOM, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, null) } catch (ignored: Throwable) { }
        }
    }

    /**
     * Builds the pages for the signed-in user's udbUserId and adds the rank page only for anchors.
     * It then sets the initial tab titles and creates the data listener that keeps the counts in
     * the titles current.
     */
    private fun initFragments() {
        val udbId = UserMgr.getInstance().udbUserId
        
        val followerFrag = PersonalPostAtFollowFragment.newInstance(udbId, 0)
        val followingFrag = PersonalPostAtFollowFragment.newInstance(udbId, 1)
        followerFragment = followerFrag
        followingFragment = followingFrag
        
        val fragments = mutableListOf<BaseFragmentKt>(followerFrag, followingFrag)
        
        if (UserMgr.getInstance().hasUserInfo() && UserMgr.getInstance().isAnchor) {
            val rankFrag = PersonalAtRankFragment.newInstance(UserMgr.getInstance().udbUserId, UserMgr.getInstance().userId)
            rankFragment = rankFrag
            fragments.add(rankFrag)
        }
        
        // Setting the limit to the page count keeps every page alive, so updateSelected calls
        // always reach an existing fragment view.
        viewPager?.offscreenPageLimit = fragments.size
        viewAdapter?.setFragments(fragments)
        commonNavigator?.notifyDataSetChanged()
        
        resetCounts()
        // With three pages the rank page sits at index 2 and has a fixed title without a count.
        if (fragments.size > 2) titleAdapter?.updateTitle(rankTitle, 2)
        
        dataListener = object : IDataListener {
            override fun onFollowingListLoaded(rsp: GetAnchorFollowOrFanListRsp?) {
                updateFollowingCounts(rsp)
            }

            override fun onFollowerListLoaded(rsp: GetAnchorFollowOrFanListRsp?) {
                updateFollowerCounts(rsp)
            }
        }
    }

    /**
     * Sets both counts to zero and rewrites titles 0 and 1, so a failed or empty load shows "(0)"
     * instead of a stale number.
     */
    private fun resetCounts() {
        followerCount = 0; followingCount = 0
        titleAdapter?.updateTitle(formatCountTitle(followerTitle, followerCount), 0)
        titleAdapter?.updateTitle(formatCountTitle(followingTitle, followingCount), 1)
    }

    /**
     * Returns an empty string when the template is empty or formatting throws; a null count is
     * formatted as 0.
     */
    private fun formatCountTitle(originText: String, num: Long?): String {
        try {
            if (TextUtils.isEmpty(originText)) return ""
            return String.format(originText, NumberConvertUtil.formatCountWithSpacedK(num ?: 0L))
        } catch (ignored: Throwable) { return "" }
    }

    /**
     * Passes the selection to confirmListener, which is set only by show, before reporting and
     * dismissing. A dialog added another way therefore reports but delivers nothing.
     */
    private fun submitSelection(view: View) {
        val list = ArrayList<PersonalAtBeanForSdk>()
        for ((_, user) in selectedUsers) list.add(user)
        confirmListener?.onSelectionConfirmed(list)
        
        var hasFollowing = false
        var hasFollower = false
        var hasContributor = false
        
        // Sets flags from each user's source tag. For example, two follower picks and one rank
        // pick give num "3", if_follower "true", if_following "false" and if_contritor "true".
        for ((_, user) in selectedUsers) {
            when (user.from) {
                1 -> hasFollower = true
                2 -> hasFollowing = true
                3 -> hasContributor = true
            }
        }
        
        val props = hashMapOf(
            "num" to selectedUsers.size.toString(),
            "if_following" to if (hasFollowing) "true" else "false",
            "if_follower" to if (hasFollower) "true" else "false",
            "if_contritor" to if (hasContributor) "true" else "false"
        )
        DataReportManager.getInstance().reportEvent("usr/click/post_at_contact_confirm_button", props)
        this.dismissAllowingStateLoss()
    }
    
    /**
     * Routes every dismiss through the state-loss-tolerant variant and ignores failures, so
     * dismissing after the host has saved its state does not throw.
     */
    override fun dismiss() { try { this.dismissAllowingStateLoss() } catch (ignored: Throwable) { } }
    
    /**
     * The listener is stored only when a manager is given, and the dialog is added with
     * commitAllowingStateLoss; any exception is ignored, so a failed show is silent.
     */
    fun show(listener: IOnClickListener?, manager: FragmentManager?, tag: String?) {
        try {
            if (manager != null) {
                confirmListener = listener
                manager.beginTransaction()?.also { it.add(this, tag) }?.commitAllowingStateLoss()
            }
        } catch (ignored: Throwable) { }
    }

    /**
     * Both count updaters read fanCount and subscribeCount from the same response and refresh tabs
     * 0 and 1 together, whichever list produced it.
     */
    fun updateFollowingCounts(rsp: GetAnchorFollowOrFanListRsp?) {
        if (rsp != null) {
            try {
                followerCount = rsp.fanCount; followingCount = rsp.subscribeCount.toLong()
                titleAdapter?.updateTitle(formatCountTitle(followerTitle, followerCount), 0)
                titleAdapter?.updateTitle(formatCountTitle(followingTitle, followingCount), 1)
            } catch (ignored: Throwable) { }
        } else resetCounts()
    }

    /**
     * Behaves the same as updateFollowingCounts: a null response resets both counts to zero.
     */
    fun updateFollowerCounts(rsp: GetAnchorFollowOrFanListRsp?) {
        if (rsp != null) {
            try {
                followerCount = rsp.fanCount; followingCount = rsp.subscribeCount.toLong()
                titleAdapter?.updateTitle(formatCountTitle(followerTitle, followerCount), 0)
                titleAdapter?.updateTitle(formatCountTitle(followingTitle, followingCount), 1)
            } catch (ignored: Throwable) { }
        } else resetCounts()
    }

    /**
     * The dialog implements the three toggle and page callbacks internally for its tab fragments,
     * while callers of show receive only onSelectionConfirmed.
     */
    interface IOnClickListener {
        fun onSelectionConfirmed(array: ArrayList<PersonalAtBeanForSdk>)
        fun onFollowToggled(isSelected: Boolean, info: PersonalAtFollowBeanForSdk?, followType: Int, callback: ((Boolean) -> Unit)?)
        fun onRankToggled(isSelected: Boolean, info: PersonalAtRankBean?, callback: ((Boolean) -> Unit)?)
        fun onPageSelected(position: Int)
    }

    /**
     * Implemented by the dialog and handed to both follow fragments, which report their loaded
     * list responses through it.
     */
    interface IDataListener {
        fun onFollowingListLoaded(rsp: GetAnchorFollowOrFanListRsp?)
        fun onFollowerListLoaded(rsp: GetAnchorFollowOrFanListRsp?)
    }

    companion object {
        /**
         * A null id is stored as 0 under the "udbUserId" argument key.
         */
        fun newInstance(udbUserId: Long?): PersonalAtDialog {
            val fragment = PersonalAtDialog()
            val args = Bundle().apply { putLong("udbUserId", udbUserId ?: 0L) }
            fragment.arguments = args
            return fragment
        }
    }
}
