package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class GetBatchRoomVoteStatusRsp extends JceStruct implements Cloneable, Parcelable {

    static Map<Long, RoomVoteStatusData> cache_mVoteStatusData;

    public Map<Long, RoomVoteStatusData> mVoteStatusData = null;

    public GetBatchRoomVoteStatusRsp() {
        setMVoteStatusData(this.mVoteStatusData);
    }

    public GetBatchRoomVoteStatusRsp(Map<Long, RoomVoteStatusData> mVoteStatusData) {
        setMVoteStatusData(mVoteStatusData);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.GetBatchRoomVoteStatusRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.GetBatchRoomVoteStatusRsp";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.mVoteStatusData, "mVoteStatusData");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetBatchRoomVoteStatusRsp that = (GetBatchRoomVoteStatusRsp) o;
        return JceUtil.equals(this.mVoteStatusData, that.mVoteStatusData);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.mVoteStatusData)});
    }

    public Map<Long, RoomVoteStatusData> getMVoteStatusData() {
        return this.mVoteStatusData;
    }

    public void setMVoteStatusData(Map<Long, RoomVoteStatusData> mVoteStatusData) {
        this.mVoteStatusData = mVoteStatusData;
    }

    public void writeTo(JceOutputStream _os) {
        if (this.mVoteStatusData != null) {
            _os.write(this.mVoteStatusData, 0);
        }
    }

    public void readFrom(JceInputStream _is) {
        if (cache_mVoteStatusData == null) {
            HashMap<Long, RoomVoteStatusData> __var = new HashMap<>();
            __var.put(0L, new RoomVoteStatusData());
            cache_mVoteStatusData = __var;
        }
        setMVoteStatusData((Map) _is.read(cache_mVoteStatusData, 0, false));
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<GetBatchRoomVoteStatusRsp> CREATOR = new Parcelable.Creator<GetBatchRoomVoteStatusRsp>() {
        public GetBatchRoomVoteStatusRsp createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            GetBatchRoomVoteStatusRsp jceStruct = new GetBatchRoomVoteStatusRsp();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public GetBatchRoomVoteStatusRsp[] newArray(int i) {
            return new GetBatchRoomVoteStatusRsp[i];
        }
    };
}
