package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class FavorResChg extends JceStruct implements Cloneable, Parcelable {

    static ArrayList<SpecialFavorRes> cache_vSpecialRes;

    public ArrayList<SpecialFavorRes> vSpecialRes = null;

    public FavorResChg() {
        setVSpecialRes(this.vSpecialRes);
    }

    public FavorResChg(ArrayList<SpecialFavorRes> vSpecialRes) {
        setVSpecialRes(vSpecialRes);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.FavorResChg";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.FavorResChg";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.vSpecialRes, "vSpecialRes");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        FavorResChg that = (FavorResChg) o;
        return JceUtil.equals(this.vSpecialRes, that.vSpecialRes);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vSpecialRes)});
    }

    public ArrayList<SpecialFavorRes> getVSpecialRes() {
        return this.vSpecialRes;
    }

    public void setVSpecialRes(ArrayList<SpecialFavorRes> vSpecialRes) {
        this.vSpecialRes = vSpecialRes;
    }

    public void writeTo(JceOutputStream _os) {
        if (this.vSpecialRes != null) {
            _os.write(this.vSpecialRes, 0);
        }
    }

    public void readFrom(JceInputStream _is) {
        if (cache_vSpecialRes == null) {
            ArrayList<SpecialFavorRes> __var = new ArrayList<>();
            __var.add(new SpecialFavorRes());
            cache_vSpecialRes = __var;
        }
        setVSpecialRes((ArrayList) _is.read(cache_vSpecialRes, 0, false));
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<FavorResChg> CREATOR = new Parcelable.Creator<FavorResChg>() {
        public FavorResChg createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            FavorResChg jceStruct = new FavorResChg();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public FavorResChg[] newArray(int i) {
            return new FavorResChg[i];
        }
    };
}
