package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class VoiceRoomTitleConfigRsp extends JceStruct implements Cloneable, Parcelable {

    public int iMemberCount = 0;
    public int iRoomLevel = 0;
    public int iJoinFee = 0;
    public int result = 0;

    public VoiceRoomTitleConfigRsp() {
        setIMemberCount(this.iMemberCount);
        setIRoomLevel(this.iRoomLevel);
        setIJoinFee(this.iJoinFee);
    }

    public VoiceRoomTitleConfigRsp(int iMemberCount, int iRoomLevel, int iJoinFee) {
        setIMemberCount(iMemberCount);
        setIRoomLevel(iRoomLevel);
        setIJoinFee(iJoinFee);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "NimoBuss.VoiceRoomTitleConfigRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.VoiceRoomTitleConfigRsp";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.iMemberCount, "iMemberCount");
        displayer.display(this.iRoomLevel, "iRoomLevel");
        displayer.display(this.iJoinFee, "iJoinFee");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        VoiceRoomTitleConfigRsp that = (VoiceRoomTitleConfigRsp) o;
        return JceUtil.equals(this.iMemberCount, that.iMemberCount) && JceUtil.equals(this.iRoomLevel, that.iRoomLevel) && JceUtil.equals(this.iJoinFee, that.iJoinFee);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iMemberCount), JceUtil.hashCode(this.iRoomLevel), JceUtil.hashCode(this.iJoinFee)});
    }

    public int getIMemberCount() {
        return this.iMemberCount;
    }

    public void setIMemberCount(int iMemberCount) {
        this.iMemberCount = iMemberCount;
    }

    public int getIRoomLevel() {
        return this.iRoomLevel;
    }

    public void setIRoomLevel(int iRoomLevel) {
        this.iRoomLevel = iRoomLevel;
    }

    public int getIJoinFee() {
        return this.iJoinFee;
    }

    public void setIJoinFee(int iJoinFee) {
        this.iJoinFee = iJoinFee;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iMemberCount, 0);
        _os.write(this.iRoomLevel, 1);
        _os.write(this.iJoinFee, 2);
        _os.write(this.result, 3);
    }

    public void readFrom(JceInputStream _is) {
        setIMemberCount(_is.read(this.iMemberCount, 0, false));
        setIRoomLevel(_is.read(this.iRoomLevel, 1, false));
        setIJoinFee(_is.read(this.iJoinFee, 2, false));
        this.result = _is.read(this.result, 3, false);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<VoiceRoomTitleConfigRsp> CREATOR = new Parcelable.Creator<VoiceRoomTitleConfigRsp>() {
        public VoiceRoomTitleConfigRsp createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            VoiceRoomTitleConfigRsp jceStruct = new VoiceRoomTitleConfigRsp();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public VoiceRoomTitleConfigRsp[] newArray(int i) {
            return new VoiceRoomTitleConfigRsp[i];
        }
    };
}
