package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetLiveRoomInfoRsp extends JceStruct implements Cloneable, Parcelable {

    static GetVideoListRsp cache_tVideoListRsp;
    static LiveRoomInfo cache_tLiveRoomInfo;

    public long lRoomId = 0;
    public GetVideoListRsp tVideoListRsp = null;
    public LiveRoomInfo tLiveRoomInfo = null;
    public String sErrMsg = "";
    public int iCode = 0;

    public GetLiveRoomInfoRsp() {
        setLRoomId(this.lRoomId);
        setTVideoListRsp(this.tVideoListRsp);
        setTLiveRoomInfo(this.tLiveRoomInfo);
        setSErrMsg(this.sErrMsg);
        setICode(this.iCode);
    }

    public GetLiveRoomInfoRsp(long lRoomId, GetVideoListRsp tVideoListRsp, LiveRoomInfo tLiveRoomInfo, String sErrMsg, int iCode) {
        setLRoomId(lRoomId);
        setTVideoListRsp(tVideoListRsp);
        setTLiveRoomInfo(tLiveRoomInfo);
        setSErrMsg(sErrMsg);
        setICode(iCode);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.GetLiveRoomInfoRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.GetLiveRoomInfoRsp";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.lRoomId, "lRoomId");
        displayer.display(this.tVideoListRsp, "tVideoListRsp");
        displayer.display(this.tLiveRoomInfo, "tLiveRoomInfo");
        displayer.display(this.sErrMsg, "sErrMsg");
        displayer.display(this.iCode, "iCode");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetLiveRoomInfoRsp that = (GetLiveRoomInfoRsp) o;
        return JceUtil.equals(this.lRoomId, that.lRoomId) && JceUtil.equals(this.tVideoListRsp, that.tVideoListRsp) && JceUtil.equals(this.tLiveRoomInfo, that.tLiveRoomInfo) && JceUtil.equals(this.sErrMsg, that.sErrMsg) && JceUtil.equals(this.iCode, that.iCode);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lRoomId), JceUtil.hashCode(this.tVideoListRsp), JceUtil.hashCode(this.tLiveRoomInfo), JceUtil.hashCode(this.sErrMsg), JceUtil.hashCode(this.iCode)});
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public GetVideoListRsp getTVideoListRsp() {
        return this.tVideoListRsp;
    }

    public void setTVideoListRsp(GetVideoListRsp tVideoListRsp) {
        this.tVideoListRsp = tVideoListRsp;
    }

    public LiveRoomInfo getTLiveRoomInfo() {
        return this.tLiveRoomInfo;
    }

    public void setTLiveRoomInfo(LiveRoomInfo tLiveRoomInfo) {
        this.tLiveRoomInfo = tLiveRoomInfo;
    }

    public String getSErrMsg() {
        return this.sErrMsg;
    }

    public void setSErrMsg(String sErrMsg) {
        this.sErrMsg = sErrMsg;
    }

    public int getICode() {
        return this.iCode;
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.lRoomId, 0);
        if (this.tVideoListRsp != null) {
            _os.write(this.tVideoListRsp, 1);
        }
        if (this.tLiveRoomInfo != null) {
            _os.write(this.tLiveRoomInfo, 2);
        }
        if (this.sErrMsg != null) {
            _os.write(this.sErrMsg, 3);
        }
        _os.write(this.iCode, 4);
    }

    public void readFrom(JceInputStream _is) {
        setLRoomId(_is.read(this.lRoomId, 0, false));
        if (cache_tVideoListRsp == null) {
            cache_tVideoListRsp = new GetVideoListRsp();
        }
        setTVideoListRsp((GetVideoListRsp) _is.read(cache_tVideoListRsp, 1, false));
        if (cache_tLiveRoomInfo == null) {
            cache_tLiveRoomInfo = new LiveRoomInfo();
        }
        setTLiveRoomInfo((LiveRoomInfo) _is.read(cache_tLiveRoomInfo, 2, false));
        setSErrMsg(_is.readString(3, false));
        setICode(_is.read(this.iCode, 4, false));
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<GetLiveRoomInfoRsp> CREATOR = new Parcelable.Creator<GetLiveRoomInfoRsp>() {
        public GetLiveRoomInfoRsp createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            GetLiveRoomInfoRsp jceStruct = new GetLiveRoomInfoRsp();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public GetLiveRoomInfoRsp[] newArray(int i) {
            return new GetLiveRoomInfoRsp[i];
        }
    };
}
