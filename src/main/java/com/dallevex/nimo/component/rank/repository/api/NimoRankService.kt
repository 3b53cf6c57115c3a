/*
 * Declares two RxJava-returning WUP calls for voice rank data: an entry-info call and a rank-panel
 * call. Both take the same VoiceRankReq.
 */
package com.dallevex.nimo.component.rank.repository.api

import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.wup.WupFunc
import com.dallevex.mtp.hyns.wup.WupProtocol
import com.dallevex.mtp.hyns.wup.WupServant
import com.calnorel.wup.nimorank.VoiceRankEntryRsp
import com.calnorel.wup.nimorank.VoiceRankReq
import com.calnorel.wup.nimorank.VoiceRankRsp
import io.reactivex.Observable
import retrofit2.http.Body

/**
 * The class-level nimosailui servant applies to voiceRankPanel, while voiceRankEntry overrides it
 * with xyzui in its own annotation.
 */
@NSApi(WupProtocol::class)
@WupServant("nimosailui")
interface NimoRankService{

    //入口信息
    @WupFunc(servant = "xyzui", value = "voiceRankEntry")
    fun voiceRankEntry(@Body tReq: VoiceRankReq): Observable<VoiceRankEntryRsp>

    //榜单
    @WupFunc("voiceRankPanel")
    fun voiceRankPanel(@Body tReq: VoiceRankReq): Observable<VoiceRankRsp>
}
