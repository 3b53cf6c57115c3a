/*
 * Carries a single long badge id and converts it to and from the JCE tagged binary format under
 * tag 0, with Parcel support that stores those same bytes as one byte array.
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

public class WearBadgeRsp extends JceStruct implements Cloneable, Parcelable {

    /**
     * The only field, and so the only value that equals, hashCode and display look at; it starts
     * at zero.
     */
    public long badgeId = 0;

    public WearBadgeRsp() {
        setBadgeId(this.badgeId);
    }

    public WearBadgeRsp(long badgeId) {
        setBadgeId(badgeId);
    }

    public String className() {
        return "NimoBuss.WearBadgeRsp";
    }

    @Override
    public Object clone() {
        // Returns super.clone()'s result, or null when that throws CloneNotSupportedException.
        Object copy = null;
        try {
            copy = super.clone();
        } catch (CloneNotSupportedException unused) {
        }
        return copy;
    }

    @Override
    public void display(StringBuilder sb, int i) {
        new JceDisplayer(sb, i).display(this.badgeId, "badgeId");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        if (!JceUtil.equals(this.badgeId, ((WearBadgeRsp) obj).badgeId)) {
            return false;
        }
        return true;
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.WearBadgeRsp";
    }

    public long getBadgeId() {
        return this.badgeId;
    }

    @Override
    public int hashCode() {
        // Wraps the single hash in an array, so the result follows the same Arrays.hashCode scheme
        // as the multi-field structs.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.badgeId)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // If tag 0 is absent, the fallback (the current badgeId) stays in place.
        setBadgeId(jceInputStream.read(this.badgeId, 0, false));
    }

    public void setBadgeId(long badgeId) {
        this.badgeId = badgeId;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Written unconditionally, zero included, under the tag readFrom expects.
        jceOutputStream.write(this.badgeId, 0);
    }

    public static final Creator<WearBadgeRsp> CREATOR = new Creator<WearBadgeRsp>() {

        @Override
        public WearBadgeRsp createFromParcel(Parcel parcel) {
            // Reads back the byte array from writeToParcel and decodes it into a new response.
            byte[] bytes = parcel.createByteArray();

            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            WearBadgeRsp rsp = new WearBadgeRsp();
            rsp.readFrom(jceInputStream);
            return rsp;
        }

        @Override
        public WearBadgeRsp[] newArray(int size) {
            return new WearBadgeRsp[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Encodes through writeTo; flags are ignored.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
