/*
 * Presents the stream-setting screen. Each public method builds a request, subscribes to the
 * matching model Observable, registers that subscription with addDisposable, and forwards results
 * to the view. The view comes from getView() and is null-checked, either inside the callback or
 * once before the request is sent. Because the model delivers on the main thread, the callbacks
 * and the shared meetingInfo field are touched from that thread. getMeetingInfo stores a live
 * session in meetingInfo, and openLiveRoom reads it to choose between starting a new meeting and
 * only renaming the current one, so the session must be fetched first if it is to be reused.
 * pushRoomCover chains three model calls to upload and then report a new cover image.
 */
package com.dallevex.nimo.voicebroad.presenter;

import android.text.TextUtils;

import com.dallevex.nimo.LiveBroadcastProvider;
import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.commons.utils.CommonExtensionsKt;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.repository.living_room.bean.GetLevelCoverResponse;
import com.dallevex.nimo.repository.living_room.bean.RoomCoverUpLoadResponse;
import com.dallevex.nimo.repository.living_room.request.GetLevelCoverRequest;
import com.dallevex.nimo.repository.living_room.request.RoomCoverUpLoadRequest;
import com.dallevex.nimo.repository.living_room.request.S3PreSignedRequest;
import com.dallevex.nimo.repository.utils.RepositoryUtil;
import com.dallevex.nimo.tracker.HomeDataReport;
import com.dallevex.nimo.utils.LanguageUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.ToastUtil;
import com.dallevex.nimo.voicebroad.model.IStreamSettingModel;
import com.dallevex.nimo.voicebroad.view.IStreamSettingView;
import com.calnorel.wup.entranceconfigservant.GetLivePageEntranceReq;
import com.calnorel.wup.entranceconfigservant.GetLivePageEntranceRsp;
import com.calnorel.wup.livemeetingserverbase.BeginMeetingReq;
import com.calnorel.wup.livemeetingserverbase.BeginMeetingRsp;
import com.calnorel.wup.livemeetingserverbase.GetMeetingInfoReq;
import com.calnorel.wup.livemeetingserverbase.GetMeetingInfoRsp;
import com.calnorel.wup.livemeetingserverbase.MeetingInfo;
import com.calnorel.wup.nimo_buss.GentS3PreSignedUrlForCoverRsp;
import com.calnorel.wup.nimo_buss.GetAnchorVoiceEntertainmentLabelReq;
import com.calnorel.wup.nimo_buss.GetAnchorVoiceEntertainmentLabelRsp;
import com.duowan.NimoStreamer.LiveRoomParam;
import com.calnorel.wup.nimo_buss.LiveRoomView;
import com.calnorel.wup.nimo_buss.VoiceEntertainmentLabelLevel1;
import com.calnorel.wup.nimo_buss.VoiceEntertainmentLabelLevel2;
import com.calnorel.wup.nimobase.BeginLiveReq;
import com.calnorel.wup.nimobase.UpdateLiveTitleReq;
import com.calnorel.wup.nimobase.UpdateLiveTitleRsp;

import huya.com.network.api.ErrorCode;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.atomic.AtomicReference;

public class StreamSettingImpl extends AbsStreamSettingPresenter {

    /**
     * Created in the constructor as StreamSettingDataModelImpl and used for every remote call; its
     * Observables deliver results on the main thread.
     */
    private IStreamSettingModel model;
    /**
     * Holds the current meeting session. Only getMeetingInfo writes it, and only with a non-empty
     * session id. It is never reset in this class, so once it is set, openLiveRoom always takes
     * the rename path.
     */
    private MeetingInfo meetingInfo;

    public StreamSettingImpl() {
        model = new StreamSettingDataModelImpl();
    }

    /**
     * Uploads a new cover: it gets a pre-signed URL for the file's extension, PUTs the file there,
     * then reports the resulting address with type, roomId and rangeId. On success the address
     * goes to the view's showErrorMessage. A ban response shows its own toast, and other failures
     * end in a shared failure toast.
     */
    public void pushRoomCover(String path, int type, long rangeId, long roomId) {
        // Carries the uploaded address from the second flatMap to the final consumer, because
        // captured locals must be effectively final. It starts as "", so a chain that never sets
        // it reads as a failure.
        final AtomicReference<String> uploadImgUrl = new AtomicReference<>("");
        long millis = System.currentTimeMillis();
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        // The object key is the day as eight digits, then the full millisecond count, then roomId;
        // for example, roomId 42 gives a name ending in "_42_cover.png".
        String fileName = format.format(new Date(millis)) + millis + "_" + roomId + "_cover.png";
        S3PreSignedRequest request = new S3PreSignedRequest();
        request.setObjectKey(fileName);
        int index = path != null ? path.lastIndexOf('.') : -1;
        String imageType = null;
        // The extension is the text after the last dot, kept only when that dot is neither the
        // first nor the last character: "/a/b.jpg" gives "jpg", while ".png", "cover." and a null
        // path all give "".
        if (path != null && index > 0 && index < path.length() - 1) {
            imageType = path.substring(index + 1);
        } else {
            imageType = "";
        }

        LogUtil.info("StreamSettingImpl", "StreamSettingImpl : pushRoomCover imageType: " + imageType);
        // rangeId, not roomId, is what goes into updateRoomTag's roomId parameter, and from there
        // into the pre-signed request's gameType.
        addDisposable(model.updateRoomTag(imageType, rangeId)
                .flatMap(new Function<GentS3PreSignedUrlForCoverRsp, ObservableSource>() {
                    @Override
                    public ObservableSource apply(GentS3PreSignedUrlForCoverRsp gentS3PreSignedUrlForCoverRsp) throws Exception {
                        //账户封禁
                        if (gentS3PreSignedUrlForCoverRsp != null && gentS3PreSignedUrlForCoverRsp.code == 15082) {
                            // The ban time from data is formatted into the toast and defaults to 0
                            // when data is absent. Returning Observable.empty() completes the
                            // chain without an upload and without reaching either consumer, so no
                            // second toast appears.
                            int tipSurplusTime = 0;
                            if(gentS3PreSignedUrlForCoverRsp.data!=null){
                                tipSurplusTime = gentS3PreSignedUrlForCoverRsp.data.banTime;
                            }
                            ToastUtil.showShortText(CommonExtensionsKt.formatSafely(ResourceUtils.getString2(R.string.nomodify_streamcover),String.valueOf(tipSurplusTime)));
                            return Observable.empty();
                        }

                        // A missing response, data or URL still continues, with an empty URL.
                        // updateRoomProperty then yields "" or an error, and both outcomes end in
                        // the failure toast.
                        if (gentS3PreSignedUrlForCoverRsp == null || gentS3PreSignedUrlForCoverRsp.data == null || TextUtils.isEmpty(gentS3PreSignedUrlForCoverRsp.data.preSignUrl)) {
                            return model.updateRoomProperty("", path);
                        }

                        return model.updateRoomProperty(gentS3PreSignedUrlForCoverRsp.data.preSignUrl, path);
                    }
                })
                .flatMap(new Function<String, ObservableSource>() {
                    @Override
                    public ObservableSource apply(String s) throws Exception {

                        uploadImgUrl.set(s);

                        // The report carries the cover type, the uploaded address (possibly ""),
                        // roomId and rangeId, in that constructor order.
                        RoomCoverUpLoadRequest request = new RoomCoverUpLoadRequest(type, s, roomId, rangeId);
                        return model.uploadRoomCover(request);
                    }
                })
                .subscribe(new Consumer<RoomCoverUpLoadResponse>() {
                    @Override
                    public void accept(RoomCoverUpLoadResponse response) throws Exception {
                        // The response content is not inspected; success is judged only by whether
                        // the PUT step produced an address.
                        if (TextUtils.isEmpty(uploadImgUrl.get())) {
                            ToastUtil.showShortText(ResourceUtils.getString2(R.string.voiceroom_cover_fail_customer_toast));
                            return;
                        }

                        // The view may have been detached while the three requests ran, so it is
                        // looked up again here.
                        if (getView() != null) {
                            getView().showErrorMessage(uploadImgUrl.get());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Reached by an error from any of the three chained calls, including a
                        // failed pre-signed URL request or a failed PUT.
                        ToastUtil.showShortText(ResourceUtils.getString2(R.string.voiceroom_cover_fail_customer_toast));
                    }
                }));

    }

    /**
     * Renames the session already held in meetingInfo; openLiveRoom calls it when a session
     * exists. It does nothing when no view is attached at call time, and both callbacks use the
     * view captured here without checking it again.
     */
    private void updateRoomTitle(String roomtitle) {
        final IStreamSettingView inUitview = getView();
        if (inUitview != null) {
            UpdateLiveTitleReq req = new UpdateLiveTitleReq();
            req.sRoomTheme = roomtitle;
            req.tUserId = RepositoryUtil.buildUserId();
            addDisposable(model.updateLiveTitle(req)
                    .subscribe(new Consumer<UpdateLiveTitleRsp>() {
                        @Override
                        public void accept(UpdateLiveTitleRsp updateLiveTitleRsp) {
                            // iCode 0 means success and shows the session's room id. Any other
                            // code shows the server's message, or a text containing the code when
                            // that message is empty.
                            if (updateLiveTitleRsp.iCode == 0) {
                                if (meetingInfo != null) {
                                    inUitview.showRoomId(meetingInfo.lRoomID);
                                }
                            } else {
                                if (!TextUtils.isEmpty(updateLiveTitleRsp.sErrMsg)) {
                                    inUitview.showTitle(updateLiveTitleRsp.sErrMsg);
                                } else {
                                    inUitview.showTitle("network failed: code:" + updateLiveTitleRsp.iCode);
                                }
                            }
                        }

                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {
                            // ErrorCode.fromThrowable turns the failure into an int, which is
                            // shown in the title slot.
                            int code = ErrorCode.fromThrowable(throwable);
                            inUitview.showTitle("network failed,code:" + code);
                        }
                    }));
        }
    }

    /**
     * Starts a new meeting when no session with an id is known; otherwise it only updates the
     * current session's title. A successful start does not store a session, so meetingInfo changes
     * only through getMeetingInfo.
     */
    public void openLiveRoom(String roomtitle, boolean forceOpen) {
        if (meetingInfo == null || TextUtils.isEmpty(meetingInfo.sSessionID)) {
            final IStreamSettingView uitview = getView();
            if (uitview != null) {

                // The language id comes from LiveBroadcastProvider, which getLiveRoomInfoById
                // fills with the room's lcid; the long value is narrowed to int here.
                int lcid = (int) LiveBroadcastProvider.INSTANCE.getBroadcastLcidData().getLcid();

                BeginMeetingReq req = new BeginMeetingReq();
                BeginLiveReq tBeginLiveReq = new BeginLiveReq();
                // Room type 420 is the same value that getCoverInfo sends as gameType.
                tBeginLiveReq.lRoomType = 420;
                tBeginLiveReq.sRoomTheme = roomtitle;
                tBeginLiveReq.iLiveLcid = lcid;
                // forceOpen maps to bKickOther 1; otherwise it is 0.
                tBeginLiveReq.bKickOther = forceOpen ? 1 : 0;
                req.tBeginLiveReq = tBeginLiveReq;
                req.tUser = RepositoryUtil.buildUserId();

                addDisposable(model.beginMeeting(req)
                        .subscribe(new Consumer<BeginMeetingRsp>() {
                            @Override
                            public void accept(BeginMeetingRsp beginMeetingRsp) {

                                // Success needs both iCode 0 and a nested tBeginLiveRsp. An iCode
                                // of 0 with no nested response falls to the last branch and shows
                                // sMessage or "network failed: code:0".
                                if (beginMeetingRsp.iCode == 0 && beginMeetingRsp.tBeginLiveRsp != null) {
                                    uitview.showRoomId(beginMeetingRsp.tBeginLiveRsp.lRoomId);
                                } else if (beginMeetingRsp.iCode == 206) {
                                    if (beginMeetingRsp.tBeginLiveRsp != null && !TextUtils.isEmpty(beginMeetingRsp.tBeginLiveRsp.sErrMsg)) {
                                        uitview.showNotice(beginMeetingRsp.tBeginLiveRsp.sErrMsg);
                                    } else {
                                        uitview.showNotice("");
                                    }
                                } else if(beginMeetingRsp.iCode == 233) {
                                    // Code 233 is reported to HomeDataReport under "party" and
                                    // shows the adult_status_1 string as the title.
                                    HomeDataReport.reportNoAdultToast("party");
                                    uitview.showTitle(ResourceUtils.getString2(R.string.adult_status_1));
                                } else {
                                    if (!TextUtils.isEmpty(beginMeetingRsp.sMessage)) {
                                        uitview.showTitle(beginMeetingRsp.sMessage);
                                    } else {
                                        uitview.showTitle("network failed: code:" + beginMeetingRsp.iCode);
                                    }
                                }

                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {

                                int code = ErrorCode.fromThrowable(throwable);
                                if (code == 206) {
                                    uitview.showNotice("");
                                } else {
                                    uitview.showTitle("network failed: code:" + code);
                                }
                            }
                        })
                );
            }
        } else {
            updateRoomTitle(roomtitle);
        }
    }

    /**
     * Loads entrance configuration with template type 3. The model's Observable is untyped, so the
     * lambda casts each item to GetLivePageEntranceRsp.
     */
    public void getEntranceConfig() {
        GetLivePageEntranceReq req = new GetLivePageEntranceReq();
        req.tUserId = RepositoryUtil.buildUserId();
        req.iTemplateType = 3;
        addDisposable(model.getLivePageEntrance2(req)
                .subscribe(rsp -> {
                    handleEntrance((GetLivePageEntranceRsp) rsp);
                }, throwable -> logEntranceError((Throwable) throwable)));
    }

    /**
     * Requests the logged-in anchor's voice entertainment labels; handleLabelInfo turns the answer
     * into the selected pair.
     */
    public void getLabelInfo() {
        GetAnchorVoiceEntertainmentLabelReq labelRequest = new GetAnchorVoiceEntertainmentLabelReq();
        labelRequest.anchorId = UserMgr.getInstance().getUdbUserId();
        labelRequest.baseParam = RepositoryUtil.buildBaseParam();
        addDisposable(model.getVoiceEntertainmentLabel(labelRequest)
                .subscribe(rsp -> {
                    handleLabelInfo((GetAnchorVoiceEntertainmentLabelRsp) rsp);
                }, throwable -> logLabelError((Throwable) throwable)));
    }

    /**
     * Finds the selected level-1 label by level1LabelId in labelLevel1List, then looks for the
     * level-2 label by level2LabelId only inside that level-1 label's own list. An id of 0 or
     * less, or an id that isn't found, leaves that label null. For example, a level1LabelId of 5
     * that is absent from the list gives showVoiceLabels(null, null), even when level2LabelId is
     * set. A null response or an empty list dismisses the loading state instead.
     */
    private void handleLabelInfo(GetAnchorVoiceEntertainmentLabelRsp rsp) {
        if(getView() != null) {
            VoiceEntertainmentLabelLevel1 firstLabel = null;
            if (rsp != null && rsp.labelLevel1List != null && !rsp.labelLevel1List.isEmpty()) {
                if (rsp.level1LabelId > 0) {
                    for (VoiceEntertainmentLabelLevel1 item : rsp.labelLevel1List) {
                        if (item.labelId == rsp.level1LabelId) {
                            firstLabel = item;
                            break;
                        }
                    }
                }

                VoiceEntertainmentLabelLevel2 secondLabel = null;
                if (rsp.level2LabelId > 0 && firstLabel != null) {
                    for (VoiceEntertainmentLabelLevel2 item : firstLabel.labelLevel2List) {
                        if (item.labelId == rsp.level2LabelId) {
                            secondLabel = item;
                            break;
                        }
                    }
                }

                getView().showVoiceLabels(firstLabel, secondLabel);
            } else {
                getView().dismissLoading();
            }
        }
    }

    /**
     * Logs only the throwable's message, so a throwable with no message logs "null".
     */
    private static void logLabelError(Throwable throwable) {
        LogUtil.error("StreamSettingImpl", "getLabelInfo error:" + throwable.getMessage());
    }

    /**
     * Fetches the anchor's cover information with gameType 420; the model encrypts the request
     * before sending it.
     */
    public void getCoverInfo() {
        GetLevelCoverRequest request = new GetLevelCoverRequest();
        request.anchorId = UserMgr.getInstance().getUdbUserId();
        request.gameType = 420l;
        addDisposable(model.getLevelCover(request)
                .subscribe(response -> {
                    handleLevelCover((GetLevelCoverResponse) response);
                }, throwable -> logCoverError((Throwable) throwable)));
    }

    /**
     * A null response is ignored; otherwise response.data is passed to the view as it is, even
     * when it is null.
     */
    private void handleLevelCover(GetLevelCoverResponse response) {
        if(getView() != null) {
            if (response != null) {
                getView().showCoverLevel(response.data);
            }
        }
    }

    private static void logCoverError(Throwable throwable) {
        LogUtil.error("StreamSettingImpl", "getCoverInfo error:" + throwable.getMessage());
    }

    /**
     * Loads the anchor's room details. For an existing room it shows the theme, the language text
     * and the first voice label, and saves the language for openLiveRoom. The region code must be
     * numeric text, or Integer.parseInt throws here before any request is sent.
     */
    public void getLiveRoomInfoById() {

        IStreamSettingView uitview = getView();

        if(uitview!=null) {
            LiveRoomParam liveRoomParam = new LiveRoomParam();
            liveRoomParam.anchorId = UserMgr.getInstance().getUdbUserId();
            liveRoomParam.baseParam = RepositoryUtil.buildBaseParam();
            liveRoomParam.countryCode = RegionProvider.getLanguageCode();
            liveRoomParam.language = LanguageUtil.getCurrentLanguage();
            liveRoomParam.lcid = Integer.parseInt(RegionProvider.getRegionCode());

            addDisposable(model.getLiveRoomInfoById(liveRoomParam)
                    .subscribe(new Consumer<LiveRoomView>() {
                        @Override
                        public void accept(LiveRoomView liveRoomView) {

                            // A room id of 0 or less is treated as no room and changes nothing;
                            // errors are also ignored.
                            if (liveRoomView != null && liveRoomView.id > 0) {
                                String firstLabelName = "";
                                // Only the first label's name is shown; an empty or null list
                                // shows "".
                                if(liveRoomView.voiceLabelList != null && liveRoomView.voiceLabelList.size() > 0) {
                                    firstLabelName = liveRoomView.voiceLabelList.get(0).labelName;
                                }
                                uitview.showStreamInfo(liveRoomView.roomTheme,liveRoomView.lcidText,firstLabelName);

                                LiveBroadcastProvider.INSTANCE.saveBroadcastLcidData(liveRoomView.lcidText, liveRoomView.lcid);
                            }

                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {

                        }
                    }));
        }

    }

    /**
     * Fetches the anchor's meeting and keeps it in meetingInfo only when it has a session id. A
     * response without one leaves any earlier value in place, and errors are ignored.
     */
    public void getMeetingInfo() {
        IStreamSettingView uitview = getView();
        if(uitview!=null) {
            GetMeetingInfoReq req = new GetMeetingInfoReq();
            req.lAnchorUID = UserMgr.getInstance().getUdbUserId();
            req.tUser = RepositoryUtil.buildUserId();
            addDisposable(model.getMeetingInfo(req)
                    .subscribe(new Consumer<GetMeetingInfoRsp>() {
                        @Override
                        public void accept(GetMeetingInfoRsp rsp) {
                            if(rsp!=null&&rsp.tInfo!=null&& !TextUtils.isEmpty(rsp.tInfo.sSessionID)){
                                meetingInfo = rsp.tInfo;
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {

                        }
                    }));
        }

    }

    /**
     * vFuncEntrance is passed to showLanguageList; a null response or a null list leaves the view
     * unchanged.
     */
    private void handleEntrance(GetLivePageEntranceRsp rsp) {
        if (getView() != null) {
            if (rsp != null && rsp.vFuncEntrance != null) {
                getView().showLanguageList(rsp.vFuncEntrance);
            }
        }
    }

    private static void logEntranceError(Throwable throwable) {
        LogUtil.error("StreamSettingImpl", "getEntranceConfig error:" + throwable.getMessage());
    }

}
