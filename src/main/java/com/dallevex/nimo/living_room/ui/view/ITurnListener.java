/*
 * Callback contract for a turn-based game view. It receives round lists as raw ArrayLists with a
 * rule URL when they are loaded, refreshed (with an error flag), appended or changed, plus random
 * game data and turn start and end signals.
 */
package com.dallevex.nimo.living_room.ui.view;

import com.calnorel.wup.randomgamesservant.RandomGamesRsp;

import java.util.ArrayList;

public interface ITurnListener {
    void onRoundsLoaded(ArrayList rounds, int index, String ruleUrl);

    void onRoundsRefreshed(ArrayList rounds, String ruleUrl, boolean err);

    void onRandomGamesLoaded(RandomGamesRsp rsp);

    void onTurnStarted();

    void onRoundsAppended(ArrayList rounds, String ruleUrl);

    void onTurnEnded();

    void onRoundsChanged(ArrayList rounds, String ruleUrl);
}
