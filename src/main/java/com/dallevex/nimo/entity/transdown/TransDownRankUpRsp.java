package com.dallevex.nimo.entity.transdown;

import java.io.Serializable;

/**
 * A viewer who rose on the room's fan list: who, and to which place. type tells which list.
 */
public class TransDownRankUpRsp extends BaseTransDownPacketRsp implements Serializable {

    private static final long serialVersionUID = 3386330315434235838L;

    private long uid;
    private String nickName;
    private String avatarUrl;
    private int rank;
    private int type;
    private long roomId;

    public TransDownRankUpRsp() {
    }

    public TransDownRankUpRsp(long uid, String nickName, int rank) {
        this.uid = uid;
        this.nickName = nickName;
        this.rank = rank;
    }

    public String getNickName() {
        return nickName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public int getRank() {
        return rank;
    }

    public int getType() {
        return type;
    }

    public long getRoomId() {
        return roomId;
    }
}
