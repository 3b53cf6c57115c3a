/*
 * Holds one message session, a sync key string and a completion flag, and moves them to and from a
 * JCE stream under tags 0, 1 and 2. writeTo and readFrom must use the same tag for each field.
 * display prints the same three fields by name, and equals compares all three.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class MsgSessionRsp extends JceStruct implements Cloneable {
    /**
     * Shared prototype for the tag 0 read. It is created on the first readFrom and reused by every
     * later instance.
     */
    static MsgSession cache_tMsgSession;
    public MsgSession tMsgSession;
    public String sSyncKey;
    public boolean bOver;

    public MsgSessionRsp() {
        this.tMsgSession = null;
        this.sSyncKey = "";
        // A new response starts with no session, an empty sync key and bOver set to true.
        this.bOver = true;
    }

    public MsgSessionRsp(MsgSession tMsgSession, String sSyncKey, boolean bOver) {
        // The defaults are set first and then overwritten by the arguments, so a null argument is
        // stored as null rather than as the default.
        this.tMsgSession = null;
        this.sSyncKey = "";
        this.bOver = true;
        this.tMsgSession = tMsgSession;
        this.sSyncKey = sSyncKey;
        this.bOver = bOver;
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

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        MsgSessionRsp that = (MsgSessionRsp) o;
        if (JceUtil.a(this.tMsgSession, that.tMsgSession) && JceUtil.a((Object) this.sSyncKey, (Object) that.sSyncKey)
                && JceUtil.a(this.bOver, that.bOver)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Every call prints a stack trace and returns 0, so all instances share one hash value.
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // The clone shares the same MsgSession object because nothing is copied deeply here.
            // If cloning fails, the catch leaves o null and null is returned.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        MsgSession msgSession = this.tMsgSession;
        // A null session or sync key is left out of the output, while bOver is always written
        // under tag 2.
        if (msgSession != null) {
            _os.a((JceStruct) msgSession, 0);
        }
        String str = this.sSyncKey;
        if (str != null) {
            _os.c(str, 1);
        }
        _os.a(this.bOver, 2);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_tMsgSession == null) {
            cache_tMsgSession = new MsgSession();
        }
        setTMsgSession((MsgSession) _is.b(cache_tMsgSession, 0, false));
        setSSyncKey(_is.a(1, false));
        setBOver(_is.a(this.bOver, 2, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.tMsgSession, "tMsgSession");
        _ds.a(this.sSyncKey, "sSyncKey");
        _ds.a(this.bOver, "bOver");
    }

    /**
     * These names use the Nimo namespace rather than this Java package, so they are not derived
     * from getClass().
     */
    public String className() {
        return "Nimo.MsgSessionRsp";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.MsgSessionRsp";
    }
}
