/*
 * Holds the fields of a link-mic session action response and encodes them in the JCE tagged format
 * under tags 0 to 5. readFrom and writeTo must agree on those numbers. They differ from the
 * request's numbering, where sSessionId sits at tag 4 rather than 1. Parcel transport wraps the
 * same encoding in a single byte array, and a static map template shared by all instances guides
 * decoding of tag 2.
 */
package com.dallevex.link.common.session.jce;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.HashMap;
import java.util.Map;

public class LinkMicSessionActionRsp extends JceStruct implements Cloneable, Parcelable {
    public int iAction;
    public String sSessionId;
    public Map<String, String> mpClientData;
    public String sMsg;
    public long lOpUid;
    public int iPos;

    /**
     * Primitives default to zero, the strings to empty and the map to null. readFrom keeps these
     * zeros when tags 0, 4 or 5 are absent.
     */
    public LinkMicSessionActionRsp() {
        this.iAction = 0;
        this.sSessionId = "";
        this.mpClientData = null;
        this.sMsg = "";
        this.lOpUid = 0L;
        this.iPos = 0;
    }

    public String className() {
        return "HYCOMM.LinkMicSessionActionRsp";
    }

    /**
     * Returns super.clone(), or null if CloneNotSupportedException is thrown.
     */
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    /**
     * Writes the six fields with their names to sb at the given level, in tag order.
     */
    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.iAction, "iAction");
        _os.display(this.sSessionId, "sSessionId");
        _os.display(this.mpClientData, "mpClientData");
        _os.display(this.sMsg, "sMsg");
        _os.display(this.lOpUid, "lOpUid");
        _os.display(this.iPos, "iPos");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            LinkMicSessionActionRsp t = (LinkMicSessionActionRsp) o;
            // Exact class match first, then the fields in order. The first mismatch returns false.
            return !JceUtil.equals(this.iAction, t.iAction)?false:(!JceUtil.equals(this.sSessionId, t.sSessionId)?false:(!JceUtil.equals(this.mpClientData, t.mpClientData)?false:(!JceUtil.equals(this.sMsg, t.sMsg)?false:(!JceUtil.equals(this.lOpUid, t.lOpUid)?false:JceUtil.equals(this.iPos, t.iPos)))));
        } else {
            return false;
        }
    }

    public String fullClassName() {
        return "com.duowan.HYCOMM.LinkMicSessionActionRsp";
    }

    /**
     * Starts at 1 and applies result = 31*result + h for each of the six fields that equals
     * compares.
     */
    public int hashCode() {
        int result = 1;
        result = 31 * result + JceUtil.hashCode(this.iAction);
        result = 31 * result + JceUtil.hashCode(this.sSessionId);
        result = 31 * result + JceUtil.hashCode(this.mpClientData);
        result = 31 * result + JceUtil.hashCode(this.sMsg);
        result = 31 * result + JceUtil.hashCode(this.lOpUid);
        result = 31 * result + JceUtil.hashCode(this.iPos);
        return result;
    }

    /**
     * All tags are optional. Primitive reads fall back to the field's current value, so reusing an
     * instance can carry old values into missing tags.
     */
    public void readFrom(JceInputStream _is) {
        this.iAction = _is.read(this.iAction, 0, false);
        this.sSessionId = _is.readString(1, false);
        // The stream takes the map's key and value types from the template's entry, both String
        // here.
        if (cache_mpClientData == null) {
            cache_mpClientData = new HashMap();
            cache_mpClientData.put("", "");
        }

        this.mpClientData = (Map) _is.read(cache_mpClientData, 2, false);
        this.sMsg = _is.readString(3, false);
        this.lOpUid = _is.read(this.lOpUid, 4, false);
        this.iPos = _is.read(this.iPos, 5, false);
    }

    /**
     * A default response writes tags 0, 1, 3, 4 and 5. Tag 2 is left out because mpClientData
     * starts null.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iAction, 0);
        if (this.sSessionId != null) {
            _os.write(this.sSessionId, 1);
        }

        if (this.mpClientData != null) {
            _os.write(this.mpClientData, 2);
        }

        if (this.sMsg != null) {
            _os.write(this.sMsg, 3);
        }

        _os.write(this.lOpUid, 4);
        _os.write(this.iPos, 5);
    }

    /**
     * Takes the arguments as given. Null strings or map are skipped by writeTo.
     */
    public LinkMicSessionActionRsp(int iAction, String sSessionId, Map<String, String> mpClientData, String sMsg, long lOpUid, int iPos) {
        this.iAction = iAction;
        this.sSessionId = sSessionId;
        this.mpClientData = mpClientData;
        this.sMsg = sMsg;
        this.lOpUid = lOpUid;
        this.iPos = iPos;
    }

    /**
     * Template for tag 2, built on the first readFrom and reused by every instance.
     */
    static Map<String, String> cache_mpClientData;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        out.writeByteArray(os.toByteArray());
    }

    public static final Creator<LinkMicSessionActionRsp> CREATOR = new Creator<LinkMicSessionActionRsp>() {
        @Override
        public LinkMicSessionActionRsp createFromParcel(Parcel in) {
            // Decodes into a freshly constructed response, so fields missing from the bytes keep
            // their constructor defaults.
            byte[] barray = in.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(barray);
            LinkMicSessionActionRsp rsp = new LinkMicSessionActionRsp();
            rsp.readFrom(is);
            return rsp;
        }

        @Override
        public LinkMicSessionActionRsp[] newArray(int size) {
            return new LinkMicSessionActionRsp[size];
        }
    };
}
