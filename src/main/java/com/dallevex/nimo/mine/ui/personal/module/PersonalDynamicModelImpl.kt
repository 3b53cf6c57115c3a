/*
 * Builds request objects for the personal feed, likes, hashtags and picture uploads, and returns
 * Rx Observables that do nothing until the caller subscribes. Every request is first given the
 * shared base parameters from NetworkCoreManager, then its own fields, and is sent through
 * PersonalService or PersonalNewService obtained from NS, or PersonalInfoService from
 * RetrofitManager for the upload. All methods except uploadAlbumToS3 run the call on the IO
 * scheduler and deliver results on the Android main thread; uploadAlbumToS3 sets no schedulers, so
 * the subscriber decides where it runs. getS3PreSignedUrls asks for URLs for a given file count,
 * and uploadAlbumToS3 takes an s3Url and a postUrl as separate inputs and emits that postUrl once
 * the upload answers with HTTP 200.
 */
package com.dallevex.nimo.mine.ui.personal.module

import android.content.ContentResolver
import android.net.Uri
import android.text.TextUtils
import com.dallevex.mtp.hyns.NS
import com.dallevex.nimo.base.NiMoAppApi
import com.dallevex.nimo.common.utils.UploadUriFileRequest
import com.dallevex.nimo.entity.common.PersonalUploadPictureBean
import com.dallevex.nimo.mine.ui.personal.iInterface.IPersonalDynamicApi
import com.dallevex.nimo.mine.ui.personal.iInterface.PersonalNewService
import com.dallevex.nimo.mine.ui.personal.iInterface.PersonalService
import com.dallevex.nimo.repository.mine.request.PersonalInfoService
import com.dallevex.nimo.utils.LogUtil
import com.calnorel.wupbean.nimo_buss.DelContentInFeedReq
import com.calnorel.wup.nimo_buss.GenerateS3PreSignUrlsReq
import com.calnorel.wup.nimo_buss.GenerateS3PreSignUrlsRsp
import com.calnorel.wup.nimo_buss.GetHotHashTagRsp
import com.calnorel.wupbean.nimo_buss.HashTagList
import com.calnorel.wup.nimo_buss.PostContentToFeedRsp
import com.calnorel.wup.nimo_buss.GetHotHashTagForPostToFeedReq
import com.calnorel.wup.nimo_buss.GetInformationFeedByAuthorIdReq
import com.calnorel.wup.nimo_buss.GetInformationFeedByAuthorIdRsp
import com.calnorel.wupbean.nimo_buss.DelContentInFeedRsp
import com.calnorel.wup.nimo_buss.HashTagListReq
import com.calnorel.wup.nimo_buss.LikeTopicReq
import com.calnorel.wup.nimo_buss.PostContentToFeedReq
import com.calnorel.wup.nimo_buss.PostLiveNoticeReq
import com.calnorel.wup.nimo_buss.PostPicture
import com.calnorel.wup.nimo_buss.VideoVo
import com.calnorel.wup.nimo_buss.UnLikeTopicReq
import com.calnorel.wup.nimo_buss.UploadResourcesDto
import huya.com.network.exception.ServerException
import huya.com.network.manager.NetworkCoreManager
import huya.com.network.manager.RetrofitManager
import huya.com.network.rx.HttpResultFunc
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import retrofit2.Response

class PersonalDynamicModelImpl : IPersonalDynamicApi {

    /**
     * Fetches one page of an author's feed; syncKey and feedCount are passed through unchanged and
     * isSupportAt is always 1 here. Because of the ?. chain, a null from the service call makes
     * this method return null instead of throwing, so callers must null-check the result.
     */
    fun getInformationFeed(authorId: String?, syncKey: String?, feedCount:Int): Observable<GetInformationFeedByAuthorIdRsp?>? {
        val request = GetInformationFeedByAuthorIdReq()
        request.baseParam = NetworkCoreManager.getInstance().getBaseParam()
        request.authorId = authorId
        request.syncKey = syncKey
        request.feedCount = feedCount
        request.isSupportAt = 1

        return NS.get(PersonalService::class.java)
            .getInformationFeedByAuthorId(request)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Both the content id and the author id go into the delete request; the response arrives on
     * the main thread like the feed fetch.
     */
    fun deleteContentInFeed(contentId: String, authorId: String): Observable<DelContentInFeedRsp?>? {
        val request = DelContentInFeedReq()
        request.baseParam = NetworkCoreManager.getInstance().getBaseParam()
        request.contentId = contentId
        request.authorId = authorId

        return NS.get(PersonalService::class.java)
            .delContentInFeed(request)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Assembles a post from whichever parts are present and records a type code for each present
     * part in postTypeList. Videos and pictures exclude each other: if videoList has any item,
     * picturesList and picturesConfigMap are ignored. Example: text "hi", no videos and two
     * picture URLs give postTypeList [1, 2]; the same input plus one video gives [1, 3] and no
     * pictures at all.
     */
    fun postContentToFeed3(
        authorId: String?,
        text: String?,
        postLiveNoticeReq: PostLiveNoticeReq?,
        atList: ArrayList<Long>?,
        picturesList: ArrayList<String>?,
        picturesConfigMap: HashMap<String, PersonalUploadPictureBean>?,
        videoList: ArrayList<VideoVo>?,
        hashTagId: Int?
    ): Observable<PostContentToFeedRsp?>? {
        val request = PostContentToFeedReq()
        request.baseParam = NetworkCoreManager.getInstance().getBaseParam()
        request.authorId = authorId
        request.postLiveNotice = postLiveNoticeReq
        val postTypeList = ArrayList<Int>()
        // TextUtils.isEmpty is true for null as well as zero-length text, so in both cases
        // request.text stays unset and type 1 is not added.
        if (!TextUtils.isEmpty(text)) {
            request.text = text
            // post type: text
            postTypeList.add(1)
        }
        // A null videoList counts as size 0, so it falls through to the picture branch.
        if ((videoList?.size ?: 0) > 0) {
            request.videos = videoList
            // post type: video
            postTypeList.add(3)
        } else if (picturesList != null && picturesList.size > 0) {
            request.pictures = picturesList
            // post type: picture
            postTypeList.add(2)

            // Per-picture metadata is only built when a config map is given; without one the
            // request carries only the plain pictures list.
            if (picturesConfigMap != null) {
                val postPictures = ArrayList<PostPicture>()
                // Re-keys the config by urlForServer so that each entry of picturesList can be
                // looked up by its server URL. Entries with a null or empty urlForServer are
                // dropped, and when two entries share a server URL the one iterated last wins.
                val pictureMap = HashMap<String, PersonalUploadPictureBean>()
                for (entry in picturesConfigMap.entries) {
                    entry.value?.apply {
                        if (!urlForServer.isNullOrEmpty()) {
                            pictureMap[urlForServer!!] = this
                        }
                    }
                }
                // Walking picturesList rather than the map keeps postPictures in the same order as
                // pictures. URLs without a matching config are skipped, so postPictures can be
                // shorter: three URLs with config for only two yield two PostPicture items.
                for (item in picturesList) {
                    if (pictureMap.containsKey(item)) {
                        val picture = pictureMap[item]
                        val postPicture = PostPicture()
                        if (picture != null) {
                            postPicture.url = picture.urlForServer
                            postPicture.width = picture.width
                            postPicture.height = picture.height
                            postPicture.format = picture.type
                            postPictures.add(postPicture)
                        }
                    }
                }
                // An empty result leaves postPictures unset rather than sending an empty list.
                if (postPictures.size > 0) {
                    request.postPictures = postPictures
                }
            }
        }
        // The mentioned user ids are copied into a new list, so later changes to the caller's
        // atList do not reach this request.
        if (!atList.isNullOrEmpty()) {
            val tempAtList: ArrayList<Long> = ArrayList<Long>()
            tempAtList.addAll(atList)
            request.atUidList = tempAtList
        }
        request.postTypeList = postTypeList
        // A missing hashtag id is sent as 0.
        request.hashTag = hashTagId ?: 0
        return NS.get(PersonalService::class.java)
            .postContentToFeed(request)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Like and unlike build the same shape of request, carrying only the topic id and base
     * parameters, and return an Observable whose item type is not declared, so the subscriber must
     * know what it receives.
     */
    fun likeTopic2(topicId: String?): Observable<*>? {

        val request = LikeTopicReq()
        request.topicId = topicId
        request.baseParam = NetworkCoreManager.getInstance().baseParam

        val result = NS.get(PersonalService::class.java)
                .likeTopic(request)

        return result?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
    }
    fun unLikeTopic2(topicId: String?): Observable<*>? {

        val request = UnLikeTopicReq()
        request.topicId = topicId
        request.baseParam = NetworkCoreManager.getInstance().baseParam

        val result = NS.get(PersonalService::class.java)
                .unLikeTopic(request)

        return result?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Searches hashtags from the given position, limited to the current region from NiMoAppApi;
     * requestSource is fixed at 0. This chain and the next use plain calls, and their return types
     * are non-null.
     */
    fun searchHashTags(searchWord: String, position: Int): Observable<HashTagList?> {
        val request = HashTagListReq()
        request.baseParam = NetworkCoreManager.getInstance().baseParam
        request.searchWord = searchWord
        request.position = position
        request.region = NiMoAppApi.getRegionCode()
        request.requestSource = 0

        val response = NS.get(PersonalService::class.java).getHashTagList(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        return response
    }
    /**
     * Asks for count hot hashtags through PersonalNewService rather than PersonalService.
     */
    fun getHotHashTags(count: Int): Observable<GetHotHashTagRsp?> {
        val request = GetHotHashTagForPostToFeedReq()
        request.baseParam = NetworkCoreManager.getInstance().baseParam
        request.size=count

        val response = NS.get(PersonalNewService::class.java).getHotHashTagForPostToFeed(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        return response
    }

    private var requestIndex = -1

    /**
     * Asks for fileCount upload URLs in one request: uploadResources holds a single entry under
     * key 1 whose one UploadResourcesDto carries the count, so fileCount 3 gives {1: [dto with
     * resourceCount 3]}.
     */
    fun getS3PreSignedUrls(fileCount: Int): Observable<GenerateS3PreSignUrlsRsp?>? {
        val request = GenerateS3PreSignUrlsReq()
        request.baseParam = NetworkCoreManager.getInstance().getBaseParam()
        val uploadResources = LinkedHashMap<Int, ArrayList<UploadResourcesDto>>()
        val uploadResourcesDto = UploadResourcesDto()
        uploadResourcesDto.resourceCount = fileCount
        val list = ArrayList<UploadResourcesDto>()
        list.add(uploadResourcesDto)
        uploadResources[1] = list
        request.uploadResources = uploadResources
        return NS.get(PersonalService::class.java)
            .getS3PreSignedUrlForImages(request)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
    }

    companion object {
        /**
         * Turns the raw upload response into the post URL. Any status other than 200, including
         * other 2xx codes, is logged with its code and message and thrown as ServerException;
         * since this runs inside map, the exception reaches the subscriber's error callback
         * instead of escaping. On 200 the given postUrl is returned unchanged.
         */
        private fun verifyUploadResponse(postUrl: String?, r: Response<*>): String? {
            return if (r.code() != 200) {
                LogUtil.info(
                    "PersonalDynamicModelImpl",
                    "uploadAlbumToS3 fail:" + r.code() + "," + r.message()
                )
                throw ServerException(59999)
            } else {
                //文件上传成功
                LogUtil.info("PersonalDynamicModelImpl", "uploadAlbumToS3: " + postUrl)
                postUrl
            }
        }
    }

    /**
     * Wraps fileUri and contentResolver in an UploadUriFileRequest body and sends it to s3Url. The
     * Observable emits postUrl, not the upload response, so a caller running several uploads can
     * match each finished upload to its post URL.
     */
    fun uploadAlbumToS3(
        contentResolver: ContentResolver?,
        s3Url: String,
        postUrl: String?,
        fileUri: Uri
    ): Observable<*> {
        val contentType =
            "Content-Type:application/octet-stream".toMediaTypeOrNull()
        val uploadAlbumRequest =
            UploadUriFileRequest(
                contentType,
                contentResolver,
                fileUri
            )
        return RetrofitManager.get(PersonalInfoService::class.java)
            .uploadImage(s3Url, uploadAlbumRequest)
            .map(HttpResultFunc())
            .map(Function { t: Response<*>? -> PersonalDynamicModelImpl.verifyUploadResponse(postUrl, t!!) })
    }
}
