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

public class SyncTeamPKTop3Fans extends JceStruct implements Cloneable, Parcelable {

    static ArrayList<com.duowan.NimoStreamer.PKFanSyncData> cache_vFromFans;
    static ArrayList<com.duowan.NimoStreamer.PKFanSyncData> cache_vToFans;

    public ArrayList<com.duowan.NimoStreamer.PKFanSyncData> vFromFans = null;
    public ArrayList<com.duowan.NimoStreamer.PKFanSyncData> vToFans = null;

    public SyncTeamPKTop3Fans() {
        setVFromFans(this.vFromFans);
        setVToFans(this.vToFans);
    }

    public SyncTeamPKTop3Fans(ArrayList<com.duowan.NimoStreamer.PKFanSyncData> vFromFans, ArrayList<com.duowan.NimoStreamer.PKFanSyncData> vToFans) {
        setVFromFans(vFromFans);
        setVToFans(vToFans);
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
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        SyncTeamPKTop3Fans that = (SyncTeamPKTop3Fans) o;
        return JceUtil.equals(this.vFromFans, that.vFromFans) && JceUtil.equals(this.vToFans, that.vToFans);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vFromFans), JceUtil.hashCode(this.vToFans)});
    }

    public ArrayList<com.duowan.NimoStreamer.PKFanSyncData> getVFromFans() {
        return this.vFromFans;
    }

    public void setVFromFans(ArrayList<com.duowan.NimoStreamer.PKFanSyncData> vFromFans) {
        this.vFromFans = vFromFans;
    }

    public ArrayList<com.duowan.NimoStreamer.PKFanSyncData> getVToFans() {
        return this.vToFans;
    }

    public void setVToFans(ArrayList<com.duowan.NimoStreamer.PKFanSyncData> vToFans) {
        this.vToFans = vToFans;
    }

    public void writeTo(JceOutputStream _os) {
        if (this.vFromFans != null) {
            _os.write(this.vFromFans, 0);
        }
        if (this.vToFans != null) {
            _os.write(this.vToFans, 1);
        }
    }

    public void readFrom(JceInputStream _is) {
        if (cache_vFromFans == null) {
            ArrayList<com.duowan.NimoStreamer.PKFanSyncData> __var = new ArrayList<>();
            __var.add(new com.duowan.NimoStreamer.PKFanSyncData());
            cache_vFromFans = __var;
        }
        setVFromFans((ArrayList) _is.read(cache_vFromFans, 0, false));
        if (cache_vToFans == null) {
            ArrayList<com.duowan.NimoStreamer.PKFanSyncData> __var = new ArrayList<>();
            __var.add(new com.duowan.NimoStreamer.PKFanSyncData());
            cache_vToFans = __var;
        }
        setVToFans((ArrayList) _is.read(cache_vToFans, 1, false));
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
