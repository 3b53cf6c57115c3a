/*
 * Builds and sends the decoration-list request. It fills a GetDecorationInfoListReq with the
 * current user and a fixed app-id list, then posts it through DataPreloadService to the WUP base
 * URL.
 */
package com.dallevex.nimogameassist.httpapi;

import com.duowan.NimoStreamer.GetDecorationInfoListReq;
import com.duowan.NimoStreamer.GetDecorationInfoListRsp;
import com.dallevex.nimogameassist.core.configs.BaseConstant;
import com.dallevex.nimogameassist.core.http.HttpManager;
import com.dallevex.nimogameassist.core.util.RxSchedulers;
import com.dallevex.nimogameassist.websocket.config.api.TAFUserInfoApi;

import io.reactivex.Observable;

import java.util.ArrayList;

public class DataPreloadApi {
	/**
	 * A service proxy is requested from HttpManager on every call rather than kept in a field.
	 */
	private static  DataPreloadService getDataPreloadService() {
		return HttpManager.getInstance().create2(DataPreloadService.class);
	}

	public static Observable<GetDecorationInfoListRsp> getDecorationInfoList3() {
		GetDecorationInfoListReq req = new GetDecorationInfoListReq();
		req.tUser = TAFUserInfoApi.getUserId();
		ArrayList<Integer> list = new ArrayList<>();
		// The request always carries exactly these two app ids, in this order, so changing the
		// list changes what the server is queried for.
		list.add(25018);
		list.add(25016);
		req.vAppId = list;
		return getDataPreloadService().getDecorationInfoList(BaseConstant.WUP_BASE_URL, req).compose(RxSchedulers.applySchedulers());
	}

}
