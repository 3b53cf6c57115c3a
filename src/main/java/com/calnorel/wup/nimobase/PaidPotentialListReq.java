/*
 * Holds a paged list request made of a UserId, a long id, a page size and a page number, and moves
 * it between the JCE wire format and Android parcels. readFrom and writeTo give each field a fixed
 * tag from 0 to 3. The parcel path reuses them: writeToParcel encodes the struct into one byte
 * array, and CREATOR decodes that array into a fresh instance. The static cache_tUserId is shared
 * by every instance and is used only inside readFrom.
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

public class PaidPotentialListReq extends JceStruct implements Cloneable, Parcelable {

    /**
     * Created lazily on the first readFrom and handed to the stream so it knows which struct type
     * to decode at tag 0; being static, one object serves all instances.
     */
    static UserId cache_tUserId;
    public UserId tUserId = null;
    public long lPid = 0L;
    public int iPageSize = 0;

    public int iPage = 0;

    /**
     * Each setter receives the field's own initializer, so a new request starts with a null user
     * and zero id, page size and page.
     */
    public PaidPotentialListReq() {
        setTUserId(tUserId);
        setLPid(lPid);
        setIPageSize(iPageSize);
        setIPage(iPage);
    }

    public static final Parcelable.Creator<PaidPotentialListReq> CREATOR = new Parcelable.Creator<PaidPotentialListReq>() {

        @Override
        public PaidPotentialListReq createFromParcel(Parcel parcel) {
            // The parcel carries only the JCE bytes from writeToParcel, so rebuilding must go
            // through readFrom on a new instance.
            Object parcelable = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp((byte[]) parcelable);
            PaidPotentialListReq obj = new PaidPotentialListReq();
            obj.readFrom(jceInputStream);
            return obj;
        }

        @Override
        public PaidPotentialListReq[] newArray(int i) {
            return new PaidPotentialListReq[i];
        }
    };

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Object.clone copies shallowly, so the clone shares the same UserId object; the catch
            // does not fire because the class implements Cloneable.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;

        }

        if (null == o || getClass() != o.getClass()) {
            return false;

        }
        PaidPotentialListReq t = (PaidPotentialListReq) o;
        // Compares the same four fields that hashCode combines, so equal requests hash alike.
        return (JceUtil.equals(tUserId, t.tUserId) && JceUtil.equals(lPid, t.lPid) && JceUtil.equals(iPageSize, t.iPageSize)
                && JceUtil.equals(iPage, t.iPage));
    }

    @Override
    public int hashCode() {
        Object[] objects = new Object[]{JceUtil.hashCode(tUserId), JceUtil.hashCode(lPid), JceUtil.hashCode(iPageSize), JceUtil.hashCode(iPage)};
        return Arrays.hashCode(objects);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tUserId == null) {
            cache_tUserId = new UserId();
        }
        // Tags and their order match writeTo; none is marked required, so a payload without one of
        // them still decodes.
        setTUserId((UserId) jceInputStream.read(cache_tUserId, 0, false));
        setLPid(jceInputStream.read(lPid, 1, false));
        setIPageSize(jceInputStream.read(iPageSize, 2, false));
        setIPage(jceInputStream.read(iPage, 3, false));
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // A null user is left out of the stream, while the three numbers are always written.
        if (null != tUserId) {
            jceOutputStream.write(tUserId, 0);
        }
        jceOutputStream.write(lPid, 1);
        jceOutputStream.write(iPageSize, 2);
        jceOutputStream.write(iPage, 3);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns the short struct name; fullClassName returns a longer name that does not match this
     * Java package.
     */
    public String className() {
        return "Nimo.PaidPotentialListReq";
    }

    @Override
    public void display(StringBuilder stringBuilder, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, i);
        jceDisplayer.display(tUserId, "tUserId");
        jceDisplayer.display(lPid, "lPid");
        jceDisplayer.display(iPageSize, "iPageSize");
        jceDisplayer.display(iPage, "iPage");
    }

    public String fullClassName() {
        return "com.duowan.Nimo.PaidPotentialListReq";
    }

    public int getIPage() {
        return iPage;
    }

    public int getIPageSize() {
        return iPageSize;
    }

    public long getLPid() {
        return lPid;
    }

    public UserId getTUserId() {
        return tUserId;
    }

    public void setIPage(int iPage) {
        this.iPage = iPage;
    }

    public void setIPageSize(int iPageSize) {
        this.iPageSize = iPageSize;
    }

    public void setLPid(long lPid) {
        this.lPid = lPid;
    }

    public void setTUserId(UserId tUserId) {
        this.tUserId = tUserId;
    }

    /**
     * Goes through the same setters as the no-argument constructor, and the UserId is stored as
     * given.
     */
    public PaidPotentialListReq(UserId tUserId, long lPid, int iPageSize, int iPage) {
        setTUserId(tUserId);
        setLPid(lPid);
        setIPageSize(iPageSize);
        setIPage(iPage);
    }
}
