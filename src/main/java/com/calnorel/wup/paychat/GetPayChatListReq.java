package com.calnorel.wup.paychat;


import com.calnorel.wup.nimobase.UserId;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetPayChatListReq extends JceStruct implements Cloneable {

    static UserId cache_tUser;

    public long lAnchorId = 0;
    public int iVersion = 0;
    public UserId tUser = null;

    public GetPayChatListReq() {
        setLAnchorId(this.lAnchorId);
        setIVersion(this.iVersion);
        setTUser(this.tUser);
    }

    public GetPayChatListReq(long lAnchorId, int iVersion, UserId tUser) {
        setLAnchorId(lAnchorId);
        setIVersion(iVersion);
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
        return "Nimo.GetPayChatListReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.paychat.GetPayChatListReq";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.lAnchorId, "lAnchorId");
        displayer.display(this.iVersion, "iVersion");
        displayer.display(this.tUser, "tUser");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetPayChatListReq that = (GetPayChatListReq) o;
        return JceUtil.equals(this.lAnchorId, that.lAnchorId) && JceUtil.equals(this.iVersion, that.iVersion) && JceUtil.equals(this.tUser, that.tUser);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lAnchorId), JceUtil.hashCode(this.iVersion), JceUtil.hashCode(this.tUser)});
    }

    public long getLAnchorId() {
        return this.lAnchorId;
    }

    public void setLAnchorId(long lAnchorId) {
        this.lAnchorId = lAnchorId;
    }

    public int getIVersion() {
        return this.iVersion;
    }

    public void setIVersion(int iVersion) {
        this.iVersion = iVersion;
    }

    public UserId getTUser() {
        return this.tUser;
    }

    public void setTUser(UserId tUser) {
        this.tUser = tUser;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.lAnchorId, 0);
        _os.write(this.iVersion, 1);
        if (this.tUser != null) {
            _os.write(this.tUser, 2);
        }
    }

    public void readFrom(JceInputStream _is) {
        setLAnchorId(_is.read(this.lAnchorId, 0, false));
        setIVersion(_is.read(this.iVersion, 1, false));
        if (cache_tUser == null) {
            cache_tUser = new UserId();
        }
        setTUser((UserId) _is.read(cache_tUser, 2, false));
    }
}
