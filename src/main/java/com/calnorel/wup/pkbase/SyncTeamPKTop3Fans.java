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

/**
 * A team PK's top three fans of each side, its MVP fan and the PK it belongs to.
 */
public class SyncTeamPKTop3Fans extends JceStruct implements Cloneable, Parcelable {

    static ArrayList<PKFanSyncData> cache_vFromFans;
    static ArrayList<PKFanSyncData> cache_vToFans;
    static PKFanData cache_tMVPFan;
    static PKBaseInfo cache_pk;

    public ArrayList<PKFanSyncData> vFromFans = null;
    public ArrayList<PKFanSyncData> vToFans = null;
    public PKFanData tMVPFan = null;
    public PKBaseInfo pk = null;

    public SyncTeamPKTop3Fans() {
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.SyncTeamPKTop3Fans";
    }

    public String fullClassName() {
        return "com.calnorel.wup.pkbase.SyncTeamPKTop3Fans";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.vFromFans, "vFromFans");
        displayer.display(this.vToFans, "vToFans");
        displayer.display(this.tMVPFan, "tMVPFan");
        displayer.display(this.pk, "pk");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        SyncTeamPKTop3Fans that = (SyncTeamPKTop3Fans) o;
        return JceUtil.equals(this.vFromFans, that.vFromFans) && JceUtil.equals(this.vToFans, that.vToFans) && JceUtil.equals(this.tMVPFan, that.tMVPFan) && JceUtil.equals(this.pk, that.pk);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vFromFans), JceUtil.hashCode(this.vToFans), JceUtil.hashCode(this.tMVPFan), JceUtil.hashCode(this.pk)});
    }

    public void writeTo(JceOutputStream _os) {
        if (this.vFromFans != null) {
            _os.write(this.vFromFans, 0);
        }
        if (this.vToFans != null) {
            _os.write(this.vToFans, 1);
        }
        if (this.tMVPFan != null) {
            _os.write(this.tMVPFan, 2);
        }
        if (this.pk != null) {
            _os.write(this.pk, 3);
        }
    }

    public void readFrom(JceInputStream _is) {
        if (cache_vFromFans == null) {
            cache_vFromFans = new ArrayList<>();
            cache_vFromFans.add(new PKFanSyncData());
        }
        this.vFromFans = (ArrayList<PKFanSyncData>) _is.read(cache_vFromFans, 0, false);
        if (cache_vToFans == null) {
            cache_vToFans = new ArrayList<>();
            cache_vToFans.add(new PKFanSyncData());
        }
        this.vToFans = (ArrayList<PKFanSyncData>) _is.read(cache_vToFans, 1, false);
        if (cache_tMVPFan == null) {
            cache_tMVPFan = new PKFanData();
        }
        this.tMVPFan = (PKFanData) _is.read((JceStruct) cache_tMVPFan, 2, false);
        if (cache_pk == null) {
            cache_pk = new PKBaseInfo();
        }
        this.pk = (PKBaseInfo) _is.read((JceStruct) cache_pk, 3, false);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<SyncTeamPKTop3Fans> CREATOR = new Parcelable.Creator<SyncTeamPKTop3Fans>() {
        public SyncTeamPKTop3Fans createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            SyncTeamPKTop3Fans jceStruct = new SyncTeamPKTop3Fans();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public SyncTeamPKTop3Fans[] newArray(int i) {
            return new SyncTeamPKTop3Fans[i];
        }
    };
}
