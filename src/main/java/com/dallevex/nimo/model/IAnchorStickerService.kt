/*
 * Declares the remote sticker calls as WUP functions on the "nimoui" servant. AnchorStickViewModel
 * gets an instance from NS.get and subscribes to the returned Observables. Each method takes one
 * request object and emits one response type.
 */
package com.dallevex.nimo.model

import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.NSResponse
import com.dallevex.mtp.hyns.wup.WupFunc
import com.dallevex.mtp.hyns.wup.WupProtocol
import com.dallevex.mtp.hyns.wup.WupServant
import com.calnorel.wup.liveconfigservant.GetAnchorInteractiveStickerReq
import com.calnorel.wup.liveconfigservant.GetAnchorInteractiveStickerRsp
import com.calnorel.wup.liveconfigservant.GetInteractiveStickerReq
import com.calnorel.wup.liveconfigservant.GetInteractiveStickerRsp
import com.calnorel.wup.liveconfigservant.SetAnchorInteractiveStickerReq
import com.calnorel.wup.liveconfigservant.SetAnchorInteractiveStickerRsp

import io.reactivex.Observable

@NSApi(WupProtocol::class)
@WupServant("nimoui")
interface IAnchorStickerService {

    /**
     * Emits the anchor's sticker list together with the IDs of edited stickers.
     */
    @WupFunc("getAnchorInteractiveSticker")
    fun getAnchorInteractiveSticker(params: GetAnchorInteractiveStickerReq): Observable<GetAnchorInteractiveStickerRsp>

    /**
     * Unlike the two reads, this result is wrapped in NSResponse, so callers must unwrap data.
     */
    @WupFunc("setAnchorInteractiveSticker")
    fun setAnchorInteractiveSticker(params: SetAnchorInteractiveStickerReq): Observable<NSResponse<SetAnchorInteractiveStickerRsp>>

    /**
     * Takes the anchor uid in lAnchorUid and emits the interactive stickers for it.
     */
    @WupFunc("getInteractiveSticker")
    fun getInteractiveSticker(params: GetInteractiveStickerReq): Observable<GetInteractiveStickerRsp>
}
