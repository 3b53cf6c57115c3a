/*
 * Heartbeat request message carrying a tId, a state value and a room id, built on JceStruct.
 * writeTo passes the fields to the output stream under tags 0, 1 and 2, and readFrom asks the
 * input stream for the same tags in the same order, so each field's tag must match in both
 * methods. equals requires the exact same class and then compares the three fields.
 */
package com.dallevex.nimogameassist.websocket.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.front.TubeId;

@SuppressWarnings("all")
public final class THeartBeatReq extends JceStruct implements Cloneable {

    public com.calnorel.wup.front.TubeId tId = null;
    /**
     * Static, so one instance is shared by every THeartBeatReq; it is created by the first
     * readFrom call and handed to the input stream as the tId prototype.
     */
    static com.calnorel.wup.front.TubeId cache_tId;

    public int iState = 0;

    public long lRoomId = 0;

    /**
     * Leaves the defaults in place: tId null, iState 0, lRoomId 0.
     */
    public THeartBeatReq() {
        setTId(this.tId);
        setIState(this.iState);
        setLRoomId(this.lRoomId);
    }

    public THeartBeatReq(com.calnorel.wup.front.TubeId tId, int iState, long lRoomId) {
        setTId(tId);
        setIState(iState);
        setLRoomId(lRoomId);
    }

    public com.calnorel.wup.front.TubeId getTId() {
        return this.tId;
    }

    public void setTId(com.calnorel.wup.front.TubeId tId) {
        this.tId = tId;
    }

    public int getIState() {
        return this.iState;
    }

    public void setIState(int iState) {
        this.iState = iState;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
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
        com.dallevex.nimogameassist.websocket.jce.THeartBeatReq o = (com.dallevex.nimogameassist.websocket.jce.THeartBeatReq) other;
        return (JceUtil.a(this.tId, o.tId)) &&
                (JceUtil.a(this.iState, o.iState)) &&
                (JceUtil.a(this.lRoomId, o.lRoomId));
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
        // tId is optional: when it is null nothing is passed under tag 0, while tags 1 and 2 are
        // always passed, even when their values are zero.
        if (null != this.tId) {
            _os.a(this.tId, 0);
        }
        _os.a(this.iState, 1);
        _os.a(this.lRoomId, 2);
    }

    public void readFrom(JceInputStream _is) {
        // the prototype used for decoding is created on first use
        if (cache_tId == null) {
            cache_tId = new com.calnorel.wup.front.TubeId();
        }
        setTId((com.calnorel.wup.front.TubeId) _is.b(cache_tId, 0, false));
        // Each field's current value is passed along with its tag and the false flag, and the
        // returned value replaces the field.
        setIState(_is.a(this.iState, 1, false));
        setLRoomId(_is.a(this.lRoomId, 2, false));
    }

    public void display(StringBuilder _os, int _level) {
        // Fields are passed to the displayer with their names, in tag order.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.tId, "tId");
        _ds.a(this.iState, "iState");
        _ds.a(this.lRoomId, "lRoomId");
    }

    public String className() {
        return "Nimo.THeartBeatReq";
    }

    public String fullClassName() {
        return "THeartBeatReq";
    }

}
