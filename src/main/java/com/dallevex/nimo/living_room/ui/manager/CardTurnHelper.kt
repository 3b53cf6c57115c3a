/*
 * Shows or removes a turntable card in an ActionCardContainer, driven by a random-games LiveData
 * in an activity-scoped TurnViewModel. observeTurnData sends each value to handleRandomGames. That
 * method shows the card only when the stream is not down, the response is for the current room,
 * iType is 0 and iStatus is 1 to 3; otherwise it removes the card. handleTurnOpenEvent writes a
 * copy of an open event's response, or null, into that LiveData. handleLivingStatusChanged
 * maintains isLiveDown, which blocks later shows. Clicks, and the callback queued after an open,
 * post a TurntableEvent with the card's screen position, flagged false and true respectively.
 */
package com.dallevex.nimo.living_room.ui.manager

import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.dallevex.nimo.EventBusManager
import com.dallevex.nimo.data_track.datastats.DataTrackerManager
import com.dallevex.nimo.entity.LivingStatus
import com.dallevex.nimo.event.LivingEvent
import com.dallevex.nimo.event.TurnOpen
import com.dallevex.nimo.event.TurntableEvent
import com.dallevex.nimo.living_room.ui.fragment.show.LivingShowFloatViewFragment
import com.dallevex.nimo.living_room.ui.viewmodel.TurnViewModel
import com.dallevex.nimo.living_room.ui.widget.floating.layout.ActionCardContainer
import com.dallevex.nimo.living_room.ui.widget.floating.layout.ActionCardTurn
import com.dallevex.nimo.livingroom.manager.LivingRoomManager
import com.dallevex.nimo.repository.home.bean.RoomBean
import com.dallevex.nimo.utils.LogUtil
import com.calnorel.wup.randomgamesservant.GetRandomGamesResultRsp
import java.util.LinkedHashMap

class CardTurnHelper(
    private val fragment: LivingShowFloatViewFragment,
    private var cardContainer: ActionCardContainer,
    private val isLand: Boolean
) {

    /**
     * Written only by handleLivingStatusChanged. While true, every random-games update hides the
     * card.
     */
    private var isLiveDown = false
    private var turnCard: ActionCardTurn? = null

    private val viewModel: TurnViewModel? by lazy { obtainViewModel() }

    private val turnClickListener = View.OnClickListener { v -> onTurnCardClick(v) }

    private fun onTurnCardClick(v: View) {
        trackTurnClick()
        turnCard?.let {
            // Filled with the card's on-screen x and y; a click posts the event with false.
            val location = IntArray(2)
            it.getLocationOnScreen(location)
            EventBusManager.postIfHasSubscriber(TurntableEvent(location, false))
        }
    }

    private fun notifyTurntableShown() {
        val location = IntArray(2)
        // With no card, location stays 0,0 and the event is still posted with true.
        turnCard?.getLocationOnScreen(location)
        EventBusManager.postIfHasSubscriber(TurntableEvent(location, true))
    }

    private fun hideTurnCard() {
        LogUtil.info("CardTurnHelper", "hideTurnCard")
        if (turnCard != null) {
            turnCard?.setOnClickListener(null)
            cardContainer.removeTurn()
            turnCard = null
        }
    }

    private fun handleRandomGames(rsp: GetRandomGamesResultRsp?) {
        // For example, a response whose lRoomID differs from currentRoomId, or a null value,
        // removes the card.
        if (isLiveDown || rsp == null || rsp.lRoomID != LivingRoomManager.getInstance().currentRoomId) {
            hideTurnCard()
            return
        }
        if (rsp.iType == 0) {
            if (isActiveStatus(rsp.iStatus)) {
                // fromDownPack comes from isSpinning. downPackTime comes from getSavedRoomId,
                // whose value handleTurnOpenEvent sets to the current time in milliseconds.
                // Without a view model these default to false and 0.
                showTurnCard(viewModel?.isSpinning() ?: false, viewModel?.getSavedRoomId() ?: 0L)
            } else {
                hideTurnCard()
            }
        } else {
            hideTurnCard()
        }
    }

    private fun isActiveStatus(status: Int): Boolean {
        // Any other status, such as 0 or 4, hides the card.
        return status == 1 || status == 2 || status == 3
    }

    private fun trackTurnClick() {
        val dataMap = LinkedHashMap<String, String>()
        dataMap["game_type"] = "Interactive_turntable"
        val stateValue = LivingRoomManager.getInstance().getHostRoomProperty().getPropertiesValue() as? RoomBean
        if (null != stateValue) {
            dataMap["udbid"] = stateValue.anchorId.toString()
            dataMap["category_id"] = stateValue.roomType.toString()
        }
        DataTrackerManager.getInstance().track("click/Interactive_card", dataMap)
    }

    private fun trackTurnShow() {
        // Only the orientation matching the player-ready flag records the show, as in the click
        // tracking.
        if (isLand != LivingRoomManager.getInstance().isPlayerReady) return
        val dataMap = LinkedHashMap<String, String>()
        dataMap["game_type"] = "Interactive_turntable"
        val stateValue = LivingRoomManager.getInstance().getHostRoomProperty().getPropertiesValue() as? RoomBean
        if (null != stateValue) {
            dataMap["udbid"] = stateValue.anchorId.toString()
            dataMap["category_id"] = stateValue.roomType.toString()
        }
        DataTrackerManager.getInstance().track("show/Interactive_card", dataMap)
    }

    private fun showTurnCard(fromDownPack: Boolean, downPackTime: Long) {
        LogUtil.info("CardTurnHelper", "showTurnCard $fromDownPack")

        // A show is tracked on creation or when fromDownPack is set, not on every repeated update.
        if (turnCard == null || fromDownPack) {
            trackTurnShow()
        }

        if (turnCard == null) {
            turnCard = ActionCardTurn(fragment.context!!)
            turnCard?.setOnClickListener(turnClickListener)
        }

        if (turnCard != null) {
            // addTurn runs on each qualifying update, including for an existing card.
            cardContainer.addTurn(turnCard!!, fromDownPack, downPackTime)
        }
    }

    private fun obtainViewModel(): TurnViewModel? {
        return fragment.activity?.let { ViewModelProviders.of(it).get(TurnViewModel::class.java) }
    }

    fun handleLivingStatusChanged(event: LivingEvent.OnLivingStatusChanged?) {
        if (event == null) return
        val status = event.status
        // Any status outside this list clears isLiveDown. The card is not re-shown here; it
        // returns on the next LiveData value.
        isLiveDown = status == LivingStatus.Channel_Failed
                || status == LivingStatus.GetLineFailed
                || status == LivingStatus.Live_Stopped
                || status == LivingStatus.Live_Anchor_downed
                || status == LivingStatus.LiveNoVideo
        // The card is removed right away only when the stream goes down and a card exists.
        if (isLiveDown && turnCard != null) {
            hideTurnCard()
        }
    }

    fun handleTurnOpenEvent(event: TurnOpen?) {
        if (event == null) return
        // Handled as an open only when isOpen is true, getTime() equals the current anchor id and
        // a response is attached; otherwise the else branch clears the data.
        if (event.isOpen() && event.getTime() == LivingRoomManager.getInstance().currentAnchorId && event.getGamesRsp() != null) {
            viewModel?.setSpinning(true)
            viewModel?.setSavedRoomId(System.currentTimeMillis())
            LogUtil.info("CardTurnHelper", "handleTurnOpenEvent status: " + event.getGamesRsp().iStatus)
            val data = viewModel?.getRandomGamesLiveData()
            if (data != null) {
                // Only these six fields are copied into a fresh response object, which is then set
                // as the LiveData value.
                val gamesRsp = GetRandomGamesResultRsp()
                gamesRsp.lRoomID = event.getGamesRsp().lRoomID
                gamesRsp.iCode = event.getGamesRsp().iCode
                gamesRsp.iStatus = event.getGamesRsp().iStatus
                gamesRsp.iType = event.getGamesRsp().iType
                gamesRsp.sTopic = event.getGamesRsp().sTopic
                gamesRsp.vLabel = event.getGamesRsp().vLabel
                // setValue notifies active observers synchronously, so handleRandomGames may
                // create the card before the post below.
                data.value = gamesRsp
            }
            // post runs after pending layout, so the reported location reflects the placed card.
            // If no card exists, nothing is queued.
            turnCard?.post { notifyTurntableShown() }
        } else {
            LogUtil.info("CardTurnHelper", "handleTurnOpenEvent not open")
            // A null value makes handleRandomGames remove the card.
            viewModel?.getRandomGamesLiveData()?.value = null
        }
    }

    fun observeTurnData() {
        // Bound to the fragment's lifecycle. Repeated calls add more observers.
        viewModel?.getRandomGamesLiveData()?.observe(fragment, Observer { rsp -> handleRandomGames(rsp) })
    }
}
