package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.NimoStreamer.BoxTaskUserInfo;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class FinishBoxTaskRsp extends JceStruct implements Cloneable, Parcelable {

    static ArrayList<BoxTaskUserInfo> cache_vBoxList;

    public int iBoxListSize = 0;
    public ArrayList<BoxTaskUserInfo> vBoxList = null;

    public FinishBoxTaskRsp() {
        setIBoxListSize(this.iBoxListSize);
        setVBoxList(this.vBoxList);
    }

    public FinishBoxTaskRsp(int iBoxListSize, ArrayList<BoxTaskUserInfo> vBoxList) {
        setIBoxListSize(iBoxListSize);
        setVBoxList(vBoxList);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.FinishBoxTaskRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.FinishBoxTaskRsp";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.iBoxListSize, "iBoxListSize");
        displayer.display(this.vBoxList, "vBoxList");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        FinishBoxTaskRsp that = (FinishBoxTaskRsp) o;
        return JceUtil.equals(this.iBoxListSize, that.iBoxListSize) && JceUtil.equals(this.vBoxList, that.vBoxList);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iBoxListSize), JceUtil.hashCode(this.vBoxList)});
    }

    public int getIBoxListSize() {
        return this.iBoxListSize;
    }

    public void setIBoxListSize(int iBoxListSize) {
        this.iBoxListSize = iBoxListSize;
    }

    public ArrayList<BoxTaskUserInfo> getVBoxList() {
        return this.vBoxList;
    }

    public void setVBoxList(ArrayList<BoxTaskUserInfo> vBoxList) {
        this.vBoxList = vBoxList;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iBoxListSize, 0);
        if (this.vBoxList != null) {
            _os.write(this.vBoxList, 1);
        }
    }

    public void readFrom(JceInputStream _is) {
        setIBoxListSize(_is.read(this.iBoxListSize, 0, false));
        if (cache_vBoxList == null) {
            ArrayList<BoxTaskUserInfo> __var = new ArrayList<>();
            __var.add(new BoxTaskUserInfo());
            cache_vBoxList = __var;
        }
        setVBoxList((ArrayList) _is.read(cache_vBoxList, 1, false));
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<FinishBoxTaskRsp> CREATOR = new Parcelable.Creator<FinishBoxTaskRsp>() {
        public FinishBoxTaskRsp createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            FinishBoxTaskRsp jceStruct = new FinishBoxTaskRsp();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public FinishBoxTaskRsp[] newArray(int i) {
            return new FinishBoxTaskRsp[i];
        }
    };
}
