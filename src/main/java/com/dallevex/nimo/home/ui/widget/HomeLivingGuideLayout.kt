/*
 * Shows a floating card for a recommended live room, together with a countdown that ends by
 * calling a close callback. The view inflates its layout into itself, which starts hidden and with
 * rounded corners. show() adds it to a parent, then fills the cover image and type badge from the
 * first recommended room. It also sets up the click and close handlers and starts the timer. Each
 * timer tick on the main thread updates the label and records the remaining seconds, which the
 * close report then sends. Exposure and close events carry the room's anchor id and the recommend
 * type.
 */
package com.dallevex.nimo.home.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.dallevex.nimo.common.config.imageurlreplace.ImageRequestUrlReplaceImpl
import com.dallevex.nimo.commons.utils.setRoundCorners
import com.dallevex.nimo.data_track.datastats.DataTrackerManager
import com.dallevex.nimo.livingroom.utils.LivingRoomUtil
import com.dallevex.nimo.tracker.HomeDataReport
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.dallevex.nimo.utils.SharedPreferenceManager
import com.calnorel.wup.nimo_buss.AutoplayLiveRoom
import com.calnorel.wup.nimo_buss.LiveRoomView
import huya.com.image.manager.ImageLoadManager
import huya.com.libcommon.CommonApplication
import huya.com.libcommon.R
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class HomeLivingGuideLayout @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Holds what View.inflate returns when given this layout as the parent, which is this layout
     * itself, so adding it to a parent adds this whole view.
     */
    private var rootView: View? = null
    private val dp8Px = CommonApplication.getContext().resources.getDimension(R.dimen.dp8).toInt()
    private var closeView: ImageView? = null
    private var closeLabel = ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.newusr_recommend_close)
    private var countdownText: TextView? = null
    private var roomCoverImage: ImageView? = null
    private var livingViewContainer: FrameLayout? = null
    /**
     * Set only in startCountdown and only disposed, never reset, so once set it also stops any
     * later call from starting a second timer.
     */
    private var countdownDisposable: Disposable? = null
    private var closeCallback: (() -> Unit)? = null
    private var recommendTypeBadge: ImageView? = null
    /**
     * Remaining seconds as text, written on each tick and sent with the close event; it stays
     * empty until the first tick arrives.
     */
    private var countdownValue = ""
    private var urlReplacer: ImageRequestUrlReplaceImpl? = null

    init {
        initViews()
        urlReplacer = ImageRequestUrlReplaceImpl()
    }

    private fun initViews() {
        rootView = View.inflate(context, R.layout.home_living_dialog_layout, this)
        closeView = rootView?.findViewById(R.id.close_icon)
        countdownText = rootView?.findViewById(R.id.countdown_text)
        roomCoverImage = rootView?.findViewById(R.id.living_room_cover_image)
        livingViewContainer = rootView?.findViewById(R.id.living_view_container)
        recommendTypeBadge = rootView?.findViewById(R.id.recommend_type_badge)

        rootView?.visibility = View.INVISIBLE

        rootView?.let {
            it.setRoundCorners(dp8Px)
        }

        livingViewContainer?.let {
            it.setRoundCorners(dp8Px)
        }
    }

    private fun disposeCountdown() {
        countdownDisposable?.dispose()
    }

    /**
     * 用户推荐展示埋点
     */
    private fun reportExposure(roomBean: LiveRoomView, reason: String?) {
        val reportMap: HashMap<String, String?> = HashMap()
        reportMap["recommenduser_id"] = roomBean.anchorId.toString()
        reportMap["category_id"] = roomBean.roomType.toString()
        // A null strategy or source is reported as an empty string rather than left null.
        val strategy = roomBean.strategy
        reportMap["strategy"] = if (strategy != null) strategy else ""
        val source = roomBean.source
        reportMap["datasource"] = if (source != null) source else ""
        val entertainmentLabelList = roomBean.entertainmentLabelList
        // The tag is the first entertainment label's name; it stays empty when the list is null or
        // empty, or when its first entry or that entry's name is null.
        var tag = ""
        if (entertainmentLabelList != null) {
            tag = if (entertainmentLabelList.isNotEmpty()) {
                if (entertainmentLabelList[0] == null) "" else entertainmentLabelList[0].lableName ?: ""
            } else {
                ""
            }
        }

        reportMap["tag"] = tag
        reportMap["recommend_reason"] = if (reason != null) reason else ""
        HomeDataReport.reportHomeEvent("sys/pageshow/live/view", "new_home_float", 0, reportMap);
    }

    private fun reportClose(roomBean: LiveRoomView, reason: String?) {
        /**
         * 用户推荐关闭的时候进行用户推荐行为分析
         */
        val reportMap: MutableMap<String, String?> = HashMap()
        reportMap["recommenduser_id"] = roomBean.anchorId.toString()
        reportMap["recommend_reason"] = if (reason != null) reason else ""
        // Carries the last ticked value, e.g. "12" if the card is closed about three seconds after
        // the timer started, or an empty string if no tick has arrived yet.
        reportMap["countdown"] = countdownValue
        DataTrackerManager.getInstance().onEvent("click/new_home_float_card_close", reportMap)
    }

    private fun startCountdown() {
        // Only one timer runs per view, so a repeated show() or a null-parent call returns here
        // without restarting it.
        if (countdownDisposable != null) {
            return
        }

        // Emits 1 through 16, the first at once and then one per second, so the label reads 15s
        // down to 0s over about 15 seconds; the last value, 16, triggers the close callback.
        countdownDisposable = Observable
            .intervalRange(1, 16, 0, 1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                val count = 16L
                val countText = (count - it).toString()
                countdownText?.text = "${countText}s $closeLabel"
                LogUtil.info("HomeLivingGuideLayout", "HomeLivingGuideLayout : time it: $it, count: $count, countText: $countText")
                countdownValue = (count - it).toString()
                // Only the final emission, 16, reaches this branch; the callback invoked is
                // whichever one the latest show() stored.
                if (it >= count) {
                    closeCallback?.invoke()
                }
            }
    }

    fun show(
        parentLayout: ViewGroup?, autoplayLiveRoom: AutoplayLiveRoom, itemClickCallBack: (livingRoomView: LiveRoomView) -> Unit,
        closeCallBack: () -> Unit
    ) {
        // Stored before the null check so the timer can still close the card when no parent is
        // given.
        closeCallback = closeCallBack
        // Without a parent nothing is attached, loaded, reported or saved to preferences; only the
        // timer runs, and it ends by invoking the close callback.
        if (parentLayout == null) {
            startCountdown()
            return
        }
        rootView?.let { parentLayout.addView(it, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)) }

        // Only the first room is used for the image, the exposure report, clicks and the close
        // report; a null or empty list leaves the cover unset and sends no exposure event.
        autoplayLiveRoom.data?.liveRoomView?.apply {
            if (this.isNotEmpty()) {
                this[0]?.apply {
                    val screenShotUrl: String
                    // Rooms with a default screenshot load a screenshot URL with the replacer's
                    // alpha flag off, and other rooms load the cover URL with it on; an empty URL
                    // skips image loading.
                    if (LivingRoomUtil.hasDefaultScreenshot(this)) {
                        urlReplacer?.setAlphaFlag(false)
                        screenShotUrl = LivingRoomUtil.getLiveRoomScreenshotUrl(this, 4)
                    } else {
                        urlReplacer?.setAlphaFlag(true)
                        screenShotUrl = LivingRoomUtil.getLiveRoomCoverUrl(this)
                    }
                    if (screenShotUrl.isNotEmpty()) {
                        ImageLoadManager.getInstance().with(parentLayout.context).url(screenShotUrl).into(roomCoverImage)
                    }
                    reportExposure(this, autoplayLiveRoom.recommendType.toString())
                }
            }
        }

        recommendTypeBadge?.visibility = View.VISIBLE
        // Types 1, 2 and 3 select the hot, top and lottery badge images, and any other value hides
        // the badge.
        when (autoplayLiveRoom.recommendType) {
            1 -> {
                recommendTypeBadge?.setImageResource(com.dallevex.nimo.libpayment.R.drawable.show_dialog_recommend_hot_bg)
            }
            2 -> {
                recommendTypeBadge?.setImageResource(com.dallevex.nimo.libpayment.R.drawable.show_dialog_recommend_top_bg)
            }
            3 -> {
                recommendTypeBadge?.setImageResource(com.dallevex.nimo.libpayment.R.drawable.show_dialog_recommend_lottery_bg)
            }
            else -> {
                recommendTypeBadge?.visibility = View.GONE
            }
        }

        rootView?.setOnClickListener {
            autoplayLiveRoom.data?.liveRoomView?.apply {
                if (this.isNotEmpty()) {
                    itemClickCallBack.invoke(this[0])
                }
            }
        }

        // The close callback runs first, and the close event is then reported only if the room
        // list has a first entry.
        closeView?.setOnClickListener {
            closeCallBack()
            autoplayLiveRoom.data?.liveRoomView?.apply {
                if (this.isNotEmpty()) {
                    this[0].apply {
                        reportClose(this,autoplayLiveRoom.recommendType.toString())
                    }
                }
            }
        }

        // Writes false to the home_living_dialog key in home_preference each time the card is
        // attached to a parent.
        SharedPreferenceManager.putBoolean("home_preference", "home_living_dialog", false);
        startCountdown()
    }

    /**
     * Throws if the inflated layout has no view with the container id, because the field is
     * force-unwrapped.
     */
    fun getLivingViewContainer(): ViewGroup {
        return livingViewContainer!!
    }

    /**
     * Disposing here stops the ticks, and with them the automatic close callback, once the view
     * leaves the window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        disposeCountdown()
    }
}
