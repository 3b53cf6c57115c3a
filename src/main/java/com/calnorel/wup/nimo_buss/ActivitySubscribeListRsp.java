package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public class ActivitySubscribeListRsp extends JceStruct implements Cloneable, Parcelable {
    static ArrayList<ActivitySubscribeListVo> cache_activitySubscribeList;

    public ArrayList<ActivitySubscribeListVo> activitySubscribeList = null;

    public ActivitySubscribeListRsp() {
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "NimoBuss.ActivitySubscribeListRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.ActivitySubscribeListRsp";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.activitySubscribeList, "activitySubscribeList");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        return JceUtil.equals(this.activitySubscribeList, ((ActivitySubscribeListRsp) o).activitySubscribeList);
    }

    public int hashCode() {
        return JceUtil.hashCode(this.activitySubscribeList);
    }

    public void writeTo(JceOutputStream _os) {
        if (this.activitySubscribeList != null) {
            _os.write(this.activitySubscribeList, 0);
        }
    }

    public void readFrom(JceInputStream _is) {
        if (cache_activitySubscribeList == null) {
            cache_activitySubscribeList = new ArrayList<>();
            cache_activitySubscribeList.add(new ActivitySubscribeListVo());
        }
        this.activitySubscribeList = (ArrayList<ActivitySubscribeListVo>) _is.read(cache_activitySubscribeList, 0, false);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<ActivitySubscribeListRsp> CREATOR = new Parcelable.Creator<ActivitySubscribeListRsp>() {
        public ActivitySubscribeListRsp createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            ActivitySubscribeListRsp jceStruct = new ActivitySubscribeListRsp();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public ActivitySubscribeListRsp[] newArray(int i) {
            return new ActivitySubscribeListRsp[i];
        }
    };
}
