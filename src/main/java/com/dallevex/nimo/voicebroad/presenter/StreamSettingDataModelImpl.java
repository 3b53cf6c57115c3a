/*
 * Implements the stream-setting model as a stateless set of remote calls. Each call is returned as
 * an untyped RxJava Observable that subscribes on the io scheduler and delivers on the Android
 * main thread, so callers may update views directly in their consumers. Seven calls go through
 * service interfaces obtained from NS and take requests the caller builds. Three go through
 * RetrofitManager: the raw image PUT and the two cover endpoints, whose request text is
 * AES-encrypted first. The presenter's cover upload chains updateRoomTag, then updateRoomProperty
 * with the URL it returns, then uploadRoomCover with the resulting address.
 */
package com.dallevex.nimo.voicebroad.presenter;

import com.dallevex.mtp.hyns.NS;
import com.dallevex.nimo.component.rank.repository.api.RoomAudienceUploadService;
import com.dallevex.nimo.repository.living_room.api.LivingRoomReportService;
import com.dallevex.nimo.repository.living_room.api.LivingVoiceServiceNs;
import com.dallevex.nimo.repository.living_room.api.RoomLabelService;
import com.dallevex.nimo.repository.living_room.request.GetLevelCoverRequest;
import com.dallevex.nimo.repository.living_room.request.RoomCoverUpLoadRequest;
import com.dallevex.nimo.repository.utils.RepositoryUtil;
import com.dallevex.nimo.utils.AESUtil;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.voicebroad.model.IStreamSettingModel;
import com.calnorel.wup.entranceconfigservant.GetLivePageEntranceReq;
import com.calnorel.wup.livemeetingserverbase.BeginMeetingReq;
import com.calnorel.wup.livemeetingserverbase.GetMeetingInfoReq;
import com.calnorel.wup.nimo_buss.GentS3PreSignedUrlForCoverReq;
import com.calnorel.wup.nimo_buss.GetAnchorVoiceEntertainmentLabelReq;
import com.duowan.NimoStreamer.LiveRoomParam;
import com.calnorel.wup.nimobase.UpdateLiveTitleReq;

import huya.com.network.manager.RetrofitManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public class StreamSettingDataModelImpl implements IStreamSettingModel {

    @Override
    public Observable getVoiceEntertainmentLabel(GetAnchorVoiceEntertainmentLabelReq req) {
        return NS.get(RoomLabelService.class)
                .getAnchorVoiceEntertainmentLabel(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sends the local image at imagePath as a PUT to uploadUrl. The response body is never read;
     * it is mapped to the image's address, which is derived from uploadUrl alone.
     */
    @Override
    public Observable updateRoomProperty(String uploadUrl, String imagePath) {

        File uploadFile = new File(imagePath);
        // OkHttp opens the file only when it writes the body, so a missing or unreadable file
        // surfaces later as an error on the returned Observable, not as an exception here.
        RequestBody requestFile = RequestBody.create(MediaType.parse("Content-Type:application/octet-stream"), uploadFile);

        // the uploaded image's address is the pre-signed url without its query part
        return RetrofitManager.get(LivingRoomReportService.class).putImageToS3(uploadUrl, requestFile).map(new Function<ResponseBody, String>() {
            @Override
            public String apply(ResponseBody responseBody) throws Exception {
                int index = uploadUrl.indexOf('?');
                // The index must be greater than 0, so a URL with no '?' (or one that starts with
                // '?') maps to "", which pushRoomCover treats as a failed upload. For example,
                // "h/k.png?sig=x" gives "h/k.png".
                if(index > 0) {
                    String path = uploadUrl.substring(0, index);
                    return path;
                }
                return "";
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable beginMeeting(BeginMeetingReq req) {
        return NS.get(LivingVoiceServiceNs.class)
                .beginMeeting(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    @Override
    public Observable getLivePageEntrance2(GetLivePageEntranceReq req) {
        return NS.get(LivingVoiceServiceNs.class)
                .getLivePageEntrance(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Encrypts the request's toString() text with a key that CommonUtil.selectEncodedValue picks
     * from the request's key type, then sends the ciphertext along with that key type. The
     * encryption runs on the caller's thread when this method is called, not on the io scheduler.
     */
    @Override
    public Observable uploadRoomCover(RoomCoverUpLoadRequest request) {

        String data = AESUtil.encrypt(CommonUtil.selectEncodedValue(request.getKeyType()),request.toString());

        return RetrofitManager.get(LivingRoomReportService.class)
                .upLoadRoomScreenShots(data, request.getKeyType())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Asks for a pre-signed upload URL for an image of the given type. The roomId argument is sent
     * in the request's gameType field, and the base parameters come from RepositoryUtil.
     */
    @Override
    public Observable updateRoomTag(String imageType, long roomId) {
        GentS3PreSignedUrlForCoverReq req = new GentS3PreSignedUrlForCoverReq();
        req.baseParam = RepositoryUtil.buildBaseParam();
        req.imageType = imageType;
        req.gameType = roomId;
        return NS.get(RoomAudienceUploadService.class)
                .gentS3PreSignedUrlForCover(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Uses the same encrypt-then-send pattern as uploadRoomCover, here to fetch the anchor's cover
     * information; the encryption also happens synchronously at call time.
     */
    @Override
    public Observable getLevelCover(GetLevelCoverRequest coverRequest) {
        String data = AESUtil.encrypt(CommonUtil.selectEncodedValue(coverRequest.getKeyType()),coverRequest.toString());
        return RetrofitManager.get(LivingRoomReportService.class)
                .getRoomScreenShots(data, coverRequest.getKeyType())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable getLiveRoomInfoById(LiveRoomParam liveRoomParam) {
        return NS.get(LivingVoiceServiceNs.class)
                .getLiveRoomInfoById(liveRoomParam)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable getMeetingInfo(GetMeetingInfoReq req) {
        return NS.get(LivingVoiceServiceNs.class)
                .getMeetingInfo(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable updateLiveTitle(UpdateLiveTitleReq req) {
        return NS.get(LivingVoiceServiceNs.class)
                .updateLiveTitle(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
