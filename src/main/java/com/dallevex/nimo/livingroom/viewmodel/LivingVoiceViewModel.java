/*
 * Drives a voice meeting in the live room by turning each user or anchor action into one request
 * on the voice model and publishing the result to a LiveData field kept for that request. Each
 * method subscribes, posts the response on success and null on failure, and adds the subscription
 * to a shared CompositeDisposable that onCleared disposes. Only applyMeetingUp also keeps the
 * error, in applyMeetingUpErrorData, and only loadCharmValue filters the response, dropping one
 * that belongs to another anchor. resetLiveData posts null to every field, so observers stop
 * seeing results from an earlier meeting.
 */
package com.dallevex.nimo.livingroom.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dallevex.nimo.livingroom.manager.LivingAudioManager;
import com.dallevex.nimo.repository.living_room.model.ILivingVoiceModel;
import com.dallevex.nimo.repository.living_room.model.impl.LivingVoiceModelImpl;
import com.dallevex.nimo.utils.LogUtil;
import com.calnorel.wup.charmvalueservant.CharmValueRsq;
import com.calnorel.wup.charmvalueservant.ControlCharmValueRsp;
import com.duowan.Nimo.ApplyMeetingDownRsp;
import com.duowan.NimoStreamer.ApplyMeetingUpRsp;
import com.calnorel.wup.livemeetingserverbase.ExchangeMeetingSeatRsp;
import com.calnorel.wup.livemeetingserverbase.GetMeetingInfoRsp;
import com.calnorel.wup.livemeetingserverbase.GetMeetingWaitingListRsp;
import com.calnorel.wup.livemeetingserverbase.MeetingHeartBeatRsp;
import com.duowan.Nimo.MuteMeetingUserRsp;
import com.calnorel.wup.livemeetingserverbase.ResponseInviteMeetingUpRsp;
import com.calnorel.wup.nimobase.GetHuyaSdkTokenRsp;
import com.calnorel.wup.nimoomsapi.CheckSignAnchorRsp;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class LivingVoiceViewModel extends ViewModel {

    /**
     * Each field below holds the last response of one request; null means the request failed, has
     * not run yet, or resetLiveData cleared it.
     */
    public final MutableLiveData<GetMeetingInfoRsp> meetingInfoData = new MutableLiveData<>();
    public final MutableLiveData<GetMeetingWaitingListRsp> waitingListData = new MutableLiveData<>();
    public final MutableLiveData<ApplyMeetingUpRsp> applyMeetingUpData = new MutableLiveData<>();
    /**
     * Holds the failure of the last applyMeetingUp call, or null after a success or a reset.
     */
    public final MutableLiveData<Throwable> applyMeetingUpErrorData = new MutableLiveData<>();
    public final MutableLiveData<ResponseInviteMeetingUpRsp> inviteResponseData = new MutableLiveData<>();
    public final MutableLiveData<ApplyMeetingDownRsp> applyMeetingDownData = new MutableLiveData<>();
    public final MutableLiveData<ExchangeMeetingSeatRsp> exchangeSeatData = new MutableLiveData<>();
    public final MutableLiveData<MeetingHeartBeatRsp> heartBeatData = new MutableLiveData<>();
    public final MutableLiveData<GetHuyaSdkTokenRsp> sdkTokenData = new MutableLiveData<>();
    public final MutableLiveData<MuteMeetingUserRsp> muteUserData = new MutableLiveData<>();
    public final MutableLiveData<CharmValueRsq> charmValueData = new MutableLiveData<>();
    public final MutableLiveData<ControlCharmValueRsp> controlCharmValueData = new MutableLiveData<>();
    public final MutableLiveData<CheckSignAnchorRsp> checkSignAnchorData = new MutableLiveData<>();

    private ILivingVoiceModel voiceModel;

    /**
     * Owns every request subscription; after it is disposed in onCleared, adding a new
     * subscription disposes that subscription at once.
     */
    private CompositeDisposable compositeDisposable;

    public LivingVoiceViewModel() {
        voiceModel = new LivingVoiceModelImpl();
        compositeDisposable = new CompositeDisposable();
    }

    public void loadMeetingInfo(long anchorUid) {
        // The cast is unchecked, so a response of another type fails only inside the callback; a
        // failure replaces any earlier meeting info with null.
        Disposable disposable = ((Observable<GetMeetingInfoRsp>) voiceModel.joinVoice(anchorUid))
                .subscribe(response -> meetingInfoData.setValue(response),
                        throwable -> meetingInfoData.setValue(null));
        compositeDisposable.add(disposable);
    }

    public void loadWaitingList(long meetingId) {
        // On error the previous waiting list is not kept; observers receive null instead.
        Disposable disposable = ((Observable<GetMeetingWaitingListRsp>) voiceModel.getVoiceMembers(meetingId))
                .subscribe(response -> waitingListData.setValue(response),
                        throwable -> waitingListData.setValue(null));
        compositeDisposable.add(disposable);
    }

    /**
     * All seven arguments go to the model unchanged; this method adds only logging and the split
     * into a success field and an error field.
     */
    public void applyMeetingUp(long meetingId, String token, int mode, int scenarioType, String huyaId, String huyaNickname, int meetingRole) {
        LogUtil.info("vivang", "applyMeetingUp:" + meetingId);
        Disposable disposable = ((Observable<ApplyMeetingUpRsp>) voiceModel.startVoice(meetingId, token, mode, scenarioType, huyaId, huyaNickname, meetingRole))
                .subscribe(response -> {
                            LogUtil.info("vivang", "applyMeetingUp success：" + response.sMessage);
                            // The response is posted before the error is cleared, so during that
                            // notification an observer reading both fields can still see the
                            // previous error.
                            applyMeetingUpData.setValue(response);
                            applyMeetingUpErrorData.setValue(null);
                        },
                        throwable -> {
                            LogUtil.info("vivang", "applyMeetingUp fail：" + throwable.getMessage());
                            // On failure the roles swap: the response field becomes null and the
                            // throwable is posted, so an observer of either field can react
                            // without reading the other.
                            applyMeetingUpData.setValue(null);
                            applyMeetingUpErrorData.setValue(throwable);
                        });
        compositeDisposable.add(disposable);
    }

    /**
     * Unlike applyMeetingUp, a failure keeps no throwable; observers only receive null.
     */
    public void applyMeetingDown(long meetingId, String token) {
        LogUtil.info("vivang", "applyMeetingDown:" + meetingId);
        Disposable disposable = ((Observable<ApplyMeetingDownRsp>) voiceModel.updateVoiceTitle(meetingId, token))
                .subscribe(response -> {
                            LogUtil.info("vivang", "applyMeetingDown success");
                            applyMeetingDownData.setValue(response);
                        },
                        throwable -> {
                            LogUtil.info("vivang", "applyMeetingDown fail");
                            applyMeetingDownData.setValue(null);
                        });
        compositeDisposable.add(disposable);
    }

    /**
     * The url, key and download flag go to the model unchanged; the invite response, or null on
     * failure, lands in inviteResponseData.
     */
    public void inviteMemberUp(long meetingId, String url, String key, boolean download) {
        Disposable disposable = ((Observable<ResponseInviteMeetingUpRsp>) voiceModel.setVoiceEnabled(meetingId, url, key, download))
                .subscribe(response -> inviteResponseData.setValue(response),
                        throwable -> inviteResponseData.setValue(null));
        compositeDisposable.add(disposable);
    }

    public void exchangeSeat(long meetingId, String url, long uInviterID, int iMeetingRole, long uInviteeID, int iMeetingRoleInvitee) {
        // Sends both members' ids and roles in one request; the result, or null on failure, goes
        // to exchangeSeatData.
        Disposable disposable = ((Observable<ExchangeMeetingSeatRsp>) voiceModel.inviteVoiceMember(meetingId, url, uInviterID, iMeetingRole, uInviteeID, iMeetingRoleInvitee))
                .subscribe(response -> exchangeSeatData.setValue(response),
                        throwable -> exchangeSeatData.setValue(null));
        compositeDisposable.add(disposable);

    }

    public void sendHeartBeat(long meetingId, String url) {
        // Sends one heartbeat per call; nothing here repeats it, so the caller has to invoke it on
        // its own schedule.
        Disposable disposable = ((Observable<MeetingHeartBeatRsp>) voiceModel.kickVoiceMember(meetingId, url))
                .subscribe(response -> heartBeatData.setValue(response),
                        throwable -> heartBeatData.setValue(null));
        compositeDisposable.add(disposable);

    }

    public void fetchSdkToken() {
        // Takes no arguments; the token response, or null on failure, goes to sdkTokenData.
        Disposable disposable = ((Observable<GetHuyaSdkTokenRsp>) voiceModel.getVoiceSettings())
                .subscribe(response -> sdkTokenData.setValue(response),
                        throwable -> sdkTokenData.setValue(null));
        compositeDisposable.add(disposable);
    }

    /**
     * Each setValue notifies that field's observers at once, so every observer must accept null.
     */
    public void resetLiveData() {
        meetingInfoData.setValue(null);
        waitingListData.setValue(null);
        applyMeetingUpData.setValue(null);
        applyMeetingUpErrorData.setValue(null);
        inviteResponseData.setValue(null);
        applyMeetingDownData.setValue(null);
        exchangeSeatData.setValue(null);
        heartBeatData.setValue(null);
        sdkTokenData.setValue(null);
        muteUserData.setValue(null);
        charmValueData.setValue(null);
        controlCharmValueData.setValue(null);
        checkSignAnchorData.setValue(null);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Disposal stops all pending requests, so no callback posts to a ViewModel that has been
        // cleared.
        if (!compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
        }
    }

    public void muteMember(long iMeetingID, String strToken, long uInviteeID, boolean isMute) {
        // isMute is forwarded with the target member id; the result, or null on failure, goes to
        // muteUserData.
        Disposable disposable = ((Observable<MuteMeetingUserRsp>) voiceModel.setVoiceMute(iMeetingID, strToken, uInviteeID, isMute))
                .subscribe(response -> muteUserData.setValue(response),
                        throwable -> muteUserData.setValue(null));
        compositeDisposable.add(disposable);
    }

    public void loadCharmValue(long uid) {
        // The charm manager is emptied before the request is sent, so it stays empty even if the
        // request then fails.
        LivingAudioManager.getInstance().getCharmManager().clear();
        Disposable disposable = ((Observable<CharmValueRsq>) voiceModel.getVoiceInfo(uid))
                .subscribe(response -> {
                            // A response is kept only for the anchor that was asked for: loading
                            // uid 100 and receiving lAnchorUid 200 posts null, the same as a
                            // failure.
                            if (response != null && uid == response.lAnchorUid) {
                                charmValueData.setValue(response);
                            }else {
                                charmValueData.setValue(null);
                            }
                        },
                        throwable -> {
                            charmValueData.setValue(null);
                        });
        compositeDisposable.add(disposable);
    }

    public void controlCharmValue(long meetingId, int iMode) {
        // Forwards meetingId and iMode unchanged; the result, or null on failure, goes to
        // controlCharmValueData.
        Disposable disposable = ((Observable<ControlCharmValueRsp>) voiceModel.getVoiceRank(meetingId,iMode))
                .subscribe(response -> controlCharmValueData.setValue(response),
                        throwable -> controlCharmValueData.setValue(null));
        compositeDisposable.add(disposable);
    }

    public void checkSignAnchor() {
        // Takes no id; the check result, or null on failure, goes to checkSignAnchorData.
        Disposable disposable = ((Observable<CheckSignAnchorRsp>) voiceModel.getVoiceList())
                .subscribe(response -> checkSignAnchorData.setValue(response),
                        throwable -> checkSignAnchorData.setValue(null));
        compositeDisposable.add(disposable);
    }
}
