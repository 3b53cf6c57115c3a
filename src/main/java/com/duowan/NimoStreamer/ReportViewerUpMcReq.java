package com.duowan.NimoStreamer;


import com.calnorel.wup.nimobase.UserId;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class ReportViewerUpMcReq extends JceStruct implements Cloneable {

    static UserId cache_tUser;

    public long lRoomId = 0;
    public long uViewerStreamKey = 0;
    public UserId tUser = null;

    public ReportViewerUpMcReq() {
        setLRoomId(this.lRoomId);
        setUViewerStreamKey(this.uViewerStreamKey);
        setTUser(this.tUser);
    }

    public ReportViewerUpMcReq(long lRoomId, long uViewerStreamKey, UserId tUser) {
        setLRoomId(lRoomId);
        setUViewerStreamKey(uViewerStreamKey);
        setTUser(tUser);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.ReportViewerUpMcReq";
    }

    public String fullClassName() {
        return "com.duowan.NimoStreamer.ReportViewerUpMcReq";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.lRoomId, "lRoomId");
        displayer.display(this.uViewerStreamKey, "uViewerStreamKey");
        displayer.display(this.tUser, "tUser");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ReportViewerUpMcReq that = (ReportViewerUpMcReq) o;
        return JceUtil.equals(this.lRoomId, that.lRoomId) && JceUtil.equals(this.uViewerStreamKey, that.uViewerStreamKey) && JceUtil.equals(this.tUser, that.tUser);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lRoomId), JceUtil.hashCode(this.uViewerStreamKey), JceUtil.hashCode(this.tUser)});
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public long getUViewerStreamKey() {
        return this.uViewerStreamKey;
    }

    public void setUViewerStreamKey(long uViewerStreamKey) {
        this.uViewerStreamKey = uViewerStreamKey;
    }

    public UserId getTUser() {
        return this.tUser;
    }

    public void setTUser(UserId tUser) {
        this.tUser = tUser;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.lRoomId, 0);
        _os.write(this.uViewerStreamKey, 1);
        if (this.tUser != null) {
            _os.write(this.tUser, 2);
        }
    }

    public void readFrom(JceInputStream _is) {
        setLRoomId(_is.read(this.lRoomId, 0, false));
        setUViewerStreamKey(_is.read(this.uViewerStreamKey, 1, false));
        if (cache_tUser == null) {
            cache_tUser = new UserId();
        }
        setTUser((UserId) _is.read(cache_tUser, 2, false));
    }
}
