/*
 * Pairs a room id with an int state and maps them to tags 0 and 1 for the JCE streams. Both fields
 * are primitives, so writeTo writes them every time and readFrom passes the current values with
 * each tag. equals compares the two fields, display prints them by name, and hashCode gives 0 for
 * every instance.
 */
package com.dallevex.nimogameassist.bean.response;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GetPushStateRsp extends JceStruct implements Cloneable {
    public long lRoomId = 0;
    /**
     * state defaults to 0; no constants in this code name its possible values.
     */
    public int state = 0;

    public GetPushStateRsp() {
        setLRoomId(this.lRoomId);
        setState(this.state);
    }

    public GetPushStateRsp(long lRoomId, int state) {
        setLRoomId(lRoomId);
        setState(state);
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public int getState() {
        return this.state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetPushStateRsp other = (GetPushStateRsp) o;
        if (!JceUtil.a(this.lRoomId, other.lRoomId) || !JceUtil.a(this.state, other.state)) {
            return false;
        }
        return true;
    }

    /**
     * Each call creates, catches and prints an exception before returning 0.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Returns null if the superclass throws CloneNotSupportedException.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void writeTo(JceOutputStream _os) {
        _os.a(this.lRoomId, 0);
        _os.a(this.state, 1);
    }

    /**
     * The read order and tags match writeTo: the room id as tag 0 and the state as tag 1.
     */
    public void readFrom(JceInputStream _is) {
        setLRoomId(_is.a(this.lRoomId, 0, false));
        setState(_is.a(this.state, 1, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.lRoomId, "lRoomId");
        _ds.a(this.state, "state");
    }

    public String className() {
        return "Nimo.GetPushStateRsp";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.GetPushStateRsp";
    }
}
