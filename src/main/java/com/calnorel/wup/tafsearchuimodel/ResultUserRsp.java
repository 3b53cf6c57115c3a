package com.calnorel.wup.tafsearchuimodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public class ResultUserRsp extends JceStruct implements Cloneable, Parcelable {
    static ArrayList<SearchNimoUser> cache_users;
    public ArrayList<SearchNimoUser> users = null;
    public int moreUsers = 0;


    public ResultUserRsp() {
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "NimoAnalysis.ResultUserRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.tafsearchuimodel.ResultUserRsp";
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
        if (this.users != null) {
            _os.write(this.users, 0);
        }
        _os.write(this.moreUsers, 1);
    }

    public void readFrom(JceInputStream _is) {
        if (cache_users == null) {
            cache_users = new ArrayList<>();
            cache_users.add(new SearchNimoUser());
        }
        this.users = (ArrayList<SearchNimoUser>) _is.read(cache_users, 0, false);
        this.moreUsers = _is.read(this.moreUsers, 1, false);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<ResultUserRsp> CREATOR = new Parcelable.Creator<ResultUserRsp>() {
        public ResultUserRsp createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            ResultUserRsp jceStruct = new ResultUserRsp();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public ResultUserRsp[] newArray(int i) {
            return new ResultUserRsp[i];
        }
    };
}
