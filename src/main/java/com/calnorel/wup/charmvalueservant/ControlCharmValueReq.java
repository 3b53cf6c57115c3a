package com.calnorel.wup.charmvalueservant;


import com.calnorel.wup.nimobase.UserId;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class ControlCharmValueReq extends JceStruct implements Cloneable {

    static UserId cache_tUser;

    public int iOperations = 0;
    public long lAnchorUid = 0;
    public UserId tUser = null;

    public ControlCharmValueReq() {
        setIOperations(this.iOperations);
        setLAnchorUid(this.lAnchorUid);
        setTUser(this.tUser);
    }

    public ControlCharmValueReq(int iOperations, long lAnchorUid, UserId tUser) {
        setIOperations(iOperations);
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
        return "Nimo.ControlCharmValueReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.charmvalueservant.ControlCharmValueReq";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.iOperations, "iOperations");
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
        ControlCharmValueReq that = (ControlCharmValueReq) o;
        return JceUtil.equals(this.iOperations, that.iOperations) && JceUtil.equals(this.lAnchorUid, that.lAnchorUid) && JceUtil.equals(this.tUser, that.tUser);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iOperations), JceUtil.hashCode(this.lAnchorUid), JceUtil.hashCode(this.tUser)});
    }

    public int getIOperations() {
        return this.iOperations;
    }

    public void setIOperations(int iOperations) {
        this.iOperations = iOperations;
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
        _os.write(this.iOperations, 0);
        _os.write(this.lAnchorUid, 1);
        if (this.tUser != null) {
            _os.write(this.tUser, 2);
        }
    }

    public void readFrom(JceInputStream _is) {
        setIOperations(_is.read(this.iOperations, 0, false));
        setLAnchorUid(_is.read(this.lAnchorUid, 1, false));
        if (cache_tUser == null) {
            cache_tUser = new UserId();
        }
        setTUser((UserId) _is.read(cache_tUser, 2, false));
    }
}
