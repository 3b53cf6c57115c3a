/*
 * Shows a floating ad widget in the live room, using one instance per orientation that share an
 * activity-scoped AdViewModel. When the host room changes, the portrait instance builds and sends
 * the ad request. Both instances observe floatAd, draw the first ad, and wire its close and click
 * actions. Each instance reports one exposure per room for its own orientation: resetAdPending
 * arms the pending flags, and showAdIfPending clears them once the ad is shown. The companion's
 * skippedRoomId is shared by both instances, so closing the ad in one room stops it reappearing
 * there.
 */
package com.dallevex.nimo.living_room.ui.fragment

import android.animation.Animator
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import butterknife.BindView
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager
import com.dallevex.nimo.common.widget.shape.NiMoShapeView
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter
import com.dallevex.nimo.event.EventCenter
import com.dallevex.nimo.homepage.PageDispatcher
import com.dallevex.nimo.homepage.splash.SplashAdHelper
import com.dallevex.nimo.homepage.splash.model.AdHyReport
import com.dallevex.nimo.homepage.splash.model.AdViewModel
import com.dallevex.nimo.homepage.util.AdUrlDispatcher
import com.dallevex.nimo.living_room.R
import com.dallevex.nimo.living_room.ui.fragment.base.LivingRoomNoteAnimatorFragment
import com.dallevex.nimo.living_room.ui.utils.note.LivingNoteType
import com.dallevex.nimo.living_room.ui.utils.note.LivingNoteVisible
import com.dallevex.nimo.livingroom.manager.LivingRoomManager
import com.dallevex.nimo.repository.home.bean.RoomBean
import com.dallevex.nimo.repository.home.request.AdRequest
import com.dallevex.nimo.utils.CommonViewUtil
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.UpdateUtil
import com.calnorel.wup.adxserver.Content
import com.calnorel.wup.adxserver.Imp
import com.calnorel.wup.adxserver.Presenter
import huya.com.image.manager.ImageLoadManager
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.ArrayList
import java.util.UUID

/**
 * 直播间浮层挂件
 */
class LivingFloatAdFragment : LivingRoomNoteAnimatorFragment<Any, AbsBasePresenter<Any>>() {

    companion object {
        /**
         * Set to the current room when the ad is closed. The portrait instance resets it to 0 once
         * the host room moves to a different id.
         */
        private var skippedRoomId = 0L
        @JvmStatic
        fun create(isLand: Boolean): LivingFloatAdFragment = LivingFloatAdFragment().apply {
            arguments = Bundle().apply {
                putBoolean("isLand", isLand)
            }
        }
    }

    @BindView(R.id.shape_ad_icon)
    lateinit var shapeAdIcon: NiMoShapeView

    @JvmField
    @BindView(R.id.ad_label)
    var adLabel: ImageView? = null

    @JvmField
    @BindView(R.id.m_ad_layout)
    var mAdLayout: View? = null

    private var clickSubscription: Disposable? = null
    private var adViewModel: AdViewModel? = null
    private var roomId = 0L
    /**
     * True means this room's exposure for that orientation has not been reported yet.
     * resetAdPending sets it, and showAdIfPending clears it.
     */
    private var portraitAdPending = false
    private var landAdPending = false
    private var room: RoomBean? = null
    /**
     * Computed once on first use without locking. Missing arguments fall back to false, which
     * means portrait.
     */
    private val isLandLazy: Lazy<Boolean> = lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getBoolean("isLand", false) ?: false
    }

    override fun initViews() {
        // Must run first, because subscribeRoomChanges skips the request while adViewModel is
        // still null.
        initAdViews()
        subscribeRoomChanges()
    }

    override fun createPresenter(): AbsBasePresenter<Any>? = null

    override fun onNetworkAvailable() {

    }

    override fun onNetworkStateChanged(type: Int) {

    }

    private fun initAdViews() {
        if (CommonViewUtil.isActivityInvalid(activity))
            return

        // Scoped to the activity, so the portrait and landscape fragments in one activity get the
        // same ViewModel and the same floatAd LiveData.
        adViewModel = ViewModelProviders.of(requireActivity()).get(AdViewModel::class.java)
        val ivAdImg = mAdLayout?.findViewById<ImageView>(R.id.iv_ad_download)
        val ivAdClose = mAdLayout?.findViewById<ImageView>(R.id.iv_ad_close)
        adViewModel?.floatAd?.observe(this, Observer { ads ->
            if (!isAdded) {
                return@Observer
            }

            // Covers a null value, an empty data list or an empty ads list. Setting floatAd to
            // null on close lands here and hides the layout in every observing instance.
            if (ads == null || ads.data?.getOrNull(0)?.ads?.getOrNull(0) == null) {
                LogUtil.info("LivingFloatAdFragment", "game room ad changed: null")
                mAdLayout?.visibility = View.GONE
                return@Observer
            }

            LogUtil.info("LivingFloatAdFragment", "game room ad changed: $ads")
            // Only the first ad of the first data entry is ever shown.
            var ad = ads.data[0].ads[0]
            mAdLayout?.apply {
                ImageLoadManager.getInstance().with(this@LivingFloatAdFragment.context)
                    .url(ad.imageUrl)
                    .placeHolder(huya.com.libcommon.R.drawable.place_holder_avatar)
                    .error(huya.com.libcommon.R.drawable.place_holder_avatar)
                    .into(ivAdImg)
                ivAdClose?.setOnClickListener {
                    // Closing records the room and nulls the shared LiveData, which hides the ad
                    // through the null branch above.
                    SplashAdHelper.getInstance().skipAd2(ad.sdkConf)
                    skippedRoomId = LivingRoomManager.getInstance().currentRoomId
                    adViewModel?.floatAd?.value = null
                    LogUtil.info("LivingFloatAdFragment", "game room ad skip: ${ad.sdkConf}")
                }
                ivAdImg?.setOnClickListener {
                    if (!CommonViewUtil.isActivityInvalid(activity)) {
                        // The click result arrives in a callback, and the navigation is moved onto
                        // the main thread. The click report below is sent right away and does not
                        // wait for that navigation.
                        SplashAdHelper.getInstance().clickAd2(ad.sdkConf, it, null, null) { _, data, _ ->
                            data?.apply {
                                val url = getData()
                                val isGoogleStoreUrl = AdUrlDispatcher.isAdStoreUrl(url)
                                clickSubscription = Observable.just(data)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe({
                                        LogUtil.info("LivingFloatAdFragment", "click game room ad success url : $url")
                                        var jumpUrl = AdUrlDispatcher.parseUrl(url, "float")
                                        // If the URL points to the Play Store but the Play Store
                                        // package cannot resolve it, the web version of the store
                                        // link is opened instead.
                                        if (isGoogleStoreUrl && !UpdateUtil.canResolvePackage(jumpUrl, "com.android.vending"))
                                            jumpUrl = AdUrlDispatcher.getAdStoreWebUrl(url)
                                        PageDispatcher.Builder().setContext(activity).build().launchUri(Uri.parse(jumpUrl))
                                    }, {
                                        LogUtil.error("LivingFloatAdFragment", "click game room ad error: ${it.localizedMessage}")
                                    })
                                AdHyReport.reportClick(ad.id ?: "", "float", "0", "huya", url,
                                    LivingRoomManager.getInstance().currentAnchorId.toString(),
                                    LivingRoomManager.getInstance().pendingAnchorId.toString(), null)
                            }
                        }
                    }
                }
                visibility = View.VISIBLE
                // Reports the exposure for this instance's orientation, but only if it is still
                // pending for the current room.
                showAdIfPending(isLand())
            }
        })

        // When true is emitted, the landscape instance reports its pending exposure, and when
        // false is emitted, the portrait instance does. Other combinations do nothing.
        addDisposable(LivingRoomManager.getInstance().livePlayingProperty.subscribe {
            if (adViewModel?.floatAd == null)
                return@subscribe
            if (it == true && isLand()) {
                showAdIfPending(true)
            } else if (it == false && !isLand()) {
                showAdIfPending(false)
            }
        })

        // 判断广告标识是否展示
        if (ABTestManager.getInstance().isAdGameFloatLabelShow) {
            adLabel?.visibility = View.VISIBLE
        } else {
            adLabel?.visibility = View.GONE
        }
    }

    private fun subscribeRoomChanges() {
        if (CommonViewUtil.isActivityInvalid(activity)) {
            return
        }

        // Ignores null rooms, ids of 0 or less, and repeats of the current id, so one room
        // triggers one request.
        addDisposable(LivingRoomManager.getInstance().hostRoomProperty.subscribe {
            if (it != null && it.id != roomId && it.id > 0) {
                room = it
                roomId = it.id

                // On the "float" page, returning to the room where the ad was closed stops before
                // re-arming or requesting. roomId is already updated, so later repeats of that
                // room are ignored as well.
                if (LivingRoomManager.getInstance().normalizedPageTag == "float" && roomId == skippedRoomId) {
                    return@subscribe
                }

                // Re-arms both orientations in each instance, including the landscape one, which
                // then returns below.
                resetAdPending()

                // The landscape instance only re-arms its exposure; requests stay with portrait.
                if (isLand()) {
                    return@subscribe
                }

                // For example, after closing in room 100, skippedRoomId is 100. Moving to room 200
                // resets it to 0, so a later return to room 100 requests again.
                if (it.id != skippedRoomId) {
                    skippedRoomId = 0
                }

                if (adViewModel == null) {
                    return@subscribe
                }

                // Builds a single impression plus anchor and category details taken from the new
                // room. Each request gets a fresh random UUID as its rid.
                var imp = SplashAdHelper.getInstance().createEggImp()
                val impList = ArrayList<Imp>().apply { add(imp) }
                val presenter = Presenter().apply {
                    uid = it.anchorId.toString()
                    nick = it.anchorName
                    attendeeCount = it.viewerNum.toString()
                }
                val content = Content().apply {
                    setGameId(it.roomType.toString())
                }

                val params = SplashAdHelper.getInstance().getQueryParams(1)
                val request = AdRequest.Builder(params)
                    .withRid(UUID.randomUUID().toString())
                    .withPresenter(presenter)
                    .withContent(content)
                    .withImps(impList)
                    .build()

                adViewModel?.apply {
                    queryAd(request, 4, System.currentTimeMillis(), 500)
                }

                // Logs the start of the request, tagged with the room type.
                reportAdShowType()
            }
        })
    }

    /**
     * 判断是横屏还是竖屏
     */
    private fun isLand(): Boolean = isLandLazy.value

    private fun resetAdPending() {
        portraitAdPending = true
        landAdPending = true
    }

    private fun showAdIfPending(isLand: Boolean) {
        // Returns when this orientation's exposure was already reported for the current room.
        if ((isLand && !landAdPending) || (!isLand && !portraitAdPending))
            return

        // The flag is cleared only after a report is sent. If no ad is present yet, it stays
        // pending for a later call from the floatAd observer or the livePlayingProperty
        // subscription.
        adViewModel?.floatAd?.value?.data?.getOrNull(0)?.ads?.getOrNull(0)?.let {
            SplashAdHelper.getInstance().exposureAd2(it.sdkConf, mAdLayout)
            AdHyReport.reportShow(it.id
                    ?: "", "float", "0", "huya", LivingRoomManager.getInstance().currentAnchorId.toString(), LivingRoomManager.getInstance().pendingAnchorId.toString(), null)
            if (isLand) {
                landAdPending = false
            } else {
                portraitAdPending = false
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_living_float_ad
    }

    override fun getLoadingTargetView(): View? {
        return null
    }

    fun reportAdShowType() {
        // A null room gives "mRoom null", a templateType of 1 gives "game", and any other value
        // gives "liveshow".
        val tmp = if (null == room) {
            "mRoom null"
        } else {
            if (room?.templateType == 1) {
                "game"
            } else {
                "liveshow"
            }
        }
        AdHyReport.reportRequestBegin("float", tmp, "huya")
    }

    override fun getType(): LivingNoteType {
        return LivingNoteType.Base
    }

    override fun onDestroy() {
        // Disposes the most recent click navigation so it does not launch a page after the
        // fragment is destroyed.
        clickSubscription?.dispose()
        clickSubscription = null
        super.onDestroy()
    }

    override fun onEventComing(eventCenter: EventCenter<*>?) {}

    override fun isEventBusEnabled(): Boolean = false

    //region Animate

    override fun createNodeAnimator(target: View, visible: Boolean): Animator {
        return when {
            // Landscape slides horizontally and portrait slides vertically. The visible flag picks
            // between sliding in and sliding out.
            isLand() -> if (visible) LivingNoteVisible.createHorizontalSlide(target, true, null) else LivingNoteVisible.createHorizontalSlide(target, false, null)
            else -> if (visible) LivingNoteVisible.createVerticalSlide(target, true, null) else LivingNoteVisible.createVerticalSlide(target, false, null)
        }
    }
    //endregion
}
