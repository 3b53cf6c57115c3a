/*
 * A profile-page header that inflates its own layout, binds its child views and fills them from a
 * user-info card response and a photo list. Callers set ids with setUserIds, then push data
 * through bindUserInfo and setPhotoList. bindUserInfo fills the avatar, nickname, sex, flag,
 * guardian avatar, live badge and detail-tips row; setPhotoList turns PhotoInfo into banner items
 * and builds or refreshes a lazily created album banner. Clicks go to a host-supplied
 * OnHeaderViewClickListener, with more-dialog choices mapped to numeric action codes. Fields keep
 * the viewed user's id, the photos, the follow-visibility flags and the banner's current page for
 * later click handlers.
 */
package com.dallevex.nimo.mine.ui.personal.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PointF
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import com.dallevex.nimo.baseapi.manager.DataReportManager
import com.dallevex.nimo.common.widget.AvatarView
import com.dallevex.nimo.commons.utils.setGone
import com.dallevex.nimo.commons.utils.setVisible
import com.dallevex.nimo.commons.views.widget.NiMoAnimationView
import com.dallevex.nimo.component.rank_api.IMysteryApi
import com.dallevex.nimo.entity.common.PersonalFollowDataBean
import com.dallevex.nimo.event.PersonalFollowEvent
import com.dallevex.nimo.homepage.util.NumberConvertUtil
import com.dallevex.nimo.impl.FeatureManager
import com.dallevex.nimo.livingroom.widget.guard.GuardianAvatar
import com.dallevex.nimo.livingroom.widget.guard.GuardianReport
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.mine.ui.personal.activity.PersonalFollowListActivity
import com.dallevex.nimo.mine.ui.personal.adapter.PersonalInfoAdapter
import com.dallevex.nimo.mine.ui.personal.banner.PersonalAlumBannerContainer
import com.dallevex.nimo.mine.ui.personal.banner.PersonalAlumBannerData
import com.dallevex.nimo.mine.ui.personal.fragment.PersonalMoreDialog
import com.dallevex.nimo.mine.ui.personal.module.PersonalPresenterImpl
import com.dallevex.nimo.personal.util.PersonalDataReport
import com.dallevex.nimo.personal.view.base.PersonalDynamicImageView
import com.dallevex.nimo.personal_impl.R
import com.dallevex.nimo.repository.api.PersonalHostUrl
import com.dallevex.nimo.replaceLangAndThemePlaceholders
import com.dallevex.nimo.usercard.ui.UserCardDetailTipsLayout
import com.dallevex.nimo.usersystem.util.AreaCodeUtil
import com.dallevex.nimo.utils.CommonUtil
import com.dallevex.nimo.utils.DensityUtil
import com.dallevex.nimo.utils.JsUrlBuilder
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.view.IPersonal
import com.calnorel.wup.nimo_buss.PhotoInfo
import com.calnorel.wup.userinfocard.ClickedUserInfo
import com.calnorel.wup.userinfocard.GetUserInfoCardRsp

/**
 * onClick switches on R.id values, which lint flags because ids in library modules are not
 * compile-time constants; the annotation silences that check.
 */
@SuppressLint("NonConstantResourceId")
class PersonalHeaderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = -1
) : ConstraintLayout(context, attrs, defStyleAttr), View.OnClickListener {

    /**
     * Holds the profile stat rows; every use goes through a safe call, so while it is null those
     * updates do nothing.
     */
    private var infoAdapter: PersonalInfoAdapter? = null
    lateinit var headerLayout: View
    lateinit var avatarLayout: FrameLayout
    lateinit var userCardDetailTipsLayout: UserCardDetailTipsLayout
    lateinit var onLineLayout: LinearLayout
    lateinit var onLineAnim: NiMoAnimationView
    /**
     * Created on the first non-empty album update and removed and set back to null when
     * setPhotoList receives no photos, so a later non-empty list builds a fresh banner.
     */
    private var albumBanner: PersonalAlumBannerContainer? = null
    lateinit var guardianAvatar: GuardianAvatar
    lateinit var avatarView: AvatarView
    lateinit var tvNickName: TextView
    lateinit var ivSex: ImageView
    lateinit var ivCountry: ImageView
    /**
     * Written by bindUserInfo through setUserLevel and by setUserLevelData, then handed to the
     * tips layout as the level to show.
     */
    private var userLevel = 0
    /**
     * setUserIds replaces null with 0. Compared with the logged-in user's id to decide whether an
     * empty album is tappable, and sent with album reports and to the more dialog.
     */
    private var udbUserId: Long? = 0
    /**
     * The user-level branch of onClick opens the level page only when this is above 0.
     */
    private var roomId: Long? = 0
    /**
     * The real photo index of the banner page on screen, set by onPageSelected; it is reported
     * when a banner page is tapped and falls back to 0.
     */
    private var currentPosition: Int? = 0
    lateinit var albumLayout: ViewGroup
    /**
     * Rebuilt by each setPhotoList call; updateAlbumBanner and refreshAlbum reorder copies of it,
     * so its own order stays as received.
     */
    private var photoList = ArrayList<PersonalAlumBannerData>()
    var onHeaderViewClickListener: OnHeaderViewClickListener? = null
    private var personalFeature: IPersonal? = null

    /**
     * Starts open; bindUserInfo overwrites it from the card's switch config, and setFollowerOpen
     * can change it. Read when the follower list opens and when follow counts are pushed to the
     * adapter.
     */
    private var followerOpen = true
    private var followingOpen = true

    /**
     * Passed unchanged to PersonalMoreDialog.newInstanceWithBlockState, together with the next
     * flag and the chat-ban flag.
     */
    var iBlockedByClickedUid = false

    var iBlockedClickedUid = false

    /** 我被房间管理员禁言聊天 */
    var iIsChatBannedInRoom = false

    /**
     * bindListeners replaces this with an adapter that turns dialog choices into onMenuItemClick
     * codes; showMoreDialog hands whatever is stored here to the dialog.
     */
    var onMoreClickListener: PersonalMoreDialog.IMoreClickListener? = null


    /**
     * The order matters: the layout must be inflated before bindViews looks up children, and
     * bindListeners needs those views bound. Because inflate is given this as the root, the layout
     * is attached to this view.
     */
    private fun init() {
        personalFeature = FeatureManager.getFeature(IPersonal::class.java)
        headerLayout = inflate(context, R.layout.personal_header_layout, this)
        bindViews()
        bindListeners()
        initInfoList()
        // In right-to-left locales the online badge gets a background rounded on the other side.
        if (CommonUtil.isRtlLocale()) {
            onLineLayout.setBackgroundResource(R.drawable.bg_white_right_14_radius)
        }
    }

    /**
     * All lateinit view fields are set here; touching one before init has run throws an
     * uninitialized-property error.
     */
    private fun bindViews() {
        avatarView = headerLayout.findViewById(R.id.iv_avatar)
        avatarLayout = headerLayout.findViewById(R.id.avatar_layout)
        albumLayout = headerLayout.findViewById(R.id.iv_header_layout)
        tvNickName = headerLayout.findViewById(R.id.tv_nick_name)
        userCardDetailTipsLayout = headerLayout.findViewById(R.id.user_card_detail_tips_layout)
        onLineLayout = headerLayout.findViewById(R.id.on_line_layout)
        onLineAnim = headerLayout.findViewById(R.id.anim_online_expended)
        ivSex = headerLayout.findViewById(R.id.iv_sex)
        ivCountry = headerLayout.findViewById(R.id.iv_country)
        guardianAvatar = headerLayout.findViewById<GuardianAvatar>(R.id.guardian_avatar)
    }

    /**
     * Placeholder rows in the order fans, following, diamonds, wealth. onFollowEvent relies on
     * fans being at index 0 and following at index 1.
     */
    private fun initInfoList() {
        val infoItems = ArrayList<PersonalInfoAdapter.InfoItem>().apply {
            add(
                PersonalInfoAdapter.InfoItem(
                    context.resources.getString(R.string.user_profile_data_fans), "0"
                )
            )
            add(
                PersonalInfoAdapter.InfoItem(
                    context.resources.getString(R.string.user_profile_data_following), "0"
                )
            )
            add(
                PersonalInfoAdapter.InfoItem(
                    context.resources.getString(R.string.user_profile_data_daimonds), R.drawable.icon_nodisplay
                )
            )
            add(
                PersonalInfoAdapter.InfoItem(
                    context.resources.getString(R.string.user_profile_data_wealth), "0"
                )
            )
        }
        infoAdapter?.updateInfo(true, true, infoItems)
    }

    private fun bindListeners() {
        avatarView.setOnClickListener(this)
        // The album container is tappable for the profile owner even with no photos, and for
        // anyone else only when photos exist. Its report sends imageposition "-1", while banner
        // page taps send the page index.
        albumLayout.setOnClickListener {
            // 当是本人可点击
            val isSelf = (udbUserId != null && udbUserId == UserMgr.getInstance().udbUserId)
            // 或列表有数据
            if (isSelf || photoList.size > 0) {
                onHeaderViewClickListener?.onAlbumItemClick(albumLayout, 0)
                PersonalDataReport.reportPagePair(
                    "usr/click/porfile/album",
                    udbUserId,
                    UserMgr.getInstance().udbUserId,
                    "imageposition" to "-1"
                )
            }
        }
        // Codes sent to the host: block 1, unblock 2, chat unban 3, first option 4, second option
        // 5. The more button in onClick sends 0, and title-item taps send nothing.
        onMoreClickListener = object : PersonalMoreDialog.IMoreClickListener {

            override fun onBlockClick() {
                onHeaderViewClickListener?.onMenuItemClick(1)
            }

            override fun onUnblockClick() {
                onHeaderViewClickListener?.onMenuItemClick(2)
            }

            override fun onChatUnbanClick() {
                onHeaderViewClickListener?.onMenuItemClick(3)
            }

            override fun onFirstOptionClick() {
                onHeaderViewClickListener?.onMenuItemClick(4)
            }

            override fun onSecondOptionClick() {
                onHeaderViewClickListener?.onMenuItemClick(5)
            }

            override fun onTitleItemClick(position: Int?) {
                // no-op
            }
        }
        onLineLayout.setOnClickListener(this)
    }

    private fun applyPersonalizedInfo(userInfoData: ClickedUserInfo?, isBeauty: Boolean) {
    }

    /**
     * 调整头像显示策略
     * 从列表中找到指定头像，置顶显示
     *
     */
    private fun moveToTop(list: MutableList<PersonalAlumBannerData>, url: String?) {
        // With an empty url it picks the first item whose top equals 1; otherwise the first whose
        // url matches exactly. The match moves to index 0 and the rest keep their order. Example:
        // [A, B(top=1), C] with "" becomes [B, A, C]. With no match the list is unchanged, and any
        // exception leaves it partly processed.
        try {
            var chooseItem: PersonalAlumBannerData? = null
            for (item in list) {
                if (item is PersonalAlumBannerData) {
                    val itemUrl = item.getUrl()
                    val find = if (TextUtils.isEmpty(url)) {
                        item.top == 1
                    } else {
                        url == itemUrl
                    }
                    if (find) {
                        chooseItem = item
                        break
                    }
                }
            }
            // Remove-then-insert keeps one copy of the item; inserting first would leave a
            // duplicate in the list.
            if (chooseItem != null) {
                list.remove(chooseItem)
                list.add(0, chooseItem)
            }
        } catch (e: Throwable) {
        }
    }

    /**
     * 相册刷新策略
     *
     * @param isSort 是否重新调整顺序
     * @param isFromTop 是否把指定标签头像置顶
     * @param focusUpdate 是否强制刷新
     */
    private fun updateAlbumBanner(
        originList: List<PersonalAlumBannerData>?,
        isSort: Boolean,
        isFromTop: Boolean,
        focusUpdate: Boolean
    ) {
        if (originList == null) {
            return
        }
        // Works on a copy, so the sort below never reorders the caller's list, which is photoList
        // when called from setPhotoList.
        val list = ArrayList<PersonalAlumBannerData>()
        list.addAll(originList)
        // Only setPhotoList asks for the sort. refreshAlbum passes false because it has already
        // moved its chosen url to the front.
        if (isSort) {
            moveToTop(list, "")
        }
        try {
            // First call builds the banner at albumLayout's measured width at that moment, sets
            // indicator and click and page listeners once, and adds it to the layout.
            if (albumBanner == null) {
                albumBanner = PersonalAlumBannerContainer(
                    albumLayout.context,
                    albumLayout.measuredWidth
                )
                val layoutParams =
                    ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                albumBanner!!.layoutParams = layoutParams
                albumBanner!!.setIndicator(
                    ContextCompat.getDrawable(
                        albumLayout.context,
                        R.drawable.home_banner_indicator
                    )
                )
                albumBanner!!.setIndicatorPosition(1)
                albumBanner!!.setBannerData(list, true)
                albumLayout.visibility = VISIBLE
                albumLayout.addView(albumBanner, layoutParams)
                // Auto-play is turned on only when there is at least one photo.
                albumBanner!!.setAutoPlay(list.size > 0)
                // Reports the index kept by onPageSelected, or "0" when no page has been selected
                // yet.
                albumBanner!!.setListener {
                    onHeaderViewClickListener?.onAlbumItemClick(albumBanner, currentPosition)
                    val anchorUdbId = udbUserId
                    val reportUdbId = UserMgr.getInstance().udbUserId
                    val field1 = currentPosition?.toString() ?: "0"
                    PersonalDataReport.reportPagePair(
                        "usr/click/porfile/album",
                        anchorUdbId,
                        reportUdbId,
                        "imageposition" to field1
                    )
                }
                albumBanner!!.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                    override fun onPageScrolled(
                        position: Int,
                        positionOffset: Float,
                        positionOffsetPixels: Int
                    ) {
                    }

                    // Banner positions can run past the list size, so getRealPosition maps them
                    // back to a photo index. The null guard covers a page event arriving after
                    // setPhotoList has dropped the banner.
                    override fun onPageSelected(position: Int) {
                        val banner = albumBanner ?: return
                        try {
                            currentPosition =
                                banner.getBaseBannerAdapter()?.getRealPosition(position) ?: 0
                        } catch (e: Throwable) {
                        }
                    }

                    override fun onPageScrollStateChanged(state: Int) {
                    }
                })
            } else {
                // Change is judged by size alone. Example: a banner with 3 photos gets 3 new ones
                // from a call with from = 1; nothing reloads unless isFromTop is set. With from =
                // 3 or 4 focusUpdate forces a reload.
                if (list.size == (albumBanner?.getListSize()
                        ?: 0) && !focusUpdate
                ) {
                    // 数据已经无需更新
                    if (isFromTop) {
                        albumBanner?.setBannerData(list, true)
                    }
                } else {
                    // Reload path: new data and auto-play follow the new size.
                    albumBanner?.setBannerData(list, true)
                    albumBanner?.setAutoPlay(list.size > 0)
                }
            }
        } catch (e: Throwable) {
        }
    }

    /**
     * 更新守护头像部分，显示或隐藏
     */
    private fun updateGuardianAvatar(anchorId: Long, avatarUrl: String?, borderUrl: String?) {
        // Called on every bind, so the guardian avatar's state always matches the latest card.
        LogUtil.info(
            "PersonalHeaderView",
            "updateGuardianAvatar: anchorId=$anchorId, avatarUrl=$avatarUrl"
        )
        // 如果 avatarUrl 为空或 anchorId 为 0，则隐藏守护头像
        if (avatarUrl.isNullOrEmpty() || anchorId == 0L) {
            // Hidden when the card has no guardian avatar URL or the id is 0, which includes the
            // case where bindUserInfo had a null lUDBId and passed 0.
            guardianAvatar.setGone()
            return
        }

        // 设置守护头像的 URL
        guardianAvatar.setAvatarUrls(avatarUrl, borderUrl ?: "")
        guardianAvatar.setVisible()
        GuardianReport.reportGuardEntranceShow(anchorId, "personal")
        // Each bind replaces the listener, and onDetachedFromWindow clears it. The lambda reads
        // personalFeature at click time.
        guardianAvatar.setOnClickListener {
            var url: String? = null
            // Only an explicit false takes the bare rank URL. True, or a null feature, goes to the
            // builder, which adds theme, language, guarded uid, fill mode and page source.
            if (personalFeature?.isStreamer == false) {
                url = personalFeature?.getGuardianRankUrl(anchorId)
            } else {
                val jsUrlBuilder = JsUrlBuilder()
                url = jsUrlBuilder.start(personalFeature?.getGuardianRankUrl(anchorId))
                    .appendTheme().appendLanguage()
                    .appendParam("_guardedUid", "${anchorId}")
                    .appendParam("_fillMode", "1")
                    .appendParam("_pageFrom", "personal")
                    .build()
            }
            // The click event is reported before navigating. An empty URL skips navigation, but
            // the guardian click report below still fires.
            val params = HashMap<String, String>()
            params["udbid"] = UserMgr.getInstance().udbUserId.toString()
            params["scene"] = "personal"
            DataReportManager.getInstance().reportEvent("click/guard_entrance", params)
            if (!url.isNullOrEmpty()) {
                personalFeature?.gotoWebActivity(context, url, "")
            }
            GuardianReport.reportGuardEntranceClick(anchorId, "personal")
        }
    }

    /**
     *  昵称太长自适应
     */
    private fun adjustNickNameWidth(nickName: String?) {
        // Only names of 15 or more characters are capped, at 85% of the name container's measured
        // width. Example: width 400 px gives maxWidth 340. Nothing happens if the container is
        // missing or not yet measured.
        if (!TextUtils.isEmpty(nickName) && (nickName?.length ?: 0) >= 15) {
            val containerView: ViewGroup = findViewById<ViewGroup>(R.id.lly_nick_name) ?: return
            val width = containerView.measuredWidth
            if (width <= 0) return
            val maxLength = (width * 0.85F).toInt()
            tvNickName.maxWidth = maxLength
        }
    }

    private fun setUserLevel(level: Int) {
        userLevel = level
    }

    /**
     * 1 shows the male icon and 2 the female icon; any other value hides the icon.
     */
    fun setViewSex(iSex: Int) {
        when (iSex) {
            1 -> {
                ivSex.setBackgroundResource(R.drawable.ic_user_info_male)
            }
            2 -> {
                ivSex.setBackgroundResource(R.drawable.ic_user_info_female)
            }
            else -> {
                ivSex.visibility = View.GONE
            }
        }
    }

    fun setPhotoList(from: Int?, dataList: List<PhotoInfo?>?) {
        try {
            // Earlier photos are dropped first, so a failed conversion leaves only the items added
            // before the failure.
            photoList.clear()
            try {
                // Null PhotoInfo entries are skipped; wetherTop becomes the top flag that
                // moveToTop looks for when sorting.
                dataList?.forEach {
                    it?.run {
                        photoList.add(
                            PersonalAlumBannerData(
                                approvalStatus = approvalStatus,
                                top = wetherTop,
                                url = photoUrl,
                                order = order
                            )
                        )
                    }
                }
            } catch (e: Throwable) {
            }
            val needPlay = photoList.size > 0
            // An empty result removes the banner from the layout and returns before the page-show
            // report.
            if (!needPlay) {
                try {
                    albumBanner?.also {
                        albumLayout.removeView(it)
                        albumBanner = null
                    }
                } catch (e: Throwable) {
                }
                return
            }
            // Sources 3 and 4 force a full reload even when the photo count is unchanged.
            val focusUpdate = (from == 4 || from == 3)
            updateAlbumBanner(photoList, true, false, focusUpdate)
            // Reports how many photos the album shows.
            PersonalDataReport.reportPagePair(
                "sys/pageshow/porfile/album",
                udbUserId,
                UserMgr.getInstance().udbUserId,
                "images" to photoList.size.toString()
            )
        } catch (e: Throwable) {

        }
    }

    fun isFollowerOpen(): Boolean {
        return followerOpen
    }

    fun isFollowingOpen(): Boolean {
        return followingOpen
    }

    /**
     * 刷新header上面数据
     */
    fun bindUserInfo(
        presenter: PersonalPresenterImpl<*>?,
        userInfoCard: GetUserInfoCardRsp?
    ) {
        // A null card returns before any view is touched.
        userInfoCard ?: return
        try {
            val userInfoData = userInfoCard.tClickedInfo
            val items = ArrayList<PersonalInfoAdapter.InfoItem>()
            // Defaults are formatted zeros, so the counts still have values when the card has no
            // clicked-user info.
            var followerCount: String =
                NumberConvertUtil.formatCountWithSpacedK(0L)
            var followingCount: String =
                NumberConvertUtil.formatCountWithSpacedK(0L)
            var wealthCount = "0"
            val anchorUdb = userInfoData?.lUDBId
            val anchorId = userInfoData?.lNimoId
            var anchorLevelNumber = 0
            var anchorLevelMedal = ""
            if (userInfoData != null) {
                updateGuardianAvatar(
                    anchorUdb ?: 0L,
                    userInfoCard.sGuardianAvatarUrl,
                    userInfoCard.sGuardianFrameUrl
                )
                // The online layout and its animation are both shown only when iIsLiveOn is
                // exactly 1.
                onLineLayout.visibility =
                    if (userInfoCard.iIsLiveOn == 1) View.VISIBLE else View.GONE
                onLineAnim.visibility = if (userInfoCard.iIsLiveOn == 1) View.VISIBLE else View.GONE

                // Mystery mode applies only when the viewed profile is the logged-in user and the
                // mystery feature reports itself open; it replaces the avatar and the nickname.
                val isMystery = (userInfoData.lUDBId ==
                        UserMgr.getInstance().udbUserId && (FeatureManager.getFeature(
                    IMysteryApi::class.java
                ) as IMysteryApi).isMysteryOpen())

                // 有头像才显示
                if (!userInfoData.sAvatarUrl.isNullOrEmpty()) {
                    // 头像装扮
                    var sAvatarBoxUrl: String = userInfoData.sDynamicAvatarBoxUrl
                    // The card's avatar box, when present, overrides the plain dynamic box URL. A
                    // box with scene 1 is cleared unless the viewer is in an audio room.
                    if (userInfoData.tAvatarBox != null) {
                        sAvatarBoxUrl = userInfoData.tAvatarBox.sDynamicAvatarBoxUrl
                        // 该场景的装扮只在语音房内显示
                        if (userInfoData.tAvatarBox.iScene == 1 && personalFeature?.getIsInAudioRoom() != true) {
                            sAvatarBoxUrl = ""
                        }
                    }

                    // This sits inside the non-empty avatar check, so a mystery avatar is shown
                    // only when the user also has a real avatar URL.
                    setAvatar(userInfoData.sAvatarUrl, sAvatarBoxUrl, isMystery)
                }
                setNickName(userInfoData.sNickName, isMystery)
                applyPersonalizedInfo(
                    userInfoData,
                    !TextUtils.isEmpty(userInfoData.sPersonalizedId)
                )

                setViewSex(userInfoData.iSex)

                // The country code is turned into a flag drawable ID by AreaCodeUtil.
                val regionId = AreaCodeUtil.getFlagResIdByCountry(userInfoData.sCountryCode)
                ivCountry.setImageResource(regionId)
                setUserLevel(userInfoData.iUserLevel)
                anchorLevelNumber = userInfoData.iAnchorLevel
                anchorLevelMedal = userInfoData.sAnchorLevelMedal

                // Wealth comes from privilege entries of type 5; if several exist, the last one
                // wins. Without one it stays "0".
                val privilegeInfoList = userInfoCard.vPrivilegeInfo
                privilegeInfoList?.forEach {
                    // 财富等级
                    if (it.iType == 5) {
                        wealthCount =
                            NumberConvertUtil.formatShortCountWithBillions(it.lValue)
                    }
                }
                // Counts are formatted with the spaced-K helper; onFollowEvent writes raw numbers
                // instead.
                followerCount = NumberConvertUtil.formatCountWithSpacedK(userInfoData.iFollowers.toLong())
                followingCount = NumberConvertUtil.formatCountWithSpacedK(userInfoData.iFollowing.toLong())
            }
            items.add(
                PersonalInfoAdapter.InfoItem(
                    context.resources.getString(R.string.user_profile_data_fans),
                    followerCount
                )
            )
            items.add(
                PersonalInfoAdapter.InfoItem(
                    context.resources.getString(R.string.user_profile_data_following),
                    followingCount
                )
            )
            items.add(
                PersonalInfoAdapter.InfoItem(
                    context.resources.getString(R.string.user_profile_data_daimonds),
                    R.drawable.icon_nodisplay
                )
            )
            items.add(
                PersonalInfoAdapter.InfoItem(
                    context.resources.getString(R.string.user_profile_data_wealth),
                    wealthCount
                )
            )
            // A flag changes only when its key is present: a value of 1 opens it and anything else
            // closes it. A missing key keeps the previous value.
            userInfoCard.mSwitchConfig?.run {
                try {
                    if (containsKey("FOLLOWERS_DETAIL")) {
                        followerOpen = get("FOLLOWERS_DETAIL") == 1
                    }
                    if (containsKey("FOLLOWING_DETAIL")) {
                        followingOpen = get("FOLLOWING_DETAIL") == 1
                    }
                } catch (e: Throwable) {

                }
            }
            // The listener is replaced on every bind, and its callbacks capture userInfoData and
            // anchorId from this bind.
            userCardDetailTipsLayout.apply {
                this.setFrom("personal")
                this.setClickListener(object : UserCardDetailTipsLayout.IOnClickListener {
                    override fun onDecorationClick() {
                        // The badge dialog opens only for non-streamers, and only when this view's
                        // context is a FragmentActivity.
                        if (userInfoData != null && (!(personalFeature?.isStreamer ?: false))) {
                            val activity = this@PersonalHeaderView.context
                            if (activity is FragmentActivity) {
                                personalFeature?.showUnionBadgeDetailDialog(activity, userInfoData)
                            }
                        }
                    }

                    // The level page URL has its [NiMoId] placeholder filled with the viewed
                    // user's NiMo id, plus language and theme.
                    override fun onUserLevelClick() {
                        if (personalFeature?.isStreamer == true) return
                        val params = HashMap<String, String>()
                        params["[NiMoId]"] = anchorId.toString()
                        var url = PersonalHostUrl.USER_LEVEL_DETAIL_URL.serverUrl
                        url = url.replaceLangAndThemePlaceholders(params)
                        personalFeature?.gotoWebActivity(this@PersonalHeaderView.context, url, "")
                    }

                    // List type 0 is followers and 1 is following. Both read the open flags when
                    // tapped, so later switch changes are picked up.
                    override fun onFanClick() {
                        if (personalFeature?.isStreamer == true) return
                        userInfoData?.let {
                            PersonalFollowListActivity.start(
                                this@PersonalHeaderView.context,
                                PersonalFollowDataBean(
                                    0,
                                    it.lUDBId,
                                    it.lNimoId,
                                    it.sNickName,
                                    isFollowerOpen(),
                                    isFollowingOpen()
                                )
                            )
                        }
                    }

                    override fun onFollowingClick() {
                        if (personalFeature?.isStreamer == true) return
                        userInfoData?.let {
                            PersonalFollowListActivity.start(
                                this@PersonalHeaderView.context,
                                PersonalFollowDataBean(
                                    1,
                                    it.lUDBId,
                                    it.lNimoId,
                                    it.sNickName,
                                    isFollowerOpen(),
                                    isFollowingOpen()
                                )
                            )
                        }
                    }

                    // The clan entry is passed on to the host as a generic header click.
                    override fun onClanClick() {
                        onHeaderViewClickListener?.onHeaderClick(this@PersonalHeaderView)
                    }

                })
                this.applyPersonalLayoutOrder()
                this.updateUserId(userInfoData)
                this.updateFan(followerCount)
                this.updateClan(userInfoData)
                this.updateNimoAnchor(userInfoData)
                this.hideUnionBadgeLevel()
                // userLevel was just set from this card, or still holds its previous value when
                // the card had no user info.
                this.updateUserLevel(userLevel)
                this.updateFollowing(userInfoData)
                this.updateAnchorLevel(
                    anchorLevelNumber,
                    anchorLevelMedal
                )
            }


        } catch (ex: Throwable) {
            // NOOP
        }
    }

    /**
     * Must be called before binding data for owner checks and reports to use the right user; nulls
     * become 0.
     */
    fun setUserIds(udbUserId: Long?, roomId: Long?) {
        this.udbUserId = udbUserId ?: 0L
        this.roomId = roomId ?: 0L
    }

    /**
     * Mystery mode shows the mystery avatar with a 2 dp border; otherwise the avatar and box with
     * a 4 dp border. With neither, the previous avatar stays.
     */
    fun setAvatar(avatarUrl: String?, avatarBoxUrl: String, isMystery: Boolean) {
        if (isMystery) {
            avatarView.setMysteryAvatar((FeatureManager.getFeature(
                IMysteryApi::class.java
            ) as IMysteryApi).mysteryAvatarUrl(false))
            avatarView.setBorderWidth(DensityUtil.dp2px(context, 2F))
        } else if (!avatarUrl.isNullOrEmpty()) {
            avatarView.setAvatarAndCrown(avatarUrl, avatarBoxUrl)
            avatarView.setBorderWidth(DensityUtil.dp2px(context, 4F))
        }
    }

    fun setNickName(nickName: String?, isMystery: Boolean) {
        // Width is adjusted from the name that is actually shown, so a long real name does not cap
        // a mystery name.
        val finalName = if (isMystery) (FeatureManager.getFeature(IMysteryApi::class.java) as IMysteryApi).mysteryName() else nickName
        adjustNickNameWidth(finalName)
        tvNickName.text = finalName ?: ""
    }

    /**
     * Nothing is shown without a fragment manager. The dialog gets the stored user id, the block
     * and chat-ban flags, and the stored menu listener.
     */
    fun showMoreDialog(fragmentManager: FragmentManager?, tag: String?) {
        fragmentManager?.let {
            try {
                PersonalMoreDialog.newInstanceWithBlockState(udbUserId,iBlockedByClickedUid,iBlockedClickedUid, iIsChatBannedInRoom).showWithListener(onMoreClickListener, it, tag)
            } catch (e: Throwable) {
            }
        }
    }

    /**
     * 刷新关注/粉丝事件视图更新
     */
    fun onFollowEvent(followEvent: PersonalFollowEvent?) {
        // Copies the adapter's rows, writes the event's follower and following numbers into rows 0
        // and 1 when more than two rows exist, and pushes them back with the current open flags.
        // Example: followerNum 1200 shows as "1200".
        if (followEvent == null) return
        val items = ArrayList<PersonalInfoAdapter.InfoItem>()
        infoAdapter?.getInfoItems()?.also {
            try {
                items.addAll(it)
                if (items.size > 2) {
                    items[0].value = followEvent.followerNum.toString()
                    items[1].value = followEvent.followingNum.toString()
                }
                infoAdapter?.updateInfo(followerOpen, followingOpen, items)
            } catch (e: Throwable) {

            }
        }
    }

    /**
     * 刷新指定头像，相册中头像置顶显示
     * @param url
     */
    fun refreshAlbum(url: String?) {
        // An empty url does nothing. Otherwise a copy of photoList with the matching photo moved
        // first is sent with isFromTop set, so even a same-size album reloads. With no match the
        // order stays as it is, and the banner still reloads.
        try {
            if (!TextUtils.isEmpty(url)) {
                val list = ArrayList<PersonalAlumBannerData>()
                list.addAll(photoList)
                moveToTop(list, url)
                updateAlbumBanner(list, false, true, false)
            }
        } catch (e: Throwable) {
        }
    }

    /**
     * Implemented by the host screen to handle header taps.
     */
    interface OnHeaderViewClickListener {
        fun onOnlineLayoutClick()
        fun onAvatarClick(pointF: PointF?)
        fun onHeaderClick(layout: View)
        /**
         * Receives 0 for the more button and 1 to 5 for the dialog choices mapped in
         * bindListeners.
         */
        fun onMenuItemClick(action: Int)
        /**
         * Position is null-able. It is 0 for a container tap and the real banner index for a page
         * tap.
         */
        fun onAlbumItemClick(view: ViewGroup?, position: Int?)
    }

    /**
     * bindListeners registers this handler for the avatar and the online layout; the other
     * branches run for any view that is given this listener.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.more_layout -> {
                onHeaderViewClickListener?.onMenuItemClick(0)
            }
            R.id.user_level_view -> {
                // Uses roomId, not the viewed user's NiMo id, to fill the level page placeholder.
                if ((roomId ?: 0L) > 0) {
                    personalFeature?.gotoWebActivity(
                        context,
                        PersonalHostUrl.USER_LEVEL_DETAIL_URL.serverUrl.replaceLangAndThemePlaceholders(
                            mapOf(
                                "[NiMoId]" to roomId.toString()
                            )
                        ),
                        ""
                    )
                }
            }
            // Passes the avatar's on-screen location so the host can anchor whatever it shows.
            R.id.iv_avatar -> {
                try {
                    onHeaderViewClickListener?.onAvatarClick(
                        PersonalDynamicImageView.getScreenLocation(
                            avatarView
                        )
                    )
                } catch (e: Throwable) {
                }
            }
            R.id.on_line_layout -> {
                onHeaderViewClickListener?.onOnlineLayoutClick()
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Drops the guardian click lambda, which holds a reference to this view, once the view
        // leaves the window.
        guardianAvatar.setOnClickListener(null)
    }

    /**
     * Does nothing while no banner exists.
     */
    fun setAutoPlayBanner(play : Boolean){
        try {
            albumBanner?.run {
                if(play){
                    this.startAutoPlay()
                }else{
                    this.stopAutoPlay()
                }
            }
        }catch (e : Throwable){

        }
    }

    /**
     * Takes effect on the next list open or adapter update; a later bindUserInfo can overwrite it
     * from the switch config.
     */
    fun setFollowerOpen(open: Boolean) {
        this.followerOpen = open
    }

    fun setFollowingOpen(open: Boolean) {
        this.followingOpen = open
    }

    fun getUserLevelData(): Int {
        return userLevel
    }

    fun setUserLevelData(level: Int) {
        userLevel = level
    }

    /**
     * Declared after every property, so their initializers run first. If it came earlier, the
     * later "= null" on personalFeature would clear the value init sets.
     */
    init {
        init()
    }

    companion object
}
