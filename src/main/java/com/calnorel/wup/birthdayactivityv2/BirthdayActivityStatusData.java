package com.calnorel.wup.birthdayactivityv2;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class BirthdayActivityStatusData extends JceStruct implements Cloneable, Parcelable {

    static ArrayList<BirthdayActivityStatusItem> cache_statusList;

    public ArrayList<BirthdayActivityStatusItem> statusList = null;

    public BirthdayActivityStatusData() {
        setStatusList(this.statusList);
    }

    public BirthdayActivityStatusData(ArrayList<BirthdayActivityStatusItem> statusList) {
        setStatusList(statusList);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "NimoRankActivity.BirthdayActivityStatusData";
    }

    public String fullClassName() {
        return "com.calnorel.wup.birthdayactivityv2.BirthdayActivityStatusData";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.statusList, "statusList");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        BirthdayActivityStatusData that = (BirthdayActivityStatusData) o;
        return JceUtil.equals(this.statusList, that.statusList);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.statusList)});
    }

    public ArrayList<BirthdayActivityStatusItem> getStatusList() {
        return this.statusList;
    }

    public void setStatusList(ArrayList<BirthdayActivityStatusItem> statusList) {
        this.statusList = statusList;
    }

    public void writeTo(JceOutputStream _os) {
        if (this.statusList != null) {
            _os.write(this.statusList, 0);
        }
    }

    public void readFrom(JceInputStream _is) {
        if (cache_statusList == null) {
            ArrayList<BirthdayActivityStatusItem> __var = new ArrayList<>();
            __var.add(new BirthdayActivityStatusItem());
            cache_statusList = __var;
        }
        setStatusList((ArrayList) _is.read(cache_statusList, 0, false));
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<BirthdayActivityStatusData> CREATOR = new Parcelable.Creator<BirthdayActivityStatusData>() {
        public BirthdayActivityStatusData createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            BirthdayActivityStatusData jceStruct = new BirthdayActivityStatusData();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public BirthdayActivityStatusData[] newArray(int i) {
            return new BirthdayActivityStatusData[i];
        }
    };
}
