/*
 * Offers the same request parameter builders as BaseModel as companion functions, callable without
 * any instance.
 */
package com.dallevex.nimo.helper

import com.dallevex.nimo.repository.utils.RepositoryUtil
import com.calnorel.wup.nimo_buss.BaseParam
import com.calnorel.wup.nimobase.UserId

abstract class CommonRequestParamsHelper {

    companion object {

        fun createBaseParam(): BaseParam = RepositoryUtil.createBaseParam()

        fun createRequestUserId(): UserId = RepositoryUtil.createRequestUserId()
    }
}
