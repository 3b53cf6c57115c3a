/*
 * Result codes for a PK invitation, each carrying a numeric code, a description and a success flag
 * of 1 or 0 that isSuccess turns into a boolean. The flag is separate from being SUCCESS:
 * ERR_PK_INVITEE_REFUSE reports isSuccess true, while ERR_PK_INVITEE_BUSY reports false.
 */
package com.dallevex.nimogameassist.common.monitor.link_pk;

import com.dallevex.nimogameassist.common.monitor.base.IResultCode;

public enum PKState implements IResultCode {
    SUCCESS(0, "成功", 1),
    ERR_PK_INVITER_CANCEL(1000, "邀请方取消了PK邀请", 1),
    //邀请失败原因
    ERR_PK_INVITEE_REFUSE(1001, "被邀请方拒绝了邀请", 1),
    //邀请接口报错的1004
    ERR_PK_INVITE_API_EXCEPTION(1004, "邀请方调用邀请接口异常", 0),
    //被邀请方还在逃跑惩罚期
    ERR_PK_INVITEE_WATING_PUNISH(1005, "被邀请方逃跑惩罚中，被邀请的人上次逃跑了，在接收惩罚，还需等待", 1),
    ERR_PK_INVITER_RUN_AWAY_PUNISH(1006, "邀请方自己处于逃跑惩罚中", 1),
    ERR_PK_INVITEE_PUNISH(1007, "被邀请方处于惩罚时间内", 1),
    ERR_PK_INVITEE_PKING(1008, "对方主播，正在PK", 1),

    ERR_PK_INVITER_PUNISH(1009, "邀请方自己在惩罚时间内", 1),

    ERR_PK_INVITER_CONTENT_SENSITIVE(1010, "邀请发填写的惩罚内容敏感", 1),

    ERR_PK_INVITER_INVITE_COUNT_LIMITE(1011, "邀请方请求PK达到最大次数", 1),

    ERR_PK_INVITEE_RESPONSE_ERROR(1012, "被邀请方应答失败", 0),
    /**
     * The two timeout values that follow, 1015 and 1016, are the ones PKTracker reports when its
     * timer expires.
     */
    ERR_PK_INVITEE_BUSY(1014, "被邀请方正忙", 0),
    //发起方超时
    ERR_PK_INVITER_TIME_OUT(1015, "发起方发起PK30s无应答超时", 0),
    //接收方超时
    ERR_PK_INVITEE_TIME_OUT(1016, "接收方响应PK30s无应答超时", 0),
    //接收方不在播
    ERR_PK_INVITEE_NOT_IN_LIVE(1017, "被邀请方不在播", 1);


    /**
     * Public and mutable; the IResultCode getters return these fields directly.
     */
    public int code;
    public String desc;
    public int success;

    PKState(int code, String desc, int success) {
        this.code = code;
        this.desc = desc;
        this.success = success;
    }

    @Override
    public int getCode() {
        return code;
    }

    @Override
    public String getMsg() {
        return desc;
    }

    @Override
    public boolean isSuccess() {
        // Only a flag of exactly 1 counts as success.
        return success == 1;
    }

    @Override
    public int getSecondCode() {
        // No PK state carries a secondary code.
        return 0;
    }
}
