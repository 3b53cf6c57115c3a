/*
 * Carries six fields that writeTo and readFrom move to and from a JCE stream under numbers 1 to 6;
 * no field uses 0. writeToParcel stores that encoding as a single byte array, and CREATOR turns it
 * back into a new instance through readFrom, so the parcel form is exactly the stream form. The
 * same six fields drive equals, hashCode and display, which must stay in step with the two stream
 * methods.
 */
package com.dallevex.live.link.common.session.jce;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class LinkMicSessionStat extends JceStruct implements Parcelable, Cloneable {

    public int iState;
    public long lOwnerUid;
    public long lActiveTime;
    public Map<String, String> mpClientData;
    public String sSessionId;
    public byte[] vServerData;

    /**
     * The session id starts as an empty string and the map and byte array as null, so writeTo on a
     * fresh instance emits numbers 1, 2, 3 and 5 only.
     */
    public LinkMicSessionStat() {
        this.iState = 0;
        this.lOwnerUid = 0L;
        this.lActiveTime = 0L;
        this.mpClientData = null;
        this.sSessionId = "";
        this.vServerData = null;
    }

    /**
     * Setters store each argument without copying or null checks, so the map and the array remain
     * shared with the caller.
     */
    public LinkMicSessionStat(int iState, long lOwnerUid, long lActiveTime, Map<String, String> mpClientData, String sSessionId, byte[] vServerData) {
        this.iState = 0;
        this.lOwnerUid = 0L;
        this.lActiveTime = 0L;
        this.mpClientData = null;
        this.sSessionId = "";
        this.vServerData = null;
        this.setIState(iState);
        this.setLOwnerUid(lOwnerUid);
        this.setLActiveTime(lActiveTime);
        this.setMpClientData(mpClientData);
        this.setSSessionId(sSessionId);
        this.setVServerData(vServerData);
    }

    public void setIState(int iState) {
        this.iState = iState;
    }

    public int getIState() {
        return iState;
    }

    public void setLOwnerUid(long lOwnerUid) {
        this.lOwnerUid = lOwnerUid;
    }

    public long getLOwnerUid() {
        return lOwnerUid;
    }

    public void setLActiveTime(long lActiveTime) {
        this.lActiveTime = lActiveTime;
    }

    public long getLActiveTime() {
        return lActiveTime;
    }

    public void setMpClientData(Map<String, String> mpClientData) {
        this.mpClientData = mpClientData;
    }

    public Map<String, String> getMpClientData() {
        return mpClientData;
    }

    public void setSSessionId(String sSessionId) {
        this.sSessionId = sSessionId;
    }

    public String getSSessionId() {
        return sSessionId;
    }

    public void setVServerData(byte[] vServerData) {
        this.vServerData = vServerData;
    }

    public byte[] getVServerData() {
        return vServerData;
    }

    /**
     * Requires the exact same runtime class, then compares all six fields pairwise through
     * JceUtil, ending at the first mismatch.
     */
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null || getClass() != obj.getClass())
            return false;
        LinkMicSessionStat other = (LinkMicSessionStat) obj;
        return (JceUtil.a(iState, other.iState)) && (JceUtil.a(lOwnerUid, other.lOwnerUid)) && (JceUtil.a(lActiveTime, other.lActiveTime)) && (JceUtil.a(mpClientData, other.mpClientData)) && (JceUtil.a((Object) sSessionId, (Object) other.sSessionId)) && (JceUtil.a((Object) vServerData, (Object) other.vServerData));
    }

    /**
     * Hashes one int per field in declared order through Arrays.hashCode; it covers the same
     * fields as equals.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(iState), JceUtil.a(lOwnerUid), JceUtil.a(lActiveTime), JceUtil.a(mpClientData), JceUtil.a(sSessionId), JceUtil.a(vServerData)});
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    /**
     * Starts at number 1, not 0. The map, session id and byte array are written only when
     * non-null, and each number must agree with readFrom.
     */
    public void writeTo(JceOutputStream _os) {
        _os.a(iState, 1);
        _os.a(lOwnerUid, 2);
        _os.a(lActiveTime, 3);
        if (null != mpClientData)
            _os.a(mpClientData, 4);
        if (null != sSessionId)
            _os.c(sSessionId, 5);
        if (null != vServerData)
            _os.a(vServerData, 6);
    }

    /**
     * Shared by all instances and built on the first readFrom, with one entry in the map and one
     * zero byte in the array; they are the values readFrom passes for numbers 4 and 6.
     */
    static Map<String, String> cache_mpClientData;
    static byte[] cache_vServerData;

    /**
     * Reads numbers 1 through 6 in the order writeTo wrote them, storing each result through its
     * setter.
     */
    public void readFrom(JceInputStream _is) {
        this.setIState(_is.a(this.iState, 1, false));
        this.setLOwnerUid(_is.a(this.lOwnerUid, 2, false));
        this.setLActiveTime(_is.a(this.lActiveTime, 3, false));
        if (null == cache_mpClientData) {
            cache_mpClientData = new HashMap<String, String>();
            cache_mpClientData.put("", "");
        }
        this.setMpClientData((Map<String, String>) _is.a((Object) cache_mpClientData, 4, false));
        this.setSSessionId(_is.a(5, false));
        if (null == cache_vServerData) {
            cache_vServerData = new byte[1];
            cache_vServerData[0] = (byte) 0;
        }
        this.setVServerData((byte[]) _is.a(cache_vServerData, 6, false));
    }

    /**
     * Labels each field with its own name and appends it at the given indent level.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(iState, "iState");
        _ds.a(lOwnerUid, "lOwnerUid");
        _ds.a(lActiveTime, "lActiveTime");
        _ds.a(mpClientData, "mpClientData");
        _ds.a(sSessionId, "sSessionId");
        _ds.a(vServerData, "vServerData");
    }


    /**
     * One byte array carries the whole struct, so createFromParcel must read it with
     * createByteArray to stay in step.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        dest.writeByteArray(_os.b());
    }
    public static final Parcelable.Creator<LinkMicSessionStat> CREATOR = new Parcelable.Creator<LinkMicSessionStat>() {
        public LinkMicSessionStat createFromParcel(Parcel _os) {
            byte[] _bs = _os.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.a(_bs);
            LinkMicSessionStat _jce = new LinkMicSessionStat();
            _jce.readFrom(_is);
            return _jce;
        }
        public LinkMicSessionStat[] newArray(int size) {
            return new LinkMicSessionStat[size];
        }
    };

    /**
     * Nothing but a byte array is written, so no file descriptors are present.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns the JCE struct name; fullClassName returns the same name with a package prefix.
     */
    public String className() {
        return "HYCOMM.LinkMicSessionStat";
    }

    public String fullClassName() {
        return "com.duowan.HYCOMM.LinkMicSessionStat";
    }
}
