/*
 * Carries an optional nested UserId at tag 0 and a long anchor id at tag 1. It converts between
 * objects, JCE binary data and Android parcels. writeTo and readFrom handle the tags in the same
 * order, user first. The parcel form is just the JCE bytes stored as one array, which CREATOR
 * decodes back through readFrom.
 */
package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetCheckinInfoReq extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<GetCheckinInfoReq> CREATOR = new Creator<GetCheckinInfoReq>() {
        // Reads the single byte array that writeToParcel stored and fills a new instance from it
        // with readFrom.
        public GetCheckinInfoReq createFromParcel(Parcel p) {
            byte[] buf = p.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buf);
            GetCheckinInfoReq st = new GetCheckinInfoReq();
            st.readFrom(jis);
            return st;
        }

        public GetCheckinInfoReq[] newArray(int i) {
            return new GetCheckinInfoReq[i];
        }
    };
    /**
     * Static prototype for decoding the user at tag 0. It is shared by every instance and created
     * on the first readFrom.
     */
    static UserId cache_user;
    public long lAnchorId = 0;
    public UserId user = null;

    public GetCheckinInfoReq() {
        setUser(this.user);
        setLAnchorId(this.lAnchorId);
    }

    /**
     * Arguments follow tag order, user first and then the id, which is the reverse of the field
     * declarations. The user is stored by reference, and null is allowed.
     */
    public GetCheckinInfoReq(UserId user, long lAnchorId) {
        setUser(user);
        setLAnchorId(lAnchorId);
    }

    public String className() {
        return "Nimo.GetCheckinInfoReq";
    }

    /**
     * A CloneNotSupportedException from the superclass is swallowed, and null is returned in that
     * case.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.user, "user");
        _ds.display(this.lAnchorId, "lAnchorId");
    }

    /**
     * True only for an object of exactly this class whose user and lAnchorId both match under
     * JceUtil.equals. hashCode uses the same two fields.
     */
    public boolean equals(Object o) {
        boolean z = true;
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetCheckinInfoReq other = (GetCheckinInfoReq) o;
        if (!(JceUtil.equals(this.user, other.user) && JceUtil.equals(this.lAnchorId, other.lAnchorId))) {
            z = false;
        }
        return z;
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.GetCheckinInfoReq";
    }

    public long getLAnchorId() {
        return this.lAnchorId;
    }

    public UserId getUser() {
        return this.user;
    }

    public int hashCode() {
        return Arrays.deepHashCode(new Object[]{Integer.valueOf(JceUtil.hashCode(this.user)), Integer.valueOf(JceUtil.hashCode(this.lAnchorId))});
    }

    /**
     * The user is read first because it carries tag 0. The id passes its current value as the
     * fallback, so a missing tag 1 leaves lAnchorId unchanged.
     */
    public void readFrom(JceInputStream _is) {
        if (cache_user == null) {
            cache_user = new UserId();
        }
        setUser((UserId) _is.read(cache_user, 0, false));
        setLAnchorId(_is.read(this.lAnchorId, 1, false));
    }

    public void setLAnchorId(long lAnchorId) {
        this.lAnchorId = lAnchorId;
    }

    public void setUser(UserId user) {
        this.user = user;
    }

    /**
     * A null user is skipped, leaving tag 0 out of the output. The id is always written, zero
     * included.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.user != null) {
            _os.write(this.user, 0);
        }
        _os.write(this.lAnchorId, 1);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Encodes with writeTo and writes the result as one byte array. The flags argument plays no
     * part.
     */
    public void writeToParcel(Parcel p, int arg1) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        p.writeByteArray(jos.toByteArray());
    }
}
