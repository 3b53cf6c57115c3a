/*
 * Supplies the common request values: the current user's ids, the base parameter and user id built
 * by CommonRequestParamsHelper, and the country code from RegionProvider.
 */
package com.dallevex.nimo.common.utils

import com.dallevex.nimo.RegionProvider
import com.dallevex.nimo.helper.CommonRequestParamsHelper
import com.dallevex.nimo.login.manager.UserMgr
import com.calnorel.wup.nimo_buss.BaseParam
import com.calnorel.wup.nimobase.UserId

object RequestParamsHelper : CommonRequestParamsHelper() {

    /**
     * Returns -1 when UserMgr holds no user info, so callers must treat -1 as logged out.
     */
    fun getLoginUid(): Long {
        return if (UserMgr.getInstance().hasUserInfo()) UserMgr.getInstance().currentUid else -1
    }

    fun getBaseParam(): BaseParam {
        return CommonRequestParamsHelper.createBaseParam()
    }

    fun getLoggedInAccountId(): Long {
        return if (UserMgr.getInstance().hasUserInfo()) UserMgr.getInstance().getUdbUserId() else -1
    }

    fun getRegionId(): String {
        return RegionProvider.getCountryCode()
    }

    fun getUserId(): UserId {
        return CommonRequestParamsHelper.createRequestUserId()
    }
}
