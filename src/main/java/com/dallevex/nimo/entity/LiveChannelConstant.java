/*
 * Holds two enums for live channels: the reasons a join can fail, and the join's stages from
 * invalid through joining, success or failure to quit.
 */
package com.dallevex.nimo.entity;

public class LiveChannelConstant {

    public enum JoinFailed{
        Unknown, NetworkBroken, EncryptChannel, KickOff, BanId, BanDevice,
        ChannelFull, Congest, NotExist, ChannelForbidden, ChannelLocked,
        SubChannelFull, SubChannelLimit, GuestLimit, VipLimit, ChargeLimit, ASidRecycled,Failed,
        TimeOut
    }

    public enum ChannelStatus{
        INVALID, JOIN_ING, JOIN_SUCCESS, JOIN_FAIL, QUIT
    }
}
