/*
 * Shows a full-screen result card at the end of a ranked PK match, seen from the side of the
 * anchor whose id was passed in, and closes it on its own after a short countdown. createView
 * inflates the layout and binds every view. It then uses iResult and whether the anchor is the
 * lFrom side to pick one of three layouts: win, lose or draw. After that, bindRankInfo fills in
 * the grade badge, the rank name and the star row. A six-tick Rx countdown and the OK button both
 * end in dismiss, and the dismiss listener disposes the countdown subscription. A winner's OK
 * click also sends a random congratulation message, drawn from a shared array of strings, through
 * BarrageViewModel.
 */
package com.dallevex.nimo.living_room.ui.widget

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.DialogInterface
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
import com.calnorel.wup.pkbase.PKOver
import com.calnorel.wup.pkbase.PKRankInfo

import huya.com.image.config.RequestConfig
import huya.com.image.manager.ImageLoadManager
import huya.com.libcommon.R
import com.dallevex.nimo.libpayment.R as PaymentR

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

import kotlin.math.abs

/**
 * pkOverData holds both sides of the match, and mAnchorUdbId picks which side counts as "self":
 * when it equals lFrom the From fields are used, otherwise the To fields. mRoomId is used only as
 * the target room of the barrage message sent on a winner's OK click.
 */
class PkRankQualifyingShowDialog(
    private val mActivity: FragmentActivity,
    private val pkOverData: PKOver?,
    private val mAnchorUdbId: Long,
    private val mRoomId: Long
) :
    BaseDialog(mActivity), View.OnClickListener {
    /**
     * Holds the interval subscription handed over in onSubscribe, so that disposeCountdown, the
     * final tick and onComplete can all stop the same stream.
     */
    private var countdownDisposable: Disposable? = null
    /**
     * Set in createView only when the win layout is chosen, and before startCountdown runs. It
     * controls both whether the countdown rewrites the OK text and whether a click sends a
     * message.
     */
    private var isWinner = false
    private lateinit var bgImage: ImageView
    private lateinit var topImage: ImageView
    private lateinit var levelBadgeImage: ImageView
    private lateinit var levelNameText: TextView
    private lateinit var starNumLayout: FrameLayout
    private lateinit var starNumText: TextView
    private lateinit var starChangeNumText: TextView
    private lateinit var starLayout: LinearLayout
    private lateinit var headPanel: RelativeLayout
    private lateinit var leftHeadImage: ImageView
    private lateinit var centerLineImage: ImageView
    private lateinit var centerPanelFrame: FrameLayout
    private lateinit var rightHeadImage: ImageView
    private lateinit var rightHeadMvpImage: ImageView
    private lateinit var nameLayout: LinearLayout
    private lateinit var rightNameText: TextView
    private lateinit var leftNameText: TextView
    private lateinit var centerHeadImage: ImageView
    private lateinit var centerNameText: TextView
    private lateinit var leftDimText: TextView
    private lateinit var rightDimText: TextView
    private lateinit var centerDimText: TextView
    private lateinit var resultTipsText: TextView
    private lateinit var tipsText: TextView
    private lateinit var okText: TextView
    private lateinit var resultTipsLayout: LinearLayout

    /**
     * Outside taps and back presses are turned off, so the dialog closes only through the OK click
     * or the countdown reaching zero.
     */
    init {
        setCanceledOnTouchOutsideChained(false)
            .setCancelable(false)
            .setAnimationStyle(4)
            .setFullScreen(true)
            .setBackgroundRes(R.color.black_transparency_65_percent)

        // Every construction writes the eight message strings into the shared companion array
        // again, by index 0 to 7, which fills the array's full fixed size of 8.
        randomTexts[0] = ResourceUtils.getString2(PaymentR.string.pk_random_result_nice1)
        randomTexts[1] = ResourceUtils.getString2(PaymentR.string.pk_random_result_nice2)
        randomTexts[2] = ResourceUtils.getString2(PaymentR.string.pk_random_result_nice3)
        randomTexts[3] = ResourceUtils.getString2(PaymentR.string.pk_random_result_nice4)
        randomTexts[4] = ResourceUtils.getString2(PaymentR.string.pk_random_result_nice5)
        randomTexts[5] = ResourceUtils.getString2(PaymentR.string.pk_random_result_nice6)
        randomTexts[6] = ResourceUtils.getString2(PaymentR.string.pk_random_result_nice7)
        randomTexts[7] = ResourceUtils.getString2(PaymentR.string.pk_random_result_nice8)
    }

    /**
     * Draws the star area in one of two modes. A numeric mode shows the star count plus a signed
     * change badge. A per-star mode shows one icon per star of the current stage, filled up to
     * iNowStar, followed by an optional change label.
     */
    private fun bindStars(pkRankInfo: PKRankInfo, pkOriginRankInfo: PKRankInfo) {
        // Clears stars from any earlier call, so that binding again does not pile new images onto
        // old ones.
        starLayout.removeAllViews()

        // The signed change in total stars during this match. For example, a total that goes from
        // 40 to 42 gives +2, and one that goes from 40 to 39 gives -1.
        val starRange = pkRankInfo.iTotalStar - pkOriginRankInfo.iTotalStar

        // Numeric mode is used when the stage has no star count (0 or less) or when the anchor
        // holds more than 6 stars. For example, iNowStar = 9 shows "9", and with starRange = 2 it
        // also shows "+2" with the up icon. The return keeps the per-star row from being built.
        if (pkRankInfo.iNextStageStar <= 0 || pkRankInfo.iNowStar > 6) {
            starLayout.visibility = View.GONE
            starNumLayout.visibility = View.VISIBLE
            starNumText.text = pkRankInfo.iNowStar.toString()
            // The sign comes from the string prefix, and abs is applied so that a negative range
            // does not print a doubled minus sign.
            if (starRange > 0) {
                CommonUtil.setCompoundDrawablesCompat(starChangeNumText, 0, 0, PaymentR.drawable.icon_rank_pk_star_up, 0)
                starChangeNumText.visibility = View.VISIBLE
                starChangeNumText.text = "+" + abs(starRange).toString()
            } else if (starRange < 0) {
                CommonUtil.setCompoundDrawablesCompat(starChangeNumText, 0, 0, PaymentR.drawable.icon_rank_pk_star_down, 0)
                starChangeNumText.visibility = View.VISIBLE
                starChangeNumText.text = "-" + abs(starRange).toString()
            } else {
                starChangeNumText.visibility = View.GONE
            }
            return
        }

        // Per-star mode: the numeric counter and its badge are hidden so that only the icon row
        // shows.
        starNumLayout.visibility = View.GONE
        starChangeNumText.visibility = View.GONE
        starLayout.visibility = View.VISIBLE

        // Builds one image per star of the stage. For example, with iNextStageStar = 5 and
        // iNowStar = 3, indices 0 to 2 get the filled icon and indices 3 to 4 get the empty one.
        for (index: Int in 0 until pkRankInfo.iNextStageStar) {
            val starImage = ImageView(mActivity)
            val layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // Only stars after the first get a start margin, so the row begins flush and the gaps
            // fall between icons.
            if (index > 0) {
                layoutParams.marginStart = ResourceUtils.getDimensionPixelSize2(R.dimen.dp4)
            }
            starImage.layoutParams = layoutParams
            starImage.scaleType = ImageView.ScaleType.FIT_XY
            if (index < pkRankInfo.iNowStar) {
                starImage.setImageResource(PaymentR.drawable.icon_rank_pk_result_star)
            } else {
                starImage.setImageResource(PaymentR.drawable.icon_rank_pk_result_star_un)
            }
            starLayout.addView(starImage)
        }

        // This local TextView shadows the starChangeNumText field. It is a fresh label appended
        // after the stars, and the field bound from the layout is left untouched in this mode.
        val starChangeNumText = TextView(mActivity)
        val layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        layoutParams.marginStart = ResourceUtils.getDimensionPixelSize2(R.dimen.dp4)
        starChangeNumText.layoutParams = layoutParams
        starChangeNumText.compoundDrawablePadding = ResourceUtils.getDimensionPixelSize2(R.dimen.dp2);
        starChangeNumText.setTextColor(
            mActivity.resources.getColor(R.color.common_text_white)
        )

        // The label is added to the row only for a nonzero change; with no change, the row holds
        // just the star images.
        if (starRange > 0) {
            CommonUtil.setCompoundDrawablesCompat(starChangeNumText, 0, 0, PaymentR.drawable.icon_rank_pk_star_up, 0)
            starChangeNumText.text = "+" + abs(starRange).toString()
            starLayout.addView(starChangeNumText)
        } else if (starRange < 0) {
            CommonUtil.setCompoundDrawablesCompat(starChangeNumText, 0, 0, PaymentR.drawable.icon_rank_pk_star_down, 0)
            starChangeNumText.text = "-" + abs(starRange).toString()
            starLayout.addView(starChangeNumText)
        }

    }

    /**
     * Flips the badge by scaling it on both axes from 1 down to 0 and back to 1 over 2000 ms, and
     * swaps in the image at url while the badge is collapsed.
     */
    private fun playBadgeAnimation(url: String) {
        val animatorSet = AnimatorSet()
        // The keyframes 1 → 0 → 1 put the badge at zero width halfway through, which is about 1000
        // ms in.
        val animation1 = ObjectAnimator.ofFloat(levelBadgeImage, "scaleX", 1.0f, 0.0f, 1.0f)
        val animation2 = ObjectAnimator.ofFloat(levelBadgeImage, "scaleY", 1.0f, 0.0f, 1.0f)
        // Only the X animator carries the listener. Since both animators share one set and one
        // duration, its value tracks the Y scale as well.
        animation1.addUpdateListener { animation ->
            val value = animation.animatedValue as Float
            // Every frame in which the scale is at or below 0.2 starts the load again. This
            // happens only close to the collapsed midpoint, so the new icon lands while the badge
            // is too small to notice the swap.
            if (value <= 0.2f) {
                ImageLoadManager.getInstance()
                    .with(mActivity)
                    .url(url)
                    .into(levelBadgeImage)
            }
        }
        animatorSet.playTogether(animation1, animation2)
        animatorSet.duration = 2000
        animatorSet.start()
    }

    /**
     * Stops the countdown only if a subscription exists and is still live, so calling it again, or
     * calling it before any subscription exists, does nothing.
     */
    private fun disposeCountdown() {
        if (null != countdownDisposable && !countdownDisposable!!.isDisposed) {
            countdownDisposable?.let {
                it.dispose()
            }

        }
    }

    /**
     * Wired as the dismiss listener in createView, so however the dialog closes, no later tick can
     * touch views or call dismiss again.
     */
    private fun onDialogDismiss(di: DialogInterface) {
        disposeCountdown()
    }

    /**
     * Picks the anchor's current and pre-match rank records and loads the badge. When the grade
     * icon differs between the two, it first shows the old icon and then animates to the new one.
     * It finishes with the localized rank name and the stars.
     */
    private fun bindRankInfo() {
        val pkRankInfo: PKRankInfo
        val pkOriginRankInfo: PKRankInfo

        // The anchor is the From side only when the ids match; in every other case the To side's
        // records are read.
        if (null != pkOverData && mAnchorUdbId == pkOverData.lFrom) {
            pkRankInfo = pkOverData.tFromRank
            pkOriginRankInfo = pkOverData.tOriginFromRank
        } else {
            pkRankInfo = pkOverData!!.tToRank
            pkOriginRankInfo = pkOverData.tOriginToRank
        }

        // Starts from the current icon. When the grade changed, the old icon is loaded first so
        // that the animation can reveal the new one.
        var url = pkRankInfo.sGradeIcon
        if (!pkRankInfo.sGradeIcon.equals(pkOriginRankInfo.sGradeIcon)) {
            //晋级展示原等级图标
            url = pkOriginRankInfo.sGradeIcon
        }

        // The image is loaded as a bitmap with a callback rather than straight into the view, so
        // the animation can be started only after the starting image has arrived.
        ImageLoadManager.getInstance()
            .with(mActivity)
            .url(url)
            .asBitmap(object : RequestConfig.BitmapListener<Bitmap?> {
                // A bitmap that is null or already recycled is not set, but the animation decision
                // below still runs.
                override fun onSuccess(bitmap: Bitmap?) {
                    if (null != bitmap && !bitmap.isRecycled) {
                        levelBadgeImage.setImageBitmap(bitmap)
                    }
                    // Animates only when the grade icon changed; for an unchanged grade the loaded
                    // icon simply stays.
                    if (!pkRankInfo.sGradeIcon.equals(pkOriginRankInfo.sGradeIcon)) {
                        playBadgeAnimation(pkRankInfo.sGradeIcon)
                    }
                }

                // On a failed load the animation runs whether or not the grade changed, so the
                // current icon is still loaded through playBadgeAnimation.
                override fun onFail(errorInfo: String, errorDrawable: Drawable) {
                    playBadgeAnimation(pkRankInfo.sGradeIcon)
                }
            })

        // mRankName maps a language key to a display name. When mRankName is null, the level name
        // text keeps whatever the layout gives it.
        pkRankInfo.mRankName?.let {
            var newLevelName = it.get(LanguageUtil.getCurrentLanguage())
            // When there is no entry, or an empty one, for the current language, the name under
            // the fixed key "1033" is used instead.
            if (TextUtils.isEmpty(newLevelName)) {
                newLevelName = it.get("1033")
            }
            levelNameText.text = newLevelName
        }

        // bindStars runs after the view-mode methods have set the flag background and the star
        // count colour, so it only decides what is visible and what the texts say.
        bindStars(pkRankInfo, pkOriginRankInfo)
    }

    /**
     * Draw layout: both anchors' avatars sit side by side with each one's gift sum below, the
     * anchor's own side on the left, on the draw backgrounds.
     */
    private fun showDrawResult() {
        bgImage.setImageResource(PaymentR.drawable.icon_rank_pk_result_bg_draw)
        topImage.setImageResource(PaymentR.drawable.icon_rank_pk_draw)
        levelNameText.setBackgroundResource(PaymentR.drawable.icon_rank_pk_level_name_bg_draw)
        starNumLayout.setBackgroundResource(PaymentR.drawable.icon_rank_pk_result_flag_draw)
        starNumText.setTextColor(Color.parseColor("#ffffff"))

        // The head panel is made wide (dp205) to fit two avatars; the lose layout narrows it to
        // dp142.
        headPanel.run {
            setBackgroundResource(R.mipmap.icon_rank_pk_result_panel_draw)
            (layoutParams as RelativeLayout.LayoutParams).width = ResourceUtils.getDimensionPixelSize2(R.dimen.dp205)
        }


        // Sets the left avatar's size, margins and padding in full, because the win layout sets
        // different values on the same layout params.
        leftHeadImage.run {
            setBackgroundResource(PaymentR.drawable.icon_rank_pk_draw_head)
            visibility = View.VISIBLE
            (layoutParams as RelativeLayout.LayoutParams).run {
                width = ResourceUtils.getDimensionPixelSize2(R.dimen.dp57)
                height = ResourceUtils.getDimensionPixelSize2(R.dimen.dp57)
                marginStart = ResourceUtils.getDimensionPixelSize2(R.dimen.dp20)
                topMargin = ResourceUtils.getDimensionPixelSize2(R.dimen.dp14)
                marginEnd = 0
            }
            val padding = ResourceUtils.getDimensionPixelSize2(R.dimen.dp8)
            setPadding(padding, padding, padding, padding)
        }

        // The left avatar is the anchor's own side and the right avatar the opponent's, following
        // the same lFrom test used for ranks.
        ImageLoadManager.getInstance()
            .with(mActivity)
            .url(if (null != pkOverData && mAnchorUdbId == pkOverData.lFrom) pkOverData.tFromInfo.sAvatarUrl else pkOverData?.tToInfo?.sAvatarUrl)
            .asCircle()
            .placeHolder(R.drawable.place_holder_avatar_circle)
            .error(R.drawable.place_holder_avatar_circle)
            .into(leftHeadImage)

        // The centre image becomes the qualifying icon, with margins on both sides. The win layout
        // uses a connecting line with zero margins in this slot instead.
        centerLineImage.run {
            setImageResource(PaymentR.drawable.icon_pk_qualifying)
            (layoutParams as RelativeLayout.LayoutParams).run {
                width = ResourceUtils.getDimensionPixelSize2(R.dimen.dp27)
                height = ResourceUtils.getDimensionPixelSize2(R.dimen.dp24)
                topMargin = ResourceUtils.getDimensionPixelSize2(R.dimen.dp31)
                marginStart = ResourceUtils.getDimensionPixelSize2(R.dimen.dp10)
                marginEnd = ResourceUtils.getDimensionPixelSize2(R.dimen.dp10)
                bottomMargin = 0
            }

            visibility = View.VISIBLE
        }
        // In a draw the right slot shows the opponent with the plain draw frame, so the MVP badge
        // that the win layout uses is hidden.
        rightHeadImage.setBackgroundResource(PaymentR.drawable.icon_rank_pk_draw_head)
        rightHeadImage.visibility = View.VISIBLE
        rightHeadMvpImage.visibility = View.GONE
        ImageLoadManager.getInstance()
            .with(mActivity)
            .url(if (null != pkOverData && mAnchorUdbId == pkOverData.lFrom) pkOverData.tToInfo.sAvatarUrl else pkOverData?.tFromInfo?.sAvatarUrl)
            .asCircle()
            .placeHolder(R.drawable.place_holder_avatar_circle)
            .error(R.drawable.place_holder_avatar_circle)
            .into(rightHeadImage)

        // Separate left and right names and gift sums are shown, and the centred name and gift
        // text used by the win and lose layouts are hidden.
        nameLayout.visibility = View.VISIBLE
        leftNameText.text =
            if (null != pkOverData && mAnchorUdbId == pkOverData.lFrom) pkOverData.tFromInfo.sNickName else pkOverData?.tToInfo?.sNickName
        rightNameText.text =
            if (null != pkOverData && mAnchorUdbId == pkOverData.lFrom) pkOverData.tToInfo.sNickName else pkOverData?.tFromInfo?.sNickName
        centerHeadImage.visibility = View.GONE
        centerNameText.visibility = View.GONE

        // Each side's gift sum is shown under its own avatar, with the anchor's sum on the left.
        leftDimText.visibility = View.VISIBLE
        leftDimText.text =
            if (null != pkOverData && mAnchorUdbId == pkOverData.lFrom) pkOverData.lFromGiftSum.toString() else pkOverData?.lToGiftSum.toString()
        rightDimText.visibility = View.VISIBLE
        rightDimText.text =
            if (null != pkOverData && mAnchorUdbId == pkOverData.lFrom) pkOverData.lToGiftSum.toString() else pkOverData?.lFromGiftSum.toString()
        centerDimText.visibility = View.GONE
        (okText.layoutParams as RelativeLayout.LayoutParams).topMargin =
            ResourceUtils.getDimensionPixelSize2(R.dimen.dp60)
        // Bonus block, shared in the same form by all three layouts. If the anchor's side earned
        // extra stars, the tips row shows them and the OK button sits 60dp below. Otherwise the
        // tips are hidden and the gap shrinks to 24dp. For example, iFromExtraAddStar = 2 for a
        // From anchor shows "+2".
        if (null != pkOverData && mAnchorUdbId == pkOverData.lFrom && pkOverData.iFromExtraAddStar > 0) {
            resultTipsLayout.visibility = View.VISIBLE
            val bonusString =
                String.format(ResourceUtils.getString2(PaymentR.string.pk_bonnus1), pkOverData.iFromExtraAddStar.toString())
            tipsText.text = bonusString
            resultTipsText.text = "+" + pkOverData.iFromExtraAddStar
        } else if ((null == pkOverData || mAnchorUdbId != pkOverData.lFrom) && pkOverData!!.iToExtraAddStar > 0) {
            resultTipsLayout.visibility = View.VISIBLE
            val bonusString =
                String.format(ResourceUtils.getString2(PaymentR.string.pk_bonnus1), pkOverData.iToExtraAddStar.toString())
            tipsText.text = bonusString
            resultTipsText.text = "+" + pkOverData.iToExtraAddStar
        } else {
            resultTipsLayout.visibility = View.GONE
            (okText.layoutParams as RelativeLayout.LayoutParams).topMargin =
                ResourceUtils.getDimensionPixelSize2(R.dimen.dp24)
        }
    }

    /**
     * Lose layout: a narrow panel holding only the anchor's own avatar, name and gift sum,
     * centred, on the lose backgrounds.
     */
    private fun showLoseResult() {
        bgImage.setImageResource(PaymentR.drawable.icon_rank_pk_result_bg_lose)
        topImage.setImageResource(PaymentR.drawable.icon_rank_pk_lose)
        levelNameText.setBackgroundResource(PaymentR.drawable.icon_rank_pk_level_name_bg_lose)
        starNumLayout.setBackgroundResource(PaymentR.drawable.icon_rank_pk_result_flag_lose)
        starNumText.setTextColor(Color.parseColor("#ffffff"))

        headPanel.run {
            setBackgroundResource(R.mipmap.icon_rank_pk_result_panel_lose)
            (layoutParams as RelativeLayout.LayoutParams).width = ResourceUtils.getDimensionPixelSize2(R.dimen.dp142)
        }

        // All side-by-side elements are hidden, so only the centre head, name and gift sum remain.
        leftHeadImage.visibility = View.GONE
        centerLineImage.visibility = View.GONE
        rightHeadImage.visibility = View.GONE
        rightHeadMvpImage.visibility = View.GONE
        nameLayout.visibility = View.GONE
        // The centred avatar and name belong to the anchor's own side, chosen with the same lFrom
        // test.
        centerHeadImage.visibility = View.VISIBLE
        ImageLoadManager.getInstance()
            .with(mActivity)
            .url(if (null != pkOverData && mAnchorUdbId == pkOverData.lFrom) pkOverData.tFromInfo.sAvatarUrl else pkOverData?.tToInfo?.sAvatarUrl)
            .asCircle()
            .placeHolder(R.drawable.place_holder_avatar_circle)
            .error(R.drawable.place_holder_avatar_circle)
            .into(centerHeadImage)
        centerNameText.visibility = View.VISIBLE
        centerNameText.text =
            if (null != pkOverData && mAnchorUdbId == pkOverData.lFrom) pkOverData.tFromInfo.sNickName else pkOverData?.tToInfo?.sNickName

        // A single gift sum, the anchor's own, is shown in the centre in white.
        leftDimText.visibility = View.GONE
        rightDimText.visibility = View.GONE
        centerDimText.visibility = View.VISIBLE
        centerDimText.text =
            if (null != pkOverData && mAnchorUdbId == pkOverData.lFrom) pkOverData.lFromGiftSum.toString() else pkOverData?.lToGiftSum.toString()
        centerDimText.setTextColor(Color.parseColor("#ffffff"))

        (okText.layoutParams as RelativeLayout.LayoutParams).topMargin =
            ResourceUtils.getDimensionPixelSize2(R.dimen.dp60)
        // Same bonus-star rule as in the draw layout: the tips show only when the anchor's side
        // has extra stars greater than 0, and the OK button's top margin switches between 60dp and
        // 24dp to match.
        if (null != pkOverData && mAnchorUdbId == pkOverData.lFrom && pkOverData.iFromExtraAddStar > 0) {
            resultTipsLayout.visibility = View.VISIBLE
            val bonusString =
                String.format(ResourceUtils.getString2(PaymentR.string.pk_bonnus1), pkOverData.iFromExtraAddStar.toString())
            tipsText.text = bonusString
            resultTipsText.text = "+" + pkOverData.iFromExtraAddStar
        } else if ((null == pkOverData || mAnchorUdbId != pkOverData.lFrom) && pkOverData!!.iToExtraAddStar > 0) {
            resultTipsLayout.visibility = View.VISIBLE
            val bonusString =
                String.format(ResourceUtils.getString2(PaymentR.string.pk_bonnus1), pkOverData.iToExtraAddStar.toString())
            tipsText.text = bonusString
            resultTipsText.text = "+" + pkOverData.iToExtraAddStar
        } else {
            resultTipsLayout.visibility = View.GONE
            (okText.layoutParams as RelativeLayout.LayoutParams).topMargin =
                ResourceUtils.getDimensionPixelSize2(R.dimen.dp24)
        }
    }

    /**
     * Win layout: the anchor's avatar on the left, a connecting line, and on the right the first
     * entry of vTop3Fans with an MVP frame, plus the anchor's gift sum in the centre.
     */
    private fun showWinResult() {
        bgImage.setImageResource(PaymentR.drawable.icon_rank_pk_result_bg_win)
        topImage.setImageResource(PaymentR.drawable.icon_rank_pk_win)
        levelNameText.setBackgroundResource(PaymentR.drawable.icon_rank_pk_level_name_bg_win)
        starNumLayout.setBackgroundResource(PaymentR.drawable.icon_rank_pk_result_flag_win)
        starNumText.setTextColor(Color.parseColor("#ffeb9a"))

        headPanel.run {
            setBackgroundResource(R.mipmap.icon_rank_pk_result_panel_win)
            (layoutParams as RelativeLayout.LayoutParams).width = ResourceUtils.getDimensionPixelSize2(R.dimen.dp205)
        }

        // A larger avatar (dp70) with a negative end margin (n_dp6), which differs from the draw
        // sizes set on the same params.
        leftHeadImage.run {
            setBackgroundResource(PaymentR.drawable.icon_rank_pk_win_head)
            visibility = View.VISIBLE
            (layoutParams as RelativeLayout.LayoutParams).run {
                width = ResourceUtils.getDimensionPixelSize2(R.dimen.dp70)
                height = ResourceUtils.getDimensionPixelSize2(R.dimen.dp70)
                marginStart = ResourceUtils.getDimensionPixelSize2(R.dimen.dp14)
                topMargin = ResourceUtils.getDimensionPixelSize2(R.dimen.dp7)
                marginEnd = ResourceUtils.getDimensionPixelSize2(R.dimen.n_dp6)
            }
            val padding = ResourceUtils.getDimensionPixelSize2(R.dimen.dp14_half)
            setPadding(padding, padding, padding, padding)
        }
        ImageLoadManager.getInstance()
            .with(mActivity)
            .url(if (null != pkOverData && mAnchorUdbId == pkOverData.lFrom) pkOverData.tFromInfo.sAvatarUrl else pkOverData?.tToInfo?.sAvatarUrl)
            .asCircle()
            .placeHolder(R.drawable.place_holder_avatar_circle)
            .error(R.drawable.place_holder_avatar_circle)
            .into(leftHeadImage)

        // The centre image becomes a result line with zero side margins, replacing the draw
        // layout's qualifying icon.
        centerLineImage.run {
            setImageResource(PaymentR.drawable.icon_rank_pk_result_line)
            (layoutParams as RelativeLayout.LayoutParams).run {
                width = ResourceUtils.getDimensionPixelSize2(R.dimen.dp49)
                height = ResourceUtils.getDimensionPixelSize2(R.dimen.dp16)
                topMargin = ResourceUtils.getDimensionPixelSize2(R.dimen.dp34)
                marginStart = 0
                marginEnd = 0
                bottomMargin = 0
            }
            visibility = View.VISIBLE
        }

        // The right slot is framed as the MVP head, and the MVP badge is shown above it.
        rightHeadImage.run {
            setBackgroundResource(PaymentR.drawable.icon_rank_pk_mvp_head)
            visibility = View.VISIBLE
        }

        rightHeadMvpImage.run {
            visibility = View.VISIBLE
        }

        // These default to empty strings, so when there is no top fan the right slot shows the
        // avatar placeholder or error image and an empty name.
        var avatarImage = ""
        var nickName = ""
        // The first top fan is used only when the list is non-empty and both its fan and its user
        // are present. Each null check stops the later fields from being read.
        if (null != pkOverData?.vTop3Fans && pkOverData.vTop3Fans.size > 0
            && null != pkOverData.vTop3Fans[0].fan
            && null != pkOverData.vTop3Fans[0].fan.user
        ) {
            avatarImage = pkOverData.vTop3Fans[0].fan.user.sAvatarUrl.toString()
            nickName = pkOverData.vTop3Fans[0].fan.user.sNickName.toString()
        }
        // The right avatar is the top fan, not the opponent.
        ImageLoadManager.getInstance()
            .with(mActivity)
            .url(avatarImage)
            .asCircle()
            .placeHolder(R.drawable.place_holder_avatar_circle)
            .error(R.drawable.place_holder_avatar_circle)
            .into(rightHeadImage)



        nameLayout.visibility = View.VISIBLE
        leftNameText.text =
            if (null != pkOverData && mAnchorUdbId == pkOverData.lFrom) pkOverData.tFromInfo.sNickName else pkOverData?.tToInfo?.sNickName
        // The right name comes from the top fan picked above, which is empty when there is none.
        rightNameText.text = nickName
        centerHeadImage.visibility = View.GONE
        centerNameText.visibility = View.GONE

        // Only the centre gift sum is shown, and it is the anchor's own side's.
        leftDimText.visibility = View.GONE
        rightDimText.visibility = View.GONE
        centerDimText.visibility = View.VISIBLE
        centerDimText.text =
            if (null != pkOverData && mAnchorUdbId == pkOverData.lFrom) pkOverData.lFromGiftSum.toString() else pkOverData?.lToGiftSum.toString()
        centerDimText.setTextColor(Color.parseColor("#ffffff"))

        (okText.layoutParams as RelativeLayout.LayoutParams).topMargin =
            ResourceUtils.getDimensionPixelSize2(R.dimen.dp60)
        // Same bonus-star rule as in the other two layouts, applied to the anchor's side.
        if (null != pkOverData && mAnchorUdbId == pkOverData.lFrom && pkOverData.iFromExtraAddStar > 0) {
            resultTipsLayout.visibility = View.VISIBLE
            val bonusString =
                String.format(ResourceUtils.getString2(PaymentR.string.pk_bonnus1), pkOverData.iFromExtraAddStar.toString())
            tipsText.text = bonusString
            resultTipsText.text = "+" + pkOverData.iFromExtraAddStar
        } else if ((null == pkOverData || mAnchorUdbId != pkOverData.lFrom) && pkOverData!!.iToExtraAddStar > 0) {
            resultTipsLayout.visibility = View.VISIBLE
            val bonusString =
                String.format(ResourceUtils.getString2(PaymentR.string.pk_bonnus1), pkOverData.iToExtraAddStar.toString())
            tipsText.text = bonusString
            resultTipsText.text = "+" + pkOverData.iToExtraAddStar
        } else {
            resultTipsLayout.visibility = View.GONE
            (okText.layoutParams as RelativeLayout.LayoutParams).topMargin =
                ResourceUtils.getDimensionPixelSize2(R.dimen.dp24)
        }

        // The winner's button reads a fixed "Nice". The countdown never overwrites it because
        // startCountdown receives isWinner = true.
        okText.text = "Nice"
    }

    /**
     * Counts down from 5 to 0 once per second on the main thread and dismisses the dialog at 0.
     * For a non-winner it also writes the remaining seconds into the OK button.
     */
    private fun startCountdown(isWinner: Boolean) {
        // Any earlier countdown is stopped first, so two streams never drive the same button.
        disposeCountdown()
        // interval(0, 1s) emits 0, 1, 2, … starting at once. take(6) keeps 0 to 5, and the map
        // turns them into 5, 4, 3, 2, 1, 0. The last value, 0, arrives about 5 seconds in.
        Observable.interval(0, 1, TimeUnit.SECONDS).take(6).map {
            (5 - it)
        }.observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Long> {
                // Non-winners see "OK (5s)" through "OK (0s)". On 0 the stream is disposed before
                // dismiss, and the dismiss listener's own dispose call then finds it already
                // disposed and does nothing.
                fun showCountdown(aLong: Long) {
                    if (!isWinner) {
                        val countdownString = "OK (" + aLong + "s)"
                        okText.text = countdownString
                    }
                    if (aLong == 0L) {
                        countdownDisposable?.let {
                            it.dispose()
                        }
                        dismiss()
                    }
                }


                // Also reached after take(6) finishes, unless the 0 tick has already disposed the
                // stream.
                override fun onComplete() {
                    disposeCountdown()
                }

                // The Disposable arrives here before the first tick, so countdownDisposable is set
                // in time for the 0 tick and for dismiss to use it.
                override fun onSubscribe(d: Disposable) {
                    countdownDisposable = d
                }

                override fun onNext(aLong: Long) {
                    showCountdown(aLong)
                }

                override fun onError(e: Throwable) {}
            })
    }


    /**
     * Binds every view first, then applies a result layout and rank info only when pkOverData is
     * present. The countdown and the dismiss listener are set up in every case.
     */
    override fun createView(activity: Activity, inflater: LayoutInflater): View {
        val view = inflater.inflate(R.layout.dialog_pk_rank_qualifying_show, null)
        bgImage = view.findViewById(R.id.dialog_pk_rank_qualifying_layout_image)
        topImage = view.findViewById(R.id.pk_rank_qualifying_result_top_image)
        levelBadgeImage = view.findViewById(R.id.pk_rank_qualifying_level_badge_image)
        levelNameText = view.findViewById(R.id.pk_rank_qualifying_level_name_text)
        starNumLayout = view.findViewById(R.id.pk_rank_qualifying_star_num_layout)
        starNumText = view.findViewById(R.id.pk_rank_qualifying_star_num_text)
        starChangeNumText = view.findViewById(R.id.pk_rank_qualifying_star_change_num_text)
        starLayout = view.findViewById(R.id.pk_rank_qualifying_star_layout)
        headPanel = view.findViewById(R.id.pk_rank_qualifying_result_head_panel)
        leftHeadImage = view.findViewById(R.id.pk_rank_qualifying_result_head_left_image)
        centerLineImage = view.findViewById(R.id.pk_rank_qualifying_result_head_middle_image)
        centerPanelFrame = view.findViewById(R.id.pk_rank_qualifying_result_head_panel_center)
        rightHeadImage = view.findViewById(R.id.pk_rank_qualifying_result_head_right_image)
        rightHeadMvpImage = view.findViewById(R.id.pk_rank_qualifying_result_head_right_mvp_image)
        nameLayout = view.findViewById(R.id.pk_rank_qualifying_result_name_layout)
        rightNameText = view.findViewById(R.id.pk_rank_qualifying_result_name_text_right)
        leftNameText = view.findViewById(R.id.pk_rank_qualifying_result_name_text_left)
        centerHeadImage = view.findViewById(R.id.pk_rank_qualifying_result_head_center_image)
        centerNameText = view.findViewById(R.id.pk_rank_qualifying_result_name_text_center)
        leftDimText = view.findViewById(R.id.pk_rank_qualifying_result_dim_text_left)
        rightDimText = view.findViewById(R.id.pk_rank_qualifying_result_dim_text_right)
        centerDimText = view.findViewById(R.id.pk_rank_qualifying_result_dim_text_center)
        resultTipsText = view.findViewById(R.id.pk_rank_qualifying_result_tips_text)
        tipsText = view.findViewById(R.id.pk_rank_qualifying_result_tips)
        resultTipsLayout = view.findViewById(R.id.pk_rank_qualifying_result_tips_layout)
        okText = view.findViewById(R.id.pk_rank_qualifying_ok_text)
        // The dialog itself is the click listener; onClick handles only the OK text's id.
        okText.setOnClickListener(this)

        // Without match data no layout method or rank binding runs, so the inflated defaults stay,
        // but the dialog still closes itself after 5 seconds.
        if (null != pkOverData) {
            // iResult 0 means the From side won and 1 means the To side won, as read from the
            // anchor's point of view. For example, iResult = 1 with the anchor as lFrom gives the
            // lose layout. Any other value applies no layout, and only the rank info is bound.
            when (pkOverData.iResult) {
                0 -> {
                    if (mAnchorUdbId == pkOverData.lFrom) {
                        showWinResult()
                        isWinner = true
                    } else {
                        showLoseResult()
                    }
                }
                1 -> {
                    if (mAnchorUdbId == pkOverData.lFrom) {
                        showLoseResult()
                    } else {
                        showWinResult()
                        isWinner = true
                    }
                }
                // A draw takes the same layout for both sides and leaves isWinner false.
                2 -> {
                    showDrawResult()
                }
            }
            // Runs after the layout method so that the star flag background and count colour it
            // relies on are already set.
            bindRankInfo()
        }

        // isWinner must already be set here, since startCountdown takes it by value and uses it to
        // decide whether to rewrite the OK text.
        startCountdown(isWinner);
        setOnDismissListener { di -> onDialogDismiss(di) }
        return view
    }

    /**
     * A click on OK dismisses the dialog. For a winner it first sends one of the shared random
     * texts as a barrage message to mRoomId.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.pk_rank_qualifying_ok_text -> {
                if (isWinner) {
                    // nextIntInRange is called with 0 and the array size, which is 8.
                    val randIndex = randomGenerator.nextIntInRange(0, randomTexts.size)
                    // An index at or past the size returns before sending or dismissing, so the
                    // array is never read out of bounds.
                    if (randIndex >= randomTexts.size) {
                        return
                    }
                    // The ViewModel is scoped to mActivity, so the dialog sends through the
                    // activity's existing BarrageViewModel rather than one of its own.
                    val barrageViewModel =
                        ViewModelProviders.of(mActivity).get(BarrageViewModel::class.java)
                    barrageViewModel.sendShowMessage(
                        mActivity,
                        randomTexts[randIndex],
                        mRoomId
                    )
                }
                // Dismissing also fires the dismiss listener, which stops the countdown.
                dismiss()
            }
        }
    }

    /**
     * Both fields are shared by every instance of the dialog, and each new instance rewrites the
     * texts.
     */
    companion object {
        private var randomGenerator = RandomGenerator()
        /**
         * Eight slots, filled by index in init. They stay null until the first dialog has been
         * constructed.
         */
        private val randomTexts = arrayOfNulls<String>(8)
    }
}
