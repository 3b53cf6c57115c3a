package com.duowan.NimoStreamer;


import com.calnorel.wup.nimobase.UserId;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class queryVAuthReq extends JceStruct implements Cloneable {

    static UserId cache_userid;

    public UserId userid = null;

    public queryVAuthReq() {
        setUserid(this.userid);
    }

    public queryVAuthReq(UserId userid) {
        setUserid(userid);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.queryVAuthReq";
    }

    public String fullClassName() {
        return "com.duowan.NimoStreamer.queryVAuthReq";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.userid, "userid");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        queryVAuthReq that = (queryVAuthReq) o;
        return JceUtil.equals(this.userid, that.userid);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.userid)});
    }

    public UserId getUserid() {
        return this.userid;
    }

    public void setUserid(UserId userid) {
        this.userid = userid;
    }

    public void writeTo(JceOutputStream _os) {
        if (this.userid != null) {
            _os.write(this.userid, 0);
        }
    }

    public void readFrom(JceInputStream _is) {
        if (cache_userid == null) {
            cache_userid = new UserId();
        }
        setUserid((UserId) _is.read(cache_userid, 0, false));
    }
}
