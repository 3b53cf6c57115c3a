/*
 * Sends a posted video's details to the server, asks for a pre-signed upload URL, and looks up a
 * hashtag by ID, exposing each result through its own LiveData. Each request runs on the io
 * scheduler, delivers on the main thread, and is added to one CompositeDisposable that onCleared
 * disposes, so callbacks stop once the ViewModel is gone. Failures write null to the matching
 * LiveData, so observers must treat null as the error case rather than as a missing answer.
 */
package com.dallevex.nimo.living_room.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dallevex.mtp.hyns.NS
import com.dallevex.mtp.hyns.NSResponse
import com.dallevex.nimo.repository.living_room.api.HashTagService
import com.dallevex.nimo.repository.living_room.api.VideoPostService
import com.dallevex.nimo.repository.utils.RepositoryUtil
import com.dallevex.nimo.utils.LogUtil
import com.calnorel.wup.nimo_buss.GenUploadVideoPreSignedForm
import com.calnorel.wup.nimo_buss.HashTagIdReq
import com.calnorel.wup.nimo_buss.HashTagRsp
import com.calnorel.wup.nimo_buss.PostLiveNoticeReq
import com.calnorel.wup.nimo_buss.UpdatePostUploadedVideoInfoRsp
import com.calnorel.wup.nimo_buss.UploadVideoPresignView
import com.calnorel.wup.nimo_buss.UploadedVideoForm
import huya.com.network.manager.RetrofitManager
import huya.com.network.rx.HttpResultFunc
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList

class VideoPostViewModel : ViewModel() {
    val presignViewLiveData:MutableLiveData<UploadVideoPresignView?> = MutableLiveData()
    val uploadResponseLiveData: MutableLiveData<NSResponse<UpdatePostUploadedVideoInfoRsp>?> = MutableLiveData()
    val hashTagResultLiveData : MutableLiveData<HashTagRsp?> = MutableLiveData()

    private var disposables = CompositeDisposable()


    /**
     *  更新视频信息，结果写入 uploadResponseLiveData，异常时为 null
     */
     fun updatePostVideoInfo(ownerId:Long,id:String,
                         gameId:Int,
                         customTagIds:String?, hashTabIds:String?,
                         lcid:Long,title:String?, liveNotice: PostLiveNoticeReq?){
        // Nullable title and custom tag IDs become empty strings, while hashTagIds and liveNotice
        // are passed through as given and may stay null.
        val form: UploadedVideoForm = UploadedVideoForm().apply {
            baseParam = RepositoryUtil.buildBaseParam()
            this.id=id
            // gameId is widened to Long, while lcid below is narrowed with toInt, which keeps only
            // the low 32 bits for values outside the Int range.
            this.gameId = gameId.toLong()
            this.customTagIds = customTagIds ?:""
            this.lcid = lcid.toInt()
            this.title = title ?:""
            this.ownerId = ownerId
            this.hashTagIds = hashTabIds
            this.postLiveNotice = liveNotice
            this.postSource = 9
        }

     // Observers receive the response before it is logged; the error branch writes null, so a
     // failed update and a null success response look the same to observers.
     disposables.add(RetrofitManager.get(VideoPostService::class.java).updatePostUploadedVideoInfo(form)
                .map(HttpResultFunc())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe( { nsResponse: NSResponse<UpdatePostUploadedVideoInfoRsp>? ->
                    uploadResponseLiveData.value = nsResponse
                    nsResponse?.apply {
                        LogUtil.info(VideoPostViewModel::class.java.simpleName,"genUploadVideoUpdate code : $this")
                    }
                }, { t: Throwable? ->
                    LogUtil.info(VideoPostViewModel::class.java.simpleName,"genUploadVideoUpdate error")
                    uploadResponseLiveData.value = null
                    t?.printStackTrace()
                }))


    }

    override fun onCleared() {
        super.onCleared()
        // Disposing the composite cancels every pending request; the isDisposed check only skips a
        // second dispose, and RxJava disposes anything added afterwards at once.
        if (!disposables.isDisposed) {
            disposables.dispose()
        }
    }




    /**
     * 请求服务器生成上传视频的pre-signed url，结果写入 presignViewLiveData，异常时为 null
     */
    fun requestUploadPresignedUrl(){
        disposables.add(RetrofitManager.get(VideoPostService::class.java)
                .genPostUploadVideoPreSignedUrl(GenUploadVideoPreSignedForm().apply {baseParam=RepositoryUtil.buildBaseParam()})
                .map(HttpResultFunc())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({

                  it?.apply {
                      LogUtil.info(VideoPostViewModel::class.java.simpleName, "genUploadVideoPreSignedUrl code : $this")
                  }
                  // On error null is written here instead, after the failure is logged.
                  presignViewLiveData.value = it
                }){
                    LogUtil.info(VideoPostViewModel::class.java.simpleName,"genUploadVideoPreSignedUrl error")
                    presignViewLiveData.value = null
                    it.printStackTrace()
                   }
                )

    }

    /**
     * 请求服务器获取指定ID的Hashtag
     */
    fun requestHashTag(tagId : String) {
        // The request carries a one-element list holding just tagId.
        val hashTagList = ArrayList<String>()
        hashTagList.add(tagId)
        val hashTagIdReq = HashTagIdReq().apply {
            hashIdList = hashTagList
        }

        // Unlike the other two calls, this one goes through NS rather than RetrofitManager and is
        // not mapped through HttpResultFunc.
        disposables.add((NS.get(HashTagService::class.java) as HashTagService).getHashTagByHashId(hashTagIdReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Only the entry whose hashTagId equals tagId is published. If the list is
                    // null, empty or has no match, nothing is written and observers keep their
                    // previous value, while an error writes null.
                    if (it?.hashTagList != null && it.hashTagList.size > 0) {
                        for (hashTagRsp in it.hashTagList) {
                            if (hashTagRsp.hashTagId == tagId) {
                                hashTagResultLiveData.value = hashTagRsp
                                break
                            }
                        }
                    }
                }, {
                    hashTagResultLiveData.value = null
                })
        )
    }

}
