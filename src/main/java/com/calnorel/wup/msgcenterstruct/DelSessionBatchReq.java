/*
 * Carries a user identity and a list of session ids as a two-field JCE struct, with the user at
 * tag 0 and the list at tag 1, and moves it between Android components by wrapping its JCE bytes
 * in a Parcel. writeTo and readFrom define the wire layout and must agree on tags and types.
 * writeTo skips null fields, and readFrom treats both tags as optional. writeToParcel and CREATOR
 * reuse those two methods, so the parcel holds a single byte array and nothing else.
 */
package com.calnorel.wup.msgcenterstruct;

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

public class DelSessionBatchReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Type prototype handed to the stream so it knows which struct to decode at tag 0; it is
     * created on the first readFrom and then shared by every instance.
     */
    static UserId cache_tUserId;
    /**
     * Element prototype for tag 1; readFrom gives it a single 0L entry so the stream knows the
     * list items are Long values.
     */
    static ArrayList<Long> cache_vSessionIds;
    public static final Parcelable.Creator<DelSessionBatchReq> CREATOR = new Parcelable.Creator<DelSessionBatchReq>() {
        public DelSessionBatchReq createFromParcel(Parcel parcel) {
            // Reads back the one byte array that writeToParcel wrote; the two calls must stay
            // paired or the parcel read position drifts.
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            DelSessionBatchReq jceStruct = new DelSessionBatchReq();
            jceStruct.readFrom(jceInputStream);
            return jceStruct;
        }

        public DelSessionBatchReq[] newArray(int size) {
            return new DelSessionBatchReq[size];
        }
    };
    public UserId tUserId = null;
    public ArrayList<Long> vSessionIds = null;

    /**
     * Field initializers have already run, so both setters store null and the object starts empty
     * until readFrom or the setters fill it.
     */
    public DelSessionBatchReq() {
        setTUserId(this.tUserId);
        setVSessionIds(this.vSessionIds);
    }

    public DelSessionBatchReq(UserId tUserId, ArrayList<Long> vSessionIds) {
        setTUserId(tUserId);
        setVSessionIds(vSessionIds);
    }

    public String className() {
        return "Nimo.DelSessionBatchReq";
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tUserId, "tUserId");
        jceDisplayer.display(this.vSessionIds, "vSessionIds");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Comparing getClass() rather than using instanceof means an instance of a subclass never
        // equals an instance of this class.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        DelSessionBatchReq delSessionBatchReq = (DelSessionBatchReq) obj;
        return JceUtil.equals(this.tUserId, delSessionBatchReq.tUserId) && JceUtil.equals(this.vSessionIds, delSessionBatchReq.vSessionIds);
    }

    public String fullClassName() {
        return "com.calnorel.wup.msgcenterstruct.DelSessionBatchReq";
    }

    public UserId getTUserId() {
        return this.tUserId;
    }

    public ArrayList<Long> getVSessionIds() {
        return this.vSessionIds;
    }

    public int hashCode() {
        // Arrays.hashCode folds the two field hashes as 31 * (31 + h0) + h1, so field hashes 2 and
        // 5 give 31 * 33 + 5 = 1028.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tUserId), JceUtil.hashCode(this.vSessionIds)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tUserId == null) {
            cache_tUserId = new UserId();
        }
        // The false argument marks tag 0 as optional, so a stream that lacks it does not throw
        // here.
        setTUserId((UserId) jceInputStream.read(cache_tUserId, 0, false));
        if (cache_vSessionIds == null) {
            cache_vSessionIds = new ArrayList<>();
            cache_vSessionIds.add(0L);
        }
        setVSessionIds((ArrayList<Long>) jceInputStream.read(cache_vSessionIds, 1, false));
    }

    public void setTUserId(UserId userId) {
        this.tUserId = userId;
    }

    public void setVSessionIds(ArrayList<Long> arrayList) {
        this.vSessionIds = arrayList;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tUserId;
        // A null user writes nothing at tag 0, and a reader then finds that tag absent.
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        ArrayList<Long> arrayList = this.vSessionIds;
        if (arrayList != null) {
            jceOutputStream.write(arrayList, 1);
        }
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // Encodes the struct through writeTo first, so the parcel format is exactly the JCE
        // layout.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
