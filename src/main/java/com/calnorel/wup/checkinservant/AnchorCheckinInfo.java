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
import java.util.HashMap;
import java.util.Map;

public class AnchorCheckinInfo extends JceStruct implements Cloneable, Parcelable {

    static ArrayList<com.calnorel.wup.starlevelbase.RewardInfo> cache_vReward;
    static Map<String, String> cache_mExtAttr;

    public int iIsCheckin = 0;
    public ArrayList<com.calnorel.wup.starlevelbase.RewardInfo> vReward = null;
    public Map<String, String> mExtAttr = null;

    public AnchorCheckinInfo() {
        setVReward(this.vReward);
        setMExtAttr(this.mExtAttr);
    }

    public AnchorCheckinInfo(ArrayList<com.calnorel.wup.starlevelbase.RewardInfo> vReward, Map<String, String> mExtAttr) {
        setVReward(vReward);
        setMExtAttr(mExtAttr);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.AnchorCheckinInfo";
    }

    public String fullClassName() {
        return "com.calnorel.wup.checkinservant.AnchorCheckinInfo";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.vReward, "vReward");
        displayer.display(this.mExtAttr, "mExtAttr");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        AnchorCheckinInfo that = (AnchorCheckinInfo) o;
        return JceUtil.equals(this.vReward, that.vReward) && JceUtil.equals(this.mExtAttr, that.mExtAttr);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vReward), JceUtil.hashCode(this.mExtAttr)});
    }

    public ArrayList<com.calnorel.wup.starlevelbase.RewardInfo> getVReward() {
        return this.vReward;
    }

    public void setVReward(ArrayList<com.calnorel.wup.starlevelbase.RewardInfo> vReward) {
        this.vReward = vReward;
    }

    public Map<String, String> getMExtAttr() {
        return this.mExtAttr;
    }

    public void setMExtAttr(Map<String, String> mExtAttr) {
        this.mExtAttr = mExtAttr;
    }

    public void writeTo(JceOutputStream _os) {
        if (this.vReward != null) {
            _os.write(this.vReward, 0);
        }
        if (this.mExtAttr != null) {
            _os.write(this.mExtAttr, 1);
        }
        _os.write(this.iIsCheckin, 2);
    }

    public void readFrom(JceInputStream _is) {
        if (cache_vReward == null) {
            ArrayList<com.calnorel.wup.starlevelbase.RewardInfo> __var = new ArrayList<>();
            __var.add(new com.calnorel.wup.starlevelbase.RewardInfo());
            cache_vReward = __var;
        }
        setVReward((ArrayList) _is.read(cache_vReward, 0, false));
        if (cache_mExtAttr == null) {
            HashMap<String, String> __var = new HashMap<>();
            __var.put("", "");
            cache_mExtAttr = __var;
        }
        setMExtAttr((Map) _is.read(cache_mExtAttr, 1, false));
        this.iIsCheckin = _is.read(this.iIsCheckin, 2, false);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<AnchorCheckinInfo> CREATOR = new Parcelable.Creator<AnchorCheckinInfo>() {
        public AnchorCheckinInfo createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            AnchorCheckinInfo jceStruct = new AnchorCheckinInfo();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public AnchorCheckinInfo[] newArray(int i) {
            return new AnchorCheckinInfo[i];
        }
    };
}
