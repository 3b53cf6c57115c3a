/*
 * Holds a user's numeric uid together with whether that user is currently speaking.
 */
package com.dallevex.nimogameassist.voice_room.bean;

/**
 * 声网用户数据
 */
public class AgoraUserInfo {

    public long uid;

    public boolean speaking;

    public AgoraUserInfo(long uid, boolean speaking) {
        this.uid = uid;
        this.speaking = speaking;
    }

}
