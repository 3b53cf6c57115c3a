/*
 * Carries a UserId and an lRoomId value under JCE tags 0 and 1, and converts them to and from the
 * JCE tagged format. The Parcelable methods wrap that encoding in one byte array. equals and
 * hashCode compare and hash both fields.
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

public class QueryMultiNodeLotteryReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared by all instances and created on the first readFrom call; it is only the sample object
     * handed to the stream for tag 0.
     */
    static UserId cache_tUser;

    public static final Parcelable.Creator<QueryMultiNodeLotteryReq> CREATOR = new Parcelable.Creator<QueryMultiNodeLotteryReq>() {
        public QueryMultiNodeLotteryReq createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            QueryMultiNodeLotteryReq queryMultiNodeLotteryReq = new QueryMultiNodeLotteryReq();
            queryMultiNodeLotteryReq.readFrom(jceInputStream);
            return queryMultiNodeLotteryReq;
        }

        public QueryMultiNodeLotteryReq[] newArray(int i) {
            return new QueryMultiNodeLotteryReq[i];
        }
    };

    /**
     * Null by default; writeTo skips tag 0 while it is null, but lRoomId is always written, even
     * as 0.
     */
    public UserId tUser = null;
    public long lRoomId = 0L;

    public QueryMultiNodeLotteryReq() {
        setTUser(null);
        setLRoomId(lRoomId);
    }

    public QueryMultiNodeLotteryReq(UserId tUser, long lRoomId) {
        setTUser(tUser);
        setLRoomId(lRoomId);
    }

    public String className() {
        return "Nimo.QueryMultiNodeLotteryReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.QueryMultiNodeLotteryReq";
    }

    /**
     * Null comes back if super.clone() throws CloneNotSupportedException.
     */
    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return obj;
    }

    /**
     * Reads tag 0 then tag 1, and both are optional. The lRoomId read passes the current value as
     * the fallback, so a missing tag 1 leaves it unchanged.
     */
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tUser == null) {
            cache_tUser = new UserId();
        }
        setTUser((UserId) jceInputStream.read(cache_tUser, 0, false));
        setLRoomId(jceInputStream.read(lRoomId, 1, false));
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        if (tUser != null) {
            jceOutputStream.write(tUser, 0);
        }
        jceOutputStream.write(lRoomId, 1);
    }

    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.tUser, "tUser");
        jceDisplayer.display(this.lRoomId, "lRoomId");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        QueryMultiNodeLotteryReq queryMultiNodeLotteryReq = (QueryMultiNodeLotteryReq) obj;
        if (JceUtil.equals(this.tUser, queryMultiNodeLotteryReq.tUser) && JceUtil.equals(this.lRoomId, queryMultiNodeLotteryReq.lRoomId)) {
            return true;
        }
        return false;
    }

    /**
     * Hashes the same two fields that equals compares, so equal requests hash alike.
     * Arrays.hashCode folds the values a and b as (31 + a) * 31 + b.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tUser), JceUtil.hashCode(this.lRoomId)});
    }

    /**
     * The Parcel receives a single byte array, which CREATOR reads back and decodes with readFrom.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public UserId getTUser() {
        return this.tUser;
    }

    public void setTUser(UserId tUser) {
        this.tUser = tUser;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public int describeContents() {
        return 0;
    }
}
