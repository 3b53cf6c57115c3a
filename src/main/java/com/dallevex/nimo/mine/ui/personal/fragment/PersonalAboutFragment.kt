/*
 * Shows the "about" tab of a personal profile as one vertical RecyclerView whose HostAdapter
 * stacks six section adapters: bio, achievements, gifts, game channels, audio rooms and social
 * links. newInstance packs the profile ids into arguments, and onCreate rebuilds userInfoBean from
 * them. The lazy loadData hook sets firstUserVisible and calls initAboutData. That method starts
 * the requests through loadData2 and observes activity-scoped PersonalViewModel and
 * BadgeWallViewModel LiveData, each observer filling its sections. Achievement clicks and EventBus
 * description events lead to dialogs, web pages or bio updates. checkNeedUpdate and
 * updatePersonalUserInfo run loadData2 again under their own conditions.
 */
package com.dallevex.nimo.mine.ui.personal.fragment

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.baseapi.manager.DataReportManager
import com.dallevex.nimo.commons.base.BaseDialogFragment
import com.dallevex.nimo.commons.base.BaseFragmentKt
import com.dallevex.nimo.commons.base.adapter.HostAdapter
import com.dallevex.nimo.homepage.data.PersonalUserInfoBean
import com.dallevex.nimo.impl.FeatureManager
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.mine.ui.personal.adapter.PersonalUserInfoAdapter
import com.dallevex.nimo.mine.ui.personal.adapter.UserAchievementAdapter
import com.dallevex.nimo.mine.ui.personal.adapter.UserAudioRoomAdapter
import com.dallevex.nimo.mine.ui.personal.adapter.UserAudioRoomItemAdapter
import com.dallevex.nimo.mine.ui.personal.adapter.UserChannelAdapter
import com.dallevex.nimo.mine.ui.personal.adapter.UserGiftAdapter
import com.dallevex.nimo.mine.ui.personal.adapter.UserSocialLinksAdapter
import com.dallevex.nimo.mine.ui.personal.bean.UserAchievementBean
import com.dallevex.nimo.mine.ui.personal.bean.UserGiftBean
import com.dallevex.nimo.mine.ui.personal.event.AnchorDescChangeEvent
import com.dallevex.nimo.mine.ui.personal.event.PersonalAchievementClickEvent
import com.dallevex.nimo.mine.ui.personal.iInterface.IPersonalAdapterClickListener
import com.dallevex.nimo.mine.ui.personal.module.PersonalViewModel
import com.dallevex.nimo.personal.util.PersonalDataReport
import com.dallevex.nimo.personal_impl.R
import com.dallevex.nimo.usercard.mvp.BadgeWallViewModel
import com.dallevex.nimo.utils.CommonViewUtil
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.view.IPersonal
import com.calnorel.wup.badgewallservant.GetBadgeWallEntryRsp
import com.calnorel.wup.nimo_buss.GameListView
import com.calnorel.wup.nimo_buss.LiveRoomView
import com.calnorel.wup.userinfocard.CradPrivilegeInfo
import com.calnorel.wup.userinfocard.GetUserInfoCardRsp
import com.calnorel.wup.voiceroomclub.GetUserRoomListRsp
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PersonalAboutFragment : BaseFragmentKt() {

    private var recyclerView: RecyclerView? = null

    private var hostAdapter: HostAdapter? = null

    /**
     * Obtained from the activity's ViewModelProvider, so the same instance and its LiveData are
     * shared with the hosting activity and anything else scoped to it.
     */
    private var personalViewModel: PersonalViewModel? = null

    private var badgeWallViewModel: BadgeWallViewModel? = null

    private var achievementAdapter: UserAchievementAdapter? = null
    private var giftAdapter: UserGiftAdapter? = null
    private var userInfoAdapter: PersonalUserInfoAdapter? = null
    private var channelAdapter: UserChannelAdapter? = null
    private var audioRoomAdapter: UserAudioRoomAdapter? = null
    private var socialLinksAdapter: UserSocialLinksAdapter? = null

    private var personalFeature: IPersonal? = null

    /**
     * Counts reloads started by checkNeedUpdate; retries happen while it is 0, 1 or 2, so at most
     * three in total.
     */
    private var retryCount = 0
    /**
     * Last value posted on loadingStateLiveData. loadData2 and updatePersonalUserInfo reset it to
     * 0; checkNeedUpdate reloads when it is 8 or more.
     */
    private var errorCode = 0
    /**
     * Built in onCreate from the fragment arguments and stays null when there are none, in which
     * case every id read from it falls back to 0.
     */
    private var userInfoBean: PersonalUserInfoBean? = null

    /**
     * Becomes true after the first user card render; until then a loaded game list is only cached
     * in gameListView.
     */
    private var initialDataLoaded = false
    private var gameListView: GameListView? = null
    /**
     * loadData2 does nothing until loadData has set this.
     */
    private var firstUserVisible = false
    /**
     * Only updateHiddenWealth sets it to true, and only a render of the viewer's own profile sets
     * it back to false; its value is passed on as UserAchievementBean.enabled.
     */
    private var wealthHidden = false

    override fun getLayoutId(): Int = R.layout.personal_about_fragment

    override fun getLoadingTargetView(): View? = view?.findViewById(R.id.loading_layout)

    override fun isEventBusEnabled(): Boolean = true

    override fun isLazyLoadEnabled(): Boolean = true

    /**
     * The whole setup is skipped when the fragment has no context. Adapters that take an id
     * receive userInfoBean's udbUserId, or 0 when the bean is null.
     */
    override fun initViews() {
        context?.let { context ->

            personalViewModel = ViewModelProviders.of(requireActivity()).get(PersonalViewModel::class.java)
            badgeWallViewModel = ViewModelProviders.of(requireActivity()).get(BadgeWallViewModel::class.java)
            recyclerView = view?.findViewById(R.id.recyclerview)

            hostAdapter = HostAdapter()
            userInfoAdapter = PersonalUserInfoAdapter(userInfoBean?.udbUserId ?: 0)

            achievementAdapter = UserAchievementAdapter(context, object : IPersonalAdapterClickListener {
                override fun onClick(view: View?, position: Int, type: Int, url: String?, clickedUserInfoUdbUserId: Long?, clickedUserInfoUserId: Long?) {
                    // Type 8 never reaches onAchievementClick. It opens the URL when one is given
                    // and always reports a click event with a level taken from the privilege list.
                    if (type == 8) {
                        if (url != null && !TextUtils.isEmpty(url)) {
                            personalFeature?.gotoWebActivity(activity!!, url, "")
                        }
                        val eventParams: MutableMap<String, String> = HashMap()
                        eventParams["scene_"] = "homepage"
                        // The level comes from the last entry whose iType is 8, e.g. entries with
                        // iType [1, 8, 8] and lValue [3, 5, 7] give "7". It falls back to 0 when
                        // there is no such entry or its lValue is null.
                        val level: Int = personalViewModel?.userCardLiveData?.value?.vPrivilegeInfo?.run {
                            this.lastOrNull { it?.iType == 8 }
                        }?.lValue?.toInt() ?: 0
                        eventParams["level_"] = level.toString()
                        DataReportManager.getInstance().reportEvent("click/svip_entrance", eventParams)
                        LogUtil.debug("svip埋点 个人页点击，map:$eventParams")
                    } else {
                        // Clicked ids fall back to the profile's ids and then to 0L before the
                        // event is built.
                        onAchievementClick(PersonalAchievementClickEvent(type, url, clickedUserInfoUdbUserId ?: userInfoBean?.udbUserId ?: 0L, clickedUserInfoUserId
                                ?: userInfoBean?.userId ?: 0L))
                    }
                }
            })

            giftAdapter = UserGiftAdapter(this)

            channelAdapter = UserChannelAdapter(context, userInfoBean?.udbUserId ?: 0)

            socialLinksAdapter = UserSocialLinksAdapter(context, userInfoBean?.udbUserId ?: 0)

            audioRoomAdapter = UserAudioRoomAdapter(context, userInfoBean?.udbUserId ?: 0, object : UserAudioRoomItemAdapter.IPersonalGoRoom {
                override fun onRoomClick(position: Int, liveRoomView: LiveRoomView?) {
                    // The room from the item adapter is force-unwrapped, so a null room throws
                    // here.
                    personalFeature?.gotoVoiceLivingRoom(requireActivity(), liveRoomView!!, "personal")
                }
            })

            // Sections are added in this fixed order; each setItems or clearAll call elsewhere
            // targets one of these adapters.
            hostAdapter?.apply {
                addSection(userInfoAdapter!!)
                addSection(achievementAdapter!!)
                addSection(giftAdapter!!)
                addSection(channelAdapter!!)
                addSection(audioRoomAdapter!!)
                addSection(socialLinksAdapter!!)
            }

            recyclerView?.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            recyclerView?.adapter = hostAdapter
        }
    }

    /**
     * Opens the target for an achievement click. Types 1, 4, 5 and 6 build the same web view
     * dialog from the event URL, 2 and 3 open the user detail dialog, 7 opens a web page, and
     * other types do nothing. Nothing happens once the activity is dead or the fragment is
     * detached.
     */
    fun onAchievementClick(personalAchievementClickEvent: PersonalAchievementClickEvent?) {
        if (CommonViewUtil.isActivityDead(activity) || !isAdded) {
            return
        }
        if (personalAchievementClickEvent == null) {
            return
        }
        try {
            val url = personalAchievementClickEvent.url
            val fragmentManager = requireActivity().supportFragmentManager
            var mTag: String = ""
            // Ids of 0 or below are replaced by the profile's ids, e.g. an event udbUserId of 0
            // becomes userInfoBean.udbUserId, or 0L if the bean is null.
            val clickedUdbUserId = if (personalAchievementClickEvent.udbUserId <= 0L) userInfoBean?.udbUserId ?: 0L else personalAchievementClickEvent.udbUserId
            val clickedUserId = if (personalAchievementClickEvent.userId <= 0L) userInfoBean?.userId ?: 0L else personalAchievementClickEvent.userId
            // Branches that show something themselves yield null, so only the web view dialogs
            // reach the transaction below; type 6 adds its dialog with an empty tag.
            val pDialog = when (personalAchievementClickEvent.type) {
                1 -> {
                    mTag = "ROYAL"
                    personalFeature?.getLivingWebViewDialogFactory("LivingRoomSubscriptionFragment", url, false, true, true)
                }
                4 -> {
                    mTag = "STREAMER_LEVEL"
                    personalFeature?.getLivingWebViewDialogFactory("LivingRoomSubscriptionFragment", url, false, true, true)
                }
                2, 3 -> {
                    showUserInfoDetailDialog(clickedUserId, clickedUdbUserId)
                    null
                }
                5 -> {
                    mTag = "WEALTH"
                    personalFeature?.getLivingWebViewDialogFactory("LivingRoomSubscriptionFragment", url, false, true, true)
                }
                6 -> {
                    LogUtil.error("Xel.TAG_FAMILY", url)
                    personalFeature?.getLivingWebViewDialogFactory("LivingRoomSubscriptionFragment", url, false, true, true)
                }
                7 -> {
                    personalFeature?.gotoWebActivity(requireContext(), url ?: "", "")
                    null
                }
                else -> {
                    null
                }
            }
            if (pDialog != null) {
                // commitAllowingStateLoss lets the dialog be added even after the activity saved
                // its state, accepting that it may be lost on restore.
                fragmentManager.beginTransaction().add(pDialog, mTag).commitAllowingStateLoss()
            }
        } catch (e: Throwable) {
        }
    }


    /**
     * Runs on each loadData call. It starts the requests first and then registers observers owned
     * by this fragment; LiveData hands the latest stored value to each new observer once it is
     * active.
     */
    private fun initAboutData() {
        loadData2()

        personalViewModel?.userCardLiveData?.observe(this, Observer { it: GetUserInfoCardRsp? ->
            it?.let { rsp ->
                try {
                    // Without a privilege list, the hidden-wealth check, the achievements section,
                    // the svip report and the effect wall are skipped; gifts, bio, channel and
                    // social links still render.
                    val vPrivilegeInfo = rsp.vPrivilegeInfo
                    if (vPrivilegeInfo != null) {
                        updateHiddenWealth(rsp)
                        val pInfoBean = UserAchievementBean()
                        pInfoBean.clickedUserInfo = rsp.tClickedInfo
                        pInfoBean.achievements = vPrivilegeInfo
                        var isMySelf = false
                        //判断是否是自己
                        if (UserMgr.getInstance().hasUserInfo() && UserMgr.getInstance().getUserInfo() != null) {
                            // The elvis binds tighter than ==, so a missing clicked id is compared
                            // as 0L against the logged-in user's udbUserId.
                            isMySelf = rsp.tClickedInfo?.lUDBId ?: 0L == UserMgr.getInstance().getUserInfo()?.udbUserId
                        }
                        LogUtil.info("PersonalAboutFragment", "PersonalAboutFragment : initData isMySelf: $isMySelf")
                        // On one's own profile the flag is cleared after updateHiddenWealth may
                        // have set it, so the achievement bean always gets false there.
                        if (isMySelf) {
                            wealthHidden = false
                        }
                        pInfoBean.enabled = wealthHidden
                        achievementAdapter?.setItems(mutableListOf(pInfoBean))
                        // Every user card that carries an iType 8 privilege reports one exposure
                        // event, with its level chosen by the same rule as the click report.
                        if (hasSvipPrivilege(vPrivilegeInfo)) {
                            val eventParams: MutableMap<String, String> = HashMap()
                            eventParams["scene_"] = "homepage"
                            val level: Int = rsp.vPrivilegeInfo?.run {
                                this.lastOrNull { it?.iType == 8 }
                            }?.lValue?.toInt() ?: 0
                            eventParams["level_"] = level.toString()
                            DataReportManager.getInstance().reportEvent("show/svip_entrance", eventParams)
                            LogUtil.debug("svip埋点 个人页曝光，map:$eventParams")
                        }
                        giftAdapter?.setEnterEffectWall(rsp.tEffectWallOverview)
                    }

                    val userGiftBean = UserGiftBean()
                    userGiftBean.mDetailList = rsp.vDecorationLightUpRecord
                    userGiftBean.mGiftWallList = rsp.vGiftLightUpRecord
                    userGiftBean.clickUserInfo = rsp.tClickedInfo
                    userGiftBean.lightGiftCount = rsp.iTotalGiftCount
                    userGiftBean.availableTotalGiftCount = rsp.iAvailableTotalGiftCount
                    userGiftBean.lightMedalCount = rsp.iTotalDecorationCount
                    giftAdapter?.setItems(mutableListOf(userGiftBean))

                    val sBio = rsp.tClickedInfo?.sBio ?: ""

                    // A bio counts as empty when it is "" or exactly one space; two spaces or any
                    // other text is shown.
                    if (sBio.isEmpty() || (sBio.length == 1 && sBio == " ")) {
                        userInfoAdapter?.clearAll()
                    } else {
                        userInfoAdapter?.setItems(mutableListOf(sBio))
                    }
                    // Marks the first render. A game list that arrived earlier is placed now, and
                    // the category page-show is reported with its count, e.g. three game details
                    // give "3".
                    initialDataLoaded = true
                    gameListView?.let { rsp ->
                        channelAdapter?.setItems(mutableListOf(rsp))
                        PersonalDataReport.reportPagePair("sys/pageshow/porfile/category",
                                userInfoBean?.udbUserId ?: 0L, UserMgr.getInstance().getUdbUserId(),
                                "categories" to (rsp.gameDetailList?.size?.toString() ?: "0"))
                    }

                    val mList = rsp.vSocialLink
                    // True when the clicked user has a fans group that the viewer has not joined.
                    var isNeedFans = rsp.iClickedHasFansGroup == 1 && rsp.iInFansGroup == 0
                    // Without a fans group the links section is cleared whatever the list holds.
                    // Otherwise the owner sees the links when there are any, a viewer outside the
                    // group gets the join prompt, and a member sees the links when there are any.
                    if (rsp.iClickedHasFansGroup == 0) {
                        socialLinksAdapter?.clearAll()
                    } else {
                        if (userInfoBean != null && UserMgr.getInstance().getUdbUserId() == userInfoBean!!.udbUserId) {
                            if (mList.isNullOrEmpty()) {
                                socialLinksAdapter?.clearAll()
                            } else {
                                socialLinksAdapter?.configure(true, clickCallBack = { emptyAction() })
                                socialLinksAdapter?.setItems(mutableListOf(mList))
                            }
                        }else{
                            if (isNeedFans) {
                                // This branch configures the section to open the living room fan
                                // dialog on click and hides the links; it sets no items.
                                socialLinksAdapter?.configure(showSocialLinks = false, clickCallBack = { openLivingRoomFanDialog() })
                            }else{
                                if (mList.isNullOrEmpty()) {
                                    socialLinksAdapter?.clearAll()
                                } else {
                                    socialLinksAdapter?.configure(true, clickCallBack = { emptyCallback() })
                                    socialLinksAdapter?.setItems(mutableListOf(mList))
                                }
                            }
                        }
                    }
                } catch (e: Throwable) {
                    // A failure here stops the rest of this render and is only logged.
                    LogUtil.error("PersonalAboutFragment", "PersonalAboutFragment : render user card failed : ${e.message}")
                }
            }
        })
        badgeWallViewModel?.badgeWallLiveData?.observe(this, Observer { it: GetBadgeWallEntryRsp? ->
            it?.let { rsp ->
                giftAdapter?.setBadgeWallEntry(rsp)
            }
        })

        // Empty lists are ignored, keeping the previous channel. A non-empty list is cached and
        // shown at once only if the user card has already rendered.
        personalViewModel?.gameListLiveData?.observe(this, Observer { it: GameListView? ->
            it?.let { rsp ->
                if ((rsp.gameDetailList?.size?: 0) > 0) {
                    // 渲染游戏频道
                    gameListView = rsp
                    if (initialDataLoaded) {
                        channelAdapter?.setItems(mutableListOf(rsp))
                    }
                }
            }
        })

        // Empty room lists are ignored, so the section keeps whatever it showed before.
        personalViewModel?.userRoomListLiveData?.observe(this, Observer { it: GetUserRoomListRsp? ->
            it?.let { rsp ->
                if ((rsp.vRoomList?.size ?:0) > 0) {
                    audioRoomAdapter?.setItems(mutableListOf(rsp.vRoomList))
                }
            }
        })

        // Force-unwraps the posted value, so a null posting throws inside the observer.
        personalViewModel?.loadingStateLiveData?.observe(this, Observer { it: Int? ->
            errorCode = it!!
            LogUtil.debugWithTag("PersonalAboutFragment", "PersonalAboutFragment : initData IS_DATA_ERROR : $errorCode")
        })
    }

    private fun emptyCallback() {
    }

    /**
     * Needs both the profile bean and a page name from getPages("LIVING_ROOM"). It opens the
     * living room for the profile's roomId and udbUserId, with a flag asking that room to open its
     * fan dialog.
     */
    private fun openLivingRoomFanDialog() {
        if (userInfoBean != null) {
            personalFeature?.getPages("LIVING_ROOM")?.let { pageName ->
                val intent = Intent()
                intent.setClassName(requireActivity(), pageName)
                val bundle = Bundle()
                bundle.putString("from", "personal")
                bundle.putLong("roomId", userInfoBean!!.roomId)
                bundle.putLong("anchorId", userInfoBean!!.udbUserId)
                bundle.putBoolean("living_room_fan_dialog_open", true)
                intent.putExtras(bundle)
                personalFeature?.gotoLivingRoom(requireActivity(),intent)
            }

        }
    }

    private fun emptyAction() {

    }

    /**
     * Reloads when errorCode shifted right by 3 is at least 1, i.e. errorCode is 8 or more: 8
     * triggers a retry, 7 does not. retryCount caps this at three retries.
     */
    fun checkNeedUpdate() {
        LogUtil.debugWithTag("PersonalVideoFragment",
                "PersonalActivity PersonalAboutFragment : needUpdate IS_DATA_ERROR : ${errorCode shr 3}, maxError : ${1}, retryCount : $retryCount")
        if (errorCode shr 3 >= 1) {
            if (retryCount <= 2) {
                retryCount++
                loadData2()
            }
        }
    }

    /**
     * Resets errorCode and, once the fragment has been shown and both the profile udbUserId and
     * roomId are non-zero, requests the game list, the user room list with arguments 0 and 20, and
     * the badge wall. Results arrive through the LiveData observed in initAboutData.
     */
    private fun loadData2() {
        errorCode = 0
        if (firstUserVisible) {
            if (userInfoBean?.udbUserId ?: 0L != 0L && userInfoBean?.roomId ?: 0L != 0L) {
                (personalViewModel?.loadGameList(userInfoBean?.udbUserId ?: 0L,
                        userInfoBean?.roomId ?: 0L))
                LogUtil.info("PersonalAboutFragment", "PersonalAboutFragment : channel updateData udbId : ${userInfoBean?.udbUserId
                        ?: 0L}, roomId:${userInfoBean?.roomId ?: 0L}")
                personalViewModel?.loadUserRoomList(userInfoBean?.udbUserId ?: 0L, 0, 20)
                //初始化勋章
                (badgeWallViewModel?.requestBadgeWall(userInfoBean?.udbUserId ?: 0L))
            }
        }
    }

    /**
     * Every call also runs initAboutData again, which registers a new set of observers on top of
     * any registered before.
     */
    override fun loadData() {
        super.loadData()
        LogUtil.debugWithTag("PersonalAboutFragment", "PersonalAboutFragment : onFirstUserVisible 1")
        // The flag must be set before initAboutData runs, because initAboutData calls loadData2, which
        // returns early while the flag is false.
        firstUserVisible = true
        initAboutData()
    }

    /**
     * Delivered on the main thread. The bio is only changed when the profile shown is the
     * logged-in user's own, using the same blank rule as the user card render.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAnchorDesEvent(anchorDesChangeEvent: AnchorDescChangeEvent?) {
        if (CommonViewUtil.isActivityDead(activity) || !isAdded) {
            return
        }
        if (anchorDesChangeEvent == null) {
            return
        }
        try {
            val myUdbId = UserMgr.getInstance().getUdbUserId()
            val clickeUdbId = userInfoBean?.udbUserId
            if (clickeUdbId != null && myUdbId == clickeUdbId) {
                val adapterDes = anchorDesChangeEvent.description
                // A null description clears the bio; with no adapter, nothing happens.
                if (userInfoAdapter == null || adapterDes == null) {
                    userInfoAdapter?.clearAll()
                    return
                }
                if (adapterDes.isNullOrEmpty() || (adapterDes.length == 1 && adapterDes == " ")) {
                    userInfoAdapter?.clearAll()
                } else {
                    userInfoAdapter?.setItems(mutableListOf(adapterDes))
                }
            }
        } catch (e: Throwable) {
        }
    }

    /**
     * Copies ids, follow state and tab into the existing bean; nothing is copied when either the
     * old bean or the new data is null. Requests run again only when roomId changed, e.g. 100 to
     * 200, and a changed udbUserId alone does not reload.
     */
    fun updatePersonalUserInfo(newData: PersonalUserInfoBean?) {
        try {
            errorCode = 0
            var update = false
            userInfoBean?.let { oldData ->
                newData?.let {
                    oldData.udbUserId = it.udbUserId
                    oldData.isFollow = it.isFollow
                    update = (oldData.roomId != it.roomId)
                    oldData.roomId = it.roomId
                    oldData.currentTabPosition = it.currentTabPosition
                }
            }
            if (update) {
                loadData2()
                LogUtil.info("PersonalAboutFragment", "PersonalAboutFragment : channel updatePersonalUserInfoData udbId : ${userInfoBean?.udbUserId ?: 0L}" +
                        ", roomId:${userInfoBean?.roomId ?: 0L}")
            }
        } catch (e: Throwable) {
        }
    }

    /**
     * A null list gives false; otherwise any entry with iType 8 counts.
     */
    private fun hasSvipPrivilege(it: java.util.ArrayList<CradPrivilegeInfo>?): Boolean {
        return it?.any{it.iType == 8} ?: false
    }

    /**
     * Shows the user detail dialog in the child fragment manager, tagged with the name from
     * getPages("ANCHOR_FAN_DETAIL"). It is skipped when the activity is dead or the factory does
     * not return a BaseDialogFragment.
     */
    private fun showUserInfoDetailDialog(clickedUserId: Long, clickedUdbUserId: Long) {
        if (CommonViewUtil.isActivityDead(activity)) {
            return
        }
        val paramsBundle = Bundle()
        paramsBundle.putLong("roomId", clickedUserId)
        paramsBundle.putLong("anchorId", clickedUdbUserId)
        paramsBundle.putBoolean("isDifRoom", true)
        paramsBundle.putString("from", "from_personal")
        val mNewInfoDialog: BaseDialogFragment? = personalFeature?.getLivingWebViewDialogFactory("UserInfoDetailDialog", "", false, false, false, paramsBundle) as? BaseDialogFragment
        if (mNewInfoDialog != null && mNewInfoDialog.isActivityAlive(activity)) {
            mNewInfoDialog.show(childFragmentManager, personalFeature?.getPages("ANCHOR_FAN_DETAIL"))
        }
    }

    /**
     * Sets wealthHidden when the card's switch map holds the configured key with value 1. Other
     * values, a missing key or a missing clicked user leave the flag as it was, so this never
     * clears it.
     */
    private fun updateHiddenWealth(data: GetUserInfoCardRsp) {
        if (data == null) {
            return
        }
        if (data.tClickedInfo == null) {
            return
        }
        val switch: Map<String, Int> = data.mSwitchConfig
        val key = personalFeature?.getStringValue("KEY_HIDDEN_WEALTH")
        if (key != null && switch.containsKey(key)) {
            switch[key]?.let { value ->
                if (value == 1) {
                    wealthHidden = true
                }
            }
        }
    }

    companion object {
        /**
         * Stores the four profile fields under the keys onCreate reads back. A null bean gives 0,
         * 0, false and "AboutPage".
         */
        fun newInstance(
                personalUserInfoData: PersonalUserInfoBean?
        ) = PersonalAboutFragment().apply {
            arguments = Bundle().apply {
                putLong("personalUserUdbUserId", personalUserInfoData?.udbUserId ?: 0L)
                putLong("personalUserRoomId", personalUserInfoData?.roomId ?: 0L)
                putBoolean("personalUserIsFollow", personalUserInfoData?.isFollow ?: false)
                putString("personalUserTab", personalUserInfoData?.currentTabPosition
                        ?: "AboutPage")
            }
        }
    }

    /**
     * Rebuilds userInfoBean from the arguments, using the same keys and defaults as newInstance.
     * It also resolves the IPersonal feature used for navigation and dialogs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        personalFeature = FeatureManager.getFeature(IPersonal::class.java)
        val bundle = arguments
        bundle?.apply {
            userInfoBean = PersonalUserInfoBean()
            val udid = bundle.getLong("personalUserUdbUserId", 0)
            val roomId: Long = bundle.getLong("personalUserRoomId", 0L)
            val isFollow = bundle.getBoolean("personalUserIsFollow", false)
            val tab: String = bundle.getString("personalUserTab", "AboutPage")
            userInfoBean?.apply {
                udbUserId = udid
                this.roomId = roomId
                this.isFollow = isFollow
                currentTabPosition = tab
            }
        }

    }
}
