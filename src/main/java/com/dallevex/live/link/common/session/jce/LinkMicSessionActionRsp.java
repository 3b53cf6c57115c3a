/*
 * Carries six fields that writeTo and readFrom move to and from a JCE stream, each under a fixed
 * number from 0 to 5. The Parcelable side reuses those two methods: writeToParcel stores the whole
 * encoding as one byte array, and CREATOR rebuilds a new instance from it through readFrom.
 * equals, hashCode and display walk the same six fields, so a new field must be added to each of
 * them as well as to both stream methods.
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

public class LinkMicSessionActionRsp extends JceStruct implements Parcelable, Cloneable {

    public int iAction;
    public String sSessionId;
    public Map<String, String> mpClientData;
    public String sMsg;
    public long lOpUid;
    public int iPos;

    public LinkMicSessionActionRsp() {
        this.iAction = 0;
        this.sSessionId = "";
        this.mpClientData = null;
        this.sMsg = "";
        this.lOpUid = 0L;
        this.iPos = 0;
    }

    /**
     * Fields are reset, then set through setters that only assign, with no null check or copy, so
     * mpClientData stays the caller's map and later changes to that map show through here.
     */
    public LinkMicSessionActionRsp(int iAction, String sSessionId, Map<String, String> mpClientData, String sMsg, long lOpUid, int iPos) {
        this.iAction = 0;
        this.sSessionId = "";
        this.mpClientData = null;
        this.sMsg = "";
        this.lOpUid = 0L;
        this.iPos = 0;
        this.setIAction(iAction);
        this.setSSessionId(sSessionId);
        this.setMpClientData(mpClientData);
        this.setSMsg(sMsg);
        this.setLOpUid(lOpUid);
        this.setIPos(iPos);
    }

    public void setIAction(int iAction) {
        this.iAction = iAction;
    }

    public int getIAction() {
        return iAction;
    }

    public void setSSessionId(String sSessionId) {
        this.sSessionId = sSessionId;
    }

    public String getSSessionId() {
        return sSessionId;
    }

    public void setMpClientData(Map<String, String> mpClientData) {
        this.mpClientData = mpClientData;
    }

    public Map<String, String> getMpClientData() {
        return mpClientData;
    }

    public void setSMsg(String sMsg) {
        this.sMsg = sMsg;
    }

    public String getSMsg() {
        return sMsg;
    }

    public void setLOpUid(long lOpUid) {
        this.lOpUid = lOpUid;
    }

    public long getLOpUid() {
        return lOpUid;
    }

    public void setIPos(int iPos) {
        this.iPos = iPos;
    }

    public int getIPos() {
        return iPos;
    }

    /**
     * Equality needs the exact same class, so a subclass instance never equals this one; the six
     * fields are then compared pairwise through JceUtil, and && stops at the first mismatch.
     */
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null || getClass() != obj.getClass())
            return false;
        LinkMicSessionActionRsp other = (LinkMicSessionActionRsp) obj;
        return (JceUtil.a(iAction, other.iAction)) && (JceUtil.a((Object) sSessionId, (Object) other.sSessionId)) && (JceUtil.a(mpClientData, other.mpClientData)) && (JceUtil.a((Object) sMsg, (Object) other.sMsg)) && (JceUtil.a(lOpUid, other.lOpUid)) && (JceUtil.a(iPos, other.iPos));
    }

    /**
     * One int per field, in declared order, is combined by Arrays.hashCode; keep this list matched
     * to the fields equals compares.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(iAction), JceUtil.a(sSessionId), JceUtil.a(mpClientData), JceUtil.a(sMsg), JceUtil.a(lOpUid), JceUtil.a(iPos)});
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
     * The int and long fields are always written, while the two strings and the map are written
     * only when non-null, so a null field leaves its number out; these numbers must match the ones
     * in readFrom.
     */
    public void writeTo(JceOutputStream _os) {
        _os.a(iAction, 0);
        if (null != sSessionId)
            _os.c(sSessionId, 1);
        if (null != mpClientData)
            _os.a(mpClientData, 2);
        if (null != sMsg)
            _os.c(sMsg, 3);
        _os.a(lOpUid, 4);
        _os.a(iPos, 5);
    }

    /**
     * Built with a single entry on the first readFrom of any instance, then shared by every later
     * read of this class as the value passed for number 2.
     */
    static Map<String, String> cache_mpClientData;

    /**
     * Fields are read in ascending number order, 0 through 5, and each result is stored through
     * its setter.
     */
    public void readFrom(JceInputStream _is) {
        this.setIAction(_is.a(this.iAction, 0, false));
        this.setSSessionId(_is.a(1, false));
        if (null == cache_mpClientData) {
            cache_mpClientData = new HashMap<String, String>();
            cache_mpClientData.put("", "");
        }
        this.setMpClientData((Map<String, String>) _is.a((Object) cache_mpClientData, 2, false));
        this.setSMsg(_is.a(3, false));
        this.setLOpUid(_is.a(this.lOpUid, 4, false));
        this.setIPos(_is.a(this.iPos, 5, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(iAction, "iAction");
        _ds.a(sSessionId, "sSessionId");
        _ds.a(mpClientData, "mpClientData");
        _ds.a(sMsg, "sMsg");
        _ds.a(lOpUid, "lOpUid");
        _ds.a(iPos, "iPos");
    }


    /**
     * flags is unused; the Parcel gets one byte array, so createFromParcel must read it back with
     * createByteArray.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        dest.writeByteArray(_os.b());
    }
    public static final Parcelable.Creator<LinkMicSessionActionRsp> CREATOR = new Parcelable.Creator<LinkMicSessionActionRsp>() {
        public LinkMicSessionActionRsp createFromParcel(Parcel _os) {
            byte[] _bs = _os.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.a(_bs);
            LinkMicSessionActionRsp _jce = new LinkMicSessionActionRsp();
            _jce.readFrom(_is);
            return _jce;
        }
        public LinkMicSessionActionRsp[] newArray(int size) {
            return new LinkMicSessionActionRsp[size];
        }
    };

    /**
     * Only a byte array is written, so there are no file descriptors to report.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String className() {
        return "HYCOMM.LinkMicSessionActionRsp";
    }

    public String fullClassName() {
        return "com.duowan.HYCOMM.LinkMicSessionActionRsp";
    }
}
