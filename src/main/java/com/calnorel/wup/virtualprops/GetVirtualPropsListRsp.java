package com.calnorel.wup.virtualprops;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class GetVirtualPropsListRsp extends JceStruct implements Cloneable, Parcelable {

    static ArrayList<VirtualPropsInfo> cache_vVirtualProps;

    public int iCode = 0;
    public long lGetTime = 0;
    public String sMessage = "";
    public String sErrMsg = "";
    public ArrayList<VirtualPropsInfo> vVirtualProps = null;

    public GetVirtualPropsListRsp() {
        setICode(this.iCode);
        setLGetTime(this.lGetTime);
        setSMessage(this.sMessage);
        setSErrMsg(this.sErrMsg);
        setVVirtualProps(this.vVirtualProps);
    }

    public GetVirtualPropsListRsp(int iCode, long lGetTime, String sMessage, String sErrMsg, ArrayList<VirtualPropsInfo> vVirtualProps) {
        setICode(iCode);
        setLGetTime(lGetTime);
        setSMessage(sMessage);
        setSErrMsg(sErrMsg);
        setVVirtualProps(vVirtualProps);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.GetVirtualPropsListRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.virtualprops.GetVirtualPropsListRsp";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.iCode, "iCode");
        displayer.display(this.lGetTime, "lGetTime");
        displayer.display(this.sMessage, "sMessage");
        displayer.display(this.sErrMsg, "sErrMsg");
        displayer.display(this.vVirtualProps, "vVirtualProps");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetVirtualPropsListRsp that = (GetVirtualPropsListRsp) o;
        return JceUtil.equals(this.iCode, that.iCode) && JceUtil.equals(this.lGetTime, that.lGetTime) && JceUtil.equals(this.sMessage, that.sMessage) && JceUtil.equals(this.sErrMsg, that.sErrMsg) && JceUtil.equals(this.vVirtualProps, that.vVirtualProps);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iCode), JceUtil.hashCode(this.lGetTime), JceUtil.hashCode(this.sMessage), JceUtil.hashCode(this.sErrMsg), JceUtil.hashCode(this.vVirtualProps)});
    }

    public int getICode() {
        return this.iCode;
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public long getLGetTime() {
        return this.lGetTime;
    }

    public void setLGetTime(long lGetTime) {
        this.lGetTime = lGetTime;
    }

    public String getSMessage() {
        return this.sMessage;
    }

    public void setSMessage(String sMessage) {
        this.sMessage = sMessage;
    }

    public String getSErrMsg() {
        return this.sErrMsg;
    }

    public void setSErrMsg(String sErrMsg) {
        this.sErrMsg = sErrMsg;
    }

    public ArrayList<VirtualPropsInfo> getVVirtualProps() {
        return this.vVirtualProps;
    }

    public void setVVirtualProps(ArrayList<VirtualPropsInfo> vVirtualProps) {
        this.vVirtualProps = vVirtualProps;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iCode, 0);
        _os.write(this.lGetTime, 1);
        if (this.sMessage != null) {
            _os.write(this.sMessage, 2);
        }
        if (this.sErrMsg != null) {
            _os.write(this.sErrMsg, 3);
        }
        if (this.vVirtualProps != null) {
            _os.write(this.vVirtualProps, 4);
        }
    }

    public void readFrom(JceInputStream _is) {
        setICode(_is.read(this.iCode, 0, false));
        setLGetTime(_is.read(this.lGetTime, 1, false));
        setSMessage(_is.readString(2, false));
        setSErrMsg(_is.readString(3, false));
        if (cache_vVirtualProps == null) {
            ArrayList<VirtualPropsInfo> __var = new ArrayList<>();
            __var.add(new VirtualPropsInfo());
            cache_vVirtualProps = __var;
        }
        setVVirtualProps((ArrayList) _is.read(cache_vVirtualProps, 4, false));
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<GetVirtualPropsListRsp> CREATOR = new Parcelable.Creator<GetVirtualPropsListRsp>() {
        public GetVirtualPropsListRsp createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            GetVirtualPropsListRsp jceStruct = new GetVirtualPropsListRsp();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public GetVirtualPropsListRsp[] newArray(int i) {
            return new GetVirtualPropsListRsp[i];
        }
    };
}
