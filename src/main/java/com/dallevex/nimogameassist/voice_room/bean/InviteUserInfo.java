/*
 * Records a user the anchor invited, with nickname and target seat; equality depends on uid alone.
 */
package com.dallevex.nimogameassist.voice_room.bean;

/**
 * 主播邀请用户信息
 */
public class InviteUserInfo {

    public long uid;

    public String nickname;

    public int seatIndex;

    public InviteUserInfo(long uid, String nickname, int seatIndex) {
        this.uid = uid;
        this.nickname = nickname;
        this.seatIndex = seatIndex;
    }

    /**
     * Nickname and seat are ignored, so inviting the same uid to another seat matches the existing
     * entry in equals-based lookups.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof InviteUserInfo)) {
            return false;
        }
        return ((InviteUserInfo) obj).uid == uid;
    }

    @Override
    public String toString() {
        return "nickname:" + nickname + "  uid:" + uid + "  seatIndex:" + seatIndex;
    }

}
