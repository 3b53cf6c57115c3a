/*
 * Holds the album screen's LiveData and forwards each request to a PersonalAlbumModelImpl created
 * in init. Each model call is cast to an Observable of the matching response type. The presenter
 * subscribes to these Observables and writes the outcomes into the LiveData fields, which the view
 * observes. The fields are public and also reachable through getters, so both paths return the
 * same objects.
 */
package com.dallevex.nimo.mine.ui.personal.module

import android.content.ContentResolver
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import com.dallevex.nimo.commons.base.BaseViewModel
import com.dallevex.nimo.mine.ui.personal.bean.BackGroundWallAlbumData
import com.dallevex.nimo.repository.account.bean.S3AlbumBean
import com.dallevex.nimo.repository.mine.request.S3PreSignedRequest
import com.calnorel.wup.nimo_buss.BackGroundWallAlbumRsp
import com.calnorel.wup.nimo_buss.BatchUpdateBackGroundWallAlbumRsp
import com.calnorel.wup.nimo_buss.DeleteBackGroundWallPhotoRsp
import com.calnorel.wup.nimo_buss.UpdateBackGroundWallAlbumInfo
import io.reactivex.Observable

class PersonalAlbumViewModel : BaseViewModel() {
    private var model: PersonalAlbumModelImpl? = null

    /**
     * All but albumLiveData are typed Any? because the presenter posts either a response object or
     * null for a failed request.
     */
    @JvmField var batchUpdateLiveData: MutableLiveData<Any?> = MutableLiveData()
    /**
     * Carries the request type next to the album response, so observers can tell which load a
     * result belongs to.
     */
    @JvmField var albumLiveData: MutableLiveData<BackGroundWallAlbumData?> = MutableLiveData()
    @JvmField var deleteLiveData: MutableLiveData<Any?> = MutableLiveData()
    @JvmField var topPhotoLiveData: MutableLiveData<Any?> = MutableLiveData()

    init {
        model = PersonalAlbumModelImpl()
    }

    fun getAlbumLiveData(): MutableLiveData<BackGroundWallAlbumData?> {
        return albumLiveData
    }

    fun getTopPhotoLiveData(): MutableLiveData<Any?> {
        return topPhotoLiveData
    }

    fun getDeleteLiveData(): MutableLiveData<Any?> {
        return deleteLiveData
    }

    fun getBatchUpdateLiveData(): MutableLiveData<Any?> {
        return batchUpdateLiveData
    }

    fun getBackGroundWallAlbum(userId: Long?): Observable<BackGroundWallAlbumRsp>? {
        // Only the Observable itself is checked by the cast at runtime. Its element type is
        // erased, so a mismatch would only surface when an item is used.
        return model?.fetchBackgroundWallAlbum(userId) as Observable<BackGroundWallAlbumRsp>?
    }

    fun deletePhotos(photosList: List<Any?>?): Observable<DeleteBackGroundWallPhotoRsp>? {
        // Callers must pass only Strings, because the list is cast to a MutableList of String
        // before reaching the model.
        return model?.deleteBackgroundWallPhotos(photosList as MutableList<String>?) as Observable<DeleteBackGroundWallPhotoRsp>?
    }

    fun getTopBackGroundWallPhoto(topPhotoUrl: String?): Observable<String>? {
        return model?.topBackgroundWallPhoto(topPhotoUrl) as Observable<String>?
    }

    fun batchUpdateAlbum(updateAlbumList: List<Any?>?): Observable<BatchUpdateBackGroundWallAlbumRsp>? {
        // Every item must be an UpdateBackGroundWallAlbumInfo, because the list is cast to that
        // element type.
        return model?.updateBackgroundWallAlbum(updateAlbumList as MutableList<UpdateBackGroundWallAlbumInfo>?) as Observable<BatchUpdateBackGroundWallAlbumRsp>?
    }

    fun requestPresignedUrl(presignedRequest: S3PreSignedRequest): Observable<S3AlbumBean>? {
        return model?.requestS3PreSignedUrl(presignedRequest) as Observable<S3AlbumBean>?
    }

    fun uploadToS3(context: ContentResolver?, endpoint: String?,
                   objectKey: String?, uri: Uri?): Observable<String>? {
        // The presenter passes the presigned url as endpoint, along with the object key returned
        // with it.
        return model?.uploadAlbumImage(context, endpoint, objectKey, uri) as Observable<String>?
    }
}
