/*
 * Holds an unsubscribe request made of a TubeId and a list of topic id strings, and moves it to
 * and from a Jce stream. writeTo passes tId to the output stream with tag 0 and vTopicIds with tag
 * 1, and readFrom reads them back under the same tags, so the two methods must keep matching tags.
 * Static cache fields are filled on the first readFrom and then shared by every instance.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

@SuppressWarnings("unused")
public final class TUnsubReq extends JceStruct implements Cloneable {

    /**
     * Field initializers run before this body, so the setters only store back the declared
     * defaults and both fields stay null.
     */
    public TUnsubReq() {
        setTId(tId);
        setVTopicIds(vTopicIds);
    }

    public TUnsubReq(TubeId tId, ArrayList<String> vTopicIds) {
        setTId(tId);
        setVTopicIds(vTopicIds);
    }

    public TubeId getTId() {
        return tId;
    }

    public void setTId(TubeId tId) {
        this.tId = tId;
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
        // The exact runtime class must match; then both fields are compared pairwise through
        // JceUtil.
        if (o == null || getClass() != o.getClass()) return false;
        TUnsubReq that = (TUnsubReq) o;
        return JceUtil.a(tId, that.tId) &&
            JceUtil.a(vTopicIds, that.vTopicIds);
    }

    @Override
    public int hashCode() {
        // Creates and catches its own exception, prints its stack trace, and returns 0 for every
        // instance, so equal objects always share a hash.
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public Object clone() {
        // Returns null if super.clone throws CloneNotSupportedException; the TubeId and the list
        // are not copied here, so a clone refers to the same objects.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null field is skipped, so a request from the no-arg constructor gives the stream
        // nothing at all.
        if (null != this.tId) {
            _os.a((JceStruct) this.tId, 0);
        }
        if (null != this.vTopicIds) {
            _os.a((ArrayList) this.vTopicIds, 1);
        }
    }

    static TubeId cache_tId;
    public TubeId tId = null;

    static ArrayList<String> cache_vTopicIds;
    public ArrayList<String> vTopicIds = null;

    @Override
    public void readFrom(JceInputStream _is) {
        // cache_tId is static, so it is created on the first readFrom of any instance and the same
        // object is passed on every later call.
        if (cache_tId == null) {
            cache_tId = new TubeId();
        }
        this.tId = (TubeId) _is.b((JceStruct) cache_tId, 0, false);
        // The shared list gets one empty-string element when first built and is then reused as the
        // argument for tag 1.
        if (cache_vTopicIds == null) {
            cache_vTopicIds = new ArrayList<String>();
            cache_vTopicIds.add("");
        }
        this.vTopicIds = (ArrayList<String>) _is.a((Object) cache_vTopicIds, 1, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a((JceStruct) this.tId, "tId");
        _ds.a(this.vTopicIds, "vTopicIds");
    }

    public String className() {
        return "Nimo.TUnsubReq";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.TUnsubReq";
    }
}
