package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class UserId extends JceStruct implements Cloneable, Parcelable {

    public long lUid = 0;
    public String sGuid = "";
    public String sToken = "";
    public String sUA = "";
    public String sCookie = "";
    public String sLang = "";
    public String sUDBVer = "";
    public int iRegOrigin = 0;
    public String sCountry = "";
    public String sRegion = "";
    public String sOpSeq = "";
    public int iNetType = 127;
    public long lDevInstallTime = 0;
    public String sAppId = "";

    public UserId() {
        setLUid(this.lUid);
        setSGuid(this.sGuid);
        setSToken(this.sToken);
        setSUA(this.sUA);
        setSCookie(this.sCookie);
        setSLang(this.sLang);
        setSUDBVer(this.sUDBVer);
        setIRegOrigin(this.iRegOrigin);
        setSCountry(this.sCountry);
        setSRegion(this.sRegion);
        setSOpSeq(this.sOpSeq);
        setINetType(this.iNetType);
        setLDevInstallTime(this.lDevInstallTime);
        setSAppId(this.sAppId);
    }

    public UserId(long lUid, String sGuid, String sToken, String sUA, String sCookie, String sLang, String sUDBVer, int iRegOrigin, String sCountry, String sRegion, String sOpSeq, int iNetType, long lDevInstallTime, String sAppId) {
        setLUid(lUid);
        setSGuid(sGuid);
        setSToken(sToken);
        setSUA(sUA);
        setSCookie(sCookie);
        setSLang(sLang);
        setSUDBVer(sUDBVer);
        setIRegOrigin(iRegOrigin);
        setSCountry(sCountry);
        setSRegion(sRegion);
        setSOpSeq(sOpSeq);
        setINetType(iNetType);
        setLDevInstallTime(lDevInstallTime);
        setSAppId(sAppId);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.UserId";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.UserId";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.lUid, "lUid");
        displayer.display(this.sGuid, "sGuid");
        displayer.display(this.sToken, "sToken");
        displayer.display(this.sUA, "sUA");
        displayer.display(this.sCookie, "sCookie");
        displayer.display(this.sLang, "sLang");
        displayer.display(this.sUDBVer, "sUDBVer");
        displayer.display(this.iRegOrigin, "iRegOrigin");
        displayer.display(this.sCountry, "sCountry");
        displayer.display(this.sRegion, "sRegion");
        displayer.display(this.sOpSeq, "sOpSeq");
        displayer.display(this.iNetType, "iNetType");
        displayer.display(this.lDevInstallTime, "lDevInstallTime");
        displayer.display(this.sAppId, "sAppId");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        UserId that = (UserId) o;
        return JceUtil.equals(this.lUid, that.lUid) && JceUtil.equals(this.sGuid, that.sGuid) && JceUtil.equals(this.sToken, that.sToken) && JceUtil.equals(this.sUA, that.sUA) && JceUtil.equals(this.sCookie, that.sCookie) && JceUtil.equals(this.sLang, that.sLang) && JceUtil.equals(this.sUDBVer, that.sUDBVer) && JceUtil.equals(this.iRegOrigin, that.iRegOrigin) && JceUtil.equals(this.sCountry, that.sCountry) && JceUtil.equals(this.sRegion, that.sRegion) && JceUtil.equals(this.sOpSeq, that.sOpSeq) && JceUtil.equals(this.iNetType, that.iNetType) && JceUtil.equals(this.lDevInstallTime, that.lDevInstallTime) && JceUtil.equals(this.sAppId, that.sAppId);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.sGuid), JceUtil.hashCode(this.sToken), JceUtil.hashCode(this.sUA), JceUtil.hashCode(this.sCookie), JceUtil.hashCode(this.sLang), JceUtil.hashCode(this.sUDBVer), JceUtil.hashCode(this.iRegOrigin), JceUtil.hashCode(this.sCountry), JceUtil.hashCode(this.sRegion), JceUtil.hashCode(this.sOpSeq), JceUtil.hashCode(this.iNetType), JceUtil.hashCode(this.lDevInstallTime), JceUtil.hashCode(this.sAppId)});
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

    public String getSUA() {
        return this.sUA;
    }

    public void setSUA(String sUA) {
        this.sUA = sUA;
    }

    public String getSCookie() {
        return this.sCookie;
    }

    public void setSCookie(String sCookie) {
        this.sCookie = sCookie;
    }

    public String getSLang() {
        return this.sLang;
    }

    public void setSLang(String sLang) {
        this.sLang = sLang;
    }

    public String getSUDBVer() {
        return this.sUDBVer;
    }

    public void setSUDBVer(String sUDBVer) {
        this.sUDBVer = sUDBVer;
    }

    public int getIRegOrigin() {
        return this.iRegOrigin;
    }

    public void setIRegOrigin(int iRegOrigin) {
        this.iRegOrigin = iRegOrigin;
    }

    public String getSCountry() {
        return this.sCountry;
    }

    public void setSCountry(String sCountry) {
        this.sCountry = sCountry;
    }

    public String getSRegion() {
        return this.sRegion;
    }

    public void setSRegion(String sRegion) {
        this.sRegion = sRegion;
    }

    public String getSOpSeq() {
        return this.sOpSeq;
    }

    public void setSOpSeq(String sOpSeq) {
        this.sOpSeq = sOpSeq;
    }

    public int getINetType() {
        return this.iNetType;
    }

    public void setINetType(int iNetType) {
        this.iNetType = iNetType;
    }

    public long getLDevInstallTime() {
        return this.lDevInstallTime;
    }

    public void setLDevInstallTime(long lDevInstallTime) {
        this.lDevInstallTime = lDevInstallTime;
    }

    public String getSAppId() {
        return this.sAppId;
    }

    public void setSAppId(String sAppId) {
        this.sAppId = sAppId;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.lUid, 0);
        if (this.sGuid != null) {
            _os.write(this.sGuid, 1);
        }
        if (this.sToken != null) {
            _os.write(this.sToken, 2);
        }
        if (this.sUA != null) {
            _os.write(this.sUA, 3);
        }
        if (this.sCookie != null) {
            _os.write(this.sCookie, 4);
        }
        if (this.sLang != null) {
            _os.write(this.sLang, 5);
        }
        if (this.sUDBVer != null) {
            _os.write(this.sUDBVer, 6);
        }
        _os.write(this.iRegOrigin, 7);
        if (this.sCountry != null) {
            _os.write(this.sCountry, 8);
        }
        if (this.sRegion != null) {
            _os.write(this.sRegion, 9);
        }
        if (this.sOpSeq != null) {
            _os.write(this.sOpSeq, 10);
        }
        _os.write(this.iNetType, 11);
        _os.write(this.lDevInstallTime, 12);
        if (this.sAppId != null) {
            _os.write(this.sAppId, 13);
        }
    }

    public void readFrom(JceInputStream _is) {
        setLUid(_is.read(this.lUid, 0, false));
        setSGuid(_is.readString(1, false));
        setSToken(_is.readString(2, false));
        setSUA(_is.readString(3, false));
        setSCookie(_is.readString(4, false));
        setSLang(_is.readString(5, false));
        setSUDBVer(_is.readString(6, false));
        setIRegOrigin(_is.read(this.iRegOrigin, 7, false));
        setSCountry(_is.readString(8, false));
        setSRegion(_is.readString(9, false));
        setSOpSeq(_is.readString(10, false));
        setINetType(_is.read(this.iNetType, 11, false));
        setLDevInstallTime(_is.read(this.lDevInstallTime, 12, false));
        setSAppId(_is.readString(13, false));
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<UserId> CREATOR = new Parcelable.Creator<UserId>() {
        public UserId createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            UserId jceStruct = new UserId();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public UserId[] newArray(int i) {
            return new UserId[i];
        }
    };
}
