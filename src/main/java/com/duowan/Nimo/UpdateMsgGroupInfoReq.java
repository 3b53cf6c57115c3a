/*
 * Carries a UserId, a long group id and two strings, and converts them to and from a numbered Jce
 * field stream using numbers 0 to 3. writeTo skips the UserId and either string when null but
 * always passes the id, and readFrom reads the same numbers in order through the setters.
 * writeToParcel and CREATOR move the struct through an Android Parcel as one byte array, built by
 * writeTo and read back by readFrom, so the two methods must keep the same numbering.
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

import java.util.Arrays;

public class UpdateMsgGroupInfoReq extends JceStruct implements Parcelable, Cloneable {

    public UserId tUserId;
    public long lMsgGroupId;
    public String sTitle;
    public String sDescribe;

    /**
     * tUserId starts null here, so a default instance sends no entry 0 until a UserId is set.
     */
    public UpdateMsgGroupInfoReq() {
        this.tUserId = null;
        this.lMsgGroupId = 0L;
        this.sTitle = "";
        this.sDescribe = "";
        setTUserId(this.tUserId);
        setLMsgGroupId(this.lMsgGroupId);
        setSTitle(this.sTitle);
        setSDescribe(this.sDescribe);
    }

    /**
     * Stores the arguments through the setters as given. A null userId, title or describe is kept
     * and later skipped by writeTo.
     */
    public UpdateMsgGroupInfoReq(
            UserId userId,
            long msgGroupId,
            String title,
            String describe) {
        this.tUserId = null;
        this.lMsgGroupId = 0L;
        this.sTitle = "";
        this.sDescribe = "";
        setTUserId(userId);
        setLMsgGroupId(msgGroupId);
        setSTitle(title);
        setSDescribe(describe);
    }

    public UserId getTUserId() {
        return this.tUserId;
    }

    public void setTUserId(UserId userId) {
        this.tUserId = userId;
    }

    public long getLMsgGroupId() {
        return this.lMsgGroupId;
    }

    public void setLMsgGroupId(long msgGroupId) {
        this.lMsgGroupId = msgGroupId;
    }

    public String getSTitle() {
        return this.sTitle;
    }

    public void setSTitle(String title) {
        this.sTitle = title;
    }

    public String getSDescribe() {
        return this.sDescribe;
    }

    public void setSDescribe(String describe) {
        this.sDescribe = describe;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        UpdateMsgGroupInfoReq updateMsgGroupInfoReq = (UpdateMsgGroupInfoReq) obj;
        // All four fields must match through JceUtil.a, in declaration order, with the UserId
        // compared as an object.
        if (JceUtil.a(this.tUserId, updateMsgGroupInfoReq.tUserId) && JceUtil.a(this.lMsgGroupId, updateMsgGroupInfoReq.lMsgGroupId) && JceUtil.a((Object) this.sTitle, (Object) updateMsgGroupInfoReq.sTitle) && JceUtil.a((Object) this.sDescribe, (Object) updateMsgGroupInfoReq.sDescribe)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Uses the same four fields as equals. Arrays.hashCode folds them by multiplying the
        // running value by 31 and then adding each field's value.
        return Arrays.hashCode(new int[]{JceUtil.a(this.tUserId), JceUtil.a(this.lMsgGroupId), JceUtil.a(this.sTitle), JceUtil.a(this.sDescribe)});
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Example: a request with tUserId null, id 7, title "a" and describe null passes only
        // numbers 1 and 2.
        if (this.tUserId != null) {
            jceOutputStream.a(this.tUserId, 0);
        }
        jceOutputStream.a(this.lMsgGroupId, 1);
        if (this.sTitle != null) {
            jceOutputStream.c(this.sTitle, 2);
        }
        if (this.sDescribe != null) {
            jceOutputStream.c(this.sDescribe, 3);
        }
    }

    /**
     * Created on the first readFrom and then shared by every instance. It is passed to the read
     * for number 0 in place of this instance's tUserId.
     */
    static UserId cache_tUserId;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tUserId == null) {
            cache_tUserId = new UserId();
        }
        // Whatever the read returns, cast to UserId, replaces tUserId.
        setTUserId((UserId) jceInputStream.b(cache_tUserId, 0, false));
        // The long read is given the present id, which is 0 on a fresh instance, together with
        // number 1.
        setLMsgGroupId(jceInputStream.a(this.lMsgGroupId, 1, false));
        setSTitle(jceInputStream.a(2, false));
        setSDescribe(jceInputStream.a(3, false));
    }

    @Override
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.a(this.tUserId, "tUserId");
        jceDisplayer.a(this.lMsgGroupId, "lMsgGroupId");
        jceDisplayer.a(this.sTitle, "sTitle");
        jceDisplayer.a(this.sDescribe, "sDescribe");
    }

    public String className() {
        return "Nimo.UpdateMsgGroupInfoReq";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.UpdateMsgGroupInfoReq";
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Serializes through writeTo into one byte array. The flags argument i is ignored.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<UpdateMsgGroupInfoReq> CREATOR = new Parcelable.Creator<UpdateMsgGroupInfoReq>() {
        @Override
        public UpdateMsgGroupInfoReq createFromParcel(Parcel parcel) {
            return readUpdateMsgGroupInfoReqFromParcel(parcel);
        }

        @Override
        public UpdateMsgGroupInfoReq[] newArray(int i) {
            return newUpdateMsgGroupInfoReqArray(i);
        }

        // Reads the byte array stored by writeToParcel and fills a no-argument instance through
        // readFrom.
        public UpdateMsgGroupInfoReq readUpdateMsgGroupInfoReqFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(createByteArray);
            UpdateMsgGroupInfoReq updateMsgGroupInfoReq = new UpdateMsgGroupInfoReq();
            updateMsgGroupInfoReq.readFrom(jceInputStream);
            return updateMsgGroupInfoReq;
        }

        public UpdateMsgGroupInfoReq[] newUpdateMsgGroupInfoReqArray(int i) {
            return new UpdateMsgGroupInfoReq[i];
        }
    };
}
