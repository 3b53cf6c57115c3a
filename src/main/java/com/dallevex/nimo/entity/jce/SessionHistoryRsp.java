/*
 * Returns a page of message-session history as a JceStruct holding a list of MsgSession, a sync
 * key string and a boolean. writeTo emits them as tags 0 to 2, dropping the list or the key when
 * it is null but always writing the boolean. readFrom asks for the same tags in the same order
 * through the setters. The list read uses a static one-element template that is built on the first
 * readFrom call and shared afterwards.
 */
package com.dallevex.nimo.entity.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import com.duowan.NimoStreamer.MsgSession;

public final class SessionHistoryRsp extends JceStruct
        implements Cloneable {
    /**
     * Shared template list for tag 0. It is built once in readFrom with a single fresh MsgSession
     * inside.
     */
    static ArrayList<MsgSession> cache_vMsgSession;

    public ArrayList<MsgSession> vMsgSession = null;

    public String sSyncKey = "";
    /**
     * Unlike the other fields, this one defaults to true rather than to a zero-like value, so a
     * default-constructed response starts with bOver true.
     */
    public boolean bOver = true;

    /**
     * Setters receive the declared defaults: a null list, an empty key and bOver true.
     */
    public SessionHistoryRsp() {
        setVMsgSession(this.vMsgSession);
        setSSyncKey(this.sSyncKey);
        setBOver(this.bOver);
    }

    public SessionHistoryRsp(ArrayList<MsgSession> vMsgSession, String sSyncKey, boolean bOver) {
        setVMsgSession(vMsgSession);
        setSSyncKey(sSyncKey);
        setBOver(bOver);
    }

    public ArrayList<MsgSession> getVMsgSession() {
        return this.vMsgSession;
    }

    public void setVMsgSession(ArrayList<MsgSession> vMsgSession) {
        this.vMsgSession = vMsgSession;
    }

    public String getSSyncKey() {
        return this.sSyncKey;
    }

    public void setSSyncKey(String sSyncKey) {
        this.sSyncKey = sSyncKey;
    }

    public boolean getBOver() {
        return this.bOver;
    }

    public void setBOver(boolean bOver) {
        this.bOver = bOver;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if ((o == null) || (getClass() != o.getClass())) {
            return false;
        }
        SessionHistoryRsp other = (SessionHistoryRsp) o;

        return (JceUtil.a((Object) this.vMsgSession, (Object) other.vMsgSession)) && (JceUtil.a((Object) this.sSyncKey, (Object) other.sSyncKey)) && (JceUtil.a(this.bOver, other.bOver));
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
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }

        return o;
    }

    /**
     * bOver is written on every call, even when it is false. The list and the key are left out
     * when they are null.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != this.vMsgSession) {
            _os.a(this.vMsgSession, 0);
        }
        if (null != this.sSyncKey) {
            _os.c(this.sSyncKey, 1);
        }
        _os.a(this.bOver, 2);
    }

    public void readFrom(JceInputStream _is) {
        // The template is not empty. It holds one MsgSession, created together with the list on
        // the first call only.
        if (null == cache_vMsgSession) {
            cache_vMsgSession = new ArrayList();
            MsgSession _tmp_cache_vMsgSession = new MsgSession();
            cache_vMsgSession.add(_tmp_cache_vMsgSession);
        }
        // This is a raw ArrayList cast, so the element type is not checked here, and
        // setVMsgSession stores whatever list the call returns.
        setVMsgSession((ArrayList) _is.a((Object) cache_vMsgSession, 0, false));

        setSSyncKey(_is.a(1, false));

        // Passes the current bOver along with tag 2. On a default object that value is true.
        setBOver(_is.a(this.bOver, 2, false));
    }

    /**
     * Prints all three fields by their Java names, in tag order, and passes _level unchanged to
     * the JceDisplayer.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.vMsgSession, "vMsgSession");
        _ds.a(this.sSyncKey, "sSyncKey");
        _ds.a(this.bOver, "bOver");
    }

    public String className() {
        return "Nimo.SessionHistoryRsp";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.SessionHistoryRsp";
    }

}
