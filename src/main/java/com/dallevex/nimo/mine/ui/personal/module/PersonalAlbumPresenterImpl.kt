/*
 * Drives the personal background-wall album screen. Each request method takes an Rx Observable
 * from the shared PersonalAlbumViewModel, subscribes on the io scheduler, and writes the result on
 * the main thread into one of that view model's LiveData fields. On failure it writes null, or for
 * the album load a data object holding null. initViewModel must run first: the load, delete and
 * upload methods reach the view model through safe calls, so they send nothing while it is null.
 * An upload runs compression first, then chains a presigned URL request, the upload and an album
 * update into one stream, and each subscription goes to addDisposable.
 */
package com.dallevex.nimo.mine.ui.personal.module

import android.content.ContentResolver
import android.content.ContentValues
import android.net.Uri
import android.provider.MediaStore
import android.text.TextUtils
import android.widget.Toast
import androidx.lifecycle.ViewModelProviders
import com.dallevex.nimo.common.utils.CompressionUploadImgUtils
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter
import com.dallevex.nimo.mine.ui.personal.bean.BackGroundWallAlbumData
import com.dallevex.nimo.mine.ui.personal.iInterface.IPersonalAlbumView
import com.dallevex.nimo.personal_impl.R
import com.dallevex.nimo.repository.account.bean.S3AlbumBean
import com.dallevex.nimo.repository.mine.request.S3PreSignedRequest
import com.dallevex.nimo.utils.CommonViewUtil
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.dallevex.nimo.utils.ToastUtil
import com.calnorel.wup.nimo_buss.BatchUpdateBackGroundWallAlbumRsp
import com.calnorel.wup.nimo_buss.UpdateBackGroundWallAlbumInfo
import huya.com.network.api.ErrorCode
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.io.BufferedInputStream
import java.io.BufferedOutputStream

class PersonalAlbumPresenterImpl<T> : AbsBasePresenter<IPersonalAlbumView>() {

    /**
     * Public for Java callers. It is set only by initViewModel, which takes it from the activity's
     * ViewModelProviders scope, so the activity and this presenter share one instance.
     */
    @JvmField var viewModel: PersonalAlbumViewModel? = null

    fun deletePhoto(url: String?) {
        // A null url ends the call here. Otherwise the url is wrapped as a one-item list, because
        // deletePhotos takes a list.
        url ?: return
        val disposable = viewModel?.deletePhotos(listOf(url))
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(Consumer { result ->
                    viewModel?.getDeleteLiveData()?.value = result
                    LogUtil.info(TAG, "PersonalAlbumActivity deleteBackGroundWallPhoto end result : $result")
                }, Consumer { error ->
                    val errorCode = ErrorCode.fromThrowable(error)
                    // Observers of the delete LiveData get null on failure and must tell that
                    // apart from a response object.
                    viewModel?.getDeleteLiveData()?.value = null
                    LogUtil.info(TAG, "PersonalAlbumActivity deleteBackGroundWallPhoto error code : $errorCode")
                })
        addDisposable(disposable)
    }

    fun loadBackGroundWallAlbum(type: Int, udbId: Long?) {
        // A null udbId is sent as 0L.
        viewModel?.getBackGroundWallAlbum(udbId ?: 0L)
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(Consumer { result ->

                    viewModel?.getAlbumLiveData()?.value = BackGroundWallAlbumData(type, result)

                    LogUtil.info(TAG, "PersonalAlbumActivity getBackGroundWallAlbum end result : $result")

                }, Consumer { error ->
                    val errorCode = ErrorCode.fromThrowable(error)
                    // On failure the same type is still posted, with a null result, so observers
                    // know which load failed.
                    viewModel?.getAlbumLiveData()?.value = BackGroundWallAlbumData(type, null)

                    LogUtil.info(TAG, "PersonalAlbumActivity getBackGroundWallAlbum error code : $errorCode")
                })
                ?.let {
                    addDisposable(it)
                }
    }

    fun getViewModel(): PersonalAlbumViewModel? {
        return viewModel
    }

    /**
     * Init personal album view model
     */
    fun initViewModel() {
        // Precondition: the view's getActivity() must be non-null, because it is force-unwrapped
        // here. The check skips setup when there is no view or the activity is invalid.
        if (getView() != null && !CommonViewUtil.isActivityInvalid((getView() as IPersonalAlbumView).getActivity()!!)) {
            viewModel = ViewModelProviders.of((getView() as IPersonalAlbumView).getActivity()!!).get(PersonalAlbumViewModel::class.java)
        }
    }

    /**
     * A null resolver skips the copy but still emits. runCatching swallows any copy failure, so
     * the error consumer only sees errors from outside the copy.
     */
    fun saveImageToGallery(contentResolver: ContentResolver?, imageUri: Uri) {
        // Copies the image into the media store off the main thread, then emits a single signal
        Observable.create<Int> { emitter ->
            runCatching {
                contentResolver?.let { copyImageToMediaStore(it, imageUri) }
            }
            // The emitted 0 is only a signal, and the success consumer ignores it.
            emitter.onNext(0)
        }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { }, Consumer {
                    LogUtil.debug(TAG, it.message)
                })
                ?.let {
                    addDisposable(it)
                }
    }

    /**
     * Inserts a new media store image entry named after the source uri's last path segment and
     * marked image/jpeg. It then streams the source bytes into that entry. If insert returns null,
     * nothing is written.
     */
    private fun copyImageToMediaStore(contentResolver: ContentResolver, imageUri: Uri) {
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, imageUri.lastPathSegment)
            put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/jpeg")
        }
        val uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)

        uri?.let {
            // use closes the output stream even if reading or writing throws.
            BufferedOutputStream(contentResolver.openOutputStream(it, "w")).use { outputStream ->

                contentResolver.openInputStream(imageUri)?.use { inputStream ->
                    val input = BufferedInputStream(inputStream)
                    val buffer = ByteArray(8192)
                    var len = 0
                    // The assignment in also keeps the count from each read, so only the bytes
                    // actually read are written. For example, a 20000-byte image is copied as
                    // 8192, 8192 and 3616 bytes, and the loop stops when read returns -1.
                    while (input.read(buffer).also { len = it } != -1) {
                        outputStream.write(buffer, 0, len)
                    }
                    outputStream.flush()
                }
            }
        }
    }

    fun loadTopPhoto(topBackGroundPhotoUrl: String?) {
        // A null url ends the call. On success the String result is posted as is, and on failure
        // null is posted.
        topBackGroundPhotoUrl ?: return
        viewModel?.getTopBackGroundWallPhoto(topBackGroundPhotoUrl)
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(Consumer { result ->
                    viewModel?.getTopPhotoLiveData()?.value = result
                    LogUtil.info(TAG, "PersonalAlbumActivity topBackGroundWallPhoto end result : $result")
                }, Consumer { error ->
                    val errorCode = ErrorCode.fromThrowable(error)
                    viewModel?.getTopPhotoLiveData()?.value = null
                    LogUtil.info(TAG, "PersonalAlbumActivity topBackGroundWallPhoto error code : $errorCode")
                })
                ?.let {
                    addDisposable(it)
                }
    }

    /**
     * The ContentResolver parameter is named context. A null resolver does nothing. runCatching
     * catches only exceptions thrown while building or subscribing; errors inside the stream go to
     * the error consumer.
     */
    fun compressAndUpload(context: ContentResolver?,
                          uri: Uri?, compressSize: Long?) {
        val compress = CompressionUploadImgUtils()
        context?.let { resolver ->
            runCatching {
                // With no size given, 5 * 1024 = 5120 is passed, the value the log below labels
                // maxKb.
                compress.compressToObservable(resolver, uri,
                        compressSize ?: 5 * 1024L)
                        ?.let { source ->
                            source.subscribe(Consumer { result ->
                                if (CommonViewUtil.isActivityInvalid((getView() as IPersonalAlbumView?)?.getActivity())) {
                                    // If the activity is gone, the result is dropped and neither
                                    // the upload nor the gallery save happens.
                                    return@Consumer
                                }

                                // A result of 1 means compression succeeded. Any other code shows
                                // the file-limit toast and skips the upload.
                                if (result != 1) {
                                    LogUtil.debug("PersonalAlbumActivity", "PersonalAlbumActivity : compressionJpg error code : $result")
                                    ToastUtil.show(ResourceUtils.getString(R.string.user_profile_toast_filelimit), Toast.LENGTH_SHORT)
                                } else {
                                    LogUtil.debug("PersonalAlbumActivity", "PersonalAlbumActivity : compressionJpg success")

                                    uploadImgToServer(context, uri)
                                }
                                // This runs after both branches, so the image is copied to the
                                // gallery whether or not compression succeeded.
                                uri?.let {
                                    saveImageToGallery(context, it)
                                }
                            }, Consumer {
                                LogUtil.debug(TAG, it.message)
                            })
                        }
                        ?.let {
                            addDisposable(it)
                        }

                // Logged after subscribe returns. It records only the requested limit, not the
                // outcome.
                LogUtil.debug("PersonalAlbumActivity", "PersonalAlbumActivity : compressionJpg maxKb : $compressSize, }")
            }
        }
    }

    fun uploadImgToServer(context: ContentResolver?, uri: Uri?) {
        val presignedRequest = S3PreSignedRequest()
        // A null uri returns before any view change or request.
        uri ?: return
        // The request carries only "jpg". The key actually used comes back in the response as
        // data.objectKet.
        presignedRequest.objectKey = "jpg"

        (getView() as IPersonalAlbumView?)?.hideLoading()

        // The presigned response's url and objectKet feed uploadToS3. The String that upload emits
        // becomes the photo url for batchUpdateAlbum. subscribeOn moves the whole chain to io, and
        // if viewModel is null the chain is null and nothing subscribes.
        val preSignedUrlObservable = requestPresignedUrl(presignedRequest)
        preSignedUrlObservable?.flatMap {
            LogUtil.debug(TAG, "PersonalAlbumActivity uploadImgToServer result: $it")
            // When the response has no data, null url and key are passed on to the upload.
            uploadToS3(context, it.data?.url,
                    it.data?.objectKet, uri)
        }?.flatMap {
            LogUtil.debug(TAG, "PersonalAlbumActivity uploadImgToServer end url: $it")

            batchUpdateAlbum(it)
        }?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(Consumer {
                    (getView() as IPersonalAlbumView?)?.showEmptyView()
                    // The response is posted, and a non-empty message on it is shown as a toast.
                    viewModel?.getBatchUpdateLiveData()?.value = it

                    it?.message?.let { msg ->
                        if (!TextUtils.isEmpty(msg)) ToastUtil.showShort(msg)
                    }

                    LogUtil.debug(TAG, "PersonalAlbumActivity uploadImgToServer end result : $it")
                }, Consumer {
                    (getView() as IPersonalAlbumView?)?.showEmptyView()

                    val errorCode = ErrorCode.fromThrowable(it)
                    // Null on failure, matching the other LiveData fields that use null as the
                    // failure signal.
                    viewModel?.getBatchUpdateLiveData()?.value = null
                    LogUtil.debug(TAG, "PersonalAlbumActivity uploadImgToServer end error code: $errorCode")
                })
                ?.let {
                    addDisposable(it)
                }
    }

    private fun requestPresignedUrl(presignedRequest: S3PreSignedRequest): Observable<S3AlbumBean>? {
        // Returns null when viewModel is not yet set, which stops the whole upload chain.
        return viewModel?.requestPresignedUrl(presignedRequest)
    }


    private fun uploadToS3(context: ContentResolver?, url: String?,
                           objectKey: String?, uri: Uri?): Observable<String>? {
        return viewModel?.uploadToS3(context, url, objectKey, uri)
    }

    /**
     * Wraps one url in one UpdateBackGroundWallAlbumInfo and sends it as a one-item list.
     */
    private fun batchUpdateAlbum(url: String?): Observable<BatchUpdateBackGroundWallAlbumRsp>? {
        val backGroundWallAlbumInfo = UpdateBackGroundWallAlbumInfo()
        backGroundWallAlbumInfo.photoUrls = url
        val albumList = listOf(backGroundWallAlbumInfo)
        return viewModel?.batchUpdateAlbum(albumList)
    }

    companion object {
        private const val TAG = "PersonalAlbumPresenterImpl"
    }
}
