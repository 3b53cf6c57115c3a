package com.dallevex.hysignal.jce;


import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class UserId extends JceStruct implements Cloneable {

    public long lUid = 0;
    public String sGuid = "";
    public String sToken = "";
    public String sHuYaUA = "";
    public int iTokenType = 0;

    public UserId() {
        setSHuYaUA(this.sHuYaUA);
    }

    public UserId(String sHuYaUA) {
        setSHuYaUA(sHuYaUA);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "HUYA.UserId";
    }

    public String fullClassName() {
        return "com.dallevex.hysignal.jce.UserId";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.lUid, "lUid");
        displayer.display(this.sGuid, "sGuid");
        displayer.display(this.sToken, "sToken");
        displayer.display(this.sHuYaUA, "sHuYaUA");
        displayer.display(this.iTokenType, "iTokenType");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        UserId that = (UserId) o;
        return JceUtil.equals(this.lUid, that.lUid) && JceUtil.equals(this.sGuid, that.sGuid)
                && JceUtil.equals(this.sToken, that.sToken) && JceUtil.equals(this.sHuYaUA, that.sHuYaUA)
                && JceUtil.equals(this.iTokenType, that.iTokenType);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.sGuid),
                JceUtil.hashCode(this.sToken), JceUtil.hashCode(this.sHuYaUA), JceUtil.hashCode(this.iTokenType)});
    }

    public long getLUid() {
        return this.lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public String getSGuid() {
        return this.sGuid;
    }

    public void setSGuid(String sGuid) {
        this.sGuid = sGuid;
    }

    public String getSToken() {
        return this.sToken;
    }

    public void setSToken(String sToken) {
        this.sToken = sToken;
    }

    public int getITokenType() {
        return this.iTokenType;
    }

    public void setITokenType(int iTokenType) {
        this.iTokenType = iTokenType;
    }

    public String getSHuYaUA() {
        return this.sHuYaUA;
    }

    public void setSHuYaUA(String sHuYaUA) {
        this.sHuYaUA = sHuYaUA;
    }

    /** Tags as in HUYA.UserId (com.duowan.HUYA.UserId); tag 4 (sCookie) is not used here. */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.lUid, 0);
        if (this.sGuid != null) {
            _os.write(this.sGuid, 1);
        }
        if (this.sToken != null) {
            _os.write(this.sToken, 2);
        }
        if (this.sHuYaUA != null) {
            _os.write(this.sHuYaUA, 3);
        }
        _os.write(this.iTokenType, 5);
    }

    public void readFrom(JceInputStream _is) {
        setLUid(_is.read(this.lUid, 0, false));
        setSGuid(_is.readString(1, false));
        setSToken(_is.readString(2, false));
        setSHuYaUA(_is.readString(3, false));
        setITokenType(_is.read(this.iTokenType, 5, false));
    }
}
