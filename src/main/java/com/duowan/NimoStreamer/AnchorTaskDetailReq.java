package com.duowan.NimoStreamer;


import com.calnorel.wup.nimobase.UserId;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class AnchorTaskDetailReq extends JceStruct implements Cloneable {

    static UserId cache_user;

    public UserId user = null;

    public AnchorTaskDetailReq() {
        setUser(this.user);
    }

    public AnchorTaskDetailReq(UserId user) {
        setUser(user);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.AnchorTaskDetailReq";
    }

    public String fullClassName() {
        return "com.duowan.NimoStreamer.AnchorTaskDetailReq";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.user, "user");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        AnchorTaskDetailReq that = (AnchorTaskDetailReq) o;
        return JceUtil.equals(this.user, that.user);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.user)});
    }

    public UserId getUser() {
        return this.user;
    }

    public void setUser(UserId user) {
        this.user = user;
    }

    public void writeTo(JceOutputStream _os) {
        if (this.user != null) {
            _os.write(this.user, 0);
        }
    }

    public void readFrom(JceInputStream _is) {
        if (cache_user == null) {
            cache_user = new UserId();
        }
        setUser((UserId) _is.read(cache_user, 0, false));
    }
}
