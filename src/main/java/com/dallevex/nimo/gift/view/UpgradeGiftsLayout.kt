/*
 * A ConstraintLayout that shows a user's progress toward upgrading a gift: a progress bar, a
 * colored "now/target" count, a text line and gift icons. requestUpgradeProgress fetches the
 * progress on an IO thread and hands a successful response to updateGiftProgress on the main
 * thread, or clears the views through resetViews when the response code is nonzero. The pending
 * request is held in disposable so that a new request or detaching from the window cancels it. The
 * view registers with the event bus when constructed and unregisters on detach.
 */
package com.dallevex.nimo.gift.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.dallevex.mtp.hyns.NS
import com.dallevex.nimo.EventBusManager
import com.dallevex.nimo.common.config.imageurlreplace.ImageRequestUrlReplaceImpl
import com.dallevex.nimo.common.utils.TextHelper
import com.dallevex.nimo.commons.utils.setGone
import com.dallevex.nimo.commons.utils.setVisible
import com.dallevex.nimo.gift.R
import com.dallevex.nimo.gift.api.IUpgradeGiftsServiceNs
import com.dallevex.nimo.gift.databinding.LayoutUpgradeGiftsBinding
import com.dallevex.nimo.gift.event.LivingUpgradeGiftProgressEvent
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.propsservant.GetUpgradeGiftProgressReq
import com.calnorel.wup.propsservant.UpgradeGiftInfo
import huya.com.image.manager.ImageLoadManager
import huya.com.network.manager.NetworkCoreManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 显示升级礼物进度条
 */
class UpgradeGiftsLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {

    /**
     * Inflated with this layout as parent, so the views are added directly to it.
     */
    val binding: LayoutUpgradeGiftsBinding = LayoutUpgradeGiftsBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Only the latest request is kept, and it is disposed before a new one starts.
     */
    var disposable: Disposable? = null

    init {
        setupViews()
        EventBusManager.registerSafely(this)
    }

    private fun setupViews() {
        setBackgroundResource(R.drawable.bg_upgrade_gift_tip)
        // A TextView only runs a marquee while it is selected or focused, so this lets the content
        // scroll if the layout sets marquee ellipsizing.
        binding.tvContent.isSelected = true
        // Starts as a no-op listener until setDetailClick replaces it.
        binding.tvDetails.setOnClickListener(this::ignoreClick)
    }

    private fun ignoreClick(view: View) {}

    private fun dispatchClick(listener: View.OnClickListener, view: View) {
        listener.onClick(view)
    }

    fun setDetailClick(listener: View.OnClickListener) {
        binding.tvDetails.setOnClickListener { this.dispatchClick(listener, it) }
    }

    /**
     * Clears text, count, progress and icon but leaves visibility as it is.
     */
    private fun resetViews() {
        binding.tvContent.text = ""
        binding.tvNum.text = "0/0"
        binding.progressView.progress = 0F
        binding.ivIcon.setImageResource(0)
    }

    /**
     * Fills the views from the current level's info and then, when not at the top level, loads the
     * next gift's icon and appends it inline to the text. If nowLevelGiftInfo is null, the only
     * text shown is the icon span appended to an empty builder.
     */
    private fun updateGiftProgress(
        iReachNextUserCount: Int,
        nowLevelGiftInfo: UpgradeGiftInfo?,
        nextLevelGiftInfo: UpgradeGiftInfo?,
    ) {
        val sbContent = SpannableStringBuilder()
        var maxLevel = false

        nowLevelGiftInfo?.run {
            // 当前是最高等级
            if (iReachMaxLevel == 1) {
                setGone(binding.tvNum)
                setGone(binding.viewDiv)
                setVisible(binding.tvContent)

                // At the top level the bar is full and only the top-level message is shown.
                binding.progressView.progress = 1F
                sbContent.append(ResourceUtils.getString(R.string.upgrade_gift_toplevel_toast3))
                maxLevel = true
            } else {
                setVisible(binding.tvNum)
                setVisible(binding.viewDiv)

                kotlin.runCatching {
                    // For example, 3 of 10 gives 0.3f.
                    val progress = iNowProgress * 1.0f / iTargetProgress
                    binding.progressView.progress = progress
                }

                val userProcess = "$iNowProgress/$iTargetProgress"
                val ssNum = SpannableStringBuilder(userProcess)
                val colorSpan = ForegroundColorSpan(Color.parseColor("#FFFF3E6E"))
                // The string begins with iNowProgress, so this is always 0. For "3/10" the colored
                // range is [0, 1).
                val rangStart = userProcess.indexOf(iNowProgress.toString())
                ssNum.setSpan(
                    colorSpan,
                    rangStart,
                    rangStart + iNowProgress.toString().length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                binding.tvNum.text = ssNum

                // Nonzero progress puts the users still needed and the next gift's name into the
                // placeholders. Zero progress uses the target count instead. The placeholders are
                // swapped with plain replace, not with String.format.
                val content = if (iNowProgress != 0) {
                    ResourceUtils.getString(R.string.upgrade_gift_inprogress_toast2)
                        .replace("%1\$s", iReachNextUserCount.toString())
                        .replace("%2\$s", nextLevelGiftInfo?.sGiftName?.toString() ?: "")
                } else {
                    ResourceUtils.getString(R.string.upgrade_gift_notstarted_toast1)
                        .replace("%1\$s", iTargetProgress.toString())
                        .replace("%2\$s", nextLevelGiftInfo?.sGiftName?.toString() ?: "")
                }

                sbContent.append(content)

                // When highlightText returns a result, the builder's contents are replaced by it,
                // so the highlighted styling carries into the later append.
                TextHelper.highlightText(
                    sbContent.toString(),
                    iReachNextUserCount.toString(),
                    ResourceUtils.parseColorOrDefault("#FFFF3E6E")
                )?.apply {
                    sbContent.clear()
                    sbContent.append(this)
                }

                binding.tvContent.text = sbContent
            }

            // The current level's icon is loaded as a circle in both branches.
            ImageLoadManager.getInstance().with(context)
                .imageRequestUrlReplace(ImageRequestUrlReplaceImpl.getInstance())
                .url(sGiftIcon).asCircle()
                .into(binding.ivIcon)
        }

        if (maxLevel) {
            // Set as a plain String, so the text carries no spans.
            binding.tvContent.text = sbContent.toString()
        } else {
            nextLevelGiftInfo?.apply {
                Glide.with(context).load(sGiftIcon)
                    .into(object : CustomTarget<Drawable>() {
                        override fun onLoadCleared(placeholder: Drawable?) {
                        }

                        // Runs after the image has loaded, so the content text updates again
                        // later. For a content length of 3, " [image]" makes the length 11,
                        // imgStart 4 and lastIndex 10, so the span covers [4, 11).
                        override fun onResourceReady(
                            drawable: Drawable,
                            transition: Transition<in Drawable>?,
                        ) {
                            sbContent.append(" ")
                            sbContent.append("[image]")
                            val imgStart = sbContent.indexOf("[image]")
                            val imgEnd = sbContent.lastIndex
                            val span = TextHelper.createImageSpan(
                                sbContent.toString(),
                                drawable,
                                R.dimen.dp14,
                                R.dimen.dp14,
                                imgStart,
                                imgEnd + 1
                            )
                            binding.tvContent.text = span
                        }
                    })
            }
        }
    }

    /**
     * Errors are only logged and leave the views unchanged, while a nonzero iCode resets them.
     */
    fun requestUpgradeProgress(iGiftID: Int) {
        val req = GetUpgradeGiftProgressReq().apply {
            this.iGiftID = iGiftID
            this.tUser = NetworkCoreManager.getInstance().userId
        }
        val nsProcess = NS.get(IUpgradeGiftsServiceNs::class.java)
        disposable?.dispose()
        disposable = nsProcess.getUpgradeGiftProgress(req)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                LogUtil.info(TAG, "rsp=$it")
                if (it.iCode == 0) {
                    updateGiftProgress(
                        it.iReachNextUserCount,
                        it.tNowGiftInfo,
                        it.tNextGiftInfo
                    )
                } else {
                    resetViews()
                    LogUtil.error(TAG, "iCode[${it.iCode}]!=0")
                }
            }, Consumer {
                LogUtil.error(TAG, "getUpgradeGiftProgress error: $it")
            })
    }

    /**
     * Disposing here stops a late response from writing to a detached view.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        disposable?.dispose()
        EventBusManager.unregisterSafely(this)
    }

    /**
     * Delivered on the main thread from construction until detach.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLivingUpgradeGiftEvent(event: LivingUpgradeGiftProgressEvent) {
        LogUtil.info(TAG, "onLivingUpgradeGiftEvent=$event")
        throw NullPointerException()
    }

    companion object {
        private const val TAG = "UpgradeGiftsLayout"
    }
}
