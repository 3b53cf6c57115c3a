/*
 * Holds a user identity record: a business id string, a long uid, sUA and sGuid strings and a
 * nested AuthToken. It moves the record through JCE tagged binary form under tags 0 to 4. writeTo
 * and readFrom must keep the same tag numbers, and Android parcelling wraps those same bytes in
 * one Parcel byte array. equals, hashCode and display cover the same five fields in tag order.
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

public class BizUserId extends JceStruct implements Cloneable, Parcelable {
    /**
     * Static AuthToken instance that readFrom passes as the decode template for tag 4; it is
     * created on the first read and shared by all instances.
     */
    static AuthToken cache_tToken;
    public String sBizId = "";
    public long lUid = 0;
    public String sUA = "";
    public String sGuid = "";
    public AuthToken tToken = null;

    /**
     * Re-stores the initial values through the setters: empty strings, uid 0 and a null token.
     */
    public BizUserId() {
        setSBizId(this.sBizId);
        setLUid(this.lUid);
        setSUA(this.sUA);
        setSGuid(this.sGuid);
        setTToken(this.tToken);
    }

    public BizUserId(String sBizId, long lUid, String sUA, String sGuid, AuthToken tToken) {
        setSBizId(sBizId);
        setLUid(lUid);
        setSUA(sUA);
        setSGuid(sGuid);
        setTToken(tToken);
    }

    public String className() {
        return "HYCOMM.BizUserId";
    }

    /**
     * Returns null instead of throwing when super.clone fails.
     */
    @Override
    public Object clone() {
        try {
            return (BizUserId) super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.sBizId, "sBizId");
        jceDisplayer.display(this.lUid, "lUid");
        jceDisplayer.display(this.sUA, "sUA");
        jceDisplayer.display(this.sGuid, "sGuid");
        jceDisplayer.display(this.tToken, "tToken");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // getClass comparison keeps subclass instances from ever being equal to this class.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        BizUserId bizUserId = (BizUserId) obj;
        // Checks fields in tag order, returning false at the first mismatch; the nested token is
        // compared through JceUtil.equals.
        return !JceUtil.equals(this.sBizId, bizUserId.sBizId) ? false : !JceUtil.equals(this.lUid, bizUserId.lUid) ? false : !JceUtil.equals(this.sUA, bizUserId.sUA) ? false : !JceUtil.equals(this.sGuid, bizUserId.sGuid) ? false : !JceUtil.equals(this.tToken, bizUserId.tToken) ? false : true;
    }

    public String fullClassName() {
        return "com.duowan.HYCOMM.BizUserId";
    }

    public long getLUid() {
        return this.lUid;
    }

    public String getSBizId() {
        return this.sBizId;
    }

    public String getSGuid() {
        return this.sGuid;
    }

    public String getSUA() {
        return this.sUA;
    }

    public AuthToken getTToken() {
        return this.tToken;
    }

    public int hashCode() {
        // Folds the same five field hashes that equals compares, so equal objects hash alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sBizId), JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.sUA), JceUtil.hashCode(this.sGuid), JceUtil.hashCode(this.tToken)});
    }

    /**
     * Each tag is optional; an absent tag 1 leaves lUid at its current value, which is 0 on an
     * instance fresh from the default constructor.
     */
    public void readFrom(JceInputStream jceInputStream) {
        setSBizId(jceInputStream.readString(0, false));
        setLUid(jceInputStream.read(this.lUid, 1, false));
        setSUA(jceInputStream.readString(2, false));
        setSGuid(jceInputStream.readString(3, false));
        // Lazily builds the template that tells the stream which struct type to decode at tag 4.
        if (cache_tToken == null) {
            cache_tToken = new AuthToken();
        }
        setTToken((AuthToken) jceInputStream.read(cache_tToken, 4, false));
    }

    public void setLUid(long j) {
        this.lUid = j;
    }

    public void setSBizId(String str) {
        this.sBizId = str;
    }

    public void setSGuid(String str) {
        this.sGuid = str;
    }

    public void setSUA(String str) {
        this.sUA = str;
    }

    public void setTToken(AuthToken authToken) {
        this.tToken = authToken;
    }

    /**
     * Null strings and a null token are left out of the output, while lUid at tag 1 is always
     * written.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        String sBizId = this.sBizId;
        if (sBizId != null) {
            jceOutputStream.write(sBizId, 0);
        }
        jceOutputStream.write(this.lUid, 1);
        String sUA = this.sUA;
        if (sUA != null) {
            jceOutputStream.write(sUA, 2);
        }
        String sGuid = this.sGuid;
        if (sGuid != null) {
            jceOutputStream.write(sGuid, 3);
        }
        AuthToken authToken = this.tToken;
        if (authToken != null) {
            jceOutputStream.write(authToken, 4);
        }
    }

    public static final Creator<BizUserId> CREATOR = new Creator<BizUserId>() {
        // Rebuilds the record from the byte array written by writeToParcel, by calling readFrom on
        // a default instance.
        public BizUserId createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            BizUserId bizUserId = new BizUserId();
            bizUserId.readFrom(jceInputStream);
            return bizUserId;
        }

        public BizUserId[] newArray(int i) {
            return new BizUserId[i];
        }
    };

    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored; the payload is the complete JCE encoding as one byte array.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
