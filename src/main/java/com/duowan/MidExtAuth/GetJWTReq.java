package com.duowan.MidExtAuth;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.MidExtComm.UserId;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetJWTReq extends JceStruct implements Cloneable, Parcelable {

    static UserId cache_tId;

    public String appId = "";
    public String extUuid = "";
    public UserId tId = null;
    public long pid = 0;
    public long roomId = 0;

    public GetJWTReq() {
        setAppId(this.appId);
        setExtUuid(this.extUuid);
        setTId(this.tId);
        setPid(this.pid);
        setRoomId(this.roomId);
    }

    public GetJWTReq(String appId, String extUuid, UserId tId, long pid, long roomId) {
        setAppId(appId);
        setExtUuid(extUuid);
        setTId(tId);
        setPid(pid);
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
        return "MidExtAuth.GetJWTReq";
    }

    public String fullClassName() {
        return "com.duowan.MidExtAuth.GetJWTReq";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.appId, "appId");
        displayer.display(this.extUuid, "extUuid");
        displayer.display(this.tId, "tId");
        displayer.display(this.pid, "pid");
        displayer.display(this.roomId, "roomId");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetJWTReq that = (GetJWTReq) o;
        return JceUtil.equals(this.appId, that.appId) && JceUtil.equals(this.extUuid, that.extUuid) && JceUtil.equals(this.tId, that.tId) && JceUtil.equals(this.pid, that.pid) && JceUtil.equals(this.roomId, that.roomId);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.appId), JceUtil.hashCode(this.extUuid), JceUtil.hashCode(this.tId), JceUtil.hashCode(this.pid), JceUtil.hashCode(this.roomId)});
    }

    public String getAppId() {
        return this.appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getExtUuid() {
        return this.extUuid;
    }

    public void setExtUuid(String extUuid) {
        this.extUuid = extUuid;
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public long getPid() {
        return this.pid;
    }

    public void setPid(long pid) {
        this.pid = pid;
    }

    public long getRoomId() {
        return this.roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public void writeTo(JceOutputStream _os) {
        if (this.appId != null) {
            _os.write(this.appId, 0);
        }
        if (this.extUuid != null) {
            _os.write(this.extUuid, 1);
        }
        if (this.tId != null) {
            _os.write(this.tId, 2);
        }
        _os.write(this.pid, 3);
        _os.write(this.roomId, 4);
    }

    public void readFrom(JceInputStream _is) {
        setAppId(_is.readString(0, false));
        setExtUuid(_is.readString(1, false));
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        setTId((UserId) _is.read(cache_tId, 2, false));
        setPid(_is.read(this.pid, 3, false));
        setRoomId(_is.read(this.roomId, 4, false));
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<GetJWTReq> CREATOR = new Parcelable.Creator<GetJWTReq>() {
        public GetJWTReq createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            GetJWTReq jceStruct = new GetJWTReq();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public GetJWTReq[] newArray(int i) {
            return new GetJWTReq[i];
        }
    };
}
