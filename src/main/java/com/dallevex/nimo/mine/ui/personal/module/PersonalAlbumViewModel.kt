package com.dallevex.nimo.mine.ui.personal.module

import android.content.ContentResolver
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import com.dallevex.nimo.commons.base.BaseViewModel
import com.dallevex.nimo.repository.account.bean.S3AlbumBean
import com.dallevex.nimo.repository.mine.request.S3PreSignedRequest
import com.calnorel.wup.nimo_buss.BackGroundWallAlbumRsp
import com.calnorel.wup.nimo_buss.BatchUpdateBackGroundWallAlbumRsp
import com.calnorel.wup.nimo_buss.DeleteBackGroundWallPhotoRsp
import io.reactivex.Observable

/**
 * Holds the album screen's four result channels and forwards each request to
 * PersonalAlbumModelImpl. model is assigned in init, so the forwarding methods return the model's
 * observable rather than null.
 */
class PersonalAlbumViewModel : BaseViewModel() {
    private var model: PersonalAlbumModelImpl? = null

    /**
     * Typed Any? because the presenter posts either a response object or null for a failed
     * request.
     */
    private var batchUpdateLiveData: MutableLiveData<Any?> = MutableLiveData()
    private var albumLiveData: MutableLiveData<Any?> = MutableLiveData()
    private var deleteLiveData: MutableLiveData<Any?> = MutableLiveData()
    private var topPhotoLiveData: MutableLiveData<Any?> = MutableLiveData()

    init {
        model = PersonalAlbumModelImpl()
    }

    fun getAlbumLiveData(): MutableLiveData<Any?> {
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
        return model?.fetchBackgroundWallAlbum(userId)
    }

    /**
     * Takes a list, but the presenter always passes a single URL wrapped in one.
     */
    fun deletePhotos(photosList: List<Any?>?): Observable<DeleteBackGroundWallPhotoRsp>? {
        return model?.deleteBackgroundWallPhotos(photosList)
    }

    fun getTopBackGroundWallPhoto(topPhotoUrl: String?): Observable<String>? {
        return model?.topBackgroundWallPhoto(topPhotoUrl)
    }

    fun batchUpdateAlbum(updateAlbumList: List<Any?>?): Observable<BatchUpdateBackGroundWallAlbumRsp>? {
        return model?.updateBackgroundWallAlbum(updateAlbumList)
    }

    fun requestPresignedUrl(presignedRequest: S3PreSignedRequest): Observable<S3AlbumBean>? {
        return model?.requestS3PreSignedUrl(presignedRequest)
    }

    fun uploadToS3(context: ContentResolver?, endpoint: String?,
                   objectKey: String?, uri: Uri?): Observable<String>? {
        return model?.uploadAlbumImage(context, endpoint, objectKey, uri)
    }
}
