/*
 * Holds a request with a UserId tUser, lAUid, lBUid, iBlockStatus and lTimeS, encoded as a JCE
 * struct under tags 0 to 4. writeTo and readFrom define the wire layout. writeToParcel and CREATOR
 * wrap that same encoding in a single Parcel byte array, so the two methods must keep tags and
 * types in step. The nested UserId is decoded through the static cache_tUser template, which all
 * instances share. equals, hashCode and display cover the same five fields.
 */
package com.calnorel.wup.userprivilegeteservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

public class SetUserBlockStatusReq extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<SetUserBlockStatusReq> CREATOR = new Creator<SetUserBlockStatusReq>() {
        // Decodes the byte array produced by writeToParcel. The array is wrapped in a
        // JceInputStream and passed to readFrom on a new instance from the no-argument
        // constructor.
        public SetUserBlockStatusReq createFromParcel(Parcel p) {
            JceInputStream is = new JceInputStream();
            is.warp(p.createByteArray());
            SetUserBlockStatusReq r = new SetUserBlockStatusReq();
            r.readFrom(is);
            return r;
        }

        public SetUserBlockStatusReq[] newArray(int size) {
            return new SetUserBlockStatusReq[size];
        }
    };
    /**
     * Template passed to the stream when reading tag 0. It is created on the first readFrom of any
     * instance and reused by every later read.
     */
    static UserId cache_tUser;
    public int iBlockStatus = 0;
    public long lAUid = 0;
    public long lBUid = 0;
    public long lTimeS = 0;
    /**
     * Starts as null, unlike the primitive fields. While it stays null, writeTo leaves tag 0 out
     * of the output.
     */
    public UserId tUser = null;

    public SetUserBlockStatusReq(UserId tUser, long lAUid, long lBUid, int iBlockStatus, long lTimeS) {
        setTUser(tUser);
        setLAUid(lAUid);
        setLBUid(lBUid);
        setIBlockStatus(iBlockStatus);
        setLTimeS(lTimeS);
    }

    /**
     * A CloneNotSupportedException from super.clone is swallowed, and null is returned in its
     * place.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.calnorel.wup.userprivilegeteservant.SetUserBlockStatusReq";
    }

    public int getIBlockStatus() {
        return this.iBlockStatus;
    }

    public long getLAUid() {
        return this.lAUid;
    }

    public long getLBUid() {
        return this.lBUid;
    }

    public long getLTimeS() {
        return this.lTimeS;
    }

    public UserId getTUser() {
        return this.tUser;
    }

    /**
     * Reads tags 0 to 4 in writeTo's order, all with required=false. The nested struct is read
     * using cache_tUser as its template and cast back to UserId. Each primitive read is given the
     * field's current value.
     */
    public void readFrom(JceInputStream jceInputStream) {
        // Allocates the template only once. The first call pays for the allocation, and later
        // calls on any instance reuse it.
        if (cache_tUser == null) {
            cache_tUser = new UserId();
        }
        setTUser((UserId) jceInputStream.read(cache_tUser, 0, false));
        setLAUid(jceInputStream.read(this.lAUid, 1, false));
        setLBUid(jceInputStream.read(this.lBUid, 2, false));
        setIBlockStatus(jceInputStream.read(this.iBlockStatus, 3, false));
        setLTimeS(jceInputStream.read(this.lTimeS, 4, false));
    }

    public void setIBlockStatus(int iBlockStatus) {
        this.iBlockStatus = iBlockStatus;
    }

    public void setLAUid(long lAUid) {
        this.lAUid = lAUid;
    }

    public void setLBUid(long lBUid) {
        this.lBUid = lBUid;
    }

    public void setLTimeS(long lTimeS) {
        this.lTimeS = lTimeS;
    }

    public void setTUser(UserId tUser) {
        this.tUser = tUser;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // A null tUser is not written, so tag 0 is absent. A request left as the no-argument
        // constructor made it therefore encodes only tags 1 to 4.
        if (this.tUser != null) {
            jceOutputStream.write(this.tUser, 0);
        }
        jceOutputStream.write(this.lAUid, 1);
        jceOutputStream.write(this.lBUid, 2);
        jceOutputStream.write(this.iBlockStatus, 3);
        jceOutputStream.write(this.lTimeS, 4);
    }

    /**
     * flags is not used. The Parcel holds just the JCE byte array that CREATOR decodes.
     */
    public void writeToParcel(Parcel p, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        p.writeByteArray(os.toByteArray());
    }

    /**
     * Passes each field's initial value through its setter, so tUser stays null and the numeric
     * fields stay 0.
     */
    public SetUserBlockStatusReq() {
        setTUser(this.tUser);
        setLAUid(this.lAUid);
        setLBUid(this.lBUid);
        setIBlockStatus(this.iBlockStatus);
        setLTimeS(this.lTimeS);
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        SetUserBlockStatusReq t = (SetUserBlockStatusReq) o;
        // Compares tUser through JceUtil.equals along with the four primitive fields. Any single
        // difference returns false.
        if (!JceUtil.equals(this.tUser, t.tUser) || !JceUtil.equals(this.lAUid, t.lAUid) || !JceUtil.equals(this.lBUid, t.lBUid) || !JceUtil.equals(this.iBlockStatus, t.iBlockStatus) || !JceUtil.equals(this.lTimeS, t.lTimeS)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Combines five per-field hashes with Arrays.hashCode. The long fields are first reduced
        // to an int by JceUtil.hashCode.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tUser), JceUtil.hashCode(this.lAUid), JceUtil.hashCode(this.lBUid), JceUtil.hashCode(this.iBlockStatus), JceUtil.hashCode(this.lTimeS)});
    }

    public String className() {
        return "Nimo.SetUserBlockStatusReq";
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.tUser, "tUser");
        _os.display(this.lAUid, "lAUid");
        _os.display(this.lBUid, "lBUid");
        _os.display(this.iBlockStatus, "iBlockStatus");
        _os.display(this.lTimeS, "lTimeS");
    }
}
