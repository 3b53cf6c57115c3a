/*
 * Connects actions from a Flutter follow feed, delivered as Pigeon calls that carry a JSON-encoded
 * InformationFeedVo card, to native Android navigation, analytics reports and Rx network requests.
 * Public entry points parse the card and then either open a screen (living room, post detail web
 * page, picture viewer, hashtag page, share, report) or start a like, unlike, thumbs-up,
 * thumbs-down, book or cancel-book request. The private handlers build a LikeOrFavorRsp or BookRsp
 * and send it back as Gson JSON through rs.success. Failures are also answered through success,
 * with flags or a message, and none of the handlers call an error callback. Every request's
 * Disposable is added to one CompositeDisposable, and disposeAll() disposes it.
 */
package com.dallevex.nimo.flutter.utils

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils

import com.dallevex.mtp.hyns.NS
import com.dallevex.nimo.LoginUtil
import com.dallevex.nimo.NiMoApplication
import com.dallevex.nimo.PersonalSdk
import com.dallevex.nimo.common.utils.JsUrlBuilder
import com.dallevex.nimo.common.utils.UrlUtil
import com.dallevex.nimo.common.webview.WebBrowserActivity
import com.dallevex.nimo.common.webview.utils.SpecialUrlUtils
import com.dallevex.nimo.common.widget.CommonBottomDialog
import com.dallevex.nimo.commons.base.BaseActivity
import com.dallevex.nimo.demand.activity.DemandPlayerActivity
import com.dallevex.nimo.demand.model.impl.DemandVideoInfoModelImpl
import com.dallevex.nimo.flutter.pigeon.Pigeon
import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.livingroom.floating.utils.LivingFloatingVideoUtil
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.personal.bean.LikeOrFavorRsp
import com.dallevex.nimo.personal.util.PersonalDataReport
import com.dallevex.nimo.personal.view.base.BasePersonalDynamicAdapter
import com.dallevex.nimo.provider.AppProvider
import com.dallevex.nimo.repository.follow.model.FollowListModelImpl
import com.dallevex.nimo.repository.living_room.api.LivingRoomServiceJavaNs
import com.dallevex.nimo.repository.utils.RepositoryUtil
import com.dallevex.nimo.router.PageFly
import com.dallevex.nimo.usersystem.util.PersonalUtil
import com.dallevex.nimo.utils.GsonUtil
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.dallevex.nimo.utils.ToastUtil
import com.calnorel.wup.nimo_buss.BookParam
import com.calnorel.wup.nimo_buss.BookRsp
import com.calnorel.wup.nimo_buss.InformationFeedVo
import com.calnorel.wup.nimo_buss.LikeTopicRsp
import com.calnorel.wup.nimo_buss.ThumbsUpView
import com.calnorel.wup.nimo_buss.UnLikeTopicRsp

import huya.com.libcommon.CommonApplication
import huya.com.libcommon.utils.Constant
import huya.com.network.api.ErrorCode

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList

class FollowHelper {
    /**
     * Holds every subscription this helper starts. It is never replaced after disposeAll(), so a
     * CompositeDisposable that is already disposed disposes any later addDisposable() argument
     * immediately, and that request never replies.
     */
    private var disposables = CompositeDisposable()
    /**
     * Serves both video endpoints: thumbsUp calls favorVideo2 with 0 and thumbsDown calls it with
     * 1.
     */
    private val videoInfoModel = DemandVideoInfoModelImpl()


    /**
     * 预约失败的原因
     */
    private fun replyBookError(
        rs: Pigeon.Result<String>?,
        t: Throwable
    ) {
        // The throwable is not inspected, so every booking failure gets the same reply: a fresh
        // BookRsp whose bookInfo is the reward_err6 text. If no activity is current, the safe call
        // sets bookInfo to null.
        val bookRsp = BookRsp()
        val context = NiMoApplication.getInstance().getCurrentActivity()
        bookRsp.bookInfo = context?.getString(R.string.reward_err6)
        bookRsp.let {
            // With a null rs no reply is sent, and the let wrapper changes nothing.
            rs?.success(GsonUtil.toJson(it))
        }
    }

    /**
     * Cancels the booking of the anchor's announced next live session. It is built exactly like
     * subscribeBook, except that it calls cancelBook instead of bookLive. onBookClick calls it
     * only when bookStatus is 1.
     */
    private fun cancelBook2(
        anchorId: Long,
        noticeTimestamp: Long,
        onSuccess: Consumer<BookRsp>,
        onError: Consumer<Throwable>
    ) {
        val param = BookParam()
        // Common request fields come from RepositoryUtil. The anchor id and notice timestamp then
        // pick which announced session the request applies to.
        param.baseParam = RepositoryUtil.buildBaseParam()
        param.anchorId = anchorId
        param.nextLiveNoticeTimestamp = noticeTimestamp
        // The request runs on Schedulers.io() and both callbacks run on the main thread, which the
        // toasts and Pigeon replies rely on. It is tracked so disposeAll() drops pending
        // callbacks.
        val disposable =
            (NS.get(LivingRoomServiceJavaNs::class.java) as LivingRoomServiceJavaNs)
                .cancelBook(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    onSuccess,
                    onError
                )
        addDisposable(disposable)
    }

    /**
     * Prefers the current activity and falls back to the application context when none is current,
     * so the result is never null. String lookups such as the one in onUnLikeTopicError therefore
     * work with no activity shown.
     */
    fun getContext(): Context {
        return if (NiMoApplication.getInstance().getCurrentActivity() != null) {
            NiMoApplication.getInstance().getCurrentActivity()!!
        } else {
            CommonApplication.getContext()
        }
    }

    /**
     * Starts LivingRoomActivity through an explicit Intent built from its class name. The Intent
     * goes to LivingFloatingVideoUtil rather than straight to startActivity. The extras use the
     * same keys as openAnchorRoom, with "follow_list" as the source.
     */
    private fun openLivingRoom(userId: Long, roomId: Long) {
        val activity = NiMoApplication.getInstance().getCurrentActivity()
        val extra = Intent()
        extra.setClassName(activity, "com.dallevex.nimo.living_room.ui.LivingRoomActivity")
        val data = Bundle()
        data.putString("from", "follow_list")
        data.putLong("roomId", roomId)
        data.putLong("anchorId", userId)
        extra.putExtras(data)
        LivingFloatingVideoUtil.gotoLivingRoom(activity, extra)
    }

    private fun openPostDetail(traceId: String?, postId: String) {
        // Example: postId "abc" and traceId null give POST_DETAIL_LINK + "/abc?from=" +
        // getFromName(2) + "&traceid=". The trace id is only emptied here; SpecialUrlUtils still
        // receives the null.
        val url = Constant.POST_DETAIL_LINK + "/" + postId + "?from=" + BasePersonalDynamicAdapter.getFromName(2) + "&traceid=" + (traceId ?: "")
        val trackMap = SpecialUrlUtils.buildPostDetailBundle("postDetail", traceId, postId)
        WebBrowserActivity.openUrlWithExtras(NiMoApplication.getInstance().getCurrentActivity(), UrlUtil.appendAppParams(url), "", trackMap)
    }


    /**
     * 评论点击
     */
    private fun reportCommentClick(data: InformationFeedVo?, nowPosition: Int, clicktype: Int, type: Int) {
        // A card that failed to parse opens nothing and reports nothing.
        if (data == null) return
        // Any exception in opening or reporting is only printed. One example is a non-numeric
        // authorId in toLong().
        try {
            var traceId = data.traceId
            var contentId = data.contentId
            openPostDetail(traceId, contentId)
            // The page opens for every click, but only clicktype 11 is reported. onCommentClick
            // always passes 11.
            if (clicktype == 11) {
                PersonalDataReport.reportPageComments(
                        "usr/click/post/comment",
                        data.authorId.toLong(),
                        data.commentCount,
                        UserMgr.getInstance().udbUserId
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Opens DemandPlayerActivity for the card's video, then reports a post-card click. A card with
     * no videoContentVo does nothing at all. When called from onCommentClick, position is the
     * selectedTab value and contentPosition is the now value.
     */
    private fun playFollowVideo(data: InformationFeedVo?, position: Int, contentPosition: Int) {
        if (data == null) {
            return
        }
        val activity = NiMoApplication.getInstance().getCurrentActivity()
        val videoContentVo = data.videoContentVo
        if (videoContentVo != null) {
            val extra = DemandPlayerActivity.buildVideoBundle(
                    videoContentVo.videoUrl,
                    videoContentVo.resourceId,
                    videoContentVo.title,
                    videoContentVo.businessType,
                    videoContentVo.cdnFlag,
                    videoContentVo.videoResolution,
                    videoContentVo.roomId,
                    videoContentVo.anchorId,
                    0,
                    "follow_post",
                    position,
                    "", "", 0, 0, videoContentVo.loopTime
            )
            extra.putInt("positionId", contentPosition) //所在列表中的序号
            extra.putString("contentId", data.contentId)
            DemandPlayerActivity.launch(activity, extra)
            var resourceId = videoContentVo.resourceId
            // The prefix is stripped only for the report, because the player bundle above already
            // holds the original id. For example, "v-123" becomes "123", while "v-" alone is left
            // as it is because its length is not over 2.
            if (resourceId != null && resourceId.length > 2 && (resourceId.startsWith("v-") || resourceId.startsWith("V-"))) {
                resourceId = resourceId.substring(2)
            }
            val hashTagVo = data.hashTagVo
            // A card without a hashtag reports an empty tag id.
            val tagId = if (hashTagVo != null) hashTagVo.hashTagId else ""
            PersonalDataReport.reportPost(
                    "usr/click/post_card",
                    data.authorId?.toLong() ?: 0,
                    data.contentId,
                    "3",
                    AppProvider.getAppInfo().getLanguageId(),
                    resourceId,
                    BasePersonalDynamicAdapter.getFromName(2),
                    data.postSource,
                    tagId, data.tagIdList, ""
            )
        }
    }

    /**
     * 点赞
     */
    private fun onLikeTopicSuccess(
            rs: Pigeon.Result<String>?,
            dataVo: InformationFeedVo?,
            position: Int,
            response: LikeTopicRsp, favCount: String?
    ) {
        // Across all the like handlers, the three booleans follow one pattern. The first is true
        // for topic calls (by contentId) and false for video calls (by resourceId). The second is
        // true for a like and false for an unlike. The third is false on success and true on
        // failure. This reply is topic, like, success.
        val favorRsp = LikeOrFavorRsp(
                UserMgr.getInstance().udbUserId,
                favCount ?: "",
                true,
                true,
                false,
                dataVo,
                position,
                ""
        )
        favorRsp.let {
            rs?.success(GsonUtil.toJson(it))
        }
        LogUtil.debugWithTag("PersonalViewModel", "PersonalViewModel : likeTopic")

    }

    private fun onLikeTopicError(rs: Pigeon.Result<String>?, dataVo: InformationFeedVo?, position: Int, t: Throwable, favCount: String?) {

        val favorRsp: LikeOrFavorRsp
        // Error code 15070 is the case answered with the block_08 text. Every other failure uses
        // the photo_save_failed text. Both branches set the failure flag and put the same text in
        // the toast and in the reply.
        if (ErrorCode.fromThrowable(t) == 15070) {
            //点赞失败，黑名单中
            val msg = ResourceUtils.getString2(R.string.block_08)
            favorRsp = LikeOrFavorRsp(
                    UserMgr.getInstance().udbUserId,
                    favCount ?: "",
                    true,
                    true,
                    true,
                    dataVo,
                    position,
                    msg
            )
            ToastUtil.showShortText(msg)
        } else {
            //点赞失败，其他原因
            favorRsp = LikeOrFavorRsp(
                    UserMgr.getInstance().udbUserId,
                    favCount ?: "",
                    true,
                    true,
                    true,
                    dataVo,
                    position,
                    ResourceUtils.getString2(R.string.photo_save_failed)
            )
            ToastUtil.showShortText(ResourceUtils.getString2(R.string.photo_save_failed))
        }

        favorRsp.let {
            // Once rs is non-null, a reply is always sent, so Flutter learns of the failure from
            // the flag and message rather than from an error callback.
            rs?.success(GsonUtil.toJson(favorRsp))
        }
        t.printStackTrace()
    }

    /**
     * The video endpoint reports rejection through response.code instead of emitting an error.
     * Code 0 counts as success, 15070 gets the block_08 text, and any other code gets the generic
     * text. onThumbsUpError handles only failures the stream emits as errors.
     */
    private fun onThumbsUpResult(rs: Pigeon.Result<String>?, dataVo: InformationFeedVo?, position: Int, response: ThumbsUpView, favCount: String?) {
        val favorRsp: LikeOrFavorRsp?
        if (response.code == 0) {
            //点赞成功
            favorRsp = LikeOrFavorRsp(
                    UserMgr.getInstance().udbUserId,
                    favCount ?: "",
                    false,
                    true,
                    false,
                    dataVo,
                    position,
                    ""
            )
        } else {
            val msg: String
            // The chosen text is shown as a toast and also placed in the reply's message.
            if (response.code == 15070) {
                msg = ResourceUtils.getString2(R.string.block_08)
            } else {
                msg = ResourceUtils.getString2(R.string.photo_save_failed)
            }
            //点赞失败
            ToastUtil.showShortText(msg)
            favorRsp = LikeOrFavorRsp(
                    UserMgr.getInstance().udbUserId,
                    favCount ?: "",
                    false,
                    true,
                    true,
                    dataVo,
                    position,
                    msg
            )
        }
        favorRsp.let {
            rs?.success(GsonUtil.toJson(it))
        }

        LogUtil.debugWithTag("PersonalViewModel", "PersonalViewModel : likeTopic")
    }

    /**
     * Errors from the thumbs-up stream always get the generic text. Unlike onLikeTopicError, this
     * handler does not look for code 15070.
     */
    private fun onThumbsUpError(rs: Pigeon.Result<String>?, dataVo: InformationFeedVo?, position: Int, t: Throwable, favCount: String?) {
        //点赞失败
        val msg = ResourceUtils.getString2(R.string.photo_save_failed)
        val thumbsUpRsp = LikeOrFavorRsp(
                UserMgr.getInstance().udbUserId,
                favCount ?: "",
                false,
                true,
                true,
                dataVo,
                position,
                msg
        )
        ToastUtil.showShortText(msg)

        thumbsUpRsp.let {
            rs?.success(GsonUtil.toJson(thumbsUpRsp))
        }
        t.printStackTrace()
    }

    /**
     * 头像点击
     */
    private fun reportAvatarClick(data: InformationFeedVo, dynamicType: Int) {
        // Posts without video report a null resource id. Video ids lose their "v-"/"V-" prefix in
        // the same way as in playFollowVideo.
        var resourceId = data.videoContentVo?.resourceId
        if (resourceId != null && resourceId.length > 2 && (resourceId.startsWith("v-") || resourceId.startsWith("V-"))) {
            resourceId = resourceId.substring(2)
        }
        val hashTagVo = data.hashTagVo
        val tagId = if (hashTagVo != null) hashTagVo.hashTagId else ""
        PersonalDataReport.reportPostLive(
                "usr/click/avatar/post_card",
                data.authorId.toLong(),
                data.contentId,
                dynamicType.toString(),
                AppProvider.getAppInfo().getLanguageId(),
                resourceId,
                BasePersonalDynamicAdapter.getFromName(2),
                data.postSource,
                tagId, data.tagIdList, "",
                0, null, null
        )
    }


    private fun onUnLikeTopicSuccess(rs: Pigeon.Result<String>?, dataVo: InformationFeedVo?, position: Int, response: UnLikeTopicRsp, favCount: String?) {
        //取消点赞成功
        val favorRsp = LikeOrFavorRsp(
                UserMgr.getInstance().udbUserId,
                favCount ?: "",
                true,
                false,
                false,
                dataVo,
                position,
                ""
        )
        favorRsp.let {
            rs?.success(GsonUtil.toJson(favorRsp))
        }

        LogUtil.debugWithTag("PersonalViewModel", "PersonalViewModel : unLikeTopic")
    }

    /**
     * this1 is the helper itself, passed in by unLikeTopic, and is used only to get a context for
     * the block_08 string. That text is looked up first but used only for code 15070. Any other
     * failure sends the throwable's message, or an empty one, and shows no toast.
     */
    private fun onUnLikeTopicError(rs: Pigeon.Result<String>?,
                                   dataVo: InformationFeedVo?,
                                   position: Int,
                                   this1: FollowHelper,
                                   t: Throwable,
                                   favCount: String?) {
        val msg = this1.getContext().getString(R.string.block_08)
        //取消点赞失败
        val thumbsDownRsp = LikeOrFavorRsp(
                UserMgr.getInstance().udbUserId,
                favCount ?: "",
                true,
                false,
                true,
                dataVo,
                position,
                ""
        )

        // The reply is built with an empty message, and the message is filled in afterwards
        // depending on the error code.
        if (ErrorCode.fromThrowable(t) == 15070) {
            ToastUtil.showShortText(msg)
            thumbsDownRsp.msg = msg
        } else {
            thumbsDownRsp.msg = t.message ?: ""
        }
        thumbsDownRsp.let {
            rs?.success(GsonUtil.toJson(thumbsDownRsp))
        }


        t.printStackTrace()
    }

    /**
     * Stream errors on thumbs-down always toast and reply with the generic text, whatever the
     * error code.
     */
    private fun onThumbsDownError(rs: Pigeon.Result<String>?, dataVo: InformationFeedVo?, position: Int, t: Throwable, favCount: String?) {
        //取消点赞失败
        val msg = ResourceUtils.getString2(R.string.photo_save_failed)
        ToastUtil.showShortText(msg)
        val thumbsDownRsp = LikeOrFavorRsp(
                UserMgr.getInstance().udbUserId,
                favCount ?: "",
                false,
                false,
                true,
                dataVo,
                position,
                msg
        )

        thumbsDownRsp.let {
            rs?.success(GsonUtil.toJson(thumbsDownRsp))
        }

        t.printStackTrace()
    }

    /**
     * Code 0 means success. On any other code a toast is shown, but the failure reply's message
     * stays empty. This differs from onThumbsUpResult, which puts the text into the reply.
     */
    private fun onThumbsDownResult(rs: Pigeon.Result<String>?, dataVo: InformationFeedVo?, position: Int, view: ThumbsUpView, favCount: String?) {
        val thumbsDownRsp: LikeOrFavorRsp
        if (view.code == 0) {
            //取消点赞成功
            thumbsDownRsp = LikeOrFavorRsp(
                    UserMgr.getInstance().udbUserId,
                    favCount ?: "",
                    false,
                    false,
                    false,
                    dataVo,
                    position,
                    ""
            )
            thumbsDownRsp.let {
                rs?.success(GsonUtil.toJson(it))
            }
        } else {
            if (view.code == 15070) {
                // 15070 again selects the block_08 text, here shown by resource id rather than as
                // a resolved string.
                ToastUtil.showShortResource(R.string.block_08)
            } else {
                ToastUtil.showShortResource(R.string.photo_save_failed)

            }
            thumbsDownRsp = LikeOrFavorRsp(
                    UserMgr.getInstance().udbUserId,
                    favCount ?: "",
                    false,
                    false,
                    true,
                    dataVo,
                    position,
                    ""
            )

            thumbsDownRsp.let {
                rs?.success(GsonUtil.toJson(it))
            }
        }
        LogUtil.debugWithTag("PersonalViewModel", "PersonalViewModel : unLikeTopic")
    }


    /**
     * Books the anchor's next announced live session. It is built the same way as cancelBook2: the
     * request runs on the io scheduler, callbacks run on the main thread, and the subscription is
     * tracked for disposeAll().
     */
    private fun subscribeBook(
        anchorId: Long,
        noticeTimestamp: Long,
        onSuccess: Consumer<BookRsp>,
        onError: Consumer<Throwable>
    ) {
        val param = BookParam()
        param.baseParam = RepositoryUtil.buildBaseParam()
        param.anchorId = anchorId
        param.nextLiveNoticeTimestamp = noticeTimestamp
        val disposable =
            (NS.get(LivingRoomServiceJavaNs::class.java) as LivingRoomServiceJavaNs)
                .bookLive(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    onSuccess,
                    onError
                )
        addDisposable(disposable)
    }

    /**
     * 取消预约成功后的提示
     */
    private fun replyCancelBook(
        rs: Pigeon.Result<String>?,
        rsp: BookRsp
    ) {
        // The server's BookRsp is forwarded unchanged, so the text Flutter shows comes from the
        // server.
        rs?.success(GsonUtil.toJson(rsp))
    }

    /**
     * 取消预约失败的原因
     */
    private fun replyCancelBookError(
        rs: Pigeon.Result<String>?,
        t: Throwable
    ) {
        // Same reply as replyBookError: the failure cause is ignored and bookInfo gets
        // reward_err6, or null when no activity is current.
        val bookRsp = BookRsp()
        val context = NiMoApplication.getInstance().getCurrentActivity()
        bookRsp.bookInfo = context?.getString(R.string.reward_err6)
        bookRsp.let {
            rs?.success(GsonUtil.toJson(it))
        }
    }

    /**
     * 预约成功后的提示
     */
    private fun replyBook(
        rs: Pigeon.Result<String>?,
        rsp: BookRsp
    ) {
        // Forwards the server's booking response unchanged.
        rs?.success(GsonUtil.toJson(rsp))
    }


    /**
     * 点赞
     */
    fun toggleLike(json: String, position: Int, type: Int, rs: Pigeon.Result<String>?) {
        // favor 0 means the card is not yet liked, so the click likes it; any other value unlikes
        // it. Cards whose postTypeList contains 3 but not 2 use the video endpoints keyed by
        // resourceId, and all others use the topic endpoints keyed by contentId. For example,
        // favor 0 with [3] calls thumbsUp, and favor 1 with [2, 3] calls unLikeTopic.
        val data: InformationFeedVo? = GsonUtil.fromJson2(json, InformationFeedVo::class.java)
        // When there is no user info, or when the JSON does not parse, only the login_first toast
        // is shown and rs gets no reply.
        if (UserMgr.getInstance().hasUserInfo() && data != null) {
            // A null postTypeList, or a video card with no videoContentVo, throws inside this
            // block. The exception is only printed and rs is never answered.
            try {
                val isFavorClick = data.favor == 0
                val isThumbsUp = data.postTypeList.contains(3) && !data.postTypeList.contains(2)
                if (isFavorClick) {
                    if (isThumbsUp) {
                        thumbsUp(
                                UserMgr.getInstance().udbUserId,
                                data.videoContentVo.resourceId,
                                data,
                                type,
                                position,
                                rs
                        )
                    } else {
                        likeTopic(
                                UserMgr.getInstance().udbUserId,
                                data.contentId,
                                data,
                                type,
                                position,
                                rs
                        )
                    }
                } else {
                    if (isThumbsUp) {
                        thumbsDown(
                                UserMgr.getInstance().udbUserId,
                                data.videoContentVo.resourceId,
                                data,
                                type,
                                position,
                                rs
                        )
                    } else {
                        unLikeTopic(
                                UserMgr.getInstance().udbUserId,
                                data.contentId,
                                data,
                                type,
                                position,
                                rs
                        )
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            ToastUtil.showShortResource(R.string.login_first)
        }
    }

    fun openHashTag(hashTagId: String, hashTagName: String, contentId: String?) {
        val activity = NiMoApplication.getInstance().getCurrentActivity()
        // Only the name is URL-encoded, because it is free text. The id and the fixed values
        // _tagType=12, _layout=1 and _isImgPost=1 are appended as they are.
        val encodeName = UrlUtil.encodeUrl(hashTagName)
        val url =
            Constant.TAG_VIDEO_URL + "?_tagId=" + hashTagId + "&_tagType=12" + "&_title=" + encodeName + "&_layout=" + 1 + "&_isImgPost=" + 1
        val params = UrlUtil.appendAppParams(url)
        WebBrowserActivity.openUrl(activity, params, "")
        // The report is sent even when no activity is current, since nothing here checks the
        // activity.
        PersonalDataReport.reportHashTagPost(
                "usr/click/hashtag/post_card", hashTagId, hashTagName, contentId, BasePersonalDynamicAdapter.getFromName(2)
        )
    }

    /**
     * 图片点击
     */
    fun openPictureList(json: String, photos: ArrayList<String>, index: Int) {
        try {
            // The viewer opens even if the JSON does not parse. Only the report depends on the
            // parsed card.
            val data: InformationFeedVo? = GsonUtil.fromJson2(json, InformationFeedVo::class.java)
            val activity = NiMoApplication.getInstance().getCurrentActivity()
            val extras = Bundle()
            extras.putStringArrayList("picture_list", photos)
            extras.putBoolean("is_uri", false)
            extras.putInt("nowPosition", index)
            val extra = extras
            PageFly.startPageWithExtras(
                    activity,
                    PersonalSdk.getActivityClassForTag("PERSONAL_IMG_VIEW_ACTIVITY"),
                    extra
            )
            if (data != null) {
                val postId: String = data.contentId
                val tagId = data.postSource
                var hashTagId = ""
                // Stays empty when the card has no hashtag.
                data.hashTagVo?.let { hashTagId = it.hashTagId }
                var userId: Long = 0
                // A non-numeric authorId is reported as 0 instead of cancelling the report.
                try {
                    userId = data.authorId.toLong()
                } catch (e: NumberFormatException) {
                    e.printStackTrace()
                    userId = 0
                }
                PersonalDataReport.reportPostPosition(
                        "usr/click/picture/post_card",
                        userId,
                        postId,
                        "2",
                        AppProvider.getAppInfo().getLanguageId(),
                        index + 1,
                        BasePersonalDynamicAdapter.getFromName(2),
                        tagId,
                        hashTagId, data.tagIdList, ""
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 头像点击
     */
    fun openAnchorRoom(json: String, dynamicType: Int) {
        val data: InformationFeedVo? = GsonUtil.fromJson2(json, InformationFeedVo::class.java)

        // Returns without navigating or reporting when the card or its author id is missing.
        if (data == null || data.authorId == null) return
        val extra = Intent()
        extra.setClassName(
                getContext(),
                "com.dallevex.nimo.living_room.ui.LivingRoomActivity"
        )
        val data1 = Bundle()
        data1.putString("from", "follow_list")
        // The room id comes from the card's nimoId, unlike onAnchorClick, which takes it as an
        // argument.
        data1.putLong("roomId", data.nimoId)
        try {
            data1.putLong("anchorId", data.authorId.toLong())
        } catch (e: Exception) {
            e.printStackTrace()
            // A non-numeric author id stops here, before navigation and before reportAvatarClick.
            return
        }
        extra.putExtras(data1)
        LivingFloatingVideoUtil.gotoLivingRoom(getContext(), extra)

        reportAvatarClick(data, dynamicType)
    }

    /**
     * 点击更多
     */
    fun showMoreDialog(json: String, dynamicType: Int) {
        val dataVo: InformationFeedVo? = GsonUtil.fromJson2(json, InformationFeedVo::class.java)
        val context = NiMoApplication.getInstance().getCurrentActivity()
        // The dialog is shown only when the current activity is a BaseActivity, because
        // CommonBottomDialog is built on it. Otherwise the tap does nothing.
        if (context is BaseActivity<*, *> && dataVo != null) {
            val menuList = ArrayList<String>()
            val msg1 = ResourceUtils.getString2(R.string.user_profile_post_sharepost)
            // The order of the items matters: the click handler treats position 0 as share and any
            // other position as report.
            menuList.add(msg1)
            val msg2 = ResourceUtils.getString2(R.string.report)
            menuList.add(msg2)
            val commonBottomDialog = CommonBottomDialog(context)
            commonBottomDialog.setItems(menuList)
            commonBottomDialog.setClickListener(object : CommonBottomDialog.BottomDialogClickListener {
                override fun onItemClick2(position: Int) {
                    if (dataVo == null) {
                        return
                    }

                    if (position == 0) {
                        //分享
                        val id = dataVo.contentId
                        // Type 102 shares the anchor page URL with platform 34. Types 100, 101 and
                        // 103 share the post detail link with 35. For any other type the share
                        // item only closes the dialog.
                        if (dynamicType == 102) {
                            ShareUtil.sharePost(dataVo, Constant.USER_PAGER_ANCHOR_URL, 34, dynamicType)
                        } else if (dynamicType == 101 || dynamicType == 100 || dynamicType == 103) {
                            val link = UrlUtil.appendAppParams(
                                Constant.POST_DETAIL_LINK + "/" + (id ?: "") + "?from=" + BasePersonalDynamicAdapter.getFromName(
                                    2
                                )
                            )
                            ShareUtil.sharePost(dataVo, link, 35, dynamicType)
                        }

                    } else {
                        //举报
                        var roomId = dataVo.videoContentVo?.roomId
                        // Posts without video are reported with room 0.
                        if (roomId == null) roomId = 0
                        val anchorId = dataVo.videoContentVo?.anchorId
                        // A positive video anchorId is preferred. Otherwise the card's authorId
                        // string is used, so an anchorId of 0 falls back to the author.
                        val reportedUid = if (anchorId != null && anchorId > 0) {
                            anchorId.toString()
                        } else {
                            dataVo.authorId
                        }

                        val builder = JsUrlBuilder()
                        builder.startUrl(Constant.NEW_REPORT)
                                .append("reportedUid", reportedUid)
                                .append("roomId", roomId.toString())

                        builder.gotoWebActivity(context, "")
                    }
                    // Both branches close the dialog after acting.
                    commonBottomDialog.dismiss()
                }

                override fun onCancel() {
                    commonBottomDialog.dismiss()
                }
            })
            commonBottomDialog.show()
        }
    }

    /**
     * 评论点击
     */
    fun onCommentClick(json: String, selectedTab: Int, now: Int, dynamicType: Int) {
        var dataVo: InformationFeedVo? = GsonUtil.fromJson2(json, InformationFeedVo::class.java)
        // Types 100, 101 and 103 open the post detail page. Type 102 opens the video player
        // instead, with selectedTab as its position and now as positionId. Any other type only
        // sends the report below.
        when (dynamicType) {
            100, 101,
            103 -> reportCommentClick(
                    dataVo,
                    now,
                    11,
                    dynamicType
            )
            102 -> playFollowVideo(
                    dataVo,
                    selectedTab,
                    now
            )
        }

        // This report is sent for every dynamicType, even when dataVo is null.
        ReportUtil.reportPostEvent(
                "usr/click/comment/post_card", dataVo, dynamicType,
                "",
                BasePersonalDynamicAdapter.getFromName(2)
        )
    }

    fun onAnchorClick(anchorId: String, roomId: String, living: String) {
        //点击主播
        if (TextUtils.isEmpty(anchorId) || TextUtils.isEmpty(roomId)) {
            return
        }
        // Only the exact string "1" opens the live room. Any other value opens the anchor's
        // personal page on its DynamicPage tab. A non-numeric id throws in toLong(), and nothing
        // in this method catches it.
        if ("1" == living) {
            openLivingRoom(anchorId.toLong(), roomId.toLong())
        } else {
            PersonalUtil.launchWithTab(
                    NiMoApplication.getInstance().getCurrentActivity(),
                    anchorId.toLong(), "DynamicPage", PersonalUtil.FromEnum.FROM_FOLLOW_TAB.ordinal
            )
        }
    }

    /**
     * 分享
     */
    fun shareClick(data: String, sharePlatform: Long, dynamicType: Long) {
        val dataVo: InformationFeedVo? = GsonUtil.fromJson2(data, InformationFeedVo::class.java)
        val type = dynamicType.toInt()
        // Only type 102 uses the sharePlatform passed in. Types 100, 101 and 103 always pass 35.
        // Other types share nothing but are still reported below.
        if (type == 102) {
            ShareUtil.sharePost(dataVo, Constant.USER_PAGER_ANCHOR_URL, sharePlatform.toInt(), type)
        } else if (type == 101 || type == 100 || type == 103) {
            val link = UrlUtil.appendAppParams(
                    Constant.POST_DETAIL_LINK + "/" + (dataVo?.contentId ?: "") + "?from=" + BasePersonalDynamicAdapter.getFromName(
                            2
                    )
            )
            ShareUtil.sharePost(dataVo, link, 35, type)
        }
        ReportUtil.reportPostEvent("usr/click/share/post_card", dataVo, type, "", BasePersonalDynamicAdapter.getFromName(2))
    }

    /**
     * 点赞
     */
    fun likeTopic(pageId: Long?, contentId: String?, data: InformationFeedVo?, dynamicType: Int, position: Int, result: Pigeon.Result<String>?) {
        // A null contentId starts no request and sends no reply.
        if (contentId == null) {
            return
        }

        // No schedulers are applied here, so the threads the callbacks run on are whatever
        // likeTopic3 sets. The casts assume the stream emits LikeTopicRsp.
        var disposable = FollowListModelImpl.getInstance().likeTopic3(contentId)
            ?.subscribe(Consumer<Any> {
                onLikeTopicSuccess(result, data, dynamicType, it as LikeTopicRsp, contentId)
            }, Consumer<Throwable> {
                onLikeTopicError(result, data, dynamicType, it as Throwable, contentId)
            })

        disposable?.let {
            addDisposable(it)
        }
    }

    /**
     * 点赞
     */
    fun thumbsUp(pageId: Long?, resourceId: String?, data: InformationFeedVo?, dynamicType: Int, position: Int, result: Pigeon.Result<String>?) {
        // A null resource id starts no request and sends no reply.
        if (resourceId == null) {
            return
        }

        // Mode 0 is the thumbs-up direction. Both directions emit a ThumbsUpView, and the casts
        // depend on that.
        val disposable = videoInfoModel.favorVideo2(resourceId, 0)
            ?.subscribe(Consumer<Any> {
                onThumbsUpResult(result, data, dynamicType, it as ThumbsUpView, resourceId)
            }, Consumer<Throwable> {
                onThumbsUpError(result, data, dynamicType, it as Throwable, resourceId)
            })

        disposable?.let {
            addDisposable(it)
        }
    }

    /**
     * Any request still pending when this runs never calls its handler, so its Pigeon result is
     * left unanswered. The container stays disposed from then on.
     */
    fun disposeAll() {
        if (!disposables.isDisposed) {
            disposables.dispose()
        }
    }

    /**
     * 取消点赞
     */
    fun unLikeTopic(pageId: Long?, contentId: String?, data: InformationFeedVo?, dynamicType: Int, position: Int, result: Pigeon.Result<String>?) {
        if (contentId == null) {
            return
        }

        val disposable = FollowListModelImpl.getInstance()
            .unlikeTopic(contentId)?.subscribe(Consumer<Any> {
                onUnLikeTopicSuccess(result, data, dynamicType, it as UnLikeTopicRsp, contentId)
            }, Consumer<Throwable> {
                // The helper passes itself so that the error handler can call getContext().
                onUnLikeTopicError(result, data, dynamicType, this, it as Throwable, contentId)
            })

        disposable?.let {
            addDisposable(it)
        }
    }


    /**
     * 取消点赞
     */
    fun thumbsDown(pageId: Long?, resourceId: String?, data: InformationFeedVo?, dynamicType: Int, position: Int, result: Pigeon.Result<String>?) {
        if (resourceId == null) {
            return
        }

        // Mode 1 is the thumbs-down direction on the same endpoint that thumbsUp uses.
        val disposable = videoInfoModel.favorVideo2(resourceId, 1)
            ?.subscribe(Consumer<Any> {
                onThumbsDownResult(result, data, dynamicType, it as ThumbsUpView, resourceId)
            }, Consumer<Throwable> {
                onThumbsDownError(result, data, dynamicType, it as Throwable, resourceId)
            })

        disposable?.let {
            addDisposable(it)
        }
    }

    /**
     * This is public, so subscriptions started elsewhere can be tied to disposeAll() as well.
     */
    fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }


    fun onBookClick(json: String, result: Pigeon.Result<String>?) {
        val data: InformationFeedVo? = GsonUtil.fromJson2(json, InformationFeedVo::class.java)
        // A user without user info is sent to login with from=follow_tab, and result is not
        // answered.
        if (!UserMgr.getInstance().hasUserInfo()) {
            val bundle = Bundle()
            bundle.putString("from", "follow_tab")
            LoginUtil.openLoginFromContext(
                getContext(),
                bundle
            )
        } else {
            // A card that failed to parse, or one without a live notice, is ignored without a
            // reply.
            if (data == null || data.postLiveNoticeTimestamp == null)
                return
            try {
                // bookStatus 1 means already booked, so the click cancels. Any other status books.
                // A non-numeric authorId throws here, is caught below, and leaves result
                // unanswered.
                if (data.postLiveNoticeTimestamp.bookStatus == 1) {
                    cancelBook2(
                        data.authorId.toLong(), data.postLiveNoticeTimestamp.nextLiveNoticeTimestamp,
                            Consumer {
                                this.replyCancelBook(result, it)
                            },
                            Consumer {
                                this.replyCancelBookError(result, it)
                            })
                } else {
                    subscribeBook(
                        data.authorId.toLong(), data.postLiveNoticeTimestamp.nextLiveNoticeTimestamp,
                            Consumer {
                                this.replyBook(result, it)
                            },
                            Consumer {
                                this.replyBookError(result, it)
                            })
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


}
