/*
 * Reserves a competition or cancels a reservation through EventsDataHelper. It hands the returned
 * schedule data to the attached view at the given list position and posts a
 * ReserveCompetitionEvent with the new schedule id and status. Each subscription is passed to
 * addDisposable. A response with no view attached or with null data is dropped and nothing is
 * posted.
 */
package com.dallevex.nimo.search.presenter

import com.dallevex.nimo.EventBusManager
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter
import com.dallevex.nimo.entity.common.ReserveCompetitionResponse
import com.dallevex.nimo.event.ReserveCompetitionEvent
import com.dallevex.nimo.repository.room_list.model.EventsDataHelper
import com.dallevex.nimo.search.view.ISearchScheduleView

class SchedulePresenter: AbsBasePresenter<ISearchScheduleView>() {

    private val eventsDataHelper = EventsDataHelper()

    fun reserveCompetition(competitionId: Long, position: Int) {
        // The emitted value is cast to ReserveCompetitionResponse, so any other emitted type
        // throws here.
        addDisposable(eventsDataHelper.reserveCompetition2(competitionId).subscribe {
            handleReserveResponse(position, it as ReserveCompetitionResponse)
        })
    }

    fun cancelReserve(competitionId: Long, position: Int) {
        addDisposable(eventsDataHelper.cancelReserve(competitionId).subscribe {
            handleCancelReserveResponse(position, it as ReserveCompetitionResponse)
        })
    }

    private fun handleReserveResponse(position: Int, it: ReserveCompetitionResponse) {
        // Both checks must pass before the view is updated and before the event is posted.
        if (getView() != null && it.data != null) {
            getView().onScheduleStatusOne(it.data, position)
            EventBusManager.postIfHasSubscriber(ReserveCompetitionEvent(it.data!!.scheduleId, it.data!!.scheduleStatus))
        }
    }

    private fun handleCancelReserveResponse(position: Int, it: ReserveCompetitionResponse) {
        if (getView() != null && it.data != null) {
            // Takes the same path as a reservation, but the view is told through
            // onScheduleStatusFour instead of onScheduleStatusOne.
            getView().onScheduleStatusFour(it.data, position)
            EventBusManager.postIfHasSubscriber(ReserveCompetitionEvent(it.data!!.scheduleId, it.data!!.scheduleStatus))

        }
    }

}
