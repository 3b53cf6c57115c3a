/*
 * Shows, refreshes or removes a birthday action card in an ActionCardContainer based on panel info
 * held by an activity-scoped BirthdayViewModel. observeData registers the observer, and bindRoom
 * resets the shown flag and asks the view model to fetch panel info and status for the anchor.
 * Panel info can also arrive through onEventReceived, which writes into the same LiveData, so both
 * paths end in onBirthdayInfo. A panelStatus of 1 shows the card and any other value or null
 * removes it. Card clicks publish to NiMoMessageBus to open a gift dialog tab or the birthday rule
 * page.
 */
package com.dallevex.nimo.living_room.ui.manager

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.dallevex.nimo.data_track.datastats.DataTrackerManager
import com.dallevex.nimo.event.EventCenter
import com.dallevex.nimo.living_room.ui.fragment.show.LivingShowFloatViewFragment
import com.dallevex.nimo.living_room.ui.widget.floating.layout.ActionCardContainer
import com.dallevex.nimo.livingroom.manager.LivingRoomManager
import com.dallevex.nimo.livingroom.viewmodel.BirthdayViewModel
import com.dallevex.nimo.messagebus.NiMoMessageBus
import com.dallevex.nimo.repository.home.bean.RoomBean
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.widget.ActionCardBirthday
import com.calnorel.wup.birthdayactivityv2.BirthdayActivityPanelInfoData
import huya.com.libcommon.utils.Constant

class CardBirthdayHelper(
    private val fragment: LivingShowFloatViewFragment,
    private var cardContainer: ActionCardContainer,
    val isLand: Boolean
) {

    private var roomId = 0L

    private var anchorId = 0L

    /**
     * Non-null exactly while a card has been added to the container: showCard sets it and hideCard
     * clears it.
     */
    private var cardView: ActionCardBirthday? = null

    private val viewModelLazy = lazy {
        fragment.activity?.let {
            return@lazy ViewModelProviders.of(it)
                .get(BirthdayViewModel::class.java)
        }
    }

    private val viewModel: BirthdayViewModel?
        get() = viewModelLazy.value

    /**
     * Must be called before panel info can reach onBirthdayInfo; nothing is observed if panelInfo
     * is null.
     */
    fun observeData() {
        viewModel?.apply {
            panelInfo?.observe(fragment, Observer<Any?> { onBirthdayInfo(it as BirthdayActivityPanelInfoData?) })
        }
    }

    fun bindRoom(roomId: Long, anchorId: Long) {
        this.roomId = roomId
        this.anchorId = anchorId

        // isShown is cleared before the fetches, and onBirthdayInfo later reads it as
        // fromDownPack.
        viewModel?.isShown = false
        viewModel?.fetchPanelInfo(anchorId)
        viewModel?.fetchStatus(anchorId)
    }

    /**
     * Show tracking fires for a new card or a down-pack display. An existing view is reused, but
     * its listener is replaced so clicks use the latest panelInfo. The card is passed to the
     * container on every call, and the fragment must have a context here.
     */
    private fun showCard(panelInfo: BirthdayActivityPanelInfoData, fromDownPack: Boolean, downPackTime: Long) {
        LogUtil.info("CardBirthdayHelper", "showBirthdayCard $fromDownPack")
        if (cardView == null || fromDownPack) {
            trackCardShow()
        }
        cardView = cardView ?: ActionCardBirthday(fragment.context!!)
        cardView!!.clickListener = object : ActionCardBirthday.ClickListener {
            override fun onJoin() {
                trackCardClick()
                // Panel type 1 asks for gift tab 5 and every other type for tab 6.
                if (panelInfo.type == 1) {
                    NiMoMessageBus.getInstance().getOrCreateObservable("open_gift_dialog_by_tabtype", Int::class.java)
                            .value = 5
                } else {
                    NiMoMessageBus.getInstance().getOrCreateObservable("open_gift_dialog_by_tabtype", Int::class.java)
                            .value = 6
                }
            }

            // onRank and onCardClick both open the rule page, using the landscape panel channel
            // when isLand is true.
            override fun onRank() {
                trackCardClick()
                if (isLand) {
                    NiMoMessageBus.getInstance().getOrCreateObservable("open_land_web_panel", String::class.java)
                            .value = Constant.BIRTHDAY_RULE_PAGE_URL
                } else {
                    NiMoMessageBus.getInstance().getOrCreateObservable("open_web_panel", String::class.java)
                            .value = Constant.BIRTHDAY_RULE_PAGE_URL
                }
            }

            override fun onCardClick() {
                trackCardClick()
                if (isLand) {
                    NiMoMessageBus.getInstance().getOrCreateObservable("open_land_web_panel", String::class.java)
                            .value = Constant.BIRTHDAY_RULE_PAGE_URL
                } else {
                    NiMoMessageBus.getInstance().getOrCreateObservable("open_web_panel", String::class.java)
                            .value = Constant.BIRTHDAY_RULE_PAGE_URL
                }
            }
        }
        cardView!!.setBirthdayInfo(panelInfo)
        cardContainer.addBirthday(cardView!!, fromDownPack, downPackTime)
    }

    private fun hideCard() {
        LogUtil.info("CardBirthdayHelper", "hideBirthdayCard")
        // Removal runs only when a card exists, so extra calls only clear the listener of a null
        // view.
        cardView?.setOnClickListener(null)
        cardView?.let {
            cardContainer.removeBirthday()
            cardView = null
        }
    }

    private fun trackCardClick() {
        // A LinkedHashMap keeps the fields in insertion order; the anchor and category fields are
        // added only when the host room property is set.
        val map = LinkedHashMap<String, String>()
        map["game_type"] = "birthday"

        val payload = LivingRoomManager.getInstance().hostRoomProperty.propertiesValue as RoomBean?
        payload?.let {
            map["udbid"] = it.anchorId.toString()
            map["category_id"] = it.roomType.toString()
        }

        DataTrackerManager.getInstance().track("click/Interactive_card", map)
    }

    private fun trackCardShow() {
        // Skips tracking unless isLand equals isPlayerReady(); for example, a portrait helper
        // (isLand false) records a show only while that returns false.
        if (isLand != LivingRoomManager.getInstance().isPlayerReady()) {
            return
        }
        val map = LinkedHashMap<String, String>()
        map["game_type"] = "birthday"

        val payload = LivingRoomManager.getInstance().hostRoomProperty.propertiesValue as RoomBean?
        payload?.let {
            map["udbid"] = it.anchorId.toString()
            map["category_id"] = it.roomType.toString()
        }

        DataTrackerManager.getInstance().track("show/Interactive_card", map)
    }

    fun onEventReceived(event: EventCenter<*>?) {
        if (event?.data == null) return

        // Only code 1090 carrying panel data is used; it is pushed into panelInfo so the observer
        // renders it, and any other payload type is dropped by the safe cast.
        if (event.code == 1090) {
            val data = event.data
            (data as? BirthdayActivityPanelInfoData)?.let {
                viewModel?.panelInfo?.value = it
            }
        }
    }

    private fun onBirthdayInfo(panelInfo: BirthdayActivityPanelInfoData?) {
        if (panelInfo == null || panelInfo.panelStatus != 1) {
            hideCard()
        } else {
            // When no view model is available, the card is shown as not from down-pack with a time
            // of 0.
            val fromDownPack = viewModel?.isShown ?: false
            val downPackTime = viewModel?.downPackTime ?: 0L
            showCard(panelInfo, fromDownPack, downPackTime)
        }
    }

}
