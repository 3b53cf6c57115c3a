/*
 * Serializable downstream packet naming a user by boxed id, nickname and rank. Its toString lists
 * those three fields.
 */
package com.dallevex.nimo.common.bean;

import com.dallevex.nimo.entity.transdown.BaseTransDownPacketRsp;

import java.io.Serializable;

public class TransDownRankTopRsp extends BaseTransDownPacketRsp implements Serializable  {
    private static final long serialVersionUID = 3386330315434235837L;
    
    /**
     * Boxed Long and Integer let the id and rank be null, and the getters return them as stored.
     */
    private Long udbUserId;

    private String nickName;

    private Integer rank;

    public TransDownRankTopRsp() {
    }

    /**
     * Stores the values as given, nulls included.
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

    @Override
    public String toString() {
        // For example, id 5, nickname "a" and rank 1 give TransDownRankTopRsp{udbUserId=5,
        // nickName='a', rank=1}; the inherited TransType is left out.
        return "TransDownRankTopRsp{" +
                "udbUserId=" + udbUserId +
                ", nickName='" + nickName + '\'' +
                ", rank=" + rank +
                '}';
    }
}
