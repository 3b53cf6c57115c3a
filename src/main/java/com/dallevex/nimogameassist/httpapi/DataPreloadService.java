/*
 * Retrofit declaration for the getDecorationInfoList call. The request object is posted as the
 * body to {prefix}/nimoui/getDecorationInfoList, with the prefix inserted without re-encoding.
 * UdbParam tags the call with the key getDecorationInfoList under nimoui.
 */
package com.dallevex.nimogameassist.httpapi;

import com.duowan.NimoStreamer.GetDecorationInfoListReq;
import com.duowan.NimoStreamer.GetDecorationInfoListRsp;
import com.dallevex.nimogameassist.core.http.annotation.UdbParam;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface DataPreloadService {

	@UdbParam(key = "getDecorationInfoList", value = "nimoui")
	@POST("{prefix}/nimoui/getDecorationInfoList")
	Observable<GetDecorationInfoListRsp> getDecorationInfoList(
			@Path(value = "prefix", encoded = true) String url, @Body GetDecorationInfoListReq req);

}
