package com.duowan.NimoStreamer;


import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

public class AskPKReq extends JceStruct implements Cloneable {

    static PKBaseInfo cache_pk;
    static UserId cache_from;

    public PKBaseInfo pk = null;
    public UserId from = null;

    public AskPKReq() {
        setPk(this.pk);
        setFrom(this.from);
    }

    public AskPKReq(PKBaseInfo pk, UserId from) {
        setPk(pk);
        setFrom(from);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.AskPKReq";
    }

    public String fullClassName() {
        return "com.duowan.NimoStreamer.AskPKReq";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.pk, "pk");
        displayer.display(this.from, "from");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        AskPKReq that = (AskPKReq) o;
        return JceUtil.equals(this.pk, that.pk) && JceUtil.equals(this.from, that.from);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.pk), JceUtil.hashCode(this.from)});
    }

    public PKBaseInfo getPk() {
        return this.pk;
    }

    public void setPk(PKBaseInfo pk) {
        this.pk = pk;
    }

    public UserId getFrom() {
        return this.from;
    }

    public void setFrom(UserId from) {
        this.from = from;
    }

    public void writeTo(JceOutputStream _os) {
        if (this.pk != null) {
            _os.write(this.pk, 0);
        }
        if (this.from != null) {
            _os.write(this.from, 1);
        }
    }

    public void readFrom(JceInputStream _is) {
        if (cache_pk == null) {
            cache_pk = new PKBaseInfo();
        }
        setPk((PKBaseInfo) _is.read(cache_pk, 0, false));
        if (cache_from == null) {
            cache_from = new UserId();
        }
        setFrom((UserId) _is.read(cache_from, 1, false));
    }
}
