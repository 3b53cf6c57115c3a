package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class BGWinnerNotice extends JceStruct implements Cloneable, Parcelable {

    public String sGeterName = "";
    public String sSenderName = "";
    public int iAwardType = 0;
    public String sAwardNameLang = "";
    public int iAwardNum = 0;
    public long lRoomId = 0;

    public BGWinnerNotice() {
        setSGeterName(this.sGeterName);
        setSSenderName(this.sSenderName);
        setIAwardType(this.iAwardType);
        setSAwardNameLang(this.sAwardNameLang);
        setIAwardNum(this.iAwardNum);
        setLRoomId(this.lRoomId);
    }

    public BGWinnerNotice(String sGeterName, String sSenderName, int iAwardType, String sAwardNameLang, int iAwardNum, long lRoomId) {
        setSGeterName(sGeterName);
        setSSenderName(sSenderName);
        setIAwardType(iAwardType);
        setSAwardNameLang(sAwardNameLang);
        setIAwardNum(iAwardNum);
        setLRoomId(lRoomId);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.BGWinnerNotice";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.BGWinnerNotice";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.sGeterName, "sGeterName");
        displayer.display(this.sSenderName, "sSenderName");
        displayer.display(this.iAwardType, "iAwardType");
        displayer.display(this.sAwardNameLang, "sAwardNameLang");
        displayer.display(this.iAwardNum, "iAwardNum");
        displayer.display(this.lRoomId, "lRoomId");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        BGWinnerNotice that = (BGWinnerNotice) o;
        return JceUtil.equals(this.sGeterName, that.sGeterName) && JceUtil.equals(this.sSenderName, that.sSenderName) && JceUtil.equals(this.iAwardType, that.iAwardType) && JceUtil.equals(this.sAwardNameLang, that.sAwardNameLang) && JceUtil.equals(this.iAwardNum, that.iAwardNum) && JceUtil.equals(this.lRoomId, that.lRoomId);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sGeterName), JceUtil.hashCode(this.sSenderName), JceUtil.hashCode(this.iAwardType), JceUtil.hashCode(this.sAwardNameLang), JceUtil.hashCode(this.iAwardNum), JceUtil.hashCode(this.lRoomId)});
    }

    public String getSGeterName() {
        return this.sGeterName;
    }

    public void setSGeterName(String sGeterName) {
        this.sGeterName = sGeterName;
    }

    public String getSSenderName() {
        return this.sSenderName;
    }

    public void setSSenderName(String sSenderName) {
        this.sSenderName = sSenderName;
    }

    public int getIAwardType() {
        return this.iAwardType;
    }

    public void setIAwardType(int iAwardType) {
        this.iAwardType = iAwardType;
    }

    public String getSAwardNameLang() {
        return this.sAwardNameLang;
    }

    public void setSAwardNameLang(String sAwardNameLang) {
        this.sAwardNameLang = sAwardNameLang;
    }

    public int getIAwardNum() {
        return this.iAwardNum;
    }

    public void setIAwardNum(int iAwardNum) {
        this.iAwardNum = iAwardNum;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public void writeTo(JceOutputStream _os) {
        if (this.sGeterName != null) {
            _os.write(this.sGeterName, 0);
        }
        if (this.sSenderName != null) {
            _os.write(this.sSenderName, 1);
        }
        _os.write(this.iAwardType, 2);
        if (this.sAwardNameLang != null) {
            _os.write(this.sAwardNameLang, 3);
        }
        _os.write(this.iAwardNum, 4);
        _os.write(this.lRoomId, 5);
    }

    public void readFrom(JceInputStream _is) {
        setSGeterName(_is.readString(0, false));
        setSSenderName(_is.readString(1, false));
        setIAwardType(_is.read(this.iAwardType, 2, false));
        setSAwardNameLang(_is.readString(3, false));
        setIAwardNum(_is.read(this.iAwardNum, 4, false));
        setLRoomId(_is.read(this.lRoomId, 5, false));
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<BGWinnerNotice> CREATOR = new Parcelable.Creator<BGWinnerNotice>() {
        public BGWinnerNotice createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            BGWinnerNotice jceStruct = new BGWinnerNotice();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public BGWinnerNotice[] newArray(int i) {
            return new BGWinnerNotice[i];
        }
    };
}
