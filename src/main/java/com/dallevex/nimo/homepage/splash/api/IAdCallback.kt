/*
 * Receives an ad request's outcome: a nullable response or an error code.
 */
package com.dallevex.nimo.homepage.splash.api

import com.calnorel.wup.adxserver.AdRspV2

public interface IAdCallback {

    fun adRequestSuccess(adRsp: AdRspV2?)

    fun adRequestError(errorCode: Int)
}
