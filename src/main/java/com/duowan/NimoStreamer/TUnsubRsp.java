/*
 * Holds the reply to an unsubscribe request: the TubeId, an integer result code and the list of
 * topic id strings. writeTo passes them to the output stream with tags 0, 1 and 2 in that order,
 * and readFrom reads them back with the same tags, so both methods must change together. tId and
 * vTopicIds are read against static cache objects built on first use and shared by all instances,
 * while iResCode is read with its current value passed in.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

@SuppressWarnings("unused")
public final class TUnsubRsp extends JceStruct implements Cloneable {

    /**
     * Field initializers have already run, so this keeps the defaults: tId null, iResCode 0,
     * vTopicIds null.
     */
    public TUnsubRsp() {
        setTId(tId);
        setIResCode(iResCode);
        setVTopicIds(vTopicIds);
    }

    public TUnsubRsp(TubeId tId, int iResCode, ArrayList<String> vTopicIds) {
        setTId(tId);
        setIResCode(iResCode);
        setVTopicIds(vTopicIds);
    }

    public TubeId getTId() {
        return tId;
    }

    public void setTId(TubeId tId) {
        this.tId = tId;
    }

    public int getIResCode() {
        return iResCode;
    }

    public void setIResCode(int iResCode) {
        this.iResCode = iResCode;
    }

    public ArrayList<String> getVTopicIds() {
        return vTopicIds;
    }

    public void setVTopicIds(ArrayList<String> vTopicIds) {
        this.vTopicIds = vTopicIds;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // The exact class must match; all three fields, including iResCode, must be equal through
        // JceUtil.
        TUnsubRsp that = (TUnsubRsp) o;
        return JceUtil.a(tId, that.tId) &&
            JceUtil.a(iResCode, that.iResCode) &&
            JceUtil.a(vTopicIds, that.vTopicIds);
    }

    @Override
    public int hashCode() {
        // Always returns 0 after printing the stack trace of an exception it throws and catches
        // itself; equal objects therefore share a hash.
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public Object clone() {
        // Gives null when super.clone throws CloneNotSupportedException; field objects are shared
        // with the clone, not copied here.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Null references are skipped, but iResCode is an int and goes out with tag 1 on every
        // call, even when it is 0.
        if (null != this.tId) {
            _os.a((JceStruct) this.tId, 0);
        }
        _os.a(this.iResCode, 1);
        if (null != this.vTopicIds) {
            _os.a((ArrayList) this.vTopicIds, 2);
        }
    }

    static TubeId cache_tId;
    public TubeId tId = null;

    public int iResCode = 0;

    static ArrayList<String> cache_vTopicIds;
    public ArrayList<String> vTopicIds = null;

    @Override
    public void readFrom(JceInputStream _is) {
        // The static cache object is built on the first readFrom of any instance and reused for
        // every later read of tag 0.
        if (cache_tId == null) {
            cache_tId = new TubeId();
        }
        this.tId = (TubeId) _is.b((JceStruct) cache_tId, 0, false);
        // The current iResCode is passed in with tag 1, and the returned value replaces it.
        this.iResCode = _is.a(this.iResCode, 1, false);
        // Built once with a single empty-string element, then shared as the argument for every
        // later read of tag 2.
        if (cache_vTopicIds == null) {
            cache_vTopicIds = new ArrayList<String>();
            cache_vTopicIds.add("");
        }
        this.vTopicIds = (ArrayList<String>) _is.a((Object) cache_vTopicIds, 2, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a((JceStruct) this.tId, "tId");
        _ds.a(this.iResCode, "iResCode");
        _ds.a(this.vTopicIds, "vTopicIds");
    }

    public String className() {
        return "Nimo.TUnsubRsp";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.TUnsubRsp";
    }
}
