/*
 * Shows guardian-gift tips. requestGuardianInfo fetches the user's guardian info for a gift and
 * anchor off the main thread, then picks one of three displays on the main thread. Non-guardians,
 * non-zero response codes and request errors get showGuardianLevel, which is the level requirement
 * as plain text with the default guardian icon. Guardians below the required level get
 * showGuardianProgress, and all other guardians get showUpgradeProgress. Both progress displays
 * put current points on the bar and add the selected gift count times the points per gift as
 * secondary progress. Each request disposes the previous subscription, and detaching disposes the
 * current one.
 */
package com.dallevex.nimo.gift.view

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.dallevex.mtp.hyns.NS
import com.dallevex.nimo.commons.utils.setGone
import com.dallevex.nimo.commons.utils.setLayoutSize
import com.dallevex.nimo.commons.utils.setVisible
import com.dallevex.nimo.gift.R
import com.dallevex.nimo.gift.api.IGuardianGiftService
import com.dallevex.nimo.gift.databinding.LayoutGiftTipsGuardianBinding
import com.dallevex.nimo.gift.manager.GiftSelected
import com.dallevex.nimo.utils.CommonUtil
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.guardianbase.GetMyGuardianInfoReq
import huya.com.image.manager.ImageLoadManager
import huya.com.network.manager.NetworkCoreManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class GuardGiftTipsLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {
    private val binding = LayoutGiftTipsGuardianBinding.inflate(LayoutInflater.from(context), this, true)
    var disposable: Disposable? = null

    /**
     * Keeps a bar fraction within 0 to 1. For example, 1.3 becomes 1 and -0.2 becomes 0.
     */
    private fun clampProgress(p: Float): Float = when {
        p < 0f -> 0f
        p > 1f -> 1f
        else -> p
    }

    /**
     * giftGuardianLevel is not sent to the server. It is used only to choose which display to show
     * and to format the requirement text.
     */
    fun requestGuardianInfo(giftGuardianLevel: Int, giftId: Int, anchorId: Long) {
        val req = GetMyGuardianInfoReq().apply {
            this.iGiftID = giftId
            this.tUser = NetworkCoreManager.getInstance().userId
            this.lAnchorUID = anchorId
        }
        // Drops the earlier request so its response cannot replace the display for this newer one.
        disposable?.dispose()
        disposable = NS.get(IGuardianGiftService::class.java)
            .getMyGuardianInfo(req)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    LogUtil.info(TAG, "getMyGuardianInfo rsp=$it")
                    val rsp = it
                    if (rsp.iCode == 0) {
                        val guardianInfo = rsp.tSelfInfo.tGuardianInfo
                        // A success code with null guardian info leaves the view unchanged.
                        guardianInfo?.let {
                            val curPoint = it.lNowPoint
                            val nextPoint = it.lNextLevelStartPoint
                            val giftPoint = rsp.iWillGetPoint
                            // Status 0 or level 0 counts as not a guardian, whatever the points
                            // are. Only a level strictly below the requirement shows the progress
                            // toward it.
                            if (it.iStatus == 0 || it.iLevel == 0) {
                                // 非守护者
                                showGuardianLevel(giftGuardianLevel)
                            } else if (it.iLevel < giftGuardianLevel) {
                                // 守护等级达不到要求，显示升级进度
                                showGuardianProgress(giftGuardianLevel, curPoint, nextPoint, giftPoint, rsp.sGuardianIconUrl ?: "")
                            } else {
                                // 守护等级达到要求，显示送礼物升级进度
                                showUpgradeProgress(curPoint, nextPoint, giftPoint, rsp.sGuardianIconUrl ?: "")
                            }
                        }
                    } else {
                        // 请求失败，显示等级要求
                        showGuardianLevel(giftGuardianLevel)
                    }
                },
                {
                    LogUtil.error(TAG, "getMyGuardianInfo error: $it")
                    // 网络问题，显示等级要求
                    showGuardianLevel(giftGuardianLevel)
                }
            )
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        disposable?.dispose()
    }

    /**
     * 显示守护者升级进度
     */
    private fun showGuardianProgress(guardianLevel: Int, curPoint: Long, nextPoint: Long, giftPoint: Int, url: String) {
        // The selected count is read when the display is drawn. Changing the selection later
        // updates nothing until another request completes.
        val selectedNum = GiftSelected.getInstance().selectedNumber
        val actualAdd = giftPoint * selectedNum
        binding.tvTips.setGone()
        binding.relativeLayout.setVisible()
        binding.progressView.progress = curPoint / (nextPoint * 1.0F)
        // Example: current 80, next 100, 10 points per gift and 3 selected gives an add of 30. The
        // bar is then 0.8, and the secondary is 110 / 100 = 1.1, clamped to 1.
        val secondProgress = clampProgress((curPoint + actualAdd) / (nextPoint * 1.0F))
        binding.progressView.secondaryProgress = secondProgress
        binding.tvTips2.text = CommonUtil.formatString(ResourceUtils.getString(R.string.guardian_gift), guardianLevel)
        // The icon is resized to the wider URL-icon size. With an empty URL nothing is loaded, so
        // the previous image stays at the new size.
        binding.ivIcon.setLayoutSize(ResourceUtils.getDimensionPixelSize(context, R.dimen.dp44), ResourceUtils.getDimensionPixelSize(context, R.dimen.dp24))
        if (url.isNotEmpty()) {
            ImageLoadManager.getInstance().with(context).url(url).into(binding.ivIcon)
        }
    }

    /**
     * 显示守护者等级要求
     */
    private fun showGuardianLevel(guardianLevel: Int) {
        binding.relativeLayout.setGone()
        binding.tvTips.setVisible()
        binding.tvTips.text = CommonUtil.formatString(ResourceUtils.getString(R.string.guardian_gift), guardianLevel)
        // The requirement display uses a square icon slot and the bundled guardian drawable
        // instead of the server URL.
        binding.ivIcon.setLayoutSize(ResourceUtils.getDimensionPixelSize(context, R.dimen.dp32), ResourceUtils.getDimensionPixelSize(context, R.dimen.dp32))
        ImageLoadManager.getInstance().with(context).res(R.drawable.ic_icon_guardian).into(binding.ivIcon)
    }

    private fun showUpgradeProgress(curPoint: Long, nextPoint: Long, giftPoint: Int, url: String) {
        val selectedNum = GiftSelected.getInstance().selectedNumber
        val actualAdd = giftPoint * selectedNum
        binding.tvTips.setGone()
        binding.relativeLayout.setVisible()
        binding.progressView.progress = clampProgress(curPoint / (nextPoint * 1.0F))
        binding.progressView.secondaryProgress = clampProgress((actualAdd + curPoint) / (nextPoint * 1.0F))
        // With current 80, add 30 and next 100, the text is the upgrade label followed by "80+30 /
        // 100 ". The colour span covers the first place "+30" appears in that text.
        val addStr = "+${actualAdd}"
        val text = "${ResourceUtils.getString(R.string.guardian_upgrade)}$curPoint$addStr / $nextPoint "
        val addStrStart = text.indexOf(addStr)

        val ss = SpannableString(text)
        val colorSpan = ForegroundColorSpan(Color.parseColor("#F72D5C"))
        ss.setSpan(colorSpan, addStrStart, addStrStart + addStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvTips2.text = ss
        binding.ivIcon.setLayoutSize(ResourceUtils.getDimensionPixelSize(context, R.dimen.dp44), ResourceUtils.getDimensionPixelSize(context, R.dimen.dp24))
        if (url.isNotEmpty()) {
            ImageLoadManager.getInstance().with(context).url(url).into(binding.ivIcon)
        }
    }

    companion object {
        /**
         * Log tag for the request's response and error messages.
         */
        private val TAG = "GuardGiftTipsLayout"
    }
}
