package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class VoiceRoomTitleCofigReq extends JceStruct implements Cloneable, Parcelable {

    static BaseParam cache_baseParam;

    public long roomId = 0;
    public String newTitle = "";
    public BaseParam baseParam = null;

    public VoiceRoomTitleCofigReq() {
        setRoomId(this.roomId);
        setNewTitle(this.newTitle);
        setBaseParam(this.baseParam);
    }

    public VoiceRoomTitleCofigReq(long roomId, String newTitle, BaseParam baseParam) {
        setRoomId(roomId);
        setNewTitle(newTitle);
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
        return "NimoBuss.VoiceRoomTitleCofigReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.VoiceRoomTitleCofigReq";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.roomId, "roomId");
        displayer.display(this.newTitle, "newTitle");
        displayer.display(this.baseParam, "baseParam");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        VoiceRoomTitleCofigReq that = (VoiceRoomTitleCofigReq) o;
        return JceUtil.equals(this.roomId, that.roomId) && JceUtil.equals(this.newTitle, that.newTitle) && JceUtil.equals(this.baseParam, that.baseParam);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.roomId), JceUtil.hashCode(this.newTitle), JceUtil.hashCode(this.baseParam)});
    }

    public long getRoomId() {
        return this.roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public String getNewTitle() {
        return this.newTitle;
    }

    public void setNewTitle(String newTitle) {
        this.newTitle = newTitle;
    }

    public BaseParam getBaseParam() {
        return this.baseParam;
    }

    public void setBaseParam(BaseParam baseParam) {
        this.baseParam = baseParam;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.roomId, 0);
        if (this.newTitle != null) {
            _os.write(this.newTitle, 1);
        }
        if (this.baseParam != null) {
            _os.write(this.baseParam, 2);
        }
    }

    public void readFrom(JceInputStream _is) {
        setRoomId(_is.read(this.roomId, 0, false));
        setNewTitle(_is.readString(1, false));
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

    public static final Parcelable.Creator<VoiceRoomTitleCofigReq> CREATOR = new Parcelable.Creator<VoiceRoomTitleCofigReq>() {
        public VoiceRoomTitleCofigReq createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            VoiceRoomTitleCofigReq jceStruct = new VoiceRoomTitleCofigReq();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public VoiceRoomTitleCofigReq[] newArray(int i) {
            return new VoiceRoomTitleCofigReq[i];
        }
    };
}
