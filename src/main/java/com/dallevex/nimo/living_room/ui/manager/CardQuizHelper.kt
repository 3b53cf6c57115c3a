/*
 * Drives the quiz card inside the floating ActionCardContainer from quiz broadcasts and the
 * activity-scoped QuizViewModel. handleEvent turns status, odds, result and panel pushes into
 * view-model updates, while observeQuizList reacts to the guess list: a non-empty list adds the
 * card, and an empty or null one removes it. The view model's pendingQuizUpdate and syncTime
 * record whether a list came from a panel push and when; they reach the container as fromDownPack
 * and downPackTime. setRoomAndAnchor should run before a portrait click, because the main dialog
 * is built from the stored ids.
 */
package com.dallevex.nimo.living_room.ui.manager

import android.view.View

import androidx.lifecycle.ViewModelProviders

import com.dallevex.nimo.data_track.datastats.DataTrackerManager
import com.dallevex.nimo.event.EventCenter
import com.dallevex.nimo.libpayment.balance.BalanceManager
import com.dallevex.nimo.living_room.ui.fragment.QuizMainDialog
import com.dallevex.nimo.living_room.ui.fragment.QuizResultDialog
import com.dallevex.nimo.living_room.ui.fragment.show.LivingShowFloatViewFragment
import com.dallevex.nimo.living_room.ui.viewmodel.QuizViewModel
import com.dallevex.nimo.living_room.ui.widget.floating.layout.ActionCardContainer
import com.dallevex.nimo.living_room.ui.widget.floating.layout.ActionCardQuiz
import com.dallevex.nimo.livingroom.manager.LivingRoomManager
import com.dallevex.nimo.messagebus.NiMoMessageBus
import com.dallevex.nimo.utils.LogUtil
import com.calnorel.wup.nimo_buss.GuessPanelBrocastMsg
import com.calnorel.wup.nimo_buss.GuessRadioBrocastMsg
import com.calnorel.wup.nimo_buss.GuessResultBrocastMsg
import com.calnorel.wup.nimo_buss.GuessStatusBrocastMsg

/**
 * 竞猜卡片管理器，负责 quiz 卡片的显示、隐藏、事件处理和面板弹出。
 */
class CardQuizHelper(
    private val fragment: LivingShowFloatViewFragment,
    private var cardContainer: ActionCardContainer,
    private val roomType: Int,
    private val isLand: Boolean,
) {

    /**
     * Set by setRoomAndAnchor and read only to build QuizMainDialog; both stay 0 until that call.
     */
    private var roomId = 0L
    private var anchorId = 0L

    /**
     * Created on the first show and reused until hideQuizCard clears it, so null means no card is
     * in the container.
     */
    private var quizCard: ActionCardQuiz? = null

    /**
     * True once a non-empty list has shown the card, so later non-empty lists skip the first-show
     * steps; it is reset when the list empties.
     */
    private var cardShown = false

    /**
     * Resolved once, on first access. If the fragment had no activity at that moment, the null
     * result is kept and every view-model call below does nothing.
     */
    private val quizViewModel by lazy {
        createQuizViewModel()
    }

    @JvmName("quizViewModelOrNull")
    private fun getQuizViewModel(): QuizViewModel? = quizViewModel

    /**
     * Resumes the view model's countdown, opens the panel for the current orientation, then
     * records a click event.
     */
    private fun onQuizCardClicked(view: View) {
        getQuizViewModel()?.resumeCountdown()
        showQuizPanel()
        trackQuizCardClick()
    }

    private val clickListener = View.OnClickListener { onQuizCardClicked(it) }

    // ── show / hide ──

    private fun showQuizCard(fromDownPack: Boolean, downPackTime: Long) {
        LogUtil.info(TAG, "showQuizCard $fromDownPack")
        // Records a show event for a new card or for any re-add driven by a panel push; re-adding
        // an existing card without a push records nothing.
        if (quizCard == null || fromDownPack) {
            trackQuizCardShow()
        }
        if (quizCard == null) {
            quizCard = ActionCardQuiz(fragment.context!!).apply {
                setOnClickListener(clickListener)
            }
        }
        // Called on every show, even with an existing card, so the container always gets the
        // latest fromDownPack and downPackTime.
        cardContainer.addQuiz(quizCard!!, fromDownPack, downPackTime)
    }

    private fun hideQuizCard() {
        LogUtil.info(TAG, "hideQuizCard")
        // Detaches the listener and nulls the field, so the next show builds a fresh card and
        // counts as a new show; does nothing when no card exists.
        quizCard?.let {
            it.setOnClickListener(null)
            cardContainer.removeQuiz()
            quizCard = null
        }
    }

    // ── show panel ──

    private fun showQuizPanel() {
        // Landscape posts true on the shared message-bus key instead of opening a dialog here;
        // portrait opens QuizMainDialog as a child of the host fragment.
        if (isLand) {
            NiMoMessageBus.getInstance().getOrCreateObservable(
                KEY_SHOW_QUIZ_PANEL, Boolean::class.java
            ).value = true
        } else {
            QuizMainDialog.newInstance(roomType, roomId, anchorId)
                .show(fragment.childFragmentManager, "QuizMainDialog")
        }
    }

    // ── event handling ──

    fun handleEvent(event: EventCenter<*>?) {
        // Null events and events without data are ignored; each code expects a specific payload
        // class, and the cast throws if another type arrives.
        val data = event?.data ?: return
        // Status and odds updates both clear pendingQuizUpdate, so the next list change is not
        // treated as a panel push.
        if (event.code == 26) {
            val status = data as GuessStatusBrocastMsg
            getQuizViewModel()?.pendingQuizUpdate = false
            getQuizViewModel()?.updateStatus(status)
        } else if (event.code == 27) {
            val radio = data as GuessRadioBrocastMsg
            getQuizViewModel()?.pendingQuizUpdate = false
            getQuizViewModel()?.updateOdds(radio)
        } else if (event.code == 28) {
            // 处理竞猜结果
            val resultBroadcast = data as GuessResultBrocastMsg
            // The balance is reloaded for every result broadcast; the dialog, the pending reset
            // and the countdown cancel happen only when resultList has at least one entry.
            BalanceManager.getInstance().loadBalance()
            if (resultBroadcast.resultList != null && resultBroadcast.resultList.size > 0) {
                val dialog = QuizResultDialog.newInstance(resultBroadcast)
                dialog.show(fragment.activity!!.supportFragmentManager, "QuizResultDialog")
                getQuizViewModel()?.pendingQuizUpdate = false
                getQuizViewModel()?.cancelCountdown()
            }
        } else if (event.code == 31) {
            val panelBroadcast = data as GuessPanelBrocastMsg
            // A non-empty panel push marks the update pending and stamps syncTime with the local
            // clock, then applies the list with the broadcast's currentTime. An empty or null list
            // clears the live data, which the observer handles as removal.
            if (panelBroadcast.anchorGuessList != null && panelBroadcast.anchorGuessList.size > 0) {
                getQuizViewModel()?.pendingQuizUpdate = true
                getQuizViewModel()?.syncTime = System.currentTimeMillis()
                getQuizViewModel()?.applyGuessList(
                    panelBroadcast.anchorGuessList,
                    panelBroadcast.currentTime
                )
            } else {
                getQuizViewModel()?.guessListLiveData?.value = null
            }
        }
    }

    // ── observe ──

    fun observeQuizList() {
        // Observes with the fragment as lifecycle owner; each call registers one more observer.
        getQuizViewModel()?.guessListLiveData?.observe(fragment) { guessList ->
            onQuizListChanged(guessList as List<*>?)
        }
    }

    /**
     * Three cases: an empty or null list hides the card, the first non-empty list shows it, and a
     * later non-empty list re-adds it only while pendingQuizUpdate is true. Example: a list with
     * pending false shows with fromDownPack false; a panel push then sets pending true, and its
     * list re-adds with fromDownPack true and that push's syncTime.
     */
    private fun onQuizListChanged(guessList: List<*>?) {
        val instance = LivingAutoPushManager
        val isBetPush = instance.isBetPushType()
        if (guessList == null || guessList.isEmpty()) {
            cardShown = false
            hideQuizCard()
            // Only for the bet push type in portrait: reports service type "43" and calls
            // onRoomChanged(0L).
            if (isBetPush && !isLand) {
                instance.onServiceTypeReceived("43")
                instance.onRoomChanged(0L)
            }
        } else if (!cardShown) {
            showQuizCard(getQuizViewModel()?.pendingQuizUpdate == true, getQuizViewModel()?.syncTime ?: 0L)
            LogUtil.debugWithTag("QuizCardManager", "showFloatingLayout QUIZ_BOX")
            // For the bet push type in portrait, the panel also opens automatically on the first
            // show.
            if (isBetPush && !isLand) {
                instance.onServiceTypeReceived("43")
                showQuizPanel()
                instance.onRoomChanged(0L)
            }
            cardShown = true
        } else if (getQuizViewModel()?.pendingQuizUpdate == true) {
            showQuizCard(true, getQuizViewModel()?.syncTime ?: 0L)
        }
    }

    // ── setRoomAndAnchor ──

    fun setRoomAndAnchor(roomId: Long, anchorId: Long) {
        // Clears pending before querying, so a list that follows is not handled as a panel push
        // unless a push sets it again.
        this.roomId = roomId
        this.anchorId = anchorId
        getQuizViewModel()?.pendingQuizUpdate = false
        getQuizViewModel()?.queryQuiz(anchorId, roomId)
    }

    // ── 统计 ──

    private fun trackQuizCardClick() {
        val map = mutableMapOf<String, String>(
            "game_type" to "Interactive_guess"
        )
        val roomBean = LivingRoomManager.getInstance().getHostRoomProperty()
            .propertiesValue
        if (roomBean != null) {
            map["udbid"] = roomBean.anchorId.toString()
            map["category_id"] = roomBean.roomType.toString()
        }
        DataTrackerManager.getInstance().track("click/Interactive_card", map)
    }

    private fun trackQuizCardShow() {
        // Show events are recorded only when isLand equals isPlayerReady(): in landscape when the
        // player is ready, in portrait when it is not.
        if (isLand != LivingRoomManager.getInstance().isPlayerReady()) {
            return
        }
        val map = mutableMapOf<String, String>(
            "game_type" to "Interactive_guess"
        )
        val roomBean = LivingRoomManager.getInstance().getHostRoomProperty()
            .propertiesValue
        if (roomBean != null) {
            map["udbid"] = roomBean.anchorId.toString()
            map["category_id"] = roomBean.roomType.toString()
        }
        DataTrackerManager.getInstance().track("show/Interactive_card", map)
    }

    // ── factory ──

    private fun createQuizViewModel(): QuizViewModel? {
        // Activity-scoped, so this QuizViewModel is shared with other code that asks the same
        // activity for it; null when the fragment has no activity.
        return fragment.activity?.run {
            ViewModelProviders.of(this)[QuizViewModel::class.java]
        }
    }

    companion object {
        private const val TAG = "CardQuizHelper"
        private const val KEY_SHOW_QUIZ_PANEL = "show_quiz_panel"
    }
}
