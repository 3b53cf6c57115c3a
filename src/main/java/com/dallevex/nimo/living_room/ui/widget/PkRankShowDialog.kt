/*
 * Shows the result of a finished PK: a win, lose or draw icon for each side, both gift scores,
 * both avatars and a list of the top three fans. The anchor given by mAnchorUdbId always takes the
 * left slots. When it equals lFrom, the "from" side's data goes left, and otherwise the "to"
 * side's data goes left. Back press and outside touch cannot close the dialog. It closes through
 * the OK label or a five-second countdown that starts in createView and is disposed on dismiss.
 * Tapping a fan publishes that fan's uid on the message bus to request a user card.
 */
package com.dallevex.nimo.living_room.ui.widget

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.commons.ui.dialog.base.BaseDialog
import com.dallevex.nimo.homepage.widget.CustomLinearLayoutManager
import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.living_room.ui.adapter.LivingShowPkRankTop3Adapter
import com.dallevex.nimo.messagebus.NiMoMessageBus
import com.dallevex.nimo.usercard.AudioUserCardParams
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.pkbase.PKFanData
import com.calnorel.wup.pkbase.PKOver
import huya.com.image.manager.ImageLoadManager
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * @FileName:
 *  com.dallevex.nimo.living_room.ui.widget.PkRankShowDialog
 * @Description:
 * Dialog for Show Fan Rank when the Pk is End
 */
class PkRankShowDialog(
    private val mActivity: Activity,
    private val pkOverData: PKOver?,
    private val mAnchorUdbId: Long,
    private val land: Boolean,
    private val pKMode: Int
) : BaseDialog(mActivity), View.OnClickListener {

    /**
     * All views and the adapter are lateinit and are assigned only in createView, so nothing may
     * touch them before the view is built. startCountdown relies on this for tvDialogClose.
     */
    private lateinit var tvDialogClose: TextView
    private lateinit var imvAvatar: ImageView
    private lateinit var imvPkResult: ImageView
    private lateinit var tvPkScore: TextView
    private lateinit var rlvRankTop3: RecyclerView
    private lateinit var top3Adapter: LivingShowPkRankTop3Adapter
    private lateinit var wrapEmptyPkRank: View
    private lateinit var tvTop3Title: TextView
    private lateinit var imvAvatarRight: ImageView
    private lateinit var imvPkResultRight: ImageView
    private lateinit var tvPkScoreRight: TextView

    /**
     * Keeps the running countdown's subscription so that a restart, completion or dismiss can
     * dispose it.
     */
    private var countdownDisposable: Disposable? = null

    init {
        setCanceledOnTouchOutsideChained(false)
            .setCancelable(false)
            .setAnimationStyle(4)
            .setFullScreen(this@PkRankShowDialog.land)
            .setBackgroundRes(2131232011)
    }

    /**
     * Does nothing when no countdown was started or it is already disposed, so calling it
     * repeatedly is harmless.
     */
    private fun cancelCountdown() {
        countdownDisposable?.let {
            if (!it.isDisposed) it.dispose()
        }
    }

    private fun startCountdown() {
        // Disposing any previous countdown first stops two timers from writing the same label if
        // this runs again.
        cancelCountdown()
        // The first tick comes at once, and take(6) keeps ticks 0..5. Mapping with 5 - it turns
        // them into 5, 4, 3, 2, 1, 0, so the label runs from "OK (5s)" to "OK (0s)" over about
        // five seconds on the main thread.
        Observable.interval(0, 1, TimeUnit.SECONDS)
            .take(6)
            .map {
                5 - it
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Long> {

                override fun onSubscribe(d: Disposable) {
                    // Storing the disposable here lets onNext and cancelCountdown stop this exact
                    // subscription.
                    countdownDisposable = d
                }

                override fun onNext(aLong: Long) {
                    tvDialogClose.text = "OK (${aLong}s)"
                    // At zero the subscription is disposed before dismiss, so no completion
                    // callback follows and the dismiss listener's cancel finds it already
                    // disposed.
                    if (aLong == 0L) {
                        countdownDisposable?.dispose()
                        dismiss()
                    }
                }

                override fun onError(e: Throwable) {

                }

                override fun onComplete() {
                    cancelCountdown()
                }
            })
    }

    override fun createView(activity: Activity, inflater: LayoutInflater): View {
        // The landscape layout pairs with the full-screen flag chosen from the same value in init.
        val resId = if (land) {
            R.layout.living_show_dialog_pk_rank_show_land
        } else {
            R.layout.living_show_dialog_pk_rank_show
        }
        val rootView = inflater.inflate(resId, null)

        imvAvatar = rootView.findViewById(R.id.imv_avatar)
        imvAvatarRight = rootView.findViewById(R.id.imv_avatar_right)
        rlvRankTop3 = rootView.findViewById(R.id.rlv_rank_top3)
        imvPkResult = rootView.findViewById(R.id.imv_pk_result)
        imvPkResultRight = rootView.findViewById(R.id.imv_pk_result_right)
        tvPkScore = rootView.findViewById(R.id.tv_pk_score)
        tvPkScoreRight = rootView.findViewById(R.id.tv_pk_score_right)

        wrapEmptyPkRank = rootView.findViewById(R.id.wrap_empty_pk_rank)
        tvDialogClose = rootView.findViewById(R.id.tv_dialog_close)
        tvTop3Title = rootView.findViewById(R.id.tv_top_3_title)

        // The empty-rank view starts hidden and is decided once the fan list is checked further
        // down.
        wrapEmptyPkRank.visibility = View.GONE

        // A fixed "Top 3 " prefix is joined to the localized contribution string.
        tvTop3Title.text = "Top 3 " + ResourceUtils.getString2(R.string.user_streamerpk_contribution)

        tvDialogClose
            .also {
                it.setOnClickListener(this@PkRankShowDialog)
            }

        top3Adapter = LivingShowPkRankTop3Adapter(activity)
        top3Adapter.setOnItemViewClickListener { data, position ->
            showFanUserCard(data, position)
        }
        val linearLayoutManager = CustomLinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        linearLayoutManager.setScrollEnabled(false)

        rlvRankTop3
            .also {
                it.layoutManager = linearLayoutManager
                it.adapter = top3Adapter
            }

        pkOverData?.apply {
            // The result codes are read from the "from" side: with 0 the "from" side gets the win
            // icon, with 1 it gets the lose icon, and 2 gives both sides the draw icon. For
            // example, if the anchor is the "to" side and iResult is 0, the left side shows lose
            // and the right shows win. Any other value leaves both result images as the layout set
            // them.
            when (iResult) {
                0 -> {
                    if (mAnchorUdbId == lFrom) {
                        imvPkResult.setImageResource(R.drawable.ic_pk_win)
                        imvPkResultRight.setImageResource(R.drawable.ic_pk_lose)
                    } else {
                        imvPkResult.setImageResource(R.drawable.ic_pk_lose)
                        imvPkResultRight.setImageResource(R.drawable.ic_pk_win)
                    }
                }
                1 -> {
                    if (mAnchorUdbId == lFrom) {
                        imvPkResult.setImageResource(R.drawable.ic_pk_lose)
                        imvPkResultRight.setImageResource(R.drawable.ic_pk_win)
                    } else {
                        imvPkResult.setImageResource(R.drawable.ic_pk_win)
                        imvPkResultRight.setImageResource(R.drawable.ic_pk_lose)
                    }
                }
                2 -> {
                    imvPkResult.setImageResource(R.drawable.ic_pk_drown)
                    imvPkResultRight.setImageResource(R.drawable.ic_pk_drown)
                }
            }
            // The scores follow the same mirroring. If the anchor is the "to" side, the left shows
            // lToGiftSum and the right shows lFromGiftSum.
            if (mAnchorUdbId == lFrom) {
                tvPkScore.text = lFromGiftSum.toString()
                tvPkScoreRight.text = lToGiftSum.toString()
            } else {
                tvPkScore.text = lToGiftSum.toString()
                tvPkScoreRight.text = lFromGiftSum.toString()
            }
            // Each avatar goes to the slot matching its side. A null info object skips loading, so
            // that slot keeps whatever the layout set.
            tFromInfo?.let {
                ImageLoadManager.getInstance().with(mActivity).url(it.sAvatarUrl).asCircle()
                    .placeHolder(huya.com.libcommon.R.drawable.place_holder_avatar_circle)
                    .error(huya.com.libcommon.R.drawable.place_holder_avatar_circle)
                    .into(if (mAnchorUdbId == lFrom) imvAvatar else imvAvatarRight)
            }
            tToInfo?.let {
                ImageLoadManager.getInstance().with(mActivity).url(it.sAvatarUrl).asCircle()
                    .placeHolder(huya.com.libcommon.R.drawable.place_holder_avatar_circle)
                    .error(huya.com.libcommon.R.drawable.place_holder_avatar_circle)
                    .into(if (mAnchorUdbId == lFrom) imvAvatarRight else imvAvatar)
            }
        }

        // A null pkOverData or a null fan list skips filling the adapter, and pKMode is passed
        // along with the items.
        pkOverData?.vTop3Fans?.apply {
            top3Adapter.setItems(this, pKMode)
        }
        // A null pkOverData, a null list or an empty list all show the empty-rank view.
        if (pkOverData?.vTop3Fans.isNullOrEmpty()) {
            wrapEmptyPkRank.visibility = View.VISIBLE
        } else {
            wrapEmptyPkRank.visibility = View.GONE
        }

        // The dismiss listener disposes the countdown however the dialog closes, so ticks stop
        // writing to the label once it is gone.
        startCountdown()
        setOnDismissListener {
            cancelCountdown()
        }
        return rootView
    }

    /**
     * Only the close label is registered with this listener, so only that id is handled.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_dialog_close -> {
                dismiss()
            }
        }
    }

    private fun showFanUserCard(data: PKFanData, position: Int) {
        // Publishes the fan's uid, with false as the second argument, on the
        // "show_user_info_dialog" channel, and whatever observes that channel shows the card.
        val audioUserCardParams = AudioUserCardParams(data.fan.lUid, false)
        NiMoMessageBus.getInstance().getOrCreateObservable("show_user_info_dialog", AudioUserCardParams::class.java)
            .setValue(audioUserCardParams)
    }

    companion object
}
