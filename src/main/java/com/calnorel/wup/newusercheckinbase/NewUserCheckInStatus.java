package com.calnorel.wup.newusercheckinbase;

import java.util.ArrayList;
import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class NewUserCheckInStatus extends JceStruct implements Cloneable, Parcelable {
    public ArrayList<NewUserCheckInData> vData = null;
    static ArrayList<NewUserCheckInData> cache_vData;
    public int iNowDay = 0;
    public String sDesc = "";


    public NewUserCheckInStatus() {
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.NewUserCheckInStatus";
    }

    public String fullClassName() {
        return "com.calnorel.wup.newusercheckinbase.NewUserCheckInStatus";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return 0;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iNowDay, 0);
        if (this.vData != null) {
            _os.write(this.vData, 1);
        }
        if (this.sDesc != null) {
            _os.write(this.sDesc, 2);
        }
    }

    public void readFrom(JceInputStream _is) {
        this.iNowDay = _is.read(this.iNowDay, 0, false);
        if (cache_vData == null) {
            cache_vData = new ArrayList<NewUserCheckInData>();
            cache_vData.add(new NewUserCheckInData());
        }
        this.vData = (ArrayList<NewUserCheckInData>) _is.read(cache_vData, 1, false);
        this.sDesc = _is.readString(2, false);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<NewUserCheckInStatus> CREATOR = new Parcelable.Creator<NewUserCheckInStatus>() {
        public NewUserCheckInStatus createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            NewUserCheckInStatus jceStruct = new NewUserCheckInStatus();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public NewUserCheckInStatus[] newArray(int i) {
            return new NewUserCheckInStatus[i];
        }
    };
}
