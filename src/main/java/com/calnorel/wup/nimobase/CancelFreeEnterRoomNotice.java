package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class CancelFreeEnterRoomNotice extends JceStruct implements Cloneable, Parcelable {

    static LiveInfo cache_tLiveInfo;

    public LiveInfo tLiveInfo = null;

    public CancelFreeEnterRoomNotice() {
        setTLiveInfo(this.tLiveInfo);
    }

    public CancelFreeEnterRoomNotice(LiveInfo tLiveInfo) {
        setTLiveInfo(tLiveInfo);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.CancelFreeEnterRoomNotice";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.CancelFreeEnterRoomNotice";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.tLiveInfo, "tLiveInfo");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        CancelFreeEnterRoomNotice that = (CancelFreeEnterRoomNotice) o;
        return JceUtil.equals(this.tLiveInfo, that.tLiveInfo);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tLiveInfo)});
    }

    public LiveInfo getTLiveInfo() {
        return this.tLiveInfo;
    }

    public void setTLiveInfo(LiveInfo tLiveInfo) {
        this.tLiveInfo = tLiveInfo;
    }

    public void writeTo(JceOutputStream _os) {
        if (this.tLiveInfo != null) {
            _os.write(this.tLiveInfo, 0);
        }
    }

    public void readFrom(JceInputStream _is) {
        if (cache_tLiveInfo == null) {
            cache_tLiveInfo = new LiveInfo();
        }
        setTLiveInfo((LiveInfo) _is.read(cache_tLiveInfo, 0, false));
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<CancelFreeEnterRoomNotice> CREATOR = new Parcelable.Creator<CancelFreeEnterRoomNotice>() {
        public CancelFreeEnterRoomNotice createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            CancelFreeEnterRoomNotice jceStruct = new CancelFreeEnterRoomNotice();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public CancelFreeEnterRoomNotice[] newArray(int i) {
            return new CancelFreeEnterRoomNotice[i];
        }
    };
}
