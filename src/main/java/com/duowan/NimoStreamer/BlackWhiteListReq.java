/*
 * Models a request carrying a user, a list of Long values and an anchor record, and converts it to
 * and from the JCE stream format and Android parcels. writeTo and readFrom pair each field with
 * the numbers 0, 1 and 2. writeToParcel and CREATOR wrap those two methods so that a parcel holds
 * a single byte array. Null fields are skipped on write. readFrom draws on static sample objects
 * that are created on its first call and shared by every instance.
 */
package com.duowan.NimoStreamer;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import com.calnorel.wup.nimobase.UserId;

/**
 * 黑白名单请求
 */
public class BlackWhiteListReq extends JceStruct implements Parcelable, Cloneable {

    /**
     * Field initializers run before this body, so these calls only store the declared defaults
     * again, leaving all three fields null.
     */
    public BlackWhiteListReq() {
        setTUserId(tUserId);
        setVFunctionIDs(vFunctionIDs);
        setTAnchorInfo(tAnchorInfo);
    }

    public BlackWhiteListReq(UserId tUserId, ArrayList<Long> vFunctionIDs, AnchorInfo tAnchorInfo) {
        setTUserId(tUserId);
        setVFunctionIDs(vFunctionIDs);
        setTAnchorInfo(tAnchorInfo);
    }

    /**
     * 用户信息
     */
    public UserId tUserId = null;

    public UserId getTUserId() {
        return tUserId;
    }

    public void setTUserId(UserId tUserId) {
        this.tUserId = tUserId;
    }

    /**
     * 功能列表
     */
    public ArrayList<Long> vFunctionIDs = null;

    public ArrayList<Long> getVFunctionIDs() {
        return vFunctionIDs;
    }

    public void setVFunctionIDs(ArrayList<Long> vFunctionIDs) {
        this.vFunctionIDs = vFunctionIDs;
    }

    /**
     * 主播信息
     */
    public AnchorInfo tAnchorInfo = null;

    public AnchorInfo getTAnchorInfo() {
        return tAnchorInfo;
    }

    public void setTAnchorInfo(AnchorInfo tAnchorInfo) {
        this.tAnchorInfo = tAnchorInfo;
    }

    /**
     * Only another object of exactly this runtime class can match, so a subclass instance never
     * does; the fields are then compared pairwise through JceUtil.a, stopping at the first false.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (null == obj || getClass() != obj.getClass()) {
            return false;
        }
        BlackWhiteListReq o = (BlackWhiteListReq) obj;
        return JceUtil.a(tUserId, o.tUserId)
                && JceUtil.a((Object) vFunctionIDs, (Object) o.vFunctionIDs) && JceUtil.a(tAnchorInfo, o.tAnchorInfo);
    }


    /**
     * Builds one int per field from JceUtil.a and folds them with Arrays.hashCode, so the order of
     * the array entries affects the result.
     */
    public int hashCode() {
        int[] hash_seed = new int[] {
                JceUtil.a(tUserId),
                JceUtil.a(vFunctionIDs),
                JceUtil.a(tAnchorInfo)};
        return java.util.Arrays.hashCode(hash_seed);
    }


    /**
     * Returns null instead of throwing if super.clone raises CloneNotSupportedException.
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
     * Null fields are left out of the stream entirely. The numbers 0, 1 and 2 must stay the same
     * as in readFrom, or a parcel written by writeToParcel will not read back through CREATOR.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != tUserId) {
            _os.a(tUserId, 0);
        }
        if (null != vFunctionIDs) {
            _os.a(vFunctionIDs, 1);
        }
        if (null != tAnchorInfo) {
            _os.a(tAnchorInfo, 2);
        }
    }

    /**
     * These static objects are filled lazily by readFrom, shared by every instance, and never
     * reset between reads.
     */
    static UserId cache_tUserId;
    static ArrayList<Long> cache_vFunctionIDs;
    static AnchorInfo cache_tAnchorInfo;

    public void readFrom(JceInputStream _is) {
        if (null == cache_tUserId) {
            cache_tUserId = new UserId();
        }
        this.setTUserId((UserId) _is.b(cache_tUserId, 0, false));

        // Built only on the first readFrom, the list holds one element, 0L, before it is handed to
        // the read call.
        if (null == cache_vFunctionIDs) {
            cache_vFunctionIDs = new ArrayList<Long>();
            cache_vFunctionIDs.add(0L);
        }
        this.setVFunctionIDs((ArrayList<Long>) _is.a((Object) cache_vFunctionIDs, 1, false));

        if (null == cache_tAnchorInfo) {
            cache_tAnchorInfo = new AnchorInfo();
        }
        this.setTAnchorInfo((AnchorInfo) _is.b(cache_tAnchorInfo, 2, false));
    }


    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(tUserId, "tUserId");
        _ds.a(vFunctionIDs, "vFunctionIDs");
        _ds.a(tAnchorInfo, "tAnchorInfo");
    }


    public int describeContents() {
        return 0;
    }


    /**
     * flags is unused; the whole struct becomes one byte array, which createFromParcel must read
     * back with createByteArray.
     */
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        out.writeByteArray(_os.b());
    }

    public static final Creator<BlackWhiteListReq> CREATOR = new Creator<BlackWhiteListReq>() {

        // Reverses writeToParcel: it reads the byte array, loads it into a fresh stream, and fills
        // a new instance with readFrom.
        public BlackWhiteListReq createFromParcel(Parcel in) {
            JceInputStream _is = new JceInputStream();
            byte _bytes[] = in.createByteArray();
            _is.a(_bytes);
            BlackWhiteListReq _j = new BlackWhiteListReq();
            _j.readFrom(_is);
            return _j;
        }

        public BlackWhiteListReq[] newArray(int size) {
            return new BlackWhiteListReq[size];
        }
    };

    /**
     * Returns a name under "Nimo", not under the Java package NimoStreamer.
     */
    public String className() {
        return "Nimo.BlackWhiteListReq";
    }


    public String fullClassName() {
        return "com.duowan.Nimo.BlackWhiteListReq";
    }

}
