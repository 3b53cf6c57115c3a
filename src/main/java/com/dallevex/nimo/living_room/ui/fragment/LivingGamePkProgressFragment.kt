/*
 * Shows the countdown, gift-tally bar and opponent follow and visit controls for a PK round in a
 * live room. onPkStart, onPkSummary and onPkOver each clear the previous round through
 * resetPkState and then apply their message. If the fragment has no context yet, they store the
 * message in pendingStart, summaryRsp or pendingOver, and initViews replays it later. Gift lists
 * arrive from summaries and from type-9733 bus events; each gift is assigned to our side or the
 * opponent's by comparing its uid with anchorId, then pushed to PkBarView, AnchorLinkManager and
 * the message bus. The floating-state stream switches layout margins through updateMargins.
 */
package com.dallevex.nimo.living_room.ui.fragment

import android.animation.Animator
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProviders

import butterknife.BindView

import com.dallevex.nimo.EventBusManager
import com.dallevex.nimo.LoginUtil
import com.dallevex.nimo.R
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter
import com.dallevex.nimo.commons.views.widget.NiMoAnimationView
import com.dallevex.nimo.data_track.datastats.DataTrackerManager
import com.dallevex.nimo.event.EventCenter
import com.dallevex.nimo.event.LivingShowPkEvent
import com.dallevex.nimo.living_room.ui.LivingRoomActivity
import com.dallevex.nimo.living_room.ui.fragment.base.LivingRoomBaseFragment
import com.dallevex.nimo.living_room.ui.manager.PkMessageManager
import com.dallevex.nimo.living_room.ui.viewmodel.LivingShowTopViewModel
import com.dallevex.nimo.livingroom.floating.utils.LivingFloatingVideoUtil
import com.dallevex.nimo.livingroom.manager.AnchorLinkManager
import com.dallevex.nimo.livingroom.manager.LivingRoomManager
import com.dallevex.nimo.livingroom.utils.LivingRoomUtil
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.messagebus.NiMoMessageBus
import com.dallevex.nimo.pk.PKProgressView
import com.dallevex.nimo.pk.PkBarView
import com.dallevex.nimo.repository.living_room.bean.FollowResult
import com.dallevex.nimo.utils.ToastUtil
import com.duowan.NimoStreamer.LinkMicUserInfo
import com.calnorel.wup.nimo_buss.FollowStatusAndCount
import com.calnorel.wup.pkbase.PKGift
import com.calnorel.wup.pkbase.PKOver
import com.calnorel.wup.pkbase.PKStart
import com.duowan.Nimo.PKSummaryRsp
import com.calnorel.wup.pkbase.SyncPKGifts

import huya.com.libcommon.CommonApplication

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LivingGamePkProgressFragment : LivingRoomBaseFragment<Any, AbsBasePresenter<Any>>() {

    companion object {
        const val TAG = "LivingGamePkProgressFragment"
    }


    @BindView(R.id.ln_follow)
    lateinit var lnFollow: LinearLayout

    /**
     * Set from LivingRoomManager's floating-state stream; true selects the floating margins in
     * updateMargins.
     */
    private var isFloating = false
    @BindView(R.id.root)
    lateinit var root: ConstraintLayout

    /**
     * Set by onPkStart and onPkSummary, and read by handleGifts to tell our gift from the
     * opponent's. It stays 0 until one of those runs, so earlier gifts with a nonzero uid all
     * count as the opponent's.
     */
    private var anchorId: Long = 0L

    @BindView(R.id.animTenCountDown)
    lateinit var animTenCountDown: NiMoAnimationView

    @BindView(R.id.pkTimeProgress)
    lateinit var pkTimeProgress: PKProgressView

    @BindView(R.id.tv_time)
    lateinit var tvTime: TextView

    @BindView(R.id.pk_progress)
    lateinit var pkProgress: PkBarView

    @BindView(R.id.bg_count_down)
    lateinit var bgCountDown: View

    @BindView(R.id.iv_pk)
    lateinit var ivPk: ImageView

    @BindView(R.id.tv_pk_user_name)
    lateinit var tvPkUserName: TextView

    @BindView(R.id.btn_follow)
    lateinit var btnFollow: TextView

    /**
     * Subscription of the running countdown, captured in onSubscribe. It is disposed when a new
     * countdown starts, when zero is shown, on completion and in onDestroyView.
     */
    var countDownDisposable: Disposable? = null
    /**
     * remainTime of the latest startCountDown, used as the divisor for the progress fraction;
     * readable from outside but written only here.
     */
    var totalSeconds = 0
        private set

    //我方礼物
    private var myGift: PKGift? = null
    //对方礼物
    private var opponentGift: PKGift? = null

    //PK结果
    private var summaryRsp: PKSummaryRsp? = null

    /**
     * -1 means no known PK; handleGifts replaces it only with a positive id, so gift events
     * passing -1 keep the id from the start or summary.
     */
    private var currentPkId: Long = -1L

    //PKStart
    private var pendingStart: PKStart? = null

    //PKOver
    private var pendingOver: PKOver? = null

    /**
     * Read by initViews for the name and follow status, and by the click handlers at click time.
     */
    private var anchorUserInfo: LinkMicUserInfo? = null

    private var topViewModel: LivingShowTopViewModel? = null

    /**
     * These dimensions are resolved once, when the fragment is constructed, from the application
     * context.
     */
    private var normalTopMargin =
        CommonApplication.getContext().resources.getDimensionPixelSize(huya.com.libcommon.R.dimen.dp4)

    private var smallMargin =
        CommonApplication.getContext().resources.getDimensionPixelSize(huya.com.libcommon.R.dimen.dp8)

    private var floatingTopMargin =
        CommonApplication.getContext().resources.getDimensionPixelSize(huya.com.libcommon.R.dimen.dp20)

    private var floatingSideMargin =
        CommonApplication.getContext().resources.getDimensionPixelSize(huya.com.libcommon.R.dimen.dp37)

    private var floatingBottomMargin =
        CommonApplication.getContext().resources.getDimensionPixelSize(huya.com.libcommon.R.dimen.dp17)



    /**
     * Reassigning layoutParams makes the views pick up the new margins. Any exception, such as an
     * unbound view or params of another type, is printed and swallowed. If the first block
     * succeeds and the second fails, only the follow row moves.
     */
    private fun updateMargins() {
        try {
            var lp = lnFollow.layoutParams as ConstraintLayout.LayoutParams
            if (isFloating) {
                lp.rightMargin = floatingTopMargin
                lp.topMargin = floatingTopMargin
            } else {
                lp.rightMargin = normalTopMargin
                lp.topMargin = normalTopMargin
            }
            lnFollow.layoutParams = lp


            var pkLp = pkProgress.layoutParams as ConstraintLayout.LayoutParams
            if (isFloating) {
                pkLp.bottomMargin = floatingBottomMargin
                pkLp.leftMargin = floatingSideMargin
                pkLp.rightMargin = floatingSideMargin
            } else {
                pkLp.bottomMargin = smallMargin
                pkLp.rightMargin = smallMargin
                pkLp.leftMargin = smallMargin
            }

            pkProgress.layoutParams = pkLp
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    override fun onNetworkAvailable() {

    }

    override fun onNetworkStateChanged(networkState: Int) {

    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_game_pk_progress
    }

    fun getAnchorId(): Long {
        return anchorId
    }

    override fun getLoadingTargetView(): View? {
        return null
    }

    override fun createPresenter(): AbsBasePresenter<Any>? {
        return null
    }

    /**
     * Each tick shows the remaining seconds. For remainTime 3, interval emits 0..3, take(4) stops
     * there, and the map yields 3, 2, 1, 0. The text reads 00:03 down to 00:00, and the bar goes
     * 1, 0.67, 0.33, 0. A ten-second call made while its animation is still playing returns at
     * once and leaves the current timer running.
     */
    fun startCountDown(remainTime: Int, is10Count: Boolean) {
        if (is10Count) {
            if (animTenCountDown.isAnimating) {
                return
            }
        }
        // Stops the previous timer so two streams never write tvTime at the same time.
        if (null != countDownDisposable && !countDownDisposable!!.isDisposed) {
            countDownDisposable!!.dispose()
        }
        this.totalSeconds = remainTime
        if (is10Count) {
            animTenCountDown.visibility = View.VISIBLE
            animTenCountDown.playAnimation()
        }
        // Clears the bar before the first tick, which arrives immediately because the initial
        // delay is 0.
        pkTimeProgress.setProgress(0f)
            Observable.interval(0L, 1, TimeUnit.SECONDS)
                .take((remainTime + 1).toLong())
                .map { remainingSeconds(remainTime.toLong(), it) }
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<Long> {
                    // Usually already disposed by showTime at zero; this covers completion through
                    // take.
                    override fun onComplete() {
                        if (null != countDownDisposable && !countDownDisposable!!.isDisposed) {
                            countDownDisposable!!.dispose()
                        }
                    }
                    override fun onSubscribe(d: Disposable) {
                        countDownDisposable = d
                    }
                    override fun onNext(t: Long) {
                        showTime(t)
                    }
                    override fun onError(e: Throwable) {

                    }
                    // Formats as zero-padded mm:ss; 125 gives "02:05". Minutes are not capped, so
                    // 6000 seconds gives "100:00".
                    private fun showTime(seconds: Long) {
                        val minSb = StringBuilder()
                        val secSb = StringBuilder()
                        val min = (seconds / 60).toInt()
                        val sec = (seconds % 60).toInt()
                        if (min < 10) {
                            minSb.append(0)
                        }
                        minSb.append(min)
                        if (sec < 10) {
                            secSb.append(0)
                        }
                        secSb.append(sec)
                        tvTime.text = "$minSb:$secSb"
                        // The guard skips the division when the countdown was started with 0; that
                        // case shows 00:00 once and leaves the bar at its reset value. Once
                        // progress reaches 0, the bar is hidden.
                        if (totalSeconds > 0) {
                            val progress: Float = 1f * seconds / totalSeconds
                            pkTimeProgress.setProgress(progress)
                            pkTimeProgress.visibility = if (progress > 0) View.VISIBLE else View.GONE
                        }
                        if (seconds == 0L) {
                            countDownDisposable!!.dispose()
                        }
                    }
                })
    }

    /**
     * Tick index 2 of a 10-second countdown gives 8.
     */
    private fun remainingSeconds(totalSeconds: Long, elapsed: Long): Long {
        return totalSeconds - elapsed
    }


    /**
     * Replays a message that arrived before the view existed. resetPkState leaves at most one of
     * the three pending fields set, so only one branch can apply.
     */
    override fun initViews() {
        if (summaryRsp != null) {
            setPkViewsVisible(true)
            // A finished PK counts down the result display time; a running one counts down the
            // remaining fight time.
            startCountDown(if (summaryRsp!!.isOver) summaryRsp!!.iShowResultRestSeconds else summaryRsp!!.iDurationRestSeconds, false)
            handleGifts(summaryRsp!!.presents, summaryRsp!!.pk?.lPKID ?: -1L)
        } else if (pendingStart != null) {
            setPkViewsVisible(true)
            handleGifts(null, pendingStart!!.pk?.lPKID ?: -1L)
            startCountDown(pendingStart!!.pk?.iDuration ?: 0, false)
        } else if (pendingOver != null) {
            setPkViewsVisible(true)
            startCountDown(pendingOver!!.iShowResultSeconds, false)
        }

        // The ten-second animation view hides itself whether it ends normally or is cancelled.
        animTenCountDown.addAnimatorListener(object : Animator.AnimatorListener {

            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                animTenCountDown.visibility = View.GONE
            }

            override fun onAnimationCancel(animation: Animator) {
                animTenCountDown.visibility = View.GONE
            }

            override fun onAnimationStart(animation: Animator) {
            }
        })

        // The view model is scoped to this fragment.
        topViewModel = ViewModelProviders.of(this).get(LivingShowTopViewModel::class.java)
        // The follow observer is attached only if setAnchorUserInfo ran before initViews; info set
        // afterwards gets no observer.
        if (anchorUserInfo != null) {
            tvPkUserName.text = anchorUserInfo!!.sNickName

            topViewModel!!.observeFollowStatus(anchorUserInfo!!.lUID).observe(this, androidx.lifecycle.Observer<Any?> {
                updateFollowButton(it as FollowStatusAndCount)
            })
        }

        // Opens the opponent's room using its room and anchor ids. It does nothing while the info
        // or the activity is missing.
        tvPkUserName.setOnClickListener {
            if (anchorUserInfo != null && activity != null) {
                DataTrackerManager.getInstance().onEvent("pk_enter_otherstreamer", null)
                val intent = Intent(activity, LivingRoomActivity::class.java)
                val bundle = Bundle()
                bundle.putLong("roomId", anchorUserInfo!!.lRoomID)
                bundle.putLong("anchorId", anchorUserInfo!!.lUID)
                bundle.putString("from", "pk_to_other")
                bundle.putInt("templateType", 2)
                bundle.putInt("businessType", 2)
                intent.putExtras(bundle)

                LivingFloatingVideoUtil.gotoLivingRoom(activity, intent)
            }

        }
        // Each click while logged in starts a new follow request and observes the LiveData that
        // call returns.
        btnFollow.setOnClickListener {
            if (UserMgr.getInstance().isLogged()) {
                if (anchorUserInfo != null) {
                    topViewModel!!.queryFollowResult(
                        anchorUserInfo!!.lUID,
                        anchorUserInfo!!.lRoomID,
                        LivingRoomUtil.ContentType.LIVE
                    ).observe(this, androidx.lifecycle.Observer<Any?> {
                        handleFollowResult(it as FollowResult?)
                    })
                }

            } else {
                ToastUtil.showShort(com.dallevex.nimo.libpayment.R.string.login_first)
                val toLogin = Bundle()
                toLogin.putInt("templateType", 1)
                toLogin.putInt("businessType", 1)
                toLogin.putString("from", "show_follow_anchor")
                LoginUtil.login(activity, 4001, toLogin)
            }

        }

        // The subscription is handed to the base fragment through addDisposable. Only an exact
        // true value counts as floating.
        addDisposable(
            LivingRoomManager.getInstance().floatingStateObservable()
                .subscribe {
                    isFloating = it == true
                    updateMargins()
                }
        )
    }



    /**
     * followed == 1 hides the button; any other value shows it.
     */
    private fun updateFollowButton(followCount: FollowStatusAndCount) {
        btnFollow.visibility = if (followCount.followed == 1) View.GONE else View.VISIBLE
    }


    /**
     * Only a successful result hides the button and shows the toast; a failure or null leaves the
     * button as it is.
     */
    private fun handleFollowResult(it: FollowResult?) {
        if (it?.isSuccess == true) {
            btnFollow.visibility = View.GONE
            ToastUtil.showShort(com.dallevex.nimo.libpayment.R.string.streamer_profile_follow_success)
        }
    }



    override fun shouldClearViewModel(): Boolean {
        return ABTestManager.getInstance().isClearViewModelQuickEnabled
    }


    /**
     * Null messages are ignored. The reset hides the views before they are shown again, and
     * anchorId is left unchanged. The countdown switches to the result display time, and the
     * ten-second animation is stopped and hidden.
     */
    fun onPkOver(pkOver: PKOver?) {
        if (pkOver == null) return
        resetPkState()
        if (this.context == null) {
            pendingOver = pkOver
        } else {
            setPkViewsVisible(true)
            startCountDown(pkOver.iShowResultSeconds, false)
            if (animTenCountDown.isAnimating) {
                animTenCountDown.cancelAnimation()
            }
            animTenCountDown.visibility = View.GONE
        }
    }



    /**
     * Clears every per-round field, including any pending message, and hides the PK views. Without
     * a context, setPkViewsVisible does nothing, so only the fields are cleared.
     */
    private fun resetPkState() {
        myGift = null
        opponentGift = null
        currentPkId = -1L
        pendingStart = null
        pendingOver = null
        summaryRsp = null
        setPkViewsVisible(false)
    }

    /**
     * For anchorId 10 and gifts [uid 10: 300, uid 20: 500], this calls setData(false, 300, 500)
     * and syncGiftCounts(300, 500, currentPkId). If several entries match a side, the last one
     * wins. A null list reuses the stored gifts, which are null after a reset, so a fresh start
     * gives setData(true, 0, 0).
     */
    private fun handleGifts(
        gifts: SyncPKGifts?,
        pkId: Long
    ) {
        if (pkId > 0L) {
            currentPkId = pkId
        }
        if (gifts != null) {
            for (g in gifts.vGifts) {
                if (g.lUid == anchorId) {
                    myGift = g
                } else {
                    opponentGift = g
                }
            }
        }
        pkProgress.setData(gifts == null, myGift?.iGift ?: 0, opponentGift?.iGift ?: 0)
        // Counts and prompts are updated only when an actual gift list arrived.
        if (gifts != null) {
            syncGiftCounts(myGift?.iGift ?: 0, opponentGift?.iGift ?: 0, currentPkId)
        }
    }


    /**
     * Our side is stored as the left count and the opponent's as the right count. Event 9002 is
     * posted after both counts are stored, so subscribers read the new values.
     */
    private fun syncGiftCounts(totalManCoin: Int, totalWomanCoin: Int, pkId: Long) {
        AnchorLinkManager.getInstance().setLeftGiftNum(totalManCoin)
        AnchorLinkManager.getInstance().setRightGiftNum(totalWomanCoin)
        EventBusManager.post(EventCenter<Any?>(9002, null))
        // A pkId that is not positive skips the send-gift prompt entirely. The channel is written
        // only when the left side trails, and otherwise it is left untouched.
        if (pkId > 0L) {
            if (totalManCoin < totalWomanCoin) {
                // Only the first time per PK that this side trails is the send-gift prompt raised
                if (!PkMessageManager.getInstance().containsMessageId(pkId)) {
                    NiMoMessageBus.getInstance().getOrCreateObservable(
                        "messagebus_living_show_send_gift",
                        Int::class.java
                    ).value = 1
                    PkMessageManager.getInstance().addMessageId(pkId)
                } else {
                    // Later trailing updates in the same PK write 0. For example, with PK 7, a
                    // first update of 100 vs 200 writes 1 and records 7, and a next update of 150
                    // vs 300 writes 0.
                    NiMoMessageBus.getInstance().getOrCreateObservable(
                        "messagebus_living_show_send_gift",
                        Int::class.java
                    ).value = 0
                }
            }
        }
    }

    /**
     * anchorId is set after the reset so the following gift split uses it. A missing pk gives id
     * -1 and a 0-second countdown.
     */
    fun onPkStart(
        anchorId: Long,
        pkStart: PKStart
    ) {
        resetPkState()
        this.anchorId = anchorId
        if (this.context == null) {
            pendingStart = pkStart
        } else {
            setPkViewsVisible(true)
            handleGifts(null, pkStart.pk?.lPKID ?: -1L)
            startCountDown(pkStart.pk?.iDuration ?: 0, false)
        }
    }


    /**
     * Enabling the bus is what lets onLivingShowPk receive gift events; onEventComing ignores
     * everything.
     */
    override fun isEventBusEnabled(): Boolean {
        return true
    }

    override fun onEventComing(eventCenter: EventCenter<*>?) {
    }

    /**
     * The countdown is started before the gifts are applied, the reverse of onPkStart. The
     * remaining-time choice matches the one in initViews.
     */
    fun onPkSummary(
        anchorId: Long,
        pkSummaryRsp: PKSummaryRsp,
    ) {
        resetPkState()
        this.anchorId = anchorId
        if (this.context == null) {
            this.summaryRsp = pkSummaryRsp
        } else {
            setPkViewsVisible(true)
            startCountDown(if (pkSummaryRsp.isOver) pkSummaryRsp.iShowResultRestSeconds else pkSummaryRsp.iDurationRestSeconds, false)
            handleGifts(pkSummaryRsp.presents, pkSummaryRsp.pk?.lPKID ?: -1L)
        }
    }


    /**
     * Must be called before initViews for the name and follow status to be shown.
     */
    fun setAnchorUserInfo(info: LinkMicUserInfo?) {
        anchorUserInfo = info
    }

    /**
     * Disposing the timer keeps later ticks from touching views after they are destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        countDownDisposable?.dispose()
        if (animTenCountDown.isAnimating) {
            animTenCountDown.cancelAnimation()
            animTenCountDown.visibility = View.GONE
        }
    }


    /**
     * Ignored while the fragment is not added. Only type-9733 events carrying SyncPKGifts are
     * used, and they pass -1 so currentPkId is kept.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLivingShowPk(livingShowPkEvent: LivingShowPkEvent<*>?) {
        if (isAdded && null != livingShowPkEvent) {
            if (livingShowPkEvent.getType() == 9733) {
                if (livingShowPkEvent.getData() is SyncPKGifts) {
                    val obj = livingShowPkEvent.getData() as SyncPKGifts
                    handleGifts(obj, -1L)
                }
            }
        }
    }

    /**
     * Does nothing without a context. The follow row and the ten-second animation are not touched
     * here.
     */
    fun setPkViewsVisible(visible: Boolean) {
        if (getContext() == null) {
            return
        }
        pkProgress.visibility = if (visible) View.VISIBLE else View.GONE
        bgCountDown.visibility = if (visible) View.VISIBLE else View.GONE
        tvTime.visibility = if (visible) View.VISIBLE else View.GONE
        pkTimeProgress.visibility = if (visible) View.VISIBLE else View.GONE
        ivPk.visibility = if (visible) View.VISIBLE else View.GONE
    }


}
