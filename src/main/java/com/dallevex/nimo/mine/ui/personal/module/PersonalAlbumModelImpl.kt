/*
 * Implements the personal album API on two backends. The background-wall calls (fetch, delete,
 * move to top, update) each build a request with the shared base parameters from
 * NetworkCoreManager and send it through the NS PersonalService. Image upload uses the Retrofit
 * PersonalInfoService instead. requestS3PreSignedUrl returns a pre-signed target, and
 * uploadAlbumImage sends the content at a Uri to a given pre-signed URL, emitting the caller's
 * object key only on an HTTP 200. Both Retrofit chains pass through HttpResultFunc before any
 * further mapping.
 */
package com.dallevex.nimo.mine.ui.personal.module

import android.content.ContentResolver
import android.net.Uri
import com.dallevex.mtp.hyns.NS
import com.dallevex.nimo.common.utils.UploadUriFileRequest
import com.dallevex.nimo.mine.ui.personal.iInterface.IPersonalAlbumApi
import com.dallevex.nimo.mine.ui.personal.iInterface.PersonalService
import com.dallevex.nimo.repository.mine.request.PersonalInfoService
import com.dallevex.nimo.repository.mine.request.S3PreSignedRequest
import com.dallevex.nimo.utils.LogUtil
import com.calnorel.wup.nimo_buss.BackGroundWallAlbumReq
import com.calnorel.wup.nimo_buss.DeleteBackGroundWallPhotoReq
import com.calnorel.wup.nimo_buss.TopBackGroundWallPhotoReq
import com.calnorel.wup.nimo_buss.UpdateBackGroundWallAlbumInfo
import com.calnorel.wup.nimo_buss.UpdateBackGroundWallAlbumReq
import huya.com.network.exception.ServerException
import huya.com.network.manager.NetworkCoreManager
import huya.com.network.manager.RetrofitManager
import huya.com.network.rx.HttpResultFunc
import io.reactivex.Observable
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import retrofit2.Response

class PersonalAlbumModelImpl : IPersonalAlbumApi {

    companion object {
        private const val TAG = "PersonalAlbumModelImpl"
        /**
         * Passed through toMediaTypeOrNull to set the media type of the upload body built in
         * uploadAlbumImage.
         */
        private const val MEDIA_TYPE_OCTET_STREAM = "Content-Type:application/octet-stream"
    }

    override fun fetchBackgroundWallAlbum(currentUserUdbId: Long?): Observable<*>? {
        val param = NetworkCoreManager.getInstance().baseParam
        val request = BackGroundWallAlbumReq().apply {
            baseParam = param
            // A null udb id is sent as 0L rather than causing a failure.
            targetUserUdbId = currentUserUdbId ?: 0L
        }
        return (NS.get(PersonalService::class.java) as PersonalService).backGroundWallAlbum(request)
    }

    override fun deleteBackgroundWallPhotos(list: MutableList<String>?): Observable<*>? {
        val param = NetworkCoreManager.getInstance().baseParam
        val request = DeleteBackGroundWallPhotoReq().apply {
            baseParam = param
            // A null list is sent as an empty list; otherwise the entries are copied into a fresh
            // ArrayList, so later changes to the caller's list do not affect the request.
            photoUrlList = ArrayList<String>().also { urls -> list?.filterNotNullTo(urls) }
        }
        return (NS.get(PersonalService::class.java) as PersonalService).deleteBackGroundWallPhoto(request)
    }

    override fun requestS3PreSignedUrl(request: S3PreSignedRequest): Observable<*>? {
        return RetrofitManager.get(PersonalInfoService::class.java)
            .getS3PreSignedUrlForAlbum(request)
            .map(HttpResultFunc())
    }

    override fun topBackgroundWallPhoto(url: String?): Observable<*>? {
        val baseParam = NetworkCoreManager.getInstance().baseParam
        val topBackGroundWallPhotoReq = TopBackGroundWallPhotoReq().apply {
            this.baseParam = baseParam
            this.photoUrl = url
        }

        return (NS.get(PersonalService::class.java) as PersonalService).topBackGroundWallPhoto(topBackGroundWallPhotoReq)
    }

    override fun updateBackgroundWallAlbum(list: MutableList<UpdateBackGroundWallAlbumInfo>?): Observable<*>? {
        val baseParam = NetworkCoreManager.getInstance().baseParam
        val updateBackGroundWallAlbumReq = UpdateBackGroundWallAlbumReq().apply {
            this.baseParam = baseParam
            // Uses the same handling as the delete request: a null list becomes empty, and the
            // request gets its own copy of the entries.
            this.updateBackGroundWallAlbumInfos =
                ArrayList<UpdateBackGroundWallAlbumInfo>().also { infos -> list?.filterNotNullTo(infos) }
        }

        return (NS.get(PersonalService::class.java) as PersonalService).updateBackGroundWallAlbum(updateBackGroundWallAlbumReq)
    }

    fun uploadAlbumImage(
        contentResolver: ContentResolver?,
        presignedUrl: String?,
        objectKey: String?,
        uri: Uri?,
    ): Observable<*>? {
        // Builds the request body from the ContentResolver and the Uri, using the octet-stream
        // media type.
        val requestFile = UploadUriFileRequest(MEDIA_TYPE_OCTET_STREAM.toMediaTypeOrNull(), contentResolver, uri)
        // The object key is not sent with the upload; it is only returned after
        // checkUploadResponse accepts the response.
        return RetrofitManager.get(PersonalInfoService::class.java)
            .uploadImage(presignedUrl, requestFile)
            .map(HttpResultFunc())
            .map { response -> checkUploadResponse(objectKey, response) }
    }

    private fun checkUploadResponse(objectKey: String?, response: Response<out Any?>): String? {
        // Any status other than exactly 200, including other 2xx codes such as 204, counts as a
        // failure. The failure is logged and the stream ends with a ServerException instead of
        // emitting the key.
        if (response.code() != 200) {
            LogUtil.info(TAG, "uploadAlbumToS3 fail:${response.code()},${response.message()}")
            throw ServerException(59999)
        }
        return objectKey
    }
}
