/*
 * Requests the home audience start popup and a user info card for the current user. The popup call
 * returns the service Observable with no schedulers applied, so the caller chooses the threads.
 * The card call pairs each response with the given config.
 */
package com.dallevex.nimo.repository.home.model

import com.dallevex.mtp.hyns.NS
import com.dallevex.nimo.helper.BaseModel
import com.dallevex.nimo.repository.home.bean.HomeOperateConfig
import com.dallevex.nimo.repository.home.bean.HomeOperateUserData
import com.dallevex.nimo.repository.living_room.api.UserCardInfoService
import com.dallevex.nimo.repository.utils.RepositoryUtil
import com.calnorel.wup.audiencestartpopupbase.GetAudienceStartPopupReq
import com.calnorel.wup.audiencestartpopupbase.GetAudienceStartPopupRsp
import com.calnorel.wup.userinfocard.GetUserInfoCardReq

import io.reactivex.Observable

class HomeOperateModel : BaseModel() {

    fun getAudienceStartPopup2(): Observable<GetAudienceStartPopupRsp> {
        val request = GetAudienceStartPopupReq().apply {
            tUser = RepositoryUtil.buildUserId()
        }
        return NS.get(HomeOperateService::class.java)
            .getAudienceStartPopup(request)
    }

    /**
     * 获取用户卡片信息
     */
    fun getUserInfoCard4(
        uid: Long,
        roomId: Long,
        homeOperateConfig: HomeOperateConfig?
    ): Observable<HomeOperateUserData>? {
        // iVersion and iSource are fixed values for this request. The clicked uid and the room id
        // come from the arguments.
        val request = GetUserInfoCardReq().apply {
            lClickedUid = uid
            lRoomId = roomId
            tUser = RepositoryUtil.buildUserId()
            iVersion = 2
            iSource = 4
        }
        return NS.get(UserCardInfoService::class.java)
            .getUserInfoCard(request)?.flatMap {
                Observable.just(HomeOperateUserData(homeOperateConfig, it))
            }
    }
}
