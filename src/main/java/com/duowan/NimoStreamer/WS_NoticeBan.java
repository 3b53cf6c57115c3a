/*
 * Carries a user id, a room id, an action flag and a ban id, and moves them to and from Jce
 * streams under numbers 0 to 3. All four fields are primitives, so writeTo always passes every one
 * of them, and readFrom reads them back in the same order through the setters. equals compares all
 * four fields, and display prints them by name.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class WS_NoticeBan extends JceStruct implements Cloneable {
    public boolean bAction;
    public int iBanId;
    public long lRoomId;
    public long lUid;

    public long getLUid() {
        return this.lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public boolean getBAction() {
        return this.bAction;
    }

    public void setBAction(boolean bAction) {
        this.bAction = bAction;
    }

    public int getIBanId() {
        return this.iBanId;
    }

    public void setIBanId(int iBanId) {
        this.iBanId = iBanId;
    }

    /**
     * Every field starts at zero except bAction, which starts true. The setter calls then store
     * the same values again.
     */
    public WS_NoticeBan() {
        this.lUid = 0;
        this.lRoomId = 0;
        this.bAction = true;
        this.iBanId = 0;
        setLUid(this.lUid);
        setLRoomId(this.lRoomId);
        setBAction(this.bAction);
        setIBanId(this.iBanId);
    }

    /**
     * The defaults are assigned first and then replaced through the setters, so the object ends up
     * holding exactly the given arguments.
     */
    public WS_NoticeBan(long uid, long roomId, boolean action, int banId) {
        this.lUid = 0;
        this.lRoomId = 0;
        this.bAction = true;
        this.iBanId = 0;
        setLUid(uid);
        setLRoomId(roomId);
        setBAction(action);
        setIBanId(banId);
    }

    /**
     * Compares uid, room id, action and ban id in that order and returns false at the first
     * difference. Null or another class also gives false.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        WS_NoticeBan ban = (WS_NoticeBan) o;
        if (JceUtil.a(this.lUid, ban.lUid)) {
            if (JceUtil.a(this.lRoomId, ban.lRoomId)) {
                if (JceUtil.a(this.bAction, ban.bAction)) {
                    if (JceUtil.a(this.iBanId, ban.iBanId)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        Object obj = null;
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return obj;
        }
    }

    /**
     * Numbers 0 to 3 must stay paired with the same fields in readFrom. Swapping two of them would
     * read one field's value into the other.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.a(this.lUid, 0);
        jceOutputStream.a(this.lRoomId, 1);
        jceOutputStream.a(this.bAction, 2);
        jceOutputStream.a(this.iBanId, 3);
    }

    /**
     * Each read passes the field's current value together with the number used by writeTo, and
     * each result is stored through its setter in that same order.
     */
    public void readFrom(JceInputStream jceInputStream) {
        setLUid(jceInputStream.a(this.lUid, 0, false));
        setLRoomId(jceInputStream.a(this.lRoomId, 1, false));
        setBAction(jceInputStream.a(this.bAction, 2, false));
        setIBanId(jceInputStream.a(this.iBanId, 3, false));
    }

    /**
     * Prints all four fields, labelled with their names, into the builder at the given level.
     */
    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.a(this.lUid, "lUid");
        jceDisplayer.a(this.lRoomId, "lRoomId");
        jceDisplayer.a(this.bAction, "bAction");
        jceDisplayer.a(this.iBanId, "iBanId");
    }

    /**
     * The fixed names do not follow this class's Java package, so renaming or moving the class
     * leaves them unchanged.
     */
    public String className() {
        return "Nimo.WS_NoticeBan";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.WS_NoticeBan";
    }
}
