package com.dallevex.nimogameassist.bean.transparent;

/**
 * 下行 提示主播开播: the down packet naming the anchor who asks this one to start the live.
 */
public class MicroNotifyUserRsp extends BaseTransDownPacketRsp {

    private String nickName;

    public String getNickName() {
        return nickName;
    }
}
