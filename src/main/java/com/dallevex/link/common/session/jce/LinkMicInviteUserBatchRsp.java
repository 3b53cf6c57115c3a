/*
 * Holds a string, a string-to-string map and a map from long keys to strings, and encodes them as
 * JCE tags 0, 1 and 2. writeTo omits null fields. readFrom reads each tag as optional, decoding
 * both maps through static single-entry templates whose entries only supply the key and value
 * types. writeToParcel and CREATOR move the same encoding through a Parcel as one byte array.
 */
package com.dallevex.link.common.session.jce;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.HashMap;
import java.util.Map;

public class LinkMicInviteUserBatchRsp extends JceStruct implements Cloneable, Parcelable {
    public String sSessionId = "";

    public Map<String, String> mpClientData = null;

    /**
     * Keyed by long; null by default, in which case tag 2 is not written.
     */
    public Map<Long, String> mpFailedMsg = null;


    public LinkMicInviteUserBatchRsp() {
    }

    public LinkMicInviteUserBatchRsp(String sSessionId, Map<String, String> mpClientData, Map<Long, String> mpFailedMsg) {
        this.sSessionId = sSessionId;
        this.mpClientData = mpClientData;
        this.mpFailedMsg = mpFailedMsg;
    }


    public String className() {
        return "HYCOMM.LinkMicInviteUserBatchRsp";
    }


    public String fullClassName() {
        return "com.duowan.HYCOMM.LinkMicInviteUserBatchRsp";
    }


    /**
     * All three fields are references, so each is written only when non-null; an empty map still
     * produces its tag.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        if (sSessionId != null) {
            jceOutputStream.write(sSessionId, 0);
        }
        if (mpClientData != null) {
            jceOutputStream.write(mpClientData, 1);
        }
        if (mpFailedMsg != null) {
            jceOutputStream.write(mpFailedMsg, 2);
        }
    }


    /**
     * Tags read here must match writeTo: 0 is the string, 1 the string map and 2 the long-keyed
     * map, each optional.
     */
    public void readFrom(JceInputStream jceInputStream) {
        this.sSessionId = jceInputStream.readString(0, false);
        // Created once and reused on later decodes; shared across all instances because the field
        // is static.
        if (null == cache_mpClientData) {
            cache_mpClientData = new HashMap<String, String>();
            cache_mpClientData.put("", "");
        }
        this.mpClientData = (Map<String, String>) jceInputStream.read(cache_mpClientData, 1, false);
        // The template pairs a Long key with a String value so the stream decodes tag 2 with those
        // types; the entry's values carry no meaning beyond their types.
        if (null == cache_mpFailedMsg) {
            cache_mpFailedMsg = new HashMap<Long, String>();
            cache_mpFailedMsg.put(0L, "");
        }
        this.mpFailedMsg = (Map<Long, String>) jceInputStream.read(cache_mpFailedMsg, 2, false);
    }


    public void display(StringBuilder sb, int level) {
        com.duowan.taf.jce.JceDisplayer _ds = new com.duowan.taf.jce.JceDisplayer(sb, level);
        _ds.display(sSessionId, "sSessionId");
        _ds.display(mpClientData, "mpClientData");
        _ds.display(mpFailedMsg, "mpFailedMsg");
    }


    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        LinkMicInviteUserBatchRsp that = (LinkMicInviteUserBatchRsp) o;

        if (!JceUtil.equals(sSessionId, that.sSessionId)) return false;
        if (!JceUtil.equals(mpClientData, that.mpClientData)) return false;
        if (!JceUtil.equals(mpFailedMsg, that.mpFailedMsg)) return false;

        return true;
    }


    /**
     * Folds three hashes starting from 1. With hashes a, b and c the result is 29791 + 961*a +
     * 31*b + c, wrapping on int overflow.
     */
    public int hashCode() {
        int result = 1;
        result = 31 * result + JceUtil.hashCode(sSessionId);
        result = 31 * result + JceUtil.hashCode(mpClientData);
        result = 31 * result + JceUtil.hashCode(mpFailedMsg);
        return result;
    }


    /**
     * Returns null if super.clone throws CloneNotSupportedException.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * Describe the kinds of special objects contained in this Parcelable's marshaled representation
     *
     * @return a bitmask indicating the set of special object types marshalled by the Parcelable.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Flatten this object in to a Parcel.
     *
     * @param dest  The Parcel in which the object should be written.
     * @param flags Additional flags about how the object should be written.
     *              May be 0 or {@link #PARCELABLE_WRITE_RETURN_VALUE}.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // flags is ignored; the parcel holds only the JCE bytes.
        JceOutputStream _jos = new JceOutputStream();
        writeTo(_jos);
        dest.writeByteArray(_jos.toByteArray());
    }

    /**
     * The interface that all classes which create Parcelable instances must implement.
     *
     * @see Parcelable
     */
    public static final Parcelable.Creator<LinkMicInviteUserBatchRsp> CREATOR = new Parcelable.Creator<LinkMicInviteUserBatchRsp>() {
        // Mirrors writeToParcel: reads the byte array back and decodes it into a new instance
        // through readFrom.
        public LinkMicInviteUserBatchRsp createFromParcel(Parcel in) {
            byte[] _bytes = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(_bytes);
            LinkMicInviteUserBatchRsp _bi = new LinkMicInviteUserBatchRsp();
            _bi.readFrom(jis);
            return _bi;
        }

        public LinkMicInviteUserBatchRsp[] newArray(int size) {
            return new LinkMicInviteUserBatchRsp[size];
        }
    };

    static Map<String, String> cache_mpClientData;
    static Map<Long, String> cache_mpFailedMsg;
}
