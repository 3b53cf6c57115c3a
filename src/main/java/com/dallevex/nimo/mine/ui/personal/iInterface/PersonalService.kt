/*
 * Declares the personal page's remote calls on the nimojavaui servant, each mapping one request
 * object to an Observable of a response. The calls cover videos and game tags, live booking and
 * schedules, the background wall album (fetch, batch update, delete, pin to top, S3 pre-signed
 * upload URLs), feed content (post, detail, delete, like, unlike, author feed, hashtags) and
 * another anchor's fan and follow lists. Fifteen of the nineteen methods return a nullable
 * Observable of a nullable response, so callers must handle null at both levels. bookLive,
 * cancelBook, scheduleForPersonalPage and getHashTagList return a non-null Observable.
 */
package com.dallevex.nimo.mine.ui.personal.iInterface

import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.wup.WupFunc
import com.dallevex.mtp.hyns.wup.WupProtocol
import com.dallevex.mtp.hyns.wup.WupServant
import com.calnorel.wup.nimo_buss.AggregateVideosView
import com.calnorel.wup.nimo_buss.BackGroundWallAlbumReq
import com.calnorel.wup.nimo_buss.BackGroundWallAlbumRsp
import com.calnorel.wup.nimo_buss.BatchUpdateBackGroundWallAlbumRsp
import com.calnorel.wup.nimo_buss.BookParam
import com.calnorel.wup.nimo_buss.BookRsp
import com.calnorel.wupbean.nimo_buss.DelContentInFeedReq
import com.calnorel.wupbean.nimo_buss.DelContentInFeedRsp
import com.calnorel.wup.nimo_buss.DeleteBackGroundWallPhotoReq
import com.calnorel.wup.nimo_buss.DeleteBackGroundWallPhotoRsp
import com.calnorel.wup.nimo_buss.GameListView
import com.calnorel.wup.nimo_buss.GenerateS3PreSignUrlsReq
import com.calnorel.wup.nimo_buss.GenerateS3PreSignUrlsRsp
import com.calnorel.wup.nimo_buss.GetAnchorFollowOrFanListReq
import com.calnorel.wup.nimo_buss.GetAnchorFollowOrFanListRsp
import com.calnorel.wup.nimo_buss.GetContentDetailReq
import com.calnorel.wup.nimo_buss.GetContentDetailRsp
import com.calnorel.wup.nimo_buss.GetInformationFeedByAuthorIdReq
import com.calnorel.wup.nimo_buss.GetInformationFeedByAuthorIdRsp
import com.calnorel.wupbean.nimo_buss.HashTagList
import com.calnorel.wup.nimo_buss.HashTagListReq
import com.calnorel.wup.nimo_buss.LikeTopicReq
import com.calnorel.wup.nimo_buss.LikeTopicRsp
import com.calnorel.wup.nimo_buss.LiveNoticeParam
import com.duowan.NimoStreamer.LiveRoomParam
import com.calnorel.wup.nimo_buss.PostContentToFeedReq
import com.calnorel.wup.nimo_buss.PostContentToFeedRsp
import com.calnorel.wup.nimo_buss.ScheduleForPersonalPageRsp
import com.calnorel.wup.nimo_buss.TopBackGroundWallPhotoReq
import com.calnorel.wup.nimo_buss.UnLikeTopicReq
import com.calnorel.wup.nimo_buss.UnLikeTopicRsp
import com.calnorel.wup.nimo_buss.UpdateBackGroundWallAlbumReq
import com.calnorel.wup.nimo_buss.VideoReq

import io.reactivex.Observable

import retrofit2.http.Body

/**
 * 个人中心相关接口
 */
@NSApi(WupProtocol::class)
@WupServant("nimojavaui")
interface PersonalService {

    /**
     * Each WupFunc string is given apart from the Kotlin name and sometimes differs from it:
     * updateBackGroundWallAlbum uses batchUpdateBackGroundWallAlbum, getS3PreSignedUrlForImages
     * uses generateS3PreSignUrls, and getHashTagList uses hashTagList, so searching by method name
     * alone misses the remote name. Request parameters typed with a question mark, such as this
     * VideoReq, accept null; the others must be non-null. bookLive and cancelBook share BookParam
     * and BookRsp, and the fan and follow list calls share GetAnchorFollowOrFanListReq and its
     * response type, so one request object fits either call. topBackGroundWallPhoto yields a plain
     * nullable String rather than a response object.
     */
    @WupFunc("aggregateVideos")
    fun aggregateVideos(@Body videoReq: VideoReq?): Observable<AggregateVideosView?>?

    /**
     * 获取某主播游戏标签
     */
    @WupFunc("anchorGameTagList")
    fun anchorGameTagList(@Body liveRoomParam: LiveRoomParam?): Observable<GameListView?>?

    /**
     * 预约
     *
     */
    @WupFunc("bookLive")
    fun bookLive(@Body bookParam: BookParam?): Observable<BookRsp?>

    /**
     * 取消预约
     *
     */
    @WupFunc("cancelBook")
    fun cancelBook(@Body bookParam: BookParam?): Observable<BookRsp?>


    /**
     * 发布赛事
     */
    @WupFunc("scheduleForPersonalPage")
    fun scheduleForPersonalPage(@Body liveNoticeParam: LiveNoticeParam): Observable<ScheduleForPersonalPageRsp?>

    /**
     * 获取背景墙相册
     */
    @WupFunc("backGroundWallAlbum")
    fun backGroundWallAlbum(@Body req: BackGroundWallAlbumReq?): Observable<BackGroundWallAlbumRsp?>?

    @WupFunc("getInformationFeedByAuthorId")
    fun getInformationFeedByAuthorId(@Body req: GetInformationFeedByAuthorIdReq): Observable<GetInformationFeedByAuthorIdRsp?>?

    /**
     * 批量更新背景墙相册
     */
    @WupFunc("batchUpdateBackGroundWallAlbum")
    fun updateBackGroundWallAlbum(@Body req: UpdateBackGroundWallAlbumReq?): Observable<BatchUpdateBackGroundWallAlbumRsp?>?

    /**
     * 删除背景墙照片
     */
    @WupFunc("deleteBackGroundWallPhoto")
    fun deleteBackGroundWallPhoto(@Body deleteBackGroundWallPhotoReq: DeleteBackGroundWallPhotoReq?): Observable<DeleteBackGroundWallPhotoRsp?>?

    /**
     * 置顶背景墙照片
     */
    @WupFunc("topBackGroundWallPhoto")
    fun topBackGroundWallPhoto(@Body req: TopBackGroundWallPhotoReq): Observable<String?>?

    /**
     * 生成上传图片的url
     */
    @WupFunc("generateS3PreSignUrls")
    fun getS3PreSignedUrlForImages(@Body request: GenerateS3PreSignUrlsReq?): Observable<GenerateS3PreSignUrlsRsp?>?

    /**
     * post to feed接口
     */
    @WupFunc("postContentToFeed")
    fun postContentToFeed(@Body req: PostContentToFeedReq): Observable<PostContentToFeedRsp?>?


    /**
     * 获取某主播粉丝/关注
     */
    @WupFunc("getAnotherAnchorFanList")
    fun getAnotherAnchorFanList(@Body req: GetAnchorFollowOrFanListReq): Observable<GetAnchorFollowOrFanListRsp?>?

    /**
     * 获取某主播粉丝/关注
     */
    @WupFunc("getAnotherAnchorFollowList")
    fun getAnotherAnchorFollowList(@Body req: GetAnchorFollowOrFanListReq): Observable<GetAnchorFollowOrFanListRsp?>?

    /**
     * 获取某推文详情
     */
    @WupFunc("getContentDetail")
    fun getContentDetail(@Body req: GetContentDetailReq): Observable<GetContentDetailRsp?>?

    /**
     * 删除某推文详情
     */
    @WupFunc("delContentInFeed")
    fun delContentInFeed(@Body req: DelContentInFeedReq): Observable<DelContentInFeedRsp?>?


    @WupFunc("likeTopic")
    fun likeTopic(req: LikeTopicReq): Observable<LikeTopicRsp?>?

    @WupFunc("unLikeTopic")
    fun unLikeTopic(req: UnLikeTopicReq): Observable<UnLikeTopicRsp?>?

    @WupFunc("hashTagList")
    fun getHashTagList(req: HashTagListReq): Observable<HashTagList?>
}
