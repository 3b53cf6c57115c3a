/*
 * Builds a growth-info request for the given types and returns the UserLevelService Observable
 * without choosing threads.
 */
package com.dallevex.nimo.repository.mine.model.impl

import com.dallevex.mtp.hyns.NS
import com.dallevex.nimo.helper.BaseModel
import com.dallevex.nimo.repository.mine.api.UserLevelService
import com.calnorel.wup.userlevelgrowthservant.GetUserGrowthInfoReq
import com.calnorel.wup.userlevelgrowthservant.GetUserGrowthInfoRsp
import io.reactivex.Observable

class UserLevelModel: BaseModel() {
    fun getUserGrowthInfo2(types: ArrayList<Int>?): Observable<GetUserGrowthInfoRsp> {
        val req = GetUserGrowthInfoReq()
        req.tUser = createRequestUserId2()
        // A null types list becomes an empty list, so the request never carries null.
        req.setVTypes(types?:ArrayList())
        return NS.get(UserLevelService::class.java).getUserGrowthInfo(req)
    }
}
