/*
 * Shows, updates and removes a vote card inside an ActionCardContainer for a live room. Vote
 * broadcasts arrive through onVoteEvent, which writes them into an activity-scoped VoteViewModel.
 * The observers that observeVoteData registers then route that LiveData into onVoteDataChanged,
 * onCountdownChanged and onVoteEndedChanged, which add, relabel or drop the card. observeVoteData
 * has to be registered before events arrive for them to reach the card, and bindRoom starts the
 * query for a room.
 */
package com.dallevex.nimo.living_room.ui.manager

import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.dallevex.nimo.EventBusManager
import com.dallevex.nimo.data_track.datastats.DataTrackerManager
import com.dallevex.nimo.event.EventCenter
import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.living_room.ui.fragment.show.LivingShowFloatViewFragment
import com.dallevex.nimo.living_room.ui.viewmodel.VoteViewModel
import com.dallevex.nimo.living_room.ui.widget.floating.layout.ActionCardContainer
import com.dallevex.nimo.living_room.ui.widget.floating.layout.ActionCardVote
import com.dallevex.nimo.livingroom.manager.LivingRoomManager
import com.dallevex.nimo.repository.home.bean.RoomBean
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.dallevex.nimo.utils.SharedPreferenceManager
import com.calnorel.wup.nimobase.VoteBroadData

/**
 * 小卡片活动入口的投票功能辅助类
 */
class CardVoteHelper(
        private val fragment: LivingShowFloatViewFragment,
        private var cardContainer: ActionCardContainer,
        private val roomType: Int,
        private val isLand: Boolean
) {

    /**
     * lazy caches its first result, so if the fragment has no activity at first access, null is
     * kept and every `viewModel?` call becomes a no-op. The model is scoped to the activity, so
     * its state is shared with other users of VoteViewModel there.
     */
    private val viewModel by lazy { obtainViewModel() }

    /**
     * Non-null only while a card is shown; showVoteCard treats null as the signal to build a new
     * card and record a show event.
     */
    private var voteCard: ActionCardVote? = null

    private var roomId: Long = 0
    private var anchorId: Long = 0

    private fun obtainViewModel(): VoteViewModel? {
        return fragment.activity?.run {
            ViewModelProviders.of(this).get(VoteViewModel::class.java)
        }
    }

    /**
     * Records the click, clears the "first_in_vote" flag in "living_preference", then posts an
     * event to any subscribers; the card itself is not changed here.
     */
    private val voteClickListener = View.OnClickListener {
        trackVoteClick()
        SharedPreferenceManager.putBoolean("living_preference", "first_in_vote", false)
        EventBusManager.postIfHasSubscriber(EventCenter<Any>(1030))
    }

    /**
     * Does nothing when no card exists. Detaching the listener and nulling the field means the
     * next showVoteCard builds a new card and tracks a new show.
     */
    private fun hideVoteCard() {
        LogUtil.info("CardVoteHelper", "hideVoteCard")
        voteCard?.let {
            it.setOnClickListener(null)
            cardContainer.removeVote()
            voteCard = null
        }
    }

    private fun onVoteDataChanged(broadData: VoteBroadData?) {
        // Read before the card is touched, and only used by the push handling further down.
        val isVotePushOld = LivingAutoPushManager.isVotePushType()
        // The card stays while voting is open (bVoteStatus false) or a positive lshowtime remains.
        // For example, bVoteStatus true with lshowtime 5 shows the end text and starts a 5
        // disappear countdown, while bVoteStatus true with lshowtime 0, or a null broadcast, hides
        // the card.
        if (broadData != null && (broadData.votedata.bVoteStatus == false || broadData.votedata.lshowtime > 0)) {
            // Both flags are set by onVoteEvent before it pushes the broadcast into LiveData.
            showVoteCard(viewModel!!.isVoteStarted, viewModel!!.lastRemainingTime)
            if (broadData.votedata.bVoteStatus == false) {
                // Remaining-time ticks come back through remainingTimeLiveData into
                // onCountdownChanged.
                viewModel?.startVoteCountDown(broadData.votedata.lRemainingtime)
            } else if (broadData.votedata.lshowtime > 0) {
                voteCard?.setCountdownText(ResourceUtils.getString2(R.string.steamer_votetalk_end))
                // When this countdown ends, the view model reports through disappearLiveData, and
                // onVoteEndedChanged removes the card.
                viewModel?.startDisappearCountDown(broadData.votedata.lshowtime)
            }
        } else {
            hideVoteCard()
        }
        // Runs only when LivingAutoPushManager reported the vote push type before this update,
        // outside landscape, and with non-null data.
        if (isVotePushOld && !isLand && broadData != null) {
            EventBusManager.postIfHasSubscriber(EventCenter<Any>(1060))
            if (broadData.votedata.bVoteStatus) {
                LivingAutoPushManager.onServiceTypeReceived("44")
            }
            LivingAutoPushManager.onRoomChanged(0)
        }
    }

    private fun onCountdownChanged(countdown: Long?) {
        // Each remaining-time value replaces the card's text; nothing happens when no card is
        // shown.
        voteCard?.setCountdownText(countdown!!)
    }

    private fun onVoteEndedChanged(ended: Boolean?) {
        // Comparing with true treats null and false alike, so only an explicit true hides the
        // card.
        if (true == ended) {
            hideVoteCard()
        }
    }

    private fun trackVoteClick() {
        val data = mutableMapOf("game_type" to "vote")
        // The anchor id and category are added only when the host room property holds a RoomBean;
        // otherwise only game_type is sent.
        val speakerData = LivingRoomManager.getInstance().hostRoomProperty.propertiesValue as RoomBean?
        if (speakerData != null) {
            data["udbid"] = speakerData.anchorId.toString()
            data["category_id"] = speakerData.roomType.toString()
        }
        DataTrackerManager.getInstance().track("click/Interactive_card", data)
    }

    private fun trackVoteShow() {
        // The event is skipped whenever isLand differs from LivingRoomManager's isPlayerReady, so
        // it is recorded only when both match.
        if (isLand != LivingRoomManager.getInstance().isPlayerReady) {
            return
        }
        val data = mutableMapOf("game_type" to "vote")
        val speakerData = LivingRoomManager.getInstance().hostRoomProperty.propertiesValue as RoomBean?
        if (speakerData != null) {
            data["udbid"] = speakerData.anchorId.toString()
            data["category_id"] = speakerData.roomType.toString()
        }
        DataTrackerManager.getInstance().track("show/Interactive_card", data)
    }

    private fun showVoteCard(voteStart: Boolean, voteCountdown: Long) {
        LogUtil.info("CardVoteHelper", "showVoteCard $voteStart")
        // A show is tracked when the card is first created or when the update is flagged as a vote
        // start, so repeated updates of a running vote are not tracked again.
        if (voteCard == null || voteStart) {
            trackVoteShow()
        }
        if (voteCard == null) {
            voteCard = ActionCardVote(fragment.context!!)
            voteCard?.setOnClickListener(voteClickListener)
        }
        // Called on every update, including for an existing card, so the container always receives
        // the latest start flag and time.
        cardContainer.addVote(voteCard!!, voteStart, voteCountdown)
    }

    /**
     * Null events, events without data, and codes other than 7001 and 7002 are ignored. Both
     * branches set the view model flags before assigning the value, because LiveData.setValue
     * delivers synchronously to active observers and onVoteDataChanged reads those flags. setValue
     * must run on the main thread.
     */
    fun onVoteEvent(data: EventCenter<*>?) {
        if (data == null || data.data == null) return
        if (data.code == 7001) {
            viewModel?.isVoteStarted = true
            // Stores the clock time at which the start event arrived; showVoteCard passes it
            // unchanged to the container.
            viewModel?.lastRemainingTime = System.currentTimeMillis()
            viewModel?.voteDataLiveData?.value = data.data as VoteBroadData?
        } else if (data.code == 7002) {
            viewModel?.isVoteStarted = false
            viewModel?.voteDataLiveData?.value = data.data as VoteBroadData?
        }
    }

    fun observeVoteData() {
        // The observers follow the fragment's lifecycle, and each call adds another set of
        // observers.
        viewModel?.voteDataLiveData?.observe(fragment, Observer<Any?> { onVoteDataChanged(it as VoteBroadData?) })
        viewModel?.remainingTimeLiveData?.observe(fragment, Observer<Any?> { onCountdownChanged(it as Long?) })
        viewModel?.disappearLiveData?.observe(fragment, Observer<Any?> { onVoteEndedChanged(it as Boolean?) })
    }

    fun bindRoom(roomId: Long, anchorId: Long) {
        this.roomId = roomId
        this.anchorId = anchorId
        // Reset before querying, so start state left from a previous room is not passed to
        // showVoteCard.
        viewModel?.isVoteStarted = false
        viewModel?.queryVoteData(roomId)
    }

}
