/*
 * Carries a request of an anchor id, a privilege type and a time, and converts it to and from JCE
 * bytes under tags 0 to 2. With only primitive fields there is no nested struct, no static
 * prototype and no null check: writeTo emits all three tags on every call. writeToParcel and
 * CREATOR pass those bytes through an Android Parcel and rely on readFrom using the same tags as
 * writeTo.
 */
package com.calnorel.wup.showlevelservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetShowLevelPrivilegeReq extends JceStruct implements Cloneable, Parcelable {
    public long anchorId      = 0;
    public int  privilegeType = 0;
    public long curTime       = 0;

    /**
     * Each setter receives the declared default, so a new instance holds three zeros.
     */
    public GetShowLevelPrivilegeReq() {
        this.setAnchorId(0);
        this.setPrivilegeType(this.privilegeType);
        this.setCurTime(this.curTime);
    }

    public GetShowLevelPrivilegeReq(long anchorId, int privilegeType, long curTime) {
        this.setAnchorId(anchorId);
        this.setPrivilegeType(privilegeType);
        this.setCurTime(curTime);
    }

    public Object clone() {
        // Yields the superclass clone, or null if CloneNotSupportedException is thrown.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public String className() {
        return "NimoSailTaf.GetShowLevelPrivilegeReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.showlevelservant.GetShowLevelPrivilegeReq";
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(this.anchorId, "anchorId");
        _ds.display(this.privilegeType, "privilegeType");
        _ds.display(this.curTime, "curTime");
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        GetShowLevelPrivilegeReq that = (GetShowLevelPrivilegeReq) o;
        return JceUtil.equals(this.anchorId, that.anchorId) &&
                JceUtil.equals(this.privilegeType, that.privilegeType) &&
                JceUtil.equals(this.curTime, that.curTime);
    }

    public int hashCode() {
        // For hashes h0, h1 and h2, Arrays.hashCode gives ((31 + h0)*31 + h1)*31 + h2; with h0 =
        // 1, h1 = 2 and h2 = 3 that is 30817.
        int[] __result = new int[3];
        __result[0] = JceUtil.hashCode(this.anchorId);
        __result[1] = JceUtil.hashCode(this.privilegeType);
        __result[2] = JceUtil.hashCode(this.curTime);
        return Arrays.hashCode(__result);
    }

    public void readFrom(JceInputStream _is) {
        // Tags 0 to 2 here must match writeTo; each read passes required false, so absent tags do
        // not stop decoding.
        this.setAnchorId(_is.read(this.anchorId, 0, false));
        this.setPrivilegeType(_is.read(this.privilegeType, 1, false));
        this.setCurTime(_is.read(this.curTime, 2, false));
    }

    public void writeTo(JceOutputStream _os) {
        // All three fields are written on every call in tag order.
        _os.write(this.anchorId, 0);
        _os.write(this.privilegeType, 1);
        _os.write(this.curTime, 2);
    }

    public long getAnchorId() {
        return anchorId;
    }

    public void setAnchorId(long anchorId) {
        this.anchorId = anchorId;
    }

    public int getPrivilegeType() {
        return privilegeType;
    }

    public void setPrivilegeType(int privilegeType) {
        this.privilegeType = privilegeType;
    }

    public long getCurTime() {
        return curTime;
    }

    public void setCurTime(long curTime) {
        this.curTime = curTime;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel _parcel, int flags) {
        // flags is ignored; the whole encoding becomes a single byte array that createFromParcel
        // reads back.
        JceOutputStream _jos = new JceOutputStream();
        this.writeTo(_jos);
        _parcel.writeByteArray(_jos.toByteArray());
    }

    public static final Creator<GetShowLevelPrivilegeReq> CREATOR = new Creator() {
        public GetShowLevelPrivilegeReq createFromParcel(Parcel _parcel) {
            byte[] _bytes = _parcel.createByteArray();
            JceInputStream _jis = new JceInputStream();
            // The bytes are wrapped and decoded into a fresh default instance through readFrom,
            // reversing writeToParcel.
            _jis.warp(_bytes);
            GetShowLevelPrivilegeReq _t = new GetShowLevelPrivilegeReq();
            _t.readFrom(_jis);
            return _t;
        }

        public GetShowLevelPrivilegeReq[] newArray(int size) {
            return new GetShowLevelPrivilegeReq[size];
        }
    };

}
