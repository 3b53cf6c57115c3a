/*
 * Holds the fields of one link-mic session action request and converts them to and from the JCE
 * tagged binary format. writeTo emits each field under a fixed numeric tag from 0 to 8, and
 * readFrom reads the same tags back, so both methods must keep the tag numbers any peer decoding
 * these bytes expects. The Parcelable methods reuse that encoding, so a Parcel carries one byte
 * array rather than separate fields. readFrom creates its static template objects lazily on first
 * use and shares them across all instances.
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

public class LinkMicSessionActionReq extends JceStruct implements Cloneable, Parcelable {
    public BizUserId tId;
    public String sAppId;
    public Map<String, String> mpClientData;
    public int iAction;
    public String sSessionId;
    public int iPos;
    public long lOpUid;
    public String sLang;
    public Map<String, String> mLinkMicOption;

    /**
     * Strings start empty and tId and both maps start null. Primitives start at zero, and readFrom
     * passes their current values as defaults, so a missing tag 3 leaves iAction at 0.
     */
    public LinkMicSessionActionReq() {
        this.tId = null;
        this.sAppId = "";
        this.mpClientData = null;
        this.iAction = 0;
        this.sSessionId = "";
        this.iPos = 0;
        this.lOpUid = 0L;
        this.sLang = "";
        this.mLinkMicOption = null;
    }

    public String className() {
        return "HYCOMM.LinkMicSessionActionReq";
    }

    /**
     * Returns super.clone(), or null if that throws CloneNotSupportedException.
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
     * Appends each field with its name to sb at the given level, in the same order as the tags.
     */
    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.tId, "tId");
        _os.display(this.sAppId, "sAppId");
        _os.display(this.mpClientData, "mpClientData");
        _os.display(this.iAction, "iAction");
        _os.display(this.sSessionId, "sSessionId");
        _os.display(this.iPos, "iPos");
        _os.display(this.lOpUid, "lOpUid");
        _os.display(this.sLang, "sLang");
        _os.display(this.mLinkMicOption, "mLinkMicOption");
    }

    /**
     * Requires the exact same class, so a subclass instance never compares equal.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            LinkMicSessionActionReq t = (LinkMicSessionActionReq) o;
            // Compares fields in declaration order and returns false at the first one
            // JceUtil.equals rejects.
            return !JceUtil.equals(this.tId, t.tId)?false:(!JceUtil.equals(this.sAppId, t.sAppId)?false:(!JceUtil.equals(this.mpClientData, t.mpClientData)?false:(!JceUtil.equals(this.iAction, t.iAction)?false:(!JceUtil.equals(this.sSessionId, t.sSessionId)?false:(!JceUtil.equals(this.iPos, t.iPos)?false:(!JceUtil.equals(this.lOpUid, t.lOpUid)?false:(!JceUtil.equals(this.sLang, t.sLang)?false:JceUtil.equals(this.mLinkMicOption, t.mLinkMicOption))))))));
        } else {
            return false;
        }
    }

    public String fullClassName() {
        return "com.duowan.HYCOMM.LinkMicSessionActionReq";
    }

    /**
     * Folds the fields from equals in the same order, multiplying by 31 each step. With two field
     * hashes h1 and h2 this gives 31*(31*1+h1)+h2 = 961+31*h1+h2.
     */
    public int hashCode() {
        int result = 1;
        result = 31 * result + JceUtil.hashCode(this.tId);
        result = 31 * result + JceUtil.hashCode(this.sAppId);
        result = 31 * result + JceUtil.hashCode(this.mpClientData);
        result = 31 * result + JceUtil.hashCode(this.iAction);
        result = 31 * result + JceUtil.hashCode(this.sSessionId);
        result = 31 * result + JceUtil.hashCode(this.iPos);
        result = 31 * result + JceUtil.hashCode(this.lOpUid);
        result = 31 * result + JceUtil.hashCode(this.sLang);
        result = 31 * result + JceUtil.hashCode(this.mLinkMicOption);
        return result;
    }

    /**
     * Every read passes false as the required flag, so an absent tag does not fail the decode. A
     * primitive read returns the value passed in when its tag is missing, so calling this on a
     * reused object keeps that field's previous value.
     */
    public void readFrom(JceInputStream _is) {
        // The template tells the stream which struct type to decode for tag 0. It is built on the
        // first call and reused after that.
        if (cache_tId == null) {
            cache_tId = new BizUserId();
        }

        this.tId = (BizUserId) _is.read(cache_tId, 0, false);
        this.sAppId = _is.readString(1, false);
        // The stream takes key and value types from an entry of the template map. The empty-string
        // pair marks both as String.
        if (cache_mpClientData == null) {
            cache_mpClientData = new HashMap();
            cache_mpClientData.put("", "");
        }

        this.mpClientData = (Map) _is.read(cache_mpClientData, 2, false);
        this.iAction = _is.read(this.iAction, 3, false);
        this.sSessionId = _is.readString(4, false);
        this.iPos = _is.read(this.iPos, 5, false);
        this.lOpUid = _is.read(this.lOpUid, 6, false);
        this.sLang = _is.readString(7, false);
        if (cache_mLinkMicOption == null) {
            cache_mLinkMicOption = new HashMap();
            cache_mLinkMicOption.put("", "");
        }

        this.mLinkMicOption = (Map) _is.read(cache_mLinkMicOption, 8, false);
    }

    /**
     * Null reference fields are skipped, which leaves their tag out of the output, while iAction,
     * iPos and lOpUid are written unconditionally. For example, a default-constructed request
     * writes tags 1, 3, 4, 5, 6 and 7 only.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }

        if (this.sAppId != null) {
            _os.write(this.sAppId, 1);
        }

        if (this.mpClientData != null) {
            _os.write(this.mpClientData, 2);
        }

        _os.write(this.iAction, 3);
        if (this.sSessionId != null) {
            _os.write(this.sSessionId, 4);
        }

        _os.write(this.iPos, 5);
        _os.write(this.lOpUid, 6);
        if (this.sLang != null) {
            _os.write(this.sLang, 7);
        }

        if (this.mLinkMicOption != null) {
            _os.write(this.mLinkMicOption, 8);
        }

    }

    /**
     * Stores each argument as given. A null reference here makes writeTo omit that tag.
     */
    public LinkMicSessionActionReq(BizUserId tId, String sAppId, Map<String, String> mpClientData, int iAction, String sSessionId, int iPos, long lOpUid, String sLang, Map<String, String> mLinkMicOption) {
        this.tId = tId;
        this.sAppId = sAppId;
        this.mpClientData = mpClientData;
        this.iAction = iAction;
        this.sSessionId = sSessionId;
        this.iPos = iPos;
        this.lOpUid = lOpUid;
        this.sLang = sLang;
        this.mLinkMicOption = mLinkMicOption;
    }

    /**
     * Templates for readFrom, shared by every instance and set on first use.
     */
    static BizUserId cache_tId;
    static Map<String, String> cache_mpClientData;
    static Map<String, String> cache_mLinkMicOption;

    /**
     * Zero reports no file descriptors among the parcelled contents.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Encodes the whole struct through writeTo into one byte array. flags is not consulted.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        out.writeByteArray(os.toByteArray());
    }

    public static final Creator<LinkMicSessionActionReq> CREATOR = new Creator<LinkMicSessionActionReq>() {
        @Override
        public LinkMicSessionActionReq createFromParcel(Parcel in) {
            // Reverses writeToParcel: reads the array, wraps it in a new stream and decodes it
            // into a default-constructed request, so tags absent from the bytes keep constructor
            // defaults.
            byte[] barray = in.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(barray);
            LinkMicSessionActionReq req = new LinkMicSessionActionReq();
            req.readFrom(is);
            return req;
        }

        @Override
        public LinkMicSessionActionReq[] newArray(int size) {
            return new LinkMicSessionActionReq[size];
        }
    };
}
