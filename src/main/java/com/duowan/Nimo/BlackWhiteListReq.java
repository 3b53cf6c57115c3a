/*
 * Carries a user, a list of Long IDs and an AnchorInfo, and moves them through JCE streams and
 * across Android processes as a Parcel. writeToParcel runs writeTo into a JceOutputStream and puts
 * the resulting bytes into the Parcel as one byte array. CREATOR reverses this: it reads that
 * array, loads it into a JceInputStream and calls readFrom on a new instance. writeTo and readFrom
 * use the same numbers 0, 1 and 2 for tUserId, vFunctionIDs and tAnchorInfo, so changing one side
 * without the other breaks the round trip. The static cache fields are shared by all instances and
 * filled lazily inside readFrom.
 */
package com.duowan.Nimo;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 判断用户UID是否在特定黑/白名单中批量查询接口请求
 */
public class BlackWhiteListReq extends JceStruct implements Parcelable,
        Cloneable {

    /**
     * Shared by every instance; created on the first readFrom that needs it, reused afterwards,
     * and passed to the stream call for number 2.
     */
    static AnchorInfo cache_tAnchorInfo;

    static UserId cache_tUserId;

    static ArrayList<Long> cache_vFunctionIDs;
    public UserId tUserId = null; // 查询人id
    public ArrayList<Long> vFunctionIDs = null; // 想查询的功能列表
    public AnchorInfo tAnchorInfo = null;

    public BlackWhiteListReq() {
        // Each setter gets the field's own initial null, so the no-argument constructor leaves all
        // three fields null.
        this.setTUserId(this.tUserId);
        this.setVFunctionIDs(this.vFunctionIDs);
        this.setTAnchorInfo(this.tAnchorInfo);
    }

    public BlackWhiteListReq(UserId tUserId, ArrayList<Long> vFunctionIDs,
            AnchorInfo tAnchorInfo) {
        this.setTUserId(tUserId);
        this.setVFunctionIDs(vFunctionIDs);
        this.setTAnchorInfo(tAnchorInfo);
    }

    public UserId getTUserId() {
        return this.tUserId;
    }

    public void setTUserId(UserId tUserId) {
        this.tUserId = tUserId;
    }

    public ArrayList<Long> getVFunctionIDs() {
        return this.vFunctionIDs;
    }

    public void setVFunctionIDs(ArrayList<Long> vFunctionIDs) {
        this.vFunctionIDs = vFunctionIDs;
    }

    public AnchorInfo getTAnchorInfo() {
        return this.tAnchorInfo;
    }

    public void setTAnchorInfo(AnchorInfo tAnchorInfo) {
        this.tAnchorInfo = tAnchorInfo;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The getClass comparison means a subclass instance never equals a BlackWhiteListReq, even
        // when its fields match.
        if (o == null || this.getClass() != o.getClass()) {
            return false;
        }
        BlackWhiteListReq other = (BlackWhiteListReq) o;
        return JceUtil.a(this.tUserId, other.tUserId)
                && JceUtil.a((Object) this.vFunctionIDs, (Object) other.vFunctionIDs)
                && JceUtil.a(this.tAnchorInfo, other.tAnchorInfo);
    }

    public int hashCode() {
        // Covers the same three fields that equals compares, so equal requests give equal hash
        // codes.
        return Arrays.hashCode(new int[]{JceUtil.a(this.tUserId),
                JceUtil.a(this.vFunctionIDs), JceUtil.a(this.tAnchorInfo)});
    }

    public Object clone() {
        Object o = null;
        try {
            // If super.clone throws CloneNotSupportedException, the exception is swallowed and
            // clone returns null.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }
        return o;
    }

    public void writeTo(JceOutputStream os) {
        // A null field is skipped, so a request from the no-argument constructor writes nothing at
        // all.
        if (null != this.tUserId) {
            os.a(this.tUserId, 0);
        }
        if (null != this.vFunctionIDs) {
            os.a(this.vFunctionIDs, 1);
        }
        if (null != this.tAnchorInfo) {
            os.a(this.tAnchorInfo, 2);
        }
    }

    public void readFrom(JceInputStream is) {
        if (null == cache_tUserId) {
            cache_tUserId = new UserId();
        }
        this.setTUserId((UserId) is.b(cache_tUserId, 0, false));
        // The template list is built once with a single 0L element; vFunctionIDs receives whatever
        // the stream call for number 1 returns, cast to ArrayList<Long>.
        if (null == cache_vFunctionIDs) {
            cache_vFunctionIDs = new ArrayList<Long>();
            Long localLong = 0L;
            cache_vFunctionIDs.add(localLong);
        }
        this.setVFunctionIDs((ArrayList<Long>) is.a((Object) cache_vFunctionIDs, 1,
                false));
        if (null == cache_tAnchorInfo) {
            cache_tAnchorInfo = new AnchorInfo();
        }
        this.setTAnchorInfo((AnchorInfo) is.b(cache_tAnchorInfo, 2, false));
    }

    public void display(StringBuilder sb, int l) {
        JceDisplayer jd = new JceDisplayer(sb, l);
        jd.a(this.tUserId, "tUserId");
        jd.a(this.vFunctionIDs, "vFunctionIDs");
        jd.a(this.tAnchorInfo, "tAnchorInfo");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Reuses writeTo, so the Parcel holds exactly the bytes writeTo produces, and CREATOR must
        // read them back with a single createByteArray.
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        byte[] jceBytes = jos.b();
        dest.writeByteArray(jceBytes);
    }

    public String className() {
        return "Nimo.BlackWhiteListReq";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.BlackWhiteListReq";
    }

    public static final Parcelable.Creator<BlackWhiteListReq> CREATOR = new Parcelable.Creator<BlackWhiteListReq>() {
        @Override
        public BlackWhiteListReq createFromParcel(Parcel in) {
            return this.parseReqFromParcel(in);
        }

        @Override
        public BlackWhiteListReq[] newArray(int size) {
            return this.createReqArray(size);
        }

        public BlackWhiteListReq parseReqFromParcel(Parcel in) {
            byte[] jceBytes = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.a(jceBytes);
            // The fresh instance starts with all fields null, and readFrom then replaces each with
            // what the stream call for its number returns.
            BlackWhiteListReq data = new BlackWhiteListReq();
            data.readFrom(jis);
            return data;
        }

        public BlackWhiteListReq[] createReqArray(int size) {
            return new BlackWhiteListReq[size];
        }
    };
}
