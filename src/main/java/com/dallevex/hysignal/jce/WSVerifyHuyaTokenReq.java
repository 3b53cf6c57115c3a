package com.dallevex.hysignal.jce;


import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class WSVerifyHuyaTokenReq extends JceStruct implements Cloneable {

    static UserId cache_tId;

    public UserId tId = null;
    public String sAppSrc = "";
    public int bAutoRegisterUid = 0;

    public WSVerifyHuyaTokenReq() {
        setTId(this.tId);
        setSAppSrc(this.sAppSrc);
        setBAutoRegisterUid(this.bAutoRegisterUid);
    }

    public WSVerifyHuyaTokenReq(UserId tId, String sAppSrc, int bAutoRegisterUid) {
        setTId(tId);
        setSAppSrc(sAppSrc);
        setBAutoRegisterUid(bAutoRegisterUid);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "HUYA.WSVerifyHuyaTokenReq";
    }

    public String fullClassName() {
        return "com.dallevex.hysignal.jce.WSVerifyHuyaTokenReq";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.tId, "tId");
        displayer.display(this.sAppSrc, "sAppSrc");
        displayer.display(this.bAutoRegisterUid, "bAutoRegisterUid");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        WSVerifyHuyaTokenReq that = (WSVerifyHuyaTokenReq) o;
        return JceUtil.equals(this.tId, that.tId) && JceUtil.equals(this.sAppSrc, that.sAppSrc) && JceUtil.equals(this.bAutoRegisterUid, that.bAutoRegisterUid);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.sAppSrc), JceUtil.hashCode(this.bAutoRegisterUid)});
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public String getSAppSrc() {
        return this.sAppSrc;
    }

    public void setSAppSrc(String sAppSrc) {
        this.sAppSrc = sAppSrc;
    }

    public int getBAutoRegisterUid() {
        return this.bAutoRegisterUid;
    }

    public void setBAutoRegisterUid(int bAutoRegisterUid) {
        this.bAutoRegisterUid = bAutoRegisterUid;
    }

    public void writeTo(JceOutputStream _os) {
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
        if (this.sAppSrc != null) {
            _os.write(this.sAppSrc, 1);
        }
        _os.write(this.bAutoRegisterUid, 2);
    }

    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        setTId((UserId) _is.read(cache_tId, 0, false));
        setSAppSrc(_is.readString(1, false));
        setBAutoRegisterUid(_is.read(this.bAutoRegisterUid, 2, false));
    }
}
