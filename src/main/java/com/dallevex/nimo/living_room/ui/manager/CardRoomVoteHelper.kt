/*
 * Shows, refreshes and removes a room-vote card inside an ActionCardContainer, driven by LiveData
 * from an activity-scoped RoomVoteViewModel. bindRoom resets the view model and asks it to fetch
 * the panel for the anchor. observeVoteData must be called before any updates arrive, because it
 * is what routes panel and countdown values into the card. A response with at least one panel
 * creates or refreshes the card using the first panel's rank; a null or empty response removes it.
 * Tapping the card records a click and posts a vote page URL on the message bus, on the landscape
 * or portrait channel.
 */
package com.dallevex.nimo.living_room.ui.manager

import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.dallevex.nimo.common.utils.UrlUtil
import com.dallevex.nimo.data_track.datastats.DataTrackerManager
import com.dallevex.nimo.living_room.ui.fragment.show.LivingShowFloatViewFragment
import com.dallevex.nimo.living_room.ui.viewmodel.RoomVoteViewModel
import com.dallevex.nimo.living_room.ui.widget.floating.layout.ActionCardContainer
import com.dallevex.nimo.living_room.ui.widget.floating.layout.ActionCardRoomVote
import com.dallevex.nimo.livingroom.manager.LivingRoomManager
import com.dallevex.nimo.messagebus.NiMoMessageBus
import com.dallevex.nimo.repository.home.bean.RoomBean
import com.dallevex.nimo.utils.CommonViewUtil
import com.dallevex.nimo.utils.LogUtil
import com.calnorel.wup.roomvoteservant.GetRoomVotePanelRsp
import com.calnorel.wup.roomvoteservant.RoomVotePanel
import huya.com.libcommon.utils.Constant
import java.util.LinkedHashMap

class CardRoomVoteHelper(
    private val fragment: LivingShowFloatViewFragment,
    private var cardContainer: ActionCardContainer,
    private val roomType: Int,
    private val isLand: Boolean
) {

    private var roomId: Long = 0
    private var anchorId: Long = 0

    private var voteCard: ActionCardRoomVote? = null
    private var roomVotePanel: RoomVotePanel? = null

    /**
     * Resolved on first access and cached by lazy, including a null result, so a helper first used
     * before the fragment has an activity keeps a null view model.
     */
    private val viewModel: RoomVoteViewModel? by lazy { obtainViewModel() }

    private val voteClickListener = View.OnClickListener { v -> onVoteCardClick(v) }

    private fun onVoteCardClick(v: View) {
        // Clicks are ignored until onVoteDataChanged has stored a panel.
        val panel = roomVotePanel ?: return
        trackVoteClick()
        LogUtil.info(TAG, "click open")
        val url = UrlUtil.appendParam(Constant.ROOM_VOTE_URL, "_activityId", panel.activityId.toString())
        openWebPanel(url)
    }

    private fun hideVoteCard() {
        LogUtil.info("CardVoteHelper", "hideVoteCard")
        // The guard makes repeated hides no-ops, so removeRoomVote runs once per shown card.
        if (voteCard != null) {
            voteCard?.setOnClickListener(null)
            cardContainer.removeRoomVote()
            voteCard = null
        }
    }

    private fun onVoteDataChanged(rsp: GetRoomVotePanelRsp?) {
        // A null response or a null panel list counts as 0 panels and leads to hideVoteCard.
        val panels = rsp?.panels?.size ?: 0
        if (panels > 0) {
            // Only the first panel is used; it is kept so that later clicks use its activity id.
            roomVotePanel = rsp!!.panels!![0]
            val participation = roomVotePanel!!.rank
            // The !! calls hold because this callback is only registered through a non-null view
            // model. voteActive and countdownValue become fromDownPack and downPackTime.
            showRoomVote(participation, viewModel!!.voteActive, viewModel!!.countdownValue)
        } else {
            hideVoteCard()
        }
    }

    private fun onCountdownChanged(remaining: Long?) {
        // Countdown values that arrive before a card exists are dropped.
        voteCard?.setCountdownText(remaining!!)
    }

    private fun openWebPanel(url: String) {
        // Nothing is posted once the activity is gone or invalid.
        if (CommonViewUtil.isActivityInvalid(fragment.activity)) return
        LogUtil.info(TAG, "openWebFragment")
        if (isLand) {
            NiMoMessageBus.getInstance().getOrCreateObservable("open_land_web_panel", String::class.java).post(url)
        } else {
            NiMoMessageBus.getInstance().getOrCreateObservable("open_web_panel", String::class.java).post(url)
        }
    }

    private fun trackVoteClick() {
        val dataMap = LinkedHashMap<String, String>()
        dataMap["game_type"] = "anchor_vote"
        // If the host room property is not a RoomBean, the event carries only game_type.
        val stateValue = LivingRoomManager.getInstance().getHostRoomProperty().getPropertiesValue() as? RoomBean
        if (null != stateValue) {
            dataMap["udbid"] = stateValue.anchorId.toString()
            dataMap["category_id"] = stateValue.roomType.toString()
        }
        DataTrackerManager.getInstance().track("click/Interactive_card", dataMap)
    }

    private fun trackVoteShow() {
        // Only the orientation matching the player-ready flag records the event: with
        // isPlayerReady false, only the portrait helper (isLand false) tracks.
        if (isLand != LivingRoomManager.getInstance().isPlayerReady) return
        val dataMap = LinkedHashMap<String, String>()
        dataMap["game_type"] = "anchor_vote"
        val stateValue = LivingRoomManager.getInstance().getHostRoomProperty().getPropertiesValue() as? RoomBean
        if (null != stateValue) {
            dataMap["udbid"] = stateValue.anchorId.toString()
            dataMap["category_id"] = stateValue.roomType.toString()
        }
        DataTrackerManager.getInstance().track("show/Interactive_card", dataMap)
    }

    private fun showRoomVote(participation: Long, fromDownPack: Boolean, downPackTime: Long) {
        LogUtil.info("CardVoteHelper", "showVoteCard $fromDownPack")

        // A show is tracked when the card is created or when fromDownPack is set, not on every
        // rank refresh.
        if (voteCard == null || fromDownPack) {
            trackVoteShow()
        }

        if (voteCard == null) {
            voteCard = ActionCardRoomVote(fragment.context!!)
            voteCard?.setOnClickListener(voteClickListener)
        }

        voteCard?.setRankInfo(participation)
        if (voteCard != null) {
            // addRoomVote is called on every update, including for an existing card, with the
            // current fromDownPack and downPackTime.
            cardContainer.addRoomVote(voteCard!!, fromDownPack, downPackTime)
        }
    }

    private fun obtainViewModel(): RoomVoteViewModel? {
        // Activity scope shares one RoomVoteViewModel with every user of that activity.
        return fragment.activity?.let { ViewModelProviders.of(it).get(RoomVoteViewModel::class.java) }
    }

    fun handlePanelResponse(data: GetRoomVotePanelRsp) {
        // These are set before onPanelLoaded receives the data. A panel update from that call then
        // reaches showRoomVote as fromDownPack true, with the current time.
        viewModel?.voteActive = true
        viewModel?.countdownValue = System.currentTimeMillis()
        viewModel?.onPanelLoaded(data)
    }

    fun observeVoteData() {
        // Both observers follow the fragment's lifecycle. Each call adds another pair of
        // observers.
        viewModel?.getPanelLiveData()?.observe(fragment, Observer { data -> onVoteDataChanged(data) })
        viewModel?.getCountdownLiveData()?.observe(fragment, Observer { remaining -> onCountdownChanged(remaining) })
    }

    fun bindRoom(roomId: Long, anchorId: Long) {
        this.roomId = roomId
        this.anchorId = anchorId
        // The fetch is keyed by anchorId only; roomId is only stored.
        viewModel?.reset()
        viewModel?.fetchVotePanel(anchorId)
    }

    companion object {
        private const val TAG = "CardRoomVoteHelper"
    }
}
