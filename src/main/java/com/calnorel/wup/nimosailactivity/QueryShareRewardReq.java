package com.calnorel.wup.nimosailactivity;


import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class QueryShareRewardReq extends JceStruct implements Cloneable {

    public long udbUserId = 0;

    public QueryShareRewardReq() {
        setUdbUserId(this.udbUserId);
    }

    public QueryShareRewardReq(long udbUserId) {
        setUdbUserId(udbUserId);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.QueryShareRewardReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimosailactivity.QueryShareRewardReq";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.udbUserId, "udbUserId");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        QueryShareRewardReq that = (QueryShareRewardReq) o;
        return JceUtil.equals(this.udbUserId, that.udbUserId);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.udbUserId)});
    }

    public long getUdbUserId() {
        return this.udbUserId;
    }

    public void setUdbUserId(long udbUserId) {
        this.udbUserId = udbUserId;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.udbUserId, 0);
    }

    public void readFrom(JceInputStream _is) {
        setUdbUserId(_is.read(this.udbUserId, 0, false));
    }
}
