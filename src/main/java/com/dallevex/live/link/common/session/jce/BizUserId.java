/*
 * Groups a business id, a numeric uid, UA and guid strings and an optional AuthToken in the same
 * Jce-plus-Parcelable pattern as AuthToken. writeTo and readFrom give each field a number from 0
 * to 4 in declaration order. The parcel path wraps that encoding in a byte array and decodes it
 * back through readFrom into a default instance. Decoding shares one static AuthToken across all
 * instances.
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

public class BizUserId extends JceStruct implements Parcelable, Cloneable {
    public String sBizId = "";
    public long lUid = 0L;
    public String sUA = "";
    public String sGuid = "";
    /**
     * Null by default, so a new id carries no token and writeTo leaves it out.
     */
    public AuthToken tToken = null;

    /**
     * Passes each default through its setter, leaving the strings empty, lUid 0 and tToken null.
     */
    public BizUserId() {
        this.setSBizId(this.sBizId);
        this.setLUid(this.lUid);
        this.setSUA(this.sUA);
        this.setSGuid(this.sGuid);
        this.setTToken(this.tToken);
    }

    public BizUserId(String sBizId, long lUid, String sUA, String sGuid, AuthToken tToken) {
        this.setSBizId(sBizId);
        this.setLUid(lUid);
        this.setSUA(sUA);
        this.setSGuid(sGuid);
        this.setTToken(tToken);
    }

    public String getSBizId() {
        return this.sBizId;
    }

    public void setSBizId(String sBizId) {
        this.sBizId = sBizId;
    }

    public long getLUid() {
        return this.lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public String getSUA() {
        return this.sUA;
    }

    public void setSUA(String sUA) {
        this.sUA = sUA;
    }

    public String getSGuid() {
        return this.sGuid;
    }

    public void setSGuid(String sGuid) {
        this.sGuid = sGuid;
    }

    public AuthToken getTToken() {
        return this.tToken;
    }

    public void setTToken(AuthToken tToken) {
        this.tToken = tToken;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other != null && this.getClass() == other.getClass()) {
            BizUserId id = (BizUserId)other;
            // Compares the five fields in declaration order and stops at the first difference, so
            // two ids are equal only when all five agree.
            return !JceUtil.a((Object)this.sBizId, (Object)id.sBizId) ? false : (!JceUtil.a(this.lUid, id.lUid) ? false : (!JceUtil.a((Object)this.sUA, (Object)id.sUA) ? false : (!JceUtil.a((Object)this.sGuid, (Object)id.sGuid) ? false : JceUtil.a(this.tToken, id.tToken))));
        } else {
            return false;
        }
    }

    public int hashCode() {
        // Hashes the same five fields that equals compares, so equal ids get equal hashes.
        return Arrays.hashCode(new int[]{JceUtil.a(this.sBizId), JceUtil.a(this.lUid), JceUtil.a(this.sUA), JceUtil.a(this.sGuid), JceUtil.a(this.tToken)});
    }

    public Object clone() {
        // Yields null when the superclass refuses to clone.
        Object copy = null;
        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return copy;
    }

    public void writeTo(JceOutputStream stream) {
        // The string fields and tToken are written only when non-null. lUid is a primitive and is
        // always written, with 1.
        if (this.sBizId != null) {
            stream.c(this.sBizId, 0);
        }

        stream.a(this.lUid, 1);
        if (this.sUA != null) {
            stream.c(this.sUA, 2);
        }

        if (this.sGuid != null) {
            stream.c(this.sGuid, 3);
        }

        // The numbers 0 to 4 follow field order and must match those in readFrom.
        if (this.tToken != null) {
            stream.a(this.tToken, 4);
        }

    }

    /**
     * Static, so one instance is shared by every BizUserId. It is created on the first readFrom
     * and then passed to stream.b with 4 on every later read.
     */
    static AuthToken cache_tToken;
    public void readFrom(JceInputStream stream) {
        this.setSBizId(stream.a(0, false));
        this.setLUid(stream.a(this.lUid, 1, false));
        this.setSUA(stream.a(2, false));
        this.setSGuid(stream.a(3, false));
        // Built lazily, so no AuthToken is made until some id is actually decoded.
        if (cache_tToken == null) {
            cache_tToken = new AuthToken();
        }

        // The cast assumes stream.b returns an AuthToken for number 4.
        this.setTToken((AuthToken) stream.b(cache_tToken, 4, false));
    }

    public int describeContents() {
        return 0;
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.a(this.sBizId, "sBizId");
        displayer.a(this.lUid, "lUid");
        displayer.a(this.sUA, "sUA");
        displayer.a(this.sGuid, "sGuid");
        displayer.a(this.tToken, "tToken");
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        // Wraps the Jce bytes in the parcel, and CREATOR below reads them back with readFrom.
        parcel.writeByteArray(stream.b());
    }

    public static final Creator<BizUserId> CREATOR = new Creator<BizUserId>() {
        public BizUserId createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.a(bytes);
            // Decoding starts from a default id so readFrom fills a fresh object.
            BizUserId id = new BizUserId();
            id.readFrom(stream);
            return id;
        }

        public BizUserId[] newArray(int size) {
            return new BizUserId[size];
        }
    };

    public String className() {
        return "HYCOMM.BizUserId";
    }

    public String fullClassName() {
        return "com.duowan.HYCOMM.BizUserId";
    }

}
