/*
 * Carries a user id, a check-in state and an activity id as a JCE struct under tags 0, 1 and 2,
 * and moves it through Android Parcels as one encoded byte array. All three fields are primitives,
 * so writeTo always writes every tag. readFrom reads each tag as optional, with the current value
 * as its fallback. CREATOR decodes into a new instance, and equals, hashCode and display all cover
 * the same three fields.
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

public class CheckinNotice extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<CheckinNotice> CREATOR = new Parcelable.Creator<CheckinNotice>() {
        @Override
        public CheckinNotice createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            CheckinNotice _object = new CheckinNotice();
            _object.readFrom(stream);
            return _object;
        }

        @Override
        public CheckinNotice[] newArray(int size) {
            return new CheckinNotice[size];
        }
    };
    /**
     * The tag order differs from CheckinInfo: here the user id is tag 0, the check-in state tag 1
     * and the activity id tag 2.
     */
    public long lUid = 0;
    public int iIsCheckin = 0;
    public int iActivityID = 0;

    public CheckinNotice() {
        setLUid(this.lUid);
        setIIsCheckin(this.iIsCheckin);
        setIActivityID(this.iActivityID);
    }

    /**
     * Arguments follow the tag order: user id, check-in state, then activity id.
     */
    public CheckinNotice(long lUid, int iIsCheckin, int iActivityID) {
        setLUid(lUid);
        setIIsCheckin(iIsCheckin);
        setIActivityID(iActivityID);
    }

    public String className() {
        return "Nimo.CheckinNotice";
    }

    @Override
    public Object clone() {
        try {
            return (CheckinNotice) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void display(StringBuilder sb, int l) {
        JceDisplayer disPlayer = new JceDisplayer(sb, l);
        disPlayer.display(this.lUid, "lUid");
        disPlayer.display(this.iIsCheckin, "iIsCheckin");
        disPlayer.display(this.iActivityID, "iActivityID");
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        CheckinNotice t = (CheckinNotice) other;
        // Short-circuits on the first differing field, checked in tag order.
        if (!JceUtil.equals(this.lUid, t.lUid) || !JceUtil.equals(this.iIsCheckin, t.iIsCheckin) || !JceUtil.equals(this.iActivityID, t.iActivityID)) {
            return false;
        }
        return true;
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.CheckinNotice";
    }

    public int getIActivityID() {
        return this.iActivityID;
    }

    public int getIIsCheckin() {
        return this.iIsCheckin;
    }

    public long getLUid() {
        return this.lUid;
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode mixes the three field hashes as 31*(31*(31+h0)+h1)+h2, so swapping two
        // field values generally changes the hash.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.iIsCheckin), JceUtil.hashCode(this.iActivityID)});
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        // These tag numbers must stay equal to those in writeTo, or values land in the wrong
        // fields.
        setLUid(inputStream.read(this.lUid, 0, false));
        setIIsCheckin(inputStream.read(this.iIsCheckin, 1, false));
        setIActivityID(inputStream.read(this.iActivityID, 2, false));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void setIActivityID(int iActivityID) {
        this.iActivityID = iActivityID;
    }

    public void setIIsCheckin(int iIsCheckin) {
        this.iIsCheckin = iIsCheckin;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        // No null checks are needed here, since every field is primitive.
        outputStream.write(this.lUid, 0);
        outputStream.write(this.iIsCheckin, 1);
        outputStream.write(this.iActivityID, 2);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // flags is unused; only the JCE bytes go into the parcel.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }
}
