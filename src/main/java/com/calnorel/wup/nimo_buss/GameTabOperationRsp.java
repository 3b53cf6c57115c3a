package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public class GameTabOperationRsp extends JceStruct implements Cloneable, Parcelable {
    static ArrayList<GameTabOperationItem> cache_operationList;

    public ArrayList<GameTabOperationItem> operationList = null;

    public GameTabOperationRsp() {
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "NimoBuss.GameTabOperationRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.GameTabOperationRsp";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.operationList, "operationList");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        return JceUtil.equals(this.operationList, ((GameTabOperationRsp) o).operationList);
    }

    public int hashCode() {
        return JceUtil.hashCode(this.operationList);
    }

    public void writeTo(JceOutputStream _os) {
        if (this.operationList != null) {
            _os.write(this.operationList, 0);
        }
    }

    public void readFrom(JceInputStream _is) {
        if (cache_operationList == null) {
            cache_operationList = new ArrayList<>();
            cache_operationList.add(new GameTabOperationItem());
        }
        this.operationList = (ArrayList<GameTabOperationItem>) _is.read(cache_operationList, 0, false);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<GameTabOperationRsp> CREATOR = new Parcelable.Creator<GameTabOperationRsp>() {
        public GameTabOperationRsp createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            GameTabOperationRsp jceStruct = new GameTabOperationRsp();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public GameTabOperationRsp[] newArray(int i) {
            return new GameTabOperationRsp[i];
        }
    };
}
