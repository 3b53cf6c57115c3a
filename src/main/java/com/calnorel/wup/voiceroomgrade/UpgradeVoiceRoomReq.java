package com.calnorel.wup.voiceroomgrade;

import android.os.Parcel;
import android.os.Parcelable;

import com.calnorel.wup.nimobase.UserId;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class UpgradeVoiceRoomReq extends JceStruct implements Cloneable, Parcelable {

    static UserId cache_tUser;

    public int iGrade = 0;
    public UserId tUser = null;

    public UpgradeVoiceRoomReq() {
        setIGrade(this.iGrade);
        setTUser(this.tUser);
    }

    public UpgradeVoiceRoomReq(int iGrade, UserId tUser) {
        setIGrade(iGrade);
        setTUser(tUser);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.UpgradeVoiceRoomReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.voiceroomgrade.UpgradeVoiceRoomReq";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.iGrade, "iGrade");
        displayer.display(this.tUser, "tUser");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        UpgradeVoiceRoomReq that = (UpgradeVoiceRoomReq) o;
        return JceUtil.equals(this.iGrade, that.iGrade) && JceUtil.equals(this.tUser, that.tUser);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iGrade), JceUtil.hashCode(this.tUser)});
    }

    public int getIGrade() {
        return this.iGrade;
    }

    public void setIGrade(int iGrade) {
        this.iGrade = iGrade;
    }

    public UserId getTUser() {
        return this.tUser;
    }

    public void setTUser(UserId tUser) {
        this.tUser = tUser;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iGrade, 0);
        if (this.tUser != null) {
            _os.write(this.tUser, 1);
        }
    }

    public void readFrom(JceInputStream _is) {
        setIGrade(_is.read(this.iGrade, 0, false));
        if (cache_tUser == null) {
            cache_tUser = new UserId();
        }
        setTUser((UserId) _is.read(cache_tUser, 1, false));
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<UpgradeVoiceRoomReq> CREATOR = new Parcelable.Creator<UpgradeVoiceRoomReq>() {
        public UpgradeVoiceRoomReq createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            UpgradeVoiceRoomReq jceStruct = new UpgradeVoiceRoomReq();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public UpgradeVoiceRoomReq[] newArray(int i) {
            return new UpgradeVoiceRoomReq[i];
        }
    };
}
