/*
 * Carries one ranked user as a downstream packet: a user id, a nickname and a rank. All three are
 * object types, so each one may be null.
 */
package com.dallevex.nimogameassist.bean.transparent;

import java.io.Serializable;

/**
 *  贡献榜
 *
 */

public class TransDownRankTopRsp extends BaseTransDownPacketRsp implements Serializable {

    private static final long serialVersionUID = 3386330315434235837L;

    private Long udbUserId; //用户ID
    private String nickName; //昵称
    private Integer rank; //贡献榜排行



    public TransDownRankTopRsp() {
    }

    /**
     * Build either empty and fill through the setters, or pass all three values at once.
     */
    public TransDownRankTopRsp(Long udbUserId, String nickName, Integer rank) {
        this.udbUserId = udbUserId;
        this.nickName = nickName;
        this.rank = rank;
    }

    public Long getUdbUserId() {
        return udbUserId;
    }

    public void setUdbUserId(Long udbUserId) {
        this.udbUserId = udbUserId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public Integer getRank() {
        return rank;
    }

    public void setRank(Integer rank) {
        this.rank = rank;
    }

    /**
     * Gives a readable form with the nickname in single quotes; through string concatenation, null
     * fields print as the word null.
     */
    @Override
    public String toString() {
        return "TransDownRankTopRsp{" +
                "udbUserId=" + udbUserId +
                ", nickName='" + nickName + '\'' +
                ", rank=" + rank +
                '}';
    }
}
