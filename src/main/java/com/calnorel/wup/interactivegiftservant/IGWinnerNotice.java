package com.calnorel.wup.interactivegiftservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class IGWinnerNotice extends JceStruct implements Cloneable, Parcelable {

    public long lRoomId = 0;
    public String sAwardNameLang = "";
    public int iAwardNum = 0;
    public int iAwardType = 0;

    public IGWinnerNotice() {
        setLRoomId(this.lRoomId);
        setSAwardNameLang(this.sAwardNameLang);
        setIAwardNum(this.iAwardNum);
        setIAwardType(this.iAwardType);
    }

    public IGWinnerNotice(long lRoomId, String sAwardNameLang, int iAwardNum, int iAwardType) {
        setLRoomId(lRoomId);
        setSAwardNameLang(sAwardNameLang);
        setIAwardNum(iAwardNum);
        setIAwardType(iAwardType);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.IGWinnerNotice";
    }

    public String fullClassName() {
        return "com.calnorel.wup.interactivegiftservant.IGWinnerNotice";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.lRoomId, "lRoomId");
        displayer.display(this.sAwardNameLang, "sAwardNameLang");
        displayer.display(this.iAwardNum, "iAwardNum");
        displayer.display(this.iAwardType, "iAwardType");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        IGWinnerNotice that = (IGWinnerNotice) o;
        return JceUtil.equals(this.lRoomId, that.lRoomId) && JceUtil.equals(this.sAwardNameLang, that.sAwardNameLang) && JceUtil.equals(this.iAwardNum, that.iAwardNum) && JceUtil.equals(this.iAwardType, that.iAwardType);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lRoomId), JceUtil.hashCode(this.sAwardNameLang), JceUtil.hashCode(this.iAwardNum), JceUtil.hashCode(this.iAwardType)});
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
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

    public int getIAwardType() {
        return this.iAwardType;
    }

    public void setIAwardType(int iAwardType) {
        this.iAwardType = iAwardType;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.lRoomId, 0);
        if (this.sAwardNameLang != null) {
            _os.write(this.sAwardNameLang, 1);
        }
        _os.write(this.iAwardNum, 2);
        _os.write(this.iAwardType, 3);
    }

    public void readFrom(JceInputStream _is) {
        setLRoomId(_is.read(this.lRoomId, 0, false));
        setSAwardNameLang(_is.readString(1, false));
        setIAwardNum(_is.read(this.iAwardNum, 2, false));
        setIAwardType(_is.read(this.iAwardType, 3, false));
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<IGWinnerNotice> CREATOR = new Parcelable.Creator<IGWinnerNotice>() {
        public IGWinnerNotice createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            IGWinnerNotice jceStruct = new IGWinnerNotice();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public IGWinnerNotice[] newArray(int i) {
            return new IGWinnerNotice[i];
        }
    };
}
