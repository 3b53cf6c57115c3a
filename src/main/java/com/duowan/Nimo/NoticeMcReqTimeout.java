/*
 * Holds three long values, a room id and two user ids, with getters and setters. writeTo passes
 * them under indices 0, 1 and 2, and readFrom reads them back by the same indices in the same
 * order. Unlike the other structs in this package, it does not implement Parcelable, so it offers
 * no Parcel or CREATOR path; it goes through the Jce streams only.
 */
package com.duowan.Nimo;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * Declared final, so it cannot be subclassed.
 */
public final class NoticeMcReqTimeout extends JceStruct implements Cloneable {

    /**
     * All three fields start at 0, and the default constructor keeps them by passing them through
     * the setters.
     */
    public long lRoomId = 0;
    public long lUidOwner = 0;
    public long lUidAnswer = 0;

    public NoticeMcReqTimeout() {
        setLRoomId(lRoomId);
        setLUidOwner(lUidOwner);
        setLUidAnswer(lUidAnswer);
    }

    public NoticeMcReqTimeout(long lRoomId, long lUidOwner, long lUidAnswer) {
        setLRoomId(lRoomId);
        setLUidOwner(lUidOwner);
        setLUidAnswer(lUidAnswer);
    }

    public long getLRoomId() {
        return lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public long getLUidOwner() {
        return lUidOwner;
    }

    public void setLUidOwner(long lUidOwner) {
        this.lUidOwner = lUidOwner;
    }

    public long getLUidAnswer() {
        return lUidAnswer;
    }

    public void setLUidAnswer(long lUidAnswer) {
        this.lUidAnswer = lUidAnswer;
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        // Both instances must be of exactly this class, and then all three longs must match.
        if (o == null || getClass() != o.getClass()) return false;

        NoticeMcReqTimeout that = (NoticeMcReqTimeout) o;

        if (!JceUtil.a(lRoomId, that.lRoomId)) return false;
        if (!JceUtil.a(lUidOwner, that.lUidOwner)) return false;
        if (!JceUtil.a(lUidAnswer, that.lUidAnswer)) return false;

        return true;
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    public Object clone() {
        Object o = null;
        try {
            // Any CloneNotSupportedException from super.clone is dropped, and null is returned.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        // All three longs are always written, with none skipped for being 0.
        _os.a(lRoomId, 0);
        _os.a(lUidOwner, 1);
        _os.a(lUidAnswer, 2);
    }

    public void readFrom(JceInputStream _is) {
        // Each read passes the field's current value along with its index, and the indices 0, 1
        // and 2 must match writeTo.
        setLRoomId(_is.a(lRoomId, 0, false));
        setLUidOwner(_is.a(lUidOwner, 1, false));
        setLUidAnswer(_is.a(lUidAnswer, 2, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(lRoomId, "lRoomId");
        _ds.a(lUidOwner, "lUidOwner");
        _ds.a(lUidAnswer, "lUidAnswer");
    }

    /**
     * Both names are literals, so renaming the class leaves them unchanged.
     */
    public String className() {
        return "Nimo.NoticeMcReqTimeout";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.NoticeMcReqTimeout";
    }
}
