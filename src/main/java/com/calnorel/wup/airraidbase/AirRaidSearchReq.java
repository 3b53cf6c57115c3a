/*
 * Request message carrying an optional user identity and a search keyword in the JCE tagged
 * format. writeTo puts tUser at tag 0 and sKeyword at tag 1, and readFrom reads the same tags,
 * both optional. Parcelable transport wraps that encoding in one byte array, and CREATOR turns the
 * array back into an instance through readFrom. equals and hashCode cover both fields.
 */
package com.calnorel.wup.airraidbase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

public class AirRaidSearchReq extends JceStruct implements Cloneable, Parcelable {

    /**
     * Static template shared by all instances, made on the first readFrom; it gives the stream the
     * struct type to build for tag 0.
     */
    static UserId cache_tUser;
    public static final Creator<AirRaidSearchReq> CREATOR = new Creator<AirRaidSearchReq>() {
        @Override
        public AirRaidSearchReq createFromParcel(Parcel source) {
            // Must mirror writeToParcel: one byte array holding the JCE encoding, decoded into a
            // default-constructed request.
            JceInputStream is = new JceInputStream();
            is.warp(source.createByteArray());
            AirRaidSearchReq object = new AirRaidSearchReq();
            object.readFrom(is);
            return object;
        }

        @Override
        public AirRaidSearchReq[] newArray(int size) {
            return new AirRaidSearchReq[size];
        }
    };
    public String sKeyword = "";
    public UserId tUser = null;

    /**
     * The setters only assign, leaving no user and an empty keyword.
     */
    public AirRaidSearchReq() {
        setTUser(null);
        setSKeyword(this.sKeyword);
    }

    /**
     * Either argument may be null; writeTo then leaves that tag out of the encoding.
     */
    public AirRaidSearchReq(UserId userId, String sKeyword) {
        setTUser(userId);
        setSKeyword(sKeyword);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel dest, int flags) {
        // Encodes first, then writes the result as a single byte array.
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }

    public String className() {
        return "Nimo.AirRaidSearchReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.airraidbase.AirRaidSearchReq";
    }

    public void setTUser(UserId tUser) {
        this.tUser = tUser;
    }

    public UserId getTUser() {
        return this.tUser;
    }

    public void setSKeyword(String sKeyword) {
        this.sKeyword = sKeyword;
    }

    public String getSKeyword() {
        return this.sKeyword;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream os) {
        // Both fields are references and each is skipped when null; with both null, writeTo emits
        // nothing and the parcel carries an empty byte array.
        if (this.tUser != null) {
            os.write(this.tUser, 0);
        }
        if (this.sKeyword != null) {
            os.write(this.sKeyword, 1);
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream is) {
        // Built once on the first decode, then reused for every later read.
        if (cache_tUser == null) {
            cache_tUser = new UserId();
        }
        // Tags 0 and 1 must match those used in writeTo; false marks each as optional.
        setTUser((UserId) is.read(cache_tUser, 0, false));
        setSKeyword(is.readString(1, false));
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.tUser, "tUser");
        jd.display(this.sKeyword, "sKeyword");
    }

    @Override // java.lang.Object
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The exact runtime class must match, so subclasses never compare equal to this type.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        AirRaidSearchReq other = (AirRaidSearchReq) o;
        // The user and the keyword must both match for equality.
        if (!JceUtil.equals(this.tUser, other.tUser) || !JceUtil.equals(this.sKeyword, other.sKeyword)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Combines the two field hashes in a fixed order over the fields equals uses, keeping
        // hashCode consistent with equals.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tUser), JceUtil.hashCode(this.sKeyword)});
    }

    @Override // java.lang.Object
    public Object clone() {
        try {
            // Cloneable is declared, so the catch should not run; if it did, null would come back.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }
}
