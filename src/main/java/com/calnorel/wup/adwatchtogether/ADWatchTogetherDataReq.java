/*
 * Carries a request made of a user id and an anchor id, and converts it to and from JCE bytes and
 * an Android Parcel. writeTo puts tUser under tag 0 and lAnchorUID under tag 1, and readFrom
 * expects the same tags. The Parcel path wraps those bytes in one byte array.
 */
package com.calnorel.wup.adwatchtogether;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

public class ADWatchTogetherDataReq extends JceStruct implements Cloneable, Parcelable {

    /**
     * Shared by all instances and created on the first readFrom; it is handed to the stream as the
     * UserId type to decode for tag 0.
     */
    static UserId cache_tUser;
    public long lAnchorUID = 0;
    public UserId tUser = null;

    public ADWatchTogetherDataReq() {
        // tUser starts null, so a default instance writes only tag 1 until a user is set.
        setTUser(this.tUser);
        setLAnchorUID(this.lAnchorUID);
    }

    public ADWatchTogetherDataReq(UserId tUser, long lAnchorUID) {
        setTUser(tUser);
        setLAnchorUID(lAnchorUID);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {

        return "Nimo.ADWatchTogetherDataReq";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.tUser, "tUser");
        displayer.display(this.lAnchorUID, "lAnchorUID");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ADWatchTogetherDataReq that = (ADWatchTogetherDataReq) o;
        if (JceUtil.equals(this.tUser, that.tUser) && JceUtil.equals(this.lAnchorUID, that.lAnchorUID)) {
            return true;
        }
        return false;
    }

    public String fullClassName() {
        return "com.calnorel.wup.adwatchtogether.ADWatchTogetherDataReq";
    }

    public long getLAnchorUID() {
        return this.lAnchorUID;
    }

    public UserId getTUser() {
        return this.tUser;
    }

    public int hashCode() {

        // Arrays.hashCode combines the two field hashes as 31 * (31 * 1 + h0) + h1; for example,
        // field hashes 0 and 0 give 961.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tUser), JceUtil.hashCode(this.lAnchorUID)});
    }

    public void readFrom(JceInputStream _is) {
        // The template is created once and then reused for every later decode by any instance.
        if (cache_tUser == null) {
            cache_tUser = new UserId();
        }
        setTUser((UserId) _is.read(cache_tUser, 0, false));
        setLAnchorUID(_is.read(this.lAnchorUID, 1, false));
    }

    public void setLAnchorUID(long lAnchorUID) {
        this.lAnchorUID = lAnchorUID;
    }

    public void setTUser(UserId tUser) {
        this.tUser = tUser;
    }

    public void writeTo(JceOutputStream _os) {
        // A null user is skipped entirely, leaving tag 0 absent from the stream; lAnchorUID is
        // always written.
        if (this.tUser != null) {
            _os.write(this.tUser, 0);
        }
        _os.write(this.lAnchorUID, 1);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<ADWatchTogetherDataReq> CREATOR = new Parcelable.Creator<ADWatchTogetherDataReq>() {
        public ADWatchTogetherDataReq createFromParcel(Parcel parcel) {
            // Rebuilds the request from the byte array written by writeToParcel, going through
            // readFrom on a new default instance.
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            ADWatchTogetherDataReq jceStruct = new ADWatchTogetherDataReq();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public ADWatchTogetherDataReq[] newArray(int i) {
            return new ADWatchTogetherDataReq[i];
        }
    };
}
