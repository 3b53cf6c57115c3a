/*
 * Reactive calls, keyed by UserId, that fetch or update an anchor's level detail at a given time
 * and fetch the anchor's medal.
 */
package com.dallevex.nimo.repository.mine.model;

import com.calnorel.wup.nimobase.UserId;

import io.reactivex.Observable;

public interface IAnchorLevelModel {
    Observable fetchAnchorLevelDetail(long time, UserId userId);

    Observable updateAnchorLevel(long time, UserId userId);

    Observable fetchAnchorMedal(UserId userId);

}
