/*
 * Fetches the splash-screen views. It builds a freshly constructed FlashViewReq and AES-encrypts
 * its toString() with the key CommonUtil returns for the request's key type. It posts that
 * ciphertext plus the key type to the flashViews endpoint on the API base URL.
 */
package com.dallevex.nimogameassist.httpapi;

import com.dallevex.nimogameassist.bean.splash.FlashViewReq;
import com.dallevex.nimogameassist.bean.splash.FlashViewRsp;
import com.dallevex.nimogameassist.core.configs.BaseConstant;
import com.dallevex.nimogameassist.core.http.HttpManager;
import com.dallevex.nimo.utils.AESUtil;
import com.dallevex.nimogameassist.core.util.CommonUtil;
import com.dallevex.nimogameassist.core.util.LanguageProperties;
import com.dallevex.nimogameassist.core.util.RxSchedulers;
import com.dallevex.nimogameassist.utils.SystemUtil;

import io.reactivex.Observable;

public class SplashApi {

	private static SplashService getSplashService() {
		return HttpManager.getInstance().create2(SplashService.class);
	}

	public static Observable<FlashViewRsp> getFlashViews() {
		final FlashViewReq req = new FlashViewReq();
		final String body = AESUtil.encrypt(CommonUtil.getKeyForType(req.getKeyType()), req.toString());
		// SystemUtil's language code fills the {language} path segment and
		// LanguageProperties.language fills {countryCode}; keyType goes as an int form field.
		return getSplashService().flashViews(BaseConstant.API_BASE_URL, body,req.getKeyType(), SystemUtil.getLanguageCode(),
				LanguageProperties.language.getValue()).compose(RxSchedulers.applySchedulers());
	}
}
