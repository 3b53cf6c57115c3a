package com.dallevex.nimo.search.view

import com.dallevex.nimo.entity.common.ReserveCompetitionResponse

/**
 * Click callbacks for a schedule entry, each given the entry and its position.
 */
interface ISearchScheduleView {

    fun onItemClick(data: ReserveCompetitionResponse.Data, position: Int)
    fun onReserveClick(data: ReserveCompetitionResponse.Data, position: Int)
}
