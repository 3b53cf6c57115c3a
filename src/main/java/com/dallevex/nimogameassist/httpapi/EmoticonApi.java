/*
 * Sends the user emoticon-list request. It fills a GetEmoticonListReq with the current user, the
 * anchor id and the requested emoticon types, and posts it via EmoticonService to the WUP base
 * URL.
 */
package com.dallevex.nimogameassist.httpapi;

import com.duowan.NimoStreamer.GetEmoticonListReq;
import com.duowan.NimoStreamer.GetEmoticonListRsp;
import com.dallevex.nimogameassist.core.configs.BaseConstant;
import com.dallevex.nimogameassist.core.http.HttpManager;
import com.dallevex.nimogameassist.core.util.RxSchedulers;
import com.dallevex.nimogameassist.websocket.config.api.TAFUserInfoApi;

import io.reactivex.Observable;

import java.util.ArrayList;

public class EmoticonApi {

	private static EmoticonService getEmoticonService(){
		return HttpManager.getInstance().create2(EmoticonService.class);
	}


	/**
	 * The returned Observable comes from Retrofit through RxSchedulers.applySchedulers, so the
	 * request is only sent once a caller subscribes.
	 */
	public static Observable<GetEmoticonListRsp> getUserEmoticonList2(long anchorId, ArrayList<Integer> emoticonTypes) {
		GetEmoticonListReq req = new GetEmoticonListReq();
		req.setTUser(TAFUserInfoApi.getUserId());
		req.setLAnchorId(anchorId);
		req.setVEmoticonType(emoticonTypes);
		return getEmoticonService().getUserEmoticonList(BaseConstant.WUP_BASE_URL, req).compose(RxSchedulers.applySchedulers());
	}
}
