package com.calnorel.wup.tafsearchuimodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimo_buss.LiveRoomView;

import java.util.ArrayList;

public class ResultLiveRsp extends JceStruct implements Cloneable, Parcelable {
    static ArrayList<LiveRoomView> cache_liveRoomViewList;
    public ArrayList<LiveRoomView> liveRoomViewList = null;
    public boolean moreRooms = false;


    public ResultLiveRsp() {
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "NimoAnalysis.ResultLiveRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.tafsearchuimodel.ResultLiveRsp";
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
        if (this.liveRoomViewList != null) {
            _os.write(this.liveRoomViewList, 0);
        }
        _os.write(this.moreRooms, 1);
    }

    public void readFrom(JceInputStream _is) {
        if (cache_liveRoomViewList == null) {
            cache_liveRoomViewList = new ArrayList<>();
            cache_liveRoomViewList.add(new LiveRoomView());
        }
        this.liveRoomViewList = (ArrayList<LiveRoomView>) _is.read(cache_liveRoomViewList, 0, false);
        this.moreRooms = _is.read(this.moreRooms, 1, false);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<ResultLiveRsp> CREATOR = new Parcelable.Creator<ResultLiveRsp>() {
        public ResultLiveRsp createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            ResultLiveRsp jceStruct = new ResultLiveRsp();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public ResultLiveRsp[] newArray(int i) {
            return new ResultLiveRsp[i];
        }
    };
}
