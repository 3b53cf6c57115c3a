/*
 * Shows the full-screen result dialog at the end of a ranked PK match for the anchor identified by
 * mAnchorUdbId, built from one TeamPKOver record. The constructor configures the base dialog,
 * fills the shared praise-text array and decides whether this anchor is on the initiating side.
 * createView then inflates the layout, picks the win, lose or draw layout from iResult and that
 * side, binds the rank badge and stars, and starts a five-second countdown. The countdown, the OK
 * button and dismissal all lead to stopCountdown and dismiss. A winning anchor's OK tap also sends
 * one random praise message to the room.
 */
package com.dallevex.nimo.living_room.ui.widget

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders

import com.dallevex.nimo.common.utils.RandomGenerator
import com.dallevex.nimo.commons.ui.dialog.base.BaseDialog
import com.dallevex.nimo.living_room.ui.viewmodel.BarrageViewModel
import com.dallevex.nimo.utils.CommonUtil
import com.dallevex.nimo.utils.LanguageUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.pkbase.PKRankInfo
import com.calnorel.wup.pkbase.TeamPKOver

import huya.com.image.config.RequestConfig
import huya.com.image.manager.ImageLoadManager
import huya.com.libcommon.R
import com.dallevex.nimo.libpayment.R as PaymentR

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

/**
 * pk排位结算弹窗
 */
class NewPkRankQualifyingShowDialog(mActivity: FragmentActivity, private val pkOverData: TeamPKOver?, private val mAnchorUdbId: Long, private val mRoomId: Long) : BaseDialog(mActivity) , View.OnClickListener{

    //背景图
    private lateinit var backgroundImage: ImageView
    //顶部文字图
    private lateinit var topImage: ImageView
    //等级图标
    private lateinit var levelBadge: ImageView
    //等级名称
    private lateinit var levelNameText: TextView
    //星星数量布局
    private lateinit var starNumLayout: FrameLayout
    //星星多的时候展示文本
    private lateinit var starNumText: TextView
    //星星改变
    private lateinit var starChangeText: TextView
    //星星不多的时候使用
    private lateinit var starLayout: LinearLayout

    //主播头像面板
    private lateinit var headPanel: RelativeLayout
    //主播1头像
    private lateinit var leftHead: ImageView
    //vs等图片
    private lateinit var centerLine: ImageView
    //头像框
    private lateinit var headFrame: FrameLayout
    //主播2头像
    private lateinit var rightHead: ImageView
    //mvp勋章
    private lateinit var rightMvpBadge: ImageView
    //主播名称布局
    private lateinit var nameLayout: LinearLayout
    //主播1名称
    private lateinit var leftNameText: TextView
    //主播2名称
    private lateinit var rightNameText: TextView
    //失败时居中头像
    private lateinit var centerHead: ImageView
    //失败时居中名称
    private lateinit var centerNameText: TextView

    //主播1的dimension数量
    private lateinit var leftDimText: TextView
    //主播2的dimension数量
    private lateinit var rightDimText: TextView
    //居中dimension数量
    private lateinit var centerDimText: TextView

    private lateinit var unusedText: TextView
    private lateinit var unusedLabel: TextView

    //ok倒计时
    private lateinit var okText: TextView
    //结果提示
    private lateinit var resultTipsLayout: LinearLayout

    /**
     * Subscription of the running countdown. It is kept so stopCountdown can cancel it on restart,
     * on completion, at zero and when the dialog is dismissed.
     */
    private var countdownDisposable: Disposable? = null
    /**
     * Set to true only by the win branches in createView. It is also passed to startCountdown,
     * which then leaves the button text alone so the "Nice" label from bindWinResult stays.
     */
    private var canSendMessage = false//点击OK时是否发送随机弹幕
    /**
     * Same activity as the constructor argument. It is the context for image loading and runtime
     * star views, and the scope for BarrageViewModel.
     */
    private val hostActivity: FragmentActivity
    /**
     * Decides which of the from/to fields of pkOverData count as this anchor's own in every bind
     * method and in bindRankInfo.
     */
    private var isFromTeamAnchor: Boolean = false //当前主播是否为发起方（fromTeam）

    init {

        this.hostActivity = mActivity
        // The dialog can't be closed by touching outside or by cancelling. It leaves only through
        // the OK button, the countdown reaching zero, or a direct dismiss.
        setCanceledOnTouchOutsideChained(false)
                .setCancelable(false)
                .setAnimationStyle(4)
                .setFullScreen(true)
                .setBackgroundRes(R.color.black_transparency_65_percent)

        // niceTexts lives in the companion object, so each new dialog rewrites the same eight
        // shared slots with the localized praise strings that onClick draws from.
        niceTexts[0] = ResourceUtils.getString2(PaymentR.string.pk_random_result_nice1)
        niceTexts[1] = ResourceUtils.getString2(PaymentR.string.pk_random_result_nice2)
        niceTexts[2] = ResourceUtils.getString2(PaymentR.string.pk_random_result_nice3)
        niceTexts[3] = ResourceUtils.getString2(PaymentR.string.pk_random_result_nice4)
        niceTexts[4] = ResourceUtils.getString2(PaymentR.string.pk_random_result_nice5)
        niceTexts[5] = ResourceUtils.getString2(PaymentR.string.pk_random_result_nice6)
        niceTexts[6] = ResourceUtils.getString2(PaymentR.string.pk_random_result_nice7)
        niceTexts[7] = ResourceUtils.getString2(PaymentR.string.pk_random_result_nice8)
        // True only when the lUid of the from-team entry fetched with get(1) equals mAnchorUdbId.
        // A null pkOverData or any null link in the chain compares null with a Long and yields
        // false, so the anchor is then treated as the to-team side.
        isFromTeamAnchor = pkOverData?.tTeamPKPosInfo?.fromTeam?.get(1)?.lUid == mAnchorUdbId
    }

    /**星星信息*/
    private fun showStarChange(pkRankInfo: PKRankInfo, pkOriginRankInfo: PKRankInfo) {
        // Clears views added by an earlier call so the star row never builds up duplicates.
        starLayout.removeAllViews()
        // Net stars gained or lost in this match. For example, a total of 12 after and 10 before
        // gives +2.
        val change = pkRankInfo.iTotalStar - pkOriginRankInfo.iTotalStar
        // Falls back to a plain number when the stage size is zero or negative, or when more than
        // six stars are held. For example, iNextStageStar 0 with iNowStar 9 shows "9" in
        // starNumText.
        if (pkRankInfo.iNextStageStar <= 0 || pkRankInfo.iNowStar > 6) {
            starLayout.visibility = View.GONE
            starNumLayout.visibility = View.VISIBLE
            starNumText.text = pkRankInfo.iNowStar.toString()
            // The sign is added by hand because Math.abs strips it, so a change of -2 shows "-2"
            // with the down arrow, and 0 hides the change label.
            if (change > 0) {
                CommonUtil.setCompoundDrawableResources(starChangeText, 0, 0, PaymentR.drawable.icon_rank_pk_star_up, 0)
                starChangeText.visibility = View.VISIBLE
                starChangeText.text = "+" + Math.abs(change)
            } else if (change < 0) {
                CommonUtil.setCompoundDrawableResources(starChangeText, 0, 0, PaymentR.drawable.icon_rank_pk_star_down, 0)
                starChangeText.visibility = View.VISIBLE
                starChangeText.text = "-" + Math.abs(change)
            } else {
                starChangeText.visibility = View.GONE
            }
        } else {
            starLayout.visibility = View.VISIBLE
            starNumLayout.visibility = View.GONE
            starChangeText.visibility = View.GONE
            // Draws one icon per star in the stage: filled for the first iNowStar, empty for the
            // rest. For example, iNextStageStar 5 and iNowStar 3 gives three filled icons, then
            // two empty ones.
            var i = 0
            while (i < pkRankInfo.iNextStageStar) {
                val starView = ImageView(hostActivity)
                val starViewParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                // Only stars after the first get a start margin, so spacing sits between icons and
                // not before the row.
                if (i > 0) {
                    starViewParams.marginStart = ResourceUtils.getDimensionPixelSize2(R.dimen.dp4)
                }
                starView.layoutParams = starViewParams
                starView.scaleType = ImageView.ScaleType.FIT_XY
                if (i < pkRankInfo.iNowStar) {
                    starView.setImageResource(PaymentR.drawable.icon_rank_pk_result_star)
                } else {
                    starView.setImageResource(PaymentR.drawable.icon_rank_pk_result_star_un)
                }
                starLayout.addView(starView)
                i++
            }
            // The change label here is a TextView created at runtime and appended after the stars.
            // It is added only for a non-zero change, so an unchanged total shows the stars alone.
            val textView = TextView(hostActivity)
            val textViewParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            textViewParams.marginStart = ResourceUtils.getDimensionPixelSize2(R.dimen.dp4)
            textView.layoutParams = textViewParams
            textView.compoundDrawablePadding = ResourceUtils.getDimensionPixelSize2(R.dimen.dp2)
            textView.setTextColor(hostActivity.resources.getColor(R.color.common_text_white))
            // The up or down arrow follows the sign of the change, as in the numeric branch above.
            if (change > 0) {
                CommonUtil.setCompoundDrawableResources(textView, 0, 0, PaymentR.drawable.icon_rank_pk_star_up, 0)
                textView.text = "+" + Math.abs(change)
                starLayout.addView(textView)
            } else if (change < 0) {
                CommonUtil.setCompoundDrawableResources(textView, 0, 0, PaymentR.drawable.icon_rank_pk_star_down, 0)
                textView.text = "-" + Math.abs(change)
                starLayout.addView(textView)
            }
        }
    }

    /**等级图标动画*/
    private fun playBadgeAnimation(url: String) {
            // Shrinks the badge to nothing and back over two seconds on both axes. The image swap
            // is tied to the X animator only.
            val animatorSet = AnimatorSet()
            val animator1 = ObjectAnimator.ofFloat(levelBadge, "scaleX", 1.0f, 0.0f, 1.0f)
            val animator2 = ObjectAnimator.ofFloat(levelBadge, "scaleY", 1.0f, 0.0f, 1.0f)
            animator1.addUpdateListener { valueAnimator ->
                val currentValue = valueAnimator.animatedValue as Float
                // The new icon is requested on every frame where the scale is at or below 0.2, so
                // the swap happens while the badge is nearly invisible. Several frames can fall in
                // that window, and each issues the same load.
                if (currentValue <= 0.2f) {
                    ImageLoadManager.getInstance().with(hostActivity).url(url).into(levelBadge)
                }
            }
            animatorSet.playTogether(animator1, animator2)
            animatorSet.duration = 2000
            animatorSet.start()
    }

    private fun stopCountdown() {
        // Does nothing when no countdown has started or it was already disposed, so repeated calls
        // from completion, zero and dismissal have no further effect.
        if (countdownDisposable != null && !countdownDisposable!!.isDisposed) {
            countdownDisposable?.dispose()
        }
    }

    /**展示排位信息*/
    private fun bindRankInfo() {
        // Picks the current and pre-match rank records for this anchor's side. If either is
        // missing, no badge, name or stars are bound.
        val rankInfo: PKRankInfo?
        val rankInfoOrigin: PKRankInfo?
        if (isFromTeamAnchor) {
            rankInfo = pkOverData?.tFromRank
            rankInfoOrigin = pkOverData?.tOriginFromRank
        } else {
            rankInfo = pkOverData?.tToRank
            rankInfoOrigin = pkOverData?.tOriginToRank
        }
        if (rankInfo == null || rankInfoOrigin == null) {
            return
        }

        // When the grade icon changed, the old icon is loaded first so the badge animation can
        // reveal the new one. Otherwise the current icon is loaded directly.
        var levelUrl = rankInfo.sGradeIcon
        if (rankInfo.sGradeIcon != rankInfoOrigin.sGradeIcon) {
            levelUrl = rankInfoOrigin.sGradeIcon
        }
        ImageLoadManager.getInstance().with(hostActivity).url(levelUrl).asBitmap(object : RequestConfig.BitmapListener<Bitmap> {
            override fun onSuccess(data: Bitmap?) {
                if (data != null && !data.isRecycled) {
                    levelBadge.setImageBitmap(data)
                }

                // Animates only on an actual grade change, once the old icon has been delivered.
                if (rankInfo.sGradeIcon != rankInfoOrigin.sGradeIcon) {
                    playBadgeAnimation(rankInfo.sGradeIcon)
                }
            }

            // On a failed load the animation still runs, so the current icon is requested
            // mid-shrink even when the grade did not change.
            override fun onFail(errorInfo: String, errorDrawable: Drawable) {
                playBadgeAnimation(rankInfo.sGradeIcon)
            }
        })

        if (rankInfo.mRankName != null) {
            // The rank name comes from a map keyed by the current language. An empty or missing
            // entry falls back to the "1033" key, and a null map leaves the label as inflated.
            var name: String? = rankInfo.mRankName.get(LanguageUtil.getCurrentLanguage())
            if (TextUtils.isEmpty(name)) {
                name = rankInfo.mRankName["1033"]
            }
            levelNameText.text = name
        }
        // Stars are bound last, after createView has already chosen the win, lose or draw layout.
        showStarChange(rankInfo, rankInfoOrigin)
    }

    /**展示平局*/
    private fun bindDrawResult() {
        // The from-team entry from get(1) and the to-team entry from get(2) are the two anchors.
        // isFromTeamAnchor decides which one is drawn on the left as this anchor.
        val fromAnchor = pkOverData?.tTeamPKPosInfo?.fromTeam?.get(1)
        val toAnchor = pkOverData?.tTeamPKPosInfo?.toTeam?.get(2)

        backgroundImage.setImageResource(PaymentR.drawable.icon_rank_pk_result_bg_draw)
        topImage.setImageResource(PaymentR.drawable.icon_rank_pk_draw)

        levelNameText.setBackgroundResource(PaymentR.drawable.icon_rank_pk_level_name_bg_draw)
        starNumLayout.setBackgroundResource(PaymentR.drawable.icon_rank_pk_result_flag_draw)
        starNumText.setTextColor(Color.parseColor("#ffffff"))

        // Draw and win share the wider dp205 panel with two heads, while lose uses dp142 with one
        // centered head.
        headPanel.setBackgroundResource(R.drawable.icon_rank_pk_draw_panel)
        (headPanel.layoutParams as RelativeLayout.LayoutParams).width = ResourceUtils.getDimensionPixelSize2(R.dimen.dp205)

        leftHead.setBackgroundResource(PaymentR.drawable.icon_rank_pk_draw_head)
        leftHead.visibility = View.VISIBLE
        // Layout params are rewritten in full because the same views serve all three results. The
        // win layout sets a different size, different margins and different padding on this same
        // head.
        val leftLp = leftHead.layoutParams as RelativeLayout.LayoutParams
        leftLp.width = ResourceUtils.getDimensionPixelSize2(R.dimen.dp57)
        leftLp.height = ResourceUtils.getDimensionPixelSize2(R.dimen.dp57)
        leftLp.marginStart = ResourceUtils.getDimensionPixelSize2(R.dimen.dp20)
        leftLp.topMargin = ResourceUtils.getDimensionPixelSize2(R.dimen.dp14)
        leftLp.marginEnd = 0
        leftHead.setPadding(ResourceUtils.getDimensionPixelSize2(R.dimen.dp8), ResourceUtils.getDimensionPixelSize2(R.dimen.dp8),
                ResourceUtils.getDimensionPixelSize2(R.dimen.dp8), ResourceUtils.getDimensionPixelSize2(R.dimen.dp8))
        ImageLoadManager.getInstance().with(hostActivity)
                .url(if (isFromTeamAnchor) fromAnchor?.user?.sAvatarUrl else toAnchor?.user?.sAvatarUrl)
                .asCircle().placeHolder(R.drawable.place_holder_avatar_circle).error(R.drawable.place_holder_avatar_circle)
                .into(leftHead)
        // Each bind method that shows the centre image resets all four of its margins, so values
        // from another result state can't carry over.
        centerLine.setImageResource(PaymentR.drawable.icon_pk_qualifying)
        val centerLp = centerLine.layoutParams as RelativeLayout.LayoutParams
        centerLp.width = ResourceUtils.getDimensionPixelSize2(R.dimen.dp27)
        centerLp.height = ResourceUtils.getDimensionPixelSize2(R.dimen.dp24)
        centerLp.topMargin = ResourceUtils.getDimensionPixelSize2(R.dimen.dp31)
        centerLp.marginStart = ResourceUtils.getDimensionPixelSize2(R.dimen.dp10)
        centerLp.marginEnd = ResourceUtils.getDimensionPixelSize2(R.dimen.dp10)
        centerLp.bottomMargin = 0
        centerLine.visibility = View.VISIBLE

        rightHead.setBackgroundResource(PaymentR.drawable.icon_rank_pk_draw_head)
        rightHead.visibility = View.VISIBLE
        // A draw has no MVP, so the badge is hidden and the right head shows the opponent.
        rightMvpBadge.visibility = View.GONE
        ImageLoadManager.getInstance().with(hostActivity)
                .url(if (!isFromTeamAnchor) fromAnchor?.user?.sAvatarUrl else toAnchor?.user?.sAvatarUrl)
                .asCircle().placeHolder(R.drawable.place_holder_avatar_circle).error(R.drawable.place_holder_avatar_circle)
                .into(rightHead)

        // Names follow the same side order as the heads: this anchor on the left, the opponent on
        // the right.
        nameLayout.visibility = View.VISIBLE
        leftNameText.text = if (isFromTeamAnchor) fromAnchor?.user?.sNickName else toAnchor?.user?.sNickName
        rightNameText.text = if (!isFromTeamAnchor) fromAnchor?.user?.sNickName else toAnchor?.user?.sNickName

        centerHead.visibility = View.GONE
        centerNameText.visibility = View.GONE

        leftDimText.visibility = View.VISIBLE
        // The left count shows this anchor's gift sum and the right count the opponent's, both
        // chosen by isFromTeamAnchor.
        leftDimText.text = (if (isFromTeamAnchor) pkOverData?.lFromGiftSum else pkOverData?.lToGiftSum).toString()
        rightDimText.visibility = View.VISIBLE
        rightDimText.text = (if (!isFromTeamAnchor) pkOverData?.lFromGiftSum else pkOverData?.lToGiftSum).toString()
        centerDimText.visibility = View.GONE
        val okLp = okText.layoutParams as RelativeLayout.LayoutParams
        resultTipsLayout.visibility = View.GONE
        okLp.topMargin = ResourceUtils.getDimensionPixelSize2(R.dimen.dp24)
    }

    /**展示失败*/
    private fun bindLoseResult() {
        val fromAnchor = pkOverData?.tTeamPKPosInfo?.fromTeam?.get(1)
        val toAnchor = pkOverData?.tTeamPKPosInfo?.toTeam?.get(2)

        backgroundImage.setImageResource(PaymentR.drawable.icon_rank_pk_result_bg_lose)
        topImage.setImageResource(PaymentR.drawable.icon_rank_pk_lose)
        levelNameText.setBackgroundResource(PaymentR.drawable.icon_rank_pk_level_name_bg_lose)
        starNumLayout.setBackgroundResource(PaymentR.drawable.icon_rank_pk_result_flag_lose)
        starNumText.setTextColor(Color.parseColor("#ffffff"))

        headPanel.setBackgroundResource(R.drawable.icon_rank_pk_lose_panel)
        (headPanel.layoutParams as RelativeLayout.LayoutParams).width = ResourceUtils.getDimensionPixelSize2(R.dimen.dp142)

        // Only the centered head, name and gift sum stay visible. The two-head row, the names row
        // and the MVP badge are hidden.
        leftHead.visibility = View.GONE
        centerLine.visibility = View.GONE
        rightHead.visibility = View.GONE
        rightMvpBadge.visibility = View.GONE

        nameLayout.visibility = View.GONE
        centerHead.visibility = View.VISIBLE
        ImageLoadManager.getInstance().with(hostActivity)
                .url(if (isFromTeamAnchor) fromAnchor?.user?.sAvatarUrl else toAnchor?.user?.sAvatarUrl)
                .asCircle().placeHolder(R.drawable.place_holder_avatar_circle).error(R.drawable.place_holder_avatar_circle)
                .into(centerHead)
        centerNameText.visibility = View.VISIBLE
        centerNameText.text = if (isFromTeamAnchor) fromAnchor?.user?.sNickName else toAnchor?.user?.sNickName

        leftDimText.visibility = View.GONE
        rightDimText.visibility = View.GONE
        centerDimText.visibility = View.VISIBLE
        // A loss shows only this anchor's own gift sum.
        centerDimText.text = (if (isFromTeamAnchor) pkOverData?.lFromGiftSum else pkOverData?.lToGiftSum).toString()
        centerDimText.setTextColor(Color.parseColor("#ffffff"))
        val okLp = okText.layoutParams as RelativeLayout.LayoutParams
        resultTipsLayout.visibility = View.GONE
        okLp.topMargin = ResourceUtils.getDimensionPixelSize2(R.dimen.dp24)
    }

    /**展示获胜*/
    private fun bindWinResult() {
        val fromAnchor = pkOverData?.tTeamPKPosInfo?.fromTeam?.get(1)
        val toAnchor = pkOverData?.tTeamPKPosInfo?.toTeam?.get(2)

        backgroundImage.setImageResource(PaymentR.drawable.icon_rank_pk_result_bg_win)
        topImage.setImageResource(PaymentR.drawable.icon_rank_pk_win)
        levelNameText.setBackgroundResource(PaymentR.drawable.icon_rank_pk_level_name_bg_win)
        starNumLayout.setBackgroundResource(PaymentR.drawable.icon_rank_pk_result_flag_win)
        starNumText.setTextColor(Color.parseColor("#ffeb9a"))

        headPanel.setBackgroundResource(R.drawable.icon_rank_pk_win_panel)
        (headPanel.layoutParams as RelativeLayout.LayoutParams).width = ResourceUtils.getDimensionPixelSize2(R.dimen.dp205)

        // The winner's head is larger (dp70) than in a draw (dp57) and uses its own margins and
        // padding.
        leftHead.setBackgroundResource(PaymentR.drawable.icon_rank_pk_win_head)
        leftHead.visibility = View.VISIBLE
        val leftLp = leftHead.layoutParams as RelativeLayout.LayoutParams
        leftLp.width = ResourceUtils.getDimensionPixelSize2(R.dimen.dp70)
        leftLp.height = ResourceUtils.getDimensionPixelSize2(R.dimen.dp70)
        leftLp.marginStart = ResourceUtils.getDimensionPixelSize2(R.dimen.dp14)
        leftLp.topMargin = ResourceUtils.getDimensionPixelSize2(R.dimen.dp7)
        leftLp.marginEnd = ResourceUtils.getDimensionPixelSize2(R.dimen.n_dp6)
        leftHead.setPadding(ResourceUtils.getDimensionPixelSize2(R.dimen.dp14_half), ResourceUtils.getDimensionPixelSize2(R.dimen.dp14_half),
                ResourceUtils.getDimensionPixelSize2(R.dimen.dp14_half), ResourceUtils.getDimensionPixelSize2(R.dimen.dp14_half))
        ImageLoadManager.getInstance().with(hostActivity)
                .url(if (isFromTeamAnchor) fromAnchor?.user?.sAvatarUrl else toAnchor?.user?.sAvatarUrl)
                .asCircle().placeHolder(R.drawable.place_holder_avatar_circle).error(R.drawable.place_holder_avatar_circle)
                .into(leftHead)

        centerLine.setImageResource(PaymentR.drawable.icon_rank_pk_result_line)
        val centerLp = centerLine.layoutParams as RelativeLayout.LayoutParams
        centerLp.width = ResourceUtils.getDimensionPixelSize2(R.dimen.dp49)
        centerLp.height = ResourceUtils.getDimensionPixelSize2(R.dimen.dp16)
        centerLp.topMargin = ResourceUtils.getDimensionPixelSize2(R.dimen.dp34)
        centerLp.marginStart = 0
        centerLp.marginEnd = 0
        centerLp.bottomMargin = 0
        centerLine.visibility = View.VISIBLE

        rightHead.setBackgroundResource(PaymentR.drawable.icon_rank_pk_mvp_head)
        rightHead.visibility = View.VISIBLE
        rightMvpBadge.visibility = View.VISIBLE
        // The right slot shows the first entry of vSelfTop3Fans rather than the opponent. If the
        // list is empty, or the first fan or its user is null, the URL and name stay empty.
        var mvpAvatarUrl = ""
        var mvpNickName = ""
        val fansAbs  = pkOverData?.vSelfTop3Fans
        if (fansAbs != null && fansAbs.size > 0 && fansAbs[0].fan != null && fansAbs[0].fan.user != null) {
            mvpAvatarUrl = fansAbs[0].fan.user.sAvatarUrl.toString()
            mvpNickName = fansAbs[0].fan.user.sNickName.toString()
        }
        ImageLoadManager.getInstance().with(hostActivity).url(mvpAvatarUrl).asCircle()
                .placeHolder(R.drawable.place_holder_avatar_circle).error(R.drawable.place_holder_avatar_circle)
                .into(rightHead)

        nameLayout.visibility = View.VISIBLE
        leftNameText.text = if (isFromTeamAnchor) fromAnchor?.user?.sNickName else toAnchor?.user?.sNickName
        rightNameText.text = mvpNickName

        centerHead.visibility = View.GONE
        centerNameText.visibility = View.GONE

        leftDimText.visibility = View.GONE
        rightDimText.visibility = View.GONE
        centerDimText.visibility = View.VISIBLE
        centerDimText.text = (if (isFromTeamAnchor) pkOverData?.lFromGiftSum else pkOverData?.lToGiftSum).toString()
        centerDimText.setTextColor(Color.parseColor("#ffffff"))
        val okLp = okText.layoutParams as RelativeLayout.LayoutParams
        okLp.topMargin = ResourceUtils.getDimensionPixelSize2(R.dimen.dp24)
        resultTipsLayout.visibility = View.GONE
        // Button text is fixed to "Nice" here. Because canSendMessage is true for a win,
        // startCountdown skips its text updates, so this label stays for the whole countdown.
        okText.text = "Nice"
    }

    private fun startCountdown(skipCountdownText: Boolean) {
        // Cancels any earlier countdown so only one timer can dismiss the dialog.
        stopCountdown()

        // Emits at once and then every second. take(6) with 5 - n yields 5, 4, 3, 2, 1, 0, so the
        // dialog closes about five seconds after it opens.
        Observable.interval(0 , 1, TimeUnit.SECONDS)
                .take(6)
                .map{ aLong -> 5 - aLong }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<Long> {
                    override fun onSubscribe(d: Disposable) {
                        // Stored at subscribe time so the countdown can be cancelled even before
                        // its first tick arrives.
                        countdownDisposable = d
                    }

                    override fun onNext(aLong: Long) {
                        onCountdown(aLong, skipCountdownText)
                    }

                    override fun onError(e: Throwable) {

                    }

                    // Runs after the tick for 0, which has already disposed the subscription and
                    // dismissed the dialog.
                    override fun onComplete() {
                        stopCountdown()
                    }

                })

    }

    /**
     * With text shown, the label reads "OK (5s)" down to "OK (0s)". At 0 the subscription is
     * disposed before dismiss, and the dismiss listener then calls stopCountdown, which finds it
     * already disposed.
     */
    private fun onCountdown(countdownTime: Long, skipCountdownText: Boolean) {
        if (!skipCountdownText) {
            okText.text = "OK ($countdownTime" + "s)"
        }
        if (countdownTime == 0L) {
            countdownDisposable?.dispose()
            dismiss()
        }
    }

    override fun createView(activity: Activity, inflater: LayoutInflater): View? {
        // Every lateinit field is bound here first, because all bind methods and the countdown
        // read them, and reading one before assignment throws.
        val rootView = inflater.inflate(R.layout.dialog_new_pk_rank_qualifying_shower, null)
        backgroundImage = rootView.findViewById(R.id.iv_background)
        topImage = rootView.findViewById(R.id.iv_top)
        levelBadge = rootView.findViewById(R.id.iv_level_badge)
        levelNameText = rootView.findViewById(R.id.tv_level_name)
        starNumLayout = rootView.findViewById(R.id.fl_star)
        starNumText = rootView.findViewById(R.id.tv_star_num)
        starChangeText = rootView.findViewById(R.id.tv_star_change)
        starLayout = rootView.findViewById(R.id.ll_rank_pk_result_star_container)
        headPanel = rootView.findViewById(R.id.rl_head_panel)
        leftHead = rootView.findViewById(R.id.rv_left_head_icon)
        centerLine = rootView.findViewById(R.id.iv_head_center_line)
        headFrame = rootView.findViewById(R.id.fl_head_frame)
        rightHead = rootView.findViewById(R.id.iv_right_head_icon)
        rightMvpBadge = rootView.findViewById(R.id.iv_right_mvp_badge)
        nameLayout = rootView.findViewById(R.id.ll_head_name)
        rightNameText = rootView.findViewById(R.id.tv_right_nick_name)
        leftNameText = rootView.findViewById(R.id.tv_left_nick_name)
        centerHead = rootView.findViewById(R.id.iv_head_center)
        centerNameText = rootView.findViewById(R.id.tv_center_nick_name)
        leftDimText = rootView.findViewById(R.id.tv_left_dim_num)
        rightDimText = rootView.findViewById(R.id.tv_right_dim_num)
        centerDimText = rootView.findViewById(R.id.tv_center_dim_num)
        unusedText = rootView.findViewById(R.id.tv_star_text)
        unusedLabel = rootView.findViewById(R.id.tv_star_text_label)
        resultTipsLayout = rootView.findViewById(R.id.ll_tips_for_good_result)
        okText = rootView.findViewById(R.id.tv_button_ok)

        okText.setOnClickListener(this)

        // With null data, no result or rank is bound and the layout keeps its inflated state, but
        // the countdown still runs. An iResult other than 0, 1 or 2 skips the result layout but
        // still binds rank info.
        if (pkOverData != null) {
            // 0: 发起方胜, 1: 发起方负, 2: 平局
            when (pkOverData.iResult) {
                0 -> if (isFromTeamAnchor) {
                    bindWinResult()
                    canSendMessage = true
                } else {
                    bindLoseResult()
                }
                1 -> if (isFromTeamAnchor) {
                    bindLoseResult()
                } else {
                    bindWinResult()
                    canSendMessage = true
                }
                2 -> bindDrawResult()

            }

            bindRankInfo()
        }

        // canSendMessage is passed as skipCountdownText, so a winning anchor keeps "Nice" while
        // other results show the seconds counting down.
        startCountdown(canSendMessage)

        // Stops the timer however the dialog closes, so no later tick calls dismiss again.
        setOnDismissListener {
            stopCountdown()
        }

        return rootView
    }

    companion object {
        /**
         * Shared by all instances. niceTexts is refilled by each constructor before any click can
         * read it.
         */
        private var randomGenerator = RandomGenerator()
        private val niceTexts = arrayOfNulls<String>(8)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_button_ok -> {
                if (canSendMessage) {
                    // Picks a random slot, and the bounds check keeps niceTexts[index] within the
                    // eight entries.
                    val index = randomGenerator.nextIntInRange(0, niceTexts.size)
                    if (index >= niceTexts.size) {
                        return
                    }
                    //随机发送一条夸赞弹幕
                    ViewModelProviders.of(hostActivity).get(BarrageViewModel::class.java).sendShowMessage(hostActivity, niceTexts[index], mRoomId)
                }
                // Closing here also fires the dismiss listener, which stops the countdown.
                dismiss()
            }
        }
    }
}
