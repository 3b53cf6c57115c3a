/*
 * Unsubscribe request as a JceStruct: a tId plus a list of topic id strings, vTopicIds. writeTo
 * passes each field under its tag, 0 for tId and 1 for the list, but only when that field is
 * non-null. readFrom fetches both tags using static prototypes shared by all instances. The getter
 * and setter store and hand back the list object itself, so later changes to that list show up in
 * the struct.
 */
package com.dallevex.nimogameassist.websocket.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.front.TubeId;

@SuppressWarnings("all")
public final class TUnsubReq extends JceStruct implements Cloneable {

    public com.calnorel.wup.front.TubeId tId = null;
    static com.calnorel.wup.front.TubeId cache_tId;

    /**
     * A null list is skipped by writeTo, while an empty list is non-null and is passed.
     */
    public java.util.ArrayList<java.lang.String> vTopicIds = null;
    /**
     * Shared by every TUnsubReq and built on the first readFrom, holding one empty string as its
     * element.
     */
    static java.util.ArrayList<java.lang.String> cache_vTopicIds;

    public TUnsubReq() {
        setTId(this.tId);
        setVTopicIds(this.vTopicIds);
    }

    public TUnsubReq(com.calnorel.wup.front.TubeId tId, java.util.ArrayList<java.lang.String> vTopicIds) {
        setTId(tId);
        setVTopicIds(vTopicIds);
    }

    public com.calnorel.wup.front.TubeId getTId() {
        return this.tId;
    }

    public void setTId(com.calnorel.wup.front.TubeId tId) {
        this.tId = tId;
    }

    public java.util.ArrayList<java.lang.String> getVTopicIds() {
        return this.vTopicIds;
    }

    public void setVTopicIds(java.util.ArrayList<java.lang.String> vTopicIds) {
        this.vTopicIds = vTopicIds;
    }

    /**
     * <p>Object.equals</p>
     *
     * @param other other object
     */
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (other == null)
            return false;
        if (getClass() != other.getClass())
            return false;
        com.dallevex.nimogameassist.websocket.jce.TUnsubReq o = (com.dallevex.nimogameassist.websocket.jce.TUnsubReq) other;
        return (JceUtil.a(this.tId, o.tId)) &&
                (JceUtil.a(this.vTopicIds, o.vTopicIds));
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {

        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        if (null != this.tId) {
            _os.a(this.tId, 0);
        }

        // With both fields null, writeTo passes nothing at all.
        if (null != this.vTopicIds) {
            _os.a(this.vTopicIds, 1);
        }
    }

    public void readFrom(JceInputStream _is) {
        // the prototypes used for decoding are created on first use
        if (cache_tId == null) {
            cache_tId = new com.calnorel.wup.front.TubeId();
        }
        setTId((com.calnorel.wup.front.TubeId) _is.b(cache_tId, 0, false));
        // The prototype list is filled only once, so a second readFrom finds it non-null and does
        // not add another element.
        if (cache_vTopicIds == null) {
            cache_vTopicIds = new java.util.ArrayList<java.lang.String>();
            cache_vTopicIds.add("");
        }
        // The result of the call is cast to ArrayList<String> and stored as vTopicIds.
        setVTopicIds((java.util.ArrayList<java.lang.String>) _is.a(cache_vTopicIds, 1, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.tId, "tId");
        _ds.a(this.vTopicIds, "vTopicIds");
    }

    public String className() {
        return "Nimo.TUnsubReq";
    }

    public String fullClassName() {
        return "com.dallevex.nimogameassist.websocket.jce.TUnsubReq";
    }

}
