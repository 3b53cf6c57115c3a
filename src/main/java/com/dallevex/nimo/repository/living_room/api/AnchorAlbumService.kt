/*
 * Declares one remote call that sends a BackGroundWallAlbumReq and returns its
 * BackGroundWallAlbumRsp through an RxJava Observable.
 */
package com.dallevex.nimo.repository.living_room.api

import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.wup.WupFunc
import com.dallevex.mtp.hyns.wup.WupProtocol
import com.dallevex.mtp.hyns.wup.WupServant
import com.calnorel.wup.nimo_buss.BackGroundWallAlbumReq
import com.calnorel.wup.nimo_buss.BackGroundWallAlbumRsp

import io.reactivex.Observable

import retrofit2.http.Body

@NSApi(WupProtocol::class)
@WupServant("nimojavaui")
interface AnchorAlbumService{
    /**
     * 个人头部相册设置
     */
    @WupFunc("backGroundWallAlbum")
    fun backGroundWallAlbum(@Body req: BackGroundWallAlbumReq) : Observable<BackGroundWallAlbumRsp>
}
