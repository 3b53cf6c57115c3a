/*
 * Holds one PK session's inviter and invitee uids, the current user's role, a timeout in seconds
 * and a PK mode. It exposes only the uids and the role as monitor dimensions.
 */
package com.dallevex.nimogameassist.common.monitor.link_pk;

import com.duowan.monitor.jce.Dimension;
import com.duowan.monitor.jce.Field;
import com.dallevex.nimogameassist.common.monitor.base.IParam;
import com.dallevex.nimogameassist.common.monitor.base.IResultCode;

import java.util.ArrayList;

public class LinkPKParam implements IParam {
    public long inviterUid;
    public long inviteeUid;
    /**
     * 1 marks the current user as inviter; the trackers treat any other value as invitee.
     */
    public int isInviter;
    /**
     * Read by BaseShowLiveTracker as the delay of its timeout timer.
     */
    public int timeout;  //单位秒
    public int pkMode;//pk模式

    /**
     * @param inviterUid 发起者uid
     * @param inviteeUid 被邀请人uid
     * @param isInviter  当前用户是否是发起者
     * @param timeout    超时时间 单位秒
     * @param pkMode     pk模式
     */
    public LinkPKParam(long inviterUid, long inviteeUid, int isInviter, int timeout, int pkMode) {
        this.inviterUid = inviterUid;
        this.inviteeUid = inviteeUid;
        this.isInviter = isInviter;
        this.timeout = timeout;
        this.pkMode = pkMode;
    }

    /**
     * Builds the same three string dimensions whatever the result code; timeout and pkMode are not
     * sent. For example, isInviter 1 gives is_inviter = "1".
     */
    @Override
    public ArrayList<Dimension> toDimensions(IResultCode resultCode) {
        ArrayList<Dimension> dimensions = new ArrayList<>();
        dimensions.add(new Dimension("inviter_uid", String.valueOf(inviterUid)));
        dimensions.add(new Dimension("invitee_uid", String.valueOf(inviteeUid)));
        dimensions.add(new Dimension("is_inviter", String.valueOf(isInviter)));
        return dimensions;
    }

    /**
     * Returns null rather than an empty list, so callers get no extra fields.
     */
    @Override
    public ArrayList<Field> getFields() {
        return null;
    }
}
