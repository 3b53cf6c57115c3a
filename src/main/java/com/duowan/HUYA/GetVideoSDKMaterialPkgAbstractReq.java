package com.duowan.HUYA;


import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetVideoSDKMaterialPkgAbstractReq extends JceStruct implements Cloneable {

    static com.duowan.HUYA.UserId cache_tId;

    public int iMaterialType = 0;
    public long lPkgId = 0;
    public com.duowan.HUYA.UserId tId = null;

    public GetVideoSDKMaterialPkgAbstractReq() {
        setIMaterialType(this.iMaterialType);
        setLPkgId(this.lPkgId);
        setTId(this.tId);
    }

    public GetVideoSDKMaterialPkgAbstractReq(int iMaterialType, long lPkgId, com.duowan.HUYA.UserId tId) {
        setIMaterialType(iMaterialType);
        setLPkgId(lPkgId);
        setTId(tId);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "HUYA.GetVideoSDKMaterialPkgAbstractReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetVideoSDKMaterialPkgAbstractReq";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.iMaterialType, "iMaterialType");
        displayer.display(this.lPkgId, "lPkgId");
        displayer.display(this.tId, "tId");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetVideoSDKMaterialPkgAbstractReq that = (GetVideoSDKMaterialPkgAbstractReq) o;
        return JceUtil.equals(this.iMaterialType, that.iMaterialType) && JceUtil.equals(this.lPkgId, that.lPkgId) && JceUtil.equals(this.tId, that.tId);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iMaterialType), JceUtil.hashCode(this.lPkgId), JceUtil.hashCode(this.tId)});
    }

    public int getIMaterialType() {
        return this.iMaterialType;
    }

    public void setIMaterialType(int iMaterialType) {
        this.iMaterialType = iMaterialType;
    }

    public long getLPkgId() {
        return this.lPkgId;
    }

    public void setLPkgId(long lPkgId) {
        this.lPkgId = lPkgId;
    }

    public com.duowan.HUYA.UserId getTId() {
        return this.tId;
    }

    public void setTId(com.duowan.HUYA.UserId tId) {
        this.tId = tId;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iMaterialType, 0);
        _os.write(this.lPkgId, 1);
        if (this.tId != null) {
            _os.write(this.tId, 2);
        }
    }

    public void readFrom(JceInputStream _is) {
        setIMaterialType(_is.read(this.iMaterialType, 0, false));
        setLPkgId(_is.read(this.lPkgId, 1, false));
        if (cache_tId == null) {
            cache_tId = new com.duowan.HUYA.UserId();
        }
        setTId((com.duowan.HUYA.UserId) _is.read(cache_tId, 2, false));
    }
}
