/*
 * Holds a PK cancel notice of lPKID and from, encoded as JCE tags 0 and 1; readFrom and writeTo
 * must keep these tags in step. It is not Parcelable, so it moves only through the JCE streams.
 */
package com.calnorel.wup.pkbase;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.duowan.Nimo.PKUserBase;

/**
 * 通知主播取消pk
 */
public class NotifyCancelPK extends JceStruct implements Cloneable {
    public long lPKID = 0L;
    public PKUserBase from = null;

    public NotifyCancelPK() {
        setLPKID(0L);
        setFrom(from);
    }

    public NotifyCancelPK(long lPKID, PKUserBase from) {
        setLPKID(lPKID);
        setFrom(from);
    }

    public
    void readFrom(JceInputStream _is) {
        setLPKID(_is.read(lPKID, 0, false));
        // cache_from is a static PKUserBase built on the first decode and shared by every instance
        // as the type sample for tag 1.
        if (null == cache_from) {
            cache_from = new PKUserBase();
        }
        setFrom((PKUserBase) _is.read(cache_from, 1, false));
    }

    public
    void writeTo(JceOutputStream _os) {
        _os.write(lPKID, 0);
        // When from is null only tag 0 is written.
        if (null != from) {
            _os.write(from, 1);
        }
    }

    public
    void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(lPKID, "lPKID");
        _ds.display(from, "from");
    }

    public
    boolean equals(Object o) {
        // Compares lPKID and from through JceUtil.equals after a getClass check, so subclass
        // instances never match.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        NotifyCancelPK that = (NotifyCancelPK) o;

        if (!JceUtil.equals(lPKID, that.lPKID)) return false;
        if (!JceUtil.equals(from, that.from)) return false;

        return true;
    }

    public
    int hashCode() {
        // no key fields are defined for this struct
        try {
            // Every call builds and catches an exception only to print its stack trace, then
            // returns 0 whatever the field values, so the result agrees with equals but does not
            // tell instances apart.
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public
    String className() {
        return "Nimo.NotifyCancelPK";
    }

    public
    String fullClassName() {
        return "com.duowan.Nimo.NotifyCancelPK";
    }

    public
    long getLPKID() {
        return lPKID;
    }

    public
    void setLPKID(long lPKID) {
        this.lPKID = lPKID;
    }

    public
    PKUserBase getFrom() {
        return from;
    }

    public
    void setFrom(PKUserBase from) {
        this.from = from;
    }

    public
    Object clone() {
        Object o = null;
        try {
            // If super.clone throws, the exception is dropped and null is returned.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    static PKUserBase cache_from;
}
