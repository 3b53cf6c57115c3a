/*
 * Carries a list of MsgSession records, a sync key and a boolean flag as a JCE struct encoded by
 * writeTo and decoded by readFrom under tags 0, 1 and 2. The list and the key are skipped on write
 * when null, while bOver is written on every call. For decoding, readFrom builds a static
 * one-element ArrayList holding an empty MsgSession just once, passes it to is.a for tag 0 and
 * casts the result back to an ArrayList. display prints the three fields by name.
 */
package com.dallevex.nimogameassist.bean.response;

import com.duowan.NimoStreamer.MsgSession;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class SessionHistoryRsp extends JceStruct implements Cloneable {
    /**
     * Static and shared by every instance; after the first readFrom it holds the one MsgSession
     * added there.
     */
    static ArrayList<MsgSession> cache_vMsgSession;
    public ArrayList<MsgSession> vMsgSession = null;
    public String sSyncKey = "";
    public boolean bOver = true;

    /**
     * Keeps the initializer values: a null list, an empty key and bOver true.
     */
    public SessionHistoryRsp() {
        this.setVMsgSession(this.vMsgSession);
        this.setSSyncKey(this.sSyncKey);
        this.setBOver(this.bOver);
    }

    public SessionHistoryRsp(ArrayList<MsgSession> vMsgSession, String sSyncKey, boolean bOver) {
        this.setVMsgSession(vMsgSession);
        this.setSSyncKey(sSyncKey);
        this.setBOver(bOver);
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

    /**
     * Compares the list, the key and the flag through JceUtil.a, with the list and key passed as
     * Object; a null argument or another class gives false.
     */
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(o != null && this.getClass() == o.getClass()) {
            SessionHistoryRsp sessionHistoryRsp = (SessionHistoryRsp)o;
            return JceUtil.a((Object) this.vMsgSession, (Object) sessionHistoryRsp.vMsgSession) && JceUtil.a((Object) this.sSyncKey, (Object) sessionHistoryRsp.sSyncKey) && JceUtil.a(this.bOver, sessionHistoryRsp.bOver);
        } else {
            return false;
        }
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    public void writeTo(JceOutputStream os) {
        // A null list writes no tag 0 entry; an empty list is not null and is still written.
        if(null != this.vMsgSession) {
            os.a(this.vMsgSession, 0);
        }

        if(null != this.sSyncKey) {
            os.c(this.sSyncKey, 1);
        }

        // bOver is a primitive and is written on every call.
        os.a(this.bOver, 2);
    }

    public void readFrom(JceInputStream is) {
        // Built only while still null, so the list and its single element are made once.
        if(cache_vMsgSession == null) {
            cache_vMsgSession = new ArrayList();
            MsgSession msgSession = new MsgSession();
            cache_vMsgSession.add(msgSession);
        }

        // The value read for tag 0 is cast to a raw ArrayList and stored as the session list.
        this.setVMsgSession((ArrayList)is.a((Object) cache_vMsgSession, 0, false));
        this.setSSyncKey(is.a(1, false));
        this.setBOver(is.a(this.bOver, 2, false));
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.a(this.vMsgSession, "vMsgSession");
        _os.a(this.sSyncKey, "sSyncKey");
        _os.a(this.bOver, "bOver");
    }

    public String className() {
        return "Nimo.SessionHistoryRsp";
    }

    public String fullClassName() {
        return "SessionHistoryRsp";
    }
}
