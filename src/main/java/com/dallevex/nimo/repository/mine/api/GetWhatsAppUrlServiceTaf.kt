/*
 * Declares two calls on the "xyzui" servant that both take a nullable GuildCommonReq. One returns
 * the user's contract signing info and the other returns guild management info.
 */
package com.dallevex.nimo.repository.mine.api

import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.wup.WupFunc
import com.dallevex.mtp.hyns.wup.WupProtocol
import com.dallevex.mtp.hyns.wup.WupServant
import com.calnorel.wup.guild.GuildCommonReq
import com.calnorel.wup.guild.GuildManageInfoView
import com.calnorel.wup.guild.UserContractInfoView

import io.reactivex.Observable

@NSApi(WupProtocol::class)
@WupServant("xyzui")


interface GetWhatsAppUrlServiceTaf {
    /**
     * Emits a UserContractInfoView and uses the same request type as getGuildManageInfo.
     */
    @WupFunc("getUserSignContractInfo")
    fun getUserSignContractInfo(req: GuildCommonReq?): Observable<UserContractInfoView>

    /**
     * 获取家族管理的WhatsAppUrl
     */
    @WupFunc("getGuildManageInfo")
    fun getGuildManageInfo(req: GuildCommonReq?): Observable<GuildManageInfoView>
}
