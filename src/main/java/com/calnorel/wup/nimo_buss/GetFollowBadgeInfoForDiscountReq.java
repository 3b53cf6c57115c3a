/*
 * Carries a request made of a BaseParam and an anchor id, encoded in the JCE tagged binary format.
 * writeTo writes baseParam under tag 0, only when it is non-null, and anchorId under tag 1;
 * readFrom reads the same tags back, so the two must stay in step. Parcel support reuses this
 * encoding: writeToParcel stores the JCE bytes and CREATOR decodes them into a new instance. A
 * static BaseParam, created on the first read and shared by all instances, tells the decoder what
 * type tag 0 holds.
 */
package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetFollowBadgeInfoForDiscountReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Created lazily by the first readFrom and never replaced afterwards; it only gives the stream
     * the struct type to decode for tag 0.
     */
    static BaseParam cache_baseParam;
    public BaseParam baseParam = null;
    public long anchorId = 0;

    /**
     * The setters are plain assignments, so this leaves both fields at their declared defaults,
     * null and 0.
     */
    public GetFollowBadgeInfoForDiscountReq() {
        setBaseParam(this.baseParam);
        setAnchorId(this.anchorId);
    }

    public GetFollowBadgeInfoForDiscountReq(BaseParam baseParam, long anchorId) {
        setBaseParam(baseParam);
        setAnchorId(anchorId);
    }


    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display((JceStruct) this.baseParam, "baseParam");
        jceDisplayer.display(this.anchorId, "anchorId");
    }


    /**
     * Equality requires the exact same runtime class, so a subclass instance never equals one of
     * this class even when the fields match.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        GetFollowBadgeInfoForDiscountReq getFollowBadgeInfoForDiscountReq = (GetFollowBadgeInfoForDiscountReq) obj;
        return JceUtil.equals((Object) this.baseParam, (Object) getFollowBadgeInfoForDiscountReq.baseParam) && JceUtil.equals(this.anchorId, getFollowBadgeInfoForDiscountReq.anchorId);
    }


    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.GetFollowBadgeInfoForDiscountReq";
    }


    public long getAnchorId() {
        return this.anchorId;
    }


    public BaseParam getBaseParam() {
        return this.baseParam;
    }


    /**
     * Arrays.hashCode folds the two field hashes a and b as 31*(31+a)+b, which is 961 + 31a + b;
     * with a = 2 and b = 5 the result is 1028.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode((Object) this.baseParam), JceUtil.hashCode(this.anchorId)});
    }


    public void readFrom(JceInputStream jceInputStream) {
        if (cache_baseParam == null) {
            cache_baseParam = new BaseParam();
        }
        setBaseParam((BaseParam) jceInputStream.read((JceStruct) cache_baseParam, 0, false));
        // Passing the current anchorId as the default means a stream without tag 1 leaves the
        // field unchanged, which is 0 on a fresh instance.
        setAnchorId(jceInputStream.read(this.anchorId, 1, false));
    }


    public void setAnchorId(long j) {
        this.anchorId = j;
    }


    public void setBaseParam(BaseParam baseParam) {
        this.baseParam = baseParam;
    }


    public void writeTo(JceOutputStream jceOutputStream) {
        // A null baseParam is left out rather than written, so after a round trip tag 0 is absent
        // and readFrom decides what baseParam becomes.
        if (this.baseParam != null) {
            jceOutputStream.write((JceStruct) this.baseParam, 0);
        }
        jceOutputStream.write(this.anchorId, 1);
    }

    public java.lang.String className() {
        return "NimoBuss.GetFollowBadgeInfoForDiscountReq";
    }

    /**
     * Returns null instead of throwing when cloning is refused, so callers must check for null.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public int describeContents() {
        return 0;
    }

    public static final Creator<GetFollowBadgeInfoForDiscountReq> CREATOR = new Creator<GetFollowBadgeInfoForDiscountReq>() {
        // Mirrors writeToParcel: the parcel holds one byte array of JCE data, which is wrapped,
        // then decoded into an instance made by the no-argument constructor.
        public GetFollowBadgeInfoForDiscountReq createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            GetFollowBadgeInfoForDiscountReq getFollowBadgeInfoForDiscountReq = new GetFollowBadgeInfoForDiscountReq();
            getFollowBadgeInfoForDiscountReq.readFrom(jceInputStream);
            return getFollowBadgeInfoForDiscountReq;
        }

        public GetFollowBadgeInfoForDiscountReq[] newArray(int i) {
            return new GetFollowBadgeInfoForDiscountReq[i];
        }
    };

    /**
     * The flags argument is unused, and anything writeTo skips is also missing from the parcel.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
