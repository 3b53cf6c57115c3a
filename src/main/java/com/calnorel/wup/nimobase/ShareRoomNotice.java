package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class ShareRoomNotice extends JceStruct implements Cloneable, Parcelable {

    public int iShareType = 0;
    public long lRoomId = 0;
    public long lComboNum = 0;
    public String sAnchorName = "";
    public String sNickName = "";

    public ShareRoomNotice() {
        setIShareType(this.iShareType);
        setLRoomId(this.lRoomId);
        setLComboNum(this.lComboNum);
        setSAnchorName(this.sAnchorName);
        setSNickName(this.sNickName);
    }

    public ShareRoomNotice(int iShareType, long lRoomId, long lComboNum, String sAnchorName, String sNickName) {
        setIShareType(iShareType);
        setLRoomId(lRoomId);
        setLComboNum(lComboNum);
        setSAnchorName(sAnchorName);
        setSNickName(sNickName);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.ShareRoomNotice";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.ShareRoomNotice";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.iShareType, "iShareType");
        displayer.display(this.lRoomId, "lRoomId");
        displayer.display(this.lComboNum, "lComboNum");
        displayer.display(this.sAnchorName, "sAnchorName");
        displayer.display(this.sNickName, "sNickName");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ShareRoomNotice that = (ShareRoomNotice) o;
        return JceUtil.equals(this.iShareType, that.iShareType) && JceUtil.equals(this.lRoomId, that.lRoomId) && JceUtil.equals(this.lComboNum, that.lComboNum) && JceUtil.equals(this.sAnchorName, that.sAnchorName) && JceUtil.equals(this.sNickName, that.sNickName);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iShareType), JceUtil.hashCode(this.lRoomId), JceUtil.hashCode(this.lComboNum), JceUtil.hashCode(this.sAnchorName), JceUtil.hashCode(this.sNickName)});
    }

    public int getIShareType() {
        return this.iShareType;
    }

    public void setIShareType(int iShareType) {
        this.iShareType = iShareType;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public long getLComboNum() {
        return this.lComboNum;
    }

    public void setLComboNum(long lComboNum) {
        this.lComboNum = lComboNum;
    }

    public String getSAnchorName() {
        return this.sAnchorName;
    }

    public void setSAnchorName(String sAnchorName) {
        this.sAnchorName = sAnchorName;
    }

    public String getSNickName() {
        return this.sNickName;
    }

    public void setSNickName(String sNickName) {
        this.sNickName = sNickName;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iShareType, 0);
        _os.write(this.lRoomId, 1);
        _os.write(this.lComboNum, 2);
        if (this.sAnchorName != null) {
            _os.write(this.sAnchorName, 3);
        }
        if (this.sNickName != null) {
            _os.write(this.sNickName, 4);
        }
    }

    public void readFrom(JceInputStream _is) {
        setIShareType(_is.read(this.iShareType, 0, false));
        setLRoomId(_is.read(this.lRoomId, 1, false));
        setLComboNum(_is.read(this.lComboNum, 2, false));
        setSAnchorName(_is.readString(3, false));
        setSNickName(_is.readString(4, false));
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<ShareRoomNotice> CREATOR = new Parcelable.Creator<ShareRoomNotice>() {
        public ShareRoomNotice createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            ShareRoomNotice jceStruct = new ShareRoomNotice();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public ShareRoomNotice[] newArray(int i) {
            return new ShareRoomNotice[i];
        }
    };
}
