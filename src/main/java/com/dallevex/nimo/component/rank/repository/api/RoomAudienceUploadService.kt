/*
 * Declares a WUP call on the xyzui servant whose request and response types are named for a
 * pre-signed cover URL.
 */
package com.dallevex.nimo.component.rank.repository.api

import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.wup.WupFunc
import com.dallevex.mtp.hyns.wup.WupProtocol
import com.dallevex.mtp.hyns.wup.WupServant
import com.calnorel.wup.nimo_buss.GentS3PreSignedUrlForCoverReq
import com.calnorel.wup.nimo_buss.GentS3PreSignedUrlForCoverRsp
import io.reactivex.Observable
import retrofit2.http.Body

@NSApi(WupProtocol::class)
@WupServant("xyzui")
interface RoomAudienceUploadService {

    /**
     * The Kotlin method and the remote function share the same gentS3PreSignedUrlForCover name.
     */
    @WupFunc("gentS3PreSignedUrlForCover")
    fun gentS3PreSignedUrlForCover(@Body req: GentS3PreSignedUrlForCoverReq): Observable<GentS3PreSignedUrlForCoverRsp>

}
