/*
 * Declares the voice-room meeting operations for a live room, each returned as an RxJava
 * Observable of the matching server response type. Most calls take the room id, and the seat,
 * mute, invite and heartbeat calls also take the meeting id.
 */
package com.dallevex.nimo.livingroom.model;

import com.duowan.Nimo.ApplyMeetingDownRsp;
import com.duowan.NimoStreamer.ApplyMeetingUpRsp;
import com.calnorel.wup.livemeetingserverbase.ExchangeMeetingSeatRsp;
import com.duowan.Nimo.GetHuyaSdkTokenRsp;
import com.duowan.Nimo.GetMeetingInfoRsp;
import com.calnorel.wup.livemeetingserverbase.GetMeetingWaitingListRsp;
import com.calnorel.wup.livemeetingserverbase.MeetingHeartBeatRsp;
import com.duowan.Nimo.MuteMeetingUserRsp;
import com.duowan.Nimo.ResponseInviteMeetingUpRsp;

import io.reactivex.Observable;

public interface ILivingVoiceModel {

    Observable<GetHuyaSdkTokenRsp> getHuyaSdkToken();

    Observable<GetMeetingInfoRsp> getMeetingInfo(long roomId);

    Observable<ApplyMeetingDownRsp> applyMeetingDown(long roomId, String meetingId);

    Observable<ApplyMeetingUpRsp> applyMeetingUp(long roomId, String meetingId, int seatId, int seatType, String nickName, String icon);

    /**
     * Moves a user between seats: uid and seatId give the target user and seat, and sourceuid and
     * sourceseat give the source ones.
     */
    Observable<ExchangeMeetingSeatRsp> exchangeMeetingSeat(long roomId, String meetingId, long uid, int seatId, long sourceuid, int sourceseat);

    Observable<MuteMeetingUserRsp> muteMeetingUser(long roomId, String meetingId, long uid, boolean is_mute);

    /**
     * Answers an invitation to go up to a seat; accept carries whether the invitation is taken,
     * and the result is the response-to-invite reply.
     */
    Observable<ResponseInviteMeetingUpRsp> inviteMeetingUp(long roomId, String meetingId, String inviter, boolean accept);

    Observable<GetMeetingWaitingListRsp> getMeetingWaitingList(long roomId);

    Observable<MeetingHeartBeatRsp> meetingHeartBeat(long roomId, String meetingId);
}
