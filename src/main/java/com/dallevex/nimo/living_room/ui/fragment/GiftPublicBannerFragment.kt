/*
 * Shows public gift banner animations in a living room, either as a portrait banner or as a
 * landscape banner, depending on the arguments given to newInstance. onCreate reads the template
 * type and banner kind and loads the landscape margins. initViews then connects room changes,
 * message-bus signals and a role adapter to the effect view, while gift events from the event bus
 * go straight to that view. Chat-area events, header and panel events and configuration changes
 * update shared flags (isChatHidden, isHeaderVisible, isPanelExpanded, isGiftPanelOpen), and these
 * flags decide the banner's visibility and the margins of its parent layout.
 */
package com.dallevex.nimo.living_room.ui.fragment

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import butterknife.BindView

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter
import com.dallevex.nimo.event.EventCenter
import com.dallevex.nimo.gift.api.IGiftBannerRoleAdapter
import com.dallevex.nimo.livingroom.bean.GiftAnimationEffectPath
import com.dallevex.nimo.gift.api.info.PublicGiftBannerEvent
import com.dallevex.nimo.giftbanner.GiftBannerAnimEffectView
import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.living_room.ui.fragment.base.LivingRoomNoteAnimatorFragment
import com.dallevex.nimo.living_room.ui.utils.note.LivingNoteType
import com.dallevex.nimo.livingroom.manager.AudienceLinkManager
import com.dallevex.nimo.livingroom.manager.LivingRoomManager
import com.dallevex.nimo.livingroom.manager.gift.GiftEffectResourceMgr
import com.dallevex.nimo.livingroom.manager.gift.feedback.GiftFeedbackHelper
import com.dallevex.nimo.livingroom.manager.status.LandBarrageChatStatusHelper
import com.dallevex.nimo.livingroom.viewmodel.NiMoLivingRoomInfoViewModel
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager
import com.dallevex.nimo.messagebus.NiMoMessageBus
import com.dallevex.nimo.repository.home.bean.RoomBean
import com.dallevex.nimo.utils.DensityUtil
import com.dallevex.nimo.utils.ResourceUtils

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 礼物横幅
 */
class GiftPublicBannerFragment : LivingRoomNoteAnimatorFragment<Any, AbsBasePresenter<Any>>() {


    @BindView(R.id.gift_public_banner_effect_view)
    lateinit var giftPublicBannerEffectView: GiftBannerAnimEffectView
    /** 礼物面板是否弹出 */
    private var isGiftPanelOpen: Boolean = false
    /**
     * When true and the gift panel is closed, updateTopMargin uses a 60dp top margin instead of
     * the default.
     */
    private var isLargeMargin: Boolean = false

    /** 聊天区域是否已经收起（聊天气泡/聊天室/弹幕任一区域关闭） */
    private var isChatHidden = false

    /** 信息栏未展开时的底部边距（px） */
    private var defaultBottomMargin = 0

    /** 信息栏展开时的底部边距（px） */
    private var landBottomMargin = 0

    /**
     * Set by event 1045; when it and isHeaderVisible are both true, applyBottomMargin adds 46dp on
     * top of landBottomMargin.
     */
    private var isPanelExpanded = false
    /**
     * Set by event 1042.
     */
    private var isHeaderVisible = false

    /**
     * The last top margin written to the parent, in px; -1 never equals a computed margin, so the
     * first updateTopMargin call always writes the layout params.
     */
    private var lastTopMargin = -1;
    // 是否是横屏礼物框
    private var isLandGiftBanner: Boolean = false
    // 横幅类型
    private var templateType: Int = TYPE_1
    private var roomInfoViewModel: NiMoLivingRoomInfoViewModel? = null
    /**
     * 底部操作区展开或收起时更新giftPublicBannerEffectView的bottomMargin
     */
    private fun applyBottomMargin(defaultMargin: Int) {
        val context = context ?: return
        // 仅横屏时需要使用该margin属性
        if (!isLandscape) return
        // Example: panel expanded, header visible, landBottomMargin 100px on a density-2 screen
        // gives 100 + 92 = 192px; every other combination uses the caller's defaultMargin.
        val customBottomMargin = if (isPanelExpanded && isHeaderVisible) {
            landBottomMargin + DensityUtil.dip2px(context, 46f)
        } else {
            defaultMargin
        }
        // The margin is set on the parent, whose params are cast to RelativeLayout.LayoutParams; a
        // parent with another params type throws ClassCastException.
        val parent = giftPublicBannerEffectView.parent as View
        val params = parent.layoutParams as RelativeLayout.LayoutParams
        //修改bottomMargin
        params.bottomMargin = customBottomMargin
        // Reassigning layoutParams requests a new layout, so the margin takes effect.
        parent.layoutParams = params
    }

    /**
     * Runs in onCreate, before initViews and onViewCreated read templateType and isLandGiftBanner;
     * without arguments they stay TYPE_1 and false.
     */
    private fun readArguments() {
        arguments?.run {
            // 默认1
            templateType = getInt(ARG_TEMPLATE_TYPE, TYPE_1)
            isLandGiftBanner = getBoolean(ARG_IS_LAND_GIFT_BANNER, false)
        }
    }

    private fun loadDimensions() {
        val context = context ?: return
        // Portrait banners keep both bottom margins at 0.
        if (!isLandGiftBanner) return
        landBottomMargin =
            ResourceUtils.getDimension2(context, R.dimen.living_room_handson_header_bar_height)
                .toInt()
        defaultBottomMargin =
            ResourceUtils.getDimension2(context, R.dimen.living_room_info_bar_height).toInt()
    }

    private fun updateTopMargin() {
        val parent = giftPublicBannerEffectView.parent as View
        val params = parent.layoutParams as RelativeLayout.LayoutParams
        val context = giftPublicBannerEffectView.context
        // Example: on a screen taller than 1920px with the gift panel closed, the margin is
        // dip2px(30), or dip2px(60) if isLargeMargin is set; with the panel open it is always the
        // default, 30 or 0 dp.
        val defaultTopMargin =
            when {
                DensityUtil.getScreenHeight(context) > 1920 -> 30
                else -> 0
            }
        // 礼物面板打开时不使用大边距
        val largeTopMargin = if (isLargeMargin) 60 else defaultTopMargin
        val topMargin = DensityUtil.dip2px(context, if (isGiftPanelOpen) defaultTopMargin.toFloat() else largeTopMargin.toFloat())
        // Skips the layout pass when the panel signal repeats a value that gives the same margin.
        if (lastTopMargin != topMargin) {
            params.topMargin = topMargin
            parent.layoutParams = params
            lastTopMargin = topMargin
        }
    }

    private fun initEffectView() {
        giftPublicBannerEffectView.setTemplate(templateType, isLandGiftBanner)
    }

    /**
     * Queues setTemplate on the view's message queue instead of running it inside onViewCreated.
     */
    private fun postEffectViewInit() {
        giftPublicBannerEffectView.post {
            initEffectView()
        }
    }
     /**
      * Uses GONE rather than INVISIBLE, so a hidden banner takes no space.
      */
     private fun setBannerVisible(visible: Boolean) {
         giftPublicBannerEffectView.visibility = if (visible) View.VISIBLE else View.GONE
     }

    override fun onNetworkStateChanged(onNow: Int) {
    }

    override fun onNetworkAvailable() {
    }

    override fun getLayoutId(): Int = R.layout.fragment_gift_public_banner


    override fun createPresenter(): AbsBasePresenter<Any>? {
        return null;
    }

    override fun getLoadingTargetView(): View? {
        return null
    }

    override fun isEventBusEnabled(): Boolean {
        return true
    }

    override fun initViews() {
        activity?.let {
            roomInfoViewModel = ViewModelProviders.of(it).get(NiMoLivingRoomInfoViewModel::class.java)
            // The observer follows this fragment's lifecycle; reset(false) clears the effect view
            // for every non-null room.
            roomInfoViewModel!!.currentRoomLiveData.observe(this, Observer<RoomBean> { roomBean ->
                // 切换房间时，重置视图
                if (roomBean != null) {
                    giftPublicBannerEffectView.reset(false)
                }
            })
        }
        //用来监听礼物面板是否打开
        NiMoMessageBus.getInstance().getOrCreateObservable("messagebus_gift_panel", Boolean::class.java)
                .observe(this, Observer<Boolean> {
                    // Only the TYPE_1 portrait banner tracks the gift panel; other templates and
                    // landscape keep their top margin.
                    if (templateType == TYPE_1) {// 类型1生效
                        if (!isLandscape) {// 竖屏生效
                            // 判断是否礼物面板
                            isGiftPanelOpen = it
                            updateTopMargin()
                        }
                    }
                })

        NiMoMessageBus.getInstance().getOrCreateObservable("barrage_chat_mode_changed", Int::class.java)
                .observe(this, Observer<Int> {
                    // Any chat mode change clears the hidden flag and shows the banner again,
                    // but only in the orientation it belongs to.
                    isChatHidden = false
                    setBannerVisible(shouldShowBanner())
                })
        // Right-to-left layout is enabled for templates 1 and 3 only.
        giftPublicBannerEffectView.setEnableRtl(templateType == TYPE_1 || templateType == TYPE_3)
        giftPublicBannerEffectView.setRoleAdapter(object : IGiftBannerRoleAdapter {
            override fun giftFilePathBySourceName(sourceName: String?): GiftAnimationEffectPath? =
                    GiftEffectResourceMgr.getInstance().getAnimationEffectPath(sourceName)

            override fun needShowRecipientForFortune(): Boolean = false

            override fun feedbackSourceFileNotFound(giftId: Int, giftName: String?, giftPath: String?, senderUid: Long?, recipientUid: Long?, roomId: Long?) {
                GiftFeedbackHelper.sendGiftEffectNotFound(giftId, giftName, giftPath, senderUid, recipientUid, roomId)
            }

            override fun isStreamerApp(): Boolean = false

            // Every event is filtered while openGiftTestValue is 0; any other value lets events
            // through.
            override fun needFilter(event: PublicGiftBannerEvent): Boolean =
                    ABTestManager.getInstance().openGiftTestValue == 0

            // && binds tighter than ||, so this is true for room type index 3, or for index 2 when
            // the audience link mode is non-zero.
            override fun needShowRecipient(): Boolean {
                return LivingRoomManager.getInstance().roomTypeIndex == 3
                        || LivingRoomManager.getInstance().roomTypeIndex == 2 && AudienceLinkManager.getInstance().getAudienceLinkMode() != 0
            }
        })
    }

    override fun onEventComing(event: EventCenter<*>?) {
        // Events that arrive while the fragment is detached, or null events, are dropped.
        if (!isAdded || event == null) return
        when (event.code) {
            //横屏聊天相关，仅横屏礼物框在横屏时生效
            2009 -> if (isLandscape && isLandGiftBanner) {
                isChatHidden = LandBarrageChatStatusHelper.getInstance().getChatBubbleArea() == 0
                setBannerVisible(!isChatHidden)

            }
            1041 -> if (isLandscape && isLandGiftBanner) {
                isChatHidden = LandBarrageChatStatusHelper.getInstance().getChatRoomArea() == 0
                setBannerVisible(!isChatHidden)

            }
            1040 -> if (isLandscape && isLandGiftBanner) {
                isChatHidden = LandBarrageChatStatusHelper.getInstance().getBarrageArea() == 0
                setBannerVisible(!isChatHidden)
            }
            //横屏
            1042 -> {
                // event.data is cast without a check, so a non-Boolean payload throws. A visible
                // header passes landBottomMargin and a hidden header passes defaultBottomMargin.
                isHeaderVisible = event.data as Boolean
                applyBottomMargin(if (isHeaderVisible) landBottomMargin else defaultBottomMargin)
            }
            1045 -> {

                isPanelExpanded = event.data as Boolean
                // While the panel is collapsed or the header is hidden, the margin falls back to
                // landBottomMargin, not defaultBottomMargin.
                applyBottomMargin(landBottomMargin)
            }
        }
    }

    /**
     * Runs on the main thread, so the effect view is only touched from the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGiftBannerEventReceived(event: PublicGiftBannerEvent?) {
        if (!isAdded || event == null) {
            return
        }
        giftPublicBannerEffectView.onGiftReceived(event)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        postEffectViewInit()
        // Portrait TYPE_1 banners get their first top margin here, before any panel signal
        // arrives.
        if (templateType == TYPE_1 && !isLandscape) {
            updateTopMargin()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The lateinit view is bound with the layout; a configuration change before binding would
        // otherwise throw.
        if (!::giftPublicBannerEffectView.isInitialized) return
        giftPublicBannerEffectView.setLandscape(isLandscape)
        setBannerVisible(shouldShowBanner())
    }

    /**
     * Example: the landscape instance shows in landscape only while chat is not hidden and is
     * hidden in portrait; the portrait instance shows only in portrait.
     */
    private fun shouldShowBanner(): Boolean =
            if (isLandGiftBanner) isLandscape && !isChatHidden else !isLandscape

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        readArguments()
        loadDimensions()
    }


    override fun getType(): LivingNoteType? {
        return null
    }

    companion object {
        private const val ARG_TEMPLATE_TYPE = "templateType"
        private const val ARG_IS_LAND_GIFT_BANNER = "isLandGiftBanner"
        private const val TYPE_1 = 1
        private const val TYPE_3 = 3
        @JvmField
        val TAG = GiftPublicBannerFragment::class.java.simpleName
        @JvmField
        val TAG_LAND = GiftPublicBannerFragment::class.java.simpleName + "_land"

        @JvmStatic
        fun newInstance(templateType: Int, isLandGiftBanner: Boolean) =
            GiftPublicBannerFragment().apply {
                // readArguments reads these keys back in onCreate.
                arguments = Bundle().apply {
                    putInt(ARG_TEMPLATE_TYPE, templateType)
                    putBoolean(ARG_IS_LAND_GIFT_BANNER, isLandGiftBanner)
                }
            }
    }

}
