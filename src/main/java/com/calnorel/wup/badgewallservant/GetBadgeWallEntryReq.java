package com.calnorel.wup.badgewallservant;

import com.calnorel.wup.nimobase.UserId;
import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetBadgeWallEntryReq extends JceStruct implements Cloneable, Parcelable {

    public long lTargetUid = 0;
    public UserId tUserId = null;
    static UserId cache_tUserId;

    public GetBadgeWallEntryReq() {
        setLTargetUid(this.lTargetUid);
    }

    public GetBadgeWallEntryReq(long lTargetUid) {
        setLTargetUid(lTargetUid);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.GetBadgeWallEntryReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.badgewallservant.GetBadgeWallEntryReq";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.lTargetUid, "lTargetUid");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetBadgeWallEntryReq that = (GetBadgeWallEntryReq) o;
        return JceUtil.equals(this.lTargetUid, that.lTargetUid);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lTargetUid)});
    }

    public long getLTargetUid() {
        return this.lTargetUid;
    }

    public void setLTargetUid(long lTargetUid) {
        this.lTargetUid = lTargetUid;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.lTargetUid, 0);
        if (this.tUserId != null) {
            _os.write(this.tUserId, 1);
        }
    }

    public void readFrom(JceInputStream _is) {
        setLTargetUid(_is.read(this.lTargetUid, 0, false));
        if (cache_tUserId == null) {
            cache_tUserId = new UserId();
        }
        this.tUserId = (UserId) _is.read(cache_tUserId, 1, false);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<GetBadgeWallEntryReq> CREATOR = new Parcelable.Creator<GetBadgeWallEntryReq>() {
        public GetBadgeWallEntryReq createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            GetBadgeWallEntryReq jceStruct = new GetBadgeWallEntryReq();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public GetBadgeWallEntryReq[] newArray(int i) {
            return new GetBadgeWallEntryReq[i];
        }
    };
}
