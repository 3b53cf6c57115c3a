/*
 * Carries a user, an lPid and an iCost as a JCE structure under tags 0, 1 and 2, and moves it
 * between Android components as a Parcelable. writeToParcel encodes the fields through writeTo
 * into one byte array. CREATOR reverses this by wrapping those bytes in a JceInputStream and
 * calling readFrom on a fresh instance, so the tag numbers used in writeTo and readFrom must stay
 * matched.
 */
package com.calnorel.wup.liveroomauthservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

public class PayViewerReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared prototype that tells the input stream which type to decode for tag 0. It is created
     * on the first readFrom call by any instance and reused afterwards, and the object the stream
     * returns is what gets stored in tUser.
     */
    static UserId cache_tUser = null;
    public int iCost = 0;
    public long lPid = 0;
    public UserId tUser = null;

    public String className() {
        return "Nimo.PayViewerReq";
    }

    /**
     * Delegates to the superclass clone; the null branch only covers CloneNotSupportedException,
     * which Object.clone throws just for classes that are not Cloneable.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.tUser, "tUser");
        displayer.display(this.lPid, "lPid");
        displayer.display(this.iCost, "iCost");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Requires the exact same runtime class, so a subclass instance never equals a PayViewerReq
     * even when all three fields match through JceUtil.equals.
     */
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(o == null) {
            return false;
        } else if(this.getClass() != o.getClass()) {
            return false;
        } else {
            PayViewerReq other = (PayViewerReq)o;
            return JceUtil.equals(this.tUser, other.tUser) && JceUtil.equals(this.lPid, other.lPid) && JceUtil.equals(this.iCost, other.iCost);
        }
    }

    public String fullClassName() {
        return "com.calnorel.wup.liveroomauthservant.PayViewerReq";
    }

    public int getICost() {
        return this.iCost;
    }

    public long getLPid() {
        return this.lPid;
    }

    public UserId getTUser() {
        return this.tUser;
    }

    /**
     * Combines the per-field hashes with Arrays.hashCode in the same field order that equals
     * checks, so equal objects hash alike; adding a field means adding it in both places.
     */
    public int hashCode() {
        int[] hexInt = new int[]{JceUtil.hashCode(this.tUser), JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.iCost)};
        return Arrays.hashCode(hexInt);
    }

    /**
     * Each field is read as optional (the false flag), and the current value is passed as the
     * fallback for an absent tag.
     */
    public void readFrom(JceInputStream stream) {
        if(cache_tUser == null) {
            cache_tUser = new UserId();
        }
        setTUser((UserId)stream.read(cache_tUser, 0, false));
        setLPid(stream.read(this.lPid, 1, false));
        setICost(stream.read(this.iCost, 2, false));
    }

    public void setICost(int iCost) {
        this.iCost = iCost;
    }

    public void setLPid(long lPid) {
        this.lPid = lPid;
    }

    public void setTUser(UserId tUser) {
        this.tUser = tUser;
    }

    public void writeTo(JceOutputStream stream) {
        // A null tUser is left out of the stream rather than written, so a request with a null
        // user encodes only tags 1 and 2; the two primitives are written every time.
        if(this.tUser != null) {
            stream.write(this.tUser, 0);
        }
        stream.write(this.lPid, 1);
        stream.write(this.iCost, 2);
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    public static final Creator<PayViewerReq> CREATOR = new Creator<PayViewerReq>() {
        public PayViewerReq createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream in = new JceInputStream();
            in.warp(bytes);
            PayViewerReq string = new PayViewerReq();
            string.readFrom(in);
            return string;
        }
        public PayViewerReq[] newArray(int size) {
            return new PayViewerReq[size];
        }
    };

    /**
     * The setters receive the fields' own initial values, so a new instance holds a null user and
     * zero lPid and iCost.
     */
    public PayViewerReq() {
        setTUser(this.tUser);
        setLPid(this.lPid);
        setICost(this.iCost);
    }

    public PayViewerReq(UserId tUser, long lPid, int iCost) {
        setTUser(tUser);
        setLPid(lPid);
        setICost(iCost);
    }
}
