package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class QueryBoxGiftReq extends JceStruct implements Cloneable, Parcelable {

    static UserId cache_tUserId;

    public long lRoomId = 0;
    public int iClumpType = 0;
    public int iReqSourceType = 0;
    public UserId tUserId = null;

    public QueryBoxGiftReq() {
        setLRoomId(this.lRoomId);
        setIClumpType(this.iClumpType);
        setIReqSourceType(this.iReqSourceType);
        setTUserId(this.tUserId);
    }

    public QueryBoxGiftReq(long lRoomId, int iClumpType, int iReqSourceType, UserId tUserId) {
        setLRoomId(lRoomId);
        setIClumpType(iClumpType);
        setIReqSourceType(iReqSourceType);
        setTUserId(tUserId);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.QueryBoxGiftReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.QueryBoxGiftReq";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.lRoomId, "lRoomId");
        displayer.display(this.iClumpType, "iClumpType");
        displayer.display(this.iReqSourceType, "iReqSourceType");
        displayer.display(this.tUserId, "tUserId");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        QueryBoxGiftReq that = (QueryBoxGiftReq) o;
        return JceUtil.equals(this.lRoomId, that.lRoomId) && JceUtil.equals(this.iClumpType, that.iClumpType) && JceUtil.equals(this.iReqSourceType, that.iReqSourceType) && JceUtil.equals(this.tUserId, that.tUserId);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lRoomId), JceUtil.hashCode(this.iClumpType), JceUtil.hashCode(this.iReqSourceType), JceUtil.hashCode(this.tUserId)});
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public int getIClumpType() {
        return this.iClumpType;
    }

    public void setIClumpType(int iClumpType) {
        this.iClumpType = iClumpType;
    }

    public int getIReqSourceType() {
        return this.iReqSourceType;
    }

    public void setIReqSourceType(int iReqSourceType) {
        this.iReqSourceType = iReqSourceType;
    }

    public UserId getTUserId() {
        return this.tUserId;
    }

    public void setTUserId(UserId tUserId) {
        this.tUserId = tUserId;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.lRoomId, 0);
        _os.write(this.iClumpType, 1);
        _os.write(this.iReqSourceType, 2);
        if (this.tUserId != null) {
            _os.write(this.tUserId, 3);
        }
    }

    public void readFrom(JceInputStream _is) {
        setLRoomId(_is.read(this.lRoomId, 0, false));
        setIClumpType(_is.read(this.iClumpType, 1, false));
        setIReqSourceType(_is.read(this.iReqSourceType, 2, false));
        if (cache_tUserId == null) {
            cache_tUserId = new UserId();
        }
        setTUserId((UserId) _is.read(cache_tUserId, 3, false));
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<QueryBoxGiftReq> CREATOR = new Parcelable.Creator<QueryBoxGiftReq>() {
        public QueryBoxGiftReq createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            QueryBoxGiftReq jceStruct = new QueryBoxGiftReq();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public QueryBoxGiftReq[] newArray(int i) {
            return new QueryBoxGiftReq[i];
        }
    };
}
