/*
 * Retrofit declaration for getUserEmoticonList. It posts the request object as the body to
 * {prefix}/nimoui/getUserEmoticonList with the prefix left unescaped, and is tagged by UdbParam
 * with the same name under nimoui.
 */
package com.dallevex.nimogameassist.httpapi;

import com.duowan.NimoStreamer.GetEmoticonListReq;
import com.duowan.NimoStreamer.GetEmoticonListRsp;
import com.dallevex.nimogameassist.core.http.annotation.UdbParam;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface EmoticonService {

	@UdbParam(key = "getUserEmoticonList", value = "nimoui")
	@POST("{prefix}/nimoui/getUserEmoticonList")
	Observable<GetEmoticonListRsp> getUserEmoticonList(
			@Path(value = "prefix", encoded = true) String url, @Body GetEmoticonListReq req);

}
