/*
 * Holds a user, a room id, a pid, a page size and a page number as a JCE struct. writeTo and
 * readFrom convert it to and from JCE streams, and the Parcelable methods reuse them.
 * writeToParcel stores the writeTo output as one byte array, and CREATOR feeds that array through
 * readFrom into a new instance. equals, hashCode and display all cover the same five fields.
 */
package com.dallevex.nimo.livingroom.serviceapi.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

public class VipBarListReq extends JceStruct implements Parcelable, Cloneable {
    /**
     * Static, created on the first readFrom and then passed to every later readFrom across all
     * instances.
     */
    static UserId cache_tUserId;
    public static final Creator<VipBarListReq> CREATOR = new Creator<VipBarListReq>() {
        @Override
        public VipBarListReq createFromParcel(Parcel in) {
            // Must read the array written by writeToParcel; the fresh instance starts from
            // defaults before readFrom fills it.
            byte[] dst = in.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(dst);
            VipBarListReq t = new VipBarListReq();
            t.readFrom(jceInputStream);
            return t;
        }

        @Override
        public VipBarListReq[] newArray(int size) {
            return new VipBarListReq[size];
        }
    };
    public UserId tUserId = null;
    public long lRoomId = 0;
    public long lPid = 0;
    public int iPageSize = 0;
    public int iPage = 0;

    /**
     * Each setter receives the field's own declared default, so a new instance has a null user and
     * zeros everywhere else.
     */
    public VipBarListReq() {
        this.setTUserId(this.tUserId);
        this.setLRoomId(this.lRoomId);
        this.setLPid(this.lPid);
        this.setIPageSize(this.iPageSize);
        this.setIPage(this.iPage);
    }


    public VipBarListReq(UserId tUserId, long lRoomId, long lPid, int iPageSize, int iPage) {
        this.setTUserId(tUserId);
        this.setLRoomId(lRoomId);
        this.setLPid(lPid);
        this.setIPageSize(iPageSize);
        this.setIPage(iPage);
    }

    public UserId getTUserId() {
        return this.tUserId;
    }

    public void setTUserId(UserId tUserId) {
        this.tUserId = tUserId;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public long getLPid() {
        return this.lPid;
    }

    public void setLPid(long lPid) {
        this.lPid = lPid;
    }

    public int getIPageSize() {
        return this.iPageSize;
    }

    public void setIPageSize(int iPageSize) {
        this.iPageSize = iPageSize;
    }

    public int getIPage() {
        return this.iPage;
    }

    public void setIPage(int iPage) {
        this.iPage = iPage;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            VipBarListReq other = (VipBarListReq) o;
            // Compares the fields in declaration order and returns false at the first mismatch, so
            // two requests are equal only when all five fields match.
            return !JceUtil.a(this.tUserId, other.tUserId) ? false : (!JceUtil.a(this.lRoomId, other.lRoomId) ? false : (!JceUtil.a(this.lPid, other.lPid) ? false : (!JceUtil.a(this.iPageSize, other.iPageSize) ? false : JceUtil.a(this.iPage, other.iPage))));
        } else {
            return false;
        }
    }

    public int hashCode() {
        // Uses the same five fields as equals, so equal requests hash equally; a field added to
        // one method must be added to the other.
        return Arrays.hashCode(new int[]{JceUtil.a(this.tUserId), JceUtil.a(this.lRoomId), JceUtil.a(this.lPid), JceUtil.a(this.iPageSize), JceUtil.a(this.iPage)});
    }

    public Object clone() {
        Object copy = null;

        try {
            // The exception is swallowed, so clone returns null if super.clone throws.
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return copy;
    }

    public void writeTo(JceOutputStream os) {
        // The user is written only when it is non-null, while the other four fields are always
        // written.
        if (this.tUserId != null) {
            os.a(this.tUserId, 0);
        }

        // The numbers 0 to 4 pair each field with the same number that readFrom uses, so keep them
        // aligned between the two methods.
        os.a(this.lRoomId, 1);
        os.a(this.lPid, 2);
        os.a(this.iPageSize, 3);
        os.a(this.iPage, 4);
    }

    public void readFrom(JceInputStream is) {
        if (cache_tUserId == null) {
            cache_tUserId = new UserId();
        }

        this.setTUserId((UserId) is.b(cache_tUserId, 0, false));
        this.setLRoomId(is.a(this.lRoomId, 1, false));
        this.setLPid(is.a(this.lPid, 2, false));
        this.setIPageSize(is.a(this.iPageSize, 3, false));
        this.setIPage(is.a(this.iPage, 4, false));
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.a(this.tUserId, "tUserId");
        displayer.a(this.lRoomId, "lRoomId");
        displayer.a(this.lPid, "lPid");
        displayer.a(this.iPageSize, "iPageSize");
        displayer.a(this.iPage, "iPage");
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel content holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        byte[] data = jceOutputStream.b();
        dest.writeByteArray(data);
    }


    public String className() {
        return "Nimo.VipBarListReq";
    }

    public String fullClassName() {
        return "VipBarListReq";
    }
}
