/*
 * Declares the server operations behind stream settings: room info and title, level and uploaded
 * covers, room property and tags, meeting info and start, and the live-page entrance and
 * voice-entertainment label lookups. Every method returns a raw Observable, so the emitted type is
 * not checked at compile time and callers must cast it. Threading and result unwrapping are left
 * to implementations.
 */
package com.dallevex.nimo.voicebroad.model;

import com.dallevex.nimo.repository.living_room.request.GetLevelCoverRequest;
import com.dallevex.nimo.repository.living_room.request.RoomCoverUpLoadRequest;
import com.calnorel.wup.entranceconfigservant.GetLivePageEntranceReq;
import com.calnorel.wup.livemeetingserverbase.BeginMeetingReq;
import com.calnorel.wup.livemeetingserverbase.GetMeetingInfoReq;
import com.calnorel.wup.nimo_buss.GetAnchorVoiceEntertainmentLabelReq;
import com.duowan.NimoStreamer.LiveRoomParam;
import com.calnorel.wup.nimobase.UpdateLiveTitleReq;

import io.reactivex.Observable;

public interface IStreamSettingModel {
    Observable getLiveRoomInfoById(LiveRoomParam request);

    Observable updateLiveTitle(UpdateLiveTitleReq request);

    Observable getLevelCover(GetLevelCoverRequest request);

    Observable uploadRoomCover(RoomCoverUpLoadRequest request);

    /**
     * Takes plain values rather than a request object, so the implementation must build the
     * request itself.
     */
    Observable updateRoomProperty(String sRoomPwd,String tagId);

    Observable getMeetingInfo(GetMeetingInfoReq req);

    Observable getLivePageEntrance2(GetLivePageEntranceReq request);
    Observable getVoiceEntertainmentLabel(GetAnchorVoiceEntertainmentLabelReq request);
    /**
     * Also takes plain values, the tags as one string plus an lcid key, rather than a request
     * object.
     */
    Observable updateRoomTag(String roomTags,long lcidKey);
    Observable beginMeeting(BeginMeetingReq req);
}
