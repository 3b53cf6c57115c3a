package com.calnorel.wup.voiceroomclub;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import com.calnorel.wup.nimo_buss.LiveRoomView;

import java.util.ArrayList;
import java.util.Arrays;

public class GetUserRoomListRsp extends JceStruct implements Cloneable, Parcelable {

    public int iType = 0;
    public long udbUserId = 0;
    public long roomId = 0;
    public ArrayList<LiveRoomView> vRoomList = null;
    public int iMaxPage = 0;
    static ArrayList<LiveRoomView> cache_vRoomList;

    public GetUserRoomListRsp() {
        setIType(this.iType);
        setUdbUserId(this.udbUserId);
        setRoomId(this.roomId);
    }

    public GetUserRoomListRsp(int iType, long udbUserId, long roomId) {
        setIType(iType);
        setUdbUserId(udbUserId);
        setRoomId(roomId);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.GetUserRoomListRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.voiceroomclub.GetUserRoomListRsp";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.iType, "iType");
        displayer.display(this.udbUserId, "udbUserId");
        displayer.display(this.roomId, "roomId");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetUserRoomListRsp that = (GetUserRoomListRsp) o;
        return JceUtil.equals(this.iType, that.iType) && JceUtil.equals(this.udbUserId, that.udbUserId) && JceUtil.equals(this.roomId, that.roomId);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iType), JceUtil.hashCode(this.udbUserId), JceUtil.hashCode(this.roomId)});
    }

    public int getIType() {
        return this.iType;
    }

    public void setIType(int iType) {
        this.iType = iType;
    }

    public long getUdbUserId() {
        return this.udbUserId;
    }

    public void setUdbUserId(long udbUserId) {
        this.udbUserId = udbUserId;
    }

    public long getRoomId() {
        return this.roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iType, 0);
        _os.write(this.udbUserId, 1);
        _os.write(this.roomId, 2);
        if (this.vRoomList != null) {
            _os.write(this.vRoomList, 3);
        }
        _os.write(this.iMaxPage, 4);
    }

    public void readFrom(JceInputStream _is) {
        setIType(_is.read(this.iType, 0, false));
        setUdbUserId(_is.read(this.udbUserId, 1, false));
        setRoomId(_is.read(this.roomId, 2, false));
        if (cache_vRoomList == null) {
            cache_vRoomList = new ArrayList<>();
            cache_vRoomList.add(new LiveRoomView());
        }
        this.vRoomList = (ArrayList<LiveRoomView>) _is.read(cache_vRoomList, 3, false);
        this.iMaxPage = _is.read(this.iMaxPage, 4, false);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<GetUserRoomListRsp> CREATOR = new Parcelable.Creator<GetUserRoomListRsp>() {
        public GetUserRoomListRsp createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            GetUserRoomListRsp jceStruct = new GetUserRoomListRsp();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public GetUserRoomListRsp[] newArray(int i) {
            return new GetUserRoomListRsp[i];
        }
    };
}
