/*
 * Holds the six fields of a logout event request: user id, timestamp, IP, request id, device info
 * and login origin. writeTo hands these fields to a JceOutputStream under tags 0 to 5. readFrom
 * takes them back under the same tags in the same order, so both methods must change together when
 * a field is added or renumbered. display feeds the same fields to a JceDisplayer with their
 * names, and equals compares all six.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class TubeLogoutEventReq extends JceStruct implements Cloneable{

    /**
     * Each setter is a plain assignment, so this leaves the field defaults in place: 0 for the
     * numbers and an empty string for sIp and sUA.
     */
    public TubeLogoutEventReq() {
        setLUid(this.lUid);
        setLTimestamp(this.lTimestamp);
        setSIp(this.sIp);
        setLRequestId(this.lRequestId);
        setSUA(this.sUA);
        setIRegOrigin(this.iRegOrigin);
    }

    public TubeLogoutEventReq(long lUid, long lTimestamp, String sIp, long lRequestId, String sUA, int iRegOrigin) {
        setLUid(lUid);
        setLTimestamp(lTimestamp);
        setSIp(sIp);
        setLRequestId(lRequestId);
        setSUA(sUA);
        setIRegOrigin(iRegOrigin);
    }

    public String className() {
        return "Nimo.TubeLogoutEventReq";
    }

    /**
     * 用户id
     */
    public long lUid = 0;

    /**
     * 请求时间戳
     */
    public long lTimestamp = 0;
    /**
     * 请求ip
     */
    public String sIp = "";
    /**
     * Request id, carried under tag 3 between the timestamp and sUA; unlike its neighbours it has
     * no field comment of its own.
     */
    public long lRequestId = 0;
    /**
     * 请求设备信息
     */
    public String sUA = "";
    /**
     * 用户登录的域来源
     */
    public int iRegOrigin = 0;

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }


    /**
     * 用户id                     <br>
     */
    public void setLUid(long lUid) {
        this.lUid = lUid;
    }


    public long getLUid() {
        return this.lUid;
    }

    /**
     * 请求时间戳               <br>
     */
    public void setLTimestamp(long lTimestamp) {
        this.lTimestamp = lTimestamp;
    }


    public long getLTimestamp() {
        return this.lTimestamp;
    }

    /**
     * 请求ip               <br>
     */
    public void setSIp(String sIp) {
        this.sIp = sIp;
    }


    public String getSIp() {
        return this.sIp;
    }

    public void setLRequestId(long lRequestId) {
        this.lRequestId = lRequestId;
    }


    public long getLRequestId() {
        return this.lRequestId;
    }

    /**
     * 请求设备信息               <br>
     */
    public void setSUA(String sUA) {
        this.sUA = sUA;
    }


    public String getSUA() {
        return this.sUA;
    }

    /**
     * 用户登录的域来源                    <br>
     */
    public void setIRegOrigin(int iRegOrigin) {
        this.iRegOrigin = iRegOrigin;
    }


    public int getIRegOrigin() {
        return this.iRegOrigin;
    }

    public void writeTo(JceOutputStream _os) {
        _os.a(this.lUid, 0);
        _os.a(this.lTimestamp, 1);
        // A null sIp is not handed to the stream, so tag 2 is left out of the output; the same
        // holds for sUA and tag 4 below, while the four numbers are always handed over.
        if (null != this.sIp) {
            _os.c(this.sIp, 2);
        }
        _os.a(this.lRequestId, 3);
        if (null != this.sUA) {
            _os.c(this.sUA, 4);
        }
        _os.a(this.iRegOrigin, 5);
    }

    public String fullClassName() {
        return "com.duowan.Nimo.TubeLogoutEventReq";
    }

    public void readFrom(JceInputStream _is) {
        // Each numeric read passes the field's current value along with its tag; after the no-arg
        // constructor that value is 0.
        this.setLUid(_is.a(this.lUid, 0, false));
        this.setLTimestamp(_is.a(this.lTimestamp, 1, false));
        // String fields pass only the tag and the flag, with no current value alongside.
        this.setSIp(_is.a(2, false));
        this.setLRequestId(_is.a(this.lRequestId, 3, false));
        this.setSUA(_is.a(4, false));
        this.setIRegOrigin(_is.a(this.iRegOrigin, 5, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.lUid, "lUid");
        _ds.a(this.lTimestamp, "lTimestamp");
        _ds.a(this.sIp, "sIp");
        _ds.a(this.lRequestId, "lRequestId");
        _ds.a(this.sUA, "sUA");
        _ds.a(this.iRegOrigin, "iRegOrigin");
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || this.getClass() != o.getClass()) {
            return false;
        }
        TubeLogoutEventReq t = (TubeLogoutEventReq) o;
        // The casts to Object route the two strings through the Object form of JceUtil.a; the
        // other four comparisons pass the numbers directly, and all six must hold for equality.
        return (JceUtil.a(this.lUid, t.lUid) && JceUtil.a(this.lTimestamp, t.lTimestamp) && JceUtil.a((Object) this.sIp, (Object) t.sIp) && JceUtil.a(this.lRequestId, t.lRequestId) && JceUtil.a((Object) this.sUA, (Object) t.sUA) && JceUtil.a(this.iRegOrigin, t.iRegOrigin));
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
}
