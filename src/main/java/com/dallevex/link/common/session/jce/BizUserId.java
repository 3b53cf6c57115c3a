/*
 * Carries three strings, a long and a nested AuthToken, and converts them to and from the tagged
 * JCE binary form, using tags 0 to 4 in field order. writeTo and readFrom are the single codec:
 * writeToParcel and CREATOR only wrap their bytes in one Parcel byte array. equals, hashCode and
 * display cover the same five fields. Decoding the nested token relies on a static template object
 * that all instances share.
 */
package com.dallevex.link.common.session.jce;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class BizUserId extends JceStruct implements Cloneable, Parcelable {
    public String sBizId = "";

    public long lUid = 0L;

    public String sUA = "";

    public String sGuid = "";

    /**
     * Null by default, so writeTo leaves tag 4 out unless a token was set.
     */
    public AuthToken tToken = null;


    public BizUserId() {
    }

    public BizUserId(String sBizId, long lUid, String sUA, String sGuid, AuthToken tToken) {
        this.sBizId = sBizId;
        this.lUid = lUid;
        this.sUA = sUA;
        this.sGuid = sGuid;
        this.tToken = tToken;
    }


    public String className() {
        return "HYCOMM.BizUserId";
    }


    public String fullClassName() {
        return "com.duowan.HYCOMM.BizUserId";
    }


    /**
     * Tags are written in ascending order. Each null reference field is skipped, so its tag is
     * absent, while lUid, a primitive, is always written.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        if (sBizId != null) {
            jceOutputStream.write(sBizId, 0);
        }
        jceOutputStream.write(lUid, 1);
        if (sUA != null) {
            jceOutputStream.write(sUA, 2);
        }
        if (sGuid != null) {
            jceOutputStream.write(sGuid, 3);
        }
        if (tToken != null) {
            jceOutputStream.write(tToken, 4);
        }
    }


    /**
     * Every read passes false as the required flag, so an absent tag does not fail decoding. The
     * tag numbers here must stay equal to those in writeTo.
     */
    public void readFrom(JceInputStream jceInputStream) {
        this.sBizId = jceInputStream.readString(0, false);
        this.lUid = jceInputStream.read(lUid, 1, false);
        this.sUA = jceInputStream.readString(2, false);
        this.sGuid = jceInputStream.readString(3, false);
        // The template is created on the first decode and reused afterwards; it tells the stream
        // which struct type to build for tag 4.
        if (null == cache_tToken) {
            cache_tToken = new AuthToken();
        }
        this.tToken = (AuthToken) jceInputStream.read(cache_tToken, 4, false);
    }


    public void display(StringBuilder sb, int level) {
        com.duowan.taf.jce.JceDisplayer _ds = new com.duowan.taf.jce.JceDisplayer(sb, level);
        _ds.display(sBizId, "sBizId");
        _ds.display(lUid, "lUid");
        _ds.display(sUA, "sUA");
        _ds.display(sGuid, "sGuid");
        _ds.display(tToken, "tToken");
    }


    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        BizUserId that = (BizUserId) o;

        if (!JceUtil.equals(sBizId, that.sBizId)) return false;
        if (!JceUtil.equals(lUid, that.lUid)) return false;
        if (!JceUtil.equals(sUA, that.sUA)) return false;
        if (!JceUtil.equals(sGuid, that.sGuid)) return false;
        if (!JceUtil.equals(tToken, that.tToken)) return false;

        return true;
    }


    /**
     * Starts at 1 and, for each field, multiplies by 31 and adds that field's hash, so two fields
     * with hashes h1 and h2 give 961 + 31*h1 + h2. It covers the same fields as equals.
     */
    public int hashCode() {
        int result = 1;
        result = 31 * result + JceUtil.hashCode(sBizId);
        result = 31 * result + JceUtil.hashCode(lUid);
        result = 31 * result + JceUtil.hashCode(sUA);
        result = 31 * result + JceUtil.hashCode(sGuid);
        result = 31 * result + JceUtil.hashCode(tToken);
        return result;
    }


    /**
     * A CloneNotSupportedException is swallowed and null is returned instead.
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
        // The whole JCE encoding goes into the parcel as one byte array; flags is not used.
        JceOutputStream _jos = new JceOutputStream();
        writeTo(_jos);
        dest.writeByteArray(_jos.toByteArray());
    }

    /**
     * The interface that all classes which create Parcelable instances must implement.
     *
     * @see Parcelable
     */
    public static final Parcelable.Creator<BizUserId> CREATOR = new Parcelable.Creator<BizUserId>() {
        public BizUserId createFromParcel(Parcel in) {
            byte[] _bytes = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(_bytes);
            BizUserId _bi = new BizUserId();
            _bi.readFrom(jis);
            return _bi;
        }

        public BizUserId[] newArray(int size) {
            return new BizUserId[size];
        }
    };

    static AuthToken cache_tToken;
}
