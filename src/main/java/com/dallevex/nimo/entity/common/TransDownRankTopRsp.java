/*
 * Holds one rank entry, made of a user id, a nickname and a rank, on top of the transdown packet
 * base type. Boxed types let each value be null, and toString prints all three values.
 */
package com.dallevex.nimo.entity.common;

import com.dallevex.nimo.entity.transdown.BaseTransDownPacketRsp;

import java.io.Serializable;

public class TransDownRankTopRsp extends BaseTransDownPacketRsp implements Serializable {

    /**
     * A fixed id keeps streams written earlier readable after compatible field changes.
     */
    private static final long serialVersionUID = 3386330315434235837L;

    /**
     * rank : 10
     * nickName : nickname
     * udbUserId : 12345
     */

    private Long udbUserId;
    private String nickName;
    /**
     * Unboxing a null rank or udbUserId into a primitive throws NullPointerException.
     */
    private Integer rank;

    /**
     * Leaves all three fields null.
     */
    public TransDownRankTopRsp() {
    }

    public String getNickName() {
        return nickName;
    }

    public Integer getRank() {
        return rank;
    }

    public Long getUdbUserId() {
        return udbUserId;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setRank(Integer rank) {
        this.rank = rank;
    }

    public void setUdbUserId(Long udbUserId) {
        this.udbUserId = udbUserId;
    }

    @Override
    public String toString() {
        // For the sample in the field comment this gives TransDownRankTopRsp{udbUserId=12345,
        // nickName='nickname', rank=10}. Null fields print as null.
        return "TransDownRankTopRsp{" +
                "udbUserId=" + udbUserId +
                ", nickName='" + nickName + '\'' +
                ", rank=" + rank +
                '}';
    }

    public TransDownRankTopRsp(Long udbUserId, String nickName, Integer rank) {

        this.udbUserId = udbUserId;
        this.nickName = nickName;
        this.rank = rank;
    }
}
