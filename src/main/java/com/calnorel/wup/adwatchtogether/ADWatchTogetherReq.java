/*
 * Carries a request made of a single user id, converting it to and from JCE bytes under tag 0 and
 * to and from an Android Parcel as one byte array.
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

public class ADWatchTogetherReq extends JceStruct implements Cloneable, Parcelable {

    /**
     * Class-wide UserId template, created on the first readFrom and passed to the stream as the
     * type to decode for tag 0.
     */
    static UserId cache_tUser;
    public UserId tUser = null;

    /**
     * tUser stays null after this, so writeTo emits nothing and the encoded struct is empty until
     * a user is set.
     */
    public ADWatchTogetherReq() {
        setTUser(this.tUser);
    }

    public ADWatchTogetherReq(UserId tUser) {
        setTUser(tUser);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {

        return "Nimo.ADWatchTogetherReq";
    }

    public void display(StringBuilder sb, int indent) {
        new JceDisplayer(sb, indent).display(this.tUser, "tUser");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        if (JceUtil.equals(this.tUser, ((ADWatchTogetherReq) o).tUser)) {
            return true;
        }
        return false;
    }

    public String fullClassName() {
        return "com.calnorel.wup.adwatchtogether.ADWatchTogetherReq";
    }

    public UserId getTUser() {
        return this.tUser;
    }

    public int hashCode() {

        // With one field, Arrays.hashCode yields 31 plus the user's hash; for example, a field
        // hash of 0 gives 31.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tUser)});
    }

    public void readFrom(JceInputStream _is) {
        if (cache_tUser == null) {
            cache_tUser = new UserId();
        }
        setTUser((UserId) _is.read(cache_tUser, 0, false));
    }

    public void setTUser(UserId tUser) {
        this.tUser = tUser;
    }

    public void writeTo(JceOutputStream _os) {
        // A null user is skipped, so the only tag is absent, and readFrom then gets whatever the
        // stream returns for a missing optional struct.
        if (this.tUser != null) {
            _os.write(this.tUser, 0);
        }
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<ADWatchTogetherReq> CREATOR = new Parcelable.Creator<ADWatchTogetherReq>() {
        public ADWatchTogetherReq createFromParcel(Parcel parcel) {
            // Rebuilds the request from the bytes written by writeToParcel, through readFrom on a
            // new instance.
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            ADWatchTogetherReq jceStruct = new ADWatchTogetherReq();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public ADWatchTogetherReq[] newArray(int i) {
            return new ADWatchTogetherReq[i];
        }
    };
}
