package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class AnchorLiveLanguageSettingReq extends JceStruct implements Cloneable, Parcelable {

    static BaseParam cache_baseParam;

    public long roomId = 0;
    public int lcid = 0;
    public BaseParam baseParam = null;

    public AnchorLiveLanguageSettingReq() {
        setRoomId(this.roomId);
        setLcid(this.lcid);
        setBaseParam(this.baseParam);
    }

    public AnchorLiveLanguageSettingReq(long roomId, int lcid, BaseParam baseParam) {
        setRoomId(roomId);
        setLcid(lcid);
        setBaseParam(baseParam);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "NimoBuss.AnchorLiveLanguageSettingReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.AnchorLiveLanguageSettingReq";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.roomId, "roomId");
        displayer.display(this.lcid, "lcid");
        displayer.display(this.baseParam, "baseParam");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        AnchorLiveLanguageSettingReq that = (AnchorLiveLanguageSettingReq) o;
        return JceUtil.equals(this.roomId, that.roomId) && JceUtil.equals(this.lcid, that.lcid) && JceUtil.equals(this.baseParam, that.baseParam);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.roomId), JceUtil.hashCode(this.lcid), JceUtil.hashCode(this.baseParam)});
    }

    public long getRoomId() {
        return this.roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public int getLcid() {
        return this.lcid;
    }

    public void setLcid(int lcid) {
        this.lcid = lcid;
    }

    public BaseParam getBaseParam() {
        return this.baseParam;
    }

    public void setBaseParam(BaseParam baseParam) {
        this.baseParam = baseParam;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.roomId, 0);
        _os.write(this.lcid, 1);
        if (this.baseParam != null) {
            _os.write(this.baseParam, 2);
        }
    }

    public void readFrom(JceInputStream _is) {
        setRoomId(_is.read(this.roomId, 0, false));
        setLcid(_is.read(this.lcid, 1, false));
        if (cache_baseParam == null) {
            cache_baseParam = new BaseParam();
        }
        setBaseParam((BaseParam) _is.read(cache_baseParam, 2, false));
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<AnchorLiveLanguageSettingReq> CREATOR = new Parcelable.Creator<AnchorLiveLanguageSettingReq>() {
        public AnchorLiveLanguageSettingReq createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            AnchorLiveLanguageSettingReq jceStruct = new AnchorLiveLanguageSettingReq();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public AnchorLiveLanguageSettingReq[] newArray(int i) {
            return new AnchorLiveLanguageSettingReq[i];
        }
    };
}
