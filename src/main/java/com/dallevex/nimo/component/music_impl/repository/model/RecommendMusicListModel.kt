/*
 * Builds a background-music list request for the current user and sends it through the NS-created
 * BGMListService. The caller gets the response Observable.
 */
package com.dallevex.nimo.component.music_impl.repository.model

import com.dallevex.mtp.hyns.NS
import com.dallevex.nimo.base.NiMoAppApi
import com.dallevex.nimo.component.music_impl.repository.api.BGMListService
import com.calnorel.wup.liveconfigservant.GetBGMListReq
import com.calnorel.wup.liveconfigservant.GetBGMListRsp
import io.reactivex.Observable

class RecommendMusicListModel {

    /**
     * 加载bgm信息
     */
    fun loadBgmList(pageIndex: Int, roomType: Int) : Observable<GetBGMListRsp>{
        // Page size is fixed at 20, and pageIndex selects the page.
        val req = GetBGMListReq(
                NiMoAppApi.getUserId(),
                roomType, //直播间类型
                pageIndex,
                20
        )
        return NS.get(BGMListService::class.java).getBGMList(req)
    }

}
