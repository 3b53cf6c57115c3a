/*
 * Carries seven fields, including a string map and a raw byte array, that writeTo and readFrom
 * move to and from a JCE stream under fixed numbers 0, 1, 2, 4, 5, 6 and 7, with 3 not used.
 * Parceling goes through the same encoding: writeToParcel writes it as a single byte array, and
 * CREATOR decodes that array into a new instance with readFrom. equals, hashCode and display cover
 * the same seven fields, so all five methods must change together when a field is added.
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

public class LinkMicSessionSeatStat extends JceStruct implements Parcelable, Cloneable {

    public int iPos;
    public int iState;
    public long lActiveTime;
    public long lUid;
    public int iCurAction;
    public Map<String, String> mpClientData;
    public byte[] vServerData;

    public LinkMicSessionSeatStat() {
        this.iPos = 0;
        this.iState = 0;
        this.lActiveTime = 0L;
        this.lUid = 0L;
        this.iCurAction = 0;
        this.mpClientData = null;
        this.vServerData = null;
    }

    /**
     * After each field is reset, the setters assign the arguments as given, so mpClientData and
     * vServerData refer to the caller's own map and array rather than to copies.
     */
    public LinkMicSessionSeatStat(int iPos, int iState, long lActiveTime, long lUid, int iCurAction, Map<String, String> mpClientData, byte[] vServerData) {
        this.iPos = 0;
        this.iState = 0;
        this.lActiveTime = 0L;
        this.lUid = 0L;
        this.iCurAction = 0;
        this.mpClientData = null;
        this.vServerData = null;
        this.setIPos(iPos);
        this.setIState(iState);
        this.setLActiveTime(lActiveTime);
        this.setLUid(lUid);
        this.setICurAction(iCurAction);
        this.setMpClientData(mpClientData);
        this.setVServerData(vServerData);
    }

    public void setIPos(int iPos) {
        this.iPos = iPos;
    }

    public int getIPos() {
        return iPos;
    }

    public void setIState(int iState) {
        this.iState = iState;
    }

    public int getIState() {
        return iState;
    }

    public void setLActiveTime(long lActiveTime) {
        this.lActiveTime = lActiveTime;
    }

    public long getLActiveTime() {
        return lActiveTime;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public long getLUid() {
        return lUid;
    }

    public void setICurAction(int iCurAction) {
        this.iCurAction = iCurAction;
    }

    public int getICurAction() {
        return iCurAction;
    }

    public void setMpClientData(Map<String, String> mpClientData) {
        this.mpClientData = mpClientData;
    }

    public Map<String, String> getMpClientData() {
        return mpClientData;
    }

    public void setVServerData(byte[] vServerData) {
        this.vServerData = vServerData;
    }

    public byte[] getVServerData() {
        return vServerData;
    }

    /**
     * Instances of different classes, subclasses included, are never equal; otherwise all seven
     * fields are compared pairwise through JceUtil, with vServerData passed as Object, and the
     * first mismatch ends the check.
     */
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null || getClass() != obj.getClass())
            return false;
        LinkMicSessionSeatStat other = (LinkMicSessionSeatStat) obj;
        return (JceUtil.a(iPos, other.iPos)) && (JceUtil.a(iState, other.iState)) && (JceUtil.a(lActiveTime, other.lActiveTime)) && (JceUtil.a(lUid, other.lUid)) && (JceUtil.a(iCurAction, other.iCurAction)) && (JceUtil.a(mpClientData, other.mpClientData)) && (JceUtil.a((Object) vServerData, (Object) other.vServerData));
    }

    /**
     * Combines one int per field with Arrays.hashCode in declared order; it must hash the same
     * fields that equals compares.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(iPos), JceUtil.a(iState), JceUtil.a(lActiveTime), JceUtil.a(lUid), JceUtil.a(iCurAction), JceUtil.a(mpClientData), JceUtil.a(vServerData)});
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
     * The five number fields are always written, and the map and the byte array only when
     * non-null. Number 3 is skipped here and in readFrom, so a field added under it must appear in
     * both.
     */
    public void writeTo(JceOutputStream _os) {
        _os.a(iPos, 0);
        _os.a(iState, 1);
        _os.a(lActiveTime, 2);
        _os.a(lUid, 4);
        _os.a(iCurAction, 5);
        if (null != mpClientData)
            _os.a(mpClientData, 6);
        if (null != vServerData)
            _os.a(vServerData, 7);
    }

    /**
     * Both caches are filled on the first readFrom of any instance, the map with one entry and the
     * array with one zero byte. They are then reused as static state by every later read.
     */
    static Map<String, String> cache_mpClientData;
    static byte[] cache_vServerData;

    /**
     * Reads the numbers in the order writeTo emits them; the current values of the int and long
     * fields are passed in with each number.
     */
    public void readFrom(JceInputStream _is) {
        this.setIPos(_is.a(this.iPos, 0, false));
        this.setIState(_is.a(this.iState, 1, false));
        this.setLActiveTime(_is.a(this.lActiveTime, 2, false));
        this.setLUid(_is.a(this.lUid, 4, false));
        this.setICurAction(_is.a(this.iCurAction, 5, false));
        if (null == cache_mpClientData) {
            cache_mpClientData = new HashMap<String, String>();
            cache_mpClientData.put("", "");
        }
        this.setMpClientData((Map<String, String>) _is.a((Object) cache_mpClientData, 6, false));
        if (null == cache_vServerData) {
            cache_vServerData = new byte[1];
            cache_vServerData[0] = (byte) 0;
        }
        this.setVServerData((byte[]) _is.a(cache_vServerData, 7, false));
    }

    /**
     * Appends each field under its name at the given indent level, in writeTo order.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(iPos, "iPos");
        _ds.a(iState, "iState");
        _ds.a(lActiveTime, "lActiveTime");
        _ds.a(lUid, "lUid");
        _ds.a(iCurAction, "iCurAction");
        _ds.a(mpClientData, "mpClientData");
        _ds.a(vServerData, "vServerData");
    }


    /**
     * The encoded struct travels as one byte array, and flags is ignored.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        dest.writeByteArray(_os.b());
    }
    public static final Parcelable.Creator<LinkMicSessionSeatStat> CREATOR = new Parcelable.Creator<LinkMicSessionSeatStat>() {
        // Reverses writeToParcel: wraps the parcel's byte array in a new JceInputStream and fills
        // a default-constructed instance through readFrom.
        public LinkMicSessionSeatStat createFromParcel(Parcel _os) {
            byte[] _bs = _os.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.a(_bs);
            LinkMicSessionSeatStat _jce = new LinkMicSessionSeatStat();
            _jce.readFrom(_is);
            return _jce;
        }
        public LinkMicSessionSeatStat[] newArray(int size) {
            return new LinkMicSessionSeatStat[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public String className() {
        return "HYCOMM.LinkMicSessionSeatStat";
    }

    public String fullClassName() {
        return "com.duowan.HYCOMM.LinkMicSessionSeatStat";
    }
}
