package com.calnorel.wup.checkinservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class AnchorCheckInRsp extends JceStruct implements Cloneable, Parcelable {

    static ArrayList<com.calnorel.wup.starlevelbase.RewardInfo> cache_vReward;

    public int iCode = 0;
    public String sErrMsg = "";
    public int iContinuosCheckin = 0;
    public ArrayList<com.calnorel.wup.starlevelbase.RewardInfo> vReward = null;

    public AnchorCheckInRsp() {
        setIContinuosCheckin(this.iContinuosCheckin);
        setVReward(this.vReward);
    }

    public AnchorCheckInRsp(int iContinuosCheckin, ArrayList<com.calnorel.wup.starlevelbase.RewardInfo> vReward) {
        setIContinuosCheckin(iContinuosCheckin);
        setVReward(vReward);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.AnchorCheckInRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.checkinservant.AnchorCheckInRsp";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.iContinuosCheckin, "iContinuosCheckin");
        displayer.display(this.vReward, "vReward");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        AnchorCheckInRsp that = (AnchorCheckInRsp) o;
        return JceUtil.equals(this.iContinuosCheckin, that.iContinuosCheckin) && JceUtil.equals(this.vReward, that.vReward);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iContinuosCheckin), JceUtil.hashCode(this.vReward)});
    }

    public int getIContinuosCheckin() {
        return this.iContinuosCheckin;
    }

    public void setIContinuosCheckin(int iContinuosCheckin) {
        this.iContinuosCheckin = iContinuosCheckin;
    }

    public ArrayList<com.calnorel.wup.starlevelbase.RewardInfo> getVReward() {
        return this.vReward;
    }

    public void setVReward(ArrayList<com.calnorel.wup.starlevelbase.RewardInfo> vReward) {
        this.vReward = vReward;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iContinuosCheckin, 0);
        if (this.vReward != null) {
            _os.write(this.vReward, 1);
        }
        _os.write(this.iCode, 2);
        if (this.sErrMsg != null) {
            _os.write(this.sErrMsg, 3);
        }
    }

    public void readFrom(JceInputStream _is) {
        setIContinuosCheckin(_is.read(this.iContinuosCheckin, 0, false));
        if (cache_vReward == null) {
            ArrayList<com.calnorel.wup.starlevelbase.RewardInfo> __var = new ArrayList<>();
            __var.add(new com.calnorel.wup.starlevelbase.RewardInfo());
            cache_vReward = __var;
        }
        setVReward((ArrayList) _is.read(cache_vReward, 1, false));
        this.iCode = _is.read(this.iCode, 2, false);
        this.sErrMsg = _is.readString(3, false);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<AnchorCheckInRsp> CREATOR = new Parcelable.Creator<AnchorCheckInRsp>() {
        public AnchorCheckInRsp createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            AnchorCheckInRsp jceStruct = new AnchorCheckInRsp();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public AnchorCheckInRsp[] newArray(int i) {
            return new AnchorCheckInRsp[i];
        }
    };
}
