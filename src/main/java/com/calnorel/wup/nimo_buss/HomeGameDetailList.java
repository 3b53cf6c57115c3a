package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public class HomeGameDetailList extends JceStruct implements Cloneable, Parcelable {

    static ArrayList<HomeGameDetail> cache_gameDetails;
    public ArrayList<HomeGameDetail> gameDetails = null;

    public HomeGameDetailList() {
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "NimoBuss.HomeGameDetailList";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.HomeGameDetailList";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.gameDetails, "gameDetails");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        return JceUtil.equals(this.gameDetails, ((HomeGameDetailList) o).gameDetails);
    }

    public int hashCode() {
        return JceUtil.hashCode(this.gameDetails);
    }

    public void writeTo(JceOutputStream _os) {
        if (this.gameDetails != null) {
            _os.write(this.gameDetails, 0);
        }
    }

    public void readFrom(JceInputStream _is) {
        if (cache_gameDetails == null) {
            cache_gameDetails = new ArrayList<>();
            cache_gameDetails.add(new HomeGameDetail());
        }
        this.gameDetails = (ArrayList<HomeGameDetail>) _is.read(cache_gameDetails, 0, false);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<HomeGameDetailList> CREATOR = new Parcelable.Creator<HomeGameDetailList>() {
        public HomeGameDetailList createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            HomeGameDetailList jceStruct = new HomeGameDetailList();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public HomeGameDetailList[] newArray(int i) {
            return new HomeGameDetailList[i];
        }
    };
}
