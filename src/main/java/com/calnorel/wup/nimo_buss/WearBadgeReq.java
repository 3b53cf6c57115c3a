/*
 * Carries a request that names one badge by a long id, together with a BaseParam, and converts it
 * to and from the JCE tagged binary format. In both directions baseParam uses tag 0 and badgeId
 * uses tag 1. writeToParcel and CREATOR pass the same JCE bytes through a Parcel as one byte
 * array, and equals and hashCode both cover the two fields.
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

public class WearBadgeReq extends JceStruct implements Cloneable, Parcelable {

    public BaseParam baseParam = null;
    public long badgeId = 0;

    /**
     * Shared by all instances and created on the first readFrom; it serves only as the type
     * template for reading tag 0.
     */
    static BaseParam cache_baseParam;

    public WearBadgeReq() {
        setBaseParam(this.baseParam);
        setBadgeId(this.badgeId);
    }

    /**
     * Stores both values as given; a null baseParam is accepted and is later left out by writeTo.
     */
    public WearBadgeReq(BaseParam baseParam, long badgeId) {
        setBaseParam(baseParam);
        setBadgeId(badgeId);
    }

    public String className() {
        return "NimoBuss.WearBadgeReq";
    }

    @Override
    public Object clone() {
        Object copy = null;
        try {
            copy = super.clone();
        } catch (CloneNotSupportedException unused) {
        }
        return copy;
    }

    @Override
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.baseParam, "baseParam");
        jceDisplayer.display(this.badgeId, "badgeId");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        WearBadgeReq wearBadgeReq = (WearBadgeReq) obj;
        if (!JceUtil.equals(this.baseParam, wearBadgeReq.baseParam) || !JceUtil.equals(this.badgeId, wearBadgeReq.badgeId)) {
            return false;
        }
        return true;
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.WearBadgeReq";
    }

    public long getBadgeId() {
        return this.badgeId;
    }

    public BaseParam getBaseParam() {
        return this.baseParam;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.baseParam), JceUtil.hashCode(this.badgeId)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_baseParam == null) {
            cache_baseParam = new BaseParam();
        }
        // badgeId follows under tag 1; when tag 1 is absent, the current value is the fallback.
        setBaseParam((BaseParam) jceInputStream.read(cache_baseParam, 0, false));
        setBadgeId(jceInputStream.read(this.badgeId, 1, false));
    }

    public void setBadgeId(long badgeId) {
        this.badgeId = badgeId;
    }

    public void setBaseParam(BaseParam baseParam) {
        this.baseParam = baseParam;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        BaseParam baseParam = this.baseParam;
        // Tag 0 is written only for a non-null baseParam, while badgeId is always written, even
        // when it is zero.
        if (baseParam != null) {
            jceOutputStream.write(baseParam, 0);
        }
        jceOutputStream.write(this.badgeId, 1);
    }

    public static final Creator<WearBadgeReq> CREATOR = new Creator<WearBadgeReq>() {

        @Override
        public WearBadgeReq createFromParcel(Parcel parcel) {
            // Must match writeToParcel, which stores the full encoding as one byte array.
            byte[] bytes = parcel.createByteArray();

            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            WearBadgeReq req = new WearBadgeReq();
            req.readFrom(jceInputStream);
            return req;
        }

        @Override
        public WearBadgeReq[] newArray(int size) {
            return new WearBadgeReq[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Serialises through writeTo, so the Parcel holds the same bytes a JCE peer would receive;
        // flags are not used.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
