/*
 * Carries one MsgSession, a sync key string and a boolean flag as a JCE struct that writeTo
 * encodes and readFrom decodes under tags 0, 1 and 2. The session and the key are references that
 * can be null, so writeTo leaves those tags out when they are null, while bOver is written on
 * every call. readFrom relies on a static MsgSession instance, built on its first call, which it
 * passes to is.b for tag 0. display lists the three fields by name.
 */
package com.dallevex.nimogameassist.bean.response;

import com.duowan.NimoStreamer.MsgSession;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class MsgSessionRsp extends JceStruct implements Cloneable {
    /**
     * Static, so the one MsgSession created by the first readFrom is reused by every MsgSessionRsp
     * after that.
     */
    static MsgSession cache_tMsgSession;
    public MsgSession tMsgSession = null;
    public String sSyncKey = "";
    public boolean bOver = true;

    /**
     * Leaves tMsgSession null, sSyncKey empty and bOver true, the field initializer values, since
     * each setter gets the field's own value.
     */
    public MsgSessionRsp() {
        this.setTMsgSession(this.tMsgSession);
        this.setSSyncKey(this.sSyncKey);
        this.setBOver(this.bOver);
    }

    public MsgSessionRsp(MsgSession tMsgSession, String sSyncKey, boolean bOver) {
        this.setTMsgSession(tMsgSession);
        this.setSSyncKey(sSyncKey);
        this.setBOver(bOver);
    }

    public MsgSession getTMsgSession() {
        return this.tMsgSession;
    }

    public void setTMsgSession(MsgSession tMsgSession) {
        this.tMsgSession = tMsgSession;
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
        if(this == o) {
            return true;
        } else if(o != null && this.getClass() == o.getClass()) {
            MsgSessionRsp msgSessionRsp = (MsgSessionRsp)o;
            return JceUtil.a(this.tMsgSession, msgSessionRsp.tMsgSession) && JceUtil.a((Object) this.sSyncKey, (Object) msgSessionRsp.sSyncKey) && JceUtil.a(this.bOver, msgSessionRsp.bOver);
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
        // Tag 0 is written only when a session is set; a null session produces no tag 0 entry at
        // all.
        if(null != this.tMsgSession) {
            os.a(this.tMsgSession, 0);
        }

        // Only null skips tag 1; an empty key is still written.
        if(null != this.sSyncKey) {
            os.c(this.sSyncKey, 1);
        }

        // bOver is a primitive, so tag 2 is written on every call.
        os.a(this.bOver, 2);
    }

    public void readFrom(JceInputStream is) {
        // Creates the shared instance lazily so it exists before its first use on the next line.
        if(cache_tMsgSession == null) {
            cache_tMsgSession = new MsgSession();
        }

        this.setTMsgSession((MsgSession)is.b(cache_tMsgSession, 0, false));
        // Unlike tags 0 and 2, the key is read with only its tag and false, without the current
        // sSyncKey passed in.
        this.setSSyncKey(is.a(1, false));
        this.setBOver(is.a(this.bOver, 2, false));
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.a(this.tMsgSession, "tMsgSession");
        _os.a(this.sSyncKey, "sSyncKey");
        _os.a(this.bOver, "bOver");
    }

    public String className() {
        return "Nimo.MsgSessionRsp";
    }

    public String fullClassName() {
        return "MsgSessionRsp";
    }
}
