/*
 * Backs a post-composing screen with LiveData for default, searched and hot hashtags, all fed
 * through one PersonalDynamicModelImpl. The load and search methods subscribe themselves, push
 * results into their LiveData, and register each subscription through addDisposable.
 * fetchDynamicList, publishPost and uploadImage instead return the model's Observable for the
 * caller to subscribe and manage.
 */
package com.dallevex.nimo.mine.ui.personal.module

import android.content.ContentResolver
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import com.dallevex.nimo.commons.base.BaseViewModel
import com.calnorel.wup.nimo_buss.GetHotHashTagRsp
import com.calnorel.wupbean.nimo_buss.HashTagList
import com.calnorel.wup.nimo_buss.PostLiveNoticeReq
import com.calnorel.wup.nimo_buss.GenerateS3PreSignUrlsRsp
import com.calnorel.wup.nimo_buss.PostContentToFeedRsp
import com.calnorel.wup.nimo_buss.VideoVo
import com.dallevex.nimo.entity.common.PersonalUploadPictureBean
import io.reactivex.Observable

class PersonalPostViewModel : BaseViewModel() {


    /**
     * Assigned once to a non-null instance and never reassigned, so the safe calls on it below
     * never short-circuit.
     */
    private val dynamicModel: PersonalDynamicModelImpl? =
        PersonalDynamicModelImpl()

    val tagListData: MutableLiveData<GenerateS3PreSignUrlsRsp?> = MutableLiveData<GenerateS3PreSignUrlsRsp?>()


    val defaultTagData: MutableLiveData<HashTagList> = MutableLiveData<HashTagList>()

    val postResultData: MutableLiveData<PostContentToFeedRsp?> = MutableLiveData<PostContentToFeedRsp?>()

    val searchTagData: MutableLiveData<HashTagList> = MutableLiveData<HashTagList>()

    val hotHashTagData: MutableLiveData<GetHotHashTagRsp?> = MutableLiveData<GetHotHashTagRsp?>()

    fun loadDefaultTags() {
        // An empty search word with a limit of 3 is used to fetch the default tags; errors are
        // discarded, so defaultTagData keeps its previous value.
        val disposable = dynamicModel?.searchHashTags("", 3)
            ?.subscribe(this::setDefaultTags, this::ignoreDefaultTagsError)
        // runCatching swallows any exception thrown while registering the disposable, leaving that
        // subscription untracked.
        disposable?.run {
            runCatching {
                addDisposable(this)
            }
        }
    }

    fun loadHotHashTags(size: Int) {
        // On failure hotHashTagData is set to null, so observers get null both for a null response
        // and for an error.
        val disposable = dynamicModel?.getHotHashTags(size)
            ?.subscribe(this::setHotHashTags, this::clearHotHashTags)
        disposable?.run {
            runCatching {
                addDisposable(this)
            }
        }
    }

    private fun setHotHashTags(result: GetHotHashTagRsp?) {
        hotHashTagData.value = result
    }

    private fun clearHotHashTags(result: Throwable?) {
        hotHashTagData.value = null
    }

    /**
     * A null response is dropped, so defaultTagData keeps its last value, unlike the hot-tag path,
     * which stores null.
     */
    private fun setDefaultTags(result: HashTagList?) {
        result?.run {
            defaultTagData?.value = this
        }
    }

    private fun ignoreDefaultTagsError(result: Throwable?) {

    }

    /**
     * Takes the same path as loadDefaultTags with the caller's word, and its results land in
     * searchTagData.
     */
    fun searchTags(searchWord: String) {
        val disposable = dynamicModel?.searchHashTags(searchWord, 3)
            ?.subscribe(this::setSearchTags, this::ignoreSearchTagsError)
        disposable?.run {
            runCatching {
                addDisposable(this)
            }
        }
    }

    private fun setSearchTags(result: HashTagList?) {
        result?.run {
            searchTagData?.value = this
        }
    }

    private fun ignoreSearchTagsError(result: Throwable?) {

    }


    /**
     * Returns getS3PreSignedUrls(size) unsubscribed; tagListData is not filled by this call.
     */
    fun fetchDynamicList(size: Int): Observable<GenerateS3PreSignUrlsRsp?>? {
        return dynamicModel?.getS3PreSignedUrls(size)
    }

    fun publishPost(
        authorId: String?,
        text: String?,
        liveNotice: PostLiveNoticeReq?,
        atList: java.util.ArrayList<Long>?,
        picturesList: java.util.ArrayList<String>?,
        picturesConfigMap: HashMap<String, PersonalUploadPictureBean>?,
        videoList: java.util.ArrayList<VideoVo>?,
        hashTagId: Int?
    ): Observable<PostContentToFeedRsp?>? {
        // All arguments are passed through unchanged, including nulls.
        return dynamicModel?.postContentToFeed3(
            authorId, text, liveNotice, atList, picturesList,
            picturesConfigMap, videoList, hashTagId
        )

    }

    fun uploadImage(
        contentResolver: ContentResolver?,
        s3Url: String,
        objectKey: String?,
        fileUri: Uri
    ): Observable<String>? {
        // The cast is unchecked because of type erasure, so if the upload Observable emits
        // non-String items, the ClassCastException surfaces only where an item is used as a
        // String.
        @Suppress("UNCHECKED_CAST")
        return dynamicModel?.uploadAlbumToS3(contentResolver, s3Url, objectKey, fileUri) as Observable<String>?

    }


}
