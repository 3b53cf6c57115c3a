/*
 * Declares one call on the "xyzui" servant that takes a nullable GuildCommonReq and emits
 * GuildInfo.
 */
package com.dallevex.nimo.repository.mine.api

import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.wup.WupFunc
import com.dallevex.mtp.hyns.wup.WupProtocol
import com.dallevex.mtp.hyns.wup.WupServant
import com.calnorel.wup.guild.GuildCommonReq
import com.calnorel.wup.guild.GuildInfo

import io.reactivex.Observable

/**
 * GetWhatsAppUrlServiceTaf uses the same GuildCommonReq type on the same servant name.
 */
@NSApi(WupProtocol::class)
@WupServant("xyzui")


interface AnchorUnionServiceTaf {

    /**
     * 获取个人所在的家族
     */
    @WupFunc("getAnchorGuildInfo")
    fun getAnchorGuildInfo(req: GuildCommonReq?): Observable<GuildInfo>
}
