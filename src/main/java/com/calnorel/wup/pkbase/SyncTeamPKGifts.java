package com.calnorel.wup.pkbase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class SyncTeamPKGifts extends JceStruct implements Cloneable, Parcelable {

    static ArrayList<PKGift> cache_vGifts;
    static PKBaseInfo cache_pk;

    public int iHighLightStatus = 0;
    public ArrayList<PKGift> vGifts = null;
    public int iFromTeamGift = 0;
    public int iToTeamGift = 0;
    public PKBaseInfo pk = null;

    public SyncTeamPKGifts() {
        setIHighLightStatus(this.iHighLightStatus);
        setVGifts(this.vGifts);
        setIFromTeamGift(this.iFromTeamGift);
        setIToTeamGift(this.iToTeamGift);
        setPk(this.pk);
    }

    public SyncTeamPKGifts(int iHighLightStatus, ArrayList<PKGift> vGifts, int iFromTeamGift, int iToTeamGift, PKBaseInfo pk) {
        setIHighLightStatus(iHighLightStatus);
        setVGifts(vGifts);
        setIFromTeamGift(iFromTeamGift);
        setIToTeamGift(iToTeamGift);
        setPk(pk);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.SyncTeamPKGifts";
    }

    public String fullClassName() {
        return "com.calnorel.wup.pkbase.SyncTeamPKGifts";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.iHighLightStatus, "iHighLightStatus");
        displayer.display(this.vGifts, "vGifts");
        displayer.display(this.iFromTeamGift, "iFromTeamGift");
        displayer.display(this.iToTeamGift, "iToTeamGift");
        displayer.display(this.pk, "pk");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        SyncTeamPKGifts that = (SyncTeamPKGifts) o;
        return JceUtil.equals(this.iHighLightStatus, that.iHighLightStatus) && JceUtil.equals(this.vGifts, that.vGifts) && JceUtil.equals(this.iFromTeamGift, that.iFromTeamGift) && JceUtil.equals(this.iToTeamGift, that.iToTeamGift) && JceUtil.equals(this.pk, that.pk);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iHighLightStatus), JceUtil.hashCode(this.vGifts), JceUtil.hashCode(this.iFromTeamGift), JceUtil.hashCode(this.iToTeamGift), JceUtil.hashCode(this.pk)});
    }

    public int getIHighLightStatus() {
        return this.iHighLightStatus;
    }

    public void setIHighLightStatus(int iHighLightStatus) {
        this.iHighLightStatus = iHighLightStatus;
    }

    public ArrayList<PKGift> getVGifts() {
        return this.vGifts;
    }

    public void setVGifts(ArrayList<PKGift> vGifts) {
        this.vGifts = vGifts;
    }

    public int getIFromTeamGift() {
        return this.iFromTeamGift;
    }

    public void setIFromTeamGift(int iFromTeamGift) {
        this.iFromTeamGift = iFromTeamGift;
    }

    public int getIToTeamGift() {
        return this.iToTeamGift;
    }

    public void setIToTeamGift(int iToTeamGift) {
        this.iToTeamGift = iToTeamGift;
    }

    public PKBaseInfo getPk() {
        return this.pk;
    }

    public void setPk(PKBaseInfo pk) {
        this.pk = pk;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iHighLightStatus, 0);
        if (this.vGifts != null) {
            _os.write(this.vGifts, 1);
        }
        _os.write(this.iFromTeamGift, 2);
        _os.write(this.iToTeamGift, 3);
        if (this.pk != null) {
            _os.write(this.pk, 4);
        }
    }

    public void readFrom(JceInputStream _is) {
        setIHighLightStatus(_is.read(this.iHighLightStatus, 0, false));
        if (cache_vGifts == null) {
            ArrayList<PKGift> __var = new ArrayList<>();
            __var.add(new PKGift());
            cache_vGifts = __var;
        }
        setVGifts((ArrayList) _is.read(cache_vGifts, 1, false));
        setIFromTeamGift(_is.read(this.iFromTeamGift, 2, false));
        setIToTeamGift(_is.read(this.iToTeamGift, 3, false));
        if (cache_pk == null) {
            cache_pk = new PKBaseInfo();
        }
        setPk((PKBaseInfo) _is.read(cache_pk, 4, false));
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<SyncTeamPKGifts> CREATOR = new Parcelable.Creator<SyncTeamPKGifts>() {
        public SyncTeamPKGifts createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            SyncTeamPKGifts jceStruct = new SyncTeamPKGifts();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public SyncTeamPKGifts[] newArray(int i) {
            return new SyncTeamPKGifts[i];
        }
    };
}
