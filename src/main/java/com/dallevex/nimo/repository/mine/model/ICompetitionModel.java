/*
 * Reactive operations that load competition lists by refresh, scroll or date, and that reserve or
 * cancel a reservation.
 */
package com.dallevex.nimo.repository.mine.model;

import com.dallevex.nimo.repository.mine.request.CompetitionDateRequest;
import com.dallevex.nimo.repository.mine.request.CompetitionRefreshRequest;
import com.dallevex.nimo.repository.mine.request.CompetitionScrollRequest;
import com.dallevex.nimo.repository.mine.request.ReserveCompetitionRequest;

import io.reactivex.Observable;

public interface ICompetitionModel {
    /**
     * 拉取游戏比赛数据
     */
    Observable refreshCompetitions(CompetitionRefreshRequest request);

    Observable fetchCompetitionsByScroll(CompetitionScrollRequest request);


    Observable fetchCompetitionsByDate(CompetitionDateRequest request);


    Observable reserveCompetition(ReserveCompetitionRequest request);


    /**
     * Takes the same ReserveCompetitionRequest type as reserveCompetition.
     */
    Observable cancelReserveCompetition(ReserveCompetitionRequest request);
}
