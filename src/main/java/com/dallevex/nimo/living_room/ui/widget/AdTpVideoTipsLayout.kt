/*
 * A FrameLayout card that invites the viewer to watch a video ad for a treasure-box reward,
 * showing the reward, a one-minute countdown and a pulsing button. bindData fills the card from a
 * BoxTaskUserInfo and stores the position, orientation and listener. setShown(true) shows the card
 * and starts the countdown and pulse; hiding the card stops both. While the card is attached, an
 * ad-SDK listener registered with the living-box load strategy passes selected ad events, with the
 * stored position and BoxTaskUserInfo, to the IAdTpVideoCallBack. The binding is created only in
 * onFinishInflate, so the view must be inflated from XML before bindData or setShown is called.
 */
package com.dallevex.nimo.living_room.ui.widget

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.widget.FrameLayout
import com.dallevex.nimo.commons.utils.setGone
import com.dallevex.nimo.commons.utils.setRoundCorners
import com.dallevex.nimo.commons.utils.setVisible
import com.dallevex.nimo.data_track.datastats.DataTrackerManager
import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.living_room.databinding.DialogAdTpVideoBinding
import com.dallevex.nimo.livingroom.manager.IAdTpVideoCallBack
import com.dallevex.nimo.livingroom.manager.IAdTpVideoForSdkCallBack
import com.dallevex.nimo.livingroom.manager.LivingRoomManager
import com.dallevex.nimo.livingroom.manager.gift.GiftDataListManager
import com.dallevex.nimo.livingroom.topon.ToponAdManager
import com.dallevex.nimo.livingroom.topon.loadstrategy.LivingBoxAdAdLoadStrategy
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.utils.DensityUtil
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.duowan.NimoStreamer.BoxTaskUserInfo
import com.tradplus.ads.base.bean.TPAdError
import com.tradplus.ads.base.bean.TPAdInfo
import huya.com.image.manager.ImageLoadManager
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class AdTpVideoTipsLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    companion object {
        private const val TAG = "AdTpVideoTipsLayout"

        /**
         * Drops whole hours and shows minutes and seconds as two digits each. For example, 59
         * gives "00:59", 125 gives "02:05", and 3725 also gives "02:05" because the 3600 seconds
         * of the hour are discarded first.
         */
        private fun formatTime(seconds: Long): String {
            val minutes = seconds % 3600 / 60
            val remainingSeconds = seconds % 60
            return String.format("%02d:%02d", minutes, remainingSeconds)
        }
    }

    /**
     * Assigned only by initViews from onFinishInflate. Any access before inflation throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: DialogAdTpVideoBinding

    /**
     * Set by bindData. It chooses the image and corner layout and the orientation reported in the
     * click tracking.
     */
    private var isLand: Boolean = false

    private var type: Int = 0

    /**
     * The box slot given to bindData. It picks the coin drawable and is passed back with every
     * callback and tracking event.
     */
    private var position = 0

    /**
     * Holds the live countdown subscription. It is disposed when the countdown restarts, when the
     * card is hidden and on detach, so only one timer ticks at a time.
     */
    private var countdownDisposable: Disposable? = null

    private var callBack: IAdTpVideoCallBack? = null
    private var boxTaskUserInfo: BoxTaskUserInfo? = null
    /**
     * Created anew on each attach and registered under key 1. removeListener(1) on detach uses the
     * same key.
     */
    private var sdkCallBack: IAdTpVideoForSdkCallBack? = null

    /**
     * inflate with attachToRoot true adds the layout as a child of this FrameLayout, so the card
     * draws its own content.
     */
    private fun initViews() {
        binding = DialogAdTpVideoBinding.inflate(LayoutInflater.from(context), this, true)
        binding.topConstraintLayout.setRoundCorners(DensityUtil.dip2px(context, 16f))
        // The overlay is the pulsing button. Its tap reports onAdError to the listener before
        // logging the watch-ads click.
        binding.overlayFrame.setOnClickListener {
            callBack?.onAdError(position)
            trackWatchAdsClick()
        }
        // A tap here hides the card, which also stops the pulse and countdown, and then reports
        // onAdStart.
        binding.firstImageView.setOnClickListener {
            setShown(false)
            callBack?.onAdStart(position, boxTaskUserInfo)
        }
    }

    /**
     * Kept so that a later start or hide can cancel the running infinite animation.
     */
    private var pulseAnimatorSet: AnimatorSet? = null

    /**
     * The status is "horizontal" or "vertical" only when the room type index is 1. In every other
     * room type it is "show", whatever the orientation.
     */
    private fun trackWatchAdsClick() {
        val map = hashMapOf(
            "from" to position.toString(),
            "status" to if (LivingRoomManager.getInstance().getRoomTypeIndex() == 1) {
                if (isLand) "horizontal" else "vertical"
            } else {
                "show"
            }
        )
        DataTrackerManager.getInstance().track("usr/click/watchads", map)
    }

    /**
     * Takes position and orientation as arguments rather than reading the fields. bindData passes
     * the same values it has just stored.
     */
    private fun trackAdGuideShow(position: Int, isLand: Boolean) {
        val map = hashMapOf(
            "from" to position.toString(),
            "status" to if (LivingRoomManager.getInstance().getRoomTypeIndex() == 1) {
                if (isLand) "horizontal" else "vertical"
            } else {
                "show"
            }
        )
        DataTrackerManager.getInstance().track("sys/show/ads_guide", map)
    }

    private fun updateCountdownText(seconds: Long) {
        val timeString = formatTime(seconds)
        // The formatted time is inserted into the purptips1 string resource, so the wording around
        // the time comes from resources.
        binding.firstTextView.text = ResourceUtils.getFormattedString(R.string.purptips1, timeString)
    }

    /**
     * Eight evenly spaced keyframes split each 700 ms cycle into seven segments. The view grows to
     * 1.1, shrinks back to 1 over the first three segments, then rests at 1 for the last four
     * before repeating forever.
     */
    private fun startPulseAnimation(view: View) {
        val scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1F, 1.05F, 1.1F, 1F, 1F, 1F, 1F, 1F)
        val scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1F, 1.05F, 1.1F, 1F, 1F, 1F, 1F, 1F)
        scaleX.repeatCount = Animation.INFINITE
        scaleY.repeatCount = Animation.INFINITE
        // Cancelling the previous set before replacing it keeps repeated calls to setShown(true)
        // from stacking animations on the same view.
        pulseAnimatorSet?.cancel()
        pulseAnimatorSet = AnimatorSet().apply {
            playTogether(scaleX, scaleY)
        }
        // A duration set on the AnimatorSet overrides the duration of each child animator.
        pulseAnimatorSet?.duration = 700
        pulseAnimatorSet?.start()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Most SDK events are only logged. onAdShown, onAdClosed, onAdPlayFinished and
        // onAdPlayStarted are forwarded to onAdEnd, onAdSkip, onAdPlay and onAdPause of the bound
        // listener.
        sdkCallBack = object : IAdTpVideoForSdkCallBack {
            override fun onAdLoadFailed(from: String, placementId: String, scenarioId: String, tpAdInfo: TPAdError?) {
                super.onAdLoadFailed(from, placementId, scenarioId, tpAdInfo)
                // Each log line includes the local user id and, where TPAdInfo is present, the
                // "user_id" entry of its custom show data. The two can be compared to match the
                // SDK session to the signed-in user.
                LogUtil.info(TAG, "$TAG : onAdFailed from: $from" +
                        "udbUserId: ${UserMgr.getInstance().getUdbUserId()}" +
                        ", placementId:$placementId, scenarioId: $scenarioId, error: ${tpAdInfo?.run { "errorCode: $errorCode, errorMsg: $errorMsg"} ?: "null"}")
            }

            override fun onAdLoaded(from: String, placementId: String, scenarioId: String, tpAdInfo: TPAdInfo?) {
                super.onAdLoaded(from, placementId, scenarioId, tpAdInfo)
                LogUtil.info(TAG, "$TAG : onAdVideoEnd from: $from" +
                        "udbUserId: ${UserMgr.getInstance().getUdbUserId()}" +
                        ", sdk userId: ${tpAdInfo?.customShowData?.get("user_id") ?: "null"}" +
                        ", placementId:$placementId, scenarioId: $scenarioId, tpAdInfo: ${tpAdInfo?.run { "adSourceName: $adSourceName, adSourceId: $adSourceId"} ?: "null"}")
            }

            override fun onAdShown(from: String, placementId: String, scenarioId: String, tpAdInfo: TPAdInfo?) {
                LogUtil.info(TAG, "$TAG : onAdVideoStart from: $from" +
                        "udbUserId: ${UserMgr.getInstance().getUdbUserId()}" +
                        ", sdk userId: ${tpAdInfo?.customShowData?.get("user_id") ?: "null"}" +
                        ", placementId:$placementId, scenarioId: $scenarioId, tpAdInfo: ${tpAdInfo?.run { "adSourceName: $adSourceName, adSourceId: $adSourceId"} ?: "null"}")
                callBack?.onAdEnd(position, boxTaskUserInfo)
            }

            override fun onAdShowFailed(from: String, placementId: String, scenarioId: String, tpAdInfo: TPAdInfo?, error: TPAdError?) {
                super.onAdShowFailed(from, placementId, scenarioId, tpAdInfo, error)
                LogUtil.info(TAG, "$TAG : onAdVideoError from: $from" +
                        "udbUserId: ${UserMgr.getInstance().getUdbUserId()}" +
                        ", sdk userId: ${tpAdInfo?.customShowData?.get("user_id") ?: "null"}" +
                        ", placementId:$placementId, scenarioId: $scenarioId, error: ${error?.run { "errorCode: $errorCode, errorMsg: $errorMsg"} ?: "null"}")
            }

            override fun onAdClicked(from: String, placementId: String, scenarioId: String, tpAdInfo: TPAdInfo?) {
                super.onAdClicked(from, placementId, scenarioId, tpAdInfo)
                LogUtil.info(TAG, "$TAG : onAdClosed from: $from" +
                        "udbUserId: ${UserMgr.getInstance().getUdbUserId()}" +
                        ", sdk userId: ${tpAdInfo?.customShowData?.get("user_id") ?: "null"}" +
                        ", placementId:$placementId, scenarioId: $scenarioId, tpAdInfo: ${tpAdInfo?.run { "adSourceName: $adSourceName, adSourceId: $adSourceId"} ?: "null"}")
            }

            override fun onAdRewarded(from: String, placementId: String, scenarioId: String, tpAdInfo: TPAdInfo?) {
                super.onAdRewarded(from, placementId, scenarioId, tpAdInfo)
                LogUtil.info(TAG, "$TAG : onAdImpression from: $from" +
                        "udbUserId: ${UserMgr.getInstance().getUdbUserId()}" +
                        ", sdk userId: ${tpAdInfo?.customShowData?.get("user_id") ?: "null"}" +
                        ", placementId:$placementId, scenarioId: $scenarioId, tpAdInfo: ${tpAdInfo?.run { "adSourceName: $adSourceName, adSourceId: $adSourceId"} ?: "null"}")
            }

            override fun onAdClosed(from: String, placementId: String, scenarioId: String, tpAdInfo: TPAdInfo?) {
                LogUtil.info(TAG, "$TAG : onAdLoaded: $from" +
                        "udbUserId: ${UserMgr.getInstance().getUdbUserId()}" +
                        ", sdk userId: ${tpAdInfo?.customShowData?.get("user_id") ?: "null"}" +
                        ", placementId:$placementId, scenarioId: $scenarioId, tpAdInfo: ${tpAdInfo?.run { "adSourceName: $adSourceName, adSourceId: $adSourceId"} ?: "null"}")
                callBack?.onAdSkip(position, boxTaskUserInfo)
            }

            override fun onAdPlayFinished(from: String, placementId: String, scenarioId: String, tpAdInfo: TPAdInfo?) {
                LogUtil.info(TAG, "$TAG : onAdReward from: $from" +
                        "udbUserId: ${UserMgr.getInstance().getUdbUserId()}" +
                        ", sdk userId: ${tpAdInfo?.customShowData?.get("user_id") ?: "null"}" +
                        ", placementId:$placementId, scenarioId: $scenarioId, tpAdInfo: ${tpAdInfo?.run { "adSourceName: $adSourceName, adSourceId: $adSourceId"} ?: "null"}")
                // The card is hidden before onAdPlay is reported, so the listener sees the
                // countdown already stopped.
                setShown(false)
                callBack?.onAdPlay(position, boxTaskUserInfo)
            }

            override fun onAdPlayStarted(from: String, placementId: String, scenarioId: String, tpAdInfo: TPAdInfo?) {
                LogUtil.info(TAG, "$TAG : onAdClicked from: $from" +
                        "udbUserId: ${UserMgr.getInstance().getUdbUserId()}" +
                        ", sdk userId: ${tpAdInfo?.customShowData?.get("user_id") ?: "null"}" +
                        ", placementId:$placementId, scenarioId: $scenarioId, tpAdInfo: ${tpAdInfo?.run { "adSourceName: $adSourceName, adSourceId: $adSourceId"} ?: "null"}")
                callBack?.onAdPause(position, boxTaskUserInfo)
            }
        }
        (ToponAdManager.instance.getLivingBoxStrategy() as LivingBoxAdAdLoadStrategy).addListener(1, sdkCallBack!!)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        (ToponAdManager.instance.getLivingBoxStrategy() as LivingBoxAdAdLoadStrategy).removeListener(1)
        // Detaching stops the infinite pulse and the interval timer. Otherwise they would keep
        // running for a view that is off screen.
        pulseAnimatorSet?.cancel()
        countdownDisposable?.dispose()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        initViews()
    }

    /**
     * In landscape the second and third images are hidden and the bottom panel gets 16dp corners.
     * In portrait the images are shown and the corners are square. If tADBonus is null, the guide
     * texts keep whatever an earlier bind set.
     */
    fun bindData(position: Int, boxTaskUserInfo: BoxTaskUserInfo, isLand: Boolean, listener: IAdTpVideoCallBack?) {
        this.isLand = isLand
        this.position = position
        this.callBack = listener
        this.boxTaskUserInfo = boxTaskUserInfo
        if (isLand) {
            setGone(binding.secondImageView)
            setGone(binding.thirdImageView)
            binding.bottomConstraintLayout.setRoundCorners(DensityUtil.dip2px(context, 16f))
        } else {
            setVisible(binding.secondImageView)
            setVisible(binding.thirdImageView)
            binding.bottomConstraintLayout.setRoundCorners(0)
        }
        boxTaskUserInfo.tADBonus?.let { aDBonus ->
            binding.fifthTextView.text = aDBonus.sGuideBtnText ?: ""
            binding.secondTextView.text = aDBonus.sGuideContent
            // A multiplier of 3 shows "x3". Zero or a negative value hides the label and clears
            // its text.
            if (aDBonus.iMultipleNum > 0) {
                setVisible(binding.fourthTextView)
                binding.fourthTextView.text = "x${aDBonus.iMultipleNum}"
            } else {
                setGone(binding.fourthTextView)
                binding.fourthTextView.text = ""
            }
        }
        LogUtil.info(TAG, "itemType=${boxTaskUserInfo.iItemType} ${boxTaskUserInfo.iItemCount}, type: $type, position: $position")
        var giftName = "Gift"
        // Coins show the coin unit name and a drawable chosen by position, where 1 to 6 map to
        // their own images and anything else falls back to the first. Gifts look up the name by
        // backpack gift id, fall back to "Gift" and load the icon from sIcon. Any other item type
        // keeps the name "Gift" and leaves the image unchanged.
        if (boxTaskUserInfo.iItemType == TreasureImageView.TYPE_COINS) {
            giftName = resources.getString(R.string.account_unit_coin)
            val id = when (position) {
                1 -> R.drawable.ic_coins_1
                2 -> R.drawable.ic_coins_2
                3 -> R.drawable.ic_coins_3
                4 -> R.drawable.ic_coins_4
                5 -> R.drawable.ic_coins_5
                6 -> R.drawable.ic_coins_6
                else -> R.drawable.ic_coins_1
            }
            ImageLoadManager.getInstance().with(context)
                .res(id)
                .into(binding.thirdImageView)
        } else if (boxTaskUserInfo.iItemType == TreasureImageView.TYPE_GIFT) {
            val giftItem = GiftDataListManager.getInstance().getGiftItem(boxTaskUserInfo.iBackpackGiftId)
            giftName = if (giftItem != null) giftItem.sGiftName else "Gift"
            ImageLoadManager.getInstance().with(context)
                .url(boxTaskUserInfo.sIcon)
                .into(binding.thirdImageView)
        }
        LogUtil.info(TAG, "setData giftName=${giftName} , sIcon=${boxTaskUserInfo.sIcon}")
        // With the name "Rose" and a count of 5, the text reads as the purptips string followed by
        // "Rose*5".
        binding.thirdTextView.text = "${ResourceUtils.getString(R.string.purptips)}$giftName*${boxTaskUserInfo.iItemCount}"
        // A guide-show event is tracked on every bind, even if the card is not visible yet.
        trackAdGuideShow(position, isLand)
    }

    fun setShown(isShow: Boolean) {
        if (isShow) {
            setVisible(this)
            startCountDown()
            startPulseAnimation(binding.overlayFrame)
            // Shows "01:00" at once because the interval's first tick only arrives after one
            // second.
            updateCountdownText(60)
        } else {
            setGone(this)
            pulseAnimatorSet?.cancel()
            countdownDisposable?.dispose()
        }
    }

    /**
     * Emits t = 0 to 59 once per second, and the remaining time is 59 - t. The first tick shows
     * "00:59", and the tick with t = 59 gives 0, which hides the card and disposes this same
     * subscription. A failure in the stream is only logged, and the card stays as it is.
     */
    fun startCountDown() {
        countdownDisposable?.dispose()
        countdownDisposable = Observable.interval(1L, TimeUnit.SECONDS)
            .take(60)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { t ->
                    val remain = 59 - t
                    LogUtil.info(TAG, "t=$remain")
                    if (remain > 0) {
                        updateCountdownText(remain)
                    } else {
                        // The tick with a remaining time of 0 hides the card instead of showing
                        // "00:00", so the card closes 60 seconds after the countdown starts.
                        setShown(false)
                    }
                },
                { e ->
                    LogUtil.error(TAG, "startCountDown error: e=${e}")
                }
            )
    }
}
