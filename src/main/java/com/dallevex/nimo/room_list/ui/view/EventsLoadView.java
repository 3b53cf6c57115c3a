/*
 * Receives the data from a cancel or reserve reply together with the list position of the item the
 * request was made for.
 */
package com.dallevex.nimo.room_list.ui.view;

import com.dallevex.nimo.entity.common.ReserveCompetitionResponse;

/**
 * 赛事预约状态view
 */

public interface EventsLoadView {


    void showUnreserved(ReserveCompetitionResponse.Data data, int position);

    void showReserved(ReserveCompetitionResponse.Data data, int position);
}
