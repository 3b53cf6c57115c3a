/*
 * Holds a user id and an avatar string. The fields are package-private and are also reached
 * through getters and setters.
 */
package com.dallevex.nimo.repository.living_room.bean;

public class AnchorSeat {
    long lUID;
    String sAvatar;

    public long getlUID() {
        return lUID;
    }

    public String getsAvatar() {
        return sAvatar;
    }

    public void setlUID(long lUID) {
        this.lUID = lUID;
    }

    public void setsAvatar(String sAvatar) {
        this.sAvatar = sAvatar;
    }
}
