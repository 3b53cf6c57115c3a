/*
 * Declares the user, locale, region, platform and base-parameter values that NiMoAppApi reads from
 * an installed implementation.
 */
package com.dallevex.nimo.base

import com.calnorel.wup.nimo_buss.BaseParam
import com.calnorel.wup.nimobase.UserId

interface AppInfoConfig {

    fun getUserId(): UserId?
    fun getChannelName(): String?
    fun getPlatformId(): Int
    fun getLcid(): String?
    fun getRegionCode(): String?
    fun getLanguageId(): String?
    fun getLocationCode(): String?
    fun getBaseParam(): BaseParam?

}
