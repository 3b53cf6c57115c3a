package com.dallevex.nimo.search.view

import com.dallevex.nimo.entity.common.ReserveCompetitionResponse

/**
 * Results of a schedule entry's reserve and cancel requests, each given the entry and its
 * position.
 */
interface ISearchScheduleView {

    fun onScheduleStatusOne(data: ReserveCompetitionResponse.Data?, position: Int)
    fun onScheduleStatusFour(data: ReserveCompetitionResponse.Data?, position: Int)
}
