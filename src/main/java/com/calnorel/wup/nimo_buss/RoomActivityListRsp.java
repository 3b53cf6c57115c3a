package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class RoomActivityListRsp extends JceStruct implements Cloneable, Parcelable {

    static Map<Integer, ArrayList<ActivityPosition>> cache_positionListMap;

    public Map<Integer, ArrayList<ActivityPosition>> positionListMap = null;

    public RoomActivityListRsp() {
        setPositionListMap(this.positionListMap);
    }

    public RoomActivityListRsp(Map<Integer, ArrayList<ActivityPosition>> positionListMap) {
        setPositionListMap(positionListMap);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "NimoBuss.RoomActivityListRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.RoomActivityListRsp";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.positionListMap, "positionListMap");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        RoomActivityListRsp that = (RoomActivityListRsp) o;
        return JceUtil.equals(this.positionListMap, that.positionListMap);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.positionListMap)});
    }

    public Map<Integer, ArrayList<ActivityPosition>> getPositionListMap() {
        return this.positionListMap;
    }

    public void setPositionListMap(Map<Integer, ArrayList<ActivityPosition>> positionListMap) {
        this.positionListMap = positionListMap;
    }

    public void writeTo(JceOutputStream _os) {
        if (this.positionListMap != null) {
            _os.write(this.positionListMap, 0);
        }
    }

    public void readFrom(JceInputStream _is) {
        if (cache_positionListMap == null) {
            ArrayList<ActivityPosition> __var_e = new ArrayList<>();
            __var_e.add(new ActivityPosition());
            Map<Integer, ArrayList<ActivityPosition>> __var = new HashMap<>();
            __var.put(0, __var_e);
            cache_positionListMap = __var;
        }
        setPositionListMap((Map) _is.read(cache_positionListMap, 0, false));
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<RoomActivityListRsp> CREATOR = new Parcelable.Creator<RoomActivityListRsp>() {
        public RoomActivityListRsp createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            RoomActivityListRsp jceStruct = new RoomActivityListRsp();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public RoomActivityListRsp[] newArray(int i) {
            return new RoomActivityListRsp[i];
        }
    };
}
