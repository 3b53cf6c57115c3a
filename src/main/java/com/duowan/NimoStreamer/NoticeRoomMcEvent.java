/*
 * Carries an int type, a McUser, an int reason, a room number and a waiting count, and moves them
 * to and from a JCE stream under numbers 0 to 4. writeTo skips tMcUser when null but writes every
 * int and long field. readFrom reads number 1 through a static McUser that is created once and
 * shared by every instance.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.McUser;

public final class NoticeRoomMcEvent extends JceStruct implements Cloneable {

    public int type = 0;

    /**
     * 连麦用户
     */
    public McUser tMcUser = null;

    public int iReason = 0;

    /**
     * 房间号
     */
    public long lRoomId = 0;

    /**
     * 排队的人数
     */
    public int iWaitsNum = 0;

    /**
     * Leaves tMcUser null and every number at 0, each set through its setter.
     */
    public NoticeRoomMcEvent() {

        this.setType(this.type);
        this.setTMcUser(this.tMcUser);
        this.setIReason(this.iReason);
        this.setLRoomId(this.lRoomId);
        this.setIWaitsNum(this.iWaitsNum);
    }

    /**
     * Sets all five fields through the setters in stream order; a null tMcUser is accepted and
     * later left out by writeTo.
     */
    public NoticeRoomMcEvent(int type, McUser tMcUser, int iReason, long lRoomId, int iWaitsNum) {

        this.setType(type);
        this.setTMcUser(tMcUser);
        this.setIReason(iReason);
        this.setLRoomId(lRoomId);
        this.setIWaitsNum(iWaitsNum);
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public McUser getTMcUser() {
        return this.tMcUser;
    }

    public void setTMcUser(McUser tMcUser) {
        this.tMcUser = tMcUser;
    }

    public int getIReason() {
        return this.iReason;
    }

    public void setIReason(int iReason) {
        this.iReason = iReason;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public int getIWaitsNum() {
        return this.iWaitsNum;
    }

    public void setIWaitsNum(int iWaitsNum) {
        this.iWaitsNum = iWaitsNum;
    }

    /**
     * Equality needs exactly this class and all five fields matching under JceUtil, checked in
     * stream order.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        NoticeRoomMcEvent t = (NoticeRoomMcEvent) o;
        return (JceUtil.a(this.type, t.type))
                && (JceUtil.a(this.tMcUser, t.tMcUser))
                && (JceUtil.a(this.iReason, t.iReason))
                && (JceUtil.a(this.lRoomId, t.lRoomId))
                && (JceUtil.a(this.iWaitsNum, t.iWaitsNum));
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    /**
     * Gives back the superclass clone, or null after a caught CloneNotSupportedException.
     */
    public Object clone() {
        Object o = null;
        try {
            o = (NoticeRoomMcEvent) super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    /**
     * Only number 1 is guarded; numbers 0, 2, 3 and 4 are written for every instance, even when
     * they hold 0.
     */
    public void writeTo(JceOutputStream _os) {
        _os.a(this.type, 0);
        if (null != this.tMcUser) {
            _os.a(this.tMcUser, 1);
        }

        _os.a(this.iReason, 2);
        _os.a(this.lRoomId, 3);
        _os.a(this.iWaitsNum, 4);
    }

    /**
     * Null until readFrom first needs it; after that, one McUser serves the reads of all
     * instances.
     */
    static McUser cacheTMcUser;

    /**
     * The type is read first, then the cache is ensured before number 1 is read with it. The
     * result is cast to McUser, and the remaining three reads follow in number order.
     */
    public void readFrom(JceInputStream _is) {

        this.setType(_is.a(this.type, 0, false));
        if (null == cacheTMcUser) {
            cacheTMcUser = new McUser();
        }
        this.setTMcUser((McUser) _is.b(cacheTMcUser, 1, false));

        this.setIReason(_is.a(this.iReason, 2, false));

        this.setLRoomId(_is.a(this.lRoomId, 3, false));

        this.setIWaitsNum(_is.a(this.iWaitsNum, 4, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);

        _ds.a(this.type, "type");

        _ds.a(this.tMcUser, "tMcUser");

        _ds.a(this.iReason, "iReason");

        _ds.a(this.lRoomId, "lRoomId");

        _ds.a(this.iWaitsNum, "iWaitsNum");
    }

    public String className() {
        return "Nimo.NoticeRoomMcEvent";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.NoticeRoomMcEvent";
    }
}
