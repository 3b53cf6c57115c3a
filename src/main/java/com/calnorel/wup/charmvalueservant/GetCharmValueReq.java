package com.calnorel.wup.charmvalueservant;


import com.calnorel.wup.nimobase.UserId;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetCharmValueReq extends JceStruct implements Cloneable {

    static UserId cache_tUser;

    public long lAnchorUid = 0;
    public UserId tUser = null;

    public GetCharmValueReq() {
        setLAnchorUid(this.lAnchorUid);
        setTUser(this.tUser);
    }

    public GetCharmValueReq(long lAnchorUid, UserId tUser) {
        setLAnchorUid(lAnchorUid);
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
        return "Nimo.GetCharmValueReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.charmvalueservant.GetCharmValueReq";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.lAnchorUid, "lAnchorUid");
        displayer.display(this.tUser, "tUser");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetCharmValueReq that = (GetCharmValueReq) o;
        return JceUtil.equals(this.lAnchorUid, that.lAnchorUid) && JceUtil.equals(this.tUser, that.tUser);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lAnchorUid), JceUtil.hashCode(this.tUser)});
    }

    public long getLAnchorUid() {
        return this.lAnchorUid;
    }

    public void setLAnchorUid(long lAnchorUid) {
        this.lAnchorUid = lAnchorUid;
    }

    public UserId getTUser() {
        return this.tUser;
    }

    public void setTUser(UserId tUser) {
        this.tUser = tUser;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.lAnchorUid, 0);
        if (this.tUser != null) {
            _os.write(this.tUser, 1);
        }
    }

    public void readFrom(JceInputStream _is) {
        setLAnchorUid(_is.read(this.lAnchorUid, 0, false));
        if (cache_tUser == null) {
            cache_tUser = new UserId();
        }
        setTUser((UserId) _is.read(cache_tUser, 1, false));
    }
}
