/*
 * Declares two xyzui servant calls: hot hashtags for posting to the feed and an anchor's guild
 * information. Both return non-null Observables whose elements are nullable, so subscribers must
 * check each result.
 */
package com.dallevex.nimo.mine.ui.personal.iInterface

import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.wup.WupFunc
import com.dallevex.mtp.hyns.wup.WupProtocol
import com.dallevex.mtp.hyns.wup.WupServant
import com.calnorel.wup.guild.GuildCommonReq
import com.calnorel.wup.guild.GuildInfo
import com.calnorel.wup.nimo_buss.GetHotHashTagForPostToFeedReq
import com.calnorel.wup.nimo_buss.GetHotHashTagRsp

import io.reactivex.Observable

@NSApi(WupProtocol::class)
@WupServant("xyzui")
interface PersonalNewService {

    /**
     * postToFeed用的Wup接口
     */
    @WupFunc("getHotHashTagForPostToFeed")
    fun getHotHashTagForPostToFeed(req: GetHotHashTagForPostToFeedReq): Observable<GetHotHashTagRsp?>

    /**
     * The GuildCommonReq parameter is nullable, while the hashtag request above must be non-null.
     */
    @WupFunc("getAnchorGuildInfo")
    fun getAnchorGuildInfo(req: GuildCommonReq?): Observable<GuildInfo?>
}
