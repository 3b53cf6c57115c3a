/*
 * Declares album operations as fetch, delete by URL list, pin one URL, batch update and S3
 * pre-signed URL requests. Each returns a star-projected, nullable Observable, so callers get no
 * element type, must cast what they receive, and must handle a null stream.
 */
package com.dallevex.nimo.mine.ui.personal.iInterface

import com.dallevex.nimo.repository.mine.request.S3PreSignedRequest
import com.calnorel.wup.nimo_buss.UpdateBackGroundWallAlbumInfo
import io.reactivex.Observable

/**
 * 个人相册相关接口
 */

interface IPersonalAlbumApi {
    /**
     * The owner's UDB id may be null, so implementers decide which album to load when it is
     * absent.
     */
    fun fetchBackgroundWallAlbum(currentUserUdbId: Long?): Observable<*>?

    fun deleteBackgroundWallPhotos(list: MutableList<String>?): Observable<*>?

    fun requestS3PreSignedUrl(request: S3PreSignedRequest): Observable<*>?

    fun topBackgroundWallPhoto(url: String?): Observable<*>?

    fun updateBackgroundWallAlbum(list: MutableList<UpdateBackGroundWallAlbumInfo>?): Observable<*>?
}
