/*
 * Reports total watch time through a DataReportingService obtained from RetrofitManager, running
 * the request on the io scheduler.
 */
package com.dallevex.nimo.repository.living_room.model.impl;

import com.dallevex.nimo.repository.living_room.api.DataReportingService;
import com.dallevex.nimo.repository.living_room.model.IDateReportingModel;
import com.dallevex.nimo.repository.living_room.request.UpdateWatchTimeRequest;

import huya.com.network.manager.RetrofitManager;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public class DateReportingModelImpl implements IDateReportingModel {

	private DataReportingService getDataReportingService() {
		return RetrofitManager.get(DataReportingService.class);
	}

	public Observable updateWatchTime(int totalWatchTime) {
		// The timestamp is read when updateWatchTime is called, not when the Observable is
		// subscribed, so a delayed subscription still sends the earlier time.
		UpdateWatchTimeRequest request = new UpdateWatchTimeRequest(System.currentTimeMillis(), totalWatchTime);
		return getDataReportingService().UpdateWatchTimeService(request)
		                                .subscribeOn(Schedulers.io());
	}
}
