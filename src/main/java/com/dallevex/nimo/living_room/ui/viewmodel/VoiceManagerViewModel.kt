/*
 * Backs the voice-room management screens. Most public methods build a request for the current
 * room or anchor taken from LivingRoomManager, send it through NS, Retrofit or a repository model,
 * and pass the result to a private helper in the companion object. Those helpers publish the
 * response to a MutableLiveData, show toasts, update the shared LivingAudioManager roomClubInfo or
 * post EventBus events. The cover flow chains three calls, requestCoverPreSign, putShowImageToS3
 * and upLoadRoomCover; each one runs its work on the IO scheduler and delivers results on the main
 * thread. clearLiveData resets part of the published state between uses.
 */
package com.dallevex.nimo.living_room.ui.viewmodel

import android.text.TextUtils
import android.widget.Toast

import androidx.lifecycle.MutableLiveData

import com.dallevex.mtp.hyns.NS
import com.dallevex.mtp.hyns.wup.WupError
import com.dallevex.nimo.EventBusManager
import com.dallevex.nimo.common.utils.RequestParamsHelper
import com.dallevex.nimo.common.utils.withWupErrorCause
import com.dallevex.nimo.commons.base.BaseViewModel
import com.dallevex.nimo.commons.utils.formatSafely
import com.dallevex.nimo.component.rank.repository.api.RoomAudienceService
import com.dallevex.nimo.component.rank.repository.api.RoomAudienceUploadService
import com.dallevex.nimo.event.VoiceRoomLevelChangeEvent
import com.dallevex.nimo.event.VoiceRoomMemberCountChangeEvent
import com.dallevex.nimo.event.VoiceTitleUpdateEvent
import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.livingroom.manager.LivingAudioManager
import com.dallevex.nimo.livingroom.manager.LivingRoomManager
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.repository.common.bean.BaseRsp
import com.dallevex.nimo.repository.living_room.api.LivingRoomReportService
import com.dallevex.nimo.repository.living_room.api.VoiceManagerService
import com.dallevex.nimo.repository.living_room.api.VoiceManagerServiceTaf
import com.dallevex.nimo.repository.living_room.api.VoiceRoomService
import com.dallevex.nimo.repository.living_room.bean.GetLevelCoverResponse
import com.dallevex.nimo.repository.living_room.bean.RoomCoverUpLoadResponse
import com.dallevex.nimo.repository.living_room.model.impl.LivingVoiceModelImpl
import com.dallevex.nimo.repository.living_room.model.impl.RoomJoinModel
import com.dallevex.nimo.repository.living_room.model.impl.RoomUpgradeModel
import com.dallevex.nimo.repository.living_room.model.impl.VoiceRoomManageModel
import com.dallevex.nimo.repository.living_room.request.GetLevelCoverRequest
import com.dallevex.nimo.repository.living_room.request.LiveSettingReq
import com.dallevex.nimo.repository.living_room.request.RoomCoverUpLoadRequest
import com.dallevex.nimo.repository.living_room.request.S3PreSignedRequest
import com.dallevex.nimo.utils.AESUtil
import com.dallevex.nimo.utils.CommonUtil
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.dallevex.nimo.utils.ToastUtil
import com.calnorel.wup.livemeetingserverbase.InviteMeetingUpReq
import com.calnorel.wup.livemeetingserverbase.InviteMeetingUpRsp
import com.calnorel.wup.livemeetingserverbase.KickMeetingUserReq
import com.calnorel.wup.livemeetingserverbase.KickMeetingUserRsp
import com.calnorel.wup.livemeetingserverbase.LockMeetingSeatReq
import com.calnorel.wup.livemeetingserverbase.LockMeetingSeatRsp
import com.duowan.Nimo.MuteMeetingUserReq
import com.duowan.Nimo.MuteMeetingUserRsp
import com.calnorel.wup.nimo_buss.AnnouncementSettingByAdminReq
import com.calnorel.wup.nimo_buss.AnnouncementSettingByAdminRsp
import com.calnorel.wup.nimo_buss.GentS3PreSignedUrlForCoverReq
import com.calnorel.wup.nimo_buss.GentS3PreSignedUrlForCoverRsp
import com.calnorel.wup.nimo_buss.VoiceRoomTitleConfigRsp
import com.duowan.NimoStreamer.GetRoomAudienceListReq
import com.duowan.NimoStreamer.GetRoomAudienceListRsp
import com.calnorel.wup.voiceroomclub.CancelRoomClubRsp
import com.calnorel.wup.voiceroomclub.GetJoinFeeRsp
import com.calnorel.wup.voiceroomclub.GetRoomClubInfoRsp
import com.calnorel.wup.voiceroomclub.JoinRoomClubRsp
import com.calnorel.wup.voiceroomclub.UpdateJoinFeeRsp

import huya.com.network.manager.RetrofitManager
import huya.com.network.rx.HttpResultFunc

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.util.Date

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

/**
 * Keeps no request state beyond its LiveData fields and models. Callers observe the LiveData and
 * call the load or update methods, and subscriptions are registered through the BaseViewModel
 * helpers addDisposable and subscribeWithCallbacks.
 */
class VoiceManagerViewModel : BaseViewModel() {

    /**
     * Holds the last lock-seat response; onLockSeatError sets it to null, so observers see null
     * for a failed request.
     */
    val lockSeatLiveData = MutableLiveData<LockMeetingSeatRsp?>()
    /**
     * Holds one audience page, which loadAudienceList requests with a page size of 20; it is null
     * after a failed load or after clearLiveData.
     */
    val audienceListLiveData = MutableLiveData<GetRoomAudienceListRsp?>()
    /**
     * Holds the last mute response, or null after a failure or after clearLiveData.
     */
    val muteMicLiveData = MutableLiveData<MuteMeetingUserRsp?>()
    /**
     * Receives the uploaded cover URL with its query string removed, and only when pullRoomCover
     * ends with a non-empty URL.
     */
    val coverUrlLiveData = MutableLiveData<String?>()
    /**
     * Holds the level cover response from loadLevelCover, or null after a failure.
     */
    val levelCoverLiveData = MutableLiveData<GetLevelCoverResponse?>()
    /**
     * Private: it is written with the saved announcement text on success and cleared by
     * clearLiveData, and nothing in this class exposes it.
     */
    private val announcementLiveData = MutableLiveData<String?>()
    private val reservedLiveData = MutableLiveData<Any?>()
    /**
     * This field and the club and title fields below take nullable responses, and the success
     * helpers pass a null response straight through; clearLiveData does not reset them, so a new
     * observer gets the last value.
     */
    val joinFeeUpdateLiveData = MutableLiveData<UpdateJoinFeeRsp?>()
    val joinRoomClubLiveData = MutableLiveData<JoinRoomClubRsp?>()
    val cancelRoomClubLiveData = MutableLiveData<CancelRoomClubRsp?>()
    val roomClubInfoLiveData = MutableLiveData<GetRoomClubInfoRsp?>()
    val joinFeeLiveData = MutableLiveData<GetJoinFeeRsp?>()
    val roomTitleLiveData = MutableLiveData<VoiceRoomTitleConfigRsp?>()

    private val roomUpgradeModel = RoomUpgradeModel()
    /**
     * Serves every join-fee and club-membership call: getJoinFee2, joinRoomClub2, cancelRoomClub2,
     * getRoomClubInfo2 and updateJoinFee2.
     */
    private val roomJoinModel = RoomJoinModel()
    /**
     * Serves updateRoomTitle.
     */
    private val roomManageModel = VoiceRoomManageModel()
    private val livingVoiceModel = LivingVoiceModelImpl()

    /**
     * Uploads a local image as the room cover. It asks for a presigned URL for the file's
     * extension, PUTs the file at normalPath to that URL, then reports the query-stripped URL with
     * normalKey, anchorId and gameType through upLoadRoomCover. normalPath must be a readable file
     * path, because it is handed on as the file to upload. The subscription is registered through
     * addDisposable.
     */
    fun pullRoomCover(normalPath: String, normalKey: Int, gameType: Long, anchorId: Long) {
        var imageType: String = ""
        // Captured by the chain's lambdas: it is set in the second flatMap and read in the success
        // callback, because that step emits the server response, not the URL.
        var coverUrl: String = ""
        var coverPutS3Url: String = ""
        val timestamp = System.currentTimeMillis()
        val fDate = java.text.SimpleDateFormat("yyyyMMdd").format(Date(timestamp))
        coverPutS3Url = fDate + timestamp + "_" + anchorId + "_cover" + ".png"
        S3PreSignedRequest().setObjectKey(coverPutS3Url)
        // Takes the text after the last dot as imageType. "/a/pic.jpeg" gives "jpeg"; a dot at
        // index 0 (".png") or at the end ("pic.") leaves it empty, and requestCoverPreSign then
        // sends the empty string.
        val lastSpotIndex = normalPath.lastIndexOf('.')
        if (lastSpotIndex > 0 && lastSpotIndex < normalPath.length - 1) {
            imageType = normalPath.substring(lastSpotIndex + 1)
        }
        LogUtil.info("VoiceManagerViewModel", "VoiceManagerViewModel : pullRoomCover imageType: $imageType")
        // When resolvePreSignedUpload returns an empty Observable, the chain completes with
        // nothing emitted, so neither upLoadRoomCover nor either callback runs.
        requestCoverPreSign(imageType, gameType)?.flatMap { rsp ->
            resolvePreSignedUpload(this, normalPath, rsp)
        }?.flatMap { uploadUrl ->
            // remember the uploaded image url for the success callback
            coverUrl = uploadUrl
            // Runs even when uploadUrl is empty; that empty value then reaches onCoverUploaded,
            // which shows the failure toast instead of publishing.
            uploadCoverRequest(this, normalKey, anchorId, gameType, coverUrl)
        }?.subscribe(
            { response: RoomCoverUpLoadResponse ->
                onCoverUploaded(this, coverUrl, response)
            },
            { t -> onCoverUploadError(t) }
        )?.let { addDisposable(it) }
    }

    /**
     * Static helpers that receive the ViewModel explicitly; the instance methods pass this into
     * them. They set LiveData.value, which Android only allows on the main thread, and the Rx
     * chains built in this class observe on AndroidSchedulers.mainThread().
     */
    companion object {
        /**
         * Second step of the cover chain. The parameter named picType receives the local file path
         * from pullRoomCover and is passed on to putShowImageToS3 as filePath.
         */
        private fun resolvePreSignedUpload(
            viewModel: VoiceManagerViewModel,
            picType: String,
            rsp: GentS3PreSignedUrlForCoverRsp
        ): Observable<String> {
            // Response code 15082 stops the chain: a toast shows the formatted rsp.data.banTime,
            // with empty text when data is null, and Observable.empty() is returned.
            if (rsp.code == 15082) {
                ToastUtil.showShortText(
                    ResourceUtils.getString2(R.string.nomodify_streamcover).formatSafely(
                        (rsp.data?.banTime ?: "").toString()
                    )
                )
                return Observable.empty()
            }
            // Without data or a presigned URL, the PUT is still issued, but with an empty URL; if
            // it succeeds, putShowImageToS3 maps it to "" because "" contains no '?'.
            return if (rsp.data == null || TextUtils.isEmpty(rsp.data.preSignUrl)) {
                viewModel.putShowImageToS3("", picType)
            } else {
                viewModel.putShowImageToS3(rsp.data.preSignUrl, picType)
            }
        }

        /**
         * Third step: wraps the stripped URL in a RoomCoverUpLoadRequest, which upLoadRoomCover
         * encrypts before sending.
         */
        private fun uploadCoverRequest(
            viewModel: VoiceManagerViewModel,
            normalKey: Int,
            anchorId: Long,
            gameType: Long,
            uploadUrl: String
        ): Observable<RoomCoverUpLoadResponse> {
            return viewModel.upLoadRoomCover(
                RoomCoverUpLoadRequest(normalKey, uploadUrl, anchorId, gameType)
            )
        }

        /**
         * The response itself is not inspected; success is judged only by whether the URL captured
         * in pullRoomCover is non-empty.
         */
        private fun onCoverUploaded(
            viewModel: VoiceManagerViewModel,
            coverUrl: String,
            response: RoomCoverUpLoadResponse
        ) {
            if (!TextUtils.isEmpty(coverUrl)) {
                viewModel.coverUrlLiveData.value = coverUrl
            } else {
                ToastUtil.showTextToast(ResourceUtils.getString2(R.string.voiceroom_cover_fail_customer_toast), Toast.LENGTH_SHORT)
            }
        }

        /**
         * A failure in any of the three cover steps lands here; it shows the generic cover-failure
         * toast and prints the stack trace.
         */
        private fun onCoverUploadError(error: Throwable) {
            ToastUtil.showTextToast(ResourceUtils.getString2(R.string.voiceroom_cover_fail_customer_toast), Toast.LENGTH_SHORT)
            error.printStackTrace()
        }

        private fun onAudienceListLoaded(viewModel: VoiceManagerViewModel, response: GetRoomAudienceListRsp) {
            viewModel.audienceListLiveData.value = response
        }

        /**
         * Publishes null after the network-error toast, so observers can tell a failed page load
         * from a loaded one.
         */
        private fun onAudienceListError(viewModel: VoiceManagerViewModel, error: Throwable) {
            ToastUtil.showShortText(ResourceUtils.getString2(R.string.network_error))
            viewModel.audienceListLiveData.value = null
        }

        private fun onMuteMicSuccess(viewModel: VoiceManagerViewModel, response: MuteMeetingUserRsp) {
            viewModel.muteMicLiveData.value = response
        }

        /**
         * Clears the LiveData as well as showing the toast, so a mute control bound to it sees the
         * request as failed.
         */
        private fun onMuteMicError(viewModel: VoiceManagerViewModel, error: Throwable) {
            viewModel.muteMicLiveData.value = null
            ToastUtil.showShortText(ResourceUtils.getString2(R.string.network_error))
            LogUtil.error(VoiceManagerViewModel::class.java.simpleName, " from closeMic ERROR kpw.")
        }

        /**
         * Result of the anchor path. Only code 200 counts as saved; any other code or a null
         * response shows the url_fail_prompt_message4 toast and leaves announcementLiveData
         * unchanged.
         */
        private fun onAnnouncementUpdated(
            viewModel: VoiceManagerViewModel,
            announcement: String?,
            response: BaseRsp?
        ) {
            if (response != null && response.code == 200) {
                viewModel.announcementLiveData.value = announcement
                ToastUtil.showShortText(ResourceUtils.getString2(R.string.voiceroom_room_announcement_save))
            } else {
                ToastUtil.showShortText(ResourceUtils.getString2(R.string.url_fail_prompt_message4))
            }
        }

        /**
         * Delegates to handleWupError, which shows a toast only for one nested WupError code;
         * other failures show nothing.
         */
        private fun onAnnouncementError(viewModel: VoiceManagerViewModel, error: Throwable) {
            viewModel.handleWupError(error)
        }

        /**
         * Result of the admin path. The response body is not checked, so any emitted response
         * counts as saved.
         */
        private fun onAdminAnnouncementUpdated(
            viewModel: VoiceManagerViewModel,
            announcement: String?,
            response: AnnouncementSettingByAdminRsp
        ) {
            viewModel.announcementLiveData.value = announcement
            ToastUtil.showShortText(ResourceUtils.getString2(R.string.voiceroom_room_announcement_save))
        }

        private fun onAdminAnnouncementError(viewModel: VoiceManagerViewModel, error: Throwable) {
            viewModel.handleWupError(error)
        }

        /**
         * Success needs no UI update here; only failures produce a toast and a log line.
         */
        private fun onInviteUserSuccess(response: InviteMeetingUpRsp) {
        }

        private fun onInviteUserError(viewModel: VoiceManagerViewModel, error: Throwable) {
            ToastUtil.showShortText(ResourceUtils.getString2(R.string.network_error))
            LogUtil.error(viewModel::class.java.simpleName, " from reqInviteUser ERROR kpw.")
        }

        private fun onJoinFeeLoaded(viewModel: VoiceManagerViewModel, response: GetJoinFeeRsp) {
            viewModel.joinFeeLiveData.value = response
        }

        /**
         * On a non-null response, marks the shared roomClubInfo as joined (iJoinStatus = 1) and
         * shows a toast. The LiveData update and the JoinRoomStatusEvent(true) post happen even
         * when the response is null.
         */
        private fun onJoinRoomClubSuccess(viewModel: VoiceManagerViewModel, response: JoinRoomClubRsp?) {
            if (response != null) {
                LivingAudioManager.getInstance().roomClubInfo.iJoinStatus = 1
                ToastUtil.showShortText(ResourceUtils.getString2(R.string.voiceroom_member_join_toast1))
            }
            viewModel.joinRoomClubLiveData.value = response
            EventBusManager.postIfHasSubscriber(JoinRoomStatusEvent(true))
        }

        /**
         * As with invites, a successful kick changes nothing here; only the error path reports.
         */
        private fun onKickUserSuccess(response: KickMeetingUserRsp) {
        }

        private fun onKickUserError(viewModel: VoiceManagerViewModel, error: Throwable) {
            ToastUtil.showShortText(ResourceUtils.getString2(R.string.network_error))
            LogUtil.error(viewModel::class.java.simpleName, " from reqKickUser ERROR kpw.")
        }

        private fun onLockSeatSuccess(viewModel: VoiceManagerViewModel, response: LockMeetingSeatRsp) {
            viewModel.lockSeatLiveData.value = response
        }

        private fun onLockSeatError(viewModel: VoiceManagerViewModel, error: Throwable) {
            viewModel.lockSeatLiveData.value = null
            ToastUtil.showShortText(ResourceUtils.getString2(R.string.network_error))
            LogUtil.error(VoiceManagerViewModel::class.java.simpleName, " from reqLockSeat ERROR kpw.")
        }

        /**
         * Mirrors onJoinRoomClubSuccess: a non-null response resets iJoinStatus to 0 and shows a
         * toast, while the LiveData update and JoinRoomStatusEvent(false) happen even for null.
         */
        private fun onCancelRoomClubSuccess(viewModel: VoiceManagerViewModel, response: CancelRoomClubRsp?) {
            if (response != null) {
                LivingAudioManager.getInstance().roomClubInfo.iJoinStatus = 0
                ToastUtil.showShortText(ResourceUtils.getString2(R.string.voiceroom_member_unjoin_toast))
            }
            viewModel.cancelRoomClubLiveData.value = response
            EventBusManager.postIfHasSubscriber(JoinRoomStatusEvent(false))
        }

        /**
         * Publishes the response and broadcasts its member count and room level; a null response
         * broadcasts 0 for both.
         */
        private fun onRoomClubInfoLoaded(viewModel: VoiceManagerViewModel, response: GetRoomClubInfoRsp?) {
            viewModel.roomClubInfoLiveData.value = response
            EventBusManager.postIfHasSubscriber(VoiceRoomMemberCountChangeEvent(response?.iMemberCount ?: 0))
            EventBusManager.postIfHasSubscriber(VoiceRoomLevelChangeEvent(response?.iRoomLevel ?: 0))
        }

        /**
         * Copies the fee from the response, not the value the caller requested, into the shared
         * roomClubInfo, so it reflects what the server returned.
         */
        private fun onJoinFeeUpdated(viewModel: VoiceManagerViewModel, response: UpdateJoinFeeRsp?) {
            if (response != null) {
                LivingAudioManager.getInstance().roomClubInfo.iJoinFee = response.iJoinFee
                ToastUtil.showShortText(ResourceUtils.getString2(R.string.voiceroom_setting_memberfee_toast))
            }
            viewModel.joinFeeUpdateLiveData.value = response
        }

        /**
         * The LiveData always receives the response. Only result == 0 posts the title event, with
         * type 10003 and the requested title, and shows the success toast; any other result shows
         * nothing here.
         */
        private fun onRoomTitleUpdated(
            viewModel: VoiceManagerViewModel,
            title: String,
            response: VoiceRoomTitleConfigRsp?
        ) {
            viewModel.roomTitleLiveData.value = response
            response?.takeIf { it.result == 0 }?.also {
                EventBusManager.postIfHasSubscriber(VoiceTitleUpdateEvent(10003, title))
                ToastUtil.showShortText(ResourceUtils.getString2(R.string.voiceroom_roomtitle_save_success))
            }
        }

        /**
         * Gives withWupErrorCause a lambda that shows the save-failure toast only when the value
         * passed to it is a WupError; a null e does nothing.
         */
        private fun onRoomTitleError(e: Throwable?) {
            e?.withWupErrorCause { (it as? WupError)?.let { onRoomTitleWupError(it) } }
        }

        private fun onRoomTitleWupError(e: WupError) {
            ToastUtil.showShortText(ResourceUtils.getString2(R.string.voiceroom_roomtitle_save_fail))
        }

        private fun onLevelCoverLoaded(viewModel: VoiceManagerViewModel, response: GetLevelCoverResponse) {
            viewModel.levelCoverLiveData.value = response
        }

        /**
         * No toast is shown; observers just get null.
         */
        private fun onLevelCoverError(viewModel: VoiceManagerViewModel, error: Throwable) {
            viewModel.levelCoverLiveData.value = null
        }
    }

    /**
     * PUTs the file at filePath to url and, on success, emits url without its query string:
     * "host/a.png?sig=1" becomes "host/a.png". A url with no '?', or with '?' at index 0, maps to
     * "". Work runs on the IO scheduler and results arrive on the main thread.
     */
    fun putShowImageToS3(url: String, filePath: String?): Observable<String> {
        return RetrofitManager.get(LivingRoomReportService::class.java)
            .putImageToS3(
                url,
                RequestBody.create(
                    "Content-Type:application/octet-stream".toMediaTypeOrNull(),
                    File(filePath)
                )
            )
            .map {
                if (url.indexOf('?') > 0) {
                    url.substring(0, url.indexOf('?'))
                } else {
                    ""
                }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Requests one page of the room's audience with a fixed page size of 20. pageNo is sent as
     * given, so the caller decides the numbering of the first page.
     */
    fun loadAudienceList(roomId: Long, pageNo: Int) {
        val req = GetRoomAudienceListReq().apply {
            lRoomId = roomId
            iPage = pageNo
            iPageSize = 20
            user = RequestParamsHelper.getUserId()
        }
        subscribeWithCallbacks(
            NS.get(RoomAudienceService::class.java).getShowRoomAudienceList(req),
            { onAudienceListLoaded(this, it) },
            { onAudienceListError(this, it) }
        )
    }

    /**
     * Mutes or unmutes beClickedUdbId in session sessionId of the current anchor. closeAll is sent
     * as bApplyAll to target everyone, and isClose chooses mute or unmute.
     */
    fun muteMicUser(beClickedUdbId: Long, closeAll: Boolean, isClose: Boolean, sessionId: String) {
        val req = MuteMeetingUserReq().apply {
            tUser = RequestParamsHelper.getUserId()
            lAnchorUID = LivingRoomManager.getInstance().getCurrentAnchorId()
            sSessionID = sessionId
            lParticipantUID = beClickedUdbId
            bApplyAll = closeAll
            bMuted = isClose
        }
        subscribeWithCallbacks(
            NS.get(VoiceManagerService::class.java).closeMic(req),
            { onMuteMicSuccess(this, it) },
            { onMuteMicError(this, it) }
        )
    }

    /**
     * Chooses the endpoint by role. When the logged-in user id equals the current anchor id, the
     * anchor endpoint is used with the current room id; otherwise the admin endpoint is used with
     * the anchor id as target. Both paths publish the text only on success.
     */
    fun updateAnnouncement(announcement: String?) {
        if (UserMgr.getInstance().getUdbUserId() == LivingRoomManager.getInstance().getCurrentAnchorId()) {
            val req = LiveSettingReq().apply {
                anchorId = UserMgr.getInstance().getUdbUserId()
                roomId = LivingRoomManager.getInstance().getCurrentRoomId()
                anchorAnnouncement = announcement
            }
            subscribeWithCallbacks(
                RetrofitManager.get(VoiceRoomService::class.java).updateAnchorAnnouncement(req),
                { onAnnouncementUpdated(this, announcement, it) },
                { onAnnouncementError(this, it) }
            )
        } else {
            val req = AnnouncementSettingByAdminReq().apply {
                baseParam = RequestParamsHelper.getBaseParam()
                anchorAnnouncement = announcement
                anchorUdbId = LivingRoomManager.getInstance().getCurrentAnchorId()
            }
            subscribeWithCallbacks(
                NS.get(VoiceManagerServiceTaf::class.java).announcementSettingByAdmin(req),
                { onAdminAnnouncementUpdated(this, announcement, it) },
                { onAdminAnnouncementError(this, it) }
            )
        }
    }

    /**
     * Invites beClickedUdbId to seat index position in session sessionId.
     */
    fun inviteUser(beClickedUdbId: Long, sessionId: String, position: Int) {
        val req = InviteMeetingUpReq().apply {
            tUser = RequestParamsHelper.getUserId()
            lAnchorUID = LivingRoomManager.getInstance().getCurrentAnchorId()
            lParticipantUID = beClickedUdbId
            sSessionID = sessionId
            iIndex = position
        }
        subscribeWithCallbacks(
            NS.get(VoiceManagerService::class.java).inviteMeetingUp(req),
            { onInviteUserSuccess(it) },
            { onInviteUserError(this, it) }
        )
    }

    /**
     * The current anchor id is sent as the room id; 0 means there is no current anchor, so nothing
     * is requested.
     */
    fun loadJoinFee() {
        val lRoomId = LivingRoomManager.getInstance().getCurrentAnchorId()
        if (lRoomId == 0L) {
            return
        }
        // Only a success handler, and no toast: failures produce no toast or LiveData
        // change here.
        subscribeWithCallbacks(roomJoinModel.getJoinFee2(lRoomId), false) { onJoinFeeLoaded(this, it) }
    }

    /**
     * Unlike loadJoinFee, there is no 0 check, so the request goes out with whatever the current
     * anchor id is.
     */
    fun joinRoomClub() {
        subscribeWithCallbacks(roomJoinModel.joinRoomClub2(LivingRoomManager.getInstance().getCurrentAnchorId()), false) {
            onJoinRoomClubSuccess(this, it)
        }
    }

    /**
     * Removes beClickedUdbId from session sessionId of the current anchor.
     */
    fun kickUser(beClickedUdbId: Long, sessionId: String) {
        val req = KickMeetingUserReq().apply {
            tUser = RequestParamsHelper.getUserId()
            lAnchorUID = LivingRoomManager.getInstance().getCurrentAnchorId()
            lParticipantUID = beClickedUdbId
            sSessionID = sessionId
        }
        subscribeWithCallbacks(
            NS.get(VoiceManagerService::class.java).kickMeetingUser(req),
            { onKickUserSuccess(it) },
            { onKickUserError(this, it) }
        )
    }

    /**
     * Locks or unlocks the seat at position, or all seats when lockAll is true.
     */
    fun lockSeat(lockAll: Boolean, isLock: Boolean, sessionId: String, position: Int) {
        val req = LockMeetingSeatReq().apply {
            tUser = RequestParamsHelper.getUserId()
            lAnchorUID = LivingRoomManager.getInstance().getCurrentAnchorId()
            sSessionID = sessionId
            iIndex = position
            // position 10000 stands for the host seat
            if (position == 10000) {
                iHostSeat = 1
            }
            bApplyAll = lockAll
            bLocked = isLock
        }
        subscribeWithCallbacks(
            NS.get(VoiceManagerService::class.java).lockMeetingSeat(req),
            { onLockSeatSuccess(this, it) },
            { onLockSeatError(this, it) }
        )
    }

    /**
     * Leaves the current anchor's club; the result handler resets the shared join status.
     */
    fun cancelRoomClub() {
        subscribeWithCallbacks(roomJoinModel.cancelRoomClub2(LivingRoomManager.getInstance().getCurrentAnchorId()), false) {
            onCancelRoomClubSuccess(this, it)
        }
    }

    /**
     * Uses the same 0 guard as loadJoinFee.
     */
    fun loadRoomClubInfo() {
        val lRoomId = LivingRoomManager.getInstance().getCurrentAnchorId()
        if (lRoomId == 0L) {
            return
        }
        subscribeWithCallbacks(roomJoinModel.getRoomClubInfo2(lRoomId), false) { onRoomClubInfoLoaded(this, it) }
    }

    /**
     * Sends fee unchanged; the shared roomClubInfo is updated only from the response.
     */
    fun updateJoinFee(fee: Int) {
        subscribeWithCallbacks(roomJoinModel.updateJoinFee2(LivingRoomManager.getInstance().getCurrentAnchorId(), fee), false) {
            onJoinFeeUpdated(this, it)
        }
    }

    /**
     * Uses the current room id, not the anchor id that the club calls use.
     */
    fun updateRoomTitle(title: String) {
        subscribeWithCallbacks(
            roomManageModel.updateVoiceRoomTitle2(LivingRoomManager.getInstance().getCurrentRoomId(), title),
            { onRoomTitleUpdated(this, title, it) },
            { onRoomTitleError(it) }
        )
    }

    /**
     * Resets only the seat, audience, mic, cover, level-cover and announcement fields. The
     * join-fee, club and title LiveData keep their last values.
     */
    fun clearLiveData() {
        lockSeatLiveData.value = null
        audienceListLiveData.value = null
        muteMicLiveData.value = null
        coverUrlLiveData.value = null
        levelCoverLiveData.value = null
        announcementLiveData.value = null
    }

    // the wup error is wrapped three levels deep in the thrown exception
    private fun handleWupError(it: Throwable?) {
        // A shorter cause chain yields null and nothing is shown; only a WupError with code 10408
        // triggers the toast.
        val wupError = it?.cause?.cause?.cause
        if (wupError != null && wupError is WupError && wupError.mCode == 10408) {
            ToastUtil.showShortText(ResourceUtils.getString2(R.string.url_fail_prompt_message4))
        }
    }

    /**
     * Encrypts request.toString() with the key chosen by request.keyType and sends the ciphertext
     * together with that keyType; HttpResultFunc unwraps the response. Nothing is sent until a
     * caller subscribes.
     */
    fun upLoadRoomCover(request: RoomCoverUpLoadRequest): Observable<RoomCoverUpLoadResponse> {
        val encodeKey = CommonUtil.getKey(request.keyType)
        val cryptRequest = AESUtil.encode(encodeKey, request.toString())
        return RetrofitManager.get(LivingRoomReportService::class.java)
            .upLoadRoomScreenShots(cryptRequest, request.keyType)
            .map(HttpResultFunc<RoomCoverUpLoadResponse>())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * The constructor takes gameType first and anchorId second. The request is encrypted the same
     * way as in upLoadRoomCover.
     */
    fun loadLevelCover(anchorId: Long, gameType: Long) {
        val request = GetLevelCoverRequest(gameType, anchorId)
        val encodeKey = CommonUtil.getKey(request.keyType)
        val cryptRequest = AESUtil.encode(encodeKey, request.toString())
        subscribeWithCallbacks(
            RetrofitManager.get(LivingRoomReportService::class.java)
                .getRoomScreenShots(cryptRequest, request.keyType),
            { onLevelCoverLoaded(this, it) },
            { onLevelCoverError(this, it) }
        )
    }

    /**
     * First step of the cover chain; a null imageType is sent as an empty string. The Observable
     * is returned unsubscribed, with work on the IO scheduler and delivery on the main thread.
     */
    fun requestCoverPreSign(imageType: String?, gameType: Long): Observable<GentS3PreSignedUrlForCoverRsp> {
        val req = GentS3PreSignedUrlForCoverReq().apply {
            baseParam = RequestParamsHelper.getBaseParam()
            this.imageType = imageType ?: ""
            this.gameType = gameType
        }
        return NS.get(RoomAudienceUploadService::class.java).gentS3PreSignedUrlForCover(req)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
