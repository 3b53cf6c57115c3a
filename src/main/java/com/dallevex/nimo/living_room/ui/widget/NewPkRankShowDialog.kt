/*
 * Shows the end-of-PK result popup from a TeamPKOver, with result images, gift totals, avatars and
 * a top-3 fan list. The anchor's side is always placed in the left column, and an anchor not found
 * on the from team is treated as being on the to team. The constructor sets anchorOnFromTeam
 * before createView runs, and createView uses that flag to decide left and right for every
 * element. createView then starts a five-second countdown on the OK button that dismisses the
 * dialog at zero. disposeTimer and the dismiss listener keep at most one live timer subscription.
 */
package com.dallevex.nimo.living_room.ui.widget

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.commons.ui.dialog.base.BaseDialog
import com.dallevex.nimo.homepage.widget.CustomLinearLayoutManager
import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.living_room.ui.adapter.LivingShowPkRankTop3Adapter
import com.dallevex.nimo.messagebus.NiMoMessageBus
import com.dallevex.nimo.usercard.AudioUserCardParams
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.pkbase.TeamPKOver
import huya.com.image.manager.ImageLoadManager
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import huya.com.libcommon.R as CommonR

/**
 * pkOverData may be null. In that case the result, score and avatar steps are skipped and the
 * empty-rank view is shown.
 */
class NewPkRankShowDialog(
    mActivity: Activity,
    pkOverData: TeamPKOver?,
    mAnchorUdbId: Long,
    land: Boolean,
    pKMode: Int
) : BaseDialog(mActivity), View.OnClickListener {

    /**
     * Set in onSubscribe so that disposeTimer and the dismiss listener can stop the countdown.
     */
    private var timerDisposable: Disposable? = null
    private lateinit var wrapEmptyPkRank: View
    private lateinit var imvAvatar: ImageView
    private lateinit var imvAvatarRight: ImageView
    private lateinit var rlvRankTop3: RecyclerView
    private lateinit var imvPkResult: ImageView
    private lateinit var imvPkResultRight: ImageView
    private lateinit var tvTop3Title: TextView
    private lateinit var tvPkScore: TextView
    private lateinit var tvPkScoreRight: TextView
    private lateinit var ivDialogClose: TextView
    private lateinit var adapter: LivingShowPkRankTop3Adapter

    private val activity4 = mActivity
    private val pkOverData: TeamPKOver? = pkOverData
    private val anchorUdbId: Long = mAnchorUdbId
    /**
     * Set once in init. It stays false when pkOverData, the from team or its position 1 is
     * missing, or when another user holds that position.
     */
    private var anchorOnFromTeam = false
    private val land = land
    private val pkMode = pKMode

    init {
        // Neither touching outside nor pressing back closes the dialog, so the shown ways out are
        // the OK button and the countdown. Fullscreen follows land.
        setCanceledOnTouchOutsideChained(false).setCancelable(false).setAnimationStyle(4).setFullScreen(land).setBackgroundRes(R.drawable.pk_rank_dialog_shape)

        // The anchor is on the "from" side when it holds position 1 of the from team
        pkOverData?.tTeamPKPosInfo?.fromTeam?.let {
            if (it[1] != null) {
                if (it[1]!!.lUid == mAnchorUdbId) {
                    anchorOnFromTeam = true
                }
            }
        }
    }

    /**
     * Disposes only a live subscription. It is called before a new countdown, on completion and on
     * dismiss.
     */
    private fun disposeTimer() {
        if (timerDisposable != null && !timerDisposable!!.isDisposed) {
            timerDisposable?.dispose()
        }
    }

    private fun startCountdown() {
        disposeTimer()
        // Counts down from 5 to 0. The interval ticks 0..5 once per second starting immediately,
        // take(6) stops after six ticks, and map turns 0 into 5 and 5 into 0. The label therefore
        // reads OK (5s) through OK (0s), updated on the main thread.
        Observable.interval(0, 1, TimeUnit.SECONDS).take(6).map { (5 - it) }.observeOn(AndroidSchedulers.mainThread()).subscribe(object : Observer<Long> {
            override fun onSubscribe(d: Disposable) {
                timerDisposable = d
            }

            override fun onNext(aLong: Long) {
                ivDialogClose.text = "OK ($aLong" + "s)"
                // At zero the subscription is disposed before dismiss, so no later tick touches
                // the button.
                if (aLong == 0L) {
                    timerDisposable?.dispose()
                    dismiss()
                }
            }

            override fun onError(e: Throwable) {}
            override fun onComplete() {
                disposeTimer()
            }
        })
    }

    /**
     * Picks the landscape or portrait layout from land, binds the views, then fills them from
     * pkOverData. The countdown starts only after every view is bound.
     */
    override fun createView(activity: Activity, inflater: LayoutInflater): View {
        val layout = if (land) {
            R.layout.dialog_pk_rank_show_land
        } else {
            R.layout.dialog_pk_rank_show
        }
        val view = inflater.inflate(layout, null)
        imvAvatar = view.findViewById(R.id.imv_avatar)
        imvAvatarRight = view.findViewById(R.id.imv_avatar_right)
        rlvRankTop3 = view.findViewById(R.id.rlv_rank_top3)
        imvPkResult = view.findViewById(R.id.imv_pk_result)
        imvPkResultRight = view.findViewById(R.id.imv_pk_result_right)
        tvPkScore = view.findViewById(R.id.tv_pk_score)
        tvPkScoreRight = view.findViewById(R.id.tv_pk_score_right)
        wrapEmptyPkRank = view.findViewById(R.id.wrap_empty_pk_rank)
        ivDialogClose = view.findViewById(R.id.iv_dialog_close)
        tvTop3Title = view.findViewById(R.id.tv_top3_title)
        wrapEmptyPkRank.visibility = View.GONE
        tvTop3Title.setText("Top 3 " + ResourceUtils.getString2(R.string.user_streamerpk_contribution))
        ivDialogClose.setOnClickListener(this)
        adapter = LivingShowPkRankTop3Adapter(activity)
        // Tapping a fan posts that fan's uid, with false as the second parameter, to the
        // show_user_info_dialog message bus channel.
        adapter.setOnItemViewClickListener { data, _ ->
            NiMoMessageBus.getInstance().getOrCreateObservable("show_user_info_dialog", AudioUserCardParams::class.java).setValue(AudioUserCardParams(data.fan.lUid, false))
        }

        val layoutManager = CustomLinearLayoutManager(activity, OrientationHelper.VERTICAL, false)
        // Scrolling is turned off, so the fan rows are laid out in place.
        layoutManager.setScrollEnabled(false)
        rlvRankTop3.setLayoutManager(layoutManager)
        rlvRankTop3.setAdapter(adapter)

        // Avatars come from position 1 of the from team and position 2 of the to team. Either may
        // be null, and then that avatar keeps its layout default.
        val posRedInfo = pkOverData?.tTeamPKPosInfo?.fromTeam?.get(1)
        val posBlueInfo = pkOverData?.tTeamPKPosInfo?.toTeam?.get(2)
        pkOverData?.let {
            // iResult 0 gives the from side the win image, and 1 gives the to side the win image;
            // anchorOnFromTeam picks the column for each. For example, iResult 0 with the anchor
            // on the to team shows lose on the left and win on the right. Any value other than 0,
            // 1 or 2 leaves both images unchanged.
            when (pkOverData?.iResult) {
                0 -> {
                    imvPkResult.setImageResource(if (anchorOnFromTeam) R.drawable.ic_pk_win else R.drawable.ic_pk_lose)
                    imvPkResultRight.setImageResource(if (anchorOnFromTeam) R.drawable.ic_pk_lose else R.drawable.ic_pk_win)
                }
                1 -> {
                    imvPkResult.setImageResource(if (anchorOnFromTeam) R.drawable.ic_pk_lose else R.drawable.ic_pk_win)
                    imvPkResultRight.setImageResource(if (anchorOnFromTeam) R.drawable.ic_pk_win else R.drawable.ic_pk_lose)
                }
                2 -> {
                    imvPkResult.setImageResource(R.drawable.ic_pk_drown)
                    imvPkResultRight.setImageResource(R.drawable.ic_pk_drown)
                }
            }
            // Scores use the same swap, so the left column always shows the gift sum of the
            // anchor's side.
            if (anchorOnFromTeam) {
                tvPkScore.text = pkOverData?.lFromGiftSum.toString()
                tvPkScoreRight.text = pkOverData?.lToGiftSum.toString()
            } else {
                tvPkScore.text = pkOverData?.lToGiftSum.toString()
                tvPkScoreRight.text = pkOverData?.lFromGiftSum.toString()
            }

        }

        posRedInfo?.let {
            ImageLoadManager.getInstance().with(activity4).url(posRedInfo.user?.sAvatarUrl).asCircle().placeHolder(CommonR.drawable.place_holder_avatar_circle).error(CommonR.drawable.place_holder_avatar_circle).into(if (anchorOnFromTeam) imvAvatar else imvAvatarRight)
        }

        posBlueInfo?.let {
            ImageLoadManager.getInstance().with(activity4).url(posBlueInfo.user?.sAvatarUrl).asCircle().placeHolder(CommonR.drawable.place_holder_avatar_circle).error(CommonR.drawable.place_holder_avatar_circle).into(if (anchorOnFromTeam) imvAvatarRight else imvAvatar)
        }

        // The adapter receives pkMode along with the fans.
        pkOverData?.vSelfTop3Fans?.let {
            adapter.setItems(it, pkMode)
        }

        // A null or empty fan list shows the empty placeholder in place of the list.
        if (pkOverData?.vSelfTop3Fans == null || pkOverData?.vSelfTop3Fans?.size == 0) {
            wrapEmptyPkRank.visibility = View.VISIBLE
        } else {
            wrapEmptyPkRank.visibility = View.GONE
        }
        startCountdown()
        // Stops the countdown whether the dialog closes through the button, the countdown or any
        // other path.
        setOnDismissListener { disposeTimer() }

        return view
    }

    /**
     * Only the OK button is registered with this listener. Dismissing here also runs the dismiss
     * listener that stops the timer.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_dialog_close -> dismiss()
        }
    }

    companion object
}
