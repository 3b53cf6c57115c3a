package com.calnorel.wup.newusercheckinbase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class NewUserCheckInData extends JceStruct implements Cloneable, Parcelable {

    static ArrayList<NewUserCheckInReward> cache_vReward;

    public ArrayList<NewUserCheckInReward> vReward = null;
    public int iDay = 0;
    public int iCheckInStatus = 0;

    public NewUserCheckInData() {
        setVReward(this.vReward);
    }

    public NewUserCheckInData(ArrayList<NewUserCheckInReward> vReward) {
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
        return "Nimo.NewUserCheckInData";
    }

    public String fullClassName() {
        return "com.calnorel.wup.newusercheckinbase.NewUserCheckInData";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.vReward, "vReward");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        NewUserCheckInData that = (NewUserCheckInData) o;
        return JceUtil.equals(this.vReward, that.vReward);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vReward)});
    }

    public ArrayList<NewUserCheckInReward> getVReward() {
        return this.vReward;
    }

    public void setVReward(ArrayList<NewUserCheckInReward> vReward) {
        this.vReward = vReward;
    }

    public void writeTo(JceOutputStream _os) {
        if (this.vReward != null) {
            _os.write(this.vReward, 0);
        }
        _os.write(this.iDay, 1);
        _os.write(this.iCheckInStatus, 2);
    }

    public void readFrom(JceInputStream _is) {
        if (cache_vReward == null) {
            ArrayList<NewUserCheckInReward> __var = new ArrayList<>();
            __var.add(new NewUserCheckInReward());
            cache_vReward = __var;
        }
        setVReward((ArrayList) _is.read(cache_vReward, 0, false));
        this.iDay = _is.read(this.iDay, 1, false);
        this.iCheckInStatus = _is.read(this.iCheckInStatus, 2, false);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<NewUserCheckInData> CREATOR = new Parcelable.Creator<NewUserCheckInData>() {
        public NewUserCheckInData createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            NewUserCheckInData jceStruct = new NewUserCheckInData();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public NewUserCheckInData[] newArray(int i) {
            return new NewUserCheckInData[i];
        }
    };
}
