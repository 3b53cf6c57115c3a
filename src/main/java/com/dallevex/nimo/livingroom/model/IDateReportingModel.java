/*
 * Declares one read of Watch7DayData, selected by an int type and delivered as an Observable.
 */
package com.dallevex.nimo.livingroom.model;

import com.dallevex.nimo.repository.living_room.bean.Watch7DayData;

import io.reactivex.Observable;

public interface IDateReportingModel {
    Observable<Watch7DayData> getWatch7DayData(final int type);
}
