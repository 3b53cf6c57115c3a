/*
 * Shows an anchor's business card as a full-window dialog with a tab strip and a page pager built
 * from the same option list, so a tab's position is also its page index. After the views are set
 * up, activity-scoped view models are observed: card data rebuilds the tabs and the like state,
 * and the follow and fan flags redraw the follow button. Clicks on the guard, follow and fan
 * actions go to a host-supplied ClickListener, while profile, message and like are handled here.
 * The dialog also closes itself on bus events for closing dialogs and for the end of a live
 * stream.
 */
package com.dallevex.nimo.businesscard.page

import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dallevex.mtp.hyns.NS
import com.dallevex.nimo.CloseDialogEvent
import com.dallevex.nimo.EventBusManager
import com.dallevex.nimo.IBusinessCardService
import com.dallevex.nimo.base.NiMoAppApi
import com.dallevex.nimo.businesscard.AnchorCardReporter
import com.dallevex.nimo.businesscard.BusinessCardViewModel
import com.dallevex.nimo.businesscard.FollowAndFansViewModel
import com.dallevex.nimo.businesscard.adapter.CardPageId
import com.dallevex.nimo.businesscard.adapter.OptionBean
import com.dallevex.nimo.businesscard.adapter.OptionViewAdapter
import com.dallevex.nimo.businesscard.hasAlbumMedia
import com.dallevex.nimo.businesscard.isStarLightEnabled
import com.dallevex.nimo.commons.ui.dialog.base.BaseBindingDialogFragment
import com.dallevex.nimo.commons.utils.setGone
import com.dallevex.nimo.commons.utils.setInvisible
import com.dallevex.nimo.commons.utils.setRoundCorners
import com.dallevex.nimo.commons.utils.setVisible
import com.dallevex.nimo.event.LiveEndEvent
import com.dallevex.nimo.homepage.util.NumberConvertUtil
import com.dallevex.nimo.im.api.IImApi
import com.dallevex.nimo.impl.FeatureManager
import com.dallevex.nimo.livingroom.widget.guard.GuardianReport
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.personal_impl.R
import com.dallevex.nimo.personal_impl.databinding.DialogShowBusinessCardBinding
import com.dallevex.nimo.usersystem.util.PersonalUtil
import com.dallevex.nimo.utils.DensityUtil
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.dallevex.nimo.utils.ToastUtil
import com.dallevex.nimo.view.IPersonal
import com.calnorel.wup.showlevelservant.LikeShowCardReq
import com.calnorel.wup.showlevelservant.LikeShowCardRsp
import com.calnorel.wup.userinfocard.GetBusinessCardRsp
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BusinessCard : BaseBindingDialogFragment<DialogShowBusinessCardBinding>(R.layout.dialog_show_business_card) {

    companion object {
        /**
         * Builds the dialog with its settings stored as arguments under the keys initArguments
         * reads back; a null guard border URL is stored as an empty string.
         */
        @JvmStatic
        fun newInstance(
            anchorId: Long,
            guardAvatarUrl: String,
            guardAvatarBorderUrl: String?,
            fromStreamer: Boolean,
            isBlackDevice: Boolean
        ): BusinessCard {
            val fragment = BusinessCard()
            val args = Bundle().apply {
                putString("param_guardian_avatar", guardAvatarUrl)
                putString("param_guardian_avatar_border", guardAvatarBorderUrl ?: "")
                putLong("param_anchor_id", anchorId)
                putBoolean("param_from_streamer", fromStreamer)
                putBoolean("param_is_black_device", isBlackDevice)
            }
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Marks an option in the tab strip and moves the pager to the page at the same index;
     * selecting the option that is already selected does nothing.
     */
    private fun selectOption(pos: Int, option: OptionBean) {
        if (selectedOption == option) return
        selectedOption = option
        optionAdapter.setSelectedOption(option)
        if (pos in 0..pageAdapter.count) {
            binding.fragmentPager.setCurrentItem(pos, false)
        }
    }

    private fun dismissDialog() {
        dismissAllowingStateLoss()
    }

    /**
     * Stays 0 when no anchor id is passed, and refreshFollowButton then skips the own-card check.
     */
    private var anchorId: Long = 0
    private var fromStreamer: Boolean = false
    private var selectedOption: OptionBean? = null
    private var isBlackDevice: Boolean = false

    private lateinit var followAndFansViewModel: FollowAndFansViewModel
    private lateinit var businessCardViewModel: BusinessCardViewModel

    private var clickListener: ClickListener? = null

    private var likeDisposable: Disposable? = null
    /**
     * True once this user has liked the card; while it is set, a like tap shows a toast instead of
     * sending another request.
     */
    private var isLike = false
    private var guardAvatarUrl = ""
    private var guardAvatarBorderUrl = ""

    fun setClickListener(clickListener: ClickListener?) {
        this.clickListener = clickListener
    }


    private val pageAdapter by lazy { createPageAdapter() }

    private fun createPageAdapter(): CardPageAdapter = CardPageAdapter(childFragmentManager)

    /**
     * Returns the tabs in a fixed order: profile, honor, then album and starlight only when
     * enabled, giving two to four entries. For example, with no photos but starlight enabled,
     * starlight sits at index 2.
     */
    private fun buildOptions(hasPhoto: Boolean, hasStartLight: Boolean): MutableList<OptionBean> {
        val items = mutableListOf<OptionBean>()
        items.add(
            OptionBean(
                cardId = CardPageId.AnchorInfo,
                imgResId = R.drawable.business_card_option_card,
                value = ResourceUtils.getString2(R.string.card_profile)
            )
        )
        items.add(
            OptionBean(
                cardId = CardPageId.Honor,
                imgResId = R.drawable.business_card_option_honor,
                value = ResourceUtils.getString2(R.string.card_honor)
            )
        )
        if (hasPhoto) {
            items.add(
                OptionBean(
                    cardId = CardPageId.Album,
                    imgResId = R.drawable.business_card_option_album,
                    value = ResourceUtils.getString2(R.string.card_album_photo)
                )
            )
        }
        if (hasStartLight) {
            items.add(
                OptionBean(
                    cardId = CardPageId.StarLight,
                    imgResId = R.drawable.business_card_option_start_light,
                    value = ResourceUtils.getString2(R.string.card_starlight)
                )
            )
        }
        return items
    }

    /**
     * Tells the host whether a guardian avatar URL was supplied before closing the dialog.
     */
    private fun onGuardClick() {
        clickListener?.onGuardClose(guardAvatarUrl.isNotEmpty())
        dismissDialog()
        GuardianReport.reportGuardEntranceClick(
            UserMgr.getInstance().udbUserId,
            "streamercard"
        )
    }

    private fun onProfileClick() {
        // Opens the personal page for the anchor id from the IPersonal feature, not for this
        // dialog's anchorId field.
        PersonalUtil.launchWithTabAndStreamer(
            context,
            FeatureManager.getFeature(IPersonal::class.java).anchorId,
            "VideoPage",
            PersonalUtil.FromEnum.FROM_LIVE.ordinal,
            fromStreamer
        )
        dismissDialog()
        AnchorCardReporter.reportCardClick(anchorId, "0")
    }

    /**
     * A user who is not logged in is sent to login tagged as coming from live messages; otherwise
     * the message center opens. The dialog closes only when a context exists, but the click is
     * always reported.
     */
    private fun onMessageClick() {
        if (context != null) {
            val arg = Bundle()
            context?.let {
                if (!UserMgr.getInstance().hasUserInfo()) {
                    arg.putString("from", "live_message")
                    FeatureManager.getFeature(IPersonal::class.java).launchLogin(it, arg)
                } else {
                    FeatureManager.getFeature(IImApi::class.java)?.launchMsgCenterDialog(context)
                }
            }
            dismissDialog()
        }
        AnchorCardReporter.reportCardClick(anchorId, "1")
    }

    /**
     * The anchor id for the request comes from the IPersonal feature, falling back to 0 when that
     * feature is null.
     */
    private fun onLikeClick(personal: IPersonal?) {
        if (isLike) {
            ToastUtil.showLongTextToast(ResourceUtils.getString2(R.string.user_card_like_toast))
        } else {
            sendLike(personal?.anchorId ?: 0L)
        }
        AnchorCardReporter.reportCardClick(anchorId, "2")
    }

    private val optionAdapter by lazy { createOptionAdapter() }

    /**
     * Hands the same list to both the tab adapter and the page adapter so that the positions line
     * up, then selects the first tab. It runs again every time card data arrives.
     */
    private fun setupOptions(optionList: List<OptionBean>) {
        val recyclerView = binding.optionsList
        recyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)

        recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            // Adds itemSpacing to the right of every tab.
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                outRect.right = itemSpacing
            }
        })
        optionAdapter.setOnItemClickListener(object : OptionViewAdapter.OnItemClickListener {
            override fun onItemClick(option: OptionBean, adapterPosition: Int) {
                selectOption(adapterPosition, option)
            }
        })
        optionAdapter.updateItems(anchorId, optionList)
        recyclerView.adapter = optionAdapter

        val pager = binding.fragmentPager
        pager.setScanScroll(false)
        // Keeps two pages on each side of the current one alive, which covers all four possible
        // tabs from any position.
        pager.offscreenPageLimit = 2
        pageAdapter.setOptions(optionList)
        pager.adapter = pageAdapter

        optionList.firstOrNull()?.let { selectOption(0, it) }
    }

    private fun createOptionAdapter(): OptionViewAdapter = OptionViewAdapter(requireContext())

    private fun sendLike(anchorId: Long) {
        val req = LikeShowCardReq().apply {
            this.userId = NiMoAppApi.getUserId()
            this.anchorId = anchorId
        }
        // The subscription is kept so that onDestroy can dispose of a request that is still
        // pending.
        likeDisposable = NS.get(IBusinessCardService::class.java).likeShowCard(req).subscribe(
            { handleLikeResponse(it) },
            { handleLikeError(it) }
        )
    }

    /**
     * Code 0 means the like was accepted and carries the new total. Code 1 means it was already
     * liked: only the icon changes, while isLike and the count keep their values. Other codes are
     * only logged, and a null response is ignored.
     */
    private fun handleLikeResponse(response: LikeShowCardRsp?) {
        response?.let { rsp ->
            when (rsp.code) {
                0 -> updateLikeCount(true, rsp.anchorLikes)
                1 -> {
                    ToastUtil.showLongTextToast(ResourceUtils.getString2(R.string.user_card_like_toast))
                    updateLikeIcon(true)
                }
                else -> LogUtil.error("BusinessCard", "likeShowCard error code=${rsp.code}, msg=${rsp.msg} ")
            }
        }
    }

    private fun initListener() {
        // The feature is looked up once here and captured by the like listener.
        val personal = FeatureManager.getFeature(IPersonal::class.java)

        binding.guardianAvatar.setOnClickListener { onGuardClick() }
        binding.personalHomeIcon.setOnClickListener { onProfileClick() }
        binding.messageIcon.setOnClickListener { onMessageClick() }
        binding.likeIcon.setOnClickListener { onLikeClick(personal) }
    }

    private fun handleLikeError(throwable: Throwable) {
        LogUtil.error("BusinessCard", "likeShowCard error: e=$throwable")
    }

    /**
     * Used when no card data arrives: only the profile and honor tabs, the unliked icon, a hidden
     * count, and a freshly computed follow button.
     */
    private fun showDefaultCard() {
        setupOptions(buildOptions(hasPhoto = false, hasStartLight = false))
        updateLikeCount(false, 0)
        refreshFollowButton()
    }

    /**
     * The card counts as liked only when iLikeStatus equals 1. For example, iLikeStatus 1 with
     * iLike 0 shows the liked icon with the count hidden.
     */
    private fun bindCardData(data: GetBusinessCardRsp?) {
        if (data == null) {
            showDefaultCard()
            return
        }
        val options = buildOptions(data.hasAlbumMedia(), data.isStarLightEnabled())
        setupOptions(options)

        val growth = data.tAnchorGrowthInfo
        val isLiked = growth.iLikeStatus == 1
        updateLikeCount(isLiked, growth.iLike)

        Glide.with(requireContext()).load(data.sCardBox).into(binding.boxAvatarIcon)
    }

    // The follow button is hidden for streamers and on the user's own card
    private fun refreshFollowButton() {
        // The streamer check comes first, so a streamer never sees the button, even on another
        // anchor's card.
        if (FeatureManager.getFeature(IPersonal::class.java).isStreamer) {
            binding.followLayout.setGone()
            return
        }

        if (anchorId != 0L) {
            // A null user id never equals anchorId, so the button is still shown when no user info
            // is present.
            val userId = FeatureManager.getFeature(IPersonal::class.java).userInfo?.udbUserId
            if (userId == anchorId) {
                binding.followLayout.setGone()
                return
            }
        }
        // Flags that have not been set yet count as false. Not followed shows Follow; followed and
        // a fan shows the fan-activity entry; followed but not a fan hides the button.
        val isFollowed = followAndFansViewModel.followFlag.value ?: false
        val isFans = followAndFansViewModel.fansFlag.value ?: false
        when {
            !isFollowed -> {
                binding.followLayout.setVisible()
                binding.followIcon.setImageResource(R.drawable.ic_follow_btn)
                binding.followLayout.setBackgroundResource(R.drawable.bg_follow_pannel)
                binding.followText.text = ResourceUtils.getString2(R.string.follow)
                binding.followLayout.setOnClickListener { onFollowClick() }
            }

            isFans -> {
                binding.followLayout.setVisible()
                binding.followIcon.setImageResource(R.drawable.ic_show_joinfans)
                binding.followLayout.setBackgroundResource(R.drawable.bg_followed_pannel)
                binding.followText.text = ResourceUtils.getString2(R.string.fan_activity_2531)
                binding.followLayout.setOnClickListener { onFollowedClick() }
            }

            else -> {
                binding.followLayout.setGone()
            }
        }
    }

    /**
     * Only asks the host to follow and keeps the dialog open; the button is redrawn once
     * followFlag changes.
     */
    private fun onFollowClick() {
        clickListener?.onFollowRequested()
    }

    private fun onFollowedClick() {
        clickListener?.onFanActivityClick()
        dismissDialog()
    }

    private fun updateLikeIcon(like: Boolean) {
        if (like) {
            binding.likeIcon.setImageResource(R.drawable.business_card_btn_like_clicked)
        } else {
            binding.likeIcon.setImageResource(R.drawable.business_card_btn_like)
        }
    }

    /**
     * Stores the liked state that onLikeClick checks, then redraws the icon. A count of 0 or less
     * hides the text with setInvisible, while a positive count is shown formatted by
     * NumberConvertUtil.
     */
    private fun updateLikeCount(like: Boolean, likeCount: Int) {
        LogUtil.debugWithTag("BusinessCard", "updateLikeWithCount: liked=$like, count=$likeCount")
        this.isLike = like
        updateLikeIcon(like)
        if (likeCount > 0) {
            binding.likeCountText.text = NumberConvertUtil.formatCountWithSpacedK(likeCount.toLong())
            binding.likeCountText.setVisible()
        } else {
            binding.likeCountText.setInvisible()
        }
    }

    /**
     * Reads back the keys newInstance writes; a missing bundle gives empty URLs, anchor 0 and both
     * flags false.
     */
    override fun initArguments(bundle: Bundle?) {
        guardAvatarUrl = bundle?.getString("param_guardian_avatar", "") ?: ""
        guardAvatarBorderUrl = bundle?.getString("param_guardian_avatar_border", "") ?: ""
        anchorId = bundle?.getLong("param_anchor_id") ?: 0
        fromStreamer = bundle?.getBoolean("param_from_streamer") ?: false
        isBlackDevice = bundle?.getBoolean("param_is_black_device") ?: false
    }

    override fun initView() {
        if (isBlackDevice) {
            // Applies the colour color_99000000 to the root layout only when the isBlackDevice
            // argument is true.
            binding.rootLayout.setBackgroundColor(ResourceUtils.getColor2(R.color.color_99000000))
        }
        binding.closeIcon.setOnClickListener { dismissDialog() }
        binding.cardLayout.setRoundCorners(DensityUtil.dp2px(context, 20f))
        binding.guardianAvatar.showAvatar(guardAvatarUrl, guardAvatarBorderUrl, R.drawable.icon_guard_seat_no_people)
        GuardianReport.reportGuardEntranceShow(UserMgr.getInstance().udbUserId, "streamercard")
        // View models are set up before the click listeners, and this step also starts loading the
        // card, whose result rebuilds the tabs.
        initViewModels()
        initListener()
    }

    fun initViewModels() {
        // Both models are scoped to the activity, so they are shared with anything else in that
        // activity and outlive this dialog.
        followAndFansViewModel = ViewModelProviders.of(requireActivity()).get(FollowAndFansViewModel::class.java)
        businessCardViewModel = ViewModelProviders.of(requireActivity()).get(BusinessCardViewModel::class.java)

        // Either flag changing redraws the follow button from the current values of both flags.
        followAndFansViewModel.followFlag.observe(this) { onFollowStateChanged(it) }
        followAndFansViewModel.fansFlag.observe(this) { onFollowersChanged(it) }

        businessCardViewModel.cardData.observe(this) { onCardLoaded(it) }
        businessCardViewModel.loadBusinessCard(anchorId)
    }

    private fun onFollowStateChanged(flag: Boolean?) {
        refreshFollowButton()
    }

    private fun onFollowersChanged(flag: Boolean?) {
        refreshFollowButton()
    }

    private fun onCardLoaded(data: GetBusinessCardRsp?) {
        bindCardData(data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.BusinessCardDialogTheme)
        setCancelable(true)
        // Passes -1 for both window width and height.
        setWindowWidth(-1)
        setWindowHeight(-1)
        // Registers for bus events here, which onCloseDialogEvent and onLiveEndEvent depend on;
        // unregistering happens in onDestroyView.
        EventBusManager.registerSafely(this)
        AnchorCardReporter.reportCardShow(anchorId)
    }

    override fun onDestroy() {
        super.onDestroy()
        likeDisposable?.dispose()
        // Clears the card data held by the activity-scoped model, which lives longer than this
        // dialog.
        businessCardViewModel.clearCardData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBusManager.unregisterSafely(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCloseDialogEvent(closeDialogEvent: CloseDialogEvent) {
        LogUtil.info("BusinessCard", "closeDialogEvent: from=${closeDialogEvent.from}")
        dismissDialog()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveEndEvent(statusChanged: LiveEndEvent) {
        dismissDialog()
    }

    override fun onStart() {
        super.onStart()
        // Makes the dialog window itself transparent, so only the views in the layout are drawn.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * 10dp in pixels, worked out with the application context so that it does not need the
     * fragment to be attached.
     */
    private val itemSpacing = DensityUtil.dp2px(NiMoAppApi.getApplication(), 10f)

    /**
     * Implemented by the host to handle actions this dialog does not perform itself: following,
     * the guard entrance, and fan activity.
     */
    interface ClickListener {
        fun onFollowRequested()
        fun onGuardClose(hasGuard: Boolean)
        fun onFanActivityClick()
    }
}
