/*
 * Holds a notice with four fields, lUid, lRoomId, bAction and iBanId, encoded as a JCE struct
 * under tags 0 to 3. writeTo always writes all four, since none of them can be null, and readFrom
 * reads them back under the same tags, with each tag optional. Unlike the other structs shown,
 * this class is final and not Parcelable, so it moves only through JCE streams, display and
 * equals.
 */
package com.calnorel.wup.nimobase;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 禁言广播
 */
public final class WS_NoticeBan extends JceStruct implements Cloneable {
    public long lUid = 0;

    public long lRoomId = 0;

    public boolean bAction = true;

    public int iBanId = 0;

    /**
     * The setter calls restore the declared defaults, leaving three zero numbers and bAction set
     * to true.
     */
    public WS_NoticeBan() {
        setLUid(lUid);
        setLRoomId(lRoomId);
        setBAction(bAction);
        setIBanId(iBanId);
    }

    /**
     * A shallow copy is enough here because every field is a primitive.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(lUid, "lUid");
        _ds.display(lRoomId, "lRoomId");
        _ds.display(bAction, "bAction");
        _ds.display(iBanId, "iBanId");
    }

    /**
     * All four fields must match and the classes must be identical.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o || getClass() != o.getClass()) {
            return false;
        }
        WS_NoticeBan t = (WS_NoticeBan) o;
        return (
                JceUtil.equals(lUid, t.lUid)
                        && JceUtil.equals(lRoomId, t.lRoomId)
                        && JceUtil.equals(bAction, t.bAction)
                        && JceUtil.equals(iBanId, t.iBanId));
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    public WS_NoticeBan(long lUid, long lRoomId, boolean bAction, int iBanId) {
        setLUid(lUid);
        setLRoomId(lRoomId);
        setBAction(bAction);
        setIBanId(iBanId);
    }

    public long getLUid() {
        return lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public long getLRoomId() {
        return lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public boolean getBAction() {
        return bAction;
    }

    public void setBAction(boolean bAction) {
        this.bAction = bAction;
    }

    public int getIBanId() {
        return iBanId;
    }

    public void setIBanId(int iBanId) {
        this.iBanId = iBanId;
    }

    /**
     * Each read passes the current field value as the fallback for an absent tag, so on a default
     * instance a missing tag 2 leaves bAction true.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        setLUid(_is.read(lUid, 0, false));
        setLRoomId(_is.read(lRoomId, 1, false));
        setBAction(_is.read(bAction, 2, false));
        setIBanId(_is.read(iBanId, 3, false));
    }

    /**
     * These tag numbers must match those in readFrom; primitives are written unconditionally, so
     * every encoding carries all four tags.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(lUid, 0);
        _os.write(lRoomId, 1);
        _os.write(bAction, 2);
        _os.write(iBanId, 3);
    }

    public String className() {
        return "Nimo.WS_NoticeBan";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.WS_NoticeBan";
    }
}
