/*
 * Sends a watch-time update and returns the resulting 7-day watch data, always through the
 * RetrofitManager DataReportingService client.
 */
package com.dallevex.nimo.livingroom.model.impl;

import com.dallevex.nimo.repository.living_room.bean.Watch7DayData;
import com.dallevex.nimo.livingroom.model.IDateReportingModel;
import com.dallevex.nimo.livingroom.serviceapi.api.DataReportingService;
import com.dallevex.nimo.livingroom.serviceapi.request.UpdateWatchTimeRequest;

import huya.com.network.manager.RetrofitManager;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public class DateReportingModelImpl implements IDateReportingModel {

    private DataReportingService getDataReportingService() {
        return RetrofitManager.getInstance().get(DataReportingService.class);
    }

    @Override
    public Observable<Watch7DayData> getWatch7DayData(int streamerType) {
        Observable<Watch7DayData> observable = null;
        // The request carries the current time in milliseconds and the streamer type. Only
        // subscribeOn(io) is applied, so the delivery thread is left to the caller.
        UpdateWatchTimeRequest request = new UpdateWatchTimeRequest(System.currentTimeMillis(), streamerType);
        observable = getDataReportingService().UpdateWatchTimeService(request).subscribeOn(Schedulers.io());

        return  observable;
    }
}
