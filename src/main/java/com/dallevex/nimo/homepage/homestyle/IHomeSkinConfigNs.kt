/*
 * Declares the remote call for the home skin configuration. NS.get builds the implementation from
 * the WUP servant and function annotations, and the view model subscribes to the returned
 * Observable.
 */
package com.dallevex.nimo.homepage.homestyle

import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.wup.WupFunc
import com.dallevex.mtp.hyns.wup.WupProtocol
import com.dallevex.mtp.hyns.wup.WupServant
import com.calnorel.wup.nimo_buss.GetHomePageSkinConfigReq
import com.calnorel.wup.nimo_buss.GetHomePageSkinConfigRsp
import io.reactivex.Observable
import retrofit2.http.Body

@NSApi(WupProtocol::class)
@WupServant("xyzui")
interface IHomeSkinConfigNs {

    /**
     * 获取首页换肤配置数据
     */
    @WupFunc("getHomePageSkinConfig")
    fun getHomePageSkinConfig(@Body req: GetHomePageSkinConfigReq):
            Observable<GetHomePageSkinConfigRsp>
}
