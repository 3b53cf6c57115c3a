/*
 * Declares voice-room calls that read info, status, config, list, settings, rank and members.
 * Other calls start, join and leave voice, and mute, retitle, invite and kick members. Every
 * method returns an untyped Observable.
 */
package com.dallevex.nimo.repository.living_room.model;

import io.reactivex.Observable;

public interface ILivingVoiceModel {

    Observable getVoiceInfo(long ip);
    Observable getVoiceStatus(long uidCount);
    Observable getVoiceConfig();
    Observable getVoiceList();
    Observable setVoiceEnabled(long channelId, String retString, String videoId, boolean withRatio);
    Observable getVoiceSettings();
    Observable getVoiceRank(long presenterRoomId, int ts);
    Observable setVoiceMute(long fileSize, String accountToken, long udpPort, boolean isMute);
    Observable joinVoice(long usrid);
    Observable leaveVoice(long flag, int ratio);
    Observable getVoiceMembers(long ts);
    Observable startVoice(long role, String retString, int type, int ts, String videoId, String path, int streamType);
    Observable updateVoiceTitle(long ip, String ts);
    /**
     * Here roomId is a String and presenterRoomId an int, unlike the long ids used in most other
     * signatures.
     */
    Observable inviteVoiceMember(long usrid, String roomId, long handleId, int presenterRoomId, long inviteId, int toggleFlag);
    Observable kickVoiceMember(long usrId, String retTs);

}
