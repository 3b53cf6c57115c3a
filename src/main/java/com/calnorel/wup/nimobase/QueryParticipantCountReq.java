/*
 * Holds a request that pairs an optional user id with a room id, and converts it to and from JCE
 * bytes and Android Parcels. The user goes under tag 0 and the room id under tag 1, in both
 * readFrom and writeTo. writeTo leaves the user out when it is null, and readFrom decodes it using
 * the shared static cache_user as its template. Parcel transfer reuses writeTo and readFrom
 * through one byte array.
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

public class QueryParticipantCountReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared by all instances and assigned only in readFrom, the first time a request is decoded.
     */
    static UserId cache_user;
    public UserId user = null;
    public long lRoomId = 0;

    public QueryParticipantCountReq() {
        setUser(this.user);
        setLRoomId(this.lRoomId);
    }

    public QueryParticipantCountReq(UserId user, long lRoomId) {
        setUser(user);
        setLRoomId(lRoomId);
    }

    @Override
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.user, "user");
        jceDisplayer.display(this.lRoomId, "lRoomId");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        QueryParticipantCountReq queryParticipantCountReq = (QueryParticipantCountReq) obj;
        // The user is compared through JceUtil.equals, the room id by value; hashCode uses the
        // same two fields.
        return JceUtil.equals(this.user, queryParticipantCountReq.user) && JceUtil.equals(this.lRoomId, queryParticipantCountReq.lRoomId);
    }

    public String className() {
        return "Nimo.QueryParticipantCountReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.QueryParticipantCountReq";
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public UserId getUser() {
        return this.user;
    }

    public int hashCode() {
        // Arrays.hashCode over two values gives 31*(31 + h0) + h1, i.e. 961 + 31*h0 + h1, where h0
        // and h1 are the JceUtil hashes of user and lRoomId.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.user), JceUtil.hashCode(this.lRoomId)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // The UserId prototype is created once and only tells the reader which struct type to
        // decode for tag 0.
        if (cache_user == null) {
            cache_user = new UserId();
        }
        setUser((UserId) jceInputStream.read(cache_user, 0, false));
        // The current room id is the fallback, so a stream without tag 1 keeps the value already
        // in the field.
        setLRoomId(jceInputStream.read(this.lRoomId, 1, false));
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public void setUser(UserId userId) {
        this.user = userId;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // A null user is not written at all, so the stream then carries only tag 1.
        if (this.user != null) {
            jceOutputStream.write(this.user, 0);
        }
        jceOutputStream.write(this.lRoomId, 1);
    }

    public Object clone() {
        try {
            // Shallow copy: the clone refers to the same UserId object.
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Serializes through writeTo and stores the result as one byte array, which createFromParcel
     * reads back.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<QueryParticipantCountReq> CREATOR = new Creator<QueryParticipantCountReq>() {
        @Override
        public QueryParticipantCountReq createFromParcel(Parcel parcel) {
            // Unwraps the byte array from writeToParcel and decodes it into a fresh default
            // request through readFrom.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            QueryParticipantCountReq queryParticipantCountReq = new QueryParticipantCountReq();
            queryParticipantCountReq.readFrom(jceInputStream);
            return queryParticipantCountReq;
        }

        @Override
        public QueryParticipantCountReq[] newArray(int i) {
            return new QueryParticipantCountReq[i];
        }
    };
}
