package com.calnorel.wup.livemeetingserverbase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class MeetingInvite extends JceStruct implements Cloneable, Parcelable {

    public String sInviteCode = "";
    public int iIndex = 0;
    public String sAnchorNickname = "";
    public int iWaitingNum = 0;

    public MeetingInvite() {
        setSInviteCode(this.sInviteCode);
        setIIndex(this.iIndex);
        setSAnchorNickname(this.sAnchorNickname);
        setIWaitingNum(this.iWaitingNum);
    }

    public MeetingInvite(String sInviteCode, int iIndex, String sAnchorNickname, int iWaitingNum) {
        setSInviteCode(sInviteCode);
        setIIndex(iIndex);
        setSAnchorNickname(sAnchorNickname);
        setIWaitingNum(iWaitingNum);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.MeetingInvite";
    }

    public String fullClassName() {
        return "com.calnorel.wup.livemeetingserverbase.MeetingInvite";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.sInviteCode, "sInviteCode");
        displayer.display(this.iIndex, "iIndex");
        displayer.display(this.sAnchorNickname, "sAnchorNickname");
        displayer.display(this.iWaitingNum, "iWaitingNum");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        MeetingInvite that = (MeetingInvite) o;
        return JceUtil.equals(this.sInviteCode, that.sInviteCode) && JceUtil.equals(this.iIndex, that.iIndex) && JceUtil.equals(this.sAnchorNickname, that.sAnchorNickname) && JceUtil.equals(this.iWaitingNum, that.iWaitingNum);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sInviteCode), JceUtil.hashCode(this.iIndex), JceUtil.hashCode(this.sAnchorNickname), JceUtil.hashCode(this.iWaitingNum)});
    }

    public String getSInviteCode() {
        return this.sInviteCode;
    }

    public void setSInviteCode(String sInviteCode) {
        this.sInviteCode = sInviteCode;
    }

    public int getIIndex() {
        return this.iIndex;
    }

    public void setIIndex(int iIndex) {
        this.iIndex = iIndex;
    }

    public String getSAnchorNickname() {
        return this.sAnchorNickname;
    }

    public void setSAnchorNickname(String sAnchorNickname) {
        this.sAnchorNickname = sAnchorNickname;
    }

    public int getIWaitingNum() {
        return this.iWaitingNum;
    }

    public void setIWaitingNum(int iWaitingNum) {
        this.iWaitingNum = iWaitingNum;
    }

    public void writeTo(JceOutputStream _os) {
        if (this.sInviteCode != null) {
            _os.write(this.sInviteCode, 0);
        }
        _os.write(this.iIndex, 1);
        if (this.sAnchorNickname != null) {
            _os.write(this.sAnchorNickname, 2);
        }
        _os.write(this.iWaitingNum, 3);
    }

    public void readFrom(JceInputStream _is) {
        setSInviteCode(_is.readString(0, false));
        setIIndex(_is.read(this.iIndex, 1, false));
        setSAnchorNickname(_is.readString(2, false));
        setIWaitingNum(_is.read(this.iWaitingNum, 3, false));
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<MeetingInvite> CREATOR = new Parcelable.Creator<MeetingInvite>() {
        public MeetingInvite createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            MeetingInvite jceStruct = new MeetingInvite();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public MeetingInvite[] newArray(int i) {
            return new MeetingInvite[i];
        }
    };
}
