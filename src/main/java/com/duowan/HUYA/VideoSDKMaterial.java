package com.duowan.HUYA;


import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class VideoSDKMaterial extends JceStruct implements Cloneable {

    public long lId = 0;
    public String sName = "";
    public String sLogoUrl = "";
    public String sFileUrl = "";
    public String sMd5 = "";
    public long lTravelId = 0;
    public String sTravelUrl = "";
    public int iWidth = 0;
    public int iHeight = 0;
    public long lVideoLength = 0;
    public String sSecondClassName = "";
    public int iType = 0;
    public String sFirstClassName = "";

    public VideoSDKMaterial() {
        setLId(this.lId);
        setSName(this.sName);
        setSLogoUrl(this.sLogoUrl);
        setSFileUrl(this.sFileUrl);
        setSMd5(this.sMd5);
        setLTravelId(this.lTravelId);
        setSTravelUrl(this.sTravelUrl);
        setIWidth(this.iWidth);
        setIHeight(this.iHeight);
        setLVideoLength(this.lVideoLength);
        setSSecondClassName(this.sSecondClassName);
        setSFirstClassName(this.sFirstClassName);
    }

    public VideoSDKMaterial(long lId, String sName, String sLogoUrl, String sFileUrl, String sMd5, long lTravelId, String sTravelUrl, int iWidth, int iHeight, long lVideoLength, String sSecondClassName, String sFirstClassName) {
        setLId(lId);
        setSName(sName);
        setSLogoUrl(sLogoUrl);
        setSFileUrl(sFileUrl);
        setSMd5(sMd5);
        setLTravelId(lTravelId);
        setSTravelUrl(sTravelUrl);
        setIWidth(iWidth);
        setIHeight(iHeight);
        setLVideoLength(lVideoLength);
        setSSecondClassName(sSecondClassName);
        setSFirstClassName(sFirstClassName);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "HUYA.VideoSDKMaterial";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.VideoSDKMaterial";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.lId, "lId");
        displayer.display(this.sName, "sName");
        displayer.display(this.sLogoUrl, "sLogoUrl");
        displayer.display(this.sFileUrl, "sFileUrl");
        displayer.display(this.sMd5, "sMd5");
        displayer.display(this.lTravelId, "lTravelId");
        displayer.display(this.sTravelUrl, "sTravelUrl");
        displayer.display(this.iWidth, "iWidth");
        displayer.display(this.iHeight, "iHeight");
        displayer.display(this.lVideoLength, "lVideoLength");
        displayer.display(this.sSecondClassName, "sSecondClassName");
        displayer.display(this.sFirstClassName, "sFirstClassName");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        VideoSDKMaterial that = (VideoSDKMaterial) o;
        return JceUtil.equals(this.lId, that.lId) && JceUtil.equals(this.sName, that.sName) && JceUtil.equals(this.sLogoUrl, that.sLogoUrl) && JceUtil.equals(this.sFileUrl, that.sFileUrl) && JceUtil.equals(this.sMd5, that.sMd5) && JceUtil.equals(this.lTravelId, that.lTravelId) && JceUtil.equals(this.sTravelUrl, that.sTravelUrl) && JceUtil.equals(this.iWidth, that.iWidth) && JceUtil.equals(this.iHeight, that.iHeight) && JceUtil.equals(this.lVideoLength, that.lVideoLength) && JceUtil.equals(this.sSecondClassName, that.sSecondClassName) && JceUtil.equals(this.sFirstClassName, that.sFirstClassName);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lId), JceUtil.hashCode(this.sName), JceUtil.hashCode(this.sLogoUrl), JceUtil.hashCode(this.sFileUrl), JceUtil.hashCode(this.sMd5), JceUtil.hashCode(this.lTravelId), JceUtil.hashCode(this.sTravelUrl), JceUtil.hashCode(this.iWidth), JceUtil.hashCode(this.iHeight), JceUtil.hashCode(this.lVideoLength), JceUtil.hashCode(this.sSecondClassName), JceUtil.hashCode(this.sFirstClassName)});
    }

    public long getLId() {
        return this.lId;
    }

    public void setLId(long lId) {
        this.lId = lId;
    }

    public String getSName() {
        return this.sName;
    }

    public void setSName(String sName) {
        this.sName = sName;
    }

    public String getSLogoUrl() {
        return this.sLogoUrl;
    }

    public void setSLogoUrl(String sLogoUrl) {
        this.sLogoUrl = sLogoUrl;
    }

    public String getSFileUrl() {
        return this.sFileUrl;
    }

    public void setSFileUrl(String sFileUrl) {
        this.sFileUrl = sFileUrl;
    }

    public String getSMd5() {
        return this.sMd5;
    }

    public void setSMd5(String sMd5) {
        this.sMd5 = sMd5;
    }

    public long getLTravelId() {
        return this.lTravelId;
    }

    public void setLTravelId(long lTravelId) {
        this.lTravelId = lTravelId;
    }

    public String getSTravelUrl() {
        return this.sTravelUrl;
    }

    public void setSTravelUrl(String sTravelUrl) {
        this.sTravelUrl = sTravelUrl;
    }

    public int getIWidth() {
        return this.iWidth;
    }

    public void setIWidth(int iWidth) {
        this.iWidth = iWidth;
    }

    public int getIHeight() {
        return this.iHeight;
    }

    public void setIHeight(int iHeight) {
        this.iHeight = iHeight;
    }

    public long getLVideoLength() {
        return this.lVideoLength;
    }

    public void setLVideoLength(long lVideoLength) {
        this.lVideoLength = lVideoLength;
    }

    public String getSSecondClassName() {
        return this.sSecondClassName;
    }

    public void setSSecondClassName(String sSecondClassName) {
        this.sSecondClassName = sSecondClassName;
    }

    public String getSFirstClassName() {
        return this.sFirstClassName;
    }

    public void setSFirstClassName(String sFirstClassName) {
        this.sFirstClassName = sFirstClassName;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.lId, 0);
        if (this.sName != null) {
            _os.write(this.sName, 1);
        }
        if (this.sLogoUrl != null) {
            _os.write(this.sLogoUrl, 2);
        }
        if (this.sFileUrl != null) {
            _os.write(this.sFileUrl, 3);
        }
        if (this.sMd5 != null) {
            _os.write(this.sMd5, 4);
        }
        _os.write(this.lTravelId, 5);
        if (this.sTravelUrl != null) {
            _os.write(this.sTravelUrl, 6);
        }
        _os.write(this.iWidth, 7);
        _os.write(this.iHeight, 8);
        _os.write(this.lVideoLength, 9);
        if (this.sSecondClassName != null) {
            _os.write(this.sSecondClassName, 10);
        }
        if (this.sFirstClassName != null) {
            _os.write(this.sFirstClassName, 11);
        }
        _os.write(this.iType, 12);
    }

    public void readFrom(JceInputStream _is) {
        setLId(_is.read(this.lId, 0, false));
        setSName(_is.readString(1, false));
        setSLogoUrl(_is.readString(2, false));
        setSFileUrl(_is.readString(3, false));
        setSMd5(_is.readString(4, false));
        setLTravelId(_is.read(this.lTravelId, 5, false));
        setSTravelUrl(_is.readString(6, false));
        setIWidth(_is.read(this.iWidth, 7, false));
        setIHeight(_is.read(this.iHeight, 8, false));
        setLVideoLength(_is.read(this.lVideoLength, 9, false));
        setSSecondClassName(_is.readString(10, false));
        setSFirstClassName(_is.readString(11, false));
        this.iType = _is.read(this.iType, 12, false);
    }
}
