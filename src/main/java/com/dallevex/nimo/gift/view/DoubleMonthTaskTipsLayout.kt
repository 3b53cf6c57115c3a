/*
 * Shows a tip card for a level-locked gift. loadUnlockStatus rounds the card and button corners,
 * then asks the gift service, off the main thread, for the unlock status of the current user,
 * anchor and game at the given level. updateUnlockView runs on the main thread and fills in the
 * tip text, the level icon and a gradient background from the response. Each load disposes the
 * previous subscription before starting a new one, and detaching the view disposes the current
 * one. A failed request is only logged, so the view keeps whatever it showed before.
 */
package com.dallevex.nimo.gift.view

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.dallevex.mtp.hyns.NS
import com.dallevex.nimo.base.NiMoAppApi
import com.dallevex.nimo.commons.utils.setExtendedRoundCorners
import com.dallevex.nimo.commons.utils.setRoundCorners
import com.dallevex.nimo.gift.R
import com.dallevex.nimo.gift.api.IBusinessCardGiftService
import com.dallevex.nimo.gift.databinding.LayoutGiftTipsDoubleMonthTaskBinding
import com.dallevex.nimo.gift.manager.GiftManager
import com.dallevex.nimo.utils.DensityUtil
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.showlevelservant.GetShowLevelGiftUnlockReq
import com.calnorel.wup.showlevelservant.GetShowLevelGiftUnlockRsp
import huya.com.image.manager.ImageLoadManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class DoubleMonthTaskTipsLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) :
    ConstraintLayout(context, attrs) {

    /**
     * Inflated and attached to this view once, at construction, so every later update writes into
     * the same child views.
     */
    val binding = LayoutGiftTipsDoubleMonthTaskBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Holds the subscription of the latest request. It is replaced on each load and disposed on
     * detach.
     */
    var disposable: Disposable? = null

    fun loadUnlockStatus(unlockLevel: Int) {
        binding.root.setExtendedRoundCorners(
            DensityUtil.dip2px(
                context,
                12f
            )
        )
        binding.activateButton.setRoundCorners(DensityUtil.dip2px(context, 14f))

        val req = GetShowLevelGiftUnlockReq().apply {
            this.userId = NiMoAppApi.getUserId()
            anchorId = GiftManager.instance.getAnchorId()
            gameId = GiftManager.instance.getGameId().toInt()
            this.unlockLevel = unlockLevel
        }

        // Disposes the earlier request first, so a slow response for an older level cannot
        // overwrite the view after a newer level is requested.
        disposable?.dispose()
        disposable = NS.get(IBusinessCardGiftService::class.java)
            .getShowLevelGiftUnlock(req)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { rsp ->
                    updateUnlockView(rsp)
                },
                {
                    LogUtil.error("DoubleMonthTaskTipsLayout", "getShowLevelGiftUnlock error=$it")
                }
            )
    }

    private fun updateUnlockView(rsp: GetShowLevelGiftUnlockRsp?) {
        // A null response, a non-zero code or a null unlock object leaves the view unchanged.
        if (rsp != null && rsp.code == 0) {
            val unlock = rsp.showLevelGiftUnlock
            if (unlock != null) {
                // Only status 1 counts as unlocked. Any other value shows the locked text, which
                // also includes needScore.
                if (unlock.unlockStatus == 1) { // 已解锁
                    binding.tipsView.text = ResourceUtils.getFormattedString(
                        R.string.user_gift_tips_unlocked,
                        unlock.targetShowLevel.stageName,
                        unlock.targetShowLevel.subLevel
                    )
                } else { // 未解锁
                    binding.tipsView.text = ResourceUtils.getFormattedString(
                        R.string.user_gift_tips_locked,
                        unlock.targetShowLevel.stageName,
                        unlock.targetShowLevel.subLevel,
                        unlock.needScore
                    )
                }
                ImageLoadManager.getInstance().with(context)
                    .url(unlock.targetShowLevel.stageIcon)
                    .into(binding.icon)
                // Each server colour string is parsed with a fallback default. The gradient runs
                // left to right from lowColor to highColor.
                val colors = intArrayOf(
                    ResourceUtils.parseColorOrDefault(unlock.targetShowLevel.lowColor),
                    ResourceUtils.parseColorOrDefault(unlock.targetShowLevel.highColor)
                )
                binding.rootLayout.background   = GradientDrawable().apply {
                    cornerRadius = 12f   // 圆角半径
                    gradientType = GradientDrawable.LINEAR_GRADIENT  // 渐变类型
                    setColors(colors)    // 设置渐变颜色
                    orientation = GradientDrawable.Orientation.LEFT_RIGHT
                }
            }
        }
    }

    /**
     * Disposing here stops a response that arrives after detach from updating this view.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        disposable?.dispose()
    }
}
