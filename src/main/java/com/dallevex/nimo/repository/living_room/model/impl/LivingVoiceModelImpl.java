/*
 * Builds one request per call for the live room's meeting seats, charm values, room info, language
 * settings, SDK token and signed-anchor check, sends it through LivingVoiceServiceNs, and returns
 * an RxJava Observable. Every method follows the same path: it creates the request object and
 * fills it with the caller's arguments plus identity from RepositoryUtil, which is either a user
 * id or a base parameter block. It then subscribes on the IO scheduler and delivers on the Android
 * main thread. The meeting and token calls add a map through HttpResultFunc before scheduling,
 * while the charm, room-info, language and sign-check calls emit the service result unmapped. The
 * class keeps no fields, so nothing ties one call to another, and any session id or invite code
 * must come from the caller.
 */
package com.dallevex.nimo.repository.living_room.model.impl;

import com.dallevex.mtp.hyns.NS;
import com.dallevex.nimo.repository.living_room.api.LivingVoiceServiceNs;
import com.dallevex.nimo.repository.living_room.model.ILivingVoiceModel;
import com.dallevex.nimo.repository.utils.RepositoryUtil;
import com.calnorel.wup.charmvalueservant.ControlCharmValueReq;
import com.calnorel.wup.charmvalueservant.GetCharmValueReq;
import com.duowan.Nimo.ApplyMeetingDownReq;
import com.duowan.Nimo.ApplyMeetingUpReq;
import com.calnorel.wup.livemeetingserverbase.ExchangeMeetingSeatReq;
import com.calnorel.wup.livemeetingserverbase.GetMeetingInfoReq;
import com.calnorel.wup.livemeetingserverbase.GetMeetingWaitingListReq;
import com.calnorel.wup.livemeetingserverbase.MeetingHeartBeatReq;
import com.calnorel.wup.livemeetingserverbase.MeetingSeat;
import com.duowan.Nimo.MuteMeetingUserReq;
import com.calnorel.wup.livemeetingserverbase.ResponseInviteMeetingUpReq;
import com.calnorel.wup.nimo_buss.AnchorLiveLanguageSettingReq;
import com.calnorel.wup.nimo_buss.LiveLanguageReq;
import com.duowan.NimoStreamer.LiveRoomParam;
import com.calnorel.wup.nimobase.GetHuyaSdkTokenReq;
import com.calnorel.wup.nimoomsapi.CheckSignAnchorReq;

import huya.com.network.rx.HttpResultFunc;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Methods return a raw Observable, so callers cast the emitted item to the response type of the
 * service call behind each method.
 */
public class LivingVoiceModelImpl implements ILivingVoiceModel {

    @Override
    public Observable getVoiceInfo(long anchorId) {
        GetCharmValueReq req = new GetCharmValueReq();
        req.lAnchorUid = anchorId;
        // buildUserId runs when this method is called, not when the Observable is subscribed, so a
        // later subscription still carries the identity from the moment of the call.
        req.tUser = RepositoryUtil.buildUserId();
        // subscribeOn moves the subscription work onto the IO pool, and observeOn then switches
        // emissions, errors and completion to the main thread so UI code can handle them directly.
        return NS.get(LivingVoiceServiceNs.class).getCharmValue(req).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable getVoiceStatus(long anchorId) {
        // Looks up live room info for anchorId, using the shared base parameter block instead of a
        // user id.
        LiveRoomParam param = new LiveRoomParam();
            param.anchorId = anchorId;
            param.baseParam = RepositoryUtil.buildBaseParam();
            return NS.get(LivingVoiceServiceNs.class)
                    .getLiveRoomInfoById(param)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable getVoiceConfig() {
        // Takes no arguments: the language-list request carries only the base parameter block.
        LiveLanguageReq req = new LiveLanguageReq();
            req.baseParam = RepositoryUtil.buildBaseParam();
            return NS.get(LivingVoiceServiceNs.class)
                    .liveLanguageList(req)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable getVoiceList() {
        // Sends a sign-anchor check whose request carries only the current user id, with no anchor
        // id.
        CheckSignAnchorReq req  = new CheckSignAnchorReq();
        req.tUser = RepositoryUtil.buildUserId();
        return NS.get(LivingVoiceServiceNs.class).checkSignAnchor(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable setVoiceEnabled(long anchorId, String sessionId, String inviteCode, boolean applyVoiceInvite) {
        // Answers a meeting-up invite identified by sessionId and inviteCode; applyVoiceInvite
        // becomes the approve flag, so true sends an approval and false a refusal.
        ResponseInviteMeetingUpReq req = new ResponseInviteMeetingUpReq();
            req.setLAnchorUID(anchorId);
            req.setTUser(RepositoryUtil.buildUserId());
            req.setSSessionID(sessionId);
            req.setSInviteCode(inviteCode);
            req.setBApprove(applyVoiceInvite);
            // The response goes through HttpResultFunc before the schedulers are applied, so
            // subscribers receive whatever that function maps it to rather than the service result
            // itself.
            return NS.get(LivingVoiceServiceNs.class)
                    .responseInviteMeetingUp(req)
                    .map(new HttpResultFunc<>())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable getVoiceSettings() {
        // Requests an SDK token; the token request holds nothing but the current user id.
        GetHuyaSdkTokenReq req = new GetHuyaSdkTokenReq();
            req.setTUser(RepositoryUtil.buildUserId());
            return NS.get(LivingVoiceServiceNs.class)
                    .getHuyaSdkToken(req)
                    .map(new HttpResultFunc<>())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable getVoiceRank(long anchorId, int operation) {
        // operation is copied unchecked into the operations field, so its allowed values are
        // whatever the service accepts.
        ControlCharmValueReq req = new ControlCharmValueReq();
            req.iOperations = operation;
            req.lAnchorUid = anchorId;
            req.tUser = RepositoryUtil.buildUserId();
            return NS.get(LivingVoiceServiceNs.class)
                    .controlCharmValue(req)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable setVoiceMute(long anchorId, String sessionId, long participantUid, boolean isMuted) {
        // Mutes or unmutes one participant in the session: isMuted true mutes participantUid and
        // false unmutes it.
        MuteMeetingUserReq req = new MuteMeetingUserReq();
            req.setTUser(RepositoryUtil.buildUserId());
            req.setLAnchorUID(anchorId);
            req.setSSessionID(sessionId);
            req.setLParticipantUID(participantUid);
            // Fixed at false, so the request always targets only the single uid in participantUid;
            // no argument here can widen it to every participant.
            req.setBApplyAll(false);
            req.setBMuted(isMuted);
            return NS.get(LivingVoiceServiceNs.class)
                    .muteMeetingUser(req)
                    .map(new HttpResultFunc<>())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable joinVoice(long anchorId) {
        // Sends a meeting-info query for anchorId with the current user id.
        GetMeetingInfoReq req = new GetMeetingInfoReq();
            req.setLAnchorUID(anchorId);
            req.setTUser(RepositoryUtil.buildUserId());
            return NS.get(LivingVoiceServiceNs.class)
                    .getMeetingInfo(req)
                    .map(new HttpResultFunc<>())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable leaveVoice(long anchorId, int region) {
        // Sends a live-language setting for the room, using anchorId as the room id and region as
        // the lcid.
        AnchorLiveLanguageSettingReq req = new AnchorLiveLanguageSettingReq();
            req.baseParam = RepositoryUtil.buildBaseParam();
            req.roomId = anchorId;
            req.lcid = region;
            return NS.get(LivingVoiceServiceNs.class)
                    .liveLanguageSetting(req)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable getVoiceMembers(long anchorId) {
        // Requests the meeting waiting list for the anchor's room.
        GetMeetingWaitingListReq req = new GetMeetingWaitingListReq();
            req.setLAnchorUID(anchorId);
            req.setTUser(RepositoryUtil.buildUserId());
            return NS.get(LivingVoiceServiceNs.class)
                    .getMeetingWaitingList(req)
                    .map(new HttpResultFunc<>())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable startVoice(long anchorId, String sessionId, int action, int seatIndex, String applyId, String inviteCode, int needHostSeat) {
        // Sends a meeting-up application; no argument is checked or defaulted here, so action,
        // seatIndex and needHostSeat are copied exactly as the caller passes them.
        ApplyMeetingUpReq req = new ApplyMeetingUpReq();
            req.setLAnchorUID(anchorId);
            req.setTUser(RepositoryUtil.buildUserId());
            req.setSSessionID(sessionId);
            req.setIAction(action);
            req.setIIndex(seatIndex);
            req.setSApplyID(applyId);
            req.setSInviteCode(inviteCode);
            req.setINeedHostSeat(needHostSeat);
            return NS.get(LivingVoiceServiceNs.class)
                    .applyMeetingUp(req)
                    .map(new HttpResultFunc<>())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable updateVoiceTitle(long anchorId, String sessionId) {
        ApplyMeetingDownReq req = new ApplyMeetingDownReq();
            req.setLAnchorUID(anchorId);
            req.setTUser(RepositoryUtil.buildUserId());
            req.setSSessionID(sessionId);
            return NS.get(LivingVoiceServiceNs.class)
                    .applyMeetingDown(req)
                    .map(new HttpResultFunc<>())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable inviteVoiceMember(long anchorId, String sessionId, long fromUid, int fromIndex, long toUid, int toIndex) {
        // Asks the service to exchange two seats, each a MeetingSeat pairing a seat index with a
        // uid; for example fromUid 1001 at index 2 and toUid 1002 at index 5 build fromSeat {2,
        // 1001} and toSeat {5, 1002}.
        ExchangeMeetingSeatReq req = new ExchangeMeetingSeatReq();
            req.setLAnchorUID(anchorId);
            req.setTUser(RepositoryUtil.buildUserId());
            req.setSSessionID(sessionId);
            //set from
            MeetingSeat fromSeat = new MeetingSeat();
            fromSeat.setIIndex(fromIndex);
            fromSeat.setLUID(fromUid);
            //set to
            MeetingSeat toSeat = new MeetingSeat();
            toSeat.setIIndex(toIndex);
            toSeat.setLUID(toUid);
            // Both seats are attached only after both are filled; passing the from and to
            // arguments in swapped order swaps the seats in the request.
            req.setTFromSeat(fromSeat);
            req.setTToSeat(toSeat);
            return NS.get(LivingVoiceServiceNs.class)
                    .exchangeMeetingSeat(req)
                    .map(new HttpResultFunc<>())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable kickVoiceMember(long anchorId, String sessionId) {
        // Sends a meeting user heartbeat for sessionId; it carries no target uid, only the
        // caller's own user id.
        MeetingHeartBeatReq req = new MeetingHeartBeatReq();
            req.setLAnchorUID(anchorId);
            req.setTUser(RepositoryUtil.buildUserId());
            req.setSSessionID(sessionId);
            return NS.get(LivingVoiceServiceNs.class)
                    .doMeetingUserHeartBeat(req)
                    .map(new HttpResultFunc<>())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
    }
}
