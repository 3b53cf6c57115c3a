package com.duowan.HUYA;


import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetVideoSDKMaterialListReq extends JceStruct implements Cloneable {

    static com.duowan.HUYA.UserId cache_tId;

    public int iMaterialType = 0;
    public long lPkgId = 0;
    public String sFirstClassId = "";
    public String sSecondClassId = "";
    public int iPage = 0;
    public com.duowan.HUYA.UserId tId = null;

    public GetVideoSDKMaterialListReq() {
        setIMaterialType(this.iMaterialType);
        setLPkgId(this.lPkgId);
        setSFirstClassId(this.sFirstClassId);
        setSSecondClassId(this.sSecondClassId);
        setIPage(this.iPage);
        setTId(this.tId);
    }

    public GetVideoSDKMaterialListReq(int iMaterialType, long lPkgId, String sFirstClassId, String sSecondClassId, int iPage, com.duowan.HUYA.UserId tId) {
        setIMaterialType(iMaterialType);
        setLPkgId(lPkgId);
        setSFirstClassId(sFirstClassId);
        setSSecondClassId(sSecondClassId);
        setIPage(iPage);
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
        return "HUYA.GetVideoSDKMaterialListReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetVideoSDKMaterialListReq";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.iMaterialType, "iMaterialType");
        displayer.display(this.lPkgId, "lPkgId");
        displayer.display(this.sFirstClassId, "sFirstClassId");
        displayer.display(this.sSecondClassId, "sSecondClassId");
        displayer.display(this.iPage, "iPage");
        displayer.display(this.tId, "tId");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetVideoSDKMaterialListReq that = (GetVideoSDKMaterialListReq) o;
        return JceUtil.equals(this.iMaterialType, that.iMaterialType) && JceUtil.equals(this.lPkgId, that.lPkgId) && JceUtil.equals(this.sFirstClassId, that.sFirstClassId) && JceUtil.equals(this.sSecondClassId, that.sSecondClassId) && JceUtil.equals(this.iPage, that.iPage) && JceUtil.equals(this.tId, that.tId);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iMaterialType), JceUtil.hashCode(this.lPkgId), JceUtil.hashCode(this.sFirstClassId), JceUtil.hashCode(this.sSecondClassId), JceUtil.hashCode(this.iPage), JceUtil.hashCode(this.tId)});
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

    public String getSFirstClassId() {
        return this.sFirstClassId;
    }

    public void setSFirstClassId(String sFirstClassId) {
        this.sFirstClassId = sFirstClassId;
    }

    public String getSSecondClassId() {
        return this.sSecondClassId;
    }

    public void setSSecondClassId(String sSecondClassId) {
        this.sSecondClassId = sSecondClassId;
    }

    public int getIPage() {
        return this.iPage;
    }

    public void setIPage(int iPage) {
        this.iPage = iPage;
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
        if (this.sFirstClassId != null) {
            _os.write(this.sFirstClassId, 2);
        }
        if (this.sSecondClassId != null) {
            _os.write(this.sSecondClassId, 3);
        }
        _os.write(this.iPage, 4);
        if (this.tId != null) {
            _os.write(this.tId, 5);
        }
    }

    public void readFrom(JceInputStream _is) {
        setIMaterialType(_is.read(this.iMaterialType, 0, false));
        setLPkgId(_is.read(this.lPkgId, 1, false));
        setSFirstClassId(_is.readString(2, false));
        setSSecondClassId(_is.readString(3, false));
        setIPage(_is.read(this.iPage, 4, false));
        if (cache_tId == null) {
            cache_tId = new com.duowan.HUYA.UserId();
        }
        setTId((com.duowan.HUYA.UserId) _is.read(cache_tId, 5, false));
    }
}
