/*
 * Declares two Retrofit calls that post their request bodies to the shared endpoint under module
 * NIMO_TAF. Each is picked by the functionName in @UdbParam, which here matches the Java method
 * name.
 */
package com.dallevex.nimo.repository.living_room.api;

import huya.com.libcommon.udb.bean.taf.GetBoxGiftAwardReq;
import huya.com.libcommon.udb.bean.taf.GetBoxGiftAwardRsp;
import com.calnorel.wup.nimobase.QueryBoxGiftReq;
import com.calnorel.wup.nimobase.QueryBoxGiftRsp;

import huya.com.network.base.annotation.ModuleParam;
import huya.com.network.base.annotation.UdbParam;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface BoxGiftService {

	@UdbParam(functionName = "queryBoxGiftEvent")
	@ModuleParam(moduleName = "NIMO_TAF")
	@POST("https://wup.live.example")
	Observable<QueryBoxGiftRsp> queryBoxGiftEvent(@Body QueryBoxGiftReq request);

	/**
	 * Uses request and response types from the libcommon taf package rather than the nimobase
	 * package that queryBoxGiftEvent uses.
	 */
	@UdbParam(functionName = "getBoxGiftAward")
	@ModuleParam(moduleName = "NIMO_TAF")
	@POST("https://wup.live.example")
	Observable<GetBoxGiftAwardRsp> getBoxGiftAward(@Body GetBoxGiftAwardReq request);
}
