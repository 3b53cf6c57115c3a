/*
 * Encodes a request with a UserId at tag 0 and a long at tag 1 as a JCE struct, and sends it
 * through an Android Parcel as those bytes. writeTo and readFrom handle the tags in the same
 * ascending order, and the static cache_tUserId serves as the struct template for tag 0. equals
 * and hashCode combine both fields.
 */
package com.calnorel.wup.entranceconfigservant;

import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

public class GetLiveSubtitleListReq extends JceStruct implements Cloneable, Parcelable
{
    
    public String className() {
        return "Nimo.GetLiveSubtitleListReq";
    }
    

    /**
     * super.clone failing with CloneNotSupportedException is swallowed, and this method then
     * returns null.
     */
    public Object clone() {
        Object o = null;
        try {
            o = (Object) super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display((JceStruct)this.tUserId, "tUserId");
        _ds.display((long)this.lShowerUid, "lShowerUid");
    }
    /**
     * lShowerUid is assigned its own default, 0, and tUserId starts null.
     */
    public GetLiveSubtitleListReq() {
        this.setTUserId(null);
        this.setLShowerUid(this.lShowerUid);
    }

    /**
     * The UserId reference is kept as passed in, because the setter assigns it directly.
     */
    public GetLiveSubtitleListReq(UserId id, long l) {
        this.setTUserId(id);
        this.setLShowerUid(l);
    }

    /**
     * Uses getClass equality, so a subclass instance never compares equal even when its fields
     * match.
     */
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (null == other)
            return false;
        if (getClass() != other.getClass())
            return false;
        GetLiveSubtitleListReq o = (GetLiveSubtitleListReq)other;
        return (
                JceUtil.equals(this.tUserId, o.tUserId) && 
                JceUtil.equals(this.lShowerUid, o.lShowerUid));
    }

    public int hashCode() {
        int[] array = new int[] {JceUtil.hashCode(this.tUserId), JceUtil.hashCode(this.lShowerUid)};
        // Arrays.hashCode over two values gives 31 * (31 + hash(tUserId)) + hash(lShowerUid); with
        // hashes 2 and 5, that is 31 * 33 + 5 = 1028.
        return Arrays.hashCode(array);
    }

    public void readFrom(JceInputStream ois) {
        // The template is built on the first read and then reused by every instance, since the
        // field is static.
        if (cache_tUserId == null) {
        cache_tUserId = new UserId();
        }
        this.setTUserId((UserId)ois.read(cache_tUserId, 0, false));
        // The long is read with its current value as the fallback, so a missing tag 1 leaves 0 on
        // a freshly constructed request.
        this.setLShowerUid(ois.read(this.lShowerUid, 1, false));
    }

    public void writeTo(JceOutputStream os) {
        // A null tUserId omits tag 0 entirely.
        if (this.tUserId != null) {
            os.write(this.tUserId, 0);
        }
        // Written every time, so the encoding always has tag 1, even when lShowerUid is 0.
        os.write(this.lShowerUid, 1);
    }

    public UserId getTUserId() {
        return this.tUserId;
    }

    public void setTUserId(UserId tUserId) {
        this.tUserId = tUserId;
    }

    public long getLShowerUid() {
        return this.lShowerUid;
    }

    public void setLShowerUid(long lShowerUid) {
        this.lShowerUid = lShowerUid;
    }

    public String fullClassName() {
        return "com.calnorel.wup.entranceconfigservant.GetLiveSubtitleListReq";
    }

    public static final Parcelable.Creator<GetLiveSubtitleListReq> CREATOR = new Parcelable.Creator<GetLiveSubtitleListReq>() {

        @Override
        public GetLiveSubtitleListReq createFromParcel(
                android.os.Parcel parcel) {
            // Rebuilds the request from the JCE bytes that writeToParcel stored, reading them into
            // a default-constructed instance.
            byte[] byteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream(byteArray);
            GetLiveSubtitleListReq getLiveSubtitleListReq = new GetLiveSubtitleListReq();
            getLiveSubtitleListReq.readFrom(jceInputStream);
            return getLiveSubtitleListReq;
        }

        @Override
        public GetLiveSubtitleListReq[] newArray(
                int size) {
            return new GetLiveSubtitleListReq[size];
        }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(android.os.Parcel parcel, int flags) {
            JceOutputStream jceOutputStream = new JceOutputStream();
            writeTo(jceOutputStream);
            parcel.writeByteArray(jceOutputStream.toByteArray());
        }

    static UserId cache_tUserId;

    public UserId tUserId;
    public long lShowerUid;


}
