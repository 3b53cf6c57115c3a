/*
 * Holds one set of live stream figures, keyed by CDN number, room id and user id, and moves them
 * to and from a Jce stream. The ten public fields are written by writeTo and read by readFrom in
 * declaration order with the numbers 0 to 9. Each field must keep the same number in both methods,
 * or a written struct will not read back into the same fields. equals compares all ten fields in
 * order, and display prints them by name in that order.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class ReportLiveMetricReq extends JceStruct implements Cloneable {
    public int iCdn = 0;
    public long lRoomId = 0;
    public long lUid = 0;
    public int fps = 0;
    public int ofps = 0;
    public int bps = 0;
    public int obps = 0;
    public int delay = 0;
    /**
     * This is the only float field; it defaults to 0.0F and travels under number 8.
     */
    public float lfps = 0.0F;
    /**
     * This is the only string field; as the one nullable field, it is the only one writeTo may
     * leave out.
     */
    public String clientIp = "";

    /**
     * Leaves every field at its declared default: 0 for the integers, 0.0F for lfps and an empty
     * string for clientIp.
     */
    public ReportLiveMetricReq() {
        setICdn(iCdn);
        setLRoomId(lRoomId);
        setLUid(lUid);
        setFps(fps);
        setOfps(ofps);
        setBps(bps);
        setObps(obps);
        setDelay(delay);
        setLfps(lfps);
        setClientIp(clientIp);
    }

    /**
     * Stores the ten arguments unchanged in parameter order, which matches the field order and the
     * numbers 0 to 9 used on the stream.
     */
    public ReportLiveMetricReq(int iCdn, long lRoomId, long lUid, int fps, int ofps, int bps, int obps, int delay, float lfps, String clientIp) {
        setICdn(iCdn);
        setLRoomId(lRoomId);
        setLUid(lUid);
        setFps(fps);
        setOfps(ofps);
        setBps(bps);
        setObps(obps);
        setDelay(delay);
        setLfps(lfps);
        setClientIp(clientIp);
    }

    public int getICdn() {
        return iCdn;
    }

    public void setICdn(int iCdn) {
        this.iCdn = iCdn;
    }

    public long getLRoomId() {
        return lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public long getLUid() {
        return lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public int getFps() {
        return fps;
    }

    public void setFps(int fps) {
        this.fps = fps;
    }

    public int getOfps() {
        return ofps;
    }

    public void setOfps(int ofps) {
        this.ofps = ofps;
    }

    public int getBps() {
        return bps;
    }

    public void setBps(int bps) {
        this.bps = bps;
    }

    public int getObps() {
        return obps;
    }

    public void setObps(int obps) {
        this.obps = obps;
    }

    public int getDelay() {
        return delay;
    }

    public void setDelay(int delay) {
        this.delay = delay;
    }

    public float getLfps() {
        return lfps;
    }

    public void setLfps(float lfps) {
        this.lfps = lfps;
    }

    public String getClientIp() {
        return clientIp;
    }

    public void setClientIp(String clientIp) {
        this.clientIp = clientIp;
    }

    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (null == o || getClass() != o.getClass()) {
            return false;
        }
        ReportLiveMetricReq stu = (ReportLiveMetricReq) o;
        // Returns true only if every one of the ten pairs passes JceUtil.a; the lfps pair is
        // compared the same way as the integer pairs.
        return (true && JceUtil.a(iCdn, stu.iCdn)
                && JceUtil.a(lRoomId, stu.lRoomId)
                && JceUtil.a(lUid, stu.lUid)
                && JceUtil.a(fps, stu.fps)
                && JceUtil.a(ofps, stu.ofps)
                && JceUtil.a(bps, stu.bps)
                && JceUtil.a(obps, stu.obps)
                && JceUtil.a(delay, stu.delay)
                && JceUtil.a(lfps, stu.lfps)
                && JceUtil.a(clientIp, stu.clientIp));
    }

    /**
     * Every call prints a stack trace and returns 0, so all instances share one hash value.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Returns the object from super.clone, or null if that call throws CloneNotSupportedException.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * The nine numeric fields are always written, numbers 0 to 8 in declaration order.
     */
    public void writeTo(JceOutputStream _os) {
        _os.a(iCdn, 0);
        _os.a(lRoomId, 1);
        _os.a(lUid, 2);
        _os.a(fps, 3);
        _os.a(ofps, 4);
        _os.a(bps, 5);
        _os.a(obps, 6);
        _os.a(delay, 7);
        _os.a(lfps, 8);
        // A null clientIp is skipped, so number 9 is missing from the output in that case.
        if (null != clientIp) {
            _os.c(clientIp, 9);
        }
    }

    /**
     * Reads back in the same order and with the same numbers as writeTo; each numeric read also
     * passes the field's current value.
     */
    public void readFrom(JceInputStream _is) {
        this.setICdn(_is.a(iCdn, 0, false));
        this.setLRoomId(_is.a(lRoomId, 1, false));
        this.setLUid(_is.a(lUid, 2, false));
        this.setFps(_is.a(fps, 3, false));
        this.setOfps(_is.a(ofps, 4, false));
        this.setBps(_is.a(bps, 5, false));
        this.setObps(_is.a(obps, 6, false));
        this.setDelay(_is.a(delay, 7, false));
        this.setLfps(_is.a(lfps, 8, false));
        // The string read passes only its number 9, with no current value.
        this.setClientIp(_is.a(9, false));
    }

    /**
     * Prints the fields through a JceDisplayer built on the caller's builder and level, pairing
     * each value with its field name.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(iCdn, "iCdn");
        _ds.a(lRoomId, "lRoomId");
        _ds.a(lUid, "lUid");
        _ds.a(fps, "fps");
        _ds.a(ofps, "ofps");
        _ds.a(bps, "bps");
        _ds.a(obps, "obps");
        _ds.a(delay, "delay");
        _ds.a(lfps, "lfps");
        _ds.a(clientIp, "clientIp");
    }

    /**
     * Returns a name under Nimo rather than the package NimoStreamer; fullClassName follows the
     * same pattern.
     */
    public String className() {
        return "Nimo.ReportLiveMetricReq";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.ReportLiveMetricReq";
    }
}
