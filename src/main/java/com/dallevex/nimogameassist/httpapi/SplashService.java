/*
 * Retrofit declaration of the flashViews form POST, tagged ModuleParam COMMON. Its URL is built
 * from an unescaped prefix plus escaped language and countryCode segments.
 */
package com.dallevex.nimogameassist.httpapi;

import com.dallevex.nimogameassist.bean.splash.FlashViewRsp;
import com.dallevex.nimogameassist.core.http.annotation.ModuleParam;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * As the method doc says, body must already be encrypted with the key matching keyType; the
 * interface sends both fields unchanged.
 */
public interface SplashService {

	/**
	 * 获取开机闪屏图
	 * <p>
	 * body=AESUtil.encrypt(CommonUtil.getKeyForType(keyType), content);
	 */
	@ModuleParam("COMMON")
	@FormUrlEncoded
	@POST("{prefix}/oversea/nimo/api/v1/flashPage/flashViews/{language}/{countryCode}")
	Observable<FlashViewRsp> flashViews(@Path(value = "prefix", encoded = true) String url, @Field("body") String body,
	                                    @Field("keyType") int keyType, @Path("language") String language,
	                                    @Path("countryCode") String countryCode
	);
}
